/*
 * Shows the full, paged issue list for one theme. It reads the theme id and the isCommit flag from
 * the launching bundle and loads page 1 with 20 issues. The pull-to-refresh layout either restarts
 * from page 1 or fetches the next page. Each successful result is appended to resultList, which
 * backs the adapter. Both refresh indicators are finished on success and on error, and an error
 * steps the page counter back.
 */
package io.dcloud.zhbf.activity.uf;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ThemeIssueListAdapter2;
import io.dcloud.zhbf.mvp.getThemeIssueList.GetThemeIssueListPresenter;
import io.dcloud.zhbf.mvp.getThemeIssueList.GetThemeIssueListView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 共商共治活动首页-议题列表页
 *
 */
public class ThemeIssueListActivity extends BaseActivity implements GetThemeIssueListView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    @BindView(R.id.activity_theme_issue_list_tv_commit_issue)
    TextView tvCommitIssueBtn;

    GetThemeIssueListPresenter getThemeIssueListPresenter;
    ThemeIssueListAdapter2 themeIssueListAdapter2;
    /**
     * Number of the last requested page. It starts at 1 to match the first request in initData;
     * refresh resets it and load-more advances it.
     */
    int page = 1;
    /**
     * Accumulates every loaded page; the adapter is built over this same list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String themeId;
    private Boolean isCommit=true;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "议题召幕");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        Bundle bundle=getIntent().getExtras();
        themeId=bundle.getString("themeId");
        // getBoolean yields false when the key is absent, so opening this page without isCommit
        // hides the submit button.
        isCommit=bundle.getBoolean("isCommit");

        if(!isCommit){//不可提交议题
            tvCommitIssueBtn.setVisibility(View.GONE);
        }else {
            tvCommitIssueBtn.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        themeIssueListAdapter2 = new ThemeIssueListAdapter2(this, resultList);
        recyclerView.setAdapter(themeIssueListAdapter2);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request runs 500 ms later through the layout's handler, so clearing the list
                // and notifying the adapter happen on the main thread.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The old items are cleared before the request so that page 1 is not
                        // appended after them.
                        resultList.clear();
                        themeIssueListAdapter2.notifyDataSetChanged();
                        page = 1;
                        getThemeIssueListPresenter.getThemeIssueList(themeId, page + "", "20");
                    }
                }, 500);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; showError steps it back if the
                        // request fails.
                        page++;
                        getThemeIssueListPresenter.getThemeIssueList(themeId, page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        getThemeIssueListPresenter = new GetThemeIssueListPresenter();
        getThemeIssueListPresenter.attachView(this);
        getThemeIssueListPresenter.getThemeIssueList(themeId, "1", "20");
    }

    @Override
    public void getThemeIssueListSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty page adds nothing, but the indicators below are still finished so
            // neither spinner stays visible.
            if (result != null && result.size() > 0) {
                // Results are appended rather than replaced. For example, after pages 1 and 2 of
                // 20 items each, resultList holds 40 entries.
                resultList.addAll(result);
                themeIssueListAdapter2.setNewData(resultList);
                themeIssueListAdapter2.setOnItemClickListener((adapter, view, position) -> {
                    ExtendMap<String, Object> extendMap=resultList.get(position);
                    String issueId=extendMap.getString("id");
                });
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_issue_list;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Undoes the load-more increment so the next attempt asks for the same page. If page 3
            // fails, page falls to 2 and the next load-more requests 3 again. Page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * The view binding wires this to the submit button; it forwards the theme id to the submit
     * page.
     */
    public void toCommitPage(View view){
        Bundle bundle=new Bundle();
        bundle.putString("themeId",themeId);
        switch (view.getId()){
            case R.id.activity_theme_issue_list_tv_commit_issue:
                //跳转至提交议题页
                forward(CommitThemeIssueActivity.class,bundle);
                break;
        }
    }
}
