/*
 * Hosts a two-page ViewPager under a header of two tab labels, each with an underline view. After
 * a 50 ms delay, initData builds the two fragments, which share one empty argument bundle, and
 * installs them in the pager. A page change shows the selected page's underline, and tapping a
 * label jumps to its page without animation. The fragment list and the tvText and viewLine arrays
 * are indexed in the same order, so page 0 pairs with the first label and underline.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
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
import io.dcloud.zhbf.fragment.government.GuideToFragment;
import io.dcloud.zhbf.fragment.government.IWantToDoFragment;

import java.util.ArrayList;

/**
 * 政务在线
 */
public class GovernmentAffairsToDealWithActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindViews({R.id.activity_government_affairs_to_deal_with_tv_text1,
            R.id.activity_government_affairs_to_deal_with_tv_text2})
    TextView[] tvText;
    @BindViews({R.id.activity_government_affairs_to_deal_with_view_line1,
            R.id.activity_government_affairs_to_deal_with_view_line2})
    View[] viewLine;

    @BindView(R.id.activity_government_affairs_to_deal_with_vp)
    ViewPager mainViewPager;

    /**
     * The order of this list is the page order, which must match the label and underline arrays.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_government_affairs_to_deal_with;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "政务在线");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Setup runs 50 ms later on a Handler created on this thread. Until it runs the pager has
        // no adapter, so a tab tap before then changes nothing.
        new Handler().postDelayed(() -> {
            Bundle bundle = new Bundle();

            Fragment iWantToDoFragment = new IWantToDoFragment();
            iWantToDoFragment.setArguments(bundle);
            Fragment guideToFragment = new GuideToFragment();
            guideToFragment.setArguments(bundle);

            fragmentsList.add(iWantToDoFragment);
            fragmentsList.add(guideToFragment);

            // A limit of 2 covers both pages, so once created, neither fragment is torn down when
            // switching tabs.
            mainViewPager.setOffscreenPageLimit(2);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            mainViewPager.setOnPageChangeListener(new GovernmentAffairsToDealWithActivity.MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);


    }

    /**
     * Only onPageSelected acts; both scroll callbacks are empty.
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
            setViewPagerOff();
            // position indexes viewLine directly, so the page order must match the underline order.
            viewLine[position].setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loop runs over tvText.length but hides viewLine entries, so both arrays must keep the
     * same length, two.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.activity_government_affairs_to_deal_with_tv_text1,
            R.id.activity_government_affairs_to_deal_with_tv_text2})
    public void selectTab(View v) {
        // Passing false switches pages without the smooth scroll; onPageSelected then updates the
        // underline.
        switch (v.getId()) {
            case R.id.activity_government_affairs_to_deal_with_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_government_affairs_to_deal_with_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, which passes results on to the hosted fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
