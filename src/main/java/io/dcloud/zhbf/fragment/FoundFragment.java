/*
 * Shows a searchable, paged list of records in a RecyclerView inside a pull-to-refresh layout,
 * with data fetched through a presenter. initView wires up the search key, pull-to-refresh and
 * load-more gestures. Their handlers call queryAllProductSalesPresenter, which initData creates
 * and attaches to this fragment before requesting page 1 with empty search text. Each request
 * sends the search text, the page counter as a string and "50". Results arrive in
 * queryAllProductSalesSuccess, which appends them to resultList, the list the adapter reads. On
 * failure, showError steps the page counter back. Both callbacks run on the UI thread and stop the
 * refresh and load-more animations.
 */
package io.dcloud.zhbf.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.adapter.MoreActivityAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.zhbf.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment implements QueryAllProductSalesView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    MoreActivityAdapter moreActivityAdapter;

    /**
     * The page number to request, counting from 1. A new search or a refresh resets it to 1, load
     * more increments it, and a failed request decrements it when it is above 1.
     */
    int page = 1;
    /**
     * The adapter is built over this same list, and queryAllProductSalesSuccess passes it again,
     * so clearing or appending here changes what the adapter shows.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    @Override
    protected void initView(View inflate) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreActivityAdapter = new MoreActivityAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreActivityAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed by returning true. Any other editor action
                // returns false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Because the success callback appends, the list and page must be reset first,
                    // or new search results would follow the old ones.
                    page = 1;
                    resultList.clear();
                    moreActivityAdapter.notifyDataSetChanged();
                    queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");

                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the refresh layout's view, so the visible list
                // is cleared only when the delay ends.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreActivityAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances before the request. For example, page 1 becomes 2 and "2" is
                        // sent; if that fails, showError sets it back to 1, so the next load-more
                        // asks for page 2 again.
                        page++;
                        queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_found;
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String content) {
        runOnUiThread(() -> {
            // A failed request for page 1 leaves the counter at 1 instead of going to 0.
            if (page > 1) {
                page--;
            }
            // Both animations are stopped whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(()->{
            // Results accumulate, so two successful pages of 50 leave 100 entries.
            resultList.addAll(list);
            moreActivityAdapter.setNewData(resultList);
            // The listener is set again on every successful load. On a click it reads the "id" of
            // the entry at that position in resultList and opens ActivityInfoActivity with that id
            // and type "9".
            moreActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("type","9");
                    forward(ActivityInfoActivity.class,bundle);
                }
            });
            //加载完成
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
