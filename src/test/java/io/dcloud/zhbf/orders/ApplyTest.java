/*
 * Tests ApplyActivity, the form that signs up for or orders an activity. It covers product choice,
 * delivery, address, contact, photo, the price shown, and what is stored on submit. pay() taps the
 * bottom bar's second child for priced forms, while free sign-ups use the commit button. mine()
 * opens MyOrderActivity on its all tab and returns that tab's list once it has rows. The tests use
 * it to show that orders and sign-ups land in separate lists. Results are read from the
 * entryRecord and payment records and from the "jim" log tag left when WeChat payment is
 * requested.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ApplyActivity;
import io.dcloud.zhbf.activity.MyOrderActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends OrdersTestBase {

    private static void pay(ApplyActivity apply) throws InterruptedException {
        // The priced bottom bar's second child is the pay action.
        tap(((android.view.ViewGroup) apply.findViewById(R.id.ll_bottom_play)).getChildAt(1));
    }

    /** The all tab of my orders (orderType 2) or my sign-ups (1), as the my tab opens them, once loaded. */
    private static RecyclerView mine(String orderType) throws InterruptedException {
        // orderType "2" opens my orders and "1" my sign-ups. Waiting for at least one row keeps
        // row lookups from running on an empty list.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderType", orderType)).setup().get();
        RecyclerView all = page(orders.findViewById(R.id.activity_my_order_vp), 0, R.id.fragment_my_order_rvList);
        waitFor(() -> count(all) > 0);
        return all;
    }

    @Test
    public void signsUpWithGoodsDeliveryAddressAndPhotoAndAsksWeChatToPay() throws Exception {
        ApplyActivity apply = apply("551", "订单确认");
        assertEquals("订单确认", text(apply, R.id.tv_title));
        assertEquals("*下单后三日内发货", text(apply, R.id.tv_describe));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_bottom_play).getVisibility());
        assertEquals("¥20.00", text(apply, R.id.tv_no_payment_price));

        // goods: a sold-out choice is refused, another is taken; two of them
        RecyclerView goods = item(apply, 7).findViewById(R.id.view_apply_item7_rvList);
        // Row 1 is sold out and refused with a toast, so row 2's choice (detail 5513) is taken
        // instead.
        rowView(goods, 1, 0).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        rowView(goods, 2, 0).performClick();
        tap(item(apply, 3).findViewById(R.id.view_apply_item5_iv_add));
        // Choosing row 2 and adding a second one raises the total from ¥20.00 to ¥50.00.
        assertEquals("¥50.00", text(apply, R.id.tv_no_payment_price));

        chooseDelivery(apply, R.id.activity_apply_sel_the_goods_tv_type1);
        assertEquals("快递配送", ((android.widget.TextView) item(apply, 0).findViewById(R.id.view_apply_item8_tv_name_tel)).getText().toString());
        // Express delivery adds ¥5.00 of freight, taking ¥50.00 to ¥55.00.
        assertEquals("¥55.00", text(apply, R.id.tv_no_payment_price));
        chooseAddress(apply, item(apply, 2), 0);
        // Row 0 of the address picker is 李四, address 582, which later becomes the order's
        // addressId.
        assertEquals("李四  13900000000", ((android.widget.TextView) item(apply, 2).findViewById(R.id.view_apply_item6_tv_name_tel)).getText().toString());
        ((EditText) item(apply, 1).findViewById(R.id.view_apply_item3_et_content)).setText("王五");
        // once uploaded, the photo item loads the uploaded picture in place of the add icon
        ImageView photo = item(apply, 6).findViewById(R.id.view_apply_item9_iv_image);
        addPhoto(apply, photo, () -> photo.getDrawable() == null);

        pay(apply);
        // The order is written after the photo upload and submit, so the test waits for the
        // entryRecord for the chosen detail.
        waitFor(() -> stored("entryRecord", "entryDetailId", "5513") != null);
        Map<String, Object> order = stored("entryRecord", "entryDetailId", "5513");
        assertEquals("551", String.valueOf(order.get("entryId")));
        assertEquals("582", order.get("addressId"));
        assertEquals("55.00", order.get("totalAmount"));
        assertEquals("1", order.get("deliverType"));
        assertEquals("王五", order.get("contactName"));
        assertEquals("2", String.valueOf(order.get("num")));
        // infoObject holds the form's answers keyed by field label. The photo answer is the
        // uploaded path.
        Map<?, ?> info = (Map<?, ?>) order.get("infoObject");
        assertEquals("简装", info.get("包装"));
        assertTrue(String.valueOf(info.get("祝福照片")).startsWith("upload/"));

        // the pay info of the new order is fetched and WeChat is asked; with no WeChat it stays unpaid
        waitFor(() -> !ShadowLog.getLogsForTag("jim").isEmpty());
        // Its first message shows that a WeChat request was built from the fetched pay info.
        // Without WeChat the order keeps status "0", and the form stays open.
        assertEquals("check args true", ShadowLog.getLogsForTag("jim").get(0).msg);
        Map<String, Object> payment = stored("payment", "serialNo", order.get("serialNo"));
        assertEquals("55.00", payment.get("totalAmount"));
        assertEquals("0", order.get("status"));
        assertFalse(apply.isFinishing());

        // an order, not a sign-up: my orders show it with the activity's title, the choice, the count and its state
        String no = "订单" + order.get("serialNo");
        RecyclerView orders = mine("2");
        int row = row(orders, R.id.adapter_my_order_item_tv_order_no, no);
        assertEquals("鲜花团购", rowText(orders, row, R.id.adapter_my_order_item_tv_name));
        assertEquals("康乃馨", rowText(orders, row, R.id.adapter_my_order_item_tv_type));
        assertEquals("x2", rowText(orders, row, R.id.adapter_my_order_item_tv_num));
        assertEquals("待付款", rowText(orders, row, R.id.adapter_my_order_item_tv_status));
        // row() gives −1 when no row carries the number; the order appears under my orders but not
        // under sign-ups.
        assertEquals(-1, row(mine("1"), R.id.adapter_my_order_item_tv_order_no, no));
    }

    @Test
    public void aFreeSignUpNeedsNoPaymentAndSignUpsOfEachKindShowAmongMySignUps() throws Exception {
        ApplyActivity apply = apply("521", "活动报名");
        ((EditText) item(apply, 0).findViewById(R.id.view_apply_item3_et_content)).setText("张三");
        tap(apply.findViewById(R.id.view_apply_bottom_btn_tv_commit));
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apply.isFinishing());
        Map<String, Object> signUp = stored("entryRecord", "entryDetailId", "5211");
        // A free sign-up finishes at once with a success toast and has no payment record.
        assertNull(stored("payment", "serialNo", signUp.get("serialNo")));

        RecyclerView signUps = mine("1");
        int row = row(signUps, R.id.adapter_my_order_item_tv_order_no, "订单" + signUp.get("serialNo"));
        assertEquals("亲子活动报名", rowText(signUps, row, R.id.adapter_my_order_item_tv_name));
        assertEquals("成人票", rowText(signUps, row, R.id.adapter_my_order_item_tv_type));
        assertEquals("x1", rowText(signUps, row, R.id.adapter_my_order_item_tv_num));
        // Even with nothing to pay, the free sign-up is listed as paid.
        assertEquals("已支付", rowText(signUps, row, R.id.adapter_my_order_item_tv_status));

        // a priced 我要参加 entry (type 4) ends in its own button too: its order is a sign-up, awaiting payment
        Map<String, Object> detail = new HashMap<>();
        detail.put("detailName", "参加者");
        detail.put("id", "5241");
        detail.put("price", 15);
        // The copy is a new HashMap, so changing its id, type and details leaves record 521 as it
        // was.
        Map<String, Object> join = new HashMap<>(stored("entryInfo", "id", "521"));
        join.put("id", 524);
        join.put("type", "4");
        join.put("detailList", Collections.singletonList(detail));
        // The insert holds the server's monitor, so it does not interleave with other code
        // synchronized on server.
        synchronized (server) {
            server.records("entryInfo").add(join);
        }
        ApplyActivity joining = apply("524", "我要参加");
        ((EditText) item(joining, 0).findViewById(R.id.view_apply_item3_et_content)).setText("张三");
        tap(joining.findViewById(R.id.view_apply_bottom_btn_tv_commit));
        waitFor(() -> stored("entryRecord", "entryDetailId", "5241") != null);
        Map<String, Object> order = stored("entryRecord", "entryDetailId", "5241");
        // The type-4 entry is stored as entryType "4". Although it is priced, it is listed among
        // sign-ups, awaiting payment.
        assertEquals("4", order.get("entryType"));
        RecyclerView mySignUps = mine("1");
        row = row(mySignUps, R.id.adapter_my_order_item_tv_order_no, "订单" + order.get("serialNo"));
        assertEquals("参加者", rowText(mySignUps, row, R.id.adapter_my_order_item_tv_type));
        assertEquals("待付款", rowText(mySignUps, row, R.id.adapter_my_order_item_tv_status));
    }

    @Test
    public void theFormRefusesAMissingDeliveryAddressRequiredFieldOrPhoto() throws Exception {
        ApplyActivity apply = apply("551", "订单确认");
        // Checks run in a fixed order: delivery method, address, contact, then photo. Each pay()
        // reaches only the first check still unmet.
        pay(apply);
        assertEquals("请选择收货方式", ShadowToast.getTextOfLatestToast());
        chooseDelivery(apply, R.id.activity_apply_sel_the_goods_tv_type1);
        pay(apply);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        chooseAddress(apply, item(apply, 2), 0);
        pay(apply);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) item(apply, 1).findViewById(R.id.view_apply_item3_et_content)).setText("王五");
        pay(apply);
        assertEquals("请选择祝福照片图片", ShadowToast.getTextOfLatestToast());
        // After the refused attempts settle, no order exists for the default choice 5511.
        settle();
        assertNull(stored("entryRecord", "entryDetailId", "5511"));

        // picking it up oneself needs no address: the address item goes and the freight with it
        chooseDelivery(apply, R.id.activity_apply_sel_the_goods_tv_type2);
        assertEquals(View.GONE, item(apply, 2).getVisibility());
        assertEquals("八方社区服务中心", ((android.widget.TextView) item(apply, 0).findViewById(R.id.view_apply_item8_tv_sel_address)).getText().toString());
        assertEquals("¥20.00", text(apply, R.id.tv_no_payment_price));
    }
}
