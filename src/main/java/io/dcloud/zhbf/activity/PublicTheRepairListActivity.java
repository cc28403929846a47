/*
 * Lists repair reports page by page, either public-area or indoor depending on the intent's "type"
 * extra. The first page is requested in initData. Pull-to-refresh clears the list and asks for
 * page 1 again, and load-more asks for the next page. Both go through the shared page counter with
 * 50 rows per page. Results are appended to resultList, which the adapter displays. A tap on a row
 * opens the detail screen with that row's id.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.PublicTheRepairAdapter;
import io.dcloud.zhbf.mvp.queryAllRepairs.QueryAllRepairsPresenter;
import io.dcloud.zhbf.mvp.queryAllRepairs.QueryAllRepairsView;

import java.util.ArrayList;
import java.util.List;

public class PublicTheRepairListActivity extends BaseActivity implements QueryAllRepairsView {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView tvTitle;

    QueryAllRepairsPresenter queryAllRepairsPresenter;//报修
    /**
     * One-based index of the last page requested. It goes up before each load-more request and is
     * moved back by showError.
     */
    int page = 1;
    PublicTheRepairAdapter publicTheRepairAdapter;
    /**
     * The one list the adapter reads from. Refresh empties it and each successful page appends to
     * it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    private String type = "1";// 1 公区，其他为室内


    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_the_repair_list;
    }


    @Override
    public void initView() {
        // A missing "type" extra leaves type null, and the equals calls below would then throw.
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            setToolbar(toolbar, tvTitle, "公区报修");
        } else {
            setToolbar(toolbar, tvTitle, "室内报修");
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        publicTheRepairAdapter = new PublicTheRepairAdapter(this, resultList);
        recyclerView.setAdapter(publicTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request goes out 500 ms after the gesture. The list is cleared and the
                // adapter notified first, so old rows are not shown beside the new page 1.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        publicTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRepairsPresenter.queryAllRepairs(type, "" + page, "50");
                    }
                }, 500);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised before the request. With page at 2, a load-more
                        // asks for "3".
                        page++;
                        queryAllRepairsPresenter.queryAllRepairs(type, "" + page, "50");
                    }
                }, 500);
            }
        });

    }


    //添加报修事件
    public void addTheRepair(View view) {

        // Adding a report goes to the public-area form when type is "1" and to the indoor form for
        // any other value, matching the titles chosen in initView.
        if (type.equals("1")) {
            forward(PublicTheRepairActivity.class);
        } else {
            forward(IndoorTheRepairActivity.class);
        }

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Moving back one page lets the next load-more ask for the same page again. If page 3
            // fails, page returns to 2 and the retry requests 3. Page 1 is never lowered below 1.
            if (page > 1) {
                page--;
            }
            // Both finish calls are made because the same callback serves refresh and load-more,
            // and the code does not track which one is running.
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
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllRepairsPresenter = new QueryAllRepairsPresenter();
        queryAllRepairsPresenter.attachView(this);

        // The starting page is written as "1", which agrees with the initial value of page.
        queryAllRepairsPresenter.queryAllRepairs(type, "1", "50");
    }

    @Override
    public void queryAllRepairsSuccess(List<ExtendMap<String, Object>> result) {

        // An empty or null result appends nothing, but the refresh and load-more indicators are
        // still stopped at the end.
        runOnUiThread(() -> {
            if (result != null && result.size() > 0) {
                resultList.addAll(result);
                publicTheRepairAdapter.setNewData(resultList);

                // The listener is set again on every non-empty page. It reads resultList at tap
                // time, so positions match the rows currently shown.
                publicTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExtendMap<String, Object> map = resultList.get(position);
                        String id = map.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // The detail activity reads the id from this bundle under the same "id"
                        // key.
                        forward(PublicTheRepairInfoActivity.class, bundle);
                    }
                });

            }
            publicTheRepairAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }
}
