/*
 * Walks the delivery-address list through add, edit and delete. ApplySelAddressActivity lists the
 * user's two seeded addresses. The add and edit buttons open ApplyAddAddressActivity for a result,
 * and handBack returns the add result so the list reloads to three. Each change is checked against
 * the stored address records: the new one's owner and default flag, the edited address text with
 * the region kept, and the removal of id 582.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ApplyAddAddressActivity;
import io.dcloud.zhbf.activity.ApplySelAddressActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends OrdersTestBase {

    @Test
    public void addsEditsAndDeletesDeliveryAddresses() throws Exception {
        ApplySelAddressActivity addresses = Robolectric.buildActivity(ApplySelAddressActivity.class, new Intent().putExtra("title", "收货地址")).setup().get();
        RecyclerView list = addresses.findViewById(R.id.activity_apply_sel_address_rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the seeded default address, which is why its default marker is visible.
        assertEquals("张三  13800000000", rowText(list, 1, R.id.adapter_my_address_item_tv_name_tel));
        assertEquals(View.VISIBLE, rowView(list, 1, R.id.adapter_my_address_item_tv_def).getVisibility());

        click(addresses, R.id.activity_apply_sel_address_tv_add);
        // The add form opens for a result, so the list refreshes only once handBack passes that
        // result back.
        ApplyAddAddressActivity add = runForResult(addresses, ApplyAddAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.tvTitle));
        type(add, R.id.activity_apply_add_address_et_consignee, "王五");
        type(add, R.id.activity_apply_add_address_et_mobile, "13700000000");
        type(add, R.id.activity_apply_add_address_et_address, "三区5栋303");
        click(add, R.id.activity_apply_add_address_tv_save);
        waitFor(add::isFinishing);
        handBack(addresses, add);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        Map<String, Object> added = stored("address", "consignee", "王五");
        assertEquals("1", added.get("userId"));
        assertEquals("三区5栋303", added.get("address"));
        // A newly added address belongs to user 1 and is not the default.
        assertEquals("0", added.get("isDefault"));

        // editing keeps the region and changes what was typed
        tap(rowView(list, 2, R.id.adapter_my_address_item_tv_edit));
        ApplyAddAddressActivity edit = runForResult(addresses, ApplyAddAddressActivity.class);
        assertEquals("编辑地址", text(edit, R.id.tvTitle));
        assertEquals("张三", text(edit, R.id.activity_apply_add_address_et_consignee));
        type(edit, R.id.activity_apply_add_address_et_address, "一区1栋102");
        click(edit, R.id.activity_apply_add_address_tv_save);
        waitFor(edit::isFinishing);
        Map<String, Object> edited = stored("address", "id", "581");
        assertEquals("一区1栋102", edited.get("address"));
        // The region is not retyped and remains as stored.
        assertEquals("岳麓区", edited.get("areaName"));

        // Row 1 holds address 582 here; deleting it brings the list back to two.
        tap(rowView(list, 1, R.id.adapter_my_address_item_tv_del));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(stored("address", "id", "582"));
    }
}
