/*
 * Shows a two-page swipeable screen titled 我的报修 whose pages are two instances of
 * IndoorTheRepairFragment, with a pair of tab labels and underline views above them. initView sets
 * up the toolbar and status bar. initData then defers building the fragments and the ViewPager
 * adapter by 50 ms through a Handler. Tapping a tab label jumps the pager to the matching page
 * without animation, and the page-change listener hides every underline and then shows the one at
 * the selected index. The tab labels, the underlines and the fragment list are all indexed by page
 * position.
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
import io.dcloud.zhbf.fragment.the_repair.IndoorTheRepairFragment;

import java.util.ArrayList;

public class MyTheRepairActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_the_repair_vp)
    ViewPager mainViewPager;
    /**
     * Filled by the delayed runnable in initData and handed to the adapter; its order defines the
     * page positions.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Element i is the label for page i, and setViewPagerOff uses this array's length to bound its
     * loop over viewLine.
     */
    @BindViews({
            R.id.activity_the_repair_tv_text1,
            R.id.activity_the_repair_tv_text2
    })
    TextView[] tvText;
    /**
     * Element i is shown only while page i is selected, so this array needs at least as many
     * entries as tvText and as there are pages.
     */
    @BindViews({
            R.id.activity_the_repair_view_line1,
            R.id.activity_the_repair_view_line2,
    })
    View[] viewLine;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_the_repair;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"我的报修");
        // Makes the status bar white with dark icons, and fitsSystemWindows keeps the content
        // below the status bar instead of drawn underneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pager setup runs 50 ms later on the looper of the calling thread, so until then
        // fragmentsList is empty and mainViewPager has no adapter.
        new Handler().postDelayed(() -> {
            IndoorTheRepairFragment publicRepairFragment = new IndoorTheRepairFragment();
            Bundle bundle1 = new Bundle();
            // Both pages use the same fragment class, and this type argument is their only
            // difference: "1" for page 0 and "2" for page 1.
            bundle1.putString("type", "1");
            publicRepairFragment.setArguments(bundle1);//向Fragment传递参数
            IndoorTheRepairFragment indoorRepairFragment = new IndoorTheRepairFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            indoorRepairFragment.setArguments(bundle2);//向Fragment传递参数
            fragmentsList.add(publicRepairFragment);
            fragmentsList.add(indoorRepairFragment);
            // A limit of 2 with two pages keeps both fragments alive, so swiping or tapping a tab
            // does not rebuild a page.
            mainViewPager.setOffscreenPageLimit(2);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

            });
            // setOnPageChangeListener replaces any earlier listener rather than adding one, so
            // this is the only page listener the pager reports to.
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
            // position stays within viewLine because the pager has exactly one page per underline.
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
        // The loop is bounded by tvText.length but indexes viewLine, which works because both
        // arrays hold two views.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }
    @OnClick({
            R.id.activity_the_repair_tv_text1,
            R.id.activity_the_repair_tv_text2,
    })
    public void selectTab(View view){
        // Switches pages without smooth scrolling. When the page actually changes, onPageSelected
        // moves the underline, so this method does not touch the tab views itself. Any other id
        // matches no case and leaves the pager unchanged.
        switch (view.getId()){
            case R.id.activity_the_repair_tv_text1:
                mainViewPager.setCurrentItem(0,false);
                break;
            case R.id.activity_the_repair_tv_text2:
                mainViewPager.setCurrentItem(1,false);
                break;
        }
    }
}
