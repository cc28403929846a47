/*
 * Shows a paged, searchable list of financial products from QueryAllFinancialProductsPresenter, in
 * a RecyclerView wrapped in a pull-to-refresh layout. initData creates and attaches the presenter
 * and requests page 1 with no keyword. The keyboard search action, pull-to-refresh and load-more
 * each send the query with the current search text, a page number and a page size of 50. The
 * shared page counter and resultList are reset to page 1 and emptied by search and refresh,
 * advanced by load-more, and appended to on each success. Tapping a row opens
 * FinancialProductsActivity with the row's id.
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
import io.dcloud.zhbf.activity.FinancialProductsActivity;
import io.dcloud.zhbf.adapter.FinancialProductsAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllFinancialProducts.QueryAllFinancialProductsPresenter;
import io.dcloud.zhbf.mvp.queryAllFinancialProducts.QueryAllFinancialProductsView;

import java.util.ArrayList;
import java.util.List;

public class FinancialProductsFragment extends BaseFragment implements QueryAllFinancialProductsView {
  @BindView(R.id.fragment_financial_products_et_search)
  EditText etSearch;
  @BindView(R.id.fragment_financial_products_recyclerv_view)
  RecyclerView recyclerView;
  @BindView(R.id.fragment_financial_products_refresh_layout)
  SmartRefreshLayout refreshLayout;
  QueryAllFinancialProductsPresenter queryAllFinancialProductsPresenter;
  FinancialProductsAdapter financialProductsAdapter;
  /**
   * Holds the page last requested, starting at 1. It is sent to the presenter as a string.
   */
  int page = 1;
  /**
   * Accumulates the rows of every loaded page. The adapter is built with this list and is handed
   * it again on each success.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

  @Override
  protected void initView(View view) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    financialProductsAdapter = new FinancialProductsAdapter(getActivity(), resultList);
    recyclerView.setAdapter(financialProductsAdapter);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a query. Any other action returns false so that the
        // default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard(etSearch);
          // Page is reset and the rows are cleared before querying, so the results of a new search
          // replace the old ones instead of being appended.
          page = 1;
          resultList.clear();
          financialProductsAdapter.notifyDataSetChanged();
          // Page size is fixed at 50. For example, a search for "credit" sends ("credit", "1",
          // "50").
          queryAllFinancialProductsPresenter.queryAllFinancialProducts(etSearch.getText().toString(), page + "", "50");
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
            // Runs 500 ms after the pull gesture and restarts from page 1 with whatever text is in
            // the search box.
            resultList.clear();
            financialProductsAdapter.notifyDataSetChanged();
            page = 1;
            queryAllFinancialProductsPresenter.queryAllFinancialProducts(etSearch.getText().toString(), page + "", "50");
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
            // The page is incremented before the request. On failure, showError decrements it, so
            // after a failed page 2 the next load-more requests page 2 again.
            page++;
            queryAllFinancialProductsPresenter.queryAllFinancialProducts(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_financial_products;
  }

  @Override
  public void initData() {
    super.initData();
    queryAllFinancialProductsPresenter = new QueryAllFinancialProductsPresenter();
    queryAllFinancialProductsPresenter.attachView(this);
    queryAllFinancialProductsPresenter.queryAllFinancialProducts("", page + "", "50");
  }

  @Override
  public void showLoading(String tag) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {
    // The counter is decremented only above 1, which keeps it at a minimum of 1. Here the
    // indicators are finished without a failure flag.
    runOnUiThread(() -> {
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }

  @Override
  public void queryAllFinancialProductsSuccess(List<ExtendMap<String, Object>> list) {
    runOnUiThread(() -> {
      // Each response is appended, so later pages follow earlier ones. Search and refresh have
      // already cleared the list before their request.
      resultList.addAll(list);
      financialProductsAdapter.setNewData(resultList);
      // The item click listener is reassigned on every response. It reads the tapped row from
      // resultList by position.
      financialProductsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The row's id is forwarded to the detail activity under the key "id".
          String id = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", id);
          forward(FinancialProductsActivity.class, bundle);
        }
      });

      // Both indicators are finished, because the same callback serves refresh and load-more
      // alike.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }
}
