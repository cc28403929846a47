/*
 * Shows a user's withdrawal records as four swipeable pages, one WithdrawalRecordFragment per
 * status filter, with a row of four tabs above them. initView sets the toolbar title and a white
 * status bar with dark icons. initData then waits 50 ms on a main-thread Handler before it builds
 * the fragments, attaches them to the ViewPager and starts on page 0. Tapping a tab text jumps the
 * pager without animation. Each page change hides every underline and shows only the one whose
 * index matches the new page, so tab, fragment and underline indexes must stay in the same order.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.withdrawal.WithdrawalRecordFragment;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_withdrawal_record_vp)
    ViewPager mainViewPager;
    @BindViews({R.id.activity_withdrawal_record_ll_1,R.id.activity_withdrawal_record_ll_2,R.id.activity_withdrawal_record_ll_3,R.id.activity_withdrawal_record_ll_4})
    LinearLayout[] llTab;
    @BindViews({R.id.activity_withdrawal_record_tv_text1,R.id.activity_withdrawal_record_tv_text2,R.id.activity_withdrawal_record_tv_text3,R.id.activity_withdrawal_record_tv_text4})
    TextView[] tvText;
    @BindViews({R.id.activity_withdrawal_record_view_line1,R.id.activity_withdrawal_record_view_line2,R.id.activity_withdrawal_record_view_line3,R.id.activity_withdrawal_record_view_line4})
    View[] viewLine;

    /**
     * Fragments in pager order, filled once inside the delayed runnable, so the list stays empty
     * for the first 50 ms.
     */
    private ArrayList<Fragment> fragmentsList= new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"提现记录");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All pager setup runs in this runnable after a 50 ms delay, so the pager has no adapter
        // until it has run.
        new Handler().postDelayed( ()->{
            WithdrawalRecordFragment withdrawalRecordFragment;
            withdrawalRecordFragment = new WithdrawalRecordFragment();
            Bundle b = new Bundle();
            // Each page gets its filter as a string under the key "status": page 0 gets "-1", page
            // 1 gets "1", page 2 gets "0" and page 3 gets "2". The detail screen shows "0" as
            // under review, "1" as completed and "2" as failed, so the tabs are not in numeric
            // order.
            b.putString("status", "-1");
            withdrawalRecordFragment.setArguments(b);
            WithdrawalRecordFragment withdrawalRecordFragment2;
            withdrawalRecordFragment2 = new WithdrawalRecordFragment();
            Bundle b2 = new Bundle();
            b2.putString("status", "1");
            withdrawalRecordFragment2.setArguments(b2);
            WithdrawalRecordFragment withdrawalRecordFragment3;
            withdrawalRecordFragment3 = new WithdrawalRecordFragment();
            Bundle b3 = new Bundle();
            b3.putString("status", "0");
            withdrawalRecordFragment3.setArguments(b3);
            WithdrawalRecordFragment withdrawalRecordFragment4;
            withdrawalRecordFragment4 = new WithdrawalRecordFragment();
            Bundle b4 = new Bundle();
            b4.putString("status", "2");
            withdrawalRecordFragment4.setArguments(b4);

            fragmentsList.add(withdrawalRecordFragment);
            fragmentsList.add(withdrawalRecordFragment2);
            fragmentsList.add(withdrawalRecordFragment3);
            fragmentsList.add(withdrawalRecordFragment4);
            // A limit of 4 keeps all four pages alive once they are created, so swiping back to a
            // page does not rebuild its fragment.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        },50);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * position indexes viewLine directly, so viewLine must hold one underline per pager page,
         * which is four.
         */
        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }


    /**
     * Hides all underlines. The loop bound is tvText.length while it indexes viewLine, which works
     * because both arrays are bound to four views in the same order.
     */
    private void setViewPagerOff(){
        for(int i = 0 ; i < tvText.length; i++){
            viewLine[i].setVisibility(View.GONE);
        }
    }

    /**
     * Click ids map text1 to page 0, text2 to 1, text3 to 2 and text4 to 3. Passing false skips
     * the slide animation, and onPageSelected then moves the underline whenever the page actually
     * changes.
     */
    @OnClick({R.id.activity_withdrawal_record_tv_text1,R.id.activity_withdrawal_record_tv_text2,R.id.activity_withdrawal_record_tv_text3,R.id.activity_withdrawal_record_tv_text4})
    public void selectTab(View view){
        switch (view.getId()){

            case R.id.activity_withdrawal_record_tv_text1:
                mainViewPager.setCurrentItem(0,false);
                break;
            case R.id.activity_withdrawal_record_tv_text2:
                mainViewPager.setCurrentItem(1,false);
                break;
            case R.id.activity_withdrawal_record_tv_text3:
                mainViewPager.setCurrentItem(2,false);
                break;
            case R.id.activity_withdrawal_record_tv_text4:
                mainViewPager.setCurrentItem(3,false);
                break;
        }
    }

}
