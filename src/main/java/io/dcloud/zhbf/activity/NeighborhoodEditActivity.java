/*
 * Hosts two NeighborhoodEditFragment pages in a ViewPager, with the fragment argument "type" set
 * to "1" and "2", plus two tappable tab labels that each have an underline view. initData posts
 * the fragment and adapter setup to run 50 ms later on a Handler, so mainViewPager has no adapter
 * until then. Tab taps go through selectTab to the pager. Page changes come back through
 * MainOnPageChangeListener, which hides every underline and then shows the one at the selected
 * index.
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
import io.dcloud.zhbf.fragment.neighborhood.NeighborhoodEditFragment;

import java.util.ArrayList;

public class NeighborhoodEditActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * The view binding fills both arrays, with tab 1 at index 0 and tab 2 at index 1, matching the
     * pager positions used by selectTab and onPageSelected.
     */
    TextView[] tvText;
    View[] viewLine;             //选项卡底部的线
    /**
     * Holds the pages in pager order and is filled once, inside the delayed runnable.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>(); // fragment集合


    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborhood_edit;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的发布");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The runnable runs 50 ms later on the looper of the thread that created the Handler;
        // anything that reads the pager's adapter before then finds none.
        new Handler().postDelayed(() -> {

            NeighborhoodEditFragment neighborhoodEditFragment = new NeighborhoodEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            neighborhoodEditFragment.setArguments(bundle);

            NeighborhoodEditFragment neighborhoodEditFragment2 = new NeighborhoodEditFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            neighborhoodEditFragment2.setArguments(bundle2);

            fragmentsList.add(neighborhoodEditFragment);
            fragmentsList.add(neighborhoodEditFragment2);

            // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does
            // not recreate them.
            mainViewPager.setOffscreenPageLimit(2);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {});
            mainViewPager.setOnPageChangeListener(new NeighborhoodEditActivity.MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);


    }


    //ViewPager切换事件
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();                   //ViewPager切换 需要将两个视图都先处于未选中状态
            // position indexes viewLine directly, so the pager must hold no more pages than there
            // are underline views.
            viewLine[position].setVisibility(View.VISIBLE);  //指定选中项，其底部横线 设为可见
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    //ViewPager切换 需要将两个视图都先处于未选中状态
    private void setViewPagerOff() {
        // The loop runs over tvText's length but indexes viewLine, so the two arrays must be the
        // same length; the binding fills each with two views.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);        //ViewPager切换 需要将两个视图都处于未选中状态
        }
    }

    public void selectTab(View v) {

        switch (v.getId()) {
            case R.id.activity_neighborhood_edit_tv_text1://切换到第0个fragment
                // Jumps without the scroll animation, and the listener's onPageSelected then moves
                // the underline.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_neighborhood_edit_tv_text2://切换到第1个fragment
                mainViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }

    }
}
