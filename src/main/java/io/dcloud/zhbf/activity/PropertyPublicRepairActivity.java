/*
 * Shows a two-page pager of public-area repair lists and underlines the tab that matches the
 * visible page. Each page is a PropertyPulibcRepairFragment whose "status" argument is "0" for
 * page 0 and "1" for page 1. initView sets the toolbar title and a white status bar with dark
 * icons. initData attaches the pages only after a 50 ms delay, so the pager has no adapter before
 * then. Tapping a tab calls selectTab, and every page change goes through
 * MainOnPageChangeListener, which moves the underline. The view fields are filled by
 * PropertyPublicRepairActivity_ViewBinding before these methods use them.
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
import io.dcloud.zhbf.fragment.property_public_repair.PropertyPulibcRepairFragment;

import java.util.ArrayList;

public class PropertyPublicRepairActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;

    ViewPager mainViewPager;

    /**
     * Tab labels, indexed by page position; its length bounds the loop in setViewPagerOff.
     */
    TextView[] tvText;

    /**
     * Underline views aligned by index with tvText and the pages; it must be at least as long as
     * tvText, or setViewPagerOff goes out of bounds.
     */
    View[] viewLine;


    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"公区报修");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler posts to the current thread's looper, so the fragments are created and
        // attached 50 ms after initData returns.
        new Handler().postDelayed(() -> {
            //创建Fragment对象
            PropertyPulibcRepairFragment propertyPulibcRepairFragment1 = new PropertyPulibcRepairFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", "0");
            propertyPulibcRepairFragment1.setArguments(bundle);

            //创建Fragment对象
            PropertyPulibcRepairFragment propertyPulibcRepairFragment = new PropertyPulibcRepairFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "1");
            propertyPulibcRepairFragment.setArguments(bundle2);

            //装入集合
            fragmentsList.add(propertyPulibcRepairFragment1);
            fragmentsList.add(propertyPulibcRepairFragment);

            // With only two pages, a limit of 2 keeps both fragments alive while swiping between
            // them.
            mainViewPager.setOffscreenPageLimit(2);
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            };
            mainViewPager.setAdapter(adapter);
            //设置ViewPager中页面的滑动监听
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    private void setViewPagerOff() {
        // Hides every underline so that only the selected one is visible afterwards.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    //滑动监听的写法
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            // The position is used directly as an index into viewLine, so the number of pages must
            // not exceed the number of underline views (two each here).
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * Maps each tab's view id to a page index; setCurrentItem with false jumps without a scroll
     * animation, and the page listener then updates the underline.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_the_repair_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_the_repair_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_public_repair;
    }
}
