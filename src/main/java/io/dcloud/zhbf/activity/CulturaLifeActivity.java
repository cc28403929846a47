/*
 * Presents four article tabs in a ViewPager, each a BeautifulArticleFragment told which list to
 * show through a "type" argument. initData builds the fragments after a 50 ms delay, and only then
 * installs the adapter and the page listener. Tapping a tab label jumps straight to its page.
 * Selecting a page hides every underline and shows the one at the same index, so tvText, viewLine
 * and the pages must stay in the same order.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.zhbf.fragment.cultural_life.BeautifulArticleFragment;

import java.util.ArrayList;

/**
 * 文化生活
 */
public class CulturaLifeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_cultural_life_vp)
    ViewPager mainViewPager;

    /**
     * Parallel to viewLine and to the pages: index 0 is text2, line2 and page 0, up to index 3 for
     * text5, line5 and page 3.
     */
    @BindViews({R.id.activity_cultural_life_tv_text2, R.id.activity_cultural_life_tv_text3, R.id.activity_cultural_life_tv_text4, R.id.activity_cultural_life_tv_text5})
    TextView[] tvText;
    @BindViews({R.id.activity_cultural_life_view_line2, R.id.activity_cultural_life_view_line3, R.id.activity_cultural_life_view_line4, R.id.activity_cultural_life_view_line5})
    View[] viewLine;

    /**
     * Insertion order here is the page order of the pager.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle,"文化生活");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //默认为false，当为true时图标和状态栏文字都为深色，
                .init();  //必须调用方可应用以上所配置的参数

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler is created on the main thread, so the setup runs there, 50 ms later. Until
        // it runs the pager has no adapter and fragmentsList is empty.
        new Handler().postDelayed(() -> {
            BeautifulArticleFragment fragment1 = new BeautifulArticleFragment();
            Bundle bundle1 = new Bundle();
            // Pages map to types as follows: page 0 shows "1", page 1 shows "0", page 2 shows "2"
            // and page 3 shows "3".
            bundle1.putString("type", "1");
            fragment1.setArguments(bundle1);

            BeautifulArticleFragment fragment2 = new BeautifulArticleFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "0");
            fragment2.setArguments(bundle2);

            BeautifulArticleFragment fragment3 = new BeautifulArticleFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", "2");
            fragment3.setArguments(bundle3);

            BeautifulArticleFragment fragment4 = new BeautifulArticleFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("type", "3");
            fragment4.setArguments(bundle4);

            fragmentsList.add(fragment1);
            fragmentsList.add(fragment2);
            fragmentsList.add(fragment3);
            fragmentsList.add(fragment4);

            // With only four pages, a limit of 4 keeps every fragment alive while swiping, so no
            // tab is rebuilt when revisited.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });

            // The listener keeps the underline in step with the page, whether the page changes by
            // a swipe or by selectTab.
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);
    }


    /**
     * Both arrays hold four views, so the bound taken from tvText covers every index of viewLine.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing false skips the smooth scroll, so tapping text4 jumps straight to page 2 without
     * passing through the pages in between.
     */
    @OnClick({R.id.activity_cultural_life_tv_text2, R.id.activity_cultural_life_tv_text3, R.id.activity_cultural_life_tv_text4, R.id.activity_cultural_life_tv_text5})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_cultural_life_tv_text2:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_cultural_life_tv_text3:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_cultural_life_tv_text4:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_cultural_life_tv_text5:
                mainViewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultura_life;
    }


    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // All underlines are hidden first, so exactly one stays visible; position runs from 0
            // to 3 and indexes viewLine directly.
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
