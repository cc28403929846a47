/*
 * Runs the bottom-tab home screen. initView fills a five-slot tabPages array and builds fragments,
 * a compact list of its non-null entries that backs the ViewPager. Tab indices refer to tabPages
 * and pager positions refer to fragments; the code converts between the two by object identity. A
 * swipe fires onPageSelected, which finds the tab of the shown fragment and calls selectTab. A tap
 * goes through onViewClicked to selectTab, which highlights the tab and moves the pager.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.ActivityTabFragment;
import io.dcloud.zhbf.fragment.ConveniencePeopleFragment;
import io.dcloud.zhbf.fragment.FoundFragment;
import io.dcloud.zhbf.fragment.HomeTabFragment;
import io.dcloud.zhbf.fragment.MyTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a ViewPager with the five bottom tabs. A tapped tab is selected and its page
 * shown. A tab whose page is not in the app yet is selected without a page.
 */
public class MainActivity extends BaseActivity {

    ViewPager vpMain;
    ImageView ivTab1;
    TextView tvTab1;
    ImageView ivTab2;
    TextView tvTab2;
    ImageView ivTab3;
    TextView tvTab3;
    ImageView ivTab4;
    TextView tvTab4;
    ImageView ivTab5;
    TextView tvTab5;

    /**
     * Indexed by tab, 0 to 4; because a slot may be null, pager positions are kept separately in
     * fragments.
     */
    private final Fragment[] tabPages = new Fragment[5];
    /**
     * The same fragments in tab order with null slots skipped; for example, if slot 2 were null,
     * tab 3 would sit at pager position 2.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tabPages[0] = new HomeTabFragment();
        tabPages[1] = new ConveniencePeopleFragment();
        tabPages[2] = new FoundFragment();
        tabPages[3] = new ActivityTabFragment();
        tabPages[4] = new MyTabFragment();
        // Skipping nulls keeps null pages out of the adapter.
        for (Fragment page : tabPages) {
            if (page != null) {
                fragments.add(page);
            }
        }
        vpMain.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager position back to a tab by reference equality, since with skipped
                // slots the position and the tab index can differ.
                for (int i = 0; i < tabPages.length; i++) {
                    if (tabPages[i] == fragments.get(position)) {
                        selectTab(i);
                        break;
                    }
                }
            }
        });
        // Highlights tab 0 at start and points the pager at its page.
        selectTab(0);
    }

    public void onViewClicked(View view) {
        // Maps each bottom-tab container id to its tab index; any other id is ignored.
        switch (view.getId()) {
            case R.id.layout_bottom_rl_tab1:
                selectTab(0);
                break;
            case R.id.layout_bottom_rl_tab2:
                selectTab(1);
                break;
            case R.id.layout_bottom_rl_tab3:
                selectTab(2);
                break;
            case R.id.layout_bottom_rl_tab4:
                selectTab(3);
                break;
            case R.id.layout_bottom_rl_tab5:
                selectTab(4);
                break;
        }
    }

    /**
     * Marks exactly one icon as selected and colors its label colorPrimary, with all others
     * text_secondary. After a tap, setCurrentItem fires onPageSelected, which calls selectTab once
     * more with the same index. That call's setCurrentItem targets the current item, so no further
     * page event follows.
     */
    private void selectTab(int index) {
        ImageView[] icons = {ivTab1, ivTab2, ivTab3, ivTab4, ivTab5};
        TextView[] texts = {tvTab1, tvTab2, tvTab3, tvTab4, tvTab5};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            texts[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_secondary));
        }
        // The null check stops indexOf from returning -1 for a tab that has no page.
        if (tabPages[index] != null) {
            vpMain.setCurrentItem(fragments.indexOf(tabPages[index]));
        }
    }
}
