/*
 * Shows the details of one repair report whose id arrives in the launching intent's extras.
 * initView reads that id and styles the toolbar and status bar. initData creates the presenter and
 * asks it for the record. The answer comes back in queryRepairByIdSuccess, which fills the report
 * fields and the first image list, then the handling status, handling note and second image list.
 * Every view update is posted with runOnUiThread, so the presenter may answer from any thread.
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
 * Implements the presenter's view callbacks. Its view fields are filled by the matching binding
 * class before they are used.
 */
public class PublicTheRepairInfoActivity extends BaseActivity implements QueryRepairByIdView {

    Toolbar toolbar;
    TextView tvTitle;

    TextView tvType;
    TextView tvDatetime;
    TextView tvAddress;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;

    TextView tvResult;
    TextView tvDatetime2;
    TextView tvDescribe2;
    NoScrollListview noScrollListview2;

    QueryRepairByIdPresenter queryRepairByIdPresenter;
    /**
     * Set once from the intent's "id" extra and passed unchanged to the presenter query.
     */
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_the_repair_info;
    }

    @Override
    public void initView() {
        // getExtras() is only non-null if the caller added extras, so callers must supply a bundle
        // holding "id".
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
        queryRepairByIdPresenter = new QueryRepairByIdPresenter();
        // The view is attached before the query so that the presenter has a target when the
        // success or error callback arrives.
        queryRepairByIdPresenter.attachView(this);
        queryRepairByIdPresenter.queryRepairById(id);
    }

    @Override
    public void queryRepairByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            tvType.setText(result.getString("classifyName"));
            tvAddress.setText(result.getString("repairPlace"));
            tvDescribe1.setText(result.getString("context"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createTime is expected as a decimal string of epoch milliseconds. A null or
            // non-numeric value makes parseLong throw inside the UI runnable.
            String dateStr = simpleDateFormat.format(new Date(Long.parseLong(result.getString("createTime"))));
            tvDatetime.setText(dateStr);

            String images = result.getString("images");
            if (!TextUtils.isEmpty(images)) {
                // Image names are joined by '-'. For example "a.jpg-b.jpg" gives two entries, and
                // the adapter shows one row for each.
                String[] imagesArray = images.split("-");
                if (imagesArray.length > 0) {
                    TheRepairImageAdapter theRepairImageAdapter = new TheRepairImageAdapter(PublicTheRepairInfoActivity.this, imagesArray);
                    noScrollListview1.setAdapter(theRepairImageAdapter);
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {

                        String url = imagesArray[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.example/" + url);
                        // The preview gets the raw names and the tapped index, so tapping the
                        // second row opens the preview at position 1.
                        ImagePreviewTools.showPreview(PublicTheRepairInfoActivity.this, position, Arrays.asList(imagesArray));
                    });
                }
            }

            String status = result.getString("status");
            // A switch on a String throws NullPointerException when status is null. An unknown
            // code leaves tvResult as it already was.
            switch (status) {
                case "0":
                    tvResult.setText("处理中");
                    tvResult.setTextColor(Color.parseColor("#FE525B"));
                    break;
                case "1":
                    tvResult.setText("处理完成");
                    tvResult.setTextColor(Color.parseColor("#1AA946"));
                    // Only status "1" reads dealTime, which has the same epoch-millisecond format
                    // as createTime.
                    tvDatetime2.setText(simpleDateFormat.format(new Date(Long.parseLong(result.getString("dealTime")))));
                    break;
                case "2":
                    tvResult.setText("不处理");
                    tvResult.setTextColor(Color.parseColor("#363636"));
                    break;
                default:
                    break;
            }
            tvDescribe2.setText(result.getString("dealDesc"));
            // Handling images use the same '-' separated format and the same preview behaviour as
            // the report images.
            String dealImgs = result.getString("dealImgs");
            if (!TextUtils.isEmpty(dealImgs)) {
                String[] imagesArray2 = dealImgs.split("-");
                if (imagesArray2.length > 0) {
                    TheRepairImageAdapter theRepairImageAdapter = new TheRepairImageAdapter(PublicTheRepairInfoActivity.this, imagesArray2);
                    noScrollListview2.setAdapter(theRepairImageAdapter);
                    noScrollListview2.setOnItemClickListener((parent, view, position, id) -> {

                        String url = imagesArray2[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.example/" + url);
                        ImagePreviewTools.showPreview(PublicTheRepairInfoActivity.this, position, Arrays.asList(imagesArray2));
                    });
                }
            }

        });
    }

    @Override
    public void showError(String msg) {
        // Errors are only shown as a toast. The detail fields keep whatever they held before.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {
    }
}
