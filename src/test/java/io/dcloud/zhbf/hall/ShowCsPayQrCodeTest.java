/*
 * Checks the pay code page opened with a certified elder's details. It posts those details to ask
 * for a code and shows the returned picture in its WebView, ignores the back key, and closes with
 * a message when a detail is missing. payCode builds the activity directly from the intent;
 * passing null leaves out the phone extra.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ShowCsPayQrCodeActivity;

import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowCsPayQrCodeTest extends HallTestBase {

    /** The pay code page as the hall's home opens it, with the certified elder's details. */
    private static ShowCsPayQrCodeActivity payCode(String phone) {
        Intent intent = new Intent().putExtra("userId", "1701").putExtra("name", "孙长者").putExtra("idCard", "430100195001011234");
        if (phone != null) intent.putExtra("phone", phone);
        return Robolectric.buildActivity(ShowCsPayQrCodeActivity.class, intent).setup().get();
    }

    @Test
    public void asksForThePayCodeOfTheCertifiedElderAndShowsItsPage() throws Exception {
        logIn(ELDER);
        ShowCsPayQrCodeActivity page = payCode("13700001701");
        WebView web = page.findViewById(R.id.activity_show_cs_pay_qr_code_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The request is recorded under the elder's userId and carries the three details from the
        // intent.
        Map<String, Object> asked = stored("qrCode", "userId", "1701");
        assertEquals("孙长者", asked.get("name"));
        assertEquals("430100195001011234", asked.get("idCard"));
        assertEquals("13700001701", asked.get("phone"));
        // the page is the stand-in's picture of the code
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is built from the server's port and the id of the stored request, so the page
        // shows the picture made for this request.
        assertEquals("http://127.0.0.1:" + server.port() + "/upload/qr" + asked.get("id") + ".png", url);
        try (Response code = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // ImageIO returns null for bytes it cannot decode, so a non-null result shows that the
            // URL serves a real image.
            assertNotNull(ImageIO.read(code.body().byteStream()));
        }

        // the back key doesn't leave the code
        page.onBackPressed();
        assertEquals("返回键被调用", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withoutTheFullCertifiedDetailsItSaysSoAndCloses() throws Exception {
        logIn(ELDER);
        ShowCsPayQrCodeActivity page = payCode(null);
        assertEquals("认证信息异常", ShadowToast.getTextOfLatestToast());
        // Closing is delayed; 2.5 seconds of main-looper time is enough for it, and no request has
        // reached the server by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(page.isFinishing());
        assertTrue(server.records("qrCode").isEmpty());
    }
}
