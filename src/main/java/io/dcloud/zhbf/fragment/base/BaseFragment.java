/*
 * Base for the app's fragments. onCreateView registers the host activity with the application
 * object and initialises the shared image loader. It inflates the layout named by getRootLayout
 * once per instance, binds views, then calls initView and initData in that order. A Handler bound
 * to the looper of the creating thread reacts to codes posted through sendHandlerMessage by
 * showing or dismissing a loading dialog. Visibility hints become onVisible and onInvisible
 * callbacks, and the rest are helpers for toasts, starting activities, status bar styling and
 * hiding the keyboard, most of which need the fragment attached to an activity.
 */
package io.dcloud.zhbf.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.T;
import com.taltelor.mvp.view.LoadDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.system.CSGXApplication;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Mirrors the latest user-visible hint; it is set just before onVisible or onInvisible runs,
     * so subclasses can read it inside those hooks.
     */
    protected boolean isVisible;

    /**
     * Dispatches on msg.what: SHOW_LOADING and HIDE_LOADING open and close the shared LoadDialog
     * for this fragment's context, and other codes get only the default handling. The FAIL_REQUEST
     * branch reads msg_info, so that field is expected to be set before the code is sent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL_REQUEST:
                    if (msg_info.contains("token")) {

                    }
                    break;
                case SHOW_LOADING:
                    LoadDialog.show(getContext());
                    break;
                case HIDE_LOADING:
                    LoadDialog.dismiss(getContext());
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Message text read by the FAIL_REQUEST branch of handler.
     */
    public String msg_info;
    protected Context context;
    public static final int FAIL_REQUEST = 0x2;//返回加载错误
    public static final int SHOW_LOADING = 0x3;//显示加载
    public static final int HIDE_LOADING = 0x4;//隐藏加载
    private CSGXApplication application;
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a fragment
     * whose view is rebuilt reuses the same root view.
     */
    protected View mRootView;
    /**
     * Holds the binding created by the latest onCreateView.
     */
    protected Unbinder mUnbinder;
    public ImageLoader imageLoader;


    /**
     * Reads the hint back through getUserVisibleHint after the super call, so the stored flag and
     * the callback follow the value the superclass recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 显示的时候调用
     */
    protected void onVisible() {

    }

    /**
     * 隐藏的时候调用
     */
    protected void onInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on every view creation, so the host activity is registered again each time the view
        // is rebuilt.
        application = CSGXApplication.getInstance();
        application.addActivity(getActivity());
        //初始化 ImageLoader
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                .createDefault(getContext());
        // Configures the global ImageLoader singleton before the subclass hooks run, so initView
        // and initData can load images.
        ImageLoader.getInstance().init(configuration);

        // Inflated without attaching; the container adds the returned view itself.
        if (mRootView == null) {
            mRootView = inflater.inflate(getRootLayout(), container, false);
        }
        // Binding must come before initView, because initView reads the bound fields.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initData();
        return mRootView;


    }

    /** Runs the action on the UI thread; a reply that arrives after the fragment has left its activity is dropped. */
    public void runOnUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    //显示Toast
    public void showToast(String msg) {
        T.showShort(getContext(), msg);
    }

    //显示Toast
    public void centerToast(String msg) {
        // Uses the application context so the toast is not tied to the activity's window;
        // getActivity is dereferenced, so the fragment must be attached.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //显示Toast
    public void centerToast(String msg, int length) {
        // length goes straight to Toast.makeText, for example Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, length);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //显示Toast
    public void showToastForLong(String msg) {
        T.showLong(getContext(), msg);
    }

    //页面跳转
    public void forward(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        startActivity(intent);
    }

    //页面跳转
    public void forward(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        // The bundle's entries become the intent extras, which the target activity reads through
        // getIntent().getExtras().
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Layout resource inflated as the root view.
     */
    public abstract int getRootLayout();

    /**
     * Called with the bound root view on each onCreateView, before initData.
     */
    protected abstract void initView(View view);

    /**
     * Optional hook run right after initView; empty by default.
     */
    public void initData() {
    }

    /**
     * Sends a message whose what is msg and that carries no data; it is handled later on the given
     * handler's looper, not during this call.
     */
    public void sendHandlerMessage(int msg, Handler handler) {
        Message message = new Message();
        message.what = msg;
        handler.sendMessage(message);
    }

    /**
     * Same as the two-argument form, but attaches bundle as message data when it is not null,
     * readable with msg.getData() in handleMessage.
     */
    public void sendHandlerMessage(int msg, Bundle bundle, Handler handler) {
        Message message = new Message();
        message.what = msg;
        if (bundle != null) {
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    public void setImmersionBar() {
        // Gives the host window a status bar coloured with the transparent colour resource.
        ImmersionBar.with(this).statusBarColor(R.color.color_transparent).init();
    }

    public void hideKeyboard(View view) {
        // Gets the input method service from the view's context and hides the keyboard for the
        // view's window, so the view needs to be attached for its window token to exist.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
