/*
 * Shows two balances and a two-page ViewPager of EarningsFragment instances, with tab labels and
 * underline views that follow the current page. initView reads a required type extra and copies
 * amount and frozenAmount from BusinessCenterActivity static fields into the two number views.
 * initData builds the pages in a 50 ms delayed post: page 0 gets fragment type "1", page 1 gets
 * type "0", and the opening page is chosen from the extra. Page changes swap the visible
 * underline, and tapping a label jumps to its page.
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
import io.dcloud.zhbf.fragment.earnings.EarningsFragment;

import java.util.ArrayList;

/***
 * 收益明细
 */
public class EarningsActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvTitle;
    TextView tvNumber1;
    TextView tvNumber2;
    ViewPager mainViewPager;

    TextView[] tvText;

    View[] viewLine;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    private String type = "0";

    @Override
    public void initView() {
        // The launching intent must carry extras; without them getExtras() returns null and this
        // line throws.
        type = getIntent().getExtras().getString("type");
        setToolbar(toolbar, tvTitle, "收益明细");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Balances come from static fields on BusinessCenterActivity rather than from an extra.
        tvNumber1.setText(BusinessCenterActivity.amount);
        tvNumber2.setText(BusinessCenterActivity.frozenAmount);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new Handler().postDelayed(() -> {
            EarningsFragment fragment1 = new EarningsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            fragment1.setArguments(bundle);
            EarningsFragment fragment2 = new EarningsFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "0");
            fragment2.setArguments(bundle2);
            fragmentsList.add(fragment1);
            fragmentsList.add(fragment2);
            // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
            mainViewPager.setOffscreenPageLimit(2);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList));
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            // type "0" opens page 0; any other value opens page 1.
            if (type.equals("0")) {
                mainViewPager.setCurrentItem(0);
            } else {
                mainViewPager.setCurrentItem(1);
            }
        }, 50);
    }

    //定义一个listener，这个listener主要监听viewpager滑动事件

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int selectIndex) {
            // Hides every underline and then shows only the selected page's, so one underline is
            // visible after each change.
            setViewPagerOff();
            viewLine[selectIndex].setVisibility(View.VISIBLE);
        }
    }

    private void setViewPagerOff() {
        // Loops to tvText's length but indexes viewLine; the binding gives both arrays two views
        // in the same page order.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnings;
    }


    /**
     * Wired to both label views. Passing false skips the scroll animation; onPageSelected still
     * moves the underline.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_earnings_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_earnings_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

}
