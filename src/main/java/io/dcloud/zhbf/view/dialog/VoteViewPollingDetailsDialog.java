/*
 * Shows the details of one polling entry in a dialog anchored to the bottom of the screen.
 * onCreate sets up the views and the WebView, then attaches a presenter that requests the details
 * for pollingId. On success the response map fills the cover image (loaded with Glide and rounded
 * corners), three labels and the intro, and its HTML content is loaded into the WebView with a
 * progress bar. Loading and error callbacks are empty, so a failed request leaves the views as the
 * layout defines them.
 */
package io.dcloud.zhbf.view.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.mvp.votePollingDetails.VotePollingDetailsPresenter;
import io.dcloud.zhbf.mvp.votePollingDetails.VotePollingDetailsView;
import io.dcloud.zhbf.tools.WebViewGeneralConfig;

/**
 * 投票 详情弹窗（评比投票详情）
 */
public class VoteViewPollingDetailsDialog extends AppCompatDialog implements VotePollingDetailsView {

    /**
     * Serves as the Glide context, as the context for WebView setup and loading, and as the route
     * to the main thread.
     */
    private Activity mActivity;
    TextView tvOk;
    ImageView ivClose;

    ImageView ivCover;
    TextView tvLabel1;
    TextView tvLabel2;
    TextView tvLabel3;
    TextView tvIntro;

    ProgressBar progressBar;
    WebView mWebView;

    /**
     * The only key for the details request, which is sent once from initData.
     */
    private String pollingId = "";

    VotePollingDetailsPresenter votePollingDetailsPresenter;

    public VoteViewPollingDetailsDialog(Activity activity, String pollingId){
        super(activity, R.style.commonDialogStyle);
        this.mActivity = activity;
        this.pollingId = pollingId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote_polling_details_view);

        // findViewById resolves against the layout just set, so these lookups must come after
        // setContentView.
        tvOk = findViewById(R.id.dialog_the_repair_tv_ok);
        ivClose = findViewById(R.id.dialog_the_repair_iv_close);
        ivCover = findViewById(R.id.adapter_vote_polling_polling_item_iv_cover);
        tvLabel1 = findViewById(R.id.adapter_vote_polling_polling_item_tv_label_1);
        tvLabel2 = findViewById(R.id.adapter_vote_polling_polling_item_tv_label_2);
        tvLabel3 = findViewById(R.id.adapter_vote_polling_polling_item_tv_label_3);
        tvIntro = findViewById(R.id.adapter_vote_polling_polling_item_tv_intro);
        progressBar = findViewById(R.id.information_progress_bar);
        mWebView = findViewById(R.id.activity_vote_polling_details_webView);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvOk.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());

        // The WebView is configured before the request is sent, so it is ready when loadHtml runs
        // on success.
        WebViewGeneralConfig.initConfig(mActivity, mWebView);

        initData();
    }


    private void initData(){
        votePollingDetailsPresenter = new VotePollingDetailsPresenter();
        votePollingDetailsPresenter.attachView(this);
        // The request is sent as soon as the dialog is created, and its result arrives in
        // votePollingDetailsSuccess.
        votePollingDetailsPresenter.votePollingDetails(pollingId);
    }

    @Override
    public void votePollingDetailsSuccess(ExtendMap<String, Object> data) {
        mActivity.runOnUiThread(() -> {
            // Every field is read by key from the response map, and all view updates happen inside
            // this main-thread block.
            String pollingImg = data.getString("pollingImg");
            String labelTitle1 = data.getString("labelTitle1");
            String labelTitle2 = data.getString("labelTitle2");
            String labelTitle3 = data.getString("labelTitle3");
            String pollingIntro = data.getString("pollingIntro");
            String content = data.getString("pollingContent");// html
            //封面
            RoundedCorners roundedCorners = new RoundedCorners(10);//圆角幅度(px)
            // The image path from the response is appended to a fixed base address to form the
            // load URL.
            RequestBuilder<Drawable> builder = Glide.with(mActivity).load("https://static.cdn.example/" + pollingImg);
            // default_icon is shown while loading, when the model is null and when loading fails.
            // dontAnimate turns off Glide's fade-in.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            // The shared options are applied first, then the rounded-corner transform, and the
            // result goes into the cover view.
            builder.apply(requestOptions).apply( RequestOptions.bitmapTransform( roundedCorners ) ).into(ivCover);
            //标签
            tvLabel1.setText(labelTitle1);
            tvLabel2.setText(labelTitle2);
            tvLabel3.setText(labelTitle3);
            //简介
            tvIntro.setText("简介："+pollingIntro);
            //加载 web 内容
            WebViewGeneralConfig.loadHtml(mActivity, mWebView, progressBar, content);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are ignored here. Unlike the two vote dialogs, no toast is shown.
     */
    @Override
    public void showError(String msg) {

    }
}
