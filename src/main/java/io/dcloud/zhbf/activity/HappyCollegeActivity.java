/*
 * Hosts two tabbed pages in a ViewPager. The first shows content of type "6" and the second shows
 * a volunteer team list of type "2". Tapping a tab label jumps to its page without scrolling. When
 * a page is selected, every underline is hidden and then the one matching the page index is shown.
 * The tab labels and underline views arrive as index-aligned arrays, so index 0 is the first page
 * everywhere.
 */
package io.dcloud.zhbf.activity;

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
import io.dcloud.zhbf.fragment.happy_college.ActiveDynamicFragment;
import io.dcloud.zhbf.fragment.volunteer_the_scene.TheVolunteerTeamFragment;

import java.util.ArrayList;

public class HappyCollegeActivity extends BaseActivity {

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    Toolbar toolbar;

    TextView tvTitle;

    ViewPager mainViewPager;

    /**
     * Tab labels, in page order, as bound from the layout.
     */
    TextView[] tvText;

    /**
     * Underline views, in the same order as the pages. Exactly one is made visible for the current
     * page.
     */
    View[] viewLine;

    @Override
    public void initView() {

        setToolbar(toolbar, tvTitle, "悦心学院");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This bundle is used only for the second fragment. The first gets its own bundle with a
        // different type.
        Bundle bundle = new Bundle();

        ActiveDynamicFragment activeDynamicFragment = new ActiveDynamicFragment();
        Bundle activeDynamicFragmentBundle = new Bundle();
        activeDynamicFragmentBundle.putString("type", "6");
        activeDynamicFragment.setArguments(activeDynamicFragmentBundle);

        TheVolunteerTeamFragment theVolunteerTeamFragment = new TheVolunteerTeamFragment();
        bundle.putString("type", "2");
        theVolunteerTeamFragment.setArguments(bundle);

        fragmentsList.add(activeDynamicFragment);
        fragmentsList.add(theVolunteerTeamFragment);
        // With two pages, a limit of 2 keeps both fragments alive instead of rebuilding them on
        // every switch.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    private void setViewPagerOff() {
        // The loop runs over the tab label count and indexes the underline array. The two arrays
        // are bound with the same length, so each underline is reached.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }


    /**
     * ViewPager 监听
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // All underlines are hidden first so that only the selected page's underline remains.
            // For example, selecting page 1 hides both and then shows viewLine[1].
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_college;
    }

    public void selectTab(View v) {
        // Each label id maps to its page index. The false argument switches pages without the
        // scrolling animation.
        switch (v.getId()) {
            case R.id.activity_happy_college_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_happy_college_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

}
