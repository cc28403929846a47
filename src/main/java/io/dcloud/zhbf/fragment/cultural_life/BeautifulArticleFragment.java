/*
 * Shows a paged article list in a RecyclerView with pull-to-refresh and load-more, loading from
 * one of two presenters chosen by the "type" argument. Type "0" uses the work-news presenter with
 * category "7"; types "1" to "3" use the reference-info presenter and pass the type through. Both
 * sources request 50 items per page and feed the shared resultList, which the adapter also
 * displays. The refresh and load-more listeners call whichever presenter initData created; the
 * other stays null. Success callbacks append, error callbacks roll back the page counter, and both
 * end the refresh layout's spinners.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.BeautifulArticleAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo.QueryAllReferenceInfoPresenter;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo.QueryAllReferenceInfoView;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class BeautifulArticleFragment extends BaseFragment implements QueryAllWorkNewsView,QueryAllReferenceInfoView {
    @BindView(R.id.activity_enterprise_details_more_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_enterprise_details_more_smartLayout)
    SmartRefreshLayout refreshLayout;
    BeautifulArticleAdapter beautifulArticleAdapter;
    /**
     * Only the presenter matching type is created in initData; the one not matching stays null.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    QueryAllReferenceInfoPresenter queryAllReferenceInfoPresenter;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_photography;
    }
    /**
     * One-based number of the last page requested; load-more raises it before asking and a failed
     * load-more lowers it again.
     */
    int page=1;
    /**
     * The same list instance is handed to the adapter, so appending here and notifying is enough
     * to show new rows.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    /**
     * Replaced in initData by the fragment argument; any value other than "0" to "3" creates no
     * presenter, so nothing loads.
     */
    private String type = "1";
    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        beautifulArticleAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(beautifulArticleAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is posted 500 ms later on the layout's view, not sent straight from
                // the callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied before page 1 is fetched again; otherwise the
                        // success callback would append the fresh page after the old rows.
                        resultList.clear();
                        beautifulArticleAdapter.notifyDataSetChanged();
                        page = 1;
                        switch (type) {
                            case "0":
                                // Asks for category "7" with an empty second argument, at the
                                // current page with page size "50".
                                queryAllWorkNewsPresenter.queryAllWorkNews("7", "", page + "", "50");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                                break;
                        }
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
                        // Incremented before the request, so the first load-more after the initial
                        // load asks for page 2.
                        page = page + 1;
                        switch (type) {
                            case "0":
                                queryAllWorkNewsPresenter.queryAllWorkNews("7", "", page + "", "50");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                                break;
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Needs arguments containing "type"; missing arguments make getArguments() null, and a
        // null type makes the String switch throw.
        type = getArguments().getString("type");
        switch (type) {
            case "0":
                queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
                queryAllWorkNewsPresenter.attachView(this);
                // The literal "1" matches page's starting value.
                queryAllWorkNewsPresenter.queryAllWorkNews("7", "", "1", "50");
                break;
            case "1":
            case "2":
            case "3":
                queryAllReferenceInfoPresenter = new QueryAllReferenceInfoPresenter();
                queryAllReferenceInfoPresenter.attachView(this);
                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                break;
        }
    }

    @Override
    public void queryAllWorkNewsSuccess(final List<ExtendMap<String, Object>> result) {
        // Adapter and layout changes are wrapped in runOnUiThread so they happen on the UI thread.
        runOnUiThread(() -> {
            resultList.addAll(result);
            beautifulArticleAdapter.setNewData(resultList);
            // The listener is set again on every success; position indexes straight into
            // resultList.
            beautifulArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // Opens the detail with type "7", the same category the list was requested
                    // with.
                    bundle.putString("type","7");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            // Both are finished because the callback does not know whether a refresh, a load-more
            // or the first load started it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void queryAllReferenceInfoSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            resultList.addAll(result);
            beautifulArticleAdapter.setNewData(resultList);
            beautifulArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> item = resultList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getString("id"));
                    // Reference items carry their own type, which goes to the detail screen
                    // unchanged.
                    bundle.putString("type", item.getString("type"));
                    forward(PhotographyInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // A failed load-more gives its page back so the next attempt asks for it again.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page = page - 1;
            }
            // For a failed refresh page is already 1, so only the spinners are ended; a failed
            // load-more from page 2 to 3 leaves page at 2.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * The refresh layout's own indicators are the only loading feedback.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
