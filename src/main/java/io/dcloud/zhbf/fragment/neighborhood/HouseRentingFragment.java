/*
 * Lists paged entries from QueryAllGoodsExchangesPresenter, 20 per page, for the type passed in
 * the fragment arguments, with "0" as the last query argument. It also lets the user open an entry
 * or add a new one. initView reads the type, picks the banner and wires refresh and load-more, and
 * initData creates the presenter and loads page 1. Results build up in resultList, which the
 * adapter shares. onAdd checks login and, for type "1", owner authentication before opening
 * AddHouseRentingActivity.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddHouseRentingActivity;
import io.dcloud.zhbf.activity.HouseRentingInfoActivity;
import io.dcloud.zhbf.adapter.HouseRentingAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesPresenter;
import io.dcloud.zhbf.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class HouseRentingFragment extends BaseFragment implements QueryAllGoodsExchangesView {

    QueryAllGoodsExchangesPresenter queryAllGoodsExchangesPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HouseRentingAdapter houseRentingAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_type)
    ImageView ivType;

    /**
     * 1-based page last requested. Refresh resets it to 1, load-more raises it, and showError
     * lowers it again.
     */
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Replaced in initView by the "type" argument, so the queries, the banner, the detail screen
     * and onAdd all use the caller's value.
     */
    String type = "1";

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");

        // Type "1" gets one banner, and every other value gets the other.
        if (type.equals("1")) {
            ivType.setImageResource(R.mipmap.fwzs_banner);
        } else {
            ivType.setImageResource(R.mipmap.jwjh_banner);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseRentingAdapter = new HouseRentingAdapter(getActivity(), resultList);
        recyclerView.setAdapter(houseRentingAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms pause, the list is cleared and the adapter notified before page 1
                // is requested, so the success callback appends to an empty list.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override public void run() {
                        resultList.clear();
                        houseRentingAdapter.notifyDataSetChanged();
                        page = 1;
                        // The presenter used here is created in initData, so these listeners rely
                        // on initData having run before the user can pull.
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "0");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Advances before asking, so the request names the new page, for example 2
                        // after the first load.
                        page += 1;
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "0");
                    }
                }, 500);
            }
        });


    }

    @Override public void initData() {
        super.initData();
        queryAllGoodsExchangesPresenter = new QueryAllGoodsExchangesPresenter();
        queryAllGoodsExchangesPresenter.attachView(this);
        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", page + "", "20", type, "0");
    }

    @Override public void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> goodsExchanges) {
        // Runs on the UI thread because it changes the list the adapter displays.
        runOnUiThread(() -> {
            resultList.addAll(goodsExchanges);
            // Passes the same accumulated list back, so all loaded pages stay visible.
            houseRentingAdapter.setNewData(resultList);

            houseRentingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position indexes resultList directly, since the adapter shows that list. The
                    // fragment's own type goes along so the detail screen queries the same kind of
                    // entry.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", type);
                    forward(HouseRentingInfoActivity.class, bundle);
                }
            });

            // Called together because this callback does not know whether a refresh or a load-more
            // triggered it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }

    /**
     * The first check requires a non-empty JWT token on the current user and otherwise shows a
     * login prompt.
     */
    public void onAdd(View view) {
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            return;
        }
        if (type.equals("1")) {
            // For type "1", only users whose CSGXApplication.authType is exactly "1" may add.
            // Others get a toast telling them that only owners can publish and that they must
            // authenticate.
            if (TextUtils.isEmpty(CSGXApplication.authType) || !CSGXApplication.authType.equals("1")) {
                showToast("只有业主才能才能发布房屋租售信息，请前往认证");
                return;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                forward(AddHouseRentingActivity.class, bundle);
            }
        } else {
            // Any type other than "1" opens the add screen with "2", with no authentication check.
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            forward(AddHouseRentingActivity.class, bundle);
        }

    }

    @Override public void showLoading(String msg) {

    }

    @Override public void hideLoading() {

    }

    @Override public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // Only a failure after a load-more can leave page above 1. Stepping it back means the
            // next load-more asks for the same page again.
            if (page > 1) {
                page -= 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override public int getRootLayout() {
        return R.layout.fragment_house_renting;
    }
}
