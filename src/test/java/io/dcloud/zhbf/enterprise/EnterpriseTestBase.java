package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded enterprise user logged in; the enterprise screens started as Android (or their
 * openers) start them; typing, adding photos and pulling lists.
 */
abstract class EnterpriseTestBase extends ScreenTest {

    static final String ENTERPRISE_USER = "13700002000";

    @Before
    public void logInEnterpriseUser() throws Exception {
        logIn(ENTERPRISE_USER);
    }

    /** A screen started with the extras (none when null), its first replies in. */
    static <T extends Activity> T start(Class<T> screen, Bundle extras) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static Bundle extra(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list (of the given id) inside page i of a screen's pager. */
    static RecyclerView page(ViewPager pager, int i, int id) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of a list whose view (of the given id) shows the text. */
    static int rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) if (text.equals(rowText(list, i, id))) return i;
        throw new AssertionError("no row " + text);
    }

    /** Adds a photo through the add slot (the last one) of a photo row, picked from the album. */
    static void addPhoto(Activity screen, RecyclerView photos) throws Exception {
        int slots = count(photos);
        tap(rowView(photos, slots - 1, R.id.adapter_in_the_process_ing_image_iv_add));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        ShadowActivity.IntentForResult album = askedFor(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> count(photos) == slots + 1);
    }

}
