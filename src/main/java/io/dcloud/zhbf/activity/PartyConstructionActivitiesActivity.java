/*
 * Shows a two-tab pager: page 0 is a PartyConstructionActivitiesFragment and page 1 is a
 * KnowledgeOfThePartyFragment. initView sets the toolbar title and the status bar. initData builds
 * the fragments immediately, with no delay, and attaches them to the pager. Tapping a label jumps
 * to its page without animation, and the page-change listener keeps only the matching underline
 * visible.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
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
import io.dcloud.zhbf.fragment.party_construction_activities.KnowledgeOfThePartyFragment;
import io.dcloud.zhbf.fragment.party_construction_activities.PartyConstructionActivitiesFragment;

import java.util.ArrayList;

public class PartyConstructionActivitiesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_party_construction_vp)
    ViewPager mainViewPager;
    /**
     * Labels in page order; the label at index i selects page i.
     */
    @BindViews({R.id.activity_party_construction_tv_text1,
            R.id.activity_party_construction_tv_text2})
    TextView[] tvText;
    /**
     * onPageSelected indexes these underlines by page position, so there must be one entry for
     * each page.
     */
    @BindViews({R.id.activity_party_construction_view_line1,
            R.id.activity_party_construction_view_line2})
    View[] viewLine;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_party_construction_activities;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "八方党建");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // One empty Bundle is set as the arguments of both fragments, so both fragments hold the
        // same instance.
        Bundle bundle = new Bundle();
        Fragment mFragment1 = new PartyConstructionActivitiesFragment();
        mFragment1.setArguments(bundle);
        Fragment mFragment2 = new KnowledgeOfThePartyFragment();
        mFragment2.setArguments(bundle);
        fragmentsList.add(mFragment1);
        fragmentsList.add(mFragment2);
        // A limit of 2 covers the only other page, so both fragments stay alive while the user
        // switches tabs.
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * Hides every underline; here the loop bound is the underline array itself.
     */
    private void setViewPagerOff() {
        for (int i=0; i<viewLine.length; ++i){
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps a label id to its page without the scroll animation. An unlisted id does nothing.
     */
    @OnClick({R.id.activity_party_construction_tv_text1, R.id.activity_party_construction_tv_text2})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_party_construction_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_party_construction_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * onPageSelected hides all underlines, then shows viewLine[position]. For position 1, only the
     * second underline stays visible. The two scroll callbacks do nothing.
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override// 切换页面时显示对应标签的下划线
        public void onPageSelected(int position) {
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override//状态改变的监听
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override//当界面在滑动中时的操作
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

}
