/*
 * Shows two swipeable pages, a county industry fragment and a park tour fragment, in a ViewPager
 * under a two-tab header. Tapping a tab calls selectTab, which jumps to the matching page without
 * animation. Every page change reaches MainOnPageChangeListener, which greys all tabs through
 * setViewPagerOff and then highlights the tab at the new index. Tabs and pages are matched only by
 * index, so tvText, viewLine and fragmentsList must stay in the same order.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.areaCountyPark.AreaCountyIndustrialFragment;
import io.dcloud.zhbf.fragment.areaCountyPark.TheParkTourFragment;

import java.util.ArrayList;

public class AreaCountyParkActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvTitle;

    /**
     * Tab labels and underlines are indexed like the pages, so both arrays need at least as many
     * entries as fragmentsList.
     */
    TextView[] tvText;
    View[] viewLine;

    ViewPager mainViewPager;

    /**
     * Page order here decides which tab index each fragment belongs to: 0 is county industry, 1 is
     * park tour.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_park;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "区县园区");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        AreaCountyIndustrialFragment areaCountyIndustrialFragment = new AreaCountyIndustrialFragment();
        Bundle bundle = new Bundle();
        areaCountyIndustrialFragment.setArguments(bundle);
        TheParkTourFragment theParkTourFragment = new TheParkTourFragment();
        theParkTourFragment.setArguments(new Bundle());

        fragmentsList.add(areaCountyIndustrialFragment);
        fragmentsList.add(theParkTourFragment);

        // A limit of 2 keeps both fragments alive, so switching tabs does not recreate them.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

        });
        // The listener is set before the first setCurrentItem, so it can track every later page
        // change.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);

    }

    /**
     * Every tab is reset to grey with a hidden underline before one is highlighted.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing false jumps straight to the page instead of scrolling across.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_area_county_park_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_area_county_park_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            // All tabs are cleared first, so only the tab at index keeps the blue text and visible
            // underline.
            setViewPagerOff();
            tvText[index].setTextColor(Color.parseColor("#077AD7"));
            viewLine[index].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

}
