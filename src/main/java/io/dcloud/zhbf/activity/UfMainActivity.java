/*
 * Hosts a two-page ViewPager, with home and my pages, under a bottom bar of two tabs. Tab clicks
 * arrive through onViewClicked, jump to a page without animation and recolor the status bar. Page
 * changes from any source go through the page listener, which dims both tabs and then highlights
 * the selected one. initView must run before any tab styling, because it stores the activity in
 * the static instance that setTextDrawable uses as its context; onDestroy clears that reference.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.uf.UfHomeFragment;
import io.dcloud.zhbf.fragment.uf.UfMyFragment;

import java.util.ArrayList;

public class UfMainActivity extends BaseActivity {


    @BindView(R.id.activity_uf_main_mvp)
    ViewPager vpMain;
    @BindView(R.id.activity_uf_main_tv_tab1)
    TextView tvTab1;
    @BindView(R.id.activity_uf_main_tv_tab5)
    TextView tvTab5;


    //Fragment数组
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();


    //当前实例，用于获取图标资源
    public static UfMainActivity instance;



    /**
     * Ids other than the two tab rows fall through and change nothing. Page 0 gets a white status
     * bar with dark icons, page 1 the title color with light icons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 首页
            case R.id.activity_uf_main_rl_tab1:
                vpMain.setCurrentItem(0, false);
                // 状态栏白色，深色字体
                ImmersionBar.with(this)
                        .fitsSystemWindows(true).
                        statusBarColor(R.color.white).
                        statusBarDarkFont(true)
                        .init();
                break;
            // 我的
            case R.id.activity_uf_main_rl_tab5:
                vpMain.setCurrentItem(1, false);
                // 状态栏使用标题背景色，浅色字体
                ImmersionBar.with(this)
                        .fitsSystemWindows(true).
                        statusBarColor(R.color.my_title_bg).
                        statusBarDarkFont(false)
                        .init();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uf_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points here, so a newer activity that
        // has already replaced it keeps its value.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void initView() {

        // 状态栏白色，深色字体
        ImmersionBar.with(this)
                .fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true)
                .init();

        // Set before the page listener is attached, since every highlight call reads it as its
        // context.
        instance = this;
        UfHomeFragment homeFragment = new UfHomeFragment();
        UfMyFragment myFragment = new UfMyFragment();

        // List order defines the page indices: 0 is home and 1 is my, matching the click and
        // selection switches.
        fragmentsList.add(homeFragment);
        fragmentsList.add(myFragment);

        //设置缓存数量
        vpMain.setOffscreenPageLimit(2);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        };
        vpMain.setAdapter(viewPagerAdapter);
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //根据当前显示的fragment，设置Tab文字和图标的变化
                setViewPagerOff();

                switch (position) {
                    case 0:
                        tvTab1.setTextColor(getResources().getColor(R.color.bottomOnColor));
                        setTextDrawable(tvTab1, R.mipmap.shouye);
                        break;
                    case 1:
                        tvTab5.setTextColor(getResources().getColor(R.color.bottomOnColor));
                        setTextDrawable(tvTab5, R.mipmap.user_xuanzhong);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpMain.setCurrentItem(0, false);//直接切换，不需要动画
    }


    /**
     * 底部Tab栏没选中的状态
     */
    private void setViewPagerOff() {
        tvTab1.setTextColor(getResources().getColor(R.color.bottomOffColor));
        setTextDrawable(tvTab1, R.mipmap.shequ_weixuanzhong);
        tvTab5.setTextColor(getResources().getColor(R.color.bottomOffColor));
        setTextDrawable(tvTab5, R.mipmap.user);
    }

    /**
     * 给TextView设置图标
     */
    private void setTextDrawable(TextView textView, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(instance, drawableId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its natural minimum
        // size is applied here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the icon above the text and clears any left, right or bottom drawable.
        textView.setCompoundDrawables(null, drawable, null, null);
    }


}
