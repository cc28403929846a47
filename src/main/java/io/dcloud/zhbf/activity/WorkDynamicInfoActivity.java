/*
 * Shows the detail page of one article. initView reads the id and type extras, picks the toolbar
 * title and configures the WebView, then initData asks QueryWorkNewsByIdPresenter for the record
 * by id. The presenter answers through queryWorkNewsByIdSuccess, which moves to the UI thread,
 * keeps the map in resultData, fills the title, date, source and cover views, loads the HTML
 * content into the WebView and wires the bottom bar. resultData, isCollection and shareBitmap are
 * shared with onShare, so sharing does nothing until the success callback has run, and the parsed
 * attachment lists feed toAttachment.
 */
package io.dcloud.zhbf.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.zhbf.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WorkDynamicInfoActivity extends BaseActivity implements QueryWorkNewsByIdView {
	/**
	 * Stays "0" when the intent has no type extra, and any value outside 1 to 7 keeps the
	 * placeholder toolbar title; the value is also passed to the bottom bar, the share link and
	 * the CollectBean.
	 */
	private String INFO_TYPE ="0";
	@BindView(R.id.information_progress_bar)
	ProgressBar progressBar;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.view_bottom_info_function_ll_back)
	LinearLayout llBack;
	@BindView(R.id.view_bottom_info_function_ll_share)
	LinearLayout llShare;
	@BindView(R.id.view_bottom_info_function_ll_aa)
	LinearLayout llAa;
	@BindView(R.id.view_bottom_info_function_ll_link)
	LinearLayout llLink;

	@BindView(R.id.activity_work_dynamic_info_tv_title)
	TextView tvArticleTitle;
	@BindView(R.id.activity_work_dynamic_info_date)
	TextView tvDatetime;
	@BindView(R.id.activity_work_dynamic_info_tv_source)
	TextView tvSource;
	@BindView(R.id.activity_work_dynamic_info_iv_cover)
	ImageView ivCover;
	@BindView(R.id.activity_work_dynamic_info_webView)
	WebView mWebView;
	@BindView(R.id.attachment_tv_view)
	TextView tvAttachment;
	QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;
	String id = "";
	Context mContext;

	private ExtendMap<String, Object> resultData;  //通过id获取到的详情数据
	//附件
	private ArrayList<String> adjunctList;
	/**
	 * Parallel to adjunctList; both are only assigned when the response carries both JSON strings,
	 * and toAttachment serialises whatever they hold at click time.
	 */
	private ArrayList<String> adjunctNameList;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_dynamic_info;
	}
	@Override
	public void initView() {
		mContext = WorkDynamicInfoActivity.this;
		// Needs a non-null extras Bundle; getString gives a null id if the "id" extra is absent,
		// and that id goes straight to the presenter.
		Bundle bundle = getIntent().getExtras();
		id = bundle.getString("id");
		INFO_TYPE = bundle.getString("type", INFO_TYPE);
		String title="标题";
		// Maps type codes to a page title; for example "2" selects the party activity detail
		// title, while any unmatched code falls through and keeps the placeholder.
		switch (INFO_TYPE) {
			case "1":
				title="社区新闻详情";
				break;
			case "2":
				title="党建活动详情";
				break;
			case "3":
				title="党建知识详情";
				break;
			case "4":
				title="志愿现场详情";
				break;
			case "5":
				title="惠民政策详情";
				break;
			case "6":
				title="活动动态详情";
				break;
			case "7":
				title="美文详情";
				break;
		}
		setToolbar(toolbar, tvTitle, title);
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.init();

		// Starts from the app-wide zoom value; the bottom bar's onAa callback later sets a new
		// zoom on this WebView.
		mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
		//启用JavaScript
		mWebView.getSettings().setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		//setLoadsImagesAutomatically （图片自动显示）
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		//不阻止加载网络图片
		mWebView.getSettings().setBlockNetworkImage(false);

		// A long press on an image or an image link offers to save it: Glide fetches a bitmap from
		// the URL in the hit result, and SaveImgTools writes it to the gallery. Returning true
		// consumes every long press, including those not on an image.
		mWebView.setOnLongClickListener(v -> {
			final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();

			//如果是图片类型或者是带有图片链接的类型
			if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
					hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				// 弹出保存图片的对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(WorkDynamicInfoActivity.this);
				builder.setTitle("提示");
				builder.setMessage("保存图片到本地");
				builder.setPositiveButton("确认", (dialog, which) -> {
					//获取图片的路径
					String saveImgUrl = hitTestResult.getExtra();
					//下载图片到本地
					Glide.with(WorkDynamicInfoActivity.this)
							.asBitmap()
							.load(saveImgUrl)
							.into(new SimpleTarget<Bitmap>() {
								@Override
								public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
									SaveImgTools.saveImageToGallery(mContext, resource);
								}
							});
				});
				// Cancel only closes the dialog.
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.create().show();
			}
			return true;
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The view is attached before the query so the success or error callback has somewhere to
		// report.
		queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
		queryWorkNewsByIdPresenter.attachView(this);
		queryWorkNewsByIdPresenter.queryWorkNewsById(id);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void queryWorkNewsByIdSuccess(ExtendMap<String, Object> map) {

		// All view updates below run inside runOnUiThread, so the presenter may deliver this
		// callback from another thread.
		runOnUiThread(() -> {
			
			resultData = map;

			//获取数据
			String attachmentStr = map.getString("adjunctList");
			String attachmentNameStr = map.getString("adjunctNameList");
			// Both JSON arrays must be present; the attachment entry becomes visible only when
			// both parse to non-empty lists, otherwise it keeps its layout visibility.
			if (!TextUtils.isEmpty(attachmentStr) && !TextUtils.isEmpty(attachmentNameStr)) {
				adjunctList = new Gson().fromJson(attachmentStr, new TypeToken<List<String>>() {
				}.getType());
				adjunctNameList = new Gson().fromJson(attachmentNameStr, new TypeToken<List<String>>() {
				}.getType());
				if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0)
					tvAttachment.setVisibility(View.VISIBLE);
			}

			// Read before the bottom bar and share popup use it; 0 means not collected, as the
			// toasts below show.
			isCollection = map.getInt("isCollection");
			
			tvArticleTitle.setText(map.getString("title"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// updateTime must be an epoch-millisecond string, e.g. "86400000" is one day after the
			// epoch, formatted as yyyy-MM-dd in the device time zone; a missing or non-numeric
			// value makes parseLong throw.
			tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("updateTime")))));
			tvSource.setText(map.getString("source"));
			String coverimg = map.getString("coverimg");
			if (TextUtils.isEmpty(coverimg)) {
				ivCover.setVisibility(View.GONE);
			} else {
				// Glide refuses to start a load for a destroyed activity, so both cover loads are
				// skipped once the page is gone.
				if (!ActivityTools.isDestroy(WorkDynamicInfoActivity.this)) {
					// A 10 px corner radius shared by the on-screen cover and the share thumbnail.
					RoundedCorners roundedCorners = new RoundedCorners(10);
					RequestBuilder<Drawable> builderLocal = Glide.with(WorkDynamicInfoActivity.this)
							.load("https://static.news-portal.example/" + coverimg);
					RequestOptions requestOptionsLocal = new RequestOptions();
					requestOptionsLocal.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
					builderLocal.apply(requestOptionsLocal).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
					// The preview receives the raw coverimg value, not the prefixed URL used for
					// the on-screen image.
					ivCover.setOnClickListener(v -> {
						ImagePreviewTools.showPreview(WorkDynamicInfoActivity.this, 0, Arrays.asList(map.getString("coverimg")));
					});

					// A second, separately loaded bitmap of the cover becomes the share thumbnail;
					// with no cover, or before this load finishes, shareBitmap keeps whatever it
					// held before.
					RequestBuilder<Bitmap> asBitmap = Glide.with(WorkDynamicInfoActivity.this)
							.asBitmap()
							.load("https://static.news-portal.example/" + map.getString("coverimg") + "?imageView2/2/w/200");
					RequestOptions requestOptions = new RequestOptions();
					requestOptions
							.placeholder(R.drawable.def_qiye)
							.fallback(R.drawable.def_qiye)
							.error(R.drawable.def_qiye)
							.dontAnimate();

					asBitmap.apply(RequestOptions.bitmapTransform(roundedCorners))
							.into(new SimpleTarget<Bitmap>() {
								@Override
								public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
									// Falls back to the app logo when Glide delivers no bitmap.
									if (resource == null) {
										shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zhbf_logo);
									} else {
										shareBitmap = resource;
									}
								}
							});
				}
			}

			String content = map.getString("content");

			// Wraps the stored HTML fragment in html and body tags so the WebView gets a full
			// document.
			StringBuffer sb = new StringBuffer();
			sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n");
			sb.append("\t<body>\n");
			sb.append(content);
			sb.append("</body>\n");
			sb.append("</html>");
			content = sb.toString();
			// With a null base URL the page loads as about:blank, so relative paths in the content
			// don't resolve against any host.
			mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


				// Image URLs are extracted from the wrapped HTML and handed to
				// MJavascriptInterface, which page script reaches under the name imagelistener.
				String[] imageUrls = FindHtmlAllImg.returnImageUrlsFromHtml(content);
				mWebView.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");

				mWebView.setWebViewClient(new MyWebViewClient());
				// Shows and updates the progress bar while the page loads, and hides it at 100.
				mWebView.setWebChromeClient(new WebChromeClient() {
					@SuppressLint("NewApi")
					@Override
					public void onProgressChanged(WebView view, int newProgress) {
						if (newProgress == 100) {
							progressBar.setVisibility(View.GONE);
						} else {
							progressBar.setVisibility(View.VISIBLE);
							progressBar.setProgress(newProgress);
						}
					}
				});

				//设置底部按钮
				String title = map.getString("title");
				String summary = map.getString("remark");
				// A null or empty title and remark become "" before reaching the bottom bar.
				title = TextUtils.isEmpty(title) ? "" : title;
				summary = TextUtils.isEmpty(summary) ? "" : summary;
				// setBottomFun wires the four bottom buttons. Here back finishes the page, share
				// does nothing, Aa applies the new zoom to this WebView, and link shows a copied
				// toast. The last listener stores the new collection state and toasts it, with 0
				// meaning removed.
				setBottomFun(WorkDynamicInfoActivity.this, INFO_TYPE, id, title, summary, llBack, llShare, llAa, llLink,
						new BottomFunCallback() {
							@Override
							public void onBack() {
								finish();
							}

							@Override
							public void onShare() {
							}

							@Override
							public void onAa(int textZoom) {
								mWebView.getSettings().setTextZoom(textZoom);
							}

							@Override
							public void onLink(String link) {
								centerToast("复制成功");
							}
						},
						isCollection -> {
							WorkDynamicInfoActivity.this.isCollection = isCollection;
							if (isCollection == 0) {
								Toast.makeText(WorkDynamicInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(WorkDynamicInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
							}
						});
			});
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void showError(String error) {
		// Errors go to a toast on the UI thread, while hideLoading and showLoading do nothing.
		runOnUiThread(() -> showToast(error));
	}

	//附件
	@OnClick(R.id.attachment_tv_view)
	public void toAttachment(View view) {
		// Passes both lists to OfficeFileListActivity as JSON strings, the same shape they arrived
		// in.
		Bundle bundle = new Bundle();
		bundle.putString("adjunctList",new Gson().toJson(adjunctList));
		bundle.putString("adjunctNameList",new Gson().toJson(adjunctNameList));
		forward(OfficeFileListActivity.class, bundle);
	}
	
	@OnClick(R.id.activity_work_dynamic_info_tv_share)
	public void onShare(View view){
		// Ignored until the detail data has loaded.
		if (resultData == null) {
			return;
		}
		String title = resultData.getString("title");
		String summary = resultData.getString("remark");

		final CollectBean collectBean = new CollectBean();
		collectBean.setInfoId(id);
		collectBean.setInfoType(INFO_TYPE);
		collectBean.setTitle(title);

		// The share link carries the type and id as query parameters.
		String url = "https://www.news-portal.example/share/openApp.html?type=" + INFO_TYPE + "&id=" + id;

		runOnUiThread(()->{
			// The popup gets the current isCollection and whatever shareBitmap holds at click
			// time; its callback updates isCollection and toasts the same way the bottom bar does.
			RewritePopwindow rewritePopwindow = new RewritePopwindow(WorkDynamicInfoActivity.this,
					null, 1, title, summary, url, isCollection, collectionState -> {
				isCollection = collectionState;
				if (collectionState == 0) {
					Toast.makeText(WorkDynamicInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(WorkDynamicInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
				}
			}, collectBean, shareBitmap);
			rewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		});
	}
}
