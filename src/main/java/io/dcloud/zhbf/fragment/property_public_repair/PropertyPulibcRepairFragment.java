/*
 * Lists repair reports filtered by the "status" argument, with pull-to-refresh and load-more for
 * paging, and reloads page 1 each time the fragment resumes or becomes visible. The presenter is
 * created in initData rather than initView, and the visibility and resume hooks check it for null,
 * so they request nothing until initData has run. Every request goes through repairsList(page,
 * "50", status), and repairsListSuccess appends the results to resultList. addTheRepair opens the
 * report form only when the current user has a token.
 */
package io.dcloud.zhbf.fragment.property_public_repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PublicTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;
import io.dcloud.zhbf.adapter.PropertyPulibcRepairAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.repairsList.RepairsListPresenter;
import io.dcloud.zhbf.mvp.repairsList.RepairsListView;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class PropertyPulibcRepairFragment extends BaseFragment implements RepairsListView {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RepairsListPresenter repairsListPresenter;
    int page = 1;
    PropertyPulibcRepairAdapter propertyPulibcRepairAdapter;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Filter sent with every request; this starting value is replaced from the arguments in
     * initView.
     */
    private String status = "-1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_indoor_the_repair;
    }

    @Override
    protected void initView(View rootView) {
        // recyclerView and refreshLayout must already be assigned here, since both are used below.
        status = getArguments().getString("status");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        propertyPulibcRepairAdapter = new PropertyPulibcRepairAdapter(getActivity(), resultList);
        recyclerView.setAdapter(propertyPulibcRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the list is emptied and page 1 is requested with the same
                // status.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        propertyPulibcRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        repairsListPresenter.repairsList(page + "", "50", status);
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fetches the next page to append; with pages 1 and 2 loaded this asks for
                        // page 3.
                        page++;
                        repairsListPresenter.repairsList(page + "", "50", status);
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Created here, so the null checks in setUserVisibleHint and onResume skip loading until
        // this has run.
        repairsListPresenter = new RepairsListPresenter();
        repairsListPresenter.attachView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the list is rebuilt from page 1 so that it shows
        // current data.
        if (isVisibleToUser) {
            if (resultList != null && repairsListPresenter != null) {
                resultList.clear();
                propertyPulibcRepairAdapter.notifyDataSetChanged();
                page = 1;

                repairsListPresenter.repairsList(page + "", "50", status);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from page 1 on each resume, with the same guards as
        // setUserVisibleHint.
        if (resultList != null && repairsListPresenter != null) {
            resultList.clear();
            propertyPulibcRepairAdapter.notifyDataSetChanged();
            page = 1;
            repairsListPresenter.repairsList(page + "", "50", status);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String msg) {
        // Shows the error text and stops both spinners on the UI thread; page is left unchanged.
        runOnUiThread(() -> {
            showToast(msg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void repairsListSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends, relying on each page-1 request having cleared the list first.
            resultList.addAll(result);
            propertyPulibcRepairAdapter.setNewData(resultList);

            // Only lists with status "1" get a click-through to the detail screen; with any other
            // status, tapping a row opens nothing.
            if (status.equals("1")) {
                propertyPulibcRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        forward(PublicTheRepairInfoActivity.class, bundle);
                    }
                });
            }

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    public void addTheRepair(View view) {
        // A missing or empty JWT token is treated as not logged in, so a login prompt is shown
        // instead of opening the form.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            return;
        }
        forward(PublicTheRepairActivity.class);
    }
}
