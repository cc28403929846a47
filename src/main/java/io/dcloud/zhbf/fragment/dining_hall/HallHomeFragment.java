/*
 * Shows the dining-hall home screen: an auto-playing image banner with its own dot indicators, a
 * card for the user's current order and a card for the elder certification state. initData creates
 * and attaches both presenters and fires the first requests, and onResume repeats both requests on
 * every resume. Presenter results arrive through getNowOrderInfoSuccess and getOldAuthInfoSuccess,
 * which switch each card between its empty layout and its filled layout. The last non-null
 * certification result is kept in oldAuthInfoResult, because the pay-code button needs its fields
 * to open the QR code screen.
 */
package io.dcloud.zhbf.fragment.dining_hall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;
import io.dcloud.zhbf.activity.HallCateActivity;
import io.dcloud.zhbf.activity.HallElderCertifiedActivity;
import io.dcloud.zhbf.activity.ShowCsPayQrCodeActivity;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getNowOrderInfo.GetNowOrderInfoPresenter;
import io.dcloud.zhbf.mvp.getNowOrderInfo.GetNowOrderInfoView;
import io.dcloud.zhbf.mvp.getOldAuthInfo.GetOldAuthInfoPresenter;
import io.dcloud.zhbf.mvp.getOldAuthInfo.GetOldAuthInfoView;
import io.dcloud.zhbf.tools.MyImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HallHomeFragment extends BaseFragment implements GetNowOrderInfoView, GetOldAuthInfoView {
    /**
     * One loader instance is handed to the banner in initBanner and loads every banner image.
     */
    MyImageLoader2 imageLoader = new MyImageLoader2();
    @BindView(R.id.fragment_hall_home_banner)
    Banner mBanner;    //轮播图
    List<ExtendMap<String, Object>> bannerResult;
    @BindView(R.id.fragment_hall_home_ll_banner_indicator)
    LinearLayout llBannerIndicator;
    /**
     * Holds one indicator background per banner image, in image order, so a page position from the
     * banner doubles as an index here; initBanner refills it and onPageSelected recolors it.
     */
    List<View> viewIndicator = new ArrayList<>();
    @BindView(R.id.fragment_hall_home_llc_order_switch)
    LinearLayoutCompat llcOrderSwitch;
    @BindView(R.id.fragment_hall_home_cl_order_switch2)
    ConstraintLayout clOrderSwitch2;
    @BindView(R.id.fragment_hall_home_tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.fragment_hall_home_tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.fragment_hall_home_iv_order_cover)
    ImageView ivOrderCover;
    @BindView(R.id.fragment_hall_home_tv_order_datetime)
    TextView tvOrderDatetime;
    @BindView(R.id.fragment_hall_home_tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.fragment_hall_home_llc_card_switch)
    LinearLayoutCompat llcCardSwitch;
    @BindView(R.id.fragment_hall_home_cl_card_switch2)
    ConstraintLayout clCardSwitch2;
    @BindView(R.id.fragment_hall_home_tv_state_text)
    TextView tvStateText;
    @BindView(R.id.fragment_hall_home_tv_state_desc)
    TextView tvStateDesc;
    @BindView(R.id.fragment_hall_home_tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.fragment_hall_home_tv_show_pay_code)
    TextView tvShowPayCode;
    /**
     * Both presenters are created only in initData; onResume and showCsPayCode call them and so
     * depend on initData having run first.
     */
    GetNowOrderInfoPresenter getNowOrderInfoPresenter;
    GetOldAuthInfoPresenter getOldAuthInfoPresenter;

    @Override
    protected void initView(View rootView) {
        // The number of entries sets the number of indicator dots, so three URLs give three pages
        // and three dots.
        List<String> imgList = new ArrayList<>();
        imgList.add("https://static.example/%E8%92%99%E7%89%88%E7%BB%84%2080.png");
        imgList.add("https://static.example/%E8%92%99%E7%89%88%E7%BB%84%2080.png");
        imgList.add("https://static.example/%E8%92%99%E7%89%88%E7%BB%84%2080.png");
        initBanner(imgList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume lets both cards reflect changes made on other screens, such
        // as a new order or a certification result.
        getNowOrderInfoPresenter.getNowOrderInfo();
        getOldAuthInfoPresenter.getOldAuthInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // Each presenter is attached before its first request so that the success callbacks have a
        // view to report to.
        getNowOrderInfoPresenter = new GetNowOrderInfoPresenter();
        getNowOrderInfoPresenter.attachView(this);
        getNowOrderInfoPresenter.getNowOrderInfo();
        getOldAuthInfoPresenter = new GetOldAuthInfoPresenter();
        getOldAuthInfoPresenter.attachView(this);
        getOldAuthInfoPresenter.getOldAuthInfo();
    }

    private void initBanner(List<String> list) {
        // Clearing the list and the container first keeps a repeated call from appending a second
        // set of dots after the first.
        viewIndicator.clear();
        llBannerIndicator.removeAllViews();
        for (int i=0; i<list.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.view_indicator2, null);
            View indView = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(indView);
            llBannerIndicator.addView(view);
        }
        // The library's own indicator is not what the user sees; the dots come from the inflated
        // views in llBannerIndicator.
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3500 ms while auto-play is on.
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(list);
        //设置点击事件
        mBanner.setOnBannerListener(position -> {
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is first reset to the unselected drawable and then the selected one is
                // highlighted, so exactly one dot is lit; e.g. moving to position 2 of 3 lights
                // only the third dot.
                for (int i=0; i<viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over2_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.start();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_hall_home;
    }

    @Override
    public void showLoading(String hint) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.fragment_hall_home_llc_order_switch, R.id.fragment_hall_home_cl_order_switch2, R.id.fragment_hall_home_llc_card_switch, R.id.fragment_hall_home_cl_card_switch2})
    public void tempSwitchOrder(View view) {
    }

    @OnClick(R.id.fragment_hall_home_tv_to_order_list)
    public void onToOrderList(View view) {
        // The static activity reference can be null when that activity is not alive; in that case
        // the tap does nothing.
        if (DiningHallMainActivity.instance != null) {
            DiningHallMainActivity.instance.toOrderListPage();
        }
    }

    @Override
    public void getNowOrderInfoSuccess(List<ExtendMap<String, Object>> result) {
        // UI changes go through runOnUiThread because the presenter callback may arrive on another
        // thread.
        runOnUiThread(() -> {
            // Only the first order of the list is shown; an empty list switches back to the
            // empty-order layout.
            if (result.size() > 0) {
                llcOrderSwitch.setVisibility(View.GONE);
                clOrderSwitch2.setVisibility(View.VISIBLE);
                ExtendMap<String, Object> order = result.get(0);
                String orderType = order.getString("orderType");
                String orderTime = order.getString("orderTime");
                String orderTotalPrice = order.getString("orderTotalPrice");
                String orderStatus = order.getString("orderStatus");
                // A type of "1" gets the set-meal label and every other value gets the
                // long-term-order label.
                if (orderType.equals("1")) {
                    tvOrderName.setText("标准套餐（两荤一素一汤）");
                } else {
                    tvOrderName.setText("长期订单");
                }
                tvOrderDatetime.setText("下单时间：" + orderTime);
                tvOrderPrice.setText("总价：" + orderTotalPrice + "元");
                // The status codes are those of the order list (HallMyOrderAdapter).
                String[] statusNames = {"未支付", "已取消", "已支付", "申请退款", "已退款"};
                // The position in the code list selects the label; e.g. orderStatus "3" gives
                // index 2 and the third name, while an unknown or null status gives -1 and an
                // empty label.
                int status = Arrays.asList("1", "2", "3", "4", "5").indexOf(orderStatus);
                tvOrderStatus.setText(status < 0 ? "" : statusNames[status]);
            } else {
                llcOrderSwitch.setVisibility(View.VISIBLE);
                clOrderSwitch2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stays null until a non-null certification result arrives; a later null result does not clear
     * it, so the last known data remains usable by showCsPayCode.
     */
    private ExtendMap<String, Object> oldAuthInfoResult = null;

    @Override
    public void getOldAuthInfoSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            if (result != null) {
                oldAuthInfoResult = result;
                String idcardName = result.getString("idcardName");
                String idcardCode = result.getString("idcardCode");
                String auditDesc = result.getString("auditDesc");
                String auditStatus = result.getString("auditStatus");
                /*0：待审核，1：认证通过，2：认证拒绝*/
                tvStateDesc.setText(auditDesc);
                // Only "0", "1" and "2" change the card; any other status leaves everything except
                // the description text as it was.
                switch (auditStatus) {
                    case "0":
                        tvCardNumber.setText("待审核");
                        llcCardSwitch.setVisibility(View.GONE);
                        clCardSwitch2.setVisibility(View.VISIBLE);
                        tvShowPayCode.setVisibility(View.GONE);
                        tvStateText.setTextColor(Color.parseColor("#F8EC49"));
                        tvStateText.setText("认证待审核");
                        break;
                    case "1":
                        // The name keeps its first character and masks the second, e.g. "ABC"
                        // becomes "A*C", while the ID keeps its first six and last characters past
                        // index 13.
                        String name = hideMiddle(idcardName, 1, 2);
                        String code = hideMiddle(idcardCode, 6, 14);
                        tvCardNumber.setText( name + "  " + code );
                        llcCardSwitch.setVisibility(View.GONE);
                        clCardSwitch2.setVisibility(View.VISIBLE);
                        tvShowPayCode.setVisibility(View.VISIBLE);
                        tvStateText.setTextColor(Color.parseColor("#666666"));
                        tvStateText.setText("认证通过");
                        break;
                    case "2":
                        tvCardNumber.setText("未通过审核");
                        llcCardSwitch.setVisibility(View.VISIBLE);
                        clCardSwitch2.setVisibility(View.GONE);
                        tvShowPayCode.setVisibility(View.GONE);
                        tvStateText.setTextColor(Color.parseColor("#FF464E"));
                        tvStateText.setText("认证未通过");
                        break;
                }
            } else {
                // No certification record means the uncertified layout is shown and the details
                // card is hidden.
                llcCardSwitch.setVisibility(View.VISIBLE);
                clCardSwitch2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the characters from startIndex up to but not including endIndex with '*'; e.g.
     * hideMiddle("ABCDEFGHIJKLMNOPQR", 6, 14) returns "ABCDEF********OPQR", a 14-character text
     * comes back unchanged, and null is returned as null.
     */
    public String hideMiddle(String source, int startIndex, int endIndex) {
        // only masks when the text is longer than endIndex
        if (source != null && source.length() > endIndex) {
            StringBuilder stringBuilder = new StringBuilder(source);
            for (int i=startIndex; i<endIndex; i++) {
                stringBuilder.setCharAt(i, '*');
            }
            source = stringBuilder.toString();
        }
        return source;
    }

    @OnClick({R.id.fragment_hall_home_tv_place_order, R.id.fragment_hall_home_tv_now_place_order})
    public void placeOrder(View view) {
        // 防止按钮暴力点击
        view.setClickable(false);
        // The Handler is created on the thread handling the click and re-enables the view after
        // 2000 ms, while the new screen is opened at once.
        new Handler().postDelayed(() -> view.setClickable(true), 2000);
        forward(HallCateActivity.class);
    }

    @OnClick(R.id.fragment_hall_home_tv_show_pay_code)
    public void showCsPayCode(View view) {
        // 防止按钮暴力点击
        view.setClickable(false);
        // Here the button stays disabled for 3000 ms.
        new Handler().postDelayed(() -> view.setClickable(true), 3000);
        // Until the certification data has arrived, a tap only asks for it again and shows a hint;
        // the user must tap once more after the data is loaded.
        if (oldAuthInfoResult == null) {
            showToast("正在获取老人认证信息，请稍候");
            getOldAuthInfoPresenter.getOldAuthInfo();
        } else {
            Bundle bundle = new Bundle();
            // The QR code screen receives the user id, name, ID code and phone taken from the last
            // certification result.
            bundle.putString("userId", oldAuthInfoResult.getString("userId"));
            bundle.putString("name", oldAuthInfoResult.getString("idcardName"));
            bundle.putString("idCard", oldAuthInfoResult.getString("idcardCode"));
            bundle.putString("phone", oldAuthInfoResult.getString("phone"));
            forward(ShowCsPayQrCodeActivity.class, bundle);
        }
    }

    @OnClick(R.id.fragment_hall_home_tv_to_elder)
    public void toElder() {
        forward(HallElderCertifiedActivity.class);
    }
}
