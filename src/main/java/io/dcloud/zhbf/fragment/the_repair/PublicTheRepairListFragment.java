/*
 * Lists all repair requests in a paged, pull-to-refresh RecyclerView and lets a logged-in,
 * authenticated user open the creation screen chosen by the "type" argument. initView binds the
 * adapter to the shared resultList and installs the refresh and load-more handlers. initData
 * creates and attaches the presenter and requests page "1". Successful responses are appended on
 * the UI thread and stop both spinners. On an error the page counter steps back, so the next
 * load-more retries the same page.
 */
package io.dcloud.zhbf.fragment.the_repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairActivity;
import io.dcloud.zhbf.adapter.PublicTheRepairAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllRepairs.QueryAllRepairsPresenter;
import io.dcloud.zhbf.mvp.queryAllRepairs.QueryAllRepairsView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class PublicTheRepairListFragment extends BaseFragment implements QueryAllRepairsView {
    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    /**
     * Current page; refresh sets it to 1, load-more raises it before the request, and errors lower
     * it again when it is above 1.
     */
    int page = 1;
    /**
     * Shared with the adapter; cleared on refresh and appended to on each non-empty response.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    PublicTheRepairAdapter publicTheRepairAdapter;

    QueryAllRepairsPresenter queryAllRepairsPresenter;

    /**
     * "1" opens the public creation screen and any other value the indoor one; initView replaces
     * this default with the "type" argument.
     */
    private String type = "1";

    @Override
    protected void initView(View mRootView) {
        // Requires an arguments Bundle on the fragment; a missing "type" key leaves type null.
        type= getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        publicTheRepairAdapter = new PublicTheRepairAdapter(getActivity(), resultList);
        recyclerView.setAdapter(publicTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, the list is emptied and the adapter notified first so old rows
                // disappear, then page "1" is requested.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        publicTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRepairsPresenter.queryAllRepairs(type,page + "", "50");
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
                        // Incremented before the call: with page 1 loaded, the request asks for
                        // "2".
                        page++;

                        queryAllRepairsPresenter.queryAllRepairs(type,page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllRepairsPresenter = new QueryAllRepairsPresenter();
        queryAllRepairsPresenter.attachView(this);

        // The initial request is for page "1" with the type value at this moment.
        queryAllRepairsPresenter.queryAllRepairs(type,"1", "50");
    }

    @Override
    public void queryAllRepairsSuccess(List<ExtendMap<String, Object>> list) {
        // runOnUiThread makes the list and spinner changes happen on the UI thread.
        runOnUiThread(() -> {
            // A null or empty response appends nothing, but both spinners still stop.
            if (list != null && list.size() > 0) {
                resultList.addAll(list);
                publicTheRepairAdapter.setNewData(resultList);
                // Re-registered on every non-empty response; it reads the clicked row's "id" from
                // resultList by position.
                publicTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = resultList.get(position).getString("id");
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", id);
                        mBundle.putString("type", "8");
                    }
                });
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * Two gates come before opening a screen. An empty JWT token for the current user shows a
     * login toast. An empty CSGXApplication.authType shows a toast saying authentication is needed
     * before posting house repair information.
     */
    public void addTheRepair(View v){
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())){
            showToast("请先登录");
            return;
        }

        if (TextUtils.isEmpty(CSGXApplication.authType)){
            showToast("需要先认证才能发布房屋报修信息");
            return;
        }

        if (type.equals("1"))
            forward(PublicTheRepairActivity.class);
        else
            forward(IndoorTheRepairActivity.class);
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Undoes the load-more increment: if page 3 fails, page returns to 2 and the next pull
            // asks for "3" again, while page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            // Stops both spinners so the user can try again.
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
        // This layout must provide the refresh layout and list views assigned to the fields.
        return R.layout.fragment_public_the_repair_list;
    }
}
