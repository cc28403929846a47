/*
 * Builds the home tab: a banner slider, a rotating headline strip, a two-page grid of shortcut
 * icons, a login/count marquee and three short lists that open detail screens. initData creates
 * one presenter per data source and fires the requests. Each result comes back through a View
 * callback that updates widgets on the UI thread. Pull-to-refresh reruns initData after 500 ms.
 * Tapped list rows are recorded in DBManager and greyed. htmlLinkToActivity and the 302 login
 * result route the user to other screens from outside state.
 */
package io.dcloud.zhbf.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.CommunityPresenceActivity;
import io.dcloud.zhbf.activity.ConvenienceInfomationActivity;
import io.dcloud.zhbf.activity.CulturaLifeActivity;
import io.dcloud.zhbf.activity.DifficultToAppealActivity;
import io.dcloud.zhbf.activity.EncyclopediaActivity;
import io.dcloud.zhbf.activity.GovernmentAffairsToDealWithActivity;
import io.dcloud.zhbf.activity.HappyCollegeActivity;
import io.dcloud.zhbf.activity.HouseRentingActivity;
import io.dcloud.zhbf.activity.HouseRentingInfoActivity;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.MoreActivityActivity;
import io.dcloud.zhbf.activity.MoreNotificationActivity;
import io.dcloud.zhbf.activity.MoreWorkDynamicActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.PartyConstructionActivitiesActivity;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.PublicTheRepairListActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.TheNewspaperInfoActivity;
import io.dcloud.zhbf.activity.TheReportActivity;
import io.dcloud.zhbf.activity.VideoColumnActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.activity.VolunteerTheSceneActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.GridPagerAdapter;
import io.dcloud.zhbf.adapter.HomeActivityAdapter;
import io.dcloud.zhbf.adapter.HomeDynamicAdapter;
import io.dcloud.zhbf.adapter.HomeNotificationAdapter;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.mvp.getUserEntServiceCount.GetUserEntServiceCountPresenter;
import io.dcloud.zhbf.mvp.getUserEntServiceCount.GetUserEntServiceCountView;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFileView;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesView;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.BannerGoTOTools;
import io.dcloud.zhbf.tools.HttpLinkToTools;
import io.dcloud.zhbf.tools.MyImageLoader2;
import io.dcloud.zhbf.view.AlwaysMarqueeTextView;
import io.dcloud.zhbf.view.NoScrollGridView;
import io.dcloud.zhbf.view.NoScrollListview;
import io.dcloud.zhbf.view.TextSwitchView;
import io.dcloud.zhbf.wxapi.WXTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single view for five presenters, so every success, error and loading callback of all
 * five arrives at this one object and must tell its own data apart, as bannerSuccess does with the
 * site field.
 */
