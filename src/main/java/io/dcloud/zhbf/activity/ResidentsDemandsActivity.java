/*
 * Shows two tabbed lists of resident requests in a ViewPager, each a ResidentsDemandsListFragment
 * whose "status" argument is "0" or "1". Clicking a tab's text moves the pager without animation,
 * and the page-change listener makes only the selected page's underline visible. So tvText,
 * viewLine and fragmentsList must keep the same length and order, where index i means page, tab
 * and underline i. The pager and its adapter are built 50 ms after initData, not in initView.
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

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class ResidentsDemandsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_the_repair_vp)
    ViewPager mainViewPager;
    @BindViews({R.id.activity_the_repair_tv_text1,R.id.activity_the_repair_tv_text2})
    TextView[] tvText;
    @BindViews({R.id.activity_the_repair_view_line1,R.id.activity_the_repair_view_line2})
    View[] viewLine;

    /**
     * Position in this list is the pager page index, which also indexes tvText and viewLine.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "居民诉求");
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The fragments and the pager are set up in a task that runs 50 ms later on a Handler
        // bound to this thread's looper.
        new Handler().postDelayed(() -> {
            ResidentsDemandsListFragment residentsDemandsListFragment1 = new ResidentsDemandsListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "0");
            residentsDemandsListFragment1.setArguments(bundle1);

            ResidentsDemandsListFragment residentsDemandsListFragment2 = new ResidentsDemandsListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "1");
            residentsDemandsListFragment2.setArguments(bundle2);

            fragmentsList.add(residentsDemandsListFragment1);
            fragmentsList.add(residentsDemandsListFragment2);

            //设置ViewPager缓存界面数
            mainViewPager.setOffscreenPageLimit(2);
            // With an offscreen limit of 2 and only two pages, both fragments stay alive while the
            // user switches tabs.
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragmentsList){});
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            // After setAdapter, page 0 is already current, so this call does not reach
            // onPageSelected; the first underline keeps whatever visibility the layout gives it.
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residents_demands;
    }

    /* 设置ViewPager未点击样式 */
    private void setViewPagerOff(){
        // Loops over tvText.length but changes viewLine, so it relies on both arrays having the
        // same length, which is 2 here.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            // Position indexes viewLine directly: selecting page 1 hides both underlines, then
            // shows viewLine[1].
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick({R.id.activity_the_repair_tv_text1, R.id.activity_the_repair_tv_text2})
    public void selectTab(View view){
        switch (view.getId()){
            case R.id.activity_the_repair_tv_text1:
                // Passing false skips the smooth scroll; onPageSelected still runs and moves the
                // underline.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_the_repair_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
