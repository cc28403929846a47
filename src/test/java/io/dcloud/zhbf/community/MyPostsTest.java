/*
 * Drives the logged-in user's own-posts screen against the seeded server records. The rentals page
 * lists only this user's rentals; one is edited through the edit screen and another is deleted.
 * The exchanges page lists only exchanges. A second test blanks a stored post's photos before the
 * screen opens and checks that the edit saves the photo added in the form. A third test logs in as
 * a user with no posts and waits for the empty image. Each test logs in before starting the
 * screen, since the third shows the list depends on who is logged in.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HouseRentingInfoEditActivity;
import io.dcloud.zhbf.activity.NeighborhoodEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My posts: the user's own rentals and exchanges, one edited and one deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest extends CommunityTestBase {

    /**
     * Row title view, used to find a row by its text on both the rentals and the exchanges page.
     */
    private static final int TITLE = R.id.adapter_neighborhood_edit_item_tv_title;

    @Test
    public void listsOwnPostsEditsOneAndDeletesOne() throws Exception {
        logIn("13800000000");
        NeighborhoodEditActivity mine = start(NeighborhoodEditActivity.class, new Intent());
        assertEquals("我的发布", text(mine, R.id.tvTitle));
        ViewPager pager = mine.findViewById(R.id.activity_neighborhood_edit_vp);
        RecyclerView rentals = page(pager, 0, R.id.recycler_view);
        // The list loads after the screen starts, so wait until both of this user's rentals are
        // present. The two -1 checks that follow show that other seeded goods, a sale and an
        // exchange, are kept off this page.
        waitFor(() -> row(rentals, TITLE, "三室两厅整租") >= 0 && row(rentals, TITLE, "两室一厅出租") >= 0);
        assertEquals(-1, row(rentals, TITLE, "一室一厅出售"));
        assertEquals(-1, row(rentals, TITLE, "九成新自行车"));

        tap(rowView(rentals, row(rentals, TITLE, "三室两厅整租"), R.id.adapter_house_renting_edit_item_tv_edit));
        HouseRentingInfoEditActivity edit = opened(mine, HouseRentingInfoEditActivity.class);
        assertEquals("房屋租售-编辑", text(edit, R.id.tvTitle));
        // The edit form fills in after it opens, so wait for the title before reading the message
        // field.
        waitFor(() -> text(edit, R.id.activity_add_house_renting_et_title).equals("三室两厅整租"));
        assertEquals("南北通透，拎包入住", text(edit, R.id.activity_add_house_renting_et_message));
        type(edit, R.id.activity_add_house_renting_et_title, "三室两厅整租（降价）");
        click(edit, R.id.activity_add_house_renting_tv_commit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the title was changed, so the stored adjunct still holds the post's two photo paths
        // joined by a dash. An edit that adds no photos keeps the existing ones.
        assertEquals("三室两厅整租（降价）", stored("goods", "id", "1401").get("title"));
        assertEquals("upload/h1401a.png-upload/h1401b.png", stored("goods", "id", "1401").get("adjunct"));

        tap(rowView(rentals, row(rentals, TITLE, "两室一厅出租"), R.id.adapter_house_renting_edit_item_tv_delete));
        waitFor(() -> stored("goods", "title", "两室一厅出租") == null);
        // The list reloads after the delete. Requiring a non-empty adapter stops an empty,
        // mid-refresh list, where every title gives -1, from passing the check.
        waitFor(() -> row(rentals, TITLE, "两室一厅出租") == -1 && rentals.getAdapter().getItemCount() > 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        click(mine, R.id.activity_neighborhood_edit_tv_text2);
        // Tapping the second tab label moves the underline to that tab.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.activity_neighborhood_edit_view_line2).getVisibility());
        RecyclerView exchanges = page(pager, 1, R.id.recycler_view);
        waitFor(() -> row(exchanges, TITLE, "九成新自行车") >= 0);
        assertEquals(-1, row(exchanges, TITLE, "闲置书柜换绿植"));
    }

    @Test
    public void aPostWithoutPhotosIsSavedWithThePhotoAddedInTheEdit() throws Exception {
        logIn("13800000000");
        // Blanking adjunct on the stored record before the screen starts turns this post into one
        // with no photos.
        stored("goods", "id", "1401").put("adjunct", "");
        NeighborhoodEditActivity mine = start(NeighborhoodEditActivity.class, new Intent());
        RecyclerView rentals = page(mine.findViewById(R.id.activity_neighborhood_edit_vp), 0, R.id.recycler_view);
        waitFor(() -> row(rentals, TITLE, "三室两厅整租") >= 0);
        tap(rowView(rentals, row(rentals, TITLE, "三室两厅整租"), R.id.adapter_house_renting_edit_item_tv_edit));
        HouseRentingInfoEditActivity edit = opened(mine, HouseRentingInfoEditActivity.class);
        waitFor(() -> text(edit, R.id.activity_add_house_renting_et_title).equals("三室两厅整租"));
        addPhotoToList(edit, edit.findViewById(R.id.activity_add_house_renting_rv_image_list));
        click(edit, R.id.activity_add_house_renting_tv_commit);
        waitFor(edit::isFinishing);
        String adjunct = (String) stored("goods", "id", "1401").get("adjunct");
        // With no earlier photo, the saved adjunct is a single upload path, so it has no dash
        // separator. The message shows the actual value if the check fails.
        assertTrue(adjunct, adjunct.startsWith("upload/") && !adjunct.contains("-"));
    }

    @Test
    public void showsTheEmptyImageWhenTheUserHasNoPosts() throws Exception {
        logIn("13700001303");
        NeighborhoodEditActivity mine = start(NeighborhoodEditActivity.class, new Intent());
        View empty = page(mine.findViewById(R.id.activity_neighborhood_edit_vp), 0, R.id.iv_null);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
