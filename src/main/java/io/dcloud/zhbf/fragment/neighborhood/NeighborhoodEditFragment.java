/*
 * Lists entries of the given type from QueryAllGoodsExchangesPresenter, 20 per page, with "1" as
 * the last query argument. Each row can be edited or deleted through the adapter's EditCallback.
 * Deletion goes through DelGoodsExchangePresenter, and a success reloads from page 1. The list
 * also reloads from page 1 whenever the fragment becomes visible again after initData's first
 * load. An empty-state image appears when the accumulated list is empty.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HouseRentingInfoEditActivity;
import io.dcloud.zhbf.adapter.HouseRentingEditAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.delGoodsExchange.DelGoodsExchangePresenter;
import io.dcloud.zhbf.mvp.delGoodsExchange.DelGoodsExchangeView;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesPresenter;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesView;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodEditFragment extends BaseFragment implements QueryAllGoodsExchangesView, HouseRentingEditAdapter.EditCallback, DelGoodsExchangeView {

    QueryAllGoodsExchangesPresenter queryAllGoodsExchangesPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HouseRentingEditAdapter houseRentingEditAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    DelGoodsExchangePresenter delGoodsExchangePresenter;

    /**
     * 1-based page last requested, shared by the reload paths, load-more and showError.
     */
    int page = 1;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    private String type = "1";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // The presenter is null until initData runs, so an early visibility change does
            // nothing, and initData makes the first request itself.
            if(resultList != null && queryAllGoodsExchangesPresenter != null){
                resultList.clear();
                houseRentingEditAdapter.notifyDataSetChanged();
                page = 1;
                queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "1");
            }
        }
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseRentingEditAdapter = new HouseRentingEditAdapter(getActivity(), resultList,this);
        recyclerView.setAdapter(houseRentingEditAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // After a 500 ms pause, clears and notifies before requesting page 1, so the success
            // callback appends to an empty list.
            refreshLayout.getLayout().postDelayed(() -> {
                resultList.clear();
                houseRentingEditAdapter.notifyDataSetChanged();
                page = 1;
                queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "1");
            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Advances before asking. showError steps it back only while the layout is
                        // in its loading state.
                        page += 1;
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "1");
                    }
                }, 500);
            }
        });


    }

    @Override public void initData() {
        super.initData();
        queryAllGoodsExchangesPresenter = new QueryAllGoodsExchangesPresenter();
        queryAllGoodsExchangesPresenter.attachView(this);
        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "1");

        delGoodsExchangePresenter = new DelGoodsExchangePresenter();
        delGoodsExchangePresenter.attachView(this);
    }

    @Override public void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> goodsExchanges) {
        runOnUiThread(() -> {
            resultList.addAll(goodsExchanges);
            // Hands the same accumulated list back, so rows from earlier pages stay on screen.
            houseRentingEditAdapter.setNewData(resultList);

            // Based on the whole list, not the batch. A load-more that returns nothing after page
            // 1 keeps the image hidden.
            if (resultList.size() > 0) {
                ivNull.setVisibility(View.GONE);
            } else {
                ivNull.setVisibility(View.VISIBLE);
            }

            // The click listener does nothing. Actions arrive through itemEdit and itemDelete.
            houseRentingEditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }

    @Override
    public void itemDelete(int position) {
        runOnUiThread(() -> {
            // Reads the id from resultList by the adapter position. The row stays in place until
            // delGoodsExchangeSuccess reloads the list.
            String id = resultList.get(position).getString("id");
            delGoodsExchangePresenter.delGoodsExchange(id);
        });
    }

    @Override
    public void itemEdit(int position) {
        runOnUiThread(() -> {
            ExtendMap<String, Object> map = resultList.get(position);
            String id = map.getString("id");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", type);
            // Besides id and type, passes the title so the edit screen receives it through its
            // bundle.
            bundle.putString("title", map.getString("title"));
            forward(HouseRentingInfoEditActivity.class, bundle);
        });
    }

    @Override
    public void delGoodsExchangeSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("删除成功");
            resultList.clear();
            houseRentingEditAdapter.notifyDataSetChanged();
            page = 1;
            queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "1");
        });
    }

    @Override public void showLoading(String msg) {

    }

    @Override public void hideLoading() {

    }

    @Override public void showError(String msg) {
        runOnUiThread(() -> {
            // Steps back only when a load-more was in progress. For example, a failed request for
            // page 3 sets page to 2, so the next load-more asks for 3 again. Failures after a
            // refresh, visibility reload or delete leave page alone.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page -= 1;
            }
            // Both are finished because the failure may come from either kind of load.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast(msg);
        });
    }

    @Override public int getRootLayout() {
        return R.layout.fragment_neighborhood_edit;
    }
}
