/*
 * Shows a paged, searchable list of policies of one type, chosen by the "piType" argument, and
 * opens a detail screen when a row is tapped. initView wires the list, the presenter and three
 * triggers (keyboard search, pull-to-refresh and load-more), and each trigger adjusts the shared
 * page counter and resultList before calling initData, which sends the request. Results arrive in
 * queryAllPoliciesByTypeSuccess and are appended to the list. showError rolls the page back so
 * that a failed page can be asked for again.
 */
package io.dcloud.zhbf.fragment.policyInfo;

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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;
import io.dcloud.zhbf.adapter.PolicyInfoAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypePresenter;
import io.dcloud.zhbf.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypeView;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoFragment extends BaseFragment implements QueryAllPoliciesByTypeView {
    /**
     * Tab index read from the fragment arguments; only 0, 1 and 2 lead to a request in initData.
     */
    int piType;
    /**
     * One-based page number sent to the presenter; it is reset to 1 whenever the list is rebuilt
     * and goes up by one per load-more.
     */
    int page = 1;
    RecyclerView recyclerView;
    EditText etSearch;
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter; pages are appended to it, so it is cleared before
     * every page-1 request to keep earlier rows from showing twice.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    PolicyInfoAdapter policyInfoAdapter;
    QueryAllPoliciesByTypePresenter queryAllPoliciesByTypePresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_policy_info;
    }

    @Override
    protected void initView(final View rootView) {
        // recyclerView, etSearch and refreshLayout are used from here on, so they must already be
        // assigned when initView runs; a missing "piType" key reads as 0.
        piType = getArguments().getInt("piType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        policyInfoAdapter = new PolicyInfoAdapter(getActivity(), resultList);
        recyclerView.setAdapter(policyInfoAdapter);
        queryAllPoliciesByTypePresenter = new QueryAllPoliciesByTypePresenter();
        // The presenter reports back through this fragment's QueryAllPoliciesByTypeView callbacks.
        queryAllPoliciesByTypePresenter.attachView(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // A new search starts from page 1 with an empty list and uses whatever text is
                    // in etSearch at this moment.
                    page = 1;
                    resultList.clear();
                    policyInfoAdapter.notifyDataSetChanged();
                    initData();
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull; clearing the list and resetting page to 1
                // makes initData fetch the first page fresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        policyInfoAdapter.notifyDataSetChanged();
                        page = 1;
                        initData();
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
                        // Asks for the next page; with pages 1 and 2 shown this requests page 3,
                        // whose rows are then appended.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // piType 0/1/2 maps to query type "1"/"2"/"3"
        switch (piType) {
            // piType values outside 0 to 2 match no case, so no request is sent and any spinner is
            // left running.
            case 0:
                // The page size is fixed at 50, and both page and size are passed as strings.
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("1",
                        etSearch.getText().toString(), page + "", "50");
                break;
            case 1:
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("2",
                        etSearch.getText().toString(), page + "", "50");
                break;
            case 2:
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("3",
                        etSearch.getText().toString(), page + "", "50");
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Runs on the UI thread through the layout's post. It undoes the increment of a failed
        // load-more: page 3 fails, page drops to 2, and the next load-more asks for 3 again, while
        // a failed page 1 stays at 1.
        refreshLayout.post(() -> {
            if (page > 1) {
                page--;
            }
            // Both spinners are stopped because the error may come from either a refresh or a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPoliciesByTypeSuccess(final List<ExtendMap<String, Object>> result) {
        // List and adapter updates are posted to the UI thread.
        runOnUiThread(() -> {
            // Appends rather than replaces, since every page-1 request clears the list first.
            resultList.addAll(result);
            policyInfoAdapter.setNewData(resultList);

            // The click listener is set again after each successful load; it reads the row from
            // resultList, which is the list handed to the adapter.
            policyInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // infoType 1 is sent along with the policy id to ExampleEnterpriseActivity.
                    bundle.putInt("infoType", 1);
                    forward(ExampleEnterpriseActivity.class, bundle);
                }
            });
            // Ends whichever spinner started this request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });


    }
}
