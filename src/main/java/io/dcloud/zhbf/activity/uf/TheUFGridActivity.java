/*
 * Hosts three detail pages in a ViewPager, with a row of three tab labels inside a horizontal
 * scroll view above it. initData creates one UfInfomationDetailFragment per tab, each carrying its
 * own "modeType" argument, and gives them to the pager. Tapping a label runs selectTab to jump to
 * that page. Each page change, whether from a tap or a swipe, runs onPageSelected to move the
 * underline to the matching label and shift the tab row. Views and the tvText array come from
 * TheUFGridActivity_ViewBinding.
 */
package io.dcloud.zhbf.activity.uf;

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
import io.dcloud.zhbf.fragment.uf.organ.UfInfomationDetailFragment;

import java.util.ArrayList;

/**
 * @Description: 大统战小网格
 */

public class TheUFGridActivity extends BaseActivity {

    /**
     * These views are filled by the binding class. tvText lists the three labels in page order, so
     * tvText[position] is the label of the selected page.
     */
    Toolbar toolbar;
    TextView tvTitle;
    HorizontalScrollView hsvScroll;
    TextView[] tvText;
    ViewPager mainViewPager;

    /**
     * Fragments in page order. Position i here must line up with tvText[i] and with the indices
     * used in selectTab.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private Context mContext;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "大统战小网格");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Stored for MainOnPageChangeListener, which loads the selected underline drawable through
        // it, so it must be set before any page change.
        mContext = this;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //初始化fragment
        UfInfomationDetailFragment ufInfomationDetailFragment1 = new UfInfomationDetailFragment();

        // The three fragments receive "modeType" values "5", "6" and "7" for pages 0, 1 and 2.
        // Arguments are attached before the fragments reach the pager.
        Bundle bundle1 = new Bundle();
        bundle1.putString("modeType", "5");
        ufInfomationDetailFragment1.setArguments(bundle1);
        UfInfomationDetailFragment ufInfomationDetailFragment2 = new UfInfomationDetailFragment();

        Bundle bundle2 = new Bundle();
        bundle2.putString("modeType", "6");
        ufInfomationDetailFragment2.setArguments(bundle2);
        UfInfomationDetailFragment ufInfomationDetailFragment3 = new UfInfomationDetailFragment();

        Bundle bundle3 = new Bundle();
        bundle3.putString("modeType", "7");
        ufInfomationDetailFragment3.setArguments(bundle3);

        // The add order decides which page each fragment occupies.
        fragmentsList.add(ufInfomationDetailFragment1);
        fragmentsList.add(ufInfomationDetailFragment2);
        fragmentsList.add(ufInfomationDetailFragment3);


        //预加载页面的数量
        mainViewPager.setOffscreenPageLimit(3);
        //设置默认fragment
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });

        // Registered after the adapter is set, so swipes and selectTab jumps from now on both
        // update the underline and the tab row scroll.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        // Opens on page 0, the first of the three tabs.
        mainViewPager.setCurrentItem(0);

    }


    //点击事件 跳转fragment
    public void selectTab(View view) {
        // Each label id maps to one page, and false skips the slide animation. An id outside the
        // three cases matches nothing, so the page stays as it is.
        switch (view.getId()) {
            case R.id.activity_the_ufgrid_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_the_ufgrid_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_the_ufgrid_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }

    }


    //*******************************界面切换事件***********************************

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        //设置底部导航栏选中状态
        @Override
        public void onPageSelected(int position) {
            // Clearing every label first means only the newly selected label keeps the selected
            // underline. Reversing the order would erase it.
            setViewPagerOff();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_tab_sel_bg_line);//获得drawable
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // width and height, otherwise it would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            tvText[position].setCompoundDrawables(null, null, null, drawable);
            //选中位置
            int scrollDelta = position > 1 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()) : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -70, getResources().getDisplayMetrics());

            // Page 2 shifts the tab row 70dp right, and pages 0 and 1 shift it 70dp left. For
            // example, at density 2 that is 140 px, converted by applyDimension and truncated by
            // the int cast.
            hsvScroll.scrollBy(scrollDelta, 0);
        }
    }

    /**
     * 切换底部导航栏非选中状态
     */
    private void setViewPagerOff() {
        // Puts the unselected underline on all labels, with the same bounds handling as above.
        // onPageSelected calls it just before marking the chosen label.
        for (int i = 0; i < tvText.length; i++) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_tab_sel_bg_line2);//获得drawable
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            tvText[i].setCompoundDrawables(null, null, null, drawable);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen. It has to contain every view id that
        // TheUFGridActivity_ViewBinding requires, or binding throws.
        return R.layout.activity_the_ufgrid;
    }
}
