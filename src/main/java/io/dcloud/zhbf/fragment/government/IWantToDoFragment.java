/*
 * Shows service shortcuts in a horizontally paged grid of 3 rows by 4 columns, which snaps to
 * whole pages. A tap is ignored if it comes within one second of the last accepted tap. An
 * accepted tap maps the cell position to a title and image and opens a general service screen with
 * them. Separate click handlers, wired by the view binding, open an installed external app after a
 * confirmation dialog, show a hint toast, open a web page in-app, and start the phone dialer.
 */
package io.dcloud.zhbf.fragment.government;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PopularServiceGeneralActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.adapter.grid_page.ZWGridPagerAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;

public class IWantToDoFragment extends BaseFragment {
    @BindView(R.id.fragment_i_want_to_do_rv_item)
    RecyclerView rViewItem;
    /**
     * Minimum gap in milliseconds between two accepted grid taps.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的时间间隔
    /**
     * Time of the last accepted tap; starting at 0, the first tap always passes.
     */
    private long lastClickTime = 0;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_i_want_to_do;
    }

    @Override
    protected void initView(View view) {
        // 设置 布局管理器
        // 一页中展示 3行4列 个元素，横向排列
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                3, 4, PagerGridLayoutManager.HORIZONTAL);
        // The 3 rows by 4 columns make 12 cells per page, which matches cases 0 to 11 in the tap
        // handler.
        rViewItem.setLayoutManager(layoutManager);

        // Both callbacks are left empty; the listener only satisfies the layout manager.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {

            }
        });
        // PagerGridSnapHelper 会自动滚动到完全显示的页面
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // Snapping moves the grid to whole pages, so a fling never stops with a page half shown.
        pageSnapHelper.attachToRecyclerView(rViewItem);
        ZWGridPagerAdapter adapter = new ZWGridPagerAdapter(getActivity(), position -> {
            // The timestamp changes only for accepted taps: a tap at 0 ms passes, one at 400 ms is
            // ignored, and one at 1000 ms passes again.
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis();
                String titleStr = "";
                int imgId = 0;
                // Positions 0 to 11 each select a title and image; any other position keeps an
                // empty title and imgId 0 and still opens the screen.
                switch (position) {
                    case 0:
                        titleStr = "居住证办理";
                        imgId = R.mipmap.intor_juzhuzheng;
                        break;
                    case 1:
                        titleStr = "宠物登记";
                        imgId = R.mipmap.intor_chongwu;
                        break;
                    case 2:
                        titleStr = "在职党员";
                        imgId = R.mipmap.intro_baodao;
                        break;
                    case 3:
                        titleStr = "医保办理";
                        imgId = R.mipmap.intro_yibao;
                        break;
                    case 4:
                        titleStr = "老年优待";
                        imgId = R.mipmap.intro_laonian;
                        break;
                    case 5:
                        titleStr = "高龄津贴";
                        imgId = R.mipmap.intro_gaolin;
                        break;
                    case 6:
                        titleStr = "党组织关系";
                        imgId = R.mipmap.intro_dangzuzhi;
                        break;
                    case 7:
                        titleStr = "生育证办理";
                        imgId = R.mipmap.intro_shengyu;
                        break;
                    case 8:
                        titleStr = "求职登记";
                        imgId = R.mipmap.intro_qiuzhidj;
                        break;
                    case 9:
                        titleStr = "残疾人补贴";
                        imgId = R.mipmap.canji;
                        break;
                    case 10:
                        titleStr = "失业登记";
                        imgId = R.mipmap.intro_shiye;
                        break;
                    case 11:
                        titleStr = "养老保险";
                        imgId = R.mipmap.intro_yanglao;
                        break;
                }
                // The target screen reads the keys "title" and "imgId".
                Bundle bundle = new Bundle();
                bundle.putString("title", titleStr);
                bundle.putInt("imgId", imgId);
                forward(PopularServiceGeneralActivity.class, bundle);
            }
        });
        rViewItem.setAdapter(adapter);


    }


    /**
     * A toast is shown and no dialog opens when the app is not installed; otherwise the launch
     * waits for the user to confirm.
     */
    public void onGoToApp(View view) {
        //我的长沙
        if (!checkApplication("com.changsha.apps.android.mycs")) {
            showToast("您的手机上没有安装我的长沙APP");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("点击确认将跳转到我的长沙APP");
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确认", (dialog, which) -> {
            // The package manager's launch intent starts that app's main entry screen.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.changsha.apps.android.mycs");
            getActivity().startActivity(intent);
            dialog.dismiss();
        });
        builder.show();
    }

    public void onGoToWeb2(View view) {
        // Only shows a long centred hint toast; it opens nothing.
        centerToast("请关注便民服务桥微信公众号或者致电社区服务热线",Toast.LENGTH_LONG);
    }


    public void onGoToWeb3(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "长沙党建");
        String url = "http://m.zhdj.xfc.gov.cn/index.html#/partyService?v=20200430";
        // The page address is passed under "url" with a title, for display inside the app rather
        // than in a browser.
        bundle.putString("url", url);
        forward(OutsideLinkActivity.class,bundle);
    }

    /**
     * Same flow as onGoToApp, for a different package: check that it is installed, then confirm,
     * then launch.
     */
    public void onGoToApp4(View view) {
        //智慧人社
        if (!checkApplication("com.powersi.zhrs")) {
            showToast("您的手机上没有安装智慧人社APP");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("点击确认将跳转到智慧人社APP");
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确认", (dialog, which) -> {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.powersi.zhrs");
            getActivity().startActivity(intent);
            dialog.dismiss();
        });
        builder.show();
    }


    /**
     * Returns false for a null or empty name; otherwise the lookup throws NameNotFoundException
     * when the package is not installed, which is turned into false.
     */
    public boolean checkApplication(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onCall(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "0731-88986365");
        intent.setData(data);
        startActivity(intent);
    }
}
