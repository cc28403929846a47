/*
 * Looks up the toolbar, title text and file list view in the layout and stores them in the
 * activity's fields. unbind later sets those fields back to null so the views can be released.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class OfficeFileListActivity_ViewBinding<T extends OfficeFileListActivity> implements Unbinder {
  protected T target;

  public OfficeFileListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field if the id is missing
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvFileList = Utils.findRequiredViewAsType(source, R.id.activity_office_file_list_lv, "field 'lvFileList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.lvFileList = null;

    this.target = null;
  }
}
