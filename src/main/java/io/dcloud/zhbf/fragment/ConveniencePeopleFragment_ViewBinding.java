/*
 * Binds ConveniencePeopleFragment's views through ButterKnife. The constructor finds the banner,
 * category list, refresh layout, recycler view, empty-state image and search box in the source
 * view and stores them in the fragment's fields. It then routes clicks on the two header images to
 * onCallPhone. unbind clears those fields and listeners and throws on a second call, so the
 * fragment must not use these views after unbinding.
 */
package io.dcloud.zhbf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

public class ConveniencePeopleFragment_ViewBinding<T extends ConveniencePeopleFragment> implements Unbinder {
    protected T target;

    private View zhaoshangView;

    private View bianmingView;

    public ConveniencePeopleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout or belongs to another view
        // type, so the layout must define all six.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_convenience_people_banner, "field 'mBanner'", Banner.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.fragment_convenience_people_lv, "field 'lvList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_major_project_rvList, "field 'recyclerView'", RecyclerView.class);
        target.ivNone = Utils.findRequiredViewAsType(source, R.id.fragment_covenience_people_iv_none, "field 'ivNone'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        // Both images share onCallPhone, which tells them apart by view id. The views are kept in
        // fields so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.fragment_convenience_people_iv_call_zhaoshang, "method 'onCallPhone'");
        zhaoshangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCallPhone(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_convenience_people_iv_call_bianming, "method 'onCallPhone'");
        bianmingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCallPhone(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBanner = null;
        target.lvList = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ivNone = null;
        target.etSearch = null;

        // Listeners are removed before the references are dropped, so the clicked views no longer
        // point back to the fragment.
        zhaoshangView.setOnClickListener(null);
        zhaoshangView = null;
        bianmingView.setOnClickListener(null);
        bianmingView = null;

        this.target = null;
    }
}
