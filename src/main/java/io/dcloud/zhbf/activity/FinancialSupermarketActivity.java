/*
 * Hosts four fragment pages in a ViewPager under a toolbar, with a row of four text tabs, each
 * paired with a line view. Every page change, whether from a swipe or from a tab tap routed
 * through selectTab, reaches MainOnPageChangeListener. That listener resets every tab to the
 * default color with a hidden line, then highlights the selected one. toolbar, tvTitle,
 * mainViewPager, tvText and viewLine are assigned by FinancialSupermarketActivity_ViewBinding. The
 * tab arrays are indexed by page position, so their order must match the order of fragmentsList.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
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
import io.dcloud.zhbf.fragment.financialSupermarket.FinancialDemandFragment;
import io.dcloud.zhbf.fragment.financialSupermarket.FinancialExpressFragment;
import io.dcloud.zhbf.fragment.financialSupermarket.FinancialProductsFragment;
import io.dcloud.zhbf.fragment.financialSupermarket.FinancingProjectFragment;

import java.util.ArrayList;

public class FinancialSupermarketActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;


    ViewPager mainViewPager;

    /**
     * Index i is the tab for page i; there are four entries, matching the four fragments added in
     * initView.
     */
    TextView[] tvText;

    /**
     * Parallel to tvText: viewLine[i] belongs to tab i, and setViewPagerOff indexes both arrays
     * with the same counter.
     */
    View[] viewLine;

    //Fragment数据源
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_supermarket;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"金融超市");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //Fragment数据源
        FinancialProductsFragment fragment1 = new FinancialProductsFragment();
        // Each fragment gets an empty Bundle, so its arguments are non-null but carry no keys.
        Bundle bundle1 = new Bundle();
        fragment1.setArguments(bundle1);

        FinancingProjectFragment fragment2 = new FinancingProjectFragment();
        Bundle bundle2 = new Bundle();
        fragment2.setArguments(bundle2);

        FinancialDemandFragment fragment3 = new FinancialDemandFragment();
        Bundle bundle3 = new Bundle();
        fragment3.setArguments(bundle3);

        FinancialExpressFragment fragment4 = new FinancialExpressFragment();
        Bundle bundle4 = new Bundle();
        fragment4.setArguments(bundle4);

        //添加Fragment
        fragmentsList.add(fragment1);
        fragmentsList.add(fragment2);
        fragmentsList.add(fragment3);
        fragmentsList.add(fragment4);

        // A limit of 4 is more than the three neighbours any page can have among four pages, so
        // every fragment stays alive once created and switching tabs does not rebuild them.
        mainViewPager.setOffscreenPageLimit(4);
        //ViewPager 监听和数据适配器
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {});
        // This listener is the only place tab styling changes, so taps through selectTab and
        // swipes end up styled the same way.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);

    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Resetting all tabs first leaves exactly one highlighted; for example, moving from
            // page 1 to page 3 greys tvText[1], hides viewLine[1], then colours tvText[3] and
            // shows viewLine[3].
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void setViewPagerOff(){
        // INVISIBLE rather than GONE keeps each line's space, so the tab row does not shift when
        // the highlight moves.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Click handler for all four tab texts: it maps the clicked id to a page index and jumps there
     * without scroll animation, leaving styling to onPageSelected. Any other id falls through the
     * switch and does nothing.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_financial_supermarket_tv_text1:
                 mainViewPager.setCurrentItem(0,false);
                break;
            case R.id.activity_financial_supermarket_tv_text2:
                mainViewPager.setCurrentItem(1,false);
                break;
            case R.id.activity_financial_supermarket_tv_text3:
                mainViewPager.setCurrentItem(2,false);
                break;
            case R.id.activity_financial_supermarket_tv_text4:
                mainViewPager.setCurrentItem(3,false);
                break;
        }
    }

}
