/*
 * A bottom share sheet built on PopupWindow, with rows for WeChat friend, WeChat moments, QQ
 * friend, QQ Zone and a collect toggle. Every constructor stores the share text and link, then
 * calls initView, which inflates the layout, wires the rows and dims the host activity. The three
 * collect-aware constructors also create and attach an UpdateCollectionStatusPresenter that
 * reports collect changes. A caller-supplied click listener replaces the built-in
 * priOnClickListener for all five rows. The cancel button, the backdrop and the dismiss listener
 * always restore full activity opacity.
 */
package io.dcloud.zhbf.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.updateCollectionStatus.UpdateCollectionStatusPresenter;
import io.dcloud.zhbf.mvp.updateCollectionStatus.UpdateCollectionStatusView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.QQShareManager;
import io.dcloud.zhbf.tools.WechatShareManager;

/**
 * 弹窗
 */
public class RewritePopwindow extends PopupWindow implements UpdateCollectionStatusView {

    LinearLayout weiXFriend;

    LinearLayout friendster;

    LinearLayout QQFriend;

    LinearLayout QQZone;

    private Activity context;

    LinearLayout collect;

    ImageView ivCollect;

    TextView tvCollect;

    private View mView;

    //默认不收藏
    private int isCollect = 0;

    /**
     * Receives the toggled status when the collect row is tapped. It may be null, in which case
     * only the icon update and the server update run.
     */
    private CollectCallback mCollectCallback;

    //1 为H5分享
    private int shareType;

    //分享标题
    private String title;
    //分享内容
    private String content;
    //分享链接
    private String urlLink;

    /**
     * 应用自身的收藏接口的参数，如果不需要，可以为null
     */
    CollectBean collectBean;
    /**
     * The row with id share_ll2, which hintCollect hides.
     */
    LinearLayout llSecond;
    /**
     * Created only by the three collect-aware constructors. The share-only constructor leaves it
     * null but also leaves collectBean null, so the guarded update call in priOnClickListener
     * never reaches it.
     */
    private UpdateCollectionStatusPresenter updateCollectionStatusPresenter;
    /**
     * When non-null, it replaces the thumbnail decoded from imgResShareId in WeChat shares; only
     * the Bitmap constructor sets it.
     */
    private Bitmap imgBitmap;
    private int imgResShareId = R.mipmap.zhbf_logo;//微信分享图片默认从本项目中取，需要自定义请调用这个参数

