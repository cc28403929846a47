/*
 * Shows a paged, pull-to-refresh list of the current user's repair requests, and opens a detail or
 * creation screen chosen by the "type" argument. initView wires an adapter over the shared
 * resultList and installs the refresh and load-more handlers. initData creates the presenter,
 * attaches this fragment as its view and requests page "1". Each successful response is appended
 * to resultList on the UI thread and stops both spinners, and an empty-state image appears only
 * while resultList holds nothing. Type "1" routes to the public repair screens and any other value
 * to the indoor ones.
 */
package io.dcloud.zhbf.fragment.the_repair;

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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.IndoorTheRepairInfoActivity;
import io.dcloud.zhbf.activity.PublicTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;
import io.dcloud.zhbf.adapter.IndoorTheRepairAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryMyRepairs.QueryMyRepairsPresenter;
import io.dcloud.zhbf.mvp.queryMyRepairs.QueryMyRepairsView;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class IndoorTheRepairFragment extends BaseFragment implements QueryMyRepairsView {
    /**
     * Empty-state image, hidden whenever resultList has at least one entry after a response.
     */
    ImageView ivQueSheng;

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    /**
     * Page number sent with each query; refresh resets it to 1 and load-more increments it before
     * asking.
     */
    int page = 1;

    /**
     * Backing list shared with the adapter: refresh clears it, every non-empty response appends to
     * it, and item clicks index into it by adapter position.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    IndoorTheRepairAdapter indoorTheRepairAdapter;

    QueryMyRepairsPresenter queryMyRepairsPresenter;

    /**
     * Chooses public ("1") or indoor screens; initView overwrites this default with the "type"
     * argument, which the adapter also receives.
     */
    String type = "1";

    @Override
    protected void initView(View mRootView) {
        // Requires the fragment to carry an arguments Bundle; if it has no "type" key, type
        // becomes null.
        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        indoorTheRepairAdapter = new IndoorTheRepairAdapter(getActivity(), resultList, type);
        recyclerView.setAdapter(indoorTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, the list is cleared and the adapter notified so old rows vanish
                // before page 1 arrives; resetting page makes later load-more calls count up from
                // 1 again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        indoorTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        queryMyRepairsPresenter.queryMyRepairs(type, "-1", page + "", "50");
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
                        // Incremented before the request, so after pages 1 and 2 have loaded the
                        // next pull asks for "3".
                        page++;
                        queryMyRepairsPresenter.queryMyRepairs(type, "-1", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryMyRepairsPresenter = new QueryMyRepairsPresenter();
        queryMyRepairsPresenter.attachView(this);

        // The first request always asks for page "1" and uses whatever type holds at this point.
        queryMyRepairsPresenter.queryMyRepairs(type, "-1", "1", "50");
    }

    @Override
    public void queryMyRepairsSuccess(List<ExtendMap<String, Object>> list) {
        // runOnUiThread keeps list and view updates on the UI thread, whatever thread delivers the
        // response.
        runOnUiThread(() -> {
            // A null or empty page appends nothing, but the spinners still stop and the
            // empty-state image is still updated below.
            if (list != null && list.size() > 0) {
                resultList.addAll(list);
                indoorTheRepairAdapter.setNewData(resultList);
                // Re-registered on each non-empty response; it reads the "id" of the clicked row
                // from resultList and hands it to the detail screen picked by type.
                indoorTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = resultList.get(position).getString("id");
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", id);
                        if (type.equals("1"))
                            forward(PublicTheRepairInfoActivity.class, mBundle);
                        else
                            forward(IndoorTheRepairInfoActivity.class, mBundle);
                    }
                });
            }
            // Both finish calls run whichever gesture started the request, so the active indicator
            // always stops.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            if (resultList.size() > 0){
                ivQueSheng.setVisibility(View.GONE);
            }
            else{
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Bound to the add button. If the current user's JWT token is empty, a toast asks the user to
     * log in first and nothing opens; otherwise type picks the public or the indoor creation
     * screen.
     */
    public void addTheRepair(View v){
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())){
            showToast("请先登录");
            return;
        }

        if (type.equals("1"))
            forward(PublicTheRepairActivity.class);
        else
            forward(IndoorTheRepairActivity.class);
    }

    @Override
    public void showError(String msg) {
        // Shows the message and stops both spinners so the list can be pulled again.
        runOnUiThread(() -> {
            showToast(msg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public int getRootLayout() {
        // This layout must contain every view id that the binding class looks up.
        return R.layout.fragment_indoor_the_repair;
    }
}
