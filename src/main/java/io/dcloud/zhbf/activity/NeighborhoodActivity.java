/*
 * Shows a three-page swipeable screen titled 八方邻里: two HouseRentingFragment instances told apart
 * by a "type" argument, followed by an EncyclopediaFragment. initView sets up the toolbar and
 * status bar, and initData schedules the fragment list and ViewPager adapter to be built 50 ms
 * later through a Handler. Tapping one of three tab labels jumps straight to its page. The
 * page-change listener hides all three underlines before showing the one at the selected position.
 * Tab labels, underlines and pages share one index, so adding a page means extending both arrays,
 * the selectTab switch and the fragment list together.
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
import io.dcloud.zhbf.fragment.neighborhood.EncyclopediaFragment;
import io.dcloud.zhbf.fragment.neighborhood.HouseRentingFragment;

import java.util.ArrayList;

public class NeighborhoodActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_neighborhood_vp)
    ViewPager mainViewPager;

    /**
     * Its order fixes the page positions: 0 and 1 are the renting fragments and 2 is the
     * encyclopedia fragment.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * tvText.length bounds the loop in setViewPagerOff, even though that loop only touches
     * viewLine.
     */
    @BindViews({
            R.id.activity_neighborhood_tv_text1,
            R.id.activity_neighborhood_tv_text2,
            R.id.activity_neighborhood_tv_text3,
    })
    TextView[] tvText;
    /**
     * Must have at least as many entries as tvText and as there are pages, since setViewPagerOff
     * and onPageSelected both index into it.
     */
    @BindViews({
            R.id.activity_neighborhood_view_line1,
            R.id.activity_neighborhood_view_line2,
            R.id.activity_neighborhood_view_line3,
    })
    View[] viewLine;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborhood;
    }
    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "八方邻里");
        // Makes the status bar white with dark icons, and fitsSystemWindows keeps the content from
        // being drawn beneath the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Until this runnable fires, 50 ms later on the calling thread's looper, the pager has no
        // adapter and fragmentsList is empty.
        new Handler().postDelayed(() -> {
            HouseRentingFragment houseRentingFragment1 = new HouseRentingFragment();
            Bundle bundle1 = new Bundle();
            // The type argument is the only difference between the two renting pages: "1" for page
            // 0 and "2" for page 1.
            bundle1.putString("type", "1");
            houseRentingFragment1.setArguments(bundle1);//向Fragment传递参数
            HouseRentingFragment houseRentingFragment2 = new HouseRentingFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            houseRentingFragment2.setArguments(bundle2);//向Fragment传递参数
            EncyclopediaFragment encyclopediaFragment = new EncyclopediaFragment();

            // The encyclopedia fragment gets an empty Bundle rather than none, so its
            // getArguments() returns a non-null, empty bundle.
            Bundle bundle3 = new Bundle();
            encyclopediaFragment.setArguments(bundle3);//向Fragment传递参数

            fragmentsList.add(houseRentingFragment1);
            fragmentsList.add(houseRentingFragment2);
            fragmentsList.add(encyclopediaFragment);
            // A limit of 3 is at least the page count minus one, so all three fragments stay alive
            // and switching tabs never recreates one.
            mainViewPager.setOffscreenPageLimit(3);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

            });
            // setOnPageChangeListener replaces rather than adds, so this listener is the pager's
            // only one.
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);//显示第一页
        }, 50);
    }
    /**
     * viewPager切换监听方法
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        // 页面滚动事件
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // 页面选择事件
        @Override
        public void onPageSelected(int position) {
            setViewPagerOff(); // 隐藏所有指示线
            // position indexes viewLine safely only while the page count equals the number of
            // underlines (3).
            viewLine[position].setVisibility(View.VISIBLE);
        }

        // 页面滚动状态改变事件
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 隐藏所有指示线
     */
    private void setViewPagerOff() {
        // Uses INVISIBLE rather than GONE, so each underline keeps its space and the tab row does
        // not shift when the selection changes.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({
            R.id.activity_neighborhood_tv_text1,
            R.id.activity_neighborhood_tv_text2,
            R.id.activity_neighborhood_tv_text3,
    })
    public void selectTab(View view) {
        // Jumps without smooth scrolling, and onPageSelected then moves the underline if the page
        // actually changed. An id not listed here leaves the pager as it is.
        switch (view.getId()) {
            case R.id.activity_neighborhood_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_neighborhood_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_neighborhood_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }
    }
}
