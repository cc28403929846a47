/*
 * Shows two fragments, a dynamic-work page and a community profile page, in a ViewPager with two
 * tab labels. Tapping a label jumps to its page without animation. Each page change hides every
 * underline and then shows the one for the selected page. The pager's adapter and listener are
 * installed 50 ms after initData through a Handler post, not during initData itself.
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
import io.dcloud.zhbf.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.zhbf.fragment.community_presence.NewCommunityProfileFragment;

import java.util.ArrayList;

public class CommunityPresenceActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Index 0 is the first tab and index 1 the second, matching the page order in fragmentsList;
     * the arrays are filled by the binding class.
     */
    TextView[] tvText;
    View[] viewLine;
    /**
     * Page 0 is DynamicWorkFragment and page 1 is NewCommunityProfileFragment; selectTab and the
     * underline arrays rely on this order.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_presence;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "社区风采");
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Setup runs 50 ms later on the main thread, so the pager has no adapter until then.
        new Handler().postDelayed(()-> {
            // Both fragments get the same empty Bundle, so neither receives arguments.
            Bundle bundle = new Bundle();
            DynamicWorkFragment page1 = new DynamicWorkFragment();
            page1.setArguments(bundle);
            NewCommunityProfileFragment page2 = new NewCommunityProfileFragment();
            page2.setArguments(bundle);

            fragmentsList.add(page1);
            fragmentsList.add(page2);
            //设置预加载数量：
            mainViewPager.setOffscreenPageLimit(2);
            //首先，给ViewPager进行初始化
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            //监听
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            // The underlines are set only by onPageSelected, not by this initial call.
            mainViewPager.setCurrentItem(0);
        },50);
    }

    /**
     * Hides every underline. The loop runs over tvText's length, and tvText and viewLine are both
     * bound with two entries.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * For example, position 1 hides both underlines and then shows viewLine[1], the second
         * tab's underline.
         */
        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }
    }

    /**
     * tv_text1 selects page 0 and tv_text3 page 1; passing false skips the scroll animation, and
     * onPageSelected still moves the underline.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_community_presence_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_community_presence_tv_text3:
                mainViewPager.setCurrentItem(1, false);
                break;

        }
    }
}
