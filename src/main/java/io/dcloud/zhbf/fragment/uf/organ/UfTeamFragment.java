/*
 * Shows a searchable, paged list of teams and opens a team's info screen on tap. Each request
 * sends the search text, a fixed "1", a page size of "50" and the page number to the team list
 * presenter. Replies arrive in getUfTeamInfoListSuccess, which appends to resultList, or in
 * showError. Search and pull-to-refresh clear resultList and restart at page 1, while load-more
 * increments page, which showError rolls back.
 */
package io.dcloud.zhbf.fragment.uf.organ;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.UfTeamInfoActivity;
import io.dcloud.zhbf.adapter.TheVolunteerTeamAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getUfTeamInfoList.GetUfTeamInfoListPresenter;
import io.dcloud.zhbf.mvp.getUfTeamInfoList.GetUfTeamInfoListView;

import java.util.ArrayList;
import java.util.List;

public class UfTeamFragment extends BaseFragment implements GetUfTeamInfoListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private String type = "";

    //分页
    int page = 1;
    /**
     * Holds the entries loaded since the last search or refresh, in page order. Tapped item
     * positions index into it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    TheVolunteerTeamAdapter volunteerTeamAdapter;

    GetUfTeamInfoListPresenter getUfTeamInfoListPresenter;

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        volunteerTeamAdapter = new TheVolunteerTeamAdapter(getActivity(), resultList);
        recyclerView.setAdapter(volunteerTeamAdapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search key restarts at page 1 with an empty list, so results of different
            // queries are never combined.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etSearch);
                page = 1;
                resultList.clear();
                volunteerTeamAdapter.notifyDataSetChanged();
                //加载第一页
                getUfTeamInfoListPresenter.getUfTeamInfoList(etSearch.getText().toString(), "1", "50", page + "");
                return true;
            }
            return false;
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Refresh waits 500 ms, then drops all loaded teams and requests page 1 with
                    // the current search text.
                    resultList.clear();
                    volunteerTeamAdapter.notifyDataSetChanged();
                    page = 1;
                    getUfTeamInfoListPresenter.getUfTeamInfoList(etSearch.getText().toString(), "1", "50", page + "");
                }
            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Load-more advances page before requesting. For example, after page 1 it asks
                    // for "2".
                    page++;
                    getUfTeamInfoListPresenter.getUfTeamInfoList(etSearch.getText().toString(), "1", "50", page + "");
                }
            }, 500);
        });
    }

    @Override
    public void initData() {
        super.initData();
        getUfTeamInfoListPresenter = new GetUfTeamInfoListPresenter();
        getUfTeamInfoListPresenter.attachView(this);
        // page is still 1 here, so the first request is for page "1" with no search text.
        getUfTeamInfoListPresenter.getUfTeamInfoList("", "1", "50", page + "");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_uf_temp;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // Rolls back a failed load-more so the next attempt requests the same page. For
            // example, page 2 goes back to 1. Page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void getUfTeamInfoListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // The reply must be non-null, since addAll throws NullPointerException on null. An
            // empty list adds nothing but still finishes the indicators.
            resultList.addAll(list);
            volunteerTeamAdapter.setNewData(resultList);
            // The listener is registered again on each reply. The clicked position indexes
            // resultList.
            volunteerTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> map = resultList.get(position);
                    String id = map.getString("id");
                    Bundle bundle = new Bundle();
                    // The info screen receives the team's id and name.
                    bundle.putString("id", id);
                    bundle.putString("name", map.getString("name"));
                    forward(UfTeamInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
