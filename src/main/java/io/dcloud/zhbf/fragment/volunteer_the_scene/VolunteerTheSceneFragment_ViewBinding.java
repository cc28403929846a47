/*
 * Butter Knife binding that copies three views from source into the fragment's fields. unbind
 * clears those fields and then the target, so it can run only once per binding.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the search box, the volunteer-news list and its refresh layout onto target.
 */
public class VolunteerTheSceneFragment_ViewBinding<T extends VolunteerTheSceneFragment> implements Unbinder {
  protected T target;

  public VolunteerTheSceneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // class, naming the field from the quoted text.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
