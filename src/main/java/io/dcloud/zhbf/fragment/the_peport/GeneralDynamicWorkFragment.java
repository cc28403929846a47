/*
 * Drives one paged list from QueryAllWorkNewsPresenter. initView wires the list, the search box
 * and both refresh gestures, and initData attaches the presenter and loads page 1. Every load goes
 * through query, which records the page and empties the shared resultList when the page is 1.
 * Replies come back through the view callbacks, which update the list on the UI thread and stop
 * both indicators. TheNewspaperFragment changes only the row adapter and the detail screen,
 * through newAdapter and detailScreen.
 */
package io.dcloud.zhbf.fragment.the_peport;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.MoreDynamicAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻动态: work news of the menu in the "id" argument, 50 per page, with keyword search,
 * pull-to-refresh and load-more. A row opens the article with that menu id as its type.
 */
public class GeneralDynamicWorkFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;

    BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> listAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * The last page requested, starting at 1; query sets it before sending, and showError steps it
     * back.
     */
    int page = 1;
    String id = "";
    /**
     * The single list the adapter is built on and that row clicks index into; query clears it and
     * the success callback appends to it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_dynamic_work;
    }

    @Override
    protected void initView(View view) {
        // The menu id serves both as the query filter and as the type passed to the detail screen;
        // an arguments bundle must be present here.
        id = getArguments().getString("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = newAdapter();
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, v, position) -> {
            Bundle bundle = new Bundle();
            // position indexes resultList directly, which works because the adapter holds that
            // same list.
            bundle.putString("id", resultList.get(position).getString("id"));
            bundle.putString("type", id);
            forward(detailScreen(), bundle);
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the system handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            hideKeyboard(etSearch);
            // A search always restarts at page 1 with the text now in the box.
            query(1);
            return true;
        });
        // Both gestures wait 500 ms; posting on the layout's view runs the query on the UI thread.
        refreshLayout.setOnRefreshListener(layout -> layout.getLayout().postDelayed(() -> query(1), 500));
        // Asks for page + 1; for example, page 3 after pages 1 and 2 have loaded.
        refreshLayout.setOnLoadMoreListener(layout -> layout.getLayout().postDelayed(() -> query(page + 1), 500));
    }

    /** The rows of the list; the newspaper tab shows its issues in its own. */
    protected BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> newAdapter() {
        return new MoreDynamicAdapter(getActivity(), resultList);
    }

    /** The screen a row opens. */
    protected Class<?> detailScreen() {
        return WorkDynamicInfoActivity.class;
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // query(1) calls listAdapter.notifyDataSetChanged, so initView must already have created
        // the adapter.
        query(1);
    }

    /** Page 1 starts the list over; a later page is added below it. */
    private void query(int page) {
        this.page = page;
        if (page == 1) {
            resultList.clear();
            listAdapter.notifyDataSetChanged();
        }
        // The page number and the page size go out as strings, and the keyword is whatever the box
        // holds now, even when it is empty.
        queryAllWorkNewsPresenter.queryAllWorkNews(id, etSearch.getText().toString(), page + "", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Page 1 fills the list that query just emptied, and later pages extend it; setNewData
            // receives the same list again.
            resultList.addAll(list);
            listAdapter.setNewData(resultList);
            // Both indicators are stopped, since either gesture, or neither, may have started this
            // load.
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
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Undoes a failed load-more: if page 3 fails, page goes back to 2, so the next pull
            // asks for 3 again. Page 1 stays 1, and msg is not shown.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
