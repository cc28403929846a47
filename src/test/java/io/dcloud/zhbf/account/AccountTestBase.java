package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.fragment.MyTabFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seeded account users; the my tab inside MainActivity; screens started as their openers start
 * them; typing, picking from list dialogs and adding a photo from the album.
 */
abstract class AccountTestBase extends ScreenTest {

    /** Not certified in any way. */
    static final String NEW_RESIDENT = "13700002500";
    /** Really named and certified in every role. */
    static final String CERTIFIED = "13700002501";
    /** Personal certification pending, merchant pending, property certified, community failed. */
    static final String PENDING = "13700002502";
    /** Personal certification failed. */
    static final String FAILED = "13700002503";
    /** A stored user with no certification status. */
    static final String NO_STATUS = "13700002504";

    ActivityController<MainActivity> main;

    /** MainActivity with its fifth tab (the my tab) selected. */
    MyTabFragment myTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get(), R.id.layout_bottom_rl_tab5);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTabFragment) return (MyTabFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /** Goes back to the main screen from a screen it started, as Android pauses and resumes it. */
    void backToMain() throws InterruptedException {
        main.pause().resume();
        settle();
    }

    /** A screen started with its opener's extras, its first replies in. */
    static <T extends Activity> T start(Class<T> screen, Bundle extras) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the item with this text in the list of the latest dialog. */
    static void pick(String text) throws InterruptedException {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_lv);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    /** Taps the photo view, picks a file from the album and waits until it is uploaded. */
    static void addPhoto(Activity screen, int photo, BooleanSupplier uploaded) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, photo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        ShadowActivity.IntentForResult album = askedFor(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(uploaded);
    }
}
