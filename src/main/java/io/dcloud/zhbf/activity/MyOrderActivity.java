/*
 * Builds a five-tab pager of MyOrderFragment pages from one orderType extra, giving each page the
 * status string at the same index in statuses. The tab labels in tvText, the underline views in
 * viewLine, statuses and fragmentsList share one index, so tab i, page i and underline i belong
 * together. A static instance points at the open screen so other screens can call refreshData,
 * which asks each fragment whose view exists to reload.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.my_order.MyOrderFragment;

import java.util.ArrayList;

/**
 * My sign-ups ("orderType" 1) or my orders ("orderType" 2): one MyOrderFragment per status tab
 * (all, unpaid, paid, shipped, completed).
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * The open order list, refreshed by the WeChat pay result page.
     */
    public static MyOrderActivity instance = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_my_order_vp)
    ViewPager mainViewPager;
    @BindViews({R.id.activity_my_order_tv_text1, R.id.activity_my_order_tv_text2, R.id.activity_my_order_tv_text3,
            R.id.activity_my_order_tv_text4, R.id.activity_my_order_tv_text5})
    TextView[] tvText;
    @BindViews({R.id.activity_my_order_view_line1, R.id.activity_my_order_view_line2, R.id.activity_my_order_view_line3,
            R.id.activity_my_order_view_line4, R.id.activity_my_order_view_line5})
    View[] viewLine;

    /**
     * Order must match the tab labels in the layout; the empty string is the status sent for the
     * first tab.
     */
    private final String[] statuses = {"", "0", "1", "3", "4"};
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        instance = this;
        // orderType is passed unchanged to every fragment; here it only chooses the title, and "1"
        // gives the sign-up title.
        String orderType = getIntent().getExtras().getString("orderType");
        setToolbar(toolbar, tvTitle, "1".equals(orderType) ? "我的报名" : "我的订单");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        for (String status : statuses) {
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            bundle.putString("status", status);
            Fragment fragment = new MyOrderFragment();
            fragment.setArguments(bundle);
            fragmentsList.add(fragment);
        }
        // With a limit of five and only five pages, every fragment is kept once it has been
        // created, so switching tabs does not rebuild its list.
        mainViewPager.setOffscreenPageLimit(statuses.length);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList));
        // The underline follows the page for both swipes and tab taps, because selectTab changes
        // pages through setCurrentItem, which also fires onPageSelected.
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < viewLine.length; i++) {
                    viewLine[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.activity_my_order_tv_text1, R.id.activity_my_order_tv_text2, R.id.activity_my_order_tv_text3,
            R.id.activity_my_order_tv_text4, R.id.activity_my_order_tv_text5})
    public void selectTab(View view) {
        // Tabs are matched by object identity against the bound label views, and the page change
        // is immediate, without a scroll animation.
        for (int i = 0; i < tvText.length; i++) {
            if (tvText[i] == view) {
                mainViewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Reloads every status list from its first page.
     */
    public void refreshData() {
        for (Fragment fragment : fragmentsList) {
            // A fragment whose view has not been created yet is skipped.
            if (fragment.getView() != null) {
                ((MyOrderFragment) fragment).refreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer MyOrderActivity that has already
        // replaced instance is not unregistered when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
