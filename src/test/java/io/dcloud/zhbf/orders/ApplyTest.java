package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ApplyActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends OrdersTestBase {

    private static void pay(ApplyActivity apply) throws InterruptedException {
        tap(((android.view.ViewGroup) apply.findViewById(R.id.ll_bottom_play)).getChildAt(1));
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
        rowView(goods, 1, 0).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        rowView(goods, 2, 0).performClick();
        tap(item(apply, 3).findViewById(R.id.view_apply_item5_iv_add));
        assertEquals("¥50.00", text(apply, R.id.tv_no_payment_price));

        chooseDelivery(apply, R.id.activity_apply_sel_the_goods_tv_type1);
        assertEquals("快递配送", ((android.widget.TextView) item(apply, 0).findViewById(R.id.view_apply_item8_tv_name_tel)).getText().toString());
        assertEquals("¥55.00", text(apply, R.id.tv_no_payment_price));
        chooseAddress(apply, item(apply, 2), 0);
        assertEquals("李四  13900000000", ((android.widget.TextView) item(apply, 2).findViewById(R.id.view_apply_item6_tv_name_tel)).getText().toString());
        ((EditText) item(apply, 1).findViewById(R.id.view_apply_item3_et_content)).setText("王五");
        // once uploaded, the photo item loads the uploaded picture in place of the add icon
        ImageView photo = item(apply, 6).findViewById(R.id.view_apply_item9_iv_image);
        addPhoto(apply, photo, () -> photo.getDrawable() == null);

        pay(apply);
        waitFor(() -> stored("entryRecord", "entryDetailId", "5513") != null);
        Map<String, Object> order = stored("entryRecord", "entryDetailId", "5513");
        assertEquals("551", String.valueOf(order.get("entryId")));
        assertEquals("582", order.get("addressId"));
        assertEquals("55.00", order.get("totalAmount"));
        assertEquals("1", order.get("deliverType"));
        assertEquals("王五", order.get("contactName"));
        assertEquals("2", String.valueOf(order.get("num")));
        Map<?, ?> info = (Map<?, ?>) order.get("infoObject");
        assertEquals("简装", info.get("包装"));
        assertTrue(String.valueOf(info.get("祝福照片")).startsWith("upload/"));

        // the pay info of the new order is fetched and WeChat is asked; with no WeChat it stays unpaid
        waitFor(() -> !ShadowLog.getLogsForTag("jim").isEmpty());
        assertEquals("check args true", ShadowLog.getLogsForTag("jim").get(0).msg);
        Map<String, Object> payment = stored("payment", "serialNo", order.get("serialNo"));
        assertEquals("55.00", payment.get("totalAmount"));
        assertEquals("0", order.get("status"));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void theFormRefusesAMissingDeliveryAddressRequiredFieldOrPhoto() throws Exception {
        ApplyActivity apply = apply("551", "订单确认");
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
        settle();
        assertNull(stored("entryRecord", "entryDetailId", "5511"));

        // picking it up oneself needs no address: the address item goes and the freight with it
        chooseDelivery(apply, R.id.activity_apply_sel_the_goods_tv_type2);
        assertEquals(View.GONE, item(apply, 2).getVisibility());
        assertEquals("八方社区服务中心", ((android.widget.TextView) item(apply, 0).findViewById(R.id.view_apply_item8_tv_sel_address)).getText().toString());
        assertEquals("¥20.00", text(apply, R.id.tv_no_payment_price));
    }
}
