/*
 * Shows the user's dining-hall orders as a paged list with pull-to-refresh and load-more, and lets
 * the user cancel an order after a confirmation dialog. Pages of 20 are requested through
 * GetOrderListPresenter; each success appends the page to resultList and toggles the empty-content
 * hint. page is the shared cursor: refreshData resets it to 1 after clearing the list, load-more
 * increments it, and showError steps it back when a load-more fails. The adapter reports cancel
 * requests through cancelOrderById, and a successful cancel reloads the list from the first page.
 */
package io.dcloud.zhbf.fragment.dining_hall;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.HallMyOrderAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.cancelOrder.CancelOrderPresenter;
import io.dcloud.zhbf.mvp.cancelOrder.CancelOrderView;
import io.dcloud.zhbf.mvp.getOrderList.GetOrderListPresenter;
import io.dcloud.zhbf.mvp.getOrderList.GetOrderListView;

import java.util.ArrayList;
import java.util.List;

public class HallMyOrderFragment extends BaseFragment implements HallMyOrderAdapter.CancelOrderCallback, GetOrderListView, CancelOrderView {

    @BindView(R.id.fragment_hall_my_order_tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_hall_my_order_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_hall_my_order_tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.fragment_hall_my_order_recycler_view)
    RecyclerView recyclerView;
    HallMyOrderAdapter hallMyOrderAdapter;

    GetOrderListPresenter getOrderListPresenter;
    CancelOrderPresenter cancelOrderPresenter;

    /**
     * 1-based number of the last requested page; sent as a string together with a page size of
     * "20".
     */
    int page = 1;

    @Override
    protected void initView(View rootView) {
        tvTitle.setText("我的订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // resultList is an instance field initialized when the fragment is constructed, so it is
        // already non-null here although it is declared further down.
        hallMyOrderAdapter = new HallMyOrderAdapter(getActivity(), resultList, this);
        recyclerView.setAdapter(hallMyOrderAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The reload starts 500 ms after the pull gesture triggers it.
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is raised before the request; if the request fails, showError
                    // lowers it again so the same page is requested on the next attempt.
                    page += 1;
                    getOrderListPresenter.getOrderList(page+"", "20");
                }
            }, 500);
        });
    }

    /**
     * Clears the shown orders first, so stale items do not remain above the fresh first page when
     * it arrives.
     */
    public void refreshData() {
        resultList.clear();
        hallMyOrderAdapter.notifyDataSetChanged();
        page = 1;
        getOrderListPresenter.getOrderList(page+"", "20");
    }

    @Override
    public void initData() {
        super.initData();
        getOrderListPresenter = new GetOrderListPresenter();
        getOrderListPresenter.attachView(this);
        // The first page is loaded here, once the presenter is attached.
        getOrderListPresenter.getOrderList(page+"", "20");

        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.attachView(this);
    }

    /**
     * Accumulates every page received since the last refresh; appending is the only way it grows.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    @Override
    public void getOrderListSuccess(List<ExtendMap<String, Object>> result) {
        // A null result appends nothing but still updates the empty hint and ends any running
        // refresh or load-more.
        runOnUiThread(() -> runOnUiThread(() -> {
            if (result != null) {
                resultList.addAll(result);
                hallMyOrderAdapter.setNewData(resultList);
                hallMyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            }

            // The hint is shown only when no orders have been received at all since the last
            // refresh.
            if (resultList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // The same callback answers both refresh and load-more, so both indicators are
            // finished whichever one was running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }));
    }

    @Override
    public void cancelOrderById(String id) {
        // Cancellation happens only when the user confirms; the negative button does nothing
        // beyond closing the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("是否取消订单");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定取消", (dialog, which) -> cancelOrderPresenter.cancelOrder(id));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "不取消", (dialog, which) -> {});
        alertDialog.show();
    }

    @Override
    public void cancelOrderSuccess(String data) {
        runOnUiThread(() -> {
            showToast("成功取消订单");
            // Reloading from page 1 shows the cancelled order's new status.
            refreshData();
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_hall_my_order;
    }

    @Override
    public void showLoading(String hint) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Only a failed load-more rolls the page back; e.g. if page 3 fails, page becomes 2
            // and the next load-more asks for 3 again, while a failed refresh keeps page at 1.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
