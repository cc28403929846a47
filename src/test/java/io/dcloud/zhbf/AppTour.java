package io.dcloud.zhbf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * The start command (README): runs the backend stand-in and starts the app from the manifest's
 * launcher as Android would. The first start shows the privacy agreement, which is agreed; the
 * next start goes from the splash through the ad to the main screen, whose tabs are tapped. A PNG
 * of every screen goes into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class AppTour {

    private int shots;

    @Test
    public void tour() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("zhbf.server", "http://127.0.0.1:" + server.port());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

            // the first start: the privacy agreement, agreed
            Activity first = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
            run(first, () -> ShadowDialog.getLatestDialog() != null);
            Dialog agreement = ShadowDialog.getLatestDialog();
            shot(agreement.getWindow().getDecorView(), "StartActivity-agreement");
            agreement.findViewById(R.id.view_dialog_user_private_tv_to_main).performClick();
            settle();
            // the first start's main screen and permission request: the tour goes on from the next start
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            // the next start: the splash banner's reply in before the splash ends, then each screen it opens
            ShadowChoreographer.setPaused(true);
            ActivityController<StartActivity> starting = Robolectric.buildActivity(StartActivity.class, launch).create();
            StandIn.await(() -> !ReflectionHelpers.<String>getField(starting.get(), "bannerPath").isEmpty());
            ShadowChoreographer.setPaused(false);
            Activity activity = starting.start().postCreate(null).resume().visible().get();
            while (activity != null) {
                settle();
                shot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
                if (activity instanceof MainActivity) {
                    for (int tab = 1; tab <= 5; tab++) {
                        activity.findViewById(activity.getResources().getIdentifier("layout_bottom_rl_tab" + tab, "id", activity.getPackageName())).performClick();
                        settle();
                        shot(activity.getWindow().getDecorView(), "MainActivity-tab" + tab);
                    }
                    break;
                }
                Activity current = activity;
                run(current, () -> shadowOf(current).peekNextStartedActivity() != null);
                Intent next = shadowOf(current).getNextStartedActivity();
                while (next.getComponent() == null) next = shadowOf(current).getNextStartedActivity();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app run (its clock moving on, replies coming in) until the condition holds, at most ten seconds. */
    private static void run(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets replies come in and the page settle (a tab's pager scrolls to it). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void shot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
