/*
 * Shows a paged list of demands filtered by a status string that comes from the fragment
 * arguments. Each load asks QueryAllDemandsPresenter for a page of 50, and queryAllDemandsSuccess
 * appends the reply to resultList, which the adapter also displays. Pull-to-refresh, becoming
 * visible and onResume all clear the list and restart at page 1, while load-more asks for the next
 * page. showError steps the page back after a failed load. The presenter is created in initData,
 * so the reload paths check it for null until then.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.ResidentsDemandsListAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllDemands.QueryAllDemandsPresenter;
import io.dcloud.zhbf.mvp.queryAllDemands.QueryAllDemandsView;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class ResidentsDemandsListFragment extends BaseFragment implements QueryAllDemandsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    QueryAllDemandsPresenter queryAllDemandsPresenter;

    /**
     * One-based page number: load-more raises it, every reload resets it to 1, and showError
     * lowers it again when above 1.
     */
    int page = 1;

    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * is shown once the adapter is notified.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Replaced in initView by the "status" argument and sent with every query; the value "1" also
     * turns on item clicks in queryAllDemandsSuccess.
     */
    private String status = "-1";

    ResidentsDemandsListAdapter residentsDemandsListAdapter;

    @Override
    protected void initView(View fragmentRootView) {
        // Requires arguments to have been set on the fragment, since getArguments is dereferenced
        // directly.
        status = getArguments().getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        residentsDemandsListAdapter = new ResidentsDemandsListAdapter(getActivity(), resultList);
        recyclerView.setAdapter(residentsDemandsListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The reload runs 500 ms later on the layout's handler; the old rows are cleared
                // and the adapter notified before the request so they vanish at once.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        residentsDemandsListAdapter.notifyDataSetChanged();
                        page = 1;
                        // Page number and page size of 50 are passed to the presenter as strings.
                        queryAllDemandsPresenter.queryAllDemands(status, "" + page, "" + 50);
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request, so a failed load-more reaches
                        // showError with the new number and is stepped back there.
                        page++;
                        queryAllDemandsPresenter.queryAllDemands(status, "" + page, "" + 50);
                    }
                }, 500);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();

        queryAllDemandsPresenter = new QueryAllDemandsPresenter();
        queryAllDemandsPresenter.attachView(this);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_residents_demands_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initData has created the presenter; the null check
        // skips the load in that case.
        if (isVisibleToUser && (resultList != null && queryAllDemandsPresenter != null)) {
            resultList.clear();
            residentsDemandsListAdapter.notifyDataSetChanged();
            page = 1;
            queryAllDemandsPresenter.queryAllDemands(status, "" + page, "" + 50);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the foreground reloads from page 1 with the same steps as a refresh.
        if ((resultList != null && queryAllDemandsPresenter != null)) {
            resultList.clear();
            residentsDemandsListAdapter.notifyDataSetChanged();
            page = 1;
            queryAllDemandsPresenter.queryAllDemands(status, "" + page, "" + 50);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // All view work is moved onto the UI thread before touching the list or the refresh
        // layout.
        runOnUiThread(() -> {
            showToast(msg);
            // Undoes a failed load-more: going from page 1 to 2 and failing puts page back to 1,
            // so the next load-more asks for 2 again; page 1 is never lowered to 0.
            if (page > 1) {
                page--;
            }
            // Both finish calls are made so whichever indicator is running, refresh or load-more,
            // stops.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllDemandsSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // New rows are appended, so pages accumulate until the next reload clears the list.
            resultList.addAll(list);
            residentsDemandsListAdapter.setNewData(resultList);

            // Item clicks are wired only for status "1"; each success sets the listener again, and
            // a tap opens the details screen with that row's "id".
            if (status.equals("1")) {
                residentsDemandsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        forward(ResidentsDemandsInfoActivity.class, bundle);
                    }
                });
            }

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @OnClick({R.id.addTheRepair})
    public void addTheRepair(View view) {
        // An empty JWT token means no signed-in user, so a login prompt is shown and the repair
        // screen is not opened.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            return;
        }
        forward(PublicTheRepairActivity.class);
    }
}
