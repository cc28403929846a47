/*
 * Lists news items of type "6" in a RecyclerView, with a search box, pull-to-refresh and
 * load-more, fetched through QueryAllWorkNewsPresenter in pages of 50. Search and refresh both
 * reset the page counter to 1 and clear resultList before asking again, while load-more increments
 * the counter and appends. Every request carries the current text of etSearch, so paging stays
 * within the search text. Replies arrive in queryAllWorkNewsSuccess or showError, and tapping an
 * item opens WorkDynamicInfoActivity with its id and type.
 */
package io.dcloud.zhbf.fragment.happy_college;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

public class ActiveDynamicFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BeautifulArticleAdapter beautifulArticleAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    /**
     * Page of the most recent request. Search and refresh set it to 1, load-more adds 1, and a
     * failed request with page above 1 steps it back.
     */
    int page = 1;

    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        beautifulArticleAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(beautifulArticleAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other editor actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying before the request empties the list at once, so
                    // results of an earlier search don't stay on screen with the new ones appended
                    // after them.
                    resultList.clear();
                    beautifulArticleAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("6", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        beautifulArticleAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("6", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        // Uses the search box text as it is now, so if the text was edited but not
                        // submitted, the next page is fetched for the edited text.
                        queryAllWorkNewsPresenter.queryAllWorkNews("6", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load passes an empty search and the literal page "1", matching the initial
        // value of page.
        queryAllWorkNewsPresenter.queryAllWorkNews("6", "",  "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_photography;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            // Passing false marks the refresh or load-more as failed rather than successful.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> dynamicResult) {
        runOnUiThread(() -> {
            // Appends the page to the list the adapter already holds, then hands that same list
            // back to the adapter.
            resultList.addAll(dynamicResult);
            beautifulArticleAdapter.setNewData(resultList);
            beautifulArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, which matches what the adapter shows because
                    // both use the same list.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "6");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });


    }
}
