/*
 * Shows a searchable, pageable list of themes in a RecyclerView inside a SmartRefreshLayout, and
 * tracks whether the current user has info on record. Every list request goes through
 * GetThemeListPresenter with the search box text, the page number and a page size of 20. Search
 * and pull-to-refresh restart at page 1 with an emptied list, load-more asks for the next page,
 * getThemeListSuccess appends results, and showError rolls back a failed page.
 * GetUserAuthInfoPresenter is queried on each onResume. Its answer sets the static isUserAuth,
 * userId and username, which decide whether tapping a theme opens ThemeIssueActivity or sends the
 * user to FurtherInformationActivity. Presenter callbacks are moved onto the UI thread before they
 * touch views or the shared list.
 */
package io.dcloud.zhbf.activity.uf;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.RoundCouncilListAdapter;
import io.dcloud.zhbf.mvp.getThemeList.GetThemeListPresenter;
import io.dcloud.zhbf.mvp.getThemeList.GetThemeListView;
import io.dcloud.zhbf.mvp.getUserAuthInfo.GetUserAuthInfoPresenter;
import io.dcloud.zhbf.mvp.getUserAuthInfo.GetUserAuthInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 圆桌议事会
 */

public class RoundCouncilActivity extends BaseActivity implements GetThemeListView, GetUserAuthInfoView {

    /**
     * Last page requested, starting at 1. Search and refresh set it back to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    int page = 1;
    Toolbar toolbar;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText etSearch;
    /**
     * These are static, so the values outlive this activity instance and can be read from any
     * class. They stay false and empty until getUserAuthInfoSuccess sets them.
     */
    public static boolean isUserAuth = false;
    public static String userId = "";
    public static String username = "";

    GetThemeListPresenter getThemeListPresenter;
    GetUserAuthInfoPresenter getUserAuthInfoPresenter;

    RoundCouncilListAdapter roundCouncilListAdapter;


    /**
     * Single backing list shared with the adapter. Results are appended to it, and it is cleared
     * before each fresh first page so pages from different queries do not mix.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "圆桌议事会");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        roundCouncilListAdapter = new RoundCouncilListAdapter(this, resultList);
        recyclerView.setAdapter(roundCouncilListAdapter);
        // Only the keyboard's search action is handled, and returning true consumes it. Other
        // actions return false and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //先隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideKeyboard(etSearch);
                    // A new search restarts paging: page goes to 1, the emptied list is redrawn at
                    // once, then the first 20 matches for the typed text are requested.
                    page = 1;
                    resultList.clear();
                    roundCouncilListAdapter.notifyDataSetChanged();
                    getThemeListPresenter.getThemeList(etSearch.getText().toString(), page + "", "20");
                    return true;
                }

                return false;
            }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull. Like search, it clears the list and asks
                // for page 1 with the current search text, so a refresh keeps the active filter.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        roundCouncilListAdapter.notifyDataSetChanged();
                        page = 1;
                        getThemeListPresenter.getThemeList(etSearch.getText().toString(), page + "", "20");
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
                        // The page is raised before the request, for example from 2 to 3. If that
                        // request fails, showError lowers it back to 2, so the next load-more asks
                        // for page 3 again.
                        page = page + 1;
                        getThemeListPresenter.getThemeList(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the user's info each time the screen comes back to the front. The presenter is
        // null until initData creates it, and this check skips the call in that case.
        if (getUserAuthInfoPresenter != null)
            getUserAuthInfoPresenter.getUserAuthInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getThemeListPresenter = new GetThemeListPresenter();
        getThemeListPresenter.attachView(this);
        // The first load uses an empty search string and page "1", which matches the initial value
        // of page.
        getThemeListPresenter.getThemeList("", "1", "20");

        getUserAuthInfoPresenter= new GetUserAuthInfoPresenter();
        getUserAuthInfoPresenter.attachView(this);
    }

    @Override
    public void getThemeListSuccess(final List<ExtendMap<String, Object>> results) {
        runOnUiThread(() -> {
            // Null or empty results leave the list untouched, but the refresh and load-more
            // indicators below are still finished.
            if (results != null && results.size() > 0) {
                resultList.addAll(results);
                roundCouncilListAdapter.setNewData(resultList);

                // The click handler is set again on every non-empty response. It reads the theme
                // id from resultList at the tapped position, so it uses the list as it stands when
                // the tap happens.
                roundCouncilListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (isUserAuth) {
                        String themeId = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("themeId", themeId);
                        forward(ThemeIssueActivity.class, bundle);
                    } else {
                        // Without recorded info, the user sees a toast and is sent to
                        // FurtherInformationActivity 1.5 s later, which leaves time to read it.
                        showToast("请先录入信息");
                        new Handler().postDelayed(() -> forward(FurtherInformationActivity.class), 1500);

                    }
                });
            }

            // Both indicators are finished whichever action started the request, since one success
            // callback serves search, refresh and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void getUserAuthInfoSuccess(ExtendMap<String, Object> results) {
        runOnUiThread(() -> {
            // A null result counts as no info on record and clears the static fields, so an
            // earlier user id is not kept.
            if(results!=null){
                isUserAuth = true;
                userId=results.getString("userId");
                username =results.getString("name");
            }else {
                isUserAuth = false;
                userId="";
                username="";
            }
        });

    }


    /**
     * Click target of the activity_round_council_tv_further view, wired by
     * RoundCouncilActivity_ViewBinding.
     */
    public void toFurther(){
        forward(FurtherInformationActivity.class);
    }


    @Override
    public void showError(String erroString) {
        runOnUiThread(() -> {
            // Only a failed load-more undoes its page increment, and the page > 1 guard keeps page
            // from dropping below 1. A failed search or refresh leaves page at 1 and just stops
            // the indicators.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showLoading(String erroString) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_round_council;
    }



}
