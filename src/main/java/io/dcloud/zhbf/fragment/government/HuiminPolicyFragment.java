/*
 * Lists work-news items of category "5" with keyword search, pull-to-refresh and load-more, 50
 * rows per page, in the same pattern as the blueprint list. Search and refresh set `page` to 1 and
 * clear `resultList`, notifying the adapter at once so the old rows disappear before the answer
 * arrives. Load-more raises `page`, and showError lowers it after a failure. Each successful
 * response appends rows and stops the refresh animations. Tapping a row opens the detail screen
 * with the row's id and type "5".
 */
package io.dcloud.zhbf.fragment.government;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import io.dcloud.zhbf.adapter.KnowledgeOfThePartyAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class HuiminPolicyFragment extends BaseFragment implements QueryAllWorkNewsView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * 1-based page number shared by search, refresh, load-more and showError.
     */
    int page = 1;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_huimin_policy;
    }

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    KnowledgeOfThePartyAdapter knowledgeOfThePartyAdapter;
    /**
     * Backing list given to the adapter; successes append to it, and search and refresh clear it.
     */
    List<ExtendMap<String, Object>> resultList= new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        knowledgeOfThePartyAdapter = new KnowledgeOfThePartyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(knowledgeOfThePartyAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed; any other editor action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    page = 1;
                    resultList.clear();
                    // Clearing the list the adapter holds requires this notify so the view drops
                    // the removed rows right away.
                    knowledgeOfThePartyAdapter.notifyDataSetChanged();
                    // Arguments are category "5", keyword, page and page size "50"; every request
                    // here uses the same category.
                    queryAllWorkNewsPresenter.queryAllWorkNews("5", etSearch.getText().toString(), page+"","50");
                    return true;
                }

                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the backing list and notifies the adapter, so the old rows are removed
                // before the response calls setNewData.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新请求
                        resultList.clear();
                        knowledgeOfThePartyAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("5", etSearch.getText().toString(), page+"","50");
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
                        // Raised before the request: after page 1, load-more asks for "2", and a
                        // failure steps it back in showError.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("5", etSearch.getText().toString(), page+"","50");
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
        // The first load passes the page as the literal "1", with an empty keyword.
        queryAllWorkNewsPresenter.queryAllWorkNews("5", "", "1","50");
    }
    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Each response, including the first, is appended to what is already loaded, which is
            // why search and refresh clear the list first.
            this.resultList.addAll(result);
            knowledgeOfThePartyAdapter.setNewData(this.resultList);
            // The listener is set again on each success; the tapped position indexes resultList,
            // which is the adapter's own data.
            knowledgeOfThePartyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = HuiminPolicyFragment.this.resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // The detail screen receives type "5", the same category used in the requests.
                    bundle.putString("type", "5");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Returns to the page that last loaded, so a retried load-more asks for it again; page
            // 1 stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
