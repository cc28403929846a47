/*
 * Shows the intelligent manufacturing screen: three pages of ExampleEnterpriseFragment in a
 * ViewPager, and a tab row of three text labels, each with an underline view. Tapping a label
 * moves the pager to that page. The pager's page-change listener then resets every tab and
 * highlights the selected one. The tvText and viewLine arrays are indexed by page position, so
 * they must stay in the same order as fragmentsList.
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
import io.dcloud.zhbf.fragment.manufacturing.ExampleEnterpriseFragment;

import java.util.ArrayList;

//智能制造页
public class AiManufacturingActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Tab labels and underlines, three of each, in page order.
     */
    TextView[] tvText;
    View[] viewLine;

    //Viewpager 设置
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_manufacturing;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "智能制造");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The three fragments differ only in their aiType argument. Its values 0, 1 and 2 match
        // their page positions.
        ExampleEnterpriseFragment exampleEnterpriseFragment = new ExampleEnterpriseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("aiType", 0);
        exampleEnterpriseFragment.setArguments(bundle);

        ExampleEnterpriseFragment exampleEnterpriseFragment1 = new ExampleEnterpriseFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("aiType", 1);
        exampleEnterpriseFragment1.setArguments(bundle1);

        ExampleEnterpriseFragment exampleEnterpriseFragment2 = new ExampleEnterpriseFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("aiType", 2);
        exampleEnterpriseFragment2.setArguments(bundle2);

        fragmentsList.add(exampleEnterpriseFragment);
        fragmentsList.add(exampleEnterpriseFragment1);
        fragmentsList.add(exampleEnterpriseFragment2);

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reset, then highlight. For position 1, all three tabs turn grey with hidden lines,
            // then tvText[1] turns blue and viewLine[1] is shown.
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }
    }

    //TAB恢复默认设置
    private void setViewPagerOff() {
        // Assumes viewLine has at least as many entries as tvText. Both hold three entries.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing false jumps to the page without animation. onPageSelected still fires, so the tab
     * styling follows.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_ai_manufacturing_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }
    }
}
