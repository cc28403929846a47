/*
 * Opens the convenience info screen, finds the hotline row by name once it has loaded, and checks
 * its number. A call tap must not dial until the confirm dialog is accepted; after that, a dial
 * intent with the tel URI starts. The header call button follows the same confirm path.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ConvenienceInfomationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Convenience info: the hotlines of the service JSON, one tapped and confirmed opens the dialler. */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceInfoTest extends CommunityTestBase {

    @Test
    public void listsTheHotlinesAndDialsOne() throws Exception {
        ConvenienceInfomationActivity info = start(ConvenienceInfomationActivity.class, new Intent());
        assertEquals("便民信息", text(info, R.id.tvTitle));
        RecyclerView lines = info.findViewById(R.id.recyclerView);
        waitFor(() -> row(lines, R.id.adapter_service_tel_item_tv_name, "社区服务中心") >= 0);
        int at = row(lines, R.id.adapter_service_tel_item_tv_name, "社区服务中心");
        assertEquals("02800000002", rowText(lines, at, R.id.adapter_service_tel_item_tv_tel));

        tap(rowView(lines, at, R.id.adapter_service_tel_item_tv_call));
        // Nothing is started before confirmation, so the call tap alone only raises the dialog.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
        confirm();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000002", dial.getDataString());

        click(info, R.id.activity_convenience_infomation_iv_call);
        confirm();
        // For the header button only the dial action is checked, not the number.
        assertEquals(Intent.ACTION_DIAL, shadowOf(info).getNextStartedActivity().getAction());
    }
}
