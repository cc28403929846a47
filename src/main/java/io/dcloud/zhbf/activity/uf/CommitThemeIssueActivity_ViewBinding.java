/*
 * Binds the issue-submission screen: the toolbar, title and content field are stored into the
 * activity, and the commit view is wired to onCommit through a debounced click listener. unbind
 * nulls the three fields, detaches that listener and clears the target, after which a second
 * unbind throws.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class CommitThemeIssueActivity_ViewBinding<T extends CommitThemeIssueActivity> implements Unbinder {
  protected T target;

  /**
   * Commit view kept only so unbind can remove its listener.
   */
  private View view2131230978;

  public CommitThemeIssueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_commit_theme_issue_et_content, "field 'etContent'", EditText.class);
    // Found but not stored on the activity, which sees it only as the argument of onCommit and
    // disables it for a short time.
    view = Utils.findRequiredView(source, R.id.activity_commit_theme_issue_tv_commit, "method 'onCommit'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etContent = null;

    view2131230978.setOnClickListener(null);
    view2131230978 = null;

    this.target = null;
  }
}
