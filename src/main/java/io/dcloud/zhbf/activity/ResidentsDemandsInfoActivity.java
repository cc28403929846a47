/*
 * Read-only detail screen for one resident demand, loaded by the "id" extra of the starting
 * intent. initView reads the id and sets up the toolbar, initData starts the query, and
 * queryDemandsByIdSuccess fills the views on the UI thread. Alongside the resident's original
 * request and photos, it shows the handling status, completion time, handling description and
 * handling photos.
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
import io.dcloud.zhbf.mvp.queryDemandsById.QueryDemandsByIdPresenter;
import io.dcloud.zhbf.mvp.queryDemandsById.QueryDemandsByIdView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 居民诉求详情
 */
public class ResidentsDemandsInfoActivity extends BaseActivity implements QueryDemandsByIdView {

    /**
     * These fields are filled by ResidentsDemandsInfoActivity_ViewBinding, and its unbind clears
     * them again.
     */
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;

    TextView tvResult;
    TextView tvDatetime2;
    TextView tvDescribe2;
    NoScrollListview noScrollListview2;

    private String id = "";

    QueryDemandsByIdPresenter queryDemandsByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residents_demands_info;
    }

    @Override
    public void initView() {
        // This throws if the intent carries no extras, because getExtras() then returns null.
        id = getIntent().getExtras().getString("id");

        setToolbar(toolbar, tvTitle, "公区报修详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The query uses the id read in initView, so that call has to come first.
        queryDemandsByIdPresenter = new QueryDemandsByIdPresenter();
        queryDemandsByIdPresenter.attachView(this);
        queryDemandsByIdPresenter.queryDemandsById(id);
    }

    @Override
    public void queryDemandsByIdSuccess(ExtendMap<String, Object> map) {
        runOnUiThread(() -> {
            tvName.setText(map.getString("contacts"));
            tvTel.setText(map.getString("contactMobile"));
            tvAddress.setText(map.getString("unitNumber"));
            tvDescribe1.setText(map.getString("context"));
            String imgs = map.getString("imgs");
            if (!TextUtils.isEmpty(imgs)) {
                // "imgs" holds comma-separated paths, one list row per entry. For example,
                // "x.jpg,y.jpg" shows two rows.
                String[] temp = imgs.split(",");

                if (temp.length > 0) {
                    noScrollListview1.setAdapter(new TheRepairImageAdapter(this, temp));
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        String url = temp[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.files.example/" + url);
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(temp));
                    });
                }
            }
            String status = map.getString("status");
            // The status codes map as follows: "0" shows in progress in red, "1" shows done in
            // green with a time, and "2" shows not handled in grey. Any other value leaves
            // tvResult as the layout set it.
            switch (status) {
                case "0":
                    tvResult.setText("处理中");
                    tvResult.setTextColor(Color.parseColor("#FE525B"));
                    break;
                case "1":
                    tvResult.setText("处理完成");
                    tvResult.setTextColor(Color.parseColor("#1AA946"));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // updateTime is read as a string of epoch milliseconds and formatted in the
                    // device's default time zone. A value that is not a number makes parseLong
                    // throw.
                    tvDatetime2.setText(sdf.format(new Date(Long.parseLong(map.getString("updateTime")))));
                    break;
                case "2":
                    tvResult.setText("不处理");
                    tvResult.setTextColor(Color.parseColor("#363636"));
                    break;
            }
            // The handling description is shown whatever the status is.
            tvDescribe2.setText(map.getString("checkDesc"));
            String dealImgs = map.getString("dealImgs");
            if (!TextUtils.isEmpty(dealImgs)) {
                // dealImgs is the comma-separated photo list that the deal screen submits, shown
                // in the second list the same way as the request photos.
                String[] temp = dealImgs.split(",");

                if (temp.length > 0) {
                    noScrollListview2.setAdapter(new TheRepairImageAdapter(this, temp));
                    noScrollListview2.setOnItemClickListener((parent, view, position, id) -> {
                        String url = temp[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.files.example/" + url);
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(temp));
                    });
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Errors from the query are shown as a toast on the UI thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
