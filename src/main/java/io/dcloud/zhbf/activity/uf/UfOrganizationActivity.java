/*
 * Hosts a two-page ViewPager with a tab strip: the first page is an information list fragment
 * given modeType "4", the second a team fragment. Tapping a tab text switches pages through
 * selectTab. Every page change, by tap or swipe, goes through MainOnPageChangeListener, which
 * hides every underline and shows the one at the selected position. tvText and viewLine are
 * index-aligned with the pages.
 */
package io.dcloud.zhbf.activity.uf;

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
import io.dcloud.zhbf.fragment.uf.organ.UfInfomationListFragment;
import io.dcloud.zhbf.fragment.uf.organ.UfTeamFragment;

import java.util.ArrayList;

/**
 * 同心朋友圈
 */

public class UfOrganizationActivity extends BaseActivity {
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();

    Toolbar toolbar;
    TextView tvTitle;
    TextView[] tvText;
    View[] viewLine;
    ViewPager mainViewPager;


    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Hiding all lines first leaves exactly one visible. position indexes viewLine
            // directly, so there must be one line per page.
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_uf_organization;
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "同心朋友圈");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        UfInfomationListFragment ufInfomationListFragment = new UfInfomationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("modeType", "4");
        ufInfomationListFragment.setArguments(bundle);
        final UfTeamFragment ufTeamFragment = new UfTeamFragment();
        fragmentsList.add(ufInfomationListFragment);
        fragmentsList.add(ufTeamFragment);


        // A limit of 2 keeps both fragments alive while the other page is shown.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList){

        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    //先隐藏全部下划线，选中页的下划线再显示
    private void setViewPagerOff() {
        // The loop is bounded by tvText's length but indexes viewLine, so both arrays must have
        // the same length.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    //点击标签切换页面
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_happy_college_tv_text1:
                // The page change fires onPageSelected, which moves the underline to the chosen
                // tab.
                mainViewPager.setCurrentItem(0, false);//选择时不显示动画
                break;
            case R.id.activity_happy_college_tv_text2:
                mainViewPager.setCurrentItem(1, false);//选择时不显示动画
                break;
            default:
                break;
        }
    }
}
