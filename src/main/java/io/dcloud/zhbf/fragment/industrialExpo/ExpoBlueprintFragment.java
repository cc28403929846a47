/*
 * Shows a searchable, paged list of blueprint records from QueryAllBlueprintPresenter in a
 * RecyclerView, 20 per page. A task posted 100 ms after initData creates the presenter and
 * requests the first page. After that, search and refresh clear resultList and start again at page
 * 1, and load-more appends the next page, each using the current search text. Replies reach
 * queryAllBlueprintSuccess, which appends and rebinds, or showError, which rolls the page back. A
 * tapped item opens UniversalInfoActivity with its id.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.UniversalInfoActivity;
import io.dcloud.zhbf.adapter.ExpoBlueprintAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.zhbf.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class ExpoBlueprintFragment extends BaseFragment implements QueryAllBlueprintView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;

    ExpoBlueprintAdapter expoBlueprintAdapter;
    QueryAllBlueprintPresenter queryAllBlueprintPresenter;

    /**
     * Page of the latest request, starting at 1. It is kept in step with the requests so showError
     * can undo a failed load-more.
     */
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // The search sends the literal "1", which is the value page was just given,
                    // along with the submitted text.
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is put off by 500 ms on the refresh layout's view and then restarts from
                // page 1 with the current search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pages 1 and 2 loaded, load-more sends page 3; an error
                        // then sets page back to 2, so the next attempt asks for 3 again.
                        page++;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The presenter is created only when this 100 ms delayed task runs, so
        // queryAllBlueprintPresenter is null before then, and the listeners above depend on it
        // being set.
        new Handler().postDelayed(() -> {
            queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
            queryAllBlueprintPresenter.attachView(this);
            queryAllBlueprintPresenter.queryAllBlueprint("",  "1", "20");
        }, 100);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_blueprint_expo;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // A failed first page leaves page at 1, because the counter never drops below 1.
            if (page > 1) {
                page--;
            }
            // false reports the active refresh or load-more as failed.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        });
    }

    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> dynamicResult) {
        runOnUiThread(() -> {
            // New rows are appended, so after a refresh or search the list holds only results
            // fetched since it was cleared.
            resultList.addAll(dynamicResult);
            expoBlueprintAdapter.setNewData(resultList);
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putInt("gotoType", 1);
                    forward(UniversalInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
