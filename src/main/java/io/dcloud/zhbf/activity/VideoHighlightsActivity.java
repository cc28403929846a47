/*
 * Shows a searchable grid of video entries that the presenter loads 50 at a time, and opens a
 * player for the tapped entry. The presenter is created in initData, which also asks for the first
 * page with an empty keyword. A search or a pull-to-refresh empties the list, sets page back to 1
 * and queries again with the current search text. Load-more raises page and asks for the next
 * page. The success callback appends to resultList, which the adapter also holds, and closes both
 * refresh indicators. The error callback steps page back.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.VideoHighlightsAdapter;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.zhbf.test.X5VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频集锦页面
 */
public class VideoHighlightsActivity extends BaseActivity implements QueryAllBusinessByVideoView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etSearch;
    GridView gridView;
    SmartRefreshLayout refreshLayout;

    VideoHighlightsAdapter videoHighlightsAdapter;

    /**
     * This same list instance is handed to the adapter in initView, so each clear or addAll below
     * needs notifyDataSetChanged before the grid shows the change.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter;

    /**
     * Number of the last requested 50-item page. Search and refresh set it to 1, load-more raises
     * it and showError lowers it.
     */
    int page = 1;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频集锦");

        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).init();

        videoHighlightsAdapter = new VideoHighlightsAdapter(this, resultList);

        gridView.setAdapter(videoHighlightsAdapter);

        // A tap on a position at or past the list size shows a toast and returns, so
        // resultList.get is never reached with that index.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= resultList.size()) {
                showToast("index越界，BUG待修复");
                return;
            }
            // The entry's videourl goes to X5VideoActivity under the key "videoUrl".
            String videoUrl = resultList.get(position).getString("videourl");
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            forward(X5VideoActivity.class, bundle);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Any other action returns
                // false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list must be cleared before the request because the success callback
                    // only appends. Without this, page 1 of the new search would land after the
                    // old results.
                    resultList.clear();
                    videoHighlightsAdapter.notifyDataSetChanged();
                    queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms later on the layout's handler. The refresh indicator
                // stays up until the success or error callback finishes it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        videoHighlightsAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request goes out. If the request fails,
                        // showError lowers it again, so the next load-more asks for the same page.
                        page += 1;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // First load uses an empty keyword, page "1" and 50 per page, which matches page's
        // starting value of 1.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_highlights;
    }

    @Override
    public void queryAllBusinessByVideoSuccess(boolean up, List<ExtendMap<String, Object>> list) {
        // runOnUiThread keeps the list change and the adapter refresh on the main thread,
        // whichever thread the presenter calls from. The up flag is not read, so results are
        // always appended. Both finish calls are made because only one of the two indicators is
        // active.
        runOnUiThread(() -> {
            resultList.addAll(list);
            videoHighlightsAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Only load-more requests go out with page above 1, so step back the page it advanced.
            if (page > 1) {
                page -= 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
