/*
 * Shows a banner carousel, a list of service categories and a paged, searchable list of service
 * organisations. initData starts three presenters, whose success callbacks fill the banner, the
 * category list (with an entry of id "0" put first) and the organisation list. Every organisation
 * query sends the current category id, the search text, the page number and a page size of 50.
 * Searching, changing category or pulling to refresh reset page to 1 and clear resultList before
 * querying, while loading more increments page and appends. Two header images lead to merchant
 * pages or the phone dialer.
 */
package io.dcloud.zhbf.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.MerchantsCertificationActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.ServiceInfoActivity;
import io.dcloud.zhbf.adapter.BianMingAdapter;
import io.dcloud.zhbf.adapter.ConveniencePeopleSeviceAdapter;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.mvp.queryAllServiceOrg.QueryAllServiceOrgPresenter;
import io.dcloud.zhbf.mvp.queryAllServiceOrg.QueryAllServiceOrgView;
import io.dcloud.zhbf.mvp.queryServiceClass.QueryServiceClassPresenter;
import io.dcloud.zhbf.mvp.queryServiceClass.QueryServiceClassView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.BannerGoTOTools;
import io.dcloud.zhbf.tools.MyImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ConveniencePeopleFragment extends BaseFragment implements BannerListView,QueryServiceClassView,QueryAllServiceOrgView {

    Banner mBanner;
    MyImageLoader2 imageLoader = new MyImageLoader2();
    ListView lvList;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView ivNone;
    EditText etSearch;
    BianMingAdapter bianMingAdapter;
    List<ExtendMap<String, Object>> bannerResult;
    ConveniencePeopleSeviceAdapter conveniencePeopleSeviceAdapter;
    QueryAllServiceOrgPresenter queryAllServiceOrgPresenter;
    private List<ExtendMap<String, Object>> serviceResult;
    /**
     * Page number sent with the next organisation query. It starts at 1, load-more raises it, and
     * showError steps it back when a load-more fails.
     */
    int page=1;
    /**
     * Holds the rows of every page loaded since the last reset. The adapter and the click handlers
     * index into this same list object, so it is cleared in place rather than replaced.
     */
    List<ExtendMap<String, Object>> resultList=new ArrayList<>();
    /**
     * Selected category id. "0" matches the id given to the entry inserted at the top of the
     * category list, so that entry is the starting selection.
     */
    private String curTypeId="0";
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Only a failed load-more (layout in Loading state and page above 1) rolls page back,
            // so the next load-more retries that page. For example, if page 3 fails, page returns
            // to 2 and the next load-more asks for 3 again. A failed refresh keeps page at 1.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_convenience_people;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over resultList itself, so later clear and addAll calls on that
        // list are what it shows.
        bianMingAdapter=new BianMingAdapter(getActivity(),resultList);
        recyclerView.setAdapter(bianMingAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a fresh page-1 query. Returning false
                // for any other action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);
                    page=1;
                    resultList.clear();
                    bianMingAdapter.notifyDataSetChanged();
                    queryAllServiceOrgPresenter.queryAllServiceOrg (curTypeId,etSearch.getText().toString(),page+"","50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The reset and query run 500 ms after the pull. The list is emptied first so that
                // page-1 results are not appended after old rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        bianMingAdapter.notifyDataSetChanged();
                        page=1;
                        queryAllServiceOrgPresenter.queryAllServiceOrg (curTypeId,etSearch.getText().toString(),page+"","50");
                    }
                }, 500);


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing clears resultList here, so the next page's rows are appended
                        // after the current ones in queryAllServiceOrgSuccess.
                        page++;
                        queryAllServiceOrgPresenter.queryAllServiceOrg (curTypeId,etSearch.getText().toString(),page+"","50");
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        BannerListPresenter presenter=new BannerListPresenter();
        presenter.attachView(this);
        presenter.bannerList("11");
        QueryServiceClassPresenter serviceClassPresenter=new QueryServiceClassPresenter();
        serviceClassPresenter.attachView(this);
        serviceClassPresenter.queryServiceClass();
        queryAllServiceOrgPresenter=new QueryAllServiceOrgPresenter();
        queryAllServiceOrgPresenter.attachView(this);
        // The first query uses page 1 and category "0". queryAllServiceOrgPresenter is created
        // here, and the search, refresh, load-more and category listeners all call it, so they
        // must not fire before initData has run.
        queryAllServiceOrgPresenter.queryAllServiceOrg (curTypeId,etSearch.getText().toString(),page+"","50");
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        // Each success callback switches to the UI thread with runOnUiThread before it touches
        // views or the shared lists.
        runOnUiThread(() -> {
            bannerResult = result;
            List<String> images = new ArrayList<>();
            for (ExtendMap<String, Object> bannerItem : bannerResult) {
                // Each "banner" value is appended to a fixed base URL. images keeps the same order
                // as bannerResult, and the banner click handler relies on that order.
                images.add("https://static.example/" + bannerItem.getString("banner"));
            }
            initBanner(images);
        });
    }

    @Override
    public void queryServiceClassSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            serviceResult = result;
            ExtendMap<String,Object> map=new ExtendMap<>();
            map.put("id","0");
            map.put("className","全部服务");
            // Inserting at index 0 shifts every server category down one place, so a ListView
            // position maps directly onto a serviceResult index, with position 0 being the id "0"
            // entry.
            serviceResult.add(0,map);
            conveniencePeopleSeviceAdapter = new ConveniencePeopleSeviceAdapter(getActivity(), serviceResult);
            lvList.setAdapter(conveniencePeopleSeviceAdapter);
            lvList.setOnItemClickListener((parent, view, position, id) -> {
                    ExtendMap<String, Object> serviceClass = serviceResult.get(position);
                    // Tapping the category that is already selected does nothing. Otherwise the
                    // organisation list restarts at page 1 for the new id, and the tapped row is
                    // marked as current.
                    if (serviceClass.getString("id").equals(curTypeId)){
                    }else {
                        curTypeId=serviceClass.getString("id");
                        page=1;
                        resultList.clear();
                        bianMingAdapter.notifyDataSetChanged();
                        conveniencePeopleSeviceAdapter.setCurItem(position);
                        conveniencePeopleSeviceAdapter.notifyDataSetChanged();
                        queryAllServiceOrgPresenter.queryAllServiceOrg (curTypeId,etSearch.getText().toString(),page+"","50");
                    }
            });
        });
    }

    @Override
    public void queryAllServiceOrgSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Results are appended, so a page-1 reply depends on the caller that reset page having
            // already cleared resultList.
            resultList.addAll(result);
            bianMingAdapter.setNewData(resultList);
            bianMingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> map = resultList.get(position);
                    // An organisation whose orgName equals "示例商户" opens a WeChat mini program. Any
                    // other row passes its id to ServiceInfoActivity.
                    if (map.getString("orgName").equals("示例商户")){
                        testGotoWxChar(getActivity(), "");
                    }else {
                        String id = map.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        forward(ServiceInfoActivity.class, bundle);
                    }
                }
            });
            // The empty-state image shows only when no rows are loaded at all. A later page that
            // comes back empty leaves it hidden.
            if (resultList.size()>0){
                ivNone.setVisibility(View.GONE);
            }else {
                ivNone.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
    /**
     * Asks the WeChat app, through IWXAPI.sendReq, to open the release build of a mini program
     * with an empty path.
     */
    public static void testGotoWxChar(Context context, String userID) {

        //新建IWXAPI对象
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
        //新建WXLaunchMiniProgramReq对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //填入小程序的原始id（微信公众平台开发者中心查看）
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //填入小程序特定的path（微信公众平台开发者中心-->管理->管理设置查看）
        req.path = "";

        //填入想要跳转的小程序版本
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        //调用api接口
        wxapi.sendReq(req);
    }
    /*
     * 初始化banner
     * */
    private void initBanner(List<String> images) {

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(images);
        // position indexes bannerResult directly, which holds because images was built from
        // bannerResult in the same order. linkModel and link are handed to BannerGoTOTools to
        // choose the destination.
        mBanner.setOnBannerListener(position -> {
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            int linkTypeId = extendMap.getInt("linkModel");
            String link = extendMap.getString("link");
            BannerGoTOTools.toActivity(getActivity(), linkTypeId, link, extendMap);
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
            }

            @Override
            public void onPageScrollStateChanged(int pageIndex) {
            }
        });
        // start comes last so that all the settings above are in place when the carousel begins.
        mBanner.start();
    }

    /**
     * Handles both header images bound in the view binding and tells them apart by the clicked
     * view's id.
     */
    public void onCallPhone(View view) {
        switch (view.getId()) {
            case R.id.fragment_convenience_people_iv_call_zhaoshang:
                //招商中心
                T_User currentUser = ConfigData.getCurrentUser();
                // A user without a JWT token goes to login with loginType 2 and request code 302.
                // A logged-in user with serviceAuth "1" opens the business center, and any other
                // value opens merchant certification in "add" mode.
                if (TextUtils.isEmpty(currentUser.getJwtToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 2);
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 302);
                }else {
                    if (currentUser.getServiceAuth().equals("1")){
                        forward(BusinessCenterActivity.class);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("addType", "add");
                        forward(MerchantsCertificationActivity.class, bundle);
                    }
                }
                break;
            case R.id.fragment_convenience_people_iv_call_bianming:
                //便民热线
                Intent intent = new Intent();
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. The user
                // still has to place the call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + "13000000000"));
                startActivity(intent);
                break;
        }

    }

}
