/*
 * Hosts five fragments in a ViewPager, with a row of tab labels inside a horizontal scroll strip.
 * A tap on a label jumps straight to its page. Selecting a page, by tap or by swipe, resets every
 * label's underline, marks the selected one, and nudges the strip sideways. Positions in
 * fragmentsList, the tab ids in selectTab and the tvText indices must all match, 0 to 4.
 */
package io.dcloud.zhbf.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.volunteer_the_scene.CivilizationFragment;
import io.dcloud.zhbf.fragment.volunteer_the_scene.PublicWelfareFragment;
import io.dcloud.zhbf.fragment.volunteer_the_scene.TheOldManFragment;
import io.dcloud.zhbf.fragment.volunteer_the_scene.TheVolunteerTeamFragment;
import io.dcloud.zhbf.fragment.volunteer_the_scene.VolunteerTheSceneFragment;

import java.util.ArrayList;

/**
 * 文明实践站页面
 */
public class VolunteerTheSceneActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    /**
     * Tab labels indexed by pager position. onPageSelected reads tvText[position], so the array
     * needs at least five entries.
     */
    TextView [] tvText;
    HorizontalScrollView hsvScroll;
    ViewPager mainViewPager;

    /**
     * Set in initView and used by the page listener to load the selected-tab drawable.
     */
    private Context mContext;

    private ArrayList<Fragment> fragmentsList=new ArrayList<>();


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "文明实践站");

        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).init();

        mContext=this;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // bundle1 is one object given to both the first and second fragments, and "type" is put
        // into it after the first setArguments call.
        Bundle bundle1 = new Bundle();

        VolunteerTheSceneFragment volunteerTheSceneFragment=new VolunteerTheSceneFragment();
        volunteerTheSceneFragment.setArguments(bundle1);

        TheVolunteerTeamFragment theVolunteerTeamFragment=new TheVolunteerTeamFragment();
        bundle1.putString("type","1");
        theVolunteerTeamFragment.setArguments(bundle1);

        // The third and fourth fragments get no arguments.
        PublicWelfareFragment publicWelfareFragment=new PublicWelfareFragment();

        TheOldManFragment theOldManFragment=new TheOldManFragment();

        CivilizationFragment civilizationFragment=new CivilizationFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id","16");
        civilizationFragment.setArguments(bundle);


        fragmentsList.add(volunteerTheSceneFragment);
        fragmentsList.add(theVolunteerTeamFragment);
        fragmentsList.add(publicWelfareFragment);
        fragmentsList.add(theOldManFragment);
        fragmentsList.add(civilizationFragment);

        // A limit of 5 covers every page, so swiping back and forth does not recreate any of the
        // five fragments.
        mainViewPager.setOffscreenPageLimit(5);

        ViewPagerAdapter mainAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        };
        mainViewPager.setAdapter(mainAdapter);
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());

        mainViewPager.setCurrentItem(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_the_scene;
    }

    /**
     * Gives every label a fresh copy of the unselected underline. setCompoundDrawables draws with
     * the drawable's own bounds, so they are set to its minimum size first, or nothing would show.
     */
    private void setViewPagerOff(){
        for (int i = 0; i < tvText.length; i++) {
            Drawable drawable= ContextCompat.getDrawable(VolunteerTheSceneActivity.this, R.drawable.shape_tab_sel_bg_line2);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvText[i].setCompoundDrawables(null,null,null,drawable);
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
        public void onPageSelected(int position) {
            setViewPagerOff();
            Drawable drawable= ContextCompat.getDrawable(mContext, R.drawable.shape_tab_sel_bg_line);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvText[position].setCompoundDrawables(null,null,null,drawable);

            int distance= 0;

            // Pages 3 and 4 scroll the strip 70 dp right, and pages 0 to 2 scroll it 70 dp left,
            // converted to pixels for the screen. At a density of 2 that is 140 px. The move is
            // relative, so it adds to wherever the strip currently sits.
            if (position > 2) {
                distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, getResources().getDisplayMetrics());
            } else {
                distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -70f, getResources().getDisplayMetrics());
            }

            hsvScroll.scrollBy(distance,0);

        }
    }

    /**
     * 选中的tab
     *
     * @param view
     */
    public void selectTab(View view) {
        // Each label id maps to one pager position and switches without animation. Any other view
        // id does nothing. The page listener still fires and updates the underline.
        switch (view.getId()) {
            case R.id.activity_volunteer_the_scene_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text5:
                mainViewPager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }
}
