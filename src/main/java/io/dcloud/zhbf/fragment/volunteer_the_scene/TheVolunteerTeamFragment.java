/*
 * Lists volunteer teams page by page in a pull-to-refresh list with a search box, and opens a
 * team's detail screen when a row is tapped. initData reads the team type from the arguments,
 * attaches the presenter and requests page 1. Search, refresh and load-more then query again
 * through the same presenter, with the current search text and 50 rows per page. Replies arrive in
 * queryAllTeamInfosSuccess, which appends them to the list the adapter shows, while showError
 * rolls the page counter back. The page and resultList fields are state that all of these paths
 * share.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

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
import io.dcloud.zhbf.activity.TheVolunteerTeamInfoActivity;
import io.dcloud.zhbf.adapter.TheVolunteerTeamAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllTeamInfos.QueryAllTeamInfosPresenter;
import io.dcloud.zhbf.mvp.queryAllTeamInfos.QueryAllTeamInfosView;

import java.util.ArrayList;
import java.util.List;

public class TheVolunteerTeamFragment extends BaseFragment implements QueryAllTeamInfosView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    TheVolunteerTeamAdapter volunteerTeamAdapter;
    QueryAllTeamInfosPresenter queryAllTeamInfosPresenter;
    /**
     * Number of the last page requested, starting at 1; it is sent to the presenter as a string.
     */
    int page = 1;
    /**
     * Holds every loaded page in order; the adapter is built on this same list, so click positions
     * index straight into it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Filter sent with every query; initData overwrites it from the arguments.
     */
    private String type = "";

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        volunteerTeamAdapter = new TheVolunteerTeamAdapter(getActivity(), resultList);
        recyclerView.setAdapter(volunteerTeamAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideKeyboard(etSearch);
                    // A new search starts again from page 1 and empties the list first, so rows
                    // from the earlier query are not left above the new ones.
                    page = 1;
                    resultList.clear();
                    volunteerTeamAdapter.notifyDataSetChanged();
                    queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull. It resets to page 1 but keeps the typed
                // text, so it reloads the current search rather than the full list.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        volunteerTeamAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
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
                        // Advancing before the call means a load-more from page 1 requests page 2;
                        // if that request fails, showError moves the counter back.
                        page++;
                        queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here; a Bundle without a "type" key yields null,
        // replacing the empty default.
        type = getArguments().getString("type");
        queryAllTeamInfosPresenter = new QueryAllTeamInfosPresenter();
        queryAllTeamInfosPresenter.attachView(this);
        queryAllTeamInfosPresenter.queryAllTeamInfos(type, "", page + "", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Only load-more raises the page above 1, so a failed load-more goes back one page.
            if (page > 1) {
                page--;
            }
            // For example, if a load-more from page 2 to 3 fails, page drops back to 2 and the
            // next load-more asks for page 3 again; both indicators are stopped because refresh,
            // search and load-more share this error path.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllTeamInfosSuccess(List<ExtendMap<String, Object>> list) {
        // Views are updated only on the UI thread.
        runOnUiThread(() -> {
            // Appending is what builds up the pages; refresh and search clear the list before
            // their query, so their first page starts empty.
            resultList.addAll(list);
            volunteerTeamAdapter.setNewData(resultList);
            // The listener is set again on every successful load; it takes the tapped row from
            // resultList and passes its id and name to the detail activity.
            volunteerTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> team = resultList.get(position);
                    String id = team.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("name", team.getString("name"));
                    forward(TheVolunteerTeamInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
