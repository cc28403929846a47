/*
 * Shows an e-newspaper page as a zoomable image. initView reads the "id" and "type" extras, and
 * initData has the presenter query the item by id. On success the result is kept in resultData,
 * its "updateTime" is shown as yyyy-MM-dd, and the "coverimg" file is downloaded with Glide into a
 * SubsamplingScaleImageView. onShare builds a collect bean and share link from id, type and the
 * stored result, then opens RewritePopwindow, whose callback updates isCollection.
 */
package io.dcloud.zhbf.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.zhbf.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TheNewspaperInfoActivity extends BaseActivity implements QueryWorkNewsByIdView {

    SubsamplingScaleImageView ivDetails;
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvDatetime;
    /**
     * Defaults are replaced in initView by the extras; a missing key yields null from getString.
     */
    String id="";
    GestureDetector gestureDetector;
    QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;
    private ExtendMap<String, Object> resultData;
    private String INFO_TYPE="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_newspaper_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        setToolbar(toolbar, tvTitle, "电子报详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
        queryWorkNewsByIdPresenter.attachView(this);
        queryWorkNewsByIdPresenter.queryWorkNewsById(id);
    }

    @Override
    public void queryWorkNewsByIdSuccess(ExtendMap<String, Object> resultData) {
        runOnUiThread(() -> {
            this.resultData = resultData;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // "updateTime" must be a numeric string of epoch milliseconds; anything else makes
            // Long.parseLong throw inside the posted runnable.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(resultData.getString("updateTime")))));
            // All handlers return false, and the touch listener returns the detector's result, so
            // touches otherwise fall through to the image's own pan and zoom handling.
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (ivDetails.isReady()) {
                        PointF sCoord = ivDetails.viewToSourceCoord(e.getX(), e.getY());
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }

            });
            RequestOptions options = new RequestOptions();
            // downloadOnly fetches a file rather than a bitmap, because the image view is given a
            // file URI. ImageViewState starts at scale 0.1 centred on source point (0, 0) with
            // orientation 0.
            Glide.with(this).load("https://static.files-host.example/" + this.resultData.getString("coverimg")).apply(options)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()),  new ImageViewState(0.1F, new PointF(0, 0), 0));
                        }
                    });

            // The touch listener is set only after a successful query, since gestureDetector is
            // created just above.
            ivDetails.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        });
    }

    public void onShare(View view) {
        // This requires queryWorkNewsByIdSuccess to have run first, since resultData is set only
        // there.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");

        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);

        // The link carries "type" and "id" query keys, the same ones StartActivity reads from its
        // launching URI.
        String shareUrl="https://www.portal-host.example/share/openApp.html?type="+INFO_TYPE +"&id="+id;
        runOnUiThread(()->{
            // The popup receives the current isCollection. Its callback stores the new value and
            // shows a toast: 0 means uncollected, and any other value means collected.
            RewritePopwindow rp = new RewritePopwindow(TheNewspaperInfoActivity.this,null,1,title,remark,shareUrl,isCollection,(isCollection ->{
                TheNewspaperInfoActivity.this.isCollection = isCollection;
                if (isCollection == 0) Toast.makeText(TheNewspaperInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                else Toast.makeText(TheNewspaperInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
            }),collectBean);
            rp.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        });
    }

    @Override
    public void showError(String msg) {
        // runOnUiThread runs the toast on the UI thread, whichever thread the presenter calls
        // from.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
