/*
 * Hub screen with a titled toolbar and four tappable items, each of which opens another screen.
 * Two of them open the same information list and differ only in the "modeType" string they pass in
 * the bundle. Clicks reach onItemClick through the companion view binding.
 */
package io.dcloud.zhbf.activity.uf;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * 同心朋友圈 中心界面
 */
public class CircleOfFriendsActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "同心朋友圈");
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the layout from
        // drawing under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).
                init();
    }

    public void onItemClick(View view) {
        // Stays null for the items that need no extras; only items 2 and 4 build one.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.activity_circle_of_friends_tv_item1:
                forward(TheUFGridActivity.class);
                break;
            case R.id.activity_circle_of_friends_tv_item2:
                bundle = new Bundle();
                bundle.putString("modeType", "8");
                forward(UfInfomationListActivity.class, bundle);
                break;
            case R.id.activity_circle_of_friends_tv_item3:
                forward(NewStagePersonageActivity.class);
                break;
            case R.id.activity_circle_of_friends_tv_item4:
                bundle = new Bundle();
                bundle.putString("modeType", "9");
                forward(UfInfomationListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_of_friends;
    }
}
