/*
 * Lists work news for one category id in a RecyclerView, with pull-to-refresh, load-more paging
 * and keyboard search. Each query goes through QueryAllWorkNewsPresenter with the id, the current
 * search text, the page number and a page size of 50, all as strings. page and resultList are
 * shared state: search and refresh reset both before querying, load-more only advances page, and
 * the success callback appends to resultList. showError moves page back so a failed load-more can
 * retry the same page. Tapping an item opens WorkDynamicInfoActivity with the item's id and type.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.CivilizationAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class CivilizationFragment extends BaseFragment implements QueryAllWorkNewsView {
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * One-based page of the most recent request; showError moves it back after a failed load-more.
     */
    int page = 1;
    CivilizationAdapter civilizationAdapter;

    /**
     * Backing list shared with the adapter; results pile up here across pages until a search or
     * refresh clears it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Category id from the fragment arguments; every query is scoped to it.
     */
    String id = "";
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText etSearch;

    @Override
    protected void initView(View inflate) {
        // The list, search and refresh listeners are set up only when an id is given; with an
        // empty id none of them is configured.
        id = getArguments().getString("id");
        if (TextUtils.isEmpty(id)) {
            new NullPointerException();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            civilizationAdapter = new CivilizationAdapter(getActivity(), resultList);
            recyclerView.setAdapter(civilizationAdapter);
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                        hideKeyboard(etSearch);
                        // Search goes back to page 1 and empties the list first, so results of the
                        // new query are not appended to the old ones.
                        page = 1;
                        resultList.clear();
                        civilizationAdapter.notifyDataSetChanged();
                        queryAllWorkNewsPresenter.queryAllWorkNews(id, etSearch.getText().toString(), page + "", 50 + "");
                        return true;
                    }
                    return false;
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                    // Refresh and load-more both wait 500 ms before querying, and page and the
                    // list change only when the delayed task runs.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resultList.clear();
                            civilizationAdapter.notifyDataSetChanged();
                            page = 1;
                            queryAllWorkNewsPresenter.queryAllWorkNews(id, etSearch.getText().toString(), page + "", 50 + "");
                        }
                    }, 500);

                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: with pages 1 and 2 loaded, page is 2; load-more sets it to
                            // 3 and requests page 3, and if that fails showError sets it back to
                            // 2.
                            page += 1;
                            queryAllWorkNewsPresenter.queryAllWorkNews(id, etSearch.getText().toString(), page + "", 50 + "");
                        }
                    }, 500);


                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load asks for page 1 with empty search text, using literal strings rather than
        // the page field.
        queryAllWorkNewsPresenter.queryAllWorkNews(id, "", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_civilization;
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
            // Page 1 is never decremented, so a failed first load or refresh leaves page at 1.
            if (page > 1) {
                page -= 1;
            }
            // Both indicators are stopped because the same callback serves refresh and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            // Results are appended, not replaced; search and refresh clear resultList beforehand
            // when a fresh list is wanted.
            resultList.addAll(data);
            civilizationAdapter.setNewData(resultList);
            // The listener indexes resultList by the clicked position, which works because that
            // list is the adapter's data; it is set again on every successful load.
            civilizationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> item = resultList.get(position);
                    String id = item.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", item.getString("type"));
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
