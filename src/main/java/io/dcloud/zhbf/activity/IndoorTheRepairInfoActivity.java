/*
 * Shows the details of one indoor repair request. initView reads the request id from the launching
 * intent's extras, and initData attaches a QueryRepairByIdPresenter to this activity and asks it
 * for that id. The presenter answers through queryRepairByIdSuccess or showError, and both post
 * their work with runOnUiThread, so they can be called from any thread. The success callback fills
 * the request fields, creation time, reported image list, handling status with its colour,
 * handling notes and handling image list, all from one ExtendMap keyed by field name.
 * IndoorTheRepairInfoActivity_ViewBinding sets the view fields.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.TheRepairImageAdapter;
import io.dcloud.zhbf.mvp.queryRepairById.QueryRepairByIdPresenter;
import io.dcloud.zhbf.mvp.queryRepairById.QueryRepairByIdView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * description：室内报修详情
 */
public class IndoorTheRepairInfoActivity extends BaseActivity implements QueryRepairByIdView {

    /**
     * Handed to setToolbar in initView together with the title text.
     */
    Toolbar toolbar;
    TextView tvTitle;

    /**
     * Views for the submitted request, filled from the map in queryRepairByIdSuccess.
     */
    TextView tvType;
    TextView tvDatetime;
    TextView tvName;
    TextView tvTel;
    TextView tvAreaName;
    TextView tvBuildingNum;
    TextView tvUnitNum;
    TextView tvDoorplate;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;


    /**
     * Views for the handling outcome; tvDatetime2 is written only when status is "1".
     */
    TextView tvResult;
    TextView tvDatetime2;
    TextView tvDescribe2;
    NoScrollListview noScrollListview2;

    /**
     * Starts empty and must be replaced by initView before initData sends it to the presenter.
     */
    private String id = "";
    QueryRepairByIdPresenter queryRepairByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indoor_the_repair_info;
    }

    @Override
    public void initView() {

        // The launcher must supply a String extra under "id"; it is the key used to fetch the
        // record.
        id = getIntent().getExtras().getString("id");

        setToolbar(toolbar, tvTitle, "室内报修详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle data) {
        super.initData(data);
        // The view is attached before the query so the presenter has somewhere to deliver the
        // result.
        queryRepairByIdPresenter = new QueryRepairByIdPresenter();
        queryRepairByIdPresenter.attachView(this);
        queryRepairByIdPresenter.queryRepairById(id);
    }

    /**
     * Left empty, so no loading indicator appears while the query runs.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryRepairByIdSuccess(ExtendMap<String, Object> map) {
        // Views may only be touched on the UI thread, and the presenter's callback thread is not
        // fixed here.
        runOnUiThread(() -> {
            tvType.setText(map.getString("classifyName"));
            tvName.setText(map.getString("contactor"));
            tvTel.setText(map.getString("contactMobile"));
            tvAreaName.setText(map.getString("areaName"));
            tvBuildingNum.setText(map.getString("buildingNum"));
            tvUnitNum.setText(map.getString("unitNum"));
            tvDoorplate.setText(map.getString("doorplate"));
            tvDescribe1.setText(map.getString("context"));

            // createTime must hold epoch milliseconds as a decimal string. It is formatted in the
            // device's default time zone, and Long.parseLong throws on any other text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("createTime")))));

            //报修图片列表
            String images = map.getString("images");
            // images is one string of names joined by '-'. For example, "a.jpg-b.jpg" splits into
            // two entries, which give two list rows.
            if (!TextUtils.isEmpty(images)) {
                String[] imageUrls = images.split("-");
                if (imageUrls.length > 0) {
                    TheRepairImageAdapter theRepairImageAdapter = new TheRepairImageAdapter(this, imageUrls);
                    noScrollListview1.setAdapter(theRepairImageAdapter);
                    // Tapping a row opens the preview at that row's position over the whole list
                    // of names.
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        String item = imageUrls[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.repair-files.example/" + item);
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(imageUrls));
                    });
                }
            }

            // Only "0", "1" and "2" change tvResult's text and colour. Any other status leaves it
            // as laid out.
            switch (map.getString("status")) {
                case "0":
                    tvResult.setText("处理中");
                    tvResult.setTextColor(Color.parseColor("#FE525B"));

                    break;
                case "1":
                    tvResult.setText("处理完成");
                    tvResult.setTextColor(Color.parseColor("#1AA946"));
                    // Only a finished request shows a handling time. dealTime is parsed as epoch
                    // milliseconds, like createTime.
                    tvDatetime2.setText(sdf.format(new Date(Long.parseLong(map.getString("dealTime")))));

                    break;
                case "2":
                    tvResult.setText("不处理");
                    tvResult.setTextColor(Color.parseColor("#363636"));

                    break;
                default:
                    break;
            }

            // Set whatever the status, so it also shows for requests still being handled.
            tvDescribe2.setText(map.getString("dealDesc"));

            //处理图片列表
            String dealImgs = map.getString("dealImgs");
            // Same '-' splitting as the reported images, but the rows go into the second list.
            if (!TextUtils.isEmpty(dealImgs)) {
                String[] imageUrls = dealImgs.split("-");
                if (imageUrls.length > 0) {
                    TheRepairImageAdapter theRepairImageAdapter = new TheRepairImageAdapter(this, imageUrls);
                    noScrollListview2.setAdapter(theRepairImageAdapter);
                    noScrollListview2.setOnItemClickListener((parent, view, position, id) -> {
                        String item = imageUrls[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.repair-files.example/" + item);
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(imageUrls));
                    });
                }
            }

        });
    }

    @Override
    public void showError(String s) {
        // Errors surface only as a toast, posted to the UI thread because callers may be on
        // another thread.
        runOnUiThread(() -> {
            showToast(s);
        });
    }
}
