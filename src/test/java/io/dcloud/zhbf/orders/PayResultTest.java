/*
 * Checks the WeChat pay result page: the text and image it shows for each result code, and what
 * its back-home button closes. payResult() builds the intent the page receives, a PayResp written
 * into a Bundle plus the SDK's message extras, and starts the page with it. image() tells which
 * mipmap the result image was loaded from. The success test first opens the activity detail, the
 * sign-up form and my orders, because it checks back home by whether those screens finish and
 * whether the unpaid list refreshes.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.ApplyActivity;
import io.dcloud.zhbf.activity.MyOrderActivity;
import io.dcloud.zhbf.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest extends OrdersTestBase {

    /** The result page as WeChat starts it after a payment, with the given result code. */
    private static WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        // errCode 0 is shown as success, -1 as failure and -2 as cancelled, as the tests below
        // check.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, and putExtras then carries them
        // into the intent.
        resp.toBundle(bundle);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        int sdkVersion = 0x28000000;
        // content, sdkVersion and the package each go into their own extra and are also the
        // arguments of the call whose result fills the checksum extra, so both uses take the same
        // variables.
        Intent intent = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion).putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private static int image(WXPayEntryActivity page) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the image is
        // compared by resource rather than by pixels.
        return shadowOf(((ImageView) page.findViewById(R.id.activity_w_x_pay_entry_iv_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPaidOrderClosesTheSignUpAndRefreshesMyOrders() throws Exception {
        // These screens are opened first so the test can see back home finish them.
        ActivityInfoActivity info = Robolectric.buildActivity(ActivityInfoActivity.class,
                new Intent().putExtra("id", "541").putExtra("type", "6")).setup().get();
        ApplyActivity apply = apply("551", "订单确认");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderType", "2")).setup().get();
        ViewPager pager = orders.findViewById(R.id.activity_my_order_vp);
        // Waits until the unpaid page exists and holds its one order, SN571.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 1, R.id.fragment_my_order_rvList)) == 1);
        RecyclerView unpaid = page(pager, 1, R.id.fragment_my_order_rvList);

        // the backend has the payment (test's own doing: no WeChat here)
        stored("entryRecord", "serialNo", "SN571").put("status", "1");
        WXPayEntryActivity page = payResult(0);
        assertEquals("支付结果", text(page, R.id.activity_w_x_pay_entry_tv_title));
        assertEquals("支付成功！", text(page, R.id.activity_w_x_pay_entry_tv_payResult));
        assertEquals(R.mipmap.zhifuchenggong, image(page));

        click(page, R.id.activity_w_x_pay_entry_tv_back_home);
        // Back home finishes the result page, and also the sign-up form and the activity detail
        // opened before it.
        assertTrue(page.isFinishing());
        assertTrue(apply.isFinishing());
        assertTrue(info.isFinishing());
        // My orders refreshes after back home, and with SN571's status set to "1" above, the
        // unpaid page empties.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFailedOrCancelledPaymentSaysSo() throws Exception {
        WXPayEntryActivity failed = payResult(-1);
        assertEquals("支付失败！", text(failed, R.id.activity_w_x_pay_entry_tv_payResult));
        assertEquals(R.mipmap.quxiaozhifu, image(failed));
        assertEquals("取消支付！", text(payResult(-2), R.id.activity_w_x_pay_entry_tv_payResult));
    }
}
