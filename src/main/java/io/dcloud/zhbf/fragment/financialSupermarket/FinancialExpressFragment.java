/*
 * Shows a paged, searchable list of financial express entries from
 * QueryAllFinancialExpressPresenter, in a RecyclerView inside a pull-to-refresh layout. initData
 * creates and attaches the presenter and requests page 1 with an empty keyword. The search action,
 * pull-to-refresh and load-more all send the same query with the current search text and a page
 * size of 50. The page counter and resultList are shared across these paths: search and refresh
 * reset to page 1 and empty the list, load-more increments the page, and each successful response
 * is appended. Tapping a row opens FinancialExpressActivity with that row's id.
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
import io.dcloud.zhbf.activity.FinancialExpressActivity;
import io.dcloud.zhbf.adapter.FinancialExpressAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllFinancialExpress.QueryAllFinancialExpressPresenter;
import io.dcloud.zhbf.mvp.queryAllFinancialExpress.QueryAllFinancialExpressView;

import java.util.ArrayList;
import java.util.List;

public class FinancialExpressFragment extends BaseFragment implements QueryAllFinancialExpressView {
  @BindView(R.id.fragment_financial_express_et_search)
  EditText etSearch;
  @BindView(R.id.fragment_financial_express_recyclerv_view)
  RecyclerView recyclerView;
  @BindView(R.id.fragment_financial_express_refresh_layout)
  SmartRefreshLayout refreshLayout;
  QueryAllFinancialExpressPresenter queryAllFinancialExpressPresenter;
  FinancialExpressAdapter financialExpressAdapter;
  /**
   * Holds the last page requested, starting at 1. It is sent to the presenter as a string.
   */
  int page = 1;
  /**
   * Holds every row loaded so far across pages. The adapter is constructed with this list and is
   * given it again on each success.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

  @Override
  protected void initView(View view) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    financialExpressAdapter = new FinancialExpressAdapter(getActivity(), resultList);
    recyclerView.setAdapter(financialExpressAdapter);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query. Any other action returns false and is
        // left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard(etSearch);
          // Page is reset and the rows are cleared before the request, so the response replaces
          // the old results instead of being appended to them.
          page = 1;
          resultList.clear();
          financialExpressAdapter.notifyDataSetChanged();
          // Page size is fixed at 50. For example, searching "loan" on page 1 sends ("loan", "1",
          // "50").
          queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), page + "", "50");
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
            // Runs 500 ms after the pull and repeats the page-1 reset, keeping the current search
            // text.
            resultList.clear();
            financialExpressAdapter.notifyDataSetChanged();
            page = 1;
            queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), page + "", "50");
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
            // The page advances before the request. If the request fails, showError steps it back,
            // so after page 3 fails the next load-more asks for page 3 again.
            page++;
            queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_financial_express;
  }

  @Override
  public void initData() {
    super.initData();
    queryAllFinancialExpressPresenter = new QueryAllFinancialExpressPresenter();
    queryAllFinancialExpressPresenter.attachView(this);
    queryAllFinancialExpressPresenter.queryAllFinancialExpress("", page + "", "50");
  }

  @Override
  public void showLoading(String tag) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {
    // The counter is stepped back only when it is above 1, so it never drops below 1 after a
    // failed first-page load. Both indicators are then stopped with false, which marks the load as
    // failed.
    runOnUiThread(() -> {
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore(false);
      refreshLayout.finishRefresh(false);
    });
  }

  @Override
  public void queryAllFinancialExpressSuccess(List<ExtendMap<String, Object>> list) {
    runOnUiThread(() -> {
      // Rows are appended, so on load-more the new page follows the earlier ones. Search and
      // refresh have already emptied the list before their request.
      resultList.addAll(list);
      financialExpressAdapter.setNewData(resultList);
      // The listener is set again on every response. It looks up the tapped row in resultList by
      // its position.
      financialExpressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The row's id is passed to the detail screen under the key "id".
          String id = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", id);
          forward(FinancialExpressActivity.class, bundle);
        }
      });

      // Both indicators are finished, since this callback cannot tell whether a refresh or a
      // load-more started the request.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }
}
