/*
 * Shows a list of service phone entries loaded through a presenter, and lets the user open the
 * dialer after a confirmation dialog. initView styles the toolbar and status bar and attaches an
 * adapter backed by resultList. initData creates the presenter, attaches this activity as its view
 * and requests the list. serviceTelSuccess then appends the results and refreshes the adapter on
 * the UI thread, and showError reports failures as a toast.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ServiceTelAdapter;
import io.dcloud.zhbf.mvp.serviceTel.ServiceTelPresenter;
import io.dcloud.zhbf.mvp.serviceTel.ServiceTelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民信息
 */
public class ConvenienceInfomationActivity extends BaseActivity implements ServiceTelView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ServiceTelAdapter serviceTelAdapter;
    /**
     * The adapter is built around this same list and receives it again through setNewData, so
     * positions in resultList and adapter positions match. Results are only ever appended, so a
     * second success callback would show each entry twice.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "便民信息");

        // A white status bar with dark icons keeps the icons readable, and fitsSystemWindows keeps
        // the layout below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //默认为false，当为true时图标和状态栏文字都为深色，
                .init();  //必须调用方可应用以上所配置的参数

        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        recyclerView.setLayoutManager(manager);
        // serviceTelSuccess dereferences serviceTelAdapter, so this assignment must have run
        // before any result arrives.
        serviceTelAdapter = new ServiceTelAdapter(this, resultList);
        recyclerView.setAdapter(serviceTelAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ServiceTelPresenter telPresenter = new ServiceTelPresenter();
        // The view is attached before the request so the presenter has somewhere to deliver the
        // result or error.
        telPresenter.attachView(this);
        telPresenter.serviceTel();
    }


    @Override
    public void serviceTelSuccess(List<ExtendMap<String, Object>> list) {
        // Every view change here is wrapped in runOnUiThread, so the callback can be invoked from
        // any thread.
        ConvenienceInfomationActivity.this.runOnUiThread(() -> {
            resultList.addAll(list);
            serviceTelAdapter.setNewData(resultList);
            // Each success registers a new listener that replaces the previous one; it looks up
            // the tapped entry by position in the shared list.
            serviceTelAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> extendMap = resultList.get(position);
            });
        });
    }

    public void ivCall(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否拨打 便民服务站电话");
        builder.setNegativeButton("取消", null);
        // The negative button has a null listener, so it only dismisses the dialog. The positive
        // button builds the dial intent.
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The "tel:" scheme is how the dialer reads the number from the intent data.
            intent.setData(Uri.parse("tel:" + "00000000000"));
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void showError(String error) {
        // The toast is posted to the UI thread for the same reason as in serviceTelSuccess.
        ConvenienceInfomationActivity.this.runOnUiThread(() -> {
            showToast(error);
        });
    }

    @Override
    public void showLoading(String loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_infomation;
    }
}
