/*
 * Shows a searchable, paged list of notices, 50 per request, fed by QueryAllNoticeFilePresenter. A
 * search or a pull-to-refresh sets page to 1 and clears the list before it asks again. Load-more
 * raises page first and then requests it, and showError lowers it again, so after a failure the
 * counter is back where it was. A non-empty result is appended, and the tap handler marks the
 * notice as read through DBManager and opens NotificationInfoActivity with type "8".
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MoreNotificationAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.ArrayList;
import java.util.List;

public class MoreNotificationActivity extends BaseActivity implements QueryAllNoticeFileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_more_notification_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_more_notification_et_name)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter shares this list, and a tapped position is looked up in it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * This is the page asked for most recently: it is raised before a load-more request and
     * lowered again if that request fails.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_notification;
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "通知公告");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreNotificationAdapter = new MoreNotificationAdapter(this, resultList);
        recyclerView.setAdapter(moreNotificationAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Resetting to page 1 and clearing the list makes the search results replace
                    // the old entries.
                    page = 1;
                    resultList.clear();
                    moreNotificationAdapter.notifyDataSetChanged();
                    queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });



        //刷新控件属性设置
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied and page reset before the delayed request, so the
                        // refreshed results start from page 1.
                        resultList.clear();
                        moreNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request. For example, 2 becomes 3 and page "3"
                        // is asked for; showError returns it to 2 if the request fails.
                        page++;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(),page + "", "50");
                    }
                }, 500);
            }
        });
    }

    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    MoreNotificationAdapter moreNotificationAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        // The initial load uses an empty keyword and page 1, which matches page's starting value.
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "50");
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // This rolls back the increment from load-more. After a failed search or refresh page
            // is already 1 and stays there, because of the page > 1 guard.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> data) {

        runOnUiThread(() -> {
            // A null or empty result leaves the list and click handler untouched, but the
            // animations below still finish.
            if (data != null && data.size() > 0) {
                resultList.addAll(data);
                moreNotificationAdapter.setNewData(resultList);
                // The handler is set again after each non-empty result; position indexes the
                // accumulated resultList.
                moreNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ExtendMap<String, Object> map = resultList.get(position);
                    String id = map.getString("id");
                    String title = map.getString("title");
                    // On a notice's first tap its id and title are stored and its row title is
                    // greyed.
                    if (!DBManager.getInstance(this).queryIsExist(id, title)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_home_notification_item_tv_title);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(this).add(id, title);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "8");
                    forward(NotificationInfoActivity.class,bundle);
                });
            }
            // Both animations are finished, since either a refresh or a load-more may have started
            // this request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
