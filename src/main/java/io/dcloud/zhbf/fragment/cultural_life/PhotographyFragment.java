/*
 * Shows a paged list of photography items in a RecyclerView with pull-to-refresh and load-more,
 * all loaded through one reference-info presenter using the "type" fragment argument. Each page
 * holds 50 items and is appended to resultList, which the adapter shares. A refresh clears the
 * list and restarts at page 1, a load-more asks for the next page, and a failure rolls the page
 * back. Tapping an item opens a full-screen image built from the item's "coverimg" path.
 */
package io.dcloud.zhbf.fragment.cultural_life;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ImgUrlDetailsActivity;
import io.dcloud.zhbf.adapter.PhotographyAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo.QueryAllReferenceInfoPresenter;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo.QueryAllReferenceInfoView;

import java.util.ArrayList;
import java.util.List;

public class PhotographyFragment extends BaseFragment implements QueryAllReferenceInfoView {
    @BindView(R.id.activity_enterprise_details_more_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_enterprise_details_more_smartLayout)
    SmartRefreshLayout refreshLayout;
    PhotographyAdapter photographyAdapter;
    QueryAllReferenceInfoPresenter queryAllReferenceInfoPresenter;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_photography;
    }
   /**
    * One-based number of the last page requested.
    */
   int page=1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String type = "1";
    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        photographyAdapter = new PhotographyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(photographyAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so the refreshed page 1 replaces the old rows instead of
                        // being appended after them.
                        resultList.clear();
                        photographyAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the call; after the initial load the first load-more asks
                        // for page 2.
                        page = page + 1;
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "type" argument is passed through as null.
        type = getArguments().getString("type");
        queryAllReferenceInfoPresenter = new QueryAllReferenceInfoPresenter();
        queryAllReferenceInfoPresenter.attachView(this);
        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
    }

    @Override
    public void queryAllReferenceInfoSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            resultList.addAll(result);
            // setNewData gets the same list the adapter was built with, so it only refreshes the
            // display.
            photographyAdapter.setNewData(resultList);
            photographyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> item = resultList.get(position);
                    String coverImg = item.getString("coverimg");

                    Bundle bundle = new Bundle();
                    // The item's relative "coverimg" path is joined to the static host to give the
                    // full image address.
                    bundle.putString("url", "https://static.cdn.example/" + coverImg);
                    forward(ImgUrlDetailsActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // A refresh sets page to 1 before asking, so its failure changes nothing here; a
            // failed load-more from page 2 to 3 returns page to 2.
            if (page > 1) {
                page = page - 1;
            }
            // Passing false ends the spinners with a failed result rather than a successful one.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
