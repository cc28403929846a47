/*
 * Hosts four swipeable child pages under a row of four text tabs. Three of them are
 * PhotographyFragment instances told apart by a "type" argument of "1", "2" and "3", and the
 * second slot holds a BeautifulArticleFragment. initView builds the list, hands it to a
 * ViewPagerAdapter on the child fragment manager and registers a page listener. Selecting a page
 * by swiping or by tapping a tab recolours every tab grey and then the selected one red, so tab
 * index i must match page index i.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.fragment.cultural_life.BeautifulArticleFragment;
import io.dcloud.zhbf.fragment.cultural_life.PhotographyFragment;

import java.util.ArrayList;

public class CulturalLifeFragment extends BaseFragment {
    @BindView(R.id.activity_cultural_life_vp)
    ViewPager mainViewPager;
    /**
     * Tab order must follow page order, because onPageSelected indexes this array by page
     * position.
     */
    @BindViews({R.id.activity_cultural_life_tv_text1,
            R.id.activity_cultural_life_tv_text2,
            R.id.activity_cultural_life_tv_text3,
            R.id.activity_cultural_life_tv_text4})
    TextView[] tvText;

    /**
     * Page order, whose indices match tvText and selectTab.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public CulturalLifeFragment() {

    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_cultural_life;
    }

    @Override
    protected void initView(View view) {


        PhotographyFragment photographyFragment = new PhotographyFragment();
        Bundle bundle1 = new Bundle();
        //传递参数
        bundle1.putString("type", "1");
        photographyFragment.setArguments(bundle1);


        BeautifulArticleFragment articleFragment = new BeautifulArticleFragment();


        PhotographyFragment photographyFragment1 = new PhotographyFragment();
        Bundle bundle2 = new Bundle();
        //传递参数
        bundle2.putString("type", "2");
        photographyFragment1.setArguments(bundle2);

        PhotographyFragment photographyFragment2 = new PhotographyFragment();
        Bundle bundle3 = new Bundle();
        //传递参数
        bundle3.putString("type", "3");
        photographyFragment2.setArguments(bundle3);

        // Cleared before filling, so a rebuilt view does not append a second set of pages.
        fragmentsList.clear();
        fragmentsList.add(photographyFragment);
        fragmentsList.add(articleFragment);
        fragmentsList.add(photographyFragment1);
        fragmentsList.add(photographyFragment2);
        // A limit of 4 covers the other three pages, so every page stays alive once it has been
        // created.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentsList) {
        });

        // Registered before setCurrentItem, so a page change caused by that call is reported.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * Resets every tab to grey; onPageSelected then highlights one.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            // Positions 0 to 3 map straight onto the four tabs; for example, swiping to page 2
            // highlights the third tab.
            tvText[position].setTextColor(Color.parseColor("#FF474E"));
        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    }

    @OnClick({R.id.activity_cultural_life_tv_text1,
            R.id.activity_cultural_life_tv_text2,
            R.id.activity_cultural_life_tv_text3,
            R.id.activity_cultural_life_tv_text4})
    public void selectTab(View view) {
        // Each tab jumps to its page without a scroll animation; a change of page still fires
        // onPageSelected, which updates the tab colours.
        switch (view.getId()) {
            case R.id.activity_cultural_life_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_cultural_life_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_cultural_life_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_cultural_life_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }

}
