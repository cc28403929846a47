/*
 * Binds ThemeIssueListActivity's toolbar, title, refresh layout, recycler view and submit button
 * by id, and routes submit clicks to toCommitPage. unbind clears those fields, removes the click
 * listener, and throws if called a second time.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 *
 * 共商共治活动首页-议题列表页
 *
 */

public class ThemeIssueListActivity_ViewBinding<T extends ThemeIssueListActivity> implements Unbinder {
    protected T target;

    private View commitIssueView;

    @UiThread
    public ThemeIssueListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        // The submit button is both a bound field and a click source, so it is looked up once and
        // cast separately.
        View view = Utils.findRequiredView(source, R.id.activity_theme_issue_list_tv_commit_issue,
                "field 'tvCommitIssueBtn' and method 'toCommitPage'");
        target.tvCommitIssueBtn = Utils.castView(view,
                R.id.activity_theme_issue_list_tv_commit_issue,
                "field 'tvCommitIssueBtn'", TextView.class);
        commitIssueView = view;
        // Debounced like the other bound clicks, so rapid repeated taps normally open the submit
        // page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCommitPage(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after unbind, so a repeat call fails
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvCommitIssueBtn = null;
        // The listener is detached before the reference is dropped, so the button no longer calls
        // toCommitPage on an unbound activity.
        commitIssueView.setOnClickListener(null);
        commitIssueView = null;
        this.target = null;
    }
}
