/*
 * Opens each order detail screen directly, with the extras the order list would pass, and checks
 * what it shows and what its buttons change in the backend records. The cases are paying and
 * cancelling an unpaid order, the redemption records and signed QR code of a use-code order,
 * calling the shop and going to after-sales, and courier tracking and confirming receipt. detail()
 * is the common entry point: it builds the screen, then blocks until the order number view has
 * text, which the tests take as the sign that the order has arrived. Some orders are opened in
 * several screens or with different canReturn values, each one built fresh.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MyOrderDetailActivity;
import io.dcloud.zhbf.activity.MyOrderDetailActivity2;
import io.dcloud.zhbf.activity.MyOrderDetailActivity3;
import io.dcloud.zhbf.activity.MyOrderDetailActivity4;
import io.dcloud.zhbf.activity.MyOrderDetailActivity5;
import io.dcloud.zhbf.activity.MyOrderDetailActivity6;
import io.dcloud.zhbf.activity.ToApplyAfterSalesActivity;
import io.dcloud.zhbf.tools.MD5Util;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrdersTestBase {

    /** A detail screen as my orders opens it, once the order has arrived. */
    static <T extends Activity> T detail(Class<T> screen, String id, String canReturn, int orderNumId) throws InterruptedException {
        // The id is always put; canReturn only when one is given, so null means the screen
        // receives no canReturn extra at all.
        Intent intent = new Intent().putExtra("id", id);
        if (canReturn != null) intent.putExtra("canReturn", canReturn);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // orderNumId is passed in because each detail layout has its own order number view.
        waitFor(() -> text(activity, orderNumId).length() > 0);
        return activity;
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() throws Exception {
        MyOrderDetailActivity unpaid = detail(MyOrderDetailActivity.class, "571", null, R.id.activity_my_order_detail_tv_order_num);
        assertEquals("SN571", text(unpaid, R.id.activity_my_order_detail_tv_order_num));
        assertEquals("合计:  ￥25.00", text(unpaid, R.id.activity_my_order_detail_tv_total_price));
        // Name and phone come from the order's contact, joined with a full-width colon.
        assertEquals("张三：13800000000", text(unpaid, R.id.activity_my_order_detail_tv_name_phone));

        click(unpaid, R.id.activity_my_order_detail_tv_to_play);
        // Paying writes to the "jim" log; waiting for any line there keeps the payment record
        // check after the pay request.
        waitFor(() -> !ShadowLog.getLogsForTag("jim").isEmpty());
        assertEquals("25.00", stored("payment", "serialNo", "SN571").get("totalAmount"));

        click(unpaid, R.id.activity_my_order_detail_tv_cancel);
        // Cancelling finishes the screen, so isFinishing is the signal that the cancel request has
        // been answered.
        waitFor(unpaid::isFinishing);
        assertEquals("已取消订单", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", stored("entryRecord", "serialNo", "SN571").get("statusDesc"));
    }

    @Test
    public void aUseCodeOrderShowsItsRedemptionsAndASignedQrCode() throws Exception {
        MyOrderDetailActivity2 codes = detail(MyOrderDetailActivity2.class, "733", null, R.id.activity_my_order_detail2_tv_order_num);
        // 1/3 is one of three redemptions used, which matches the single record in the list below.
        assertEquals("核销次数：1/3", text(codes, R.id.activity_my_order_detail2_tv_remaining_num));
        assertEquals("已核销记录：1", text(codes, R.id.activity_my_order_detail2_tv_record_num));
        ListView records = codes.findViewById(R.id.activity_my_order_detail2_lv_record);
        assertEquals(1, records.getAdapter().getCount());

        // The QR image is read back from the ImageView's BitmapDrawable and decoded with ZXing, so
        // the test checks what the code says rather than how it looks.
        Bitmap qr = ((BitmapDrawable) ((ImageView) codes.findViewById(R.id.activity_my_order_detail2_iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills one ARGB int per pixel, row after row, which is the layout
        // RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the bitmap holds only the code, with nothing around
        // it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text is JSON carrying serialNo, timeStamp and sign.
        JSONObject code = JSON.parseObject(text);
        assertEquals("SN733", code.getString("serialNo"));
        // The sign is rebuilt from serialNo and the code's own timeStamp. The TreeMap keeps the
        // keys sorted, so they go into createSign in a fixed order.
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("serialNo", "SN733");
        signed.put("timeStamp", code.getString("timeStamp"));
        assertEquals(MD5Util.createSign("UTF-8", signed), code.getString("sign"));

        // The same order 733, opened in the records screen, lists the same single redemption.
        MyOrderDetailActivity3 used = detail(MyOrderDetailActivity3.class, "733", null, R.id.activity_my_order_detail3_tv_order_num);
        assertEquals(1, ((ListView) used.findViewById(R.id.activity_my_order_detail3_lv_record)).getAdapter().getCount());
    }

    @Test
    public void aDeliveredOrderCallsServiceAndLeadsToAfterSalesWhenItMayReturn() throws Exception {
        // The record is changed before the screen loads it, so the number dialled below comes from
        // the order's contact mobile.
        stored("entryRecord", "serialNo", "SN735").put("contactMobile", "02800000001");
        MyOrderDetailActivity4 done = detail(MyOrderDetailActivity4.class, "735", "1", R.id.activity_my_order_detail4_tv_order_num);
        assertEquals("已完成", text(done, R.id.activity_my_order_detail4_tv_state));
        assertEquals("商家自送", text(done, R.id.activity_my_order_detail4_tv_send_type));
        // canReturn "1" shows the bottom bar with the after-sales button; order 732 below, opened
        // with "0", hides it.
        assertEquals(View.VISIBLE, done.findViewById(R.id.activity_my_order_detail4_ll_bottom).getVisibility());
        click(done, R.id.activity_my_order_detail4_tv_call);
        // The call goes through a confirmation dialog before the dial intent is started.
        confirm();
        Intent dial = shadowOf(done).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000001", dial.getDataString());
        click(done, R.id.activity_my_order_detail4_tv_to_after_sales);
        assertEquals("735", opened(done, ToApplyAfterSalesActivity.class).getIntent().getStringExtra("id"));

        MyOrderDetailActivity4 pickedUp = detail(MyOrderDetailActivity4.class, "732", "0", R.id.activity_my_order_detail4_tv_order_num);
        assertEquals("用户自取", text(pickedUp, R.id.activity_my_order_detail4_tv_send_type));
        assertEquals(View.GONE, pickedUp.findViewById(R.id.activity_my_order_detail4_ll_bottom).getVisibility());
    }

    @Test
    public void aCourierOrderShowsItsTrackingAndAShippedOneIsConfirmedReceived() throws Exception {
        MyOrderDetailActivity5 courier = detail(MyOrderDetailActivity5.class, "734", "1", R.id.activity_my_order_detail5_tv_order_num);
        RecyclerView tracking = courier.findViewById(R.id.activity_my_order_detail5_rv_logistics);
        // Tracking arrives after the order itself, so it needs a wait of its own; order 734 has
        // two tracking entries.
        waitFor(() -> tracking.getAdapter().getItemCount() == 2);
        // Each tracking row shows the event text, a line break, then its time.
        assertEquals("快件已揽收\n2025-12-15 18:00", rowText(tracking, 0, R.id.adapter_logistics_item_iv_text));
        assertEquals("顺丰快递", text(courier, R.id.activity_my_order_detail5_tv_courier_type));
        assertEquals("SF1000734", text(courier, R.id.activity_my_order_detail5_tv_courier_number));
        assertEquals(View.VISIBLE, courier.findViewById(R.id.activity_my_order_detail5_ll_can_return).getVisibility());
        // Same order with canReturn "0": the return section is hidden.
        MyOrderDetailActivity5 noReturn = detail(MyOrderDetailActivity5.class, "734", "0", R.id.activity_my_order_detail5_tv_order_num);
        assertEquals(View.GONE, noReturn.findViewById(R.id.activity_my_order_detail5_ll_can_return).getVisibility());

        MyOrderDetailActivity6 paid = detail(MyOrderDetailActivity6.class, "731", null, R.id.activity_my_order_detail6_tv_order_num);
        assertEquals("待发货", text(paid, R.id.activity_my_order_detail6_tv_state));
        // Order 731 is paid but not yet shipped, so the confirm-receipt button is hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.activity_my_order_detail6_tv_confirm).getVisibility());

        MyOrderDetailActivity6 shipped = detail(MyOrderDetailActivity6.class, "734", null, R.id.activity_my_order_detail6_tv_order_num);
        RecyclerView shippedTracking = shipped.findViewById(R.id.activity_my_order_detail6_rv_logistics);
        waitFor(() -> shippedTracking.getAdapter().getItemCount() == 2);
        click(shipped, R.id.activity_my_order_detail6_tv_confirm);
        // Confirming finishes the screen, and the record's status becomes "4".
        waitFor(shipped::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("4", stored("entryRecord", "serialNo", "SN734").get("status"));
    }
}
