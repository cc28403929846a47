/*
 * Lists the user's collected items, opens the detail page that fits each item's type on tap, and
 * clears all collections after a confirmation. initData fetches the list through
 * FindMyCollectionsPresenter. findMyCollectionsSuccess then appends the results to resultList,
 * toggles the empty-state view and installs the item click handler. clearCollect asks before
 * calling ClearCollectPresenter, and clearCollectSuccess empties the list. Pull-to-refresh and
 * load-more are both disabled, so the list is loaded once, in initData. Presenter callbacks switch
 * to the UI thread before they touch views.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MyCollectAdapter;
import io.dcloud.zhbf.mvp.clearCollect.ClearCollectPresenter;
import io.dcloud.zhbf.mvp.clearCollect.ClearCollectView;
import io.dcloud.zhbf.mvp.findMyCollections.FindMyCollectionsPresenter;
import io.dcloud.zhbf.mvp.findMyCollections.FindMyCollectionsView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements FindMyCollectionsView, ClearCollectView {

    Toolbar toolbar;
    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNo;

    /**
     * Reset to 1 by the refresh listener and raised by the load-more listener; findMyCollections
     * is called with no page argument.
     */
    int page = 1;
    /**
     * The same list object is handed to the adapter at construction and again through every
     * setNewData call.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MyCollectAdapter myCollectAdapter;

    FindMyCollectionsPresenter findMyCollectionsPresenter;
    ClearCollectPresenter clearCollectPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的收藏");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCollectAdapter = new MyCollectAdapter(this, resultList);
        recyclerView.setAdapter(myCollectAdapter);

        // With both gestures off, the refresh and load-more listeners below fire only if these
        // flags are turned back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Runs on the main thread after 500 ms. It clears the list and tells the adapter
                // before the page goes back to 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        myCollectAdapter.notifyDataSetChanged();
                        page = 1;
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the same 500 ms delay, only the page counter moves; no request is made.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findMyCollectionsPresenter = new FindMyCollectionsPresenter();
        findMyCollectionsPresenter.attachView(this);
        // The only list request; the clear presenter is attached after it so that clearCollect can
        // use it later.
        findMyCollectionsPresenter.findMyCollections();

        clearCollectPresenter = new ClearCollectPresenter();
        clearCollectPresenter.attachView(this);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void findMyCollectionsSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(()->{
            // The empty view shows for a null or empty reply. Results are appended rather than
            // replacing the list, so a second reply would add to the items already shown.
            if(list==null || list.size()==0){
                llNo.setVisibility(View.VISIBLE);
            }else{
                llNo.setVisibility(View.GONE);
            }

            if (list != null) {
                resultList.addAll(list);
            }
            myCollectAdapter.setNewData(resultList);
            // Installed again on each reply. A tap reads infoId and infoType from this reply's
            // list at the tapped position.
            myCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> map = list.get(position);
                String id = map.getString("infoId");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // open the detail page that matches the collected item's type
                switch (map.getInt("infoType")){
                    // Types 6, 7, 15 and 19 all open UniversalInfoActivity with gotoType 1, 2, 3
                    // and 3. Types 8 to 10 open ExampleEnterpriseActivity with infoType 0 to 2,
                    // and 13 and 14 open AreaCountyIndustrialActivity with areaType 0 and 1. Type
                    // 17 only shows a centered "no permission" toast, and type 4 or any unlisted
                    // value does nothing.
                    case 0:
                        forward(WorkDynamicInfoActivity.class, bundle);
                        break;
                    case 1:
                        forward(NotificationInfoActivity.class, bundle);
                        break;
                    case 2:
                        forward(DeNotificationInfoActivity.class, bundle);
                        break;
                    case 3:
                        forward(DeProjectInfoActivity.class, bundle);
                        break;
                    case 5:
                        forward(DeManageInfoActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putInt("gotoType", 1);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putInt("gotoType", 2);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 8:
                        bundle.putInt("infoType", 0);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 9:
                        bundle.putInt("infoType", 1);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 10:
                        bundle.putInt("infoType", 2);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 11:
                        forward(ChainProjectInfoActivity.class, bundle);
                        break;
                    case 12:
                        forward(FinancialExpressActivity.class, bundle);
                        break;
                    case 13:
                        bundle.putInt("areaType", 0);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 14:
                        bundle.putInt("areaType", 1);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 15:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 16:
                        forward(ChainInformationInfoActivity.class, bundle);
                        break;
                    case 17:
                        centerToast("您没有权限访问本页面");
                        break;
                    case 18:
                        forward(ActivityInfoActivity.class, bundle);
                        break;
                    case 19:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                }
            });
        });
    }

    public void clearCollect(View view) {
        // Nothing is removed locally when "clear" is pressed; the list empties only once
        // clearCollectSuccess reports the server result. The cancel button's empty handler just
        // lets the dialog close.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定要清除收藏记录吗？");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "清除",
                (dialog, which) -> {
                    clearCollectPresenter.clearCollect();
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    @Override
    public void showError(String error) {
        // Error callbacks are shown as a toast on the UI thread.
        runOnUiThread(()-> showToast(error));
    }

    @Override
    public void clearCollectSuccess(String msg) {
        // Shows the server message, then empties the shared list and hands it back to the adapter.
        runOnUiThread(()->{
            showToast(msg);
            resultList.clear();
            myCollectAdapter.setNewData(resultList);
        });
    }
}