public class HomeTabFragment extends BaseFragment implements BannerListView, QueryAllWorkNewsView,
        QueryAllNoticeFileView, QueryAllProductSalesView, GetUserEntServiceCountView {

    SmartRefreshLayout refreshLayout;
    Banner mBanner;
    TextSwitchView tsvText;
    RecyclerView rViewItem;
    LinearLayout llBannerIndicator;
    TextView tvRedText;
    NoScrollListview lvDynamic, lvNotification, lvActivity;
    NoScrollGridView gridView;
    LinearLayout clRead;
    AlwaysMarqueeTextView tvMarquee;
    private LinearLayout llNoticeMessage;
    private TextView tvNotice;
    /**
     * Static, so it outlives this fragment instance; getRootLayout sets it and onDestroy clears it
     * only while it still points at this fragment's activity, so a later instance's activity is
     * not wiped by an older one being destroyed.
     */
    public static Activity mContext;
    MyImageLoader2 imageLoader = new MyImageLoader2();
    /**
     * Page dots for the shortcut grid; onPageSelect highlights one and hides selView3 every time,
     * so only the first two dots are ever visible.
     */
    View selView1, selView2, selView3;
    /* 短时间内防止重复点击 */
    private long lastClickTime = 0;
    /**
     * Clicks on the shortcut grid that come less than this many milliseconds after the last
     * accepted click are dropped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    /**
     * Rows of the last site-1 banner response, kept so a banner tap at position i can read row i;
     * the image list is built from the same rows in the same order.
     */
    List<ExtendMap<String, Object>> bannerResult;
    /**
     * Each initData call replaces every presenter below with a new instance and attaches this
     * fragment to it.
     */
    BannerListPresenter bannerListPresenter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    GetUserEntServiceCountPresenter getUserEntServiceCountPresenter;

    @Override
    public int getRootLayout() {
        // Records the hosting activity for the static field as soon as the layout is requested,
        // before any view work.
        mContext = getActivity();
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onDestroy() {
        // Comparing first keeps a newer fragment's activity in place when an older instance is
        // torn down after the new one set the field.
        if (mContext == getActivity()) {
            mContext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView(View rootView) {
        // A pull waits 500 ms, then reruns initData, which sends every request again; refreshData
        // at its end closes the refresh indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //这里是主线程
                        initData();
                    }
                }, 500); //刷新频率
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);  //刷新频率
            }
        });

        // Load-more is switched off, so only pull-to-refresh reaches the listeners above.
        refreshLayout.setEnableLoadMore(false);

        // Two rows by four columns gives eight icons per page; with positions 0 to 15 handled in
        // the click switch that is two horizontal pages.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        rViewItem.setLayoutManager(layoutManager);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                selView3.setVisibility(View.GONE);
                switch (pageIndex) {
                    case 0:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 1:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 2:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over);
                        break;
                }
            }
        });
        // Makes a swipe settle on a whole page of the grid rather than stopping between pages.
        new PagerGridSnapHelper().attachToRecyclerView(rViewItem);

        // The callback gets the tapped grid position and maps it to a screen; positions 6 and 12
        // open the same HouseRentingActivity, told apart by type "1" or "2".
        GridPagerAdapter adapter = new GridPagerAdapter(getActivity(), position -> {
            // Example: a tap at t=0 is taken and stored, a tap at t=600 ms is ignored because 600
            // < 1000, and a tap at t=1200 ms is taken again.
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis();
                switch (position) {
                    case 0:
                        forward(CommunityPresenceActivity.class);
                        break;
                    case 1:
                        forward(GovernmentAffairsToDealWithActivity.class);
                        break;

                    case 2:
                        forward(PartyConstructionActivitiesActivity.class);
                        break;
                    case 3:
                        forward(TheReportActivity.class);
                        break;
                    case 4:
                        forward(VolunteerTheSceneActivity.class);
                        break;
                    case 5:
                        forward(HappyCollegeActivity.class);
                        break;
                    case 6: {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        forward(HouseRentingActivity.class, bundle);
                        break;
                    }
                    case 7: {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        forward(PublicTheRepairListActivity.class, bundle);
                        break;
                    }
                    case 8:
                        forward(CulturaLifeActivity.class);
                        break;
                    case 9:
                            forward(IndoorTheRepairActivity.class);
                        break;
                    case 10:
                        forward(DifficultToAppealActivity.class);
                        break;
                    case 11:
                        forward(MoreActivityActivity.class);
                        break;
                    case 12: {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        forward(HouseRentingActivity.class, bundle);
                        break;
                    }
                    case 13:
                        forward(ConvenienceInfomationActivity.class);
                        break;
                    case 14:
                        forward(VideoColumnActivity.class);
                        break;
                    case 15:
                        forward(EncyclopediaActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        rViewItem.setAdapter(adapter);

        // 适配公告信息消息的view
        llNoticeMessage = (LinearLayout) View.inflate(getActivity(), R.layout.view_notice_message_item, null);
        tvNotice = llNoticeMessage.findViewById(R.id.view_notice_message_item_tv_title);

        // Runs once per initView, 1.3 s later, handing the current activity to HttpLinkToTools.
        new Handler().postDelayed(() -> {
            HttpLinkToTools.toActivity(getActivity());
        }, 1300);
    }

    @Override
    public void initData() {
        super.initData();
        // getCurrentUser() is dereferenced at once, so it must return a user object even when
        // nobody is logged in; only the presence of a token is logged, never its value.
        String jwtToken = ConfigData.getCurrentUser().getJwtToken();
        if (!TextUtils.isEmpty(jwtToken)) {
            Log.e("token", "token present");
        }


        // 2.初始化presenter
        bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        // The same presenter is asked twice, for site "1" (slides) and site "8" (headlines); both
        // answers arrive in bannerSuccess, which decides by the first row's site field, so the two
        // may arrive in either order.
        bannerListPresenter.bannerList("1");
        // 获取热点推广数据
        bannerListPresenter.bannerList("8");

        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        queryAllWorkNewsPresenter.queryAllWorkNews("1", "", "1", "3");

        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "3");

        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "3");

        // This presenter is only attached here; its request is sent from refreshData, which
        // therefore needs initData to have run first or the field is still null.
        getUserEntServiceCountPresenter = new GetUserEntServiceCountPresenter();
        getUserEntServiceCountPresenter.attachView(this);

        refreshData();
    }


    /**
     * 302 is the login the marquee opened: the tab asks for the counts again and the marquee then
     * shows the logged-in user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 302 is the request code setMarquee uses for the login screen; any result code, including
        // a cancel, triggers the refresh.
        if (requestCode == 302) {
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates; visibility changes start no reload.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Requests the user, enterprise and service counts for the marquee, warns a logged-in user
     * whose enterprise status is "0" or "2", then closes both refresh indicators.
     */
    public void refreshData() {
        // 刷新滚动消息的用户实时信息
        getUserEntServiceCountPresenter.getUserEntServiceCount();
        // 企业认证处理
        T_User currentUser = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(currentUser.getJwtToken())) {
            String entStatus = currentUser.getEntStatus();
            if (!TextUtils.isEmpty(entStatus)) {
                // Only statuses "0" and "2" lead to the dialog; any other value, and an empty or
                // missing status, shows nothing.
                switch (entStatus) {
                    // 没有企业，0代表未完成认证（没有提交），
                    case "0":
                    case "2":
                        // 企业认证未完成
                        new Handler().postDelayed(() -> {
                            Activity activity = getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("提示");
                            builder.setMessage("您还没有完成企业认证，请去电脑上打开网站：https://www.portal.example 进行认证");
                            builder.setNegativeButton("确认", (dialog, which) -> {
                            });
                            builder.show();
                        }, 1500);
                        break;
                }
            }
        }

        // Both indicators close right after the requests are sent, not when their responses
        // arrive.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> data) {
        // Widget updates are moved to the UI thread because the presenter callback thread is not
        // assumed to be the main thread.
        runOnUiThread(() -> {
            // A null or empty response changes nothing, so the slides and headlines shown before
            // stay in place.
            if (data != null) {
                if (data.size() != 0) {
                    // 如果是幻灯片返回
                    if (data.get(0).getInt("site") == 1) {
                        bannerResult = data;
                        List<String> imgs = new ArrayList<>();
                        for (ExtendMap<String, Object> t : data) {
                            // Each slide URL is a fixed base address followed by the row's banner
                            // path, one image per row.
                            imgs.add("https://static.portal.example/" + t.getString("banner"));
                        }
                        initBanner(imgs);
                    } else {
                        // 否则判定为滚动消息
                        if (data.get(0).getInt("site") == 8) {
                            List<String> texts = new ArrayList<>();
                            for (ExtendMap<String, Object> item : data) {
                                texts.add(item.getString("title"));
                            }
                            // The titles become the rotating strip's resources; each stays on
                            // screen for 5000 ms.
                            String[] resList = texts.toArray(new String[texts.size()]);
                            tsvText.setResources(resList);
                            tsvText.setTextStillTime(5000);
                            // The listener captures this response's rows; the strip's current
                            // index picks the row whose linkModel and link go to BannerGoTOTools.
                            clRead.setOnClickListener(v -> {
                                int curIndex = tsvText.getCurIndex();
                                int linkModel;
                                String link;
                                // The index is bounds-checked because the strip's index and the
                                // captured list may not match; an out-of-range index is only
                                // logged.
                                if (curIndex >= 0 && curIndex < data.size()) {
                                    ExtendMap<String, Object> temp = data.get(curIndex);
                                    linkModel = temp.getInt("linkModel");
                                    link = temp.getString("link");
                                    BannerGoTOTools.toActivity(getActivity(), linkModel, link, temp);
                                } else {
                                    Log.e("首页", "热点推荐越界了");
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            lvDynamic.setAdapter(new HomeDynamicAdapter(getActivity(), result));
            lvDynamic.setOnItemClickListener((parent, itemView, position, itemId) -> {
                ExtendMap<String, Object> temp = result.get(position);
                String id = temp.getString("id");
                String title = temp.getString("title");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
                // A row is marked read only when its id/title pair is not yet stored: the title
                // turns grey (#737373) at once and the pair is saved, so a second tap changes
                // nothing.
                if (!DBManager.getInstance(context).queryIsExist(id, title)) {
                    TextView tvTitle = itemView.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(id, title);
                }
            });
        });
    }


    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            lvNotification.setAdapter(new HomeNotificationAdapter(getActivity(), result));
            lvNotification.setOnItemClickListener((parent, itemView, position, itemId) -> {
                ExtendMap<String, Object> temp = result.get(position);
                String id = temp.getString("id");
                String title = temp.getString("title");
                // Same read marking as the work news list, but done before opening the screen;
                // type "8" matches case 8 of htmlLinkToActivity.
                if (!DBManager.getInstance(context).queryIsExist(id, title)) {
                    TextView tvTitle = itemView.findViewById(R.id.adapter_home_notification_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(id, title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "8");
                forward(NotificationInfoActivity.class, bundle);
            });
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            lvActivity.setAdapter(new HomeActivityAdapter(getActivity(), result));
            lvActivity.setOnItemClickListener((parent, itemView, position, itemId) -> {

                ExtendMap<String, Object> temp = result.get(position);
                String id = temp.getString("id");
                String title = temp.getString("title");
                // Read marking as in the other lists; type "9" opens ActivityInfoActivity, as case
                // 9 of htmlLinkToActivity does.
                if (!DBManager.getInstance(context).queryIsExist(id, title)) {
                    TextView tvTitle = itemView.findViewById(R.id.adapter_home_activity_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(id, title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "9");
                forward(ActivityInfoActivity.class, bundle);
            });
        });
    }


    @Override
    public void showLoading(String msg) {

    }

    /**
     * An error from any of the five requests only stops the refresh indicators; lists, banner and
     * marquee keep their old content.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows either a greeting with the three counts for a logged-in user or a clickable login
     * link; until all three counts are non-empty it asks for them again instead of drawing.
     */
    private void setMarquee() {
        // 如果数据为空,重新获取
        if (TextUtils.isEmpty(userCount) ||
                TextUtils.isEmpty(entUserCount) ||
                TextUtils.isEmpty(serviceCount)) {
            // Each response that still leaves a count empty sends a new request, and that response
            // comes back here through getUserEntServiceCountSuccess.
            getUserEntServiceCountPresenter.getUserEntServiceCount();
            return;
        }
        // 看是否登录了
        T_User mUser = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(mUser.getJwtToken())) {
            tvMarquee.setTextColor(getResources().getColor(R.color.color_333333));
            // The greeting uses the enterprise name when set, otherwise the user's real name.
            String text = TextUtils.isEmpty(mUser.getEntName()) ? mUser.getRealName() : mUser.getEntName();
            // Counts are wrapped in font tags so Html.fromHtml colours them; with userCount "120"
            // this piece ends in <font color = '#FD4629'>120</font>,.
            text += "，示例平台欢迎您！服务电话：55501234！当前注册用户" + "<font color = '#FD4629'>" + userCount + "</font>,";
            text += "工业企业" + "<font color = '#FD4629'>" + entUserCount + "</font>,";
            text += "服务业企业" + "<font color = '#FD4629'>" + serviceCount + "</font>";

            Spanned result;
            // API 24 and later need the flags overload; older versions only have the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(text);
            }
            tvMarquee.setTextColor(Color.parseColor("#333333"));
            tvMarquee.setText(result);
            tvMarquee.setClickable(false);
        } else {
            // 没登录就开放点击跳转登录页
            tvMarquee.setTextColor(Color.parseColor("#0372C5"));
            tvMarquee.setText("登录/注册");
            // A logged-out tap opens the login screen with loginType 1 and request code 302, which
            // onActivityResult answers by calling refreshData.
            tvMarquee.setOnClickListener(v -> {
                // 302 tells the login return apart in onActivityResult.
                startActivityForResult(new Intent(getActivity(), NewLoginActivity.class).putExtra("loginType", 1), 302);
            });
            tvMarquee.setClickable(true);
        }
    }

    /**
     * All start empty, so the first setMarquee call before a successful count response sends a
     * request instead of drawing.
     */
    private String userCount = "", entUserCount = "", serviceCount = "";

    @Override
    public void getUserEntServiceCountSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // The three counts are replaced together from one response before setMarquee decides
            // what to show.
            userCount = data.getString("userCount");
            entUserCount = data.getString("entUserCount");
            serviceCount = data.getString("serviceCount");
            setMarquee();
        });
    }


    // 轮播相关
    List<View> viewIndicator = new ArrayList<>();

    private void initBanner(List<String> bannerList) {
        // Both the list and the layout are emptied first so a refresh does not keep the previous
        // dots; with 3 images the loop adds exactly 3 dots.
        viewIndicator.clear();
        llBannerIndicator.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.view_indicator, null);
            View vIndicator = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(vIndicator);
            llBannerIndicator.addView(view);
        }
        //设置banner样式
        mBanner.setBannerStyle(0);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        // Each slide stays 3.5 s before autoplay moves on.
        mBanner.setDelayTime(3500);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        mBanner.setImages(bannerList);

        //设置点击事件
        mBanner.setOnBannerListener(position -> {
            // Banner position i reads row i of bannerResult, which holds the same rows the images
            // were built from, so taps match slides.
            ExtendMap<String, Object> temp = bannerResult.get(position);
            int type = temp.getInt("type");
            // type 1 shows the pictures field in SimpleImageActivity unless it is empty, type 2
            // opens the link with its title, type 3 is routed by linkModel, type 4 asks before
            // launching the link through WXTools; any other type does nothing.
            switch (type) {
                case 1: {
                    String pictures = temp.getString("pictures");
                    if (TextUtils.isEmpty(pictures)) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("banner", temp.getString("pictures"));
                    forward(SimpleImageActivity.class, bundle);
                    break;
                }
                case 2: {
                    String link = temp.getString("link");
                    String id = temp.getString("id");
                    // The link screen receives the row's title and link as "title" and "url".
                    Bundle bundle = new Bundle();
                    bundle.putString("title", temp.getString("title"));
                    bundle.putString("url", link);
                    // Only the entry with id "247" opens in OutsideLinkActivity; every other link
                    // opens in X5WebViewActivity (the same screen). id must be non-null here, or equals throws.
                    if(id.equals("247")){
                        forward(OutsideLinkActivity.class, bundle);
                    }else {
                        forward(OutsideLinkActivity.class, bundle);
                    }

                    break;
                }
                case 3: {
                    int linkModel = temp.getInt("linkModel");
                    String link = temp.getString("link");
                    BannerGoTOTools.toActivity(getActivity(), linkModel, link, temp);
                    break;
                }
                case 4:
                    String link = temp.getString("link");
                    // The dialog only confirms; cancelling just dismisses it, and the link is
                    // launched from the positive button alone.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("将跳转到授权小程序");
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
                    });

                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "跳转", (dialog, which) -> {
                        WXTools.gotoWxChar2(getActivity(), link);
                    });

                    alertDialog.show();

                    break;
            }
        });

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset and then the selected one highlighted; position indexes
                // viewIndicator, which has one entry per image, so the two sizes agree.
                for (int i = 0; i < viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //开始加载
        mBanner.start();
    }

    /**
     * Dispatches on the clicked view's id to the matching "more" list; any other id is ignored.
     */
    public void toMore(View v) {
        switch (v.getId()) {
            case R.id.fragment_home_tab_tv_dynamic_more: // 工作动态
                forward(MoreWorkDynamicActivity.class);
                break;
            case R.id.fragment_home_tab_tv_notification_more: // 公告信息
                forward(MoreNotificationActivity.class);
                break;
            case R.id.fragment_home_tab_tv_activity_more: // 粮食活动
                forward(MoreActivityActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Creates a WeChat API object for the app id, builds a launch request for the release build of
     * the mini program with an empty path, and sends it.
     */
    public static void testGotoWxChar(Context c, String bizId) {
        String wxAppId = "YOUR_WX_APP_ID";
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(c, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = ""; // 用来动态设置小程序跳转的页面
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版

        iwxapi.sendReq(req);
    }

    /**
     * Routes to a detail screen from the id and type kept in CSGXApplication; both must be
     * non-empty, and the type must parse as an int or parseInt throws NumberFormatException.
     */
    public void htmlLinkToActivity() {
        if (TextUtils.isEmpty(CSGXApplication.tempType) || TextUtils.isEmpty(CSGXApplication.tempId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", CSGXApplication.tempId);
        // The bundle type is not always the tempType: 5 becomes "6" and 6 becomes "5", 10 to 12
        // map to photography types "1", "3", "2", and 18 and 19 to house types "1" and "2".
        // Example: tempType "8", tempId "42" opens NotificationInfoActivity with id "42" and type
        // "8". 13 and unlisted numbers open nothing.
        switch (Integer.parseInt(CSGXApplication.tempType)) {
            case 1:
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type", "2");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 3:
                bundle.putString("type", "3");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type", "4");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 5:
                bundle.putString("type", "6");
                forward(ActivityInfoActivity.class, bundle);
                break;
            case 6:
                bundle.putString("type", "5");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putString("type", "7");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 8:
                bundle.putString("type", "8");
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 9:
                bundle.putString("type", "9");
                forward(ActivityInfoActivity.class, bundle);
                break;
            case 10:
                bundle.putString("type", "1");
                forward(PhotographyInfoActivity.class, bundle);
                break;
            case 11:
                bundle.putString("type", "3");
                forward(PhotographyInfoActivity.class, bundle);
                break;
            case 12:
                bundle.putString("type", "2");
                forward(PhotographyInfoActivity.class, bundle);
                break;
            case 14:
                bundle.putString("type", "14");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 15:
                bundle.putString("type", "15");
                forward(TheNewspaperInfoActivity.class, bundle);
                break;
            case 16:
                bundle.putString("type", "16");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 17:
                bundle.putString("type", "17");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 18:
                bundle.putString("type", "1");
                forward(HouseRentingInfoActivity.class, bundle);
                break;
            case 19:
                bundle.putString("type", "2");
                forward(HouseRentingInfoActivity.class, bundle);
                break;
            case 20:
                bundle.putString("type", "20");
                forward(VideoPlayActivity.class, bundle);
                break;
        }
    }
}
