/*
 * Shows a paged list of goods-exchange entries from QueryAllGoodsExchangesPresenter, with the
 * banner, title and add rules chosen by the "type" extra ("1" for house renting/selling, anything
 * else for old-item exchange). initData creates the presenter and asks for page 1. Pull-to-refresh
 * clears the list and asks for page 1 again, and load-more raises page and asks for the next one.
 * Both feed queryAllGoodsExchangesSuccess, which appends to resultList and stops both indicators.
 * showError undoes a failed load-more's page step. The add button checks login and, for type "1",
 * owner authentication before opening AddHouseRentingActivity.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.HouseRentingAdapter;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesPresenter;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class HouseRentingActivity extends BaseActivity implements QueryAllGoodsExchangesView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_house_renting_iv_type)
    ImageView ivType;
    @BindView(R.id.activity_house_renting_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_house_renting_recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData; the refresh and load-more callbacks call it, so they need initData to
     * have run first.
     */
    QueryAllGoodsExchangesPresenter queryAllGoodsExchangesPresenter;
    /**
     * 1-based page number sent with each query: reset to 1 on refresh, raised on load-more,
     * lowered again when a load-more fails.
     */
    int page = 1;
    /**
     * The adapter is built on this same list, so clearing or appending here changes what the rows
     * show.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public void initView() {
        // The launching intent must carry a "type" extra; it replaces the field's default of "1".
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            ivType.setImageResource(R.mipmap.fwzs_banner);
            setToolbar(toolbar, tvTitle, "房屋租售");
        } else {
            ivType.setImageResource(R.mipmap.jwjh_banner);
            setToolbar(toolbar, tvTitle, "旧物交换");
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed resultList itself, not a copy made here.
        houseRentingAdapter = new HouseRentingAdapter(this, resultList);
        recyclerView.setAdapter(houseRentingAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout's view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Old rows are dropped and the view notified before the request, and page
                        // goes back to 1, so the next load-more asks for page 2.
                        resultList.clear();
                        houseRentingAdapter.notifyDataSetChanged();
                        page = 1;
                        // Same query as the first load: page number as a string, 20 rows per page,
                        // and the current type.
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type,"0");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request; e.g. from page 1 this asks for page 2 (rows
                        // 21–40 at 20 per page), and showError lowers it again if that fails.
                        page += 1;
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type,"0");

                    }
                }, 500);
            }
        });
    }


    HouseRentingAdapter houseRentingAdapter;
    String type = "1";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllGoodsExchangesPresenter = new QueryAllGoodsExchangesPresenter();
        queryAllGoodsExchangesPresenter.attachView(this);
        // First load of page 1 with the type read in initView.
        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type,"0");

    }

    @Override
    public void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Results are appended, not swapped in; a refresh gets a clean list only because its
            // callback cleared resultList first.
            resultList.addAll(result);
            houseRentingAdapter.setNewData(resultList);
            houseRentingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, the same list the adapter shows, so the id
                    // matches the tapped row.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", type);
                    forward(HouseRentingInfoActivity.class, bundle);
                }
            });
            // Both are finished because this one callback serves refresh and load-more alike.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }

    @OnClick(R.id.activity_house_renting_fab)
    public void onAdd(View view) {
        // An empty JWT token is treated as not logged in.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            return;
        }
        if (type.equals("1")) {
            // House listings may only be posted when authType is exactly "1"; a null, empty or
            // other value stops here.
            if (TextUtils.isEmpty(CSGXApplication.authType) || !CSGXApplication.authType.equals("1")) {
                showToast("只有业主才能才能发布房屋租售信息，请前往认证");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            forward(AddHouseRentingActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            forward(AddHouseRentingActivity.class, bundle);
        }
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // Only a failed load-more (state Loading) rolls page back, so the next pull retries
            // the same page; e.g. a failure on page 3 returns page to 2, and load-more then asks
            // for 3 again.
            if (refreshLayout.getState() == RefreshState.Loading) {
                page -= 1;
            }
            // Passing false ends both indicators in their failed state.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        });

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }







    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_renting;
    }
}
