/*
 * Drives a chain enterprise's info page and the two product detail screens under Robolectric, with
 * a resident logged in by the base class before each test. The enterprise helper starts the page
 * with the id and name extras, then waits for two things: the loaded title, and either an adapter
 * on the gv2 grid or its empty panel. This way each test sees settled data. Tests then switch
 * panels by clicking tab texts, open a product from the grid, and check the dial intent that a
 * confirmed contact tap starts.
 */
package io.dcloud.zhbf.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainEnterpriseInfoActivity;
import io.dcloud.zhbf.activity.IndustrialProductInfoActivity;
import io.dcloud.zhbf.activity.IndustrialProductsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A chain enterprise's page (intro, products, pictures, contacts) and an industrial product's
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainEnterpriseTest extends ChainTestBase {

    /**
     * Both halves of the wait are needed. The title can fill before the gv2 grid is decided. An
     * enterprise without pictures never gets a gv2 adapter and shows its empty panel instead, so
     * waiting on the adapter alone would time out for enterprise 1902.
     */
    private static ChainEnterpriseInfoActivity enterprise(String entId, String entName) throws InterruptedException {
        ChainEnterpriseInfoActivity page = start(ChainEnterpriseInfoActivity.class, new Intent().putExtra("entId", entId).putExtra("entName", entName));
        GridView products = page.findViewById(R.id.activity_chain_enterprise_info_gv2);
        waitFor(() -> text(page, R.id.activity_chain_enterprise_info_tv_title).length() > 0
                && (products.getAdapter() != null || visibility(page, R.id.activity_chain_enterprise_info_ll_no_content2) == View.VISIBLE));
        return page;
    }

    private static int visibility(ChainEnterpriseInfoActivity page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void anEnterpriseShowsItsIntroContactsAndProductsAndOpensAProduct() throws Exception {
        ChainEnterpriseInfoActivity page = enterprise("1901", "八方智造");
        assertEquals("八方智造", text(page, R.id.tvTitle));
        assertEquals("八方智造", text(page, R.id.activity_chain_enterprise_info_tv_title));
        // Panel item1 is the one shown on load; panel item2 stays hidden until its tab text is
        // clicked.
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_ll_item1));
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_ll_item2));
        assertEquals("李工", text(page, R.id.activity_chain_enterprise_info_tv_item4_person));
        assertEquals("02800001901", text(page, R.id.activity_chain_enterprise_info_tv_item4_work_phone));
        assertEquals("bf@example.com", text(page, R.id.activity_chain_enterprise_info_tv_item4_email));
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_iv_item4_logo));

        // Clicking a tab text shows its panel and hides the panel shown before it. Here tab 3
        // replaces panel 1, and its gv3 grid holds two entries.
        click(page, R.id.activity_chain_enterprise_info_tv_item3);
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_ll_item3));
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_ll_item1));
        assertEquals(2, ((GridView) page.findViewById(R.id.activity_chain_enterprise_info_gv3)).getAdapter().getCount());

        // Switching from tab 3 to tab 2 hides panel 3 in turn, so at most one panel is visible at
        // a time in this walk.
        click(page, R.id.activity_chain_enterprise_info_tv_item2);
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_ll_item2));
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_ll_item3));
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_ll_no_content2));
        GridView products = page.findViewById(R.id.activity_chain_enterprise_info_gv2);
        assertEquals(2, products.getAdapter().getCount());
        // The position is found by the item's value rather than fixed, because the adapter items
        // are picture paths whose order is not asserted. The loop keeps the last match. If nothing
        // matched, -1 would be passed to performItemClick.
        int robot = -1;
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            if ("upload/robot.png".equals(products.getAdapter().getItem(i))) robot = i;
        }
        // performItemClick with a null view calls the grid's item listener directly, so the cell
        // does not need to be laid out first.
        products.performItemClick(null, robot, robot);

        // The click must have started the product info screen; its fields echo the record behind
        // the tapped grid item.
        IndustrialProductsInfoActivity product = opened(page, IndustrialProductsInfoActivity.class);
        assertEquals("产品详情", text(product, R.id.tvTitle));
        assertEquals("工业机器人", text(product, R.id.activity_industrial_products_info_tv_name));
        assertEquals("GB/T 12642", text(product, R.id.activity_industrial_products_info_tv_code));
        assertEquals("八方智造", text(product, R.id.activity_industrial_products_info_tv_com));
        // The person and phone fields carry a label prefix with fixed spacing, so the whole
        // formatted string is compared, not just the value.
        assertEquals("联系人：      李工", text(product, R.id.activity_industrial_products_info_tv_person));
        assertEquals("联系电话：   13700001901", text(product, R.id.activity_industrial_products_info_tv_phone));
        assertEquals("六轴协作机器人", text(product, R.id.activity_industrial_products_info_tv_intro));
    }

    @Test
    public void anEnterpriseWithoutPicturesOrLogoShowsTheEmptyPanelAndNoLogo() throws Exception {
        // Enterprise 1902 has no pictures and no logo. Both grids stay without an adapter while
        // their empty panels show, the logo and cover images are gone, and the missing email
        // renders as an empty string.
        ChainEnterpriseInfoActivity page = enterprise("1902", "八方新材");
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_ll_no_content2));
        assertNull(((GridView) page.findViewById(R.id.activity_chain_enterprise_info_gv2)).getAdapter());
        assertEquals(View.VISIBLE, visibility(page, R.id.activity_chain_enterprise_info_ll_no_content3));
        assertNull(((GridView) page.findViewById(R.id.activity_chain_enterprise_info_gv3)).getAdapter());
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_iv_item4_logo));
        assertEquals(View.GONE, visibility(page, R.id.activity_chain_enterprise_info_iv_cover));
        assertEquals("", text(page, R.id.activity_chain_enterprise_info_tv_item4_email));
    }

    /**
     * Looks up the product id by its productName and waits on the name field, which fills only
     * after the record has loaded.
     */
    private IndustrialProductInfoActivity product(String name) throws InterruptedException {
        IndustrialProductInfoActivity page = start(IndustrialProductInfoActivity.class, new Intent().putExtra("id", idOf("product", "productName", name)));
        waitFor(() -> text(page, R.id.activity_industrial_product_info_tv_productName).length() > 0);
        return page;
    }

    @Test
    public void aProductShowsItsPicturesInTheBannerAndDialsItsContact() throws Exception {
        IndustrialProductInfoActivity page = product("工业机器人");
        // With pictures, the banner block shows and the plain header lllayout is hidden. The
        // banner's first child is its ViewPager, whose adapter count here is 2.
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_industrial_product_info_rl_banner_bg).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lllayout).getVisibility());
        Banner banner = page.findViewById(R.id.activity_industrial_product_info_banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("机械臂", text(page, R.id.activity_industrial_product_info_tv_otherName));
        assertEquals("八方智造", text(page, R.id.activity_industrial_product_info_tv_entName));
        assertEquals("六轴协作机器人", text(page, R.id.activity_industrial_product_info_tv_intro));
        assertEquals("八方路9号", text(page, R.id.activity_industrial_product_info_tv_address));

        // The contact tap asks first; only after confirm does the dial intent start, carrying the
        // number as a tel URI.
        click(page, R.id.activity_industrial_product_info_tv_contactMobile);
        confirm();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001901", dial.getDataString());
    }

    @Test
    public void aProductWithoutPicturesShowsThePlainHeaderAndWithoutANumberDialsNothing() throws Exception {
        // Without pictures, the page falls back to the plain header with its own title. With no
        // contact number, the tap shows no dialog and starts no activity.
        IndustrialProductInfoActivity page = product("伺服电机");
        assertEquals(View.GONE, page.findViewById(R.id.activity_industrial_product_info_rl_banner_bg).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lllayout).getVisibility());
        assertEquals("工业产品详情", text(page, R.id.tvTitle));

        click(page, R.id.activity_industrial_product_info_tv_contactMobile);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
