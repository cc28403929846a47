/*
 * Shows a paged list of maps from OrgInfoListPresenter in a RecyclerView with pull-to-refresh and
 * load-more. initData attaches the presenter and asks for page 1. Each success callback appends to
 * resultList, which is the same list the adapter displays, and then ends any pending refresh or
 * load-more animation. The page counter moves up before each load-more request and moves back down
 * in showError, so a failed page is asked for again next time. An empty-state image is shown
 * whenever the accumulated list is empty.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ActivityManagementAdapter2;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListPresenter;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagementActivity extends BaseActivity implements OrgInfoListView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_que_sheng)
    ImageView ivQueSheng;
    ActivityManagementAdapter2 activityManagementAdapter2;
    /**
     * Last page number requested; the refresh and load-more handlers change it before calling the
     * presenter, and showError undoes a failed increment.
     */
    int page = 1;
    /**
     * Shared by reference with the adapter, so success callbacks grow it in place rather than
     * replacing it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    OrgInfoListPresenter orgInfoListPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_management_activity;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "活动管理");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityManagementAdapter2 = new ActivityManagementAdapter2(this, resultList);
        recyclerView.setAdapter(activityManagementAdapter2);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 ms delay keeps the refresh animation visible before the reload starts.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before the page-1 request makes the reply replace the old rows
                        // instead of being appended after them.
                        resultList.clear();
                        activityManagementAdapter2.notifyDataSetChanged();
                        page = 1;
                        orgInfoListPresenter.orgInfoList("10", page + "");
                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; for example, after pages 1 and 2 a
                        // load-more asks for "3", and if that fails showError sets page back to 2.
                        page++;
                        orgInfoListPresenter.orgInfoList("10", page + "");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orgInfoListPresenter = new OrgInfoListPresenter();
        orgInfoListPresenter.attachView(this);
        // The first load passes "1" directly, which matches the initial value of page.
        orgInfoListPresenter.orgInfoList("10", "1");

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orgInfoListSuccess(List<ExtendMap<String, Object>> list) {
        // The view callback may run off the main thread, so list and widget updates are posted to
        // the UI thread.
        runOnUiThread(() -> {
            resultList.addAll(list);
            activityManagementAdapter2.setNewData(resultList);
            // The listener is set again on every success; the click only looks up the map at that
            // position and does nothing with it.
            activityManagementAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> stringObjectExtendMap = resultList.get(position);
                }
            });
            // Both are finished because the same callback answers the initial load, a refresh and
            // a load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // The empty-state image depends on the total accumulated rows, not on the size of the
            // latest page.
            if (resultList.size()>0){
                ivQueSheng.setVisibility(View.GONE);
            }else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
            // The guard keeps page at 1 or more, so a failed refresh or first load leaves it at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
