/*
 * Shows news and notices as four pages in a ViewPager, with a tab row above it. initData builds
 * the fragments and the adapter after a short delay. Tab taps call selectTab, which switches
 * pages, and the page-change listener then shows only the underline under the selected tab. tvText
 * and viewLine are arrays of four views filled by the view binding, and index i matches page i.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.zhbf.fragment.the_peport.GeneralDynamicWorkFragment;
import io.dcloud.zhbf.fragment.the_peport.TheNewspaperFragment;

import java.util.ArrayList;

public class TheReportActivity extends BaseActivity {
    ViewPager mainViewPager;
    TextView tvTitle;
    Toolbar toolbar;


    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    /**
     * Four tab labels; here they are used only for their count when hiding underlines.
     */
    TextView[] tvText;

    /**
     * Underline views, one per page, in page order.
     */
    View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_report;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "新闻公告");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Page setup runs 50 ms after initData on the main thread; a tab tap before then has no
        // pages to switch to.
        new Handler().postDelayed(() -> {
            // The first two fragments share one empty Bundle, and the other two each get their own
            // with an "id" argument.
            Bundle bundle = new Bundle();
            NotificationFragment notificationFragment = new NotificationFragment();
            notificationFragment.setArguments(bundle);

            DynamicWorkFragment dynamicWorkFragment = new DynamicWorkFragment();
            dynamicWorkFragment.setArguments(bundle);

//          新闻动态
            GeneralDynamicWorkFragment newsWorkFragment = new GeneralDynamicWorkFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", "14");
            newsWorkFragment.setArguments(bundle1);

//       小区报
            TheNewspaperFragment theNewspaperFragment = new TheNewspaperFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", "15");
            theNewspaperFragment.setArguments(bundle2);

            fragmentsList.add(notificationFragment);
            fragmentsList.add(dynamicWorkFragment);
            fragmentsList.add(newsWorkFragment);
            fragmentsList.add(theNewspaperFragment);

            // A limit of 4 covers the three other pages, so all four fragments stay created once
            // the pager is set up.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList));
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());

            // Item 0 is already current, so this call does not fire onPageSelected; the first
            // tab's underline state comes from the layout.
            mainViewPager.setCurrentItem(0);
        }, 50);
    }


    private void setViewPagerOff() {
        // Hides every underline; the loop bound is the label count, which equals the number of
        // underlines.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

//  viewPager 滑动监听

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Hide all, then show the one at position, so exactly one underline is visible after
            // each page change.
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Taps switch pages without animation, and the resulting onPageSelected call updates the
     * underline; any other id does nothing.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_my_home_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_my_home_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_my_home_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_my_home_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
