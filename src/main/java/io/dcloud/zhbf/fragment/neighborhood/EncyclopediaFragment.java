/*
 * Shows a paged list of articles from QueryAllWorkNewsPresenter, always asking for category "17"
 * with 50 items per page, and opens WorkDynamicInfoActivity for a tapped item. initData creates
 * the presenter and requests page 1. Pull-to-refresh starts again from page 1, and load-more asks
 * for the next page. Every success appends to resultList, which the adapter shares, so rows build
 * up across pages until a refresh clears them.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.BeautifulArticleAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaFragment extends BaseFragment implements QueryAllWorkNewsView {

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BeautifulArticleAdapter beautifulArticleAdapter;

    /**
     * Holds every loaded page in order. The adapter is built over this same list, so it changes
     * only on the UI thread and is followed by a notify or setNewData.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * 1-based number of the last page requested. After two load-mores it is 3.
     */
    int page = 1;

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        beautifulArticleAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(beautifulArticleAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms pause, clears the list and notifies the adapter before the query,
                // so the success callback appends to an empty list instead of duplicating rows.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override public void run() {
                        resultList.clear();
                        beautifulArticleAdapter.notifyDataSetChanged();
                        page = 1;
                        // The presenter is assigned only in initData, which must have run before
                        // the user can pull.
                        queryAllWorkNewsPresenter.queryAllWorkNews("17", "", page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Advances first so the request carries the new page number.
                        page += 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("17", "", page + "", "50");
                    }
                }, 500);
            }
        });

    }

    @Override public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        queryAllWorkNewsPresenter.queryAllWorkNews("17", "",page + "", "50");
    }

    @Override public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> workNewsList) {
        runOnUiThread(() -> {
            resultList.addAll(workNewsList);
            // Hands the same accumulated list back, so the adapter shows every page rather than
            // just the new batch.
            beautifulArticleAdapter.setNewData(resultList);

            beautifulArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is set again on each success. It indexes resultList by adapter
                    // position, which lines up because the adapter displays this list.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "17");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            // Both finishers run because this callback cannot tell whether a refresh or a
            // load-more started it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }

    @Override public void showLoading(String msg) {

    }

    @Override public void hideLoading() {

    }

    @Override public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // A failed load-more gives back the page it advanced; refresh and the first load stay at 1.
            if (page > 1) page -= 1;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override public int getRootLayout() {
        return R.layout.fragment_encyclopedia;
    }
}
