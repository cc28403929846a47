/*
 * Shows a searchable list of organizations fetched through OrgListPresenter and opens a detail
 * screen for a tapped row. Search, pull-to-refresh and load-more all call orgList with the current
 * text of the search box. Search and refresh first empty resultList and reset page to 1. Every
 * successful response is appended to resultList, which the adapter shares. Each presenter callback
 * switches to the UI thread before touching views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.GongXinStatementAdapter;
import io.dcloud.zhbf.mvp.orgList.OrgListPresenter;
import io.dcloud.zhbf.mvp.orgList.OrgListView;

import java.util.ArrayList;
import java.util.List;

public class GongXinStatementActivity extends BaseActivity implements OrgListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llState1)
    LinearLayout llState1;

    GongXinStatementAdapter gongXinStatementAdapter;

    OrgListPresenter orgListPresenter;

    /**
     * Page counter: search and refresh reset it to 1, and load-more increments it.
     */
    int page = 1;

    /**
     * Handed to the adapter at construction, and cleared and refilled in place, so the adapter and
     * the activity keep referring to the same list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "查看报表");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(GongXinStatementActivity.this));
        gongXinStatementAdapter = new GongXinStatementAdapter(GongXinStatementActivity.this, resultList);
        recyclerView.setAdapter(gongXinStatementAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other editor actions return
                // false, so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying before the request empties the screen at once, so the
                    // new query's rows are not appended after the old ones.
                    resultList.clear();
                    gongXinStatementAdapter.notifyDataSetChanged();
                    orgListPresenter.orgList(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Load-more is switched off here, so the load-more listener below fires only if it is
        // enabled elsewhere.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull gesture, posted on the refresh layout's
                // own view. The refresh indicator is closed in orgListSuccess or showError.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        gongXinStatementAdapter.notifyDataSetChanged();
                        page = 1;
                        orgListPresenter.orgList(etSearch.getText().toString());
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
                        page++;
                        orgListPresenter.orgList(etSearch.getText().toString());
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        orgListPresenter = new OrgListPresenter();
        orgListPresenter.attachView(this);
        orgListPresenter.orgList("");
    }

    @Override
    public void orgListSuccess(final List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            llState1.setVisibility(View.GONE);
            // Results are appended, not replaced, so an empty list before a new query depends on
            // the caller having cleared resultList.
            resultList.addAll(list);
            gongXinStatementAdapter.setNewData(resultList);

            // The listener is set again on every success. It looks position up in list, the batch
            // delivered by this response, and passes that row's orgId on as the extra
            // GongXinStatementInfoActivity reads.
            gongXinStatementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String orgId = list.get(position).getString("orgId");
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    forward(GongXinStatementInfoActivity.class, bundle);

                }
            });
            // Both finish calls are made whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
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
            // On failure the error state view is shown and the refresh indicator is closed; rows
            // already in resultList stay.
            llState1.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        });
    }
}
