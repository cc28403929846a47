/*
 * Shows a paged, searchable list of policy reference records and opens a record's detail screen
 * when it is tapped. The activity owns resultList and hands that same list to
 * ExpoBlueprintAdapter, so each path that changes the results mutates the list and then notifies
 * the adapter. Keyboard search, pull-to-refresh and load-more each reset or advance page, then ask
 * the presenter for the current search text with a fixed page size of 20. The presenter answers
 * through queryAllPolicyReferenceSuccess, which appends a page, or through showError, which rolls
 * page back. The presenter exists only after initData's delayed task runs, so the listeners need
 * that task to have run first.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ExpoBlueprintAdapter;
import io.dcloud.zhbf.mvp.queryAllPolicyReference.QueryAllPolicyReferencePresenter;
import io.dcloud.zhbf.mvp.queryAllPolicyReference.QueryAllPolicyReferenceView;

import java.util.ArrayList;
import java.util.List;

public class ReferenceActivity extends BaseActivity implements QueryAllPolicyReferenceView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_reference_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_reference_et_search)
    EditText etSearch;
    @BindView(R.id.activity_reference_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the last page requested. Load-more raises it before a request and
     * showError lowers it again: if page 3 fails, it drops back to 2, so the next load-more asks
     * for 3 again.
     */
    int page = 1;

    QueryAllPolicyReferencePresenter queryAllPolicyReferencePresenter;

    /**
     * The adapter holds this same instance, so clear() followed by notifyDataSetChanged() empties
     * the visible list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    ExpoBlueprintAdapter expoBlueprintAdapter;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "决策参考");
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(this, resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is cleared first because the success callback appends; without
                    // this, a new search's results would follow the old ones.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // Passes page 1 as a literal, which matches the reset of page just above.
                    queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the layout's message queue, and the search text
                // is read at that moment rather than when the pull began.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), page + "", "20");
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
                        // After the first page, page goes from 1 to 2 and "2" is requested with
                        // size "20"; the new rows are appended by queryAllPolicyReferenceSuccess.
                        page = page + 1;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // 100 ms after initData, the presenter is created and attached, then the first query is
        // sent with an empty search, page 1 and size 20. The listeners set up in initView use this
        // field, which stays null until this task runs.
        new Handler().postDelayed(() -> {
            queryAllPolicyReferencePresenter = new QueryAllPolicyReferencePresenter();
            queryAllPolicyReferencePresenter.attachView(this);
            queryAllPolicyReferencePresenter.queryAllPolicyReference("","1", "20");

        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reference;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Runs on the UI thread because it touches the refresh layout. Page 1 is never lowered, so
        // page stays at least 1, and both finish calls stop whichever indicator is showing.
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> extendMapList) {
        runOnUiThread(() ->{
            // Appends rather than replaces; the paths that request page 1 have already cleared the
            // list, so a refresh or search shows only its own results.
            resultList.addAll(extendMapList);
            expoBlueprintAdapter.setNewData(resultList);
            // The click listener is installed again on every successful response. It reads "id"
            // from resultList at the tapped position and opens UniversalInfoActivity with gotoType
            // 3.
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putInt("gotoType", 3);
                    forward(UniversalInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
