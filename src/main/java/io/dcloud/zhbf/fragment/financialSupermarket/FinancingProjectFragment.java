/*
 * Shows a paged, searchable list of financing projects from QueryAllFundingModelPresenter, in a
 * RecyclerView inside a pull-to-refresh layout. initData creates and attaches the presenter and
 * loads page 1 with an empty keyword. Search, pull-to-refresh and load-more all call
 * queryAllFundingModel with the search text, a page number and a page size of 50. They share the
 * page counter and resultList: search and refresh reset to page 1 and clear the list, load-more
 * advances the page, and every success appends its rows. Tapping a row opens
 * FinancingProjectActivity with that row's id.
 */
package io.dcloud.zhbf.fragment.financialSupermarket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.zhbf.activity.FinancingProjectActivity;
import io.dcloud.zhbf.adapter.FinancingProjectAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllFundingModel.QueryAllFundingModelPresenter;
import io.dcloud.zhbf.mvp.queryAllFundingModel.QueryAllFundingModelView;

import java.util.ArrayList;
import java.util.List;

public class FinancingProjectFragment extends BaseFragment implements QueryAllFundingModelView {
  @BindView(R.id.fragment_financing_project_et_search)
  EditText etSearch;
  @BindView(R.id.fragment_financing_project_recyclerv_view)
  RecyclerView recyclerView;
  @BindView(R.id.fragment_financing_project_refresh_layout)
  SmartRefreshLayout refreshLayout;
  QueryAllFundingModelPresenter queryAllFundingModelPresenter;
  FinancingProjectAdapter financingProjectAdapter;
  /**
   * Holds the page last requested, starting at 1. It is passed to the presenter as a string.
   */
  int page = 1;
  /**
   * Holds all rows loaded so far. The adapter is constructed with this list and receives it again
   * after each success.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

  @Override
  protected void initView(View view) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    financingProjectAdapter = new FinancingProjectAdapter(getActivity(), resultList);
    recyclerView.setAdapter(financingProjectAdapter);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Any other action returns false and falls
        // through to the default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard(etSearch);
          // The page and the rows are reset before the request, so a new search replaces the
          // earlier results rather than extending them.
          page = 1;
          resultList.clear();
          financingProjectAdapter.notifyDataSetChanged();
          // Page size is always 50. For example, searching "farm" on the first page sends ("farm",
          // "1", "50").
          queryAllFundingModelPresenter.queryAllFundingModel(etSearch.getText().toString(), page + "", "50");
          return true;
        }
        return false;
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        (refreshlayout.getLayout()).postDelayed(new Runnable() {
          @Override
          public void run() {
            // Runs 500 ms after the pull and reloads page 1 with the current search text.
            resultList.clear();
            financingProjectAdapter.notifyDataSetChanged();
            page = 1;
            queryAllFundingModelPresenter.queryAllFundingModel(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        (refreshlayout.getLayout()).postDelayed(new Runnable() {
          @Override
          public void run() {
            // The page is advanced before querying, and showError rolls it back on failure. Going
            // from page 2 to 3 and failing leaves page at 2, so the next attempt asks for page 3
            // again.
            page++;
            queryAllFundingModelPresenter.queryAllFundingModel(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_financing_project;
  }

  @Override
  public void initData() {
    super.initData();
    queryAllFundingModelPresenter = new QueryAllFundingModelPresenter();
    queryAllFundingModelPresenter.attachView(this);
    queryAllFundingModelPresenter.queryAllFundingModel("", page + "", "50");
  }

  @Override
  public void showLoading(String tag) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {
    runOnUiThread(() -> {
      // The page is rolled back only when it is above 1, so it stays at least 1. The indicators
      // are finished without a failure flag.
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }

  @Override
  public void queryAllFundingModelSuccess(List<ExtendMap<String, Object>> list) {
    runOnUiThread(() -> {
      // New rows are appended to the end of the list. For search and refresh, the list was already
      // cleared before the request.
      resultList.addAll(list);
      financingProjectAdapter.setNewData(resultList);
      // The listener is replaced on each response and reads the tapped row from resultList by
      // position.
      financingProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The id of the tapped row is passed on under the key "id".
          String id = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", id);
          forward(FinancingProjectActivity.class, bundle);
        }
      });

      // Both indicators are finished, since this callback does not know which gesture started the
      // request.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }
}