    /**
     * Share-only constructor: isCollect stays 0, so the collect row shows its not-collected state,
     * and no presenter or callback is set.
     */
    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick, int shareType, String title, String content, String urlLink) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        initView(context, itemsOnClick);
    }

    /**
     * @param context
     * @param itemsOnClick 上层自定义的分享按钮监听
     * @param shareType    1 为H5分享
     * @param title        微信分享标题
     * @param content      微信分享内容
     * @param urlLink      微信分享链接
     * @param isCollect    收藏状态
     */
    @SuppressLint("InflateParams")
    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick, int shareType, String title, String content, String urlLink, int isCollect, CollectCallback collectCallback, CollectBean collectBean) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        this.isCollect = isCollect;
        this.mCollectCallback = collectCallback;
        this.collectBean = collectBean;
        initView(context, itemsOnClick);
        updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        updateCollectionStatusPresenter.attachView(this);
    }

    /**
     * Same as the previous constructor, but with a drawable id that replaces the default logo as
     * the WeChat thumbnail.
     */
    @SuppressLint("InflateParams")
    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick, int shareType, String title, String content, String urlLink, int isCollect, CollectCallback collectCallback, CollectBean collectBean, int imgShareId) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        this.isCollect = isCollect;
        this.mCollectCallback = collectCallback;
        this.collectBean = collectBean;
        this.imgResShareId = imgShareId;
        initView(context, itemsOnClick);
        updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        updateCollectionStatusPresenter.attachView(this);
    }

    /**
     * Takes a ready thumbnail Bitmap, which is used instead of imgResShareId when sharing to
     * WeChat.
     */
    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick, int shareType, String title, String content, String urlLink, int isCollect, CollectCallback collectCallback, CollectBean collectBean, Bitmap imgBitmap) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        this.isCollect = isCollect;
        this.mCollectCallback = collectCallback;
        this.collectBean = collectBean;
        this.imgBitmap = imgBitmap;
        initView(context, itemsOnClick);
        updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        updateCollectionStatusPresenter.attachView(this);
    }


    @SuppressLint("InflateParams")
    private void initView(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's size comes from setWidth and setHeight below
        // rather than from its XML layout params.
        mView = inflater.inflate(R.layout.popupwindow_share, null);

        weiXFriend = mView.findViewById(R.id.weixinghaoyou);
        friendster = mView.findViewById(R.id.pengyouquan);
        QQFriend = mView.findViewById(R.id.qqhaoyou);
        QQZone = mView.findViewById(R.id.qqkongjian);
        llSecond = mView.findViewById(R.id.share_ll2);
        collect = mView.findViewById(R.id.myCollect);
        ivCollect = mView.findViewById(R.id.popupwindow_share_iv_coll);
        tvCollect = mView.findViewById(R.id.popupwindow_share_tv_coll);

        // Both the cancel text and the backdrop close the sheet and bring the activity back to
        // full opacity; these two are never routed to a caller listener.
        mView.findViewById(R.id.popupwindow_share_tv_cancel).setOnClickListener(view -> {
            dismiss();
            backgroundAlpha(context, 1f);
        });

        mView.findViewById(R.id.popupwindow_share_tv_bg).setOnClickListener(view -> {
            dismiss();
            backgroundAlpha(context, 1f);
        });
        // The initial icon and label follow isCollect: 0 shows the empty icon and "收藏", and any
        // other value shows the filled icon and "取消收藏".
        if (isCollect == 0) {
            ivCollect.setImageResource(R.drawable.coll_no);
            tvCollect.setText("收藏");
        } else {
            ivCollect.setImageResource(R.drawable.coll_yes);
            tvCollect.setText("取消收藏");
        }


        // 设置按钮监听
        if (itemsOnClick != null) {
            weiXFriend.setOnClickListener(itemsOnClick);
            friendster.setOnClickListener(itemsOnClick);
            QQFriend.setOnClickListener(itemsOnClick);
            QQZone.setOnClickListener(itemsOnClick);
            collect.setOnClickListener(itemsOnClick);
        } else {
            weiXFriend.setOnClickListener(priOnClickListener);
            friendster.setOnClickListener(priOnClickListener);
            QQFriend.setOnClickListener(priOnClickListener);
            QQZone.setOnClickListener(priOnClickListener);
            collect.setOnClickListener(priOnClickListener);
        }

        // 设置弹窗的View
        setContentView(mView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        //设置背景颜色变暗
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming happens here, during construction and before any show call; the dismiss listener
        // below sets the alpha back to 1.
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the alpha of the whole activity window (0.5 dims it, 1 restores it) and adds
        // FLAG_DIM_BEHIND; the attributes must be written back with setAttributes for the change
        // to apply.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0  
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //设置点击事件
    private View.OnClickListener priOnClickListener = view -> {
        // As a field initializer, this listener is assigned before any constructor body runs, so
        // it already exists when initView wires it.
        WechatShareManager wxManager = WechatShareManager.getInstance(context);
        switch (view.getId()) {
            case R.id.weixinghaoyou:
                // Without the WeChat client, this returns early and skips the dismiss at the end,
                // so the sheet stays open after the toast.
                if (!CSGXApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only shareType 1 sends a webpage share; for any other type the tap just closes
                // the sheet. The thumbnail is decoded from imgResShareId and replaced by imgBitmap
                // when one was given.
                if (shareType == 1) {
                    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), imgResShareId);
                    if (imgBitmap != null) {
                        thumb = imgBitmap;
                    }
                    WechatShareManager.ShareContentWebpage shareContentWebpage = wxManager.getShareContentWebpag(title, content, urlLink, thumb);
                    // 0：微信好友
                    wxManager.shareByWebchat(shareContentWebpage, 0);
                }

                break;
            case R.id.pengyouquan:
                if (!CSGXApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shareType == 1) {
                    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), imgResShareId);
                    if (imgBitmap != null) {
                        thumb = imgBitmap;
                    }
                    WechatShareManager.ShareContentWebpage shareContentWebpage = wxManager.getShareContentWebpag(title, content, urlLink, thumb);
                    // 1：朋友圈
                    wxManager.shareByWebchat(shareContentWebpage, 1);
                }
                break;
            case R.id.qqhaoyou:
                // The QQ rows do no client check here and pass only urlLink and content; title is
                // not passed.
                QQShareManager.getInstantiation(context).shareToQQ(context, urlLink, content);
                break;
            case R.id.qqkongjian:
                QQShareManager.getInstantiation(context).shareToQZone(context, urlLink, content);
                break;
            case R.id.myCollect: // 收藏
                // The callback receives the opposite of isCollect, so 0 gives 1. isCollect itself
                // is not changed here, so the icon set below and the status string sent to the
                // server both use the value held before the tap.
                int oppositeCoStatus = isCollect == 0 ? 1 : 0;
                if (mCollectCallback != null) {
                    mCollectCallback.onCollect(oppositeCoStatus);
                }
                if (isCollect == 0) {
                    ivCollect.setImageResource(R.drawable.coll_no);
                    tvCollect.setText("收藏");
                } else {
                    ivCollect.setImageResource(R.drawable.coll_yes);
                    tvCollect.setText("取消收藏");
                }
                // The server update runs only when a CollectBean was supplied, and only the
                // collect-aware constructors, which also create the presenter, can supply one.
                if (collectBean != null) {
                    updateCollectionStatusPresenter.updateCollectionStatus(collectBean.getInfoId(), collectBean.getInfoType(), isCollect + "", collectBean.getTitle());
                }
                break;
            default:
                break;
        }
        // Every branch that does not return early ends here, closing the sheet and restoring
        // opacity.
        dismiss();
        backgroundAlpha(context, 1f);
    };

    /**
     * 隐藏第二行
     */
    public void hintCollect() {
        llSecond.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateCollectionStatusSuccess(String msg) {
        // On success, the server message is only written to the log.
        Log.i("收藏接口", msg);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * onCollect receives the new status, 1 or 0, computed as the opposite of isCollect at the time
     * of the tap.
     */
    public interface CollectCallback {
        void onCollect(int collect);
    }
}
