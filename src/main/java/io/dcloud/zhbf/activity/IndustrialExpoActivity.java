/*
 * Shows four pages in a ViewPager under a row of tab labels, each with an underline. initView sets
 * up the toolbar and status bar, then after a 50 ms delay builds the four fragments, hands them to
 * a ViewPagerAdapter and registers MainOnPageChangeListener. That listener greys every label and
 * then highlights the selected page's label and underline. tvText and viewLine are parallel arrays
 * indexed by page position. selectTab maps a tapped label's id to a page index.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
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
import io.dcloud.zhbf.fragment.industrialExpo.ExpoDispositionFragment;
import io.dcloud.zhbf.fragment.industrialExpo.ExpoGeneralFragment;
import io.dcloud.zhbf.fragment.industrialExpo.ExpoInfomationFragment;
import io.dcloud.zhbf.fragment.industrialExpo.ExpoBlueprintFragment;

import java.util.ArrayList;

/**
 * description：工业博览
 */
public class IndustrialExpoActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Four entries each, set by the binding class; entry i belongs to page i.
     */
    TextView[] tvText;
    View[] viewLine;

    //页面集合
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_expo;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "工业博览");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Page setup runs 50 ms later through a Handler. Until then the pager has no adapter and
        // fragmentsList is empty.
        new Handler().postDelayed(() -> {

            // One empty Bundle is shared as the arguments of the fragments that receive it.
            Bundle bundle = new Bundle();
            ExpoGeneralFragment expoGeneralFragment = new ExpoGeneralFragment();
            expoGeneralFragment.setArguments(bundle);

            ExpoInfomationFragment expoInfomationFragment = new ExpoInfomationFragment();
            expoInfomationFragment.setArguments(bundle);

            ExpoDispositionFragment expoDispositionFragment = new ExpoDispositionFragment();
            expoDispositionFragment.setArguments(bundle);

            ExpoBlueprintFragment expoBlueprintFragment = new ExpoBlueprintFragment();
            expoDispositionFragment.setArguments(bundle);


            // The add order fixes page indexes 0 to 3, which must match the order of tvText and
            // viewLine and the cases in selectTab.
            fragmentsList.add(expoGeneralFragment);
            fragmentsList.add(expoInfomationFragment);
            fragmentsList.add(expoDispositionFragment);
            fragmentsList.add(expoBlueprintFragment);

            //预加载4个
            mainViewPager.setOffscreenPageLimit(4);
            // The empty braces make an anonymous subclass that adds nothing to ViewPagerAdapter.
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            };
            mainViewPager.setAdapter(viewPagerAdapter);
            // Page changes from swipes and from selectTab both reach onPageSelected, which keeps
            // the tab highlight in step.
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    /**
     * 页面切换监听
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The highlight is cleared first so exactly one label stays coloured. position indexes
            // the four-entry arrays, so pages beyond four would overflow them.
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 恢复所有标签文字的颜色，并隐藏下划线
     */
    private void setViewPagerOff() {
        // Relies on tvText and viewLine having the same length.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ids text1, text3, text4 and text6 map to pages 0 to 3 without smooth scrolling. Any other id
     * matches no case and leaves the page unchanged.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_industrial_expo_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_industrial_expo_tv_text3:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_industrial_expo_tv_text4:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_industrial_expo_tv_text6:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
