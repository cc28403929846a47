/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), which no registry serves: sets the status
 * bar colour, its dark-font flag and fitsSystemWindows on the activity's window.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ImmersionBar {

    private final Activity activity;
    private boolean fits;
    private int colorRes = -1;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // With no colour set, this stub leaves the window's status bar colour as it was. The real
        // library instead makes the bar transparent by default.
        if (colorRes != -1) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
