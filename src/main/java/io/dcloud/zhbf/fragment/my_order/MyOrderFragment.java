/*
 * Lists the user's orders of one type and status, 20 per page, and lets each row be paid,
 * cancelled, deleted or opened in a detail screen. initData creates four presenters, and each one
 * answers through one of the view interfaces this class implements. initData sends no request; the
 * list is loaded by refreshData, which onResume calls. The adapter's button callback starts the
 * pay, cancel and delete requests, and a successful cancel or delete reloads from page 1. page
 * counts the pages received, and loadingMore marks a pending load-more, so page only moves on when
 * that page arrives. Payment fields from the server are sent to the WeChat Open SDK as a pay
 * request.
 */
package io.dcloud.zhbf.fragment.my_order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MyOrderDetailActivity;
import io.dcloud.zhbf.activity.MyOrderDetailActivity2;
import io.dcloud.zhbf.activity.MyOrderDetailActivity3;
import io.dcloud.zhbf.activity.MyOrderDetailActivity4;
import io.dcloud.zhbf.activity.MyOrderDetailActivity5;
import io.dcloud.zhbf.activity.MyOrderDetailActivity6;
import io.dcloud.zhbf.activity.MyOrderDetailActivity7;
import io.dcloud.zhbf.adapter.MyOrderAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.cancelEntry.CancelEntryPresenter;
import io.dcloud.zhbf.mvp.cancelEntry.CancelEntryView;
import io.dcloud.zhbf.mvp.deleteEntry.DeleteEntryPresenter;
import io.dcloud.zhbf.mvp.deleteEntry.DeleteEntryView;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.zhbf.mvp.queryEntryRecord2.QueryEntryRecordPresenter2;
import io.dcloud.zhbf.mvp.queryEntryRecord2.QueryEntryRecordView2;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements QueryEntryRecordView2, GetEntryPayInfoView, CancelEntryView, DeleteEntryView {

    @BindView(R.id.fragment_my_order_rvList)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_my_order_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_my_order_ivQueSheng)
    ImageView ivQueSheng;

    QueryEntryRecordPresenter2 queryEntryRecordPresenter;
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;
    CancelEntryPresenter cancelEntryPresenter;
    DeleteEntryPresenter deleteEntryPresenter;

    /**
     * The number of pages already in resultList, starting at 1. It only rises in
     * queryEntryRecordSuccess while loadingMore is set.
     */
    int page = 1;
    /**
     * Set when a load-more request is sent and cleared by its result or by refreshData, so the
     * reply to a reload does not move page.
     */
    boolean loadingMore;
    MyOrderAdapter myOrderAdapter;
    /**
     * Shared with the adapter, which is built around this list in initView.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Both defaults are replaced from the arguments in initView and then sent unchanged with every
     * record query.
     */
    private String orderType = "-1";
    private String orderStatus = "";

    /**
     * Created in initView and used in getEntryPayInfoSuccess to send the pay request.
     */
    private IWXAPI api;

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // page needs no rollback here, because load-more only raises it after a page arrives.
        runOnUiThread(() -> {
            showToast(msg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // An arguments Bundle is required. A missing key gives null, which is then passed on to
        // the query.
        orderType = bundle.getString("orderType");
        orderStatus = bundle.getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The orderBtnCallback field initializer has already run by this point, so the adapter
        // gets a non-null callback.
        myOrderAdapter = new MyOrderAdapter(getActivity(), resultList, orderBtnCallback);
        recyclerView.setAdapter(myOrderAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the list is rebuilt from page 1 through refreshData.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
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
                        // The next page is requested and the counter moves on only when it
                        // arrives, so the first load-more asks for page 2.
                        loadingMore = true;
                        queryEntryRecordPresenter.queryEntryRecord(orderType, orderStatus, (page + 1) + "", "20");
                    }
                }, 500);
            }
        });

        // Creates the WeChat API handle with the app id string shown here.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        // Registration is put off for two seconds on a Handler bound to the current thread's
        // looper. getEntryPayInfoSuccess registers again before each payment, so paying does not
        // depend on this delayed call having run.
        new Handler().postDelayed(() -> api.registerApp("YOUR_WX_APP_ID"), 2000);
    }

    @Override
    public void initData() {
        super.initData();
        queryEntryRecordPresenter = new QueryEntryRecordPresenter2();
        // Each presenter reports back to this fragment through the interface method that matches
        // it.
        queryEntryRecordPresenter.attachView(this);

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);

        cancelEntryPresenter = new CancelEntryPresenter();
        cancelEntryPresenter.attachView(this);

        deleteEntryPresenter = new DeleteEntryPresenter();
        deleteEntryPresenter.attachView(this);

    }

    @Override
    public void queryEntryRecordSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Only a reply to a load-more moves page on. For example, with page 1, load-more asks
            // for page 2, and when it arrives page becomes 2. A reply to refreshData leaves page
            // at 1.
            if (loadingMore) {
                page++;
                loadingMore = false;
            }
            // Rows are appended even when the page is empty, and an empty load-more page still
            // moves page on.
            resultList.addAll(list);
            myOrderAdapter.setNewData(resultList);

            // The listener is attached again after every reply. It reads resultList, so a position
            // anywhere in the combined list finds its row.
            myOrderAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                    ExtendMap<String, Object> map = resultList.get(position);
                    String status = map.getString("status");
                    // pick the detail screen by order status, entry type, return status and delivery type
                    switch (status) {
                        case "0":
                            Bundle bundle = new Bundle();
                            String id = map.getString("id");
                            bundle.putString("id", id);
                            forward(MyOrderDetailActivity.class, bundle);
                            break;

                        case "1":
                            String entryType1 = map.getString("entryType");
                            switch (entryType1) {
                                // For status "1", only entryType "2" and "5" open a screen.
                                case "2":
                                    String deliverType1 = map.getString("deliverType");
                                    // deliverType values with no case here, such as "0", open
                                    // nothing.
                                    switch (deliverType1) {
                                        case "1":
                                            Bundle bundle1Detail6 = new Bundle();
                                            bundle1Detail6.putString("id", map.getString("id"));
                                            forward(MyOrderDetailActivity6.class, bundle1Detail6);
                                            break;

                                        case "2":
                                        case "3":
                                            Bundle bundle1Detail4 = new Bundle();
                                            bundle1Detail4.putString("id", map.getString("id"));
                                            // For status "1", canReturn is fixed at "0" instead of
                                            // being read from the row.
                                            bundle1Detail4.putString("canReturn", "0");
                                            forward(MyOrderDetailActivity4.class, bundle1Detail4);
                                            break;
                                    }
                                    break;

                                case "5":
                                    Bundle bundle1Detail2 = new Bundle();
                                    bundle1Detail2.putString("id", map.getString("id"));
                                    forward(MyOrderDetailActivity2.class, bundle1Detail2);
                                    break;
                            }

                            break;

                        // Status "3" always opens MyOrderDetailActivity6 with just the id.
                        case "3":
                            Bundle bundle3 = new Bundle();
                            String id3 = map.getString("id");
                            bundle3.putString("id", id3);
                            forward(MyOrderDetailActivity6.class, bundle3);

                            break;

                        case "4":

                            // Read once and passed unchanged to detail screens 4 and 5 in the
                            // branches below.
                            String canReturn = map.getString("canReturn");
                            String returnStatus = map.getString("returnStatus");
                            switch (returnStatus) {
                                case "0":
                                    String entryType = map.getString("entryType");
                                    switch (entryType) {
                                        case "2":
                                            String deliverType4 = map.getString("deliverType");
                                            switch (deliverType4) {
                                                case "0":
                                                case "1":
                                                    Bundle bundle4Detail5 = new Bundle();
                                                    bundle4Detail5.putString("id", map.getString("id"));
                                                    bundle4Detail5.putString("canReturn", canReturn);
                                                    forward(MyOrderDetailActivity5.class, bundle4Detail5);
                                                    break;

                                                case "2":
                                                case "3":
                                                    Bundle bundle4Detail4 = new Bundle();
                                                    bundle4Detail4.putString("id", map.getString("id"));
                                                    bundle4Detail4.putString("canReturn", canReturn);
                                                    forward(MyOrderDetailActivity4.class, bundle4Detail4);
                                                    break;
                                            }
                                            break;

                                        case "5":
                                            Bundle bundle4Detail3 = new Bundle();
                                            bundle4Detail3.putString("id", map.getString("id"));
                                            forward(MyOrderDetailActivity3.class, bundle4Detail3);
                                            break;
                                    }
                                    break;

                                // returnStatus "1" opens MyOrderDetailActivity7 with just the id.
                                // canReturn is not passed.
                                case "1":
                                    Bundle bundle1 = new Bundle();
                                    String id1 = map.getString("id");
                                    bundle1.putString("id", id1);
                                    forward(MyOrderDetailActivity7.class, bundle1);

                                    break;

                                case "2":
                                case "3":
                                    Bundle bundle2 = new Bundle();
                                    String id2 = map.getString("id");
                                    bundle2.putString("id", id2);
                                    bundle2.putString("canReturn", canReturn);
                                    forward(MyOrderDetailActivity5.class, bundle2);

                                    break;
                            }

                            break;

                    }
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            // The empty-state image shows only when the whole list is empty, not when the last
            // page was empty.
            if (resultList.size() > 0) {
                ivQueSheng.setVisibility(View.GONE);
            } else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The adapter calls these from its row buttons. Each one starts a request whose reply arrives
     * in the matching success method or in showError.
     */
    private MyOrderAdapter.OrderBtnCallback orderBtnCallback = new MyOrderAdapter.OrderBtnCallback() {
        @Override
        public void orderToPay(String orderId, String infoId) {
            // The third argument is always "1".
            getEntryPayInfoPresenter.getEntryPayInfo(orderId, infoId, "1");
        }

        @Override
        public void orderCancel(String id) {
            cancelEntryPresenter.cancelEntry(id);
        }

        @Override
        public void orderDel(String id) {
            deleteEntryPresenter.deleteEntry(id);
        }
    };

    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> map) {
        runOnUiThread(() -> {

            // Copies the server's payment fields into a WeChat PayReq. The map is read with
            // lowercase keys, while PayReq uses camel-case fields.
            PayReq req = new PayReq();
            req.appId = map.getString("appid");
            req.partnerId = map.getString("partnerid");
            req.prepayId = map.getString("prepayid");
            req.nonceStr = map.getString("noncestr");
            req.timeStamp = map.getString("timestamp");
            req.packageValue = map.getString("package");
            req.sign = map.getString("sign");

            // The app is registered again just before sending, and the result is only printed.
            boolean isRegistWx = api.registerApp("YOUR_WX_APP_ID");
            System.out.println("注册结果：" + isRegistWx);

            // checkArgs is only logged; sendReq is called whatever it returns. sendReq reports
            // whether the request was handed to WeChat, not whether the payment succeeded.
            Log.d("dev", "check args " + req.checkArgs());
            boolean bSendReq = api.sendReq(req);
            System.out.println(bSendReq);
        });
    }


    @Override
    public void cancelEntrySuccess(String msg) {
        runOnUiThread(() -> {
            // A reload from page 1 shows the cancelled order in its new state.
            showToast("已取消订单");
            refreshData();

        });
    }

    @Override
    public void deleteEntrySuccess(String msg) {
        runOnUiThread(() -> {
            // A reload from page 1 removes the deleted order from the list.
            showToast("已删除订单");
            refreshData();

        });
    }

    /**
     * Starts over from page 1. Clearing the list and notifying the adapter removes the old rows
     * before the reply arrives, and clearing loadingMore stops that reply from moving page.
     */
    public void refreshData() {
        resultList.clear();
        myOrderAdapter.notifyDataSetChanged();
        loadingMore = false;
        page = 1;
        queryEntryRecordPresenter.queryEntryRecord(orderType, orderStatus, page + "", "20");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_order;
    }

    /**
     * The list is reloaded each time the fragment resumes, for example after returning from a
     * detail screen or from WeChat after a payment.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
