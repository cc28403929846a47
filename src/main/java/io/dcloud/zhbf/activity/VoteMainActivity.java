/*
 * Lists vote activities in a RecyclerView with keyword search, pull-to-refresh and paged
 * load-more, and opens VoteDetailsActivity for a tapped item. page and resultList are shared by
 * every path. Search and refresh reset page to 1 and clear the list, load-more increments page,
 * and each request asks for 20 items matching the text in etSearch. Successful pages are appended
 * to resultList, and a failed load-more rolls page back. Owner info is fetched alongside the list
 * and again on resume; tapping an item without it prompts the user to authenticate first.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.VoteListAdapter;
import io.dcloud.zhbf.mvp.voteActivityList.VoteActivityListPresenter;
import io.dcloud.zhbf.mvp.voteActivityList.VoteActivityListView;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoPresenter;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoView;
import io.dcloud.zhbf.tools.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选举首页
 */

public class VoteMainActivity extends BaseActivity implements VoteActivityListView, VoteUserInfoView {


    Toolbar toolbar;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText etSearch;

    VoteListAdapter voteListAdapter;


    VoteActivityListPresenter voteActivityListPresenter;
    VoteUserInfoPresenter voteUserInfoPresenter;

    /**
     * One-based number of the last requested page, sent to the presenter as a string.
     */
    int page = 1;
    /**
     * Handed to the adapter at creation and again through setNewData after each page; rows are
     * added or removed only through this list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    ExtendMap<String, Object> userResult = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_main;
    }

    @Override
    public void initView() {


        setToolbar(toolbar, tvTitle, "投票选举");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        voteListAdapter = new VoteListAdapter(this, resultList);
        recyclerView.setAdapter(voteListAdapter);


        // 设置搜索监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // A new search starts again from page 1. The old rows are cleared and the
                    // adapter is notified before the request, so the new results do not follow the
                    // previous ones.
                    page = 1;
                    resultList.clear();
                    voteListAdapter.notifyDataSetChanged();
                    voteActivityListPresenter.voteActivityList(etSearch.getText().toString(), page + "", "20");

                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh waits 500 ms and then does the same reset as a search, keeping
                        // the current search text.
                        resultList.clear();
                        voteListAdapter.notifyDataSetChanged();
                        page = 1;
                        voteActivityListPresenter.voteActivityList(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more advances page before the request; if the request fails,
                        // showError steps it back.
                        page++;
                        voteActivityListPresenter.voteActivityList(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests owner info again on every resume, so userResult can be set after the user
        // returns from VoteUserInfoActivity; the null check skips the call if the presenter has
        // not been created yet.
        if (voteUserInfoPresenter != null) {
            voteUserInfoPresenter.voteUserInfo();
        }
    }

    /**
     * Bound to the user-info icon and also called with null by the authentication dialog; the
     * argument is not read.
     */
    public void toUserInfo(View view) {
        forward(VoteUserInfoActivity.class);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        voteActivityListPresenter = new VoteActivityListPresenter();
        voteActivityListPresenter.attachView(this);
        // First page on start: empty keyword, page 1, 20 items.
        voteActivityListPresenter.voteActivityList("", String.valueOf(page), "20");


        voteUserInfoPresenter = new VoteUserInfoPresenter();
        voteUserInfoPresenter.attachView(this);
        voteUserInfoPresenter.voteUserInfo();

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // A failed load-more leaves the layout in the Loading state, and undoing page++ makes
            // the next attempt ask for the same page. For example, if loading page 3 fails, page
            // goes back to 2 and the next load-more asks for 3 again. A failed refresh keeps page
            // at 1. Both indicators are finished in every case.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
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
    public void voteActivityListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Rows are appended, so page N follows pages 1 to N-1; search and refresh clear the
            // list first.
            resultList.addAll(list);
            voteListAdapter.setNewData(resultList);

            // The click listener is set again after every successful page. It reads resultList at
            // click time, so the position matches the current rows.
            voteListAdapter.setOnItemClickListener((adapter, view, position) -> {

                // Opening the details needs owner info from voteUserInfoSuccess; without it the
                // user is offered VoteUserInfoActivity instead.
                if (userResult == null) {
                    showToast("业主身份未认证");
                    DialogUtil.genderDialog(this, "进行业主身份认证", view1 -> toUserInfo(null));
                    return;
                }

                ExtendMap<String, Object> extendMap = resultList.get(position);
                String id = extendMap.getString("id");
                String voteType = extendMap.getString("voteType");
                // VoteDetailsActivity reads voteId and voteType from these extras.
                Bundle bundle = new Bundle();
                bundle.putString("voteId", id);
                bundle.putString("voteType", voteType + "");

                switch (voteType) {
                    case "1":
                        //业主大会
                        break;
                    case "2":
                        break;
                    default:
                        break;

                }

                forward(VoteDetailsActivity.class, bundle);
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @Override
    public void voteUserInfoSuccess(ExtendMap<String, Object> map) {
        // Stored on the main thread, where the item click reads it.
        runOnUiThread(() -> {

            userResult = map;
        });
    }
}
