/*
 * Shows withdrawal records for one status, 20 per page, in a pull-to-refresh list with an
 * empty-state image. initView reads the status from the arguments and wires refresh and load-more;
 * initData then attaches the presenter and loads page 1 with that status. Pages arriving in
 * queryAllWithdrawSuccess are appended to resultList, which the adapter shares. The image appears
 * only when that list is empty. Tapping a record serialises it to JSON and passes it to the detail
 * activity.
 */
package io.dcloud.zhbf.fragment.withdrawal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WithdrawalRecordInfoActivity;
import io.dcloud.zhbf.adapter.WithdrawalRecordAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWithdraw.QueryAllWithdrawPresenter;
import io.dcloud.zhbf.mvp.queryAllWithdraw.QueryAllWithdrawView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordFragment extends BaseFragment implements QueryAllWithdrawView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_queSheng)
    ImageView ivQueSheng;
    /**
     * Page of the last request, starting at 1, sent to the presenter as a string.
     */
    int page = 1;
    WithdrawalRecordAdapter withdrawalRecordAdapter;
    QueryAllWithdrawPresenter queryAllWithdrawPresenter;
    /**
     * Accumulates all loaded records and is the list the adapter displays, so click positions
     * index into it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Status filter passed on every query; set from the fragment arguments in initView.
     */
    private String status = "";

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null; initData sends this status, so it relies on initView
        // having run first, otherwise the query goes out with the empty default.
        status = getArguments().getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        withdrawalRecordAdapter = new WithdrawalRecordAdapter(getActivity(), resultList);
        recyclerView.setAdapter(withdrawalRecordAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After a 500 ms delay, refresh clears the rows, shows the empty list and reloads
                // page 1 with the same status.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        withdrawalRecordAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWithdrawPresenter.queryAllWithdraw(status, page + "", "20");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the call; if the request fails, showError
                        // lowers it so the same page is requested on the next load-more.
                        page++;
                        queryAllWithdrawPresenter.queryAllWithdraw(status, page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWithdrawPresenter = new QueryAllWithdrawPresenter();
        queryAllWithdrawPresenter.attachView(this);
        queryAllWithdrawPresenter.queryAllWithdraw(status, page + "", "20");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_withdrawal_record;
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
            // For example, a failed request for page 2 sets page back to 1; a failed refresh at
            // page 1 leaves it unchanged.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWithdrawSuccess(List<ExtendMap<String, Object>> list) {
        // Views are updated only on the UI thread.
        runOnUiThread(() -> {
            // New records are appended to the end; refresh clears the list beforehand, so its page
            // 1 starts from empty.
            resultList.addAll(list);
            withdrawalRecordAdapter.setNewData(resultList);
            withdrawalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> extendMap = resultList.get(position);
                Bundle bundle = new Bundle();
                // Each record is passed whole as a Gson JSON string under "recordJson" rather than
                // as an id.
                String recordJson = new Gson().toJson(extendMap);
                bundle.putString("recordJson", recordJson);
                forward(WithdrawalRecordInfoActivity.class, bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // Checked against the accumulated list, not the page just received, so an empty later
            // page keeps the image hidden once rows exist.
            if (resultList.size() > 0) {
                ivQueSheng.setVisibility(View.GONE);
            } else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }
}
