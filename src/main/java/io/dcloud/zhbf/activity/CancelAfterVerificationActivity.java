/*
 * Shows one redeemable order with its earlier redemption records and lets staff confirm a new
 * redemption. initView reads recordId and an orderJson extra, taking timeStamp, serialNo and sign
 * from the JSON. initData then fetches the order either with that signed triple, when recordId is
 * empty, or by recordId, and both success callbacks feed uiUpdate on the UI thread. cavCommit asks
 * for confirmation and sends serialNo to AddOrderUsedPresenter. A successful redemption or any
 * reported error shows a toast and closes the screen, and the presenters must be attached in
 * initData before any callback or cavCommit runs.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.OrderUsedRecordAdapter;
import io.dcloud.zhbf.mvp.addOrderUsed.AddOrderUsedPresenter;
import io.dcloud.zhbf.mvp.addOrderUsed.AddOrderUsedView;
import io.dcloud.zhbf.mvp.orderDetail.OrderDetailPresenter;
import io.dcloud.zhbf.mvp.orderDetail.OrderDetailView;
import io.dcloud.zhbf.mvp.orderInfo.OrderInfoPresenter;
import io.dcloud.zhbf.mvp.orderInfo.OrderInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 核销详情
 */
public class CancelAfterVerificationActivity extends BaseActivity  implements OrderDetailView, AddOrderUsedView, OrderInfoView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvOrderNum;
    TextView tvActivityName;
    TextView tvDatetime;
    ImageView ivThumb;
    TextView tvContent;
    TextView tvTotalPrice;
    TextView tvTotalNum;
    TextView tvCavNumber;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Page counter: the refresh handler resets it to 1 and the load-more handler increments it,
     * but initView switches both gestures off.
     */
    int page = 1;
    /**
     * Backs the adapter: uiUpdate appends the parsed usedRecord entries here and the item click
     * reads it by position, so list indexes must match adapter positions.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    OrderUsedRecordAdapter orderUsedRecordAdapter;

    OrderDetailPresenter orderDetailPresenter;

    OrderInfoPresenter orderInfoPresenter;

    AddOrderUsedPresenter addOrderUsedPresenter;

    /**
     * A non-empty recordId selects the orderInfo lookup; the three fields below come from
     * orderJson, and serialNo is also the key sent when redeeming.
     */
    private String recordId = "";
    private String timeStamp = "";
    private String serialNo = "";
    private String sign = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_after_verification;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        recordId = bundle.getString("recordId");
        String orderJson = bundle.getString("orderJson");
        // If parsing fails, the user sees a toast and finish() is requested; timeStamp, serialNo
        // and sign keep their "" defaults.
        try {
            ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(orderJson);
            timeStamp = extendMap.getString("timeStamp");
            serialNo = extendMap.getString("serialNo");
            sign = extendMap.getString("sign");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("订单解析异常");
            finish();
        }

        setToolbar(toolbar, tvTitle, "核销订单详情");
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderUsedRecordAdapter = new OrderUsedRecordAdapter(CancelAfterVerificationActivity.this, resultList);
        recyclerView.setAdapter(orderUsedRecordAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 500 ms delay the list is emptied, the adapter is told, and paging
                // restarts at 1.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        orderUsedRecordAdapter.notifyDataSetChanged();
                        page = 1;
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
                        page++;
                    }
                }, 500);
            }
        });
        // With refresh and load more both disabled, the handlers above never fire from a user
        // pull, so the list is filled only by uiUpdate.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // TextUtils.isEmpty treats null and "" alike, so a missing recordId extra also takes the
        // signed orderDetail path.
        if (TextUtils.isEmpty(recordId)) {
            orderDetailPresenter = new OrderDetailPresenter();
            orderDetailPresenter.attachView(this);
            orderDetailPresenter.orderDetail(timeStamp, serialNo, sign);
        } else {
            orderInfoPresenter = new OrderInfoPresenter();
            orderInfoPresenter.attachView(this);
            orderInfoPresenter.orderInfo(recordId);
        }

        // Attached on both paths so that cavCommit always has a presenter to call.
        addOrderUsedPresenter = new AddOrderUsedPresenter();
        addOrderUsedPresenter.attachView(this);
    }

    /**
     * Reached through the click listener set up by the binding class; the negative button only
     * dismisses the dialog.
     */
    public void cavCommit(View view) {
        AlertDialog dialog = new AlertDialog.Builder(CancelAfterVerificationActivity.this).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否确认核销");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {  //设置dialog的negativeButton属性
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认核销", (dialog2, which) -> {  //设置dialog的positiveButton属性
            // The request body carries only serialNo, e.g. {serialNo: <value from orderJson>}.
            HashMap<String, Object> map = new HashMap<>();
            map.put("serialNo", serialNo);
            addOrderUsedPresenter.addOrderUsed(map);
        });
        dialog.show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orderDetailSuccess(ExtendMap<String, Object> extendMap) {
        // The update is posted with runOnUiThread so the views are touched on the main thread
        // whichever thread delivers the result.
        runOnUiThread(() -> {
            uiUpdate(extendMap);
        });

    }

    @Override
    public void orderInfoSuccess(ExtendMap<String, Object> extendMap) {
        runOnUiThread(() -> {
            uiUpdate(extendMap);
        });
    }

    /**
     * Maps the response keys onto the header views, loads the cover, formats the time, shows the
     * used/allowed count and appends the redemption records.
     */
    private void uiUpdate(ExtendMap<String, Object> extendMap) {
        tvOrderNum.setText("订单号：" + extendMap.getString("serialNo"));
        tvActivityName.setText("活    动：" + extendMap.getString("title"));
        tvContent.setText(extendMap.getString("detailName"));
        tvTotalPrice.setText("合计:  ￥"+extendMap.getString("totalAmount"));
        tvTotalNum.setVisibility(View.GONE);

        // Rounds the cover image corners with a 10 px radius.
        RoundedCorners roundedCorners = new RoundedCorners(10);

        RequestBuilder<Drawable> builder = Glide.with(this).
                load("https://static.cdn.example/" + extendMap.getString("coverImg"));

        // default_icon stands in while loading, for a null model and on failure; dontAnimate skips
        // the crossfade.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .fallback(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .dontAnimate();

        builder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        // createTime is epoch milliseconds held as a string, e.g. "86400000" becomes 1970-01-02
        // 00:00:00 in a UTC time zone. Long.parseLong throws NumberFormatException on null or
        // non-numeric input.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(new Date(Long.parseLong(extendMap.getString("createTime"))));
        tvDatetime.setText(strDate);
        // Shows times used over times allowed, e.g. usedTimes "1" and useTimes "3" give 核销次数：1/3.
        tvCavNumber.setText("核销次数：" + extendMap.getString("usedTimes") + "/" + extendMap.getString("useTimes"));
        // usedRecord arrives as a JSON string of its own and is parsed into a list of maps.
        List<ExtendMap<String, Object>> usedRecord = ResponseParse.parseMapListData(extendMap.getString("usedRecord"));

        // The records are appended to resultList, and that same list is then handed to the
        // adapter.
        resultList.addAll(usedRecord);
        orderUsedRecordAdapter.setNewData(resultList);
        orderUsedRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = resultList.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "9");
            }
        });
        // Ends any pull indicator that may still be showing.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        // Every presenter error closes the screen after its message is shown.
        runOnUiThread(() -> {
            showToast(msg);
            finish();
        });

    }

    @Override
    public void addOrderUsedSuccess(String msg) {
        // The server's msg is not shown; a fixed success text is shown instead and the screen
        // closes.
        runOnUiThread(() -> {
            showToast("核销成功");
            finish();
        });
    }
}
