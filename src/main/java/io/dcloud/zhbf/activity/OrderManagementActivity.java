/*
 * Shows an order list split into four tabs, each an OrderManagementFragment given the same entryId
 * and a different status string. initView reads entryId from the launching intent's extras and
 * sets up the toolbar and status bar. initData waits 50 ms, then builds the fragments and attaches
 * them to the ViewPager. Tapping a tab label jumps the pager to that page without animation, and
 * the page-change listener keeps only the selected page's underline visible. Page i, fragment i,
 * tvText[i] and viewLine[i] must stay in the same order.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.zhbf.fragment.order_management.OrderManagementFragment;

import java.util.ArrayList;

public class OrderManagementActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_order_management_vp)
    ViewPager mainViewPager;
    /**
     * Tab labels in page order; the label at index i selects page i.
     */
    @BindViews({R.id.activity_order_management_tv_text1,
            R.id.activity_order_management_tv_text2,
            R.id.activity_order_management_tv_text3,
            R.id.activity_order_management_tv_text4})
    TextView[] tvText;
    /**
     * Underline views, one per tab in the same order. onPageSelected indexes this array by page
     * position, so it needs one entry for every page.
     */
    @BindViews({R.id.activity_order_management_view_line1,
            R.id.activity_order_management_view_line2,
            R.id.activity_order_management_view_line3,
            R.id.activity_order_management_view_line4})
    View[] viewLine;

    /**
     * Filled once by the delayed task in initData; a fragment's position in this list is its page
     * index.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Holds the empty default until initView copies the intent value in. Each fragment reads it
     * under the key entryId when the delayed task runs.
     */
    private String entryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_management;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with extras. A missing entryId key yields null here, not the empty default.
        entryId = getIntent().getExtras().getString("entryId");
        setToolbar(toolbar, tvTitle, "订单管理");
        // White status bar with dark icons; content is laid out so it does not sit under the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Posted through a Handler on the current thread's looper and run 50 ms later. Until then
        // the pager has no adapter, and tab taps act on an empty pager.
        new Handler().postDelayed(() -> {
            // Each page gets its own Bundle holding entryId and a status filter: "1", "3", "4" and
            // "10" for pages 0 to 3.
            Fragment mFragment1 = new OrderManagementFragment();
            Bundle mbundle1 = new Bundle();
            mbundle1.putString("entryId", entryId);
            mbundle1.putString("status", "1");
            mFragment1.setArguments(mbundle1);

            Fragment mFragment2 = new OrderManagementFragment();
            Bundle mbundle2 = new Bundle();
            mbundle2.putString("entryId", entryId);
            mbundle2.putString("status", "3");
            mFragment2.setArguments(mbundle2);

            Fragment mFragment3 = new OrderManagementFragment();
            Bundle mbundle3 = new Bundle();
            mbundle3.putString("entryId", entryId);
            mbundle3.putString("status", "4");
            mFragment3.setArguments(mbundle3);

            Fragment mFragment4 = new OrderManagementFragment();
            Bundle mbundle4 = new Bundle();
            mbundle4.putString("entryId", entryId);
            mbundle4.putString("status", "10");
            mFragment4.setArguments(mbundle4);

            fragmentsList.add(mFragment1);
            fragmentsList.add(mFragment2);
            fragmentsList.add(mFragment3);
            fragmentsList.add(mFragment4);
            // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
            // recreate them.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            // Keeps the underline in step with the current page, whether the page changed by a
            // swipe or through selectTab.
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        },50);
    }

    /**
     * Hides every underline. The loop bound comes from tvText, so both arrays must have the same
     * length, four each here.
     */
    private void setViewPagerOff() {
        for (int i=0; i<tvText.length; ++i){
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps each label id to its page index. The false argument switches pages without the scroll
     * animation. An id not listed matches no case and does nothing.
     */
    @OnClick({R.id.activity_order_management_tv_text1, R.id.activity_order_management_tv_text2, R.id.activity_order_management_tv_text3, R.id.activity_order_management_tv_text4})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_order_management_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_order_management_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_order_management_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_order_management_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Only onPageSelected acts: it hides all underlines, then shows viewLine[position]. For
     * example, selecting page 2 leaves only the third underline visible. The scroll callbacks are
     * empty.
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
