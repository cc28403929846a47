/*
 * Runs a two-tab menu screen: a ViewPager with a "today" page at index 0 and a "long-term" page at
 * index 1, under two text tabs held in the tvText array. initView sets the toolbar, the status
 * bar, the static instance and mContext. initData builds the pages and paints the first tab as
 * selected. Whenever a page is selected, all tabs are reset to grey text with the line4 underline,
 * then the chosen tab gets dark text and the line3 underline. Tapping a tab moves the pager, and
 * the listener does the repainting.
 */
package io.dcloud.zhbf.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.dining_hall.cate.HallLongTimeFragment;
import io.dcloud.zhbf.fragment.dining_hall.cate.HallToDayFragment;

import java.util.ArrayList;

public class HallCateActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * The array index equals the page index: the binding puts text1 at 0 and text2 at 1.
     */
    TextView[] tvText;

    private Context mContext;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    /**
     * Set in initView and cleared on destroy only if still this activity, so a newer instance
     * keeps its reference.
     */
    public static HallCateActivity instance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_cate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "八方颐养食堂");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        instance = this;
        mContext = this;


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        HallToDayFragment toDayFragment = new HallToDayFragment();
        HallLongTimeFragment longTimeFragment = new HallLongTimeFragment();
        fragmentsList.add(toDayFragment);
        fragmentsList.add(longTimeFragment);
        // Two pages and a limit of 2 keep both fragments alive while switching.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
        // Calls the selection logic directly so the first tab is painted as selected at startup.
        // The listener class has no state, so a fresh instance behaves like the registered one.
        new MainOnPageChangeListener().onPageSelected(mainViewPager.getCurrentItem());

    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            setViewPagerOff();
            // Here index must be a valid tvText index, so the number of pages must not exceed the
            // number of tabs.
            tvText[index].setTextColor(Color.parseColor("#292929"));
            // This reads mContext, which initView sets, so it must not run before initView.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_tab_sel_bg_line3);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The bottom slot places the drawable under the text as an underline.
            tvText[index].setCompoundDrawables(null, null, null, drawable);
        }
    }

    private void setViewPagerOff() {
        // Visits every tab so that only one ends up highlighted after onPageSelected runs.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#999999"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_tab_sel_bg_line4);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText[i].setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * The page-change listener does the tab painting, so this method only moves the pager, with no
     * animation.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_hall_cate_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_hall_cate_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
