/*
 * Provides the shared lifecycle and helpers for the app's activities. onCreate registers the
 * activity with CSGXApplication, sets the subclass layout, binds the views, and then calls
 * initView and initData. onDestroy undoes the binding and the registration. Subclasses supply
 * getLayoutId and initView, and may override initData and the transition mode. The other members
 * are helpers: toolbar setup, navigation, toasts, hiding the keyboard, the detail-page bottom bar
 * (whose popup uses isCollection and shareBitmap), and a permission request.
 */
package io.dcloud.zhbf.activity.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.RewritePopwindow;
import io.dcloud.zhbf.wxapi.WXTools;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base class for activities, like BaseFragment: onCreate sets getLayoutId(), binds the views with
 * ButterKnife, and then calls initView and initData in that order.
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * Collect state shown by the share popup. The popup's callback updates it, so reopening the
     * popup on the same page shows the latest state.
     */
    protected int isCollection;
    /**
     * Image passed to both share paths. It stays null unless it is set before share is tapped.
     */
    protected Bitmap shareBitmap;
    /**
     * A default list a subclass can pass to checkPermissions. Nothing in this class requests it on
     * its own.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Set in onCreate and released in onDestroy. onDestroy assumes that onCreate reached the bind
     * call.
     */
    private Unbinder unbinder;

    /**
     * Return FADE from getOverridePendingTransitionMode to get the fade animation. The default
     * null means no override.
     */
    public enum TransitionMode {
        FADE
    }

    /**
     * The bottom bar of the detail pages: back, share, text size and copy link.
     */
    public interface BottomFunCallback {
        void onBack();

        void onShare();

        /**
         * textZoom is the new app-wide percentage, already stored in CSGXApplication.textZoom when
         * this is called.
         */
        void onAa(int textZoom);

        void onLink(String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        CSGXApplication.getInstance().addActivity(this);
        // The layout must be set before ButterKnife.bind, which finds the required views by id in
        // the content view and throws if they are absent.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // initView runs on the bound views before initData, which also receives the saved state,
        // so data loading can rely on the views.
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The bound fields become null here, so nothing may use them after onDestroy.
        unbinder.unbind();
        CSGXApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    public void initData(Bundle savedInstanceState) {
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * The toolbar becomes the action bar with a back arrow that closes the page; the title goes
     * into tvTitle.
     */
    public void setToolbar(Toolbar toolbar, TextView tvTitle, String title) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after the setSupportActionBar call above. The
        // built-in title is hidden so that only tvTitle shows a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText(title);
    }

    public void forward(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void forward(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void centerToast(String msg) {
        // Uses the application context so the toast does not hold on to this activity. CENTER with
        // zero offsets places it mid-screen.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view attached to this window will do.
        // Flag 0 hides the keyboard without conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setBottomFun(Activity activity, String infoType, String id, String title, String remark, LinearLayout llBack,
                             LinearLayout llShare, LinearLayout llAa, LinearLayout llLink, BottomFunCallback callback,
                             RewritePopwindow.CollectCallback collectCallback) {
        setBottomFun(false, activity, infoType, id, title, remark, llBack, llShare, llAa, llLink, callback, collectCallback);
    }

    /**
     * Wires the bottom bar of a detail page. Share opens the share popup with the collect button,
     * or shares the mini program page when toMiniProgram is set; Aa steps the text size through
     * 100% to 160% app-wide; the link button copies the share link.
     */
    public void setBottomFun(boolean toMiniProgram, Activity activity, String infoType, String id, String title, String remark,
                             LinearLayout llBack, LinearLayout llShare, LinearLayout llAa, LinearLayout llLink,
                             BottomFunCallback callback, RewritePopwindow.CollectCallback collectCallback) {
        // Share and copy-link both use this URL. For example, infoType "1" and id "42" give
        // SHARE_LINK followed by type=1&id=42.
        String link = AppConfig.SHARE_LINK + "type=" + infoType + "&id=" + id;
        llBack.setOnClickListener(v -> callback.onBack());
        llShare.setOnClickListener(v -> {
            // The mini program share sends the article page path with the id and skips the popup
            // and its collect handling.
            if (toMiniProgram) {
                WXTools.shareWeChar(activity, "pages/articleDetails/articleDetails?id=" + id, shareBitmap, title, remark);
            } else {
                CollectBean bean = new CollectBean();
                bean.setInfoId(id);
                bean.setInfoType(infoType);
                bean.setTitle(title);
                // Creates a new popup on each tap, seeded with isCollection. Its callback stores
                // the new state here before passing it on.
                new RewritePopwindow(activity, null, 1, title, remark, link, isCollection, collect -> {
                    isCollection = collect;
                    collectCallback.onCollect(collect);
                }, bean, shareBitmap).showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            callback.onShare();
        });
        llAa.setOnClickListener(v -> {
            // Steps through 100, 120, 140, 160 and back to 100. Any value at or above 160 resets,
            // so a start of 150 goes to 170 first and then to 100.
            CSGXApplication.textZoom = CSGXApplication.textZoom >= 160 ? 100 : CSGXApplication.textZoom + 20;
            callback.onAa(CSGXApplication.textZoom);
        });
        // Copies the link to the clipboard with title as the clip label, then passes the same link
        // to onLink.
        llLink.setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, link));
            callback.onLink(link);
        });
    }

    /**
     * Asks for those of the permissions that are not granted yet.
     */
    public void checkPermissions(String[] permissions) {
        // Collects only the permissions not yet granted, so permissions already granted are not
        // asked for again.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Uses request code 0. Nothing is requested when every permission is already granted.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 0);
        }
    }
}
