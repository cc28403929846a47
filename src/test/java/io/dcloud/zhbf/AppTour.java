package io.dcloud.zhbf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The start command (README): runs the backend stand-in, launches the app from the manifest's
 * launcher as Android would, follows each screen it opens, taps the main screen's tabs, and saves
 * a PNG of every screen into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    private int shots;

    @Test
    public void tour() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("zhbf.server", "http://127.0.0.1:" + server.port());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                settle();
                shot(activity);
                for (int tab = 1; tab <= 5; tab++) {
                    View view = activity.findViewById(activity.getResources()
                            .getIdentifier("layout_bottom_rl_tab" + tab, "id", activity.getPackageName()));
                    if (view != null) {
                        view.performClick();
                        settle();
                        shot(activity);
                    }
                }
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void shot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
