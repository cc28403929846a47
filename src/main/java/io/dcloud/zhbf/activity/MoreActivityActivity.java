/*
 * Shows a searchable, paged list of activity items, 50 per request, fed by
 * QueryAllProductSalesPresenter. A keyword search or a pull-to-refresh resets paging to 1 and
 * empties the list before it asks again. Load-more asks for the next page, and the success
 * callback appends the results. Paging uses two counters: requestedPage records what was asked
 * for, and page only takes that value when data arrives. Tapping an item records it as read
 * through DBManager and opens ActivityInfoActivity with type "9".
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MoreActivityAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivityActivity extends BaseActivity implements QueryAllProductSalesView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_more_work_dynamic_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_more_work_dynamic_et_name)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter was given this same list at construction, and item clicks index into it by
     * position. Searches and refreshes clear it, and each success appends to it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * page is the last page that loaded successfully, and requestedPage is the page in flight. For
     * example, with page 3 a load-more sets requestedPage to 4; an error leaves page at 3, so the
     * next load-more asks for 4 again.
     */
    int page = 1;
    int requestedPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_work_dynamic;
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "惠民活动");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreActivityAdapter = new MoreActivityAdapter(this, resultList);
        recyclerView.setAdapter(moreActivityAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Both counters go back to 1 and the list is emptied before the request, so
                    // the results replace what was shown instead of being appended.
                    page = 1;
                    requestedPage = page;
                    resultList.clear();
                    moreActivityAdapter.notifyDataSetChanged();
                    queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        //刷新控件属性设置
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request waits 500 ms after the pull gesture before running.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreActivityAdapter.notifyDataSetChanged();
                        page = 1;
                        requestedPage = page;
                        queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the next page, which becomes current once it arrives,
                        // and the success handler appends the result to what is already listed.
                        requestedPage = page + 1;
                        queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), requestedPage + "", "50");
                    }
                }, 500);
            }
        });
    }

    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    MoreActivityAdapter moreActivityAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        // The first load uses an empty keyword and page 1, which matches the starting values of
        // page and requestedPage.
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "50");
    }

    @Override
    public void showError(String msg) {
        // On error only the refresh and load-more animations are finished; page is left alone
        // because it only advances on success.
        runOnUiThread(() -> {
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
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> data) {

        runOnUiThread(() -> {
            // The page that was asked for becomes current only now, after its data has arrived.
            page = requestedPage;
            resultList.addAll(data);
            moreActivityAdapter.setNewData(resultList);
            // The click listener is set again on every success; position indexes resultList, which
            // holds everything loaded so far.
            moreActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> map = resultList.get(position);
                String id = map.getString("id");
                String title = map.getString("title");
                // The first tap on an item stores its id and title and greys that row's title
                // text; later taps skip straight to opening the detail screen.
                if (!DBManager.getInstance(this).queryIsExist(id, title)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_activity_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(this).add(id, title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "9");
                forward(ActivityInfoActivity.class, bundle);
            });
            // Both animations are finished because either a refresh or a load-more could have
            // started this request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
