/*
 * Shows a searchable, paged list of information items whose category comes from the "modeType"
 * extra, which also picks the toolbar title and the adapter form. initData creates the presenter
 * and asks for page 1. Search, pull-to-refresh and load-more then repeat the same request with the
 * current keyword and page, and getUfInfoListSuccess appends each returned batch to resultList on
 * the UI thread. The page field, resultList and the adapter are shared by all these paths, so each
 * path that restarts at page 1 clears the list first. Tapping an item marks it read in DBManager
 * and opens the detail screen.
 */
package io.dcloud.zhbf.activity.uf;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.UfInfomationListAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListPresenter;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯列表
 */

public class UfInfomationListActivity extends BaseActivity implements GetUfInfoListView {


    RecyclerView recyclerView;

    UfInfomationListAdapter ufInfomationListAdapter;

    /**
     * Number of the most recent page requested. Load-more raises it before asking, and a failure
     * lowers it again.
     */
    int page = 1;
    GetUfInfoListPresenter getUfInfoListPresenter;

    /**
     * Cleared only for modeType "8" and "9", which makes initView build the adapter with its
     * three-argument constructor.
     */
    private boolean isExistDate = true;

    /**
     * Holds every item loaded so far across pages and is the list the adapter shows. Item
     * positions from clicks index into it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String modeType = "1";

    Toolbar toolbar;
    TextView tvTitle;

    SmartRefreshLayout refreshLayout;

    EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uf_infomation_list;
    }

    @Override
    public void initView() {
        // Without extras, modeType becomes an empty string, which falls through to the default
        // title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modeType = bundle.getString("modeType");
        } else {
            modeType = "";
        }
        switch (modeType) {
            case "1":
                setToolbar(toolbar, tvTitle, "新闻热点");
                break;
            case "2":
                setToolbar(toolbar, tvTitle, "思想引领");
                break;
            case "3":
                setToolbar(toolbar, tvTitle, "统战风采");
                break;
            case "8":
                setToolbar(toolbar, tvTitle, "精英代表介绍");
                isExistDate = false;
                break;
            case "9":
                setToolbar(toolbar, tvTitle, "海归朋友圈");
                isExistDate = false;
                break;
            default:
                setToolbar(toolbar, tvTitle, "资讯列表");
                break;
        }

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isExistDate) {
            ufInfomationListAdapter = new UfInfomationListAdapter(this, resultList);
        } else {
            ufInfomationListAdapter = new UfInfomationListAdapter(this, resultList, isExistDate);
        }
        recyclerView.setAdapter(ufInfomationListAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so the
                // EditText handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied and the adapter told at once, so old results vanish
                    // before the new first page arrives.
                    resultList.clear();
                    ufInfomationListAdapter.notifyDataSetChanged();
                    getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the refresh layout's view. Resetting page to 1
                // makes later load-more calls count from the fresh first page.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        resultList.clear();
                        ufInfomationListAdapter.notifyDataSetChanged();
                        page = 1;
                        getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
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
                        // Example: after pages 1 and 2 have loaded, page becomes 3 and page "3" is
                        // requested with the keyword currently in the search box.
                        page++;
                        getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getUfInfoListPresenter = new GetUfInfoListPresenter();
        getUfInfoListPresenter.attachView(this);
        // The first request always uses an empty keyword and page "1", with whatever modeType
        // holds at this moment, as set by initView.
        getUfInfoListPresenter.getUfInfoList("", modeType, "20", "1");
    }


    @Override
    public void getUfInfoListSuccess(List<ExtendMap<String, Object>> result) {
        // The callback may arrive off the main thread, so list and view work is posted to the UI
        // thread.
        runOnUiThread(() -> {
            // An empty or null batch leaves the list as it is but still ends the refresh or
            // load-more animation below.
            if (result != null && result.size() > 0) {
                resultList.addAll(result);
                ufInfomationListAdapter.setNewData(resultList);
                // The click listener is set again on each non-empty batch. It reads from
                // resultList, so it sees every page loaded.
                ufInfomationListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String id = extendMap.getString("id");
                    String type = extendMap.getString("type");
                    String title = extendMap.getString("title");
                    // An item not yet in DBManager under its id and title gets its title greyed
                    // and is recorded, so it counts as read next time.
                    if (!DBManager.getInstance(UfInfomationListActivity.this).queryIsExist(id, title)) {
                        TextView tvTitle2 = view.findViewById(R.id.adapter_uf_infomation_list_item_tv_title);
                        tvTitle2.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(UfInfomationListActivity.this).add(id, title);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", type);
                    forward(UfInfomationDetailActivity.class, bundle);
                });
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
    public void showError(String error) {
        runOnUiThread(() -> {
            // Undoes the increment from a failed load-more so the same page is retried. Example: a
            // failure while asking for page 3 sets page back to 2, and the next load-more asks for
            // 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
