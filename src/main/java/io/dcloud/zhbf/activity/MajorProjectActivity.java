/*
 * Shows a searchable, paged list of major projects and opens a project's detail screen when an
 * item is tapped. The page number and the accumulated resultList are shared by the search action,
 * pull-to-refresh and load-more handlers. Search and refresh reset page to 1 and empty the list,
 * while load-more increments page. Each then asks the presenter for 50 rows filtered by the search
 * box text. Results are appended in queryAllMajorProjectSuccess, and showError undoes a failed
 * load-more's page increment.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MajorProjectAdapter;
import io.dcloud.zhbf.mvp.queryAllMajorProject.QueryAllMajorProjectPresenter;
import io.dcloud.zhbf.mvp.queryAllMajorProject.QueryAllMajorProjectView;

import java.util.ArrayList;
import java.util.List;

public class MajorProjectActivity extends BaseActivity implements QueryAllMajorProjectView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number, sent as a string; it is the last page requested, not necessarily the
     * last one received.
     */
    int page = 1;
    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"重点项目");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        majorProjectAdapter = new MajorProjectAdapter(this, resultList);
        recyclerView.setAdapter(majorProjectAdapter);

        //绑定软键盘的搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false leaves any other
                // action to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘部分
                    hideKeyboard(etSearch);
                    // A new search restarts at page 1 and empties the shown list first, so the new
                    // query's results are not appended to the old ones.
                    page = 1;
                    resultList.clear();
                    majorProjectAdapter.notifyDataSetChanged();
                    queryAllMajorProjectPresenter.queryAllMajorProject(etSearch.getText().toString(),page+"","50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is posted with a 500 ms delay on the refresh layout's view, so it
                // runs on the main thread. The spinner stays up until a success or error callback
                // calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        majorProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllMajorProjectPresenter.queryAllMajorProject(etSearch.getText().toString(),page+"","50");
                    }
                },500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page advances before the request and showError steps it back on failure.
                        // For example, a failed request for page 3 leaves page at 2, so the next
                        // load-more asks for page 3 again.
                        page++;
                        queryAllMajorProjectPresenter.queryAllMajorProject(etSearch.getText().toString(),page+"","50");
                    }
                },500);

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllMajorProjectPresenter = new QueryAllMajorProjectPresenter();
        queryAllMajorProjectPresenter.attachView(this);
        queryAllMajorProjectPresenter.queryAllMajorProject("",page+"","50");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_project;
    }

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    QueryAllMajorProjectPresenter queryAllMajorProjectPresenter;
    MajorProjectAdapter majorProjectAdapter;
    @Override
    public void queryAllMajorProjectSuccess(List<ExtendMap<String, Object>> list) {
        // The result is handled on the UI thread because the list, adapter and refresh layout are
        // all touched here.
        runOnUiThread(()->{
            resultList.addAll(list);
            majorProjectAdapter.setNewData(resultList);
            majorProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, whose order matches the rows shown. The tapped
                    // row's id is passed as the "id" extra that the detail screen reads.
                    String projectId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",projectId);
                    forward(MajorProjetInfoActivity.class,bundle);
                }
            });
            // Both finish calls run on every success, because the same callback ends either a
            // refresh or a load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        runOnUiThread(()->{
            // The guard keeps page at least 1, so a failed first-page load or refresh leaves page
            // at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
