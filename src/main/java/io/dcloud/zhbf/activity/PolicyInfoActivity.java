/*
 * Shows policy listings as three swipeable pages, each a PolicyInfoFragment told its category
 * through a "piType" argument of 0, 1 or 2. Above the pager sits a row of three labels, each with
 * an underline view. Tapping a label calls selectTab, which moves the pager. Every page change
 * reaches MainOnPageChangeListener, which greys all labels and then highlights the one at the new
 * index. The tvText and viewLine arrays must therefore hold three entries in the same order as
 * fragmentsList, so that a page index is also a tab index.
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
import io.dcloud.zhbf.fragment.policyInfo.PolicyInfoFragment;

import java.util.ArrayList;

public class PolicyInfoActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    TextView[] tvText;
    View[] viewLine;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "政策法规");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        PolicyInfoFragment poli1 = new PolicyInfoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("piType", 0);
        poli1.setArguments(bundle1);
        PolicyInfoFragment poli2 = new PolicyInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("piType", 1);
        poli2.setArguments(bundle2);
        PolicyInfoFragment poli3 = new PolicyInfoFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("piType", 2);
        poli3.setArguments(bundle3);
        fragmentsList.add(poli1);
        fragmentsList.add(poli2);
        fragmentsList.add(poli3);
        // With three pages, a limit of 3 keeps every fragment alive, so swiping back does not
        // rebuild a page.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        // The listener is attached first, so moving from page 0 to page 2 is reported as a
        // selection and the third label is highlighted on open.
        mainViewPager.setCurrentItem(2);// 设置viewpager

    }

    /**
     * Assumes viewLine is at least as long as tvText, because the same index is used for both
     * arrays.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /*
     * viewpager滑动监听
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            // The page index picks the label directly; for example, page 1 turns the second label
            // blue and shows its underline.
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public void selectTab(View v) {

        switch (v.getId()) {
            case R.id.activity_policy_info_tv_text1:
                // Passing false jumps straight to the page without a smooth scroll; onPageSelected
                // still updates the tab highlight.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_policy_info_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_policy_info_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }
}
