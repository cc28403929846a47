/*
 * Shows a paginated order list for one entry and status, and routes each order action raised by
 * the adapter to a delivery screen, a verification screen or a refund review. initView reads
 * entryId and status from the arguments and wires pull-to-refresh and load-more, which both call
 * the order-list presenter after a 500 ms delay. initData creates both presenters, and onResume
 * reloads page one each time the fragment resumes. Results accumulate in resultList, which backs
 * the adapter. A refund decision goes through the return-order presenter, and when it succeeds the
 * list reloads from page one.
 */
package io.dcloud.zhbf.fragment.order_management;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.CancelAfterVerificationActivity;
import io.dcloud.zhbf.activity.ToTheDeliveryActivity;
import io.dcloud.zhbf.adapter.OrderManagementAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.checkReturnOrder.CheckReturnOrderPresenter;
import io.dcloud.zhbf.mvp.checkReturnOrder.CheckReturnOrderView;
import io.dcloud.zhbf.mvp.orgOrderList.OrgOrderListPresenter;
import io.dcloud.zhbf.mvp.orgOrderList.OrgOrderListView;
import io.dcloud.zhbf.tools.MD5Util;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class OrderManagementFragment extends BaseFragment implements OrgOrderListView, CheckReturnOrderView, OrderManagementAdapter.FunctionCallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_que_sheng)
    ImageView ivQueSheng;
    OrgOrderListPresenter orgOrderListPresenter;
    CheckReturnOrderPresenter checkReturnOrderPresenter;
    /**
     * Page number of the last request, starting at 1. Load-more increments it before asking, and
     * showError steps it back when that load-more fails.
     */
    int page = 1;
    OrderManagementAdapter orderManagementAdapter;
    /**
     * Handed to the adapter at construction. Each successful response is appended here, and
     * refreshData clears it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * These defaults are overwritten in initView from the fragment arguments; status is also
     * passed to the adapter.
     */
    private String entryId = "";
    private String status = "-1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_order_management;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle. If a key is missing, Bundle.getString yields null for that field.
        Bundle bundle = getArguments();
        entryId = bundle.getString("entryId");
        status = bundle.getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderManagementAdapter = new OrderManagementAdapter(getActivity(), resultList, status, this);
        recyclerView.setAdapter(orderManagementAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // The reload runs 500 ms after the gesture, posted on the refresh layout's own
                // view.
                refreshLayout1.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                refreshLayout1.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request. For example, page 2 becomes 3, and
                        // if that request fails showError returns it to 2, so the same page is
                        // asked for again next time.
                        page++;
                        orgOrderListPresenter.orgOrderList(entryId, status, "10", page + "");
                    }
                }, 500);
            }
        });
    }

    /**
     * Clears the list and notifies the adapter before requesting, so the old rows disappear at
     * once. It then asks for page 1 with the current entryId and status, and orgOrderListSuccess
     * appends the response.
     */
    private void refreshData() {
        resultList.clear();
        orderManagementAdapter.notifyDataSetChanged();
        page = 1;
        orgOrderListPresenter.orgOrderList(entryId, status, "10", page + "");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        super.initData();
        orgOrderListPresenter = new OrgOrderListPresenter();
        orgOrderListPresenter.attachView(this);
        checkReturnOrderPresenter = new CheckReturnOrderPresenter();
        checkReturnOrderPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter only exists once initData has run; until then this guard skips the reload.
        if (orgOrderListPresenter != null) {
            refreshData();
        }
    }

    @Override
    public void orgOrderListSuccess(List<ExtendMap<String, Object>> result) {
        // Runs on the UI thread because it changes views and the list the adapter shows.
        runOnUiThread(() -> {
            // Appends rather than replaces, so each page's rows follow the earlier pages; only
            // refreshData resets the list.
            OrderManagementFragment.this.resultList.addAll(result);
            orderManagementAdapter.setNewData(OrderManagementFragment.this.resultList);

            orderManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = OrderManagementFragment.this.resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "9");
                }
            });

            // Both finish calls are made whichever gesture started the request, so one success
            // handler serves refresh and load-more alike.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // The empty-state image depends on the whole accumulated list. It shows only when
            // nothing has been loaded, not when a later page comes back empty.
            if (OrderManagementFragment.this.resultList.size() > 0) {
                ivQueSheng.setVisibility(View.GONE);
            } else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void checkReturnOrderSuccess(String msg) {
        // After a refund decision succeeds, a toast is shown and the list reloads from page one so
        // the order's new state appears.
        runOnUiThread(() -> {
            showToast("处理成功");
            refreshData();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // Only a failed load-more rolls the page back. For example, page 3 failing while in
            // the Loading state returns page to 2, while a failed refresh leaves page at 1.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void fahuo(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        forward(ToTheDeliveryActivity.class, bundle);
    }

    @Override
    public void gengaifahuo(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        forward(ToTheDeliveryActivity.class, bundle);
    }

    @Override
    public void hexiao(String serialNo, String recordId) {
        // Millisecond timestamp as a decimal string; it becomes part of the signed payload.
        String timeStamp = System.currentTimeMillis() + "";

        // A TreeMap keeps the keys in natural order, so createSign sees the fields in the same
        // order on every call.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("timeStamp", timeStamp);
        map.put("serialNo", serialNo);

        // The sign is computed over the sorted timeStamp and serialNo entries
        String sign = MD5Util.createSign("UTF-8", map);

        // The sign is added only after it has been computed, so it is not part of its own input.
        // The JSON then holds serialNo, sign and timeStamp.
        map.put("sign", sign);

        String orderJson = new Gson().toJson(map);

        Bundle bundle = new Bundle();
        // recordId travels beside the signed JSON, not inside it.
        bundle.putString("recordId", recordId);
        bundle.putString("orderJson", orderJson);
        forward(CancelAfterVerificationActivity.class, bundle);
    }

    @Override
    public void jujuetuikuan(String id) {
        // The negative button only closes the dialog; only the positive button sends the review
        // with code "3".
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        dialog.setTitle("提示");
        dialog.setMessage("是否拒绝退款");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "拒绝退款", (dialog1, which) -> {
            checkReturnOrderPresenter.checkReturnOrder(id, "3");
        });
        dialog.show();
    }

    @Override
    public void tongyituikuan(String id) {
        // Works like jujuetuikuan but sends code "2". Success arrives through
        // checkReturnOrderSuccess and failure through showError.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        dialog.setTitle("提示");
        dialog.setMessage("是否同意退款");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "同意退款", (dialog1, which) -> {
            checkReturnOrderPresenter.checkReturnOrder(id, "2");
        });
        dialog.show();
    }
}
