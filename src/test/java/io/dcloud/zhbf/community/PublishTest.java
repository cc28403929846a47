/*
 * Exercises the post-publishing form, started with a type extra that sets its title and labels:
 * type 2 is an exchange and type 1 a rental. open logs in and starts the form, and fill types
 * every text field, so each test can then blank one field or skip photos. A successful publish is
 * checked on the server's stored goods record. The refusals are checked by their toast and by no
 * record being stored under the title.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddHouseRentingActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post: the form, photos uploaded one by one, and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends CommunityTestBase {

    /**
     * Form under test, set by open; fill and the tests use it, so open must run first.
     */
    private AddHouseRentingActivity form;

    /**
     * Logging in first makes the post belong to that user, which the first test reads back as
     * userId 1.
     */
    private void open(String type) throws Exception {
        logIn("13800000000");
        form = start(AddHouseRentingActivity.class, new Intent().putExtra("type", type));
    }

    /**
     * Fills the five text fields; only the title varies, so each test can find its own stored
     * record by title.
     */
    private void fill(String title) {
        type(form, R.id.activity_add_house_renting_et_title, title);
        type(form, R.id.activity_add_house_renting_et_name, "张三");
        type(form, R.id.activity_add_house_renting_et_phone, "13800000000");
        type(form, R.id.activity_add_house_renting_et_address, "一区1栋");
        type(form, R.id.activity_add_house_renting_et_message, "八成新");
    }

    @Test
    public void publishesAnExchangeWithTwoPhotos() throws Exception {
        open("2");
        assertEquals("旧物交换", text(form, R.id.tvTitle));
        assertEquals("物品介绍：", text(form, R.id.activity_add_house_renting_tv_message));
        fill("儿童滑板车");
        RecyclerView photos = form.findViewById(R.id.activity_add_house_renting_rv_image_list);
        addPhotoToList(form, photos);
        addPhotoToList(form, photos);
        click(form, R.id.activity_add_house_renting_tv_commit);
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> post = stored("goods", "title", "儿童滑板车");
        assertEquals("2", post.get("type"));
        assertEquals("1", post.get("userId"));
        assertEquals("张三", post.get("contactor"));
        assertEquals("13800000000", post.get("contactMobile"));
        assertEquals("一区1栋", post.get("address"));
        assertEquals("八成新", post.get("content"));
        // Two uploads must give exactly two upload paths joined by a single dash.
        assertTrue(String.valueOf(post.get("adjunct")), String.valueOf(post.get("adjunct")).matches("upload/[^-]+-upload/[^-]+"));
    }

    @Test
    public void refusesAnEmptyFieldAndAPostWithoutPhotos() throws Exception {
        open("1");
        assertEquals("房屋介绍：", text(form, R.id.activity_add_house_renting_tv_message));
        fill("临街商铺出租");
        // Blanking the phone after fill leaves exactly one required field empty.
        type(form, R.id.activity_add_house_renting_et_phone, "");
        click(form, R.id.activity_add_house_renting_tv_commit);
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());

        type(form, R.id.activity_add_house_renting_et_phone, "13800000000");
        click(form, R.id.activity_add_house_renting_tv_commit);
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so the null check would catch a post sent in spite of the
        // toast.
        settle();
        assertNull(stored("goods", "title", "临街商铺出租"));
    }
}
