/*
 * Hosts the canteen's main screen: three fragment pages (home, convenience and my orders) in a
 * ViewPager under a custom three-tab bottom bar. Tab clicks in onViewClicked jump to a page
 * without animation. The page-change listener repaints the bar by first setting all tabs to their
 * off colour and icon with setViewPagerOff, then highlighting the selected one. A static instance
 * lets other screens reach the live activity, for example to call toOrderListPage, which switches
 * to the orders page and refreshes it. Each tab switch re-applies the white, dark-font status bar.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.ConveniencePeopleFragment;
import io.dcloud.zhbf.fragment.dining_hall.HallHomeFragment;
import io.dcloud.zhbf.fragment.dining_hall.HallMyOrderFragment;

import java.util.ArrayList;

public class DiningHallMainActivity extends BaseActivity {
    ViewPager vpMain;
    TextView tvTab1;
    TextView tvTab2;
    TextView tvTab3;
    ImageView ivTab1;
    ImageView ivTab2;
    ImageView ivTab3;


    /**
     * Set in initView and cleared in onDestroy only if it still points to this activity, so a
     * newer instance created before the old one is destroyed is not wiped.
     */
    public static DiningHallMainActivity instance;

    /**
     * The add order fixes the page indices: 0 is home, 1 is convenience and 2 is orders.
     * onViewClicked, onPageSelected and toOrderListPage all rely on this order.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    HallHomeFragment hallHomeFragment;
    ConveniencePeopleFragment conveniencePeopleFragment;
    /**
     * Kept as a field so toOrderListPage can ask this page to reload its data.
     */
    HallMyOrderFragment hallMyOrderFragment;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        instance = this;
        hallHomeFragment = new HallHomeFragment();
        conveniencePeopleFragment = new ConveniencePeopleFragment();
        hallMyOrderFragment = new HallMyOrderFragment();
        fragmentsList.add(hallHomeFragment);
        fragmentsList.add(conveniencePeopleFragment);
        fragmentsList.add(hallMyOrderFragment);

        // Keeps all three pages alive off screen, so switching tabs does not recreate a fragment
        // or lose its state.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

        });
        // The listener is registered before the first page is set, so any page change from here on
        // repaints the bottom bar.
        vpMain.setOnPageChangeListener(new MainOnPageChangeListener());
        vpMain.setCurrentItem(0);
    }

    public void toOrderListPage() {
        // Page 2 is the orders fragment; passing false jumps there without the swipe animation.
        vpMain.setCurrentItem(2, false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Guards against a call that arrives before initView has created the fragment.
        if (hallMyOrderFragment != null) {
            hallMyOrderFragment.refreshData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dining_hall_main;
    }

    @Override
    protected void onDestroy() {
        // Another instance may already have replaced the static reference; only our own entry is
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Each tab container id maps to its page index; the page-change listener then handles the tab
     * colours, so this method only moves the pager.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dining_hall_rl_tab1: {
                vpMain.setCurrentItem(0, false);
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                break;
            }
            case R.id.dining_hall_rl_tab2: {
                vpMain.setCurrentItem(1, false);
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                break;
            }
            case R.id.dining_hall_rl_tab3: {
                vpMain.setCurrentItem(2, false);
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                break;
            }
        }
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
            // The method resets all tabs before highlighting one, so at most one tab is ever lit;
            // an index outside 0–2 leaves all three off.
            setViewPagerOff();
            switch (index) {
                case 0: {
                    tvTab1.setTextColor(getResources().getColor(R.color.hallBottomOnColor));
                    ivTab1.setImageResource(R.mipmap.hall_tab_home2);
                    break;
                }
                case 1: {
                    tvTab2.setTextColor(getResources().getColor(R.color.hallBottomOnColor));
                    ivTab2.setImageResource(R.mipmap.hall_tab_cate2);
                    break;
                }
                case 2: {
                    tvTab3.setTextColor(getResources().getColor(R.color.hallBottomOnColor));
                    ivTab3.setImageResource(R.mipmap.hall_tab_order2);
                    break;
                }
            }
        }
    }

    /**
     * Paints every tab with the off colour and the plain icon; onPageSelected then overrides the
     * chosen tab with the "2" icon variant.
     */
    private void setViewPagerOff() {
        tvTab1.setTextColor(getResources().getColor(R.color.hallBottomOffColor));
        ivTab1.setImageResource(R.mipmap.hall_tab_home);

        tvTab2.setTextColor(getResources().getColor(R.color.hallBottomOffColor));
        ivTab2.setImageResource(R.mipmap.hall_tab_cate);

        tvTab3.setTextColor(getResources().getColor(R.color.hallBottomOffColor));
        ivTab3.setImageResource(R.mipmap.hall_tab_order);
    }
}
