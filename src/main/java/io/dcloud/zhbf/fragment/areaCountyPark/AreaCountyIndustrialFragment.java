/*
 * Shows a searchable, paged list of county industrial entries in a RecyclerView with
 * pull-to-refresh and load-more. initData attaches the fragment to
 * QueryAllCountyIndustrialPresenter and asks for page 1 with an empty keyword. Search, refresh and
 * load-more all send the query again with the current search text, the shared page counter and a
 * page size of 50. Results come back through queryAllCountyIndustrialSuccess, which appends to
 * resultList, and failures through showError, which steps the page counter back. The listeners set
 * in initView call the presenter made in initData, and the success callback uses the adapter made
 * in initView.
 */
package io.dcloud.zhbf.fragment.areaCountyPark;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import io.dcloud.zhbf.activity.AreaCountyIndustrialActivity;
import io.dcloud.zhbf.adapter.AreaCountyIndustrialAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialPresenter;
import io.dcloud.zhbf.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialView;

import java.util.ArrayList;
import java.util.List;

public class AreaCountyIndustrialFragment extends BaseFragment implements QueryAllCountyIndustrialView {

  @BindView(R.id.rv_commerceList)
  RecyclerView recyclerView;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  QueryAllCountyIndustrialPresenter queryAllCountyIndustrialPresenter;

  AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;

  /**
   * 1-based page sent with each query. Load-more raises it before the request and showError lowers
   * it again. After a failed request for page 3 it returns to 2, so the next load-more asks for
   * page 3 again. It never goes below 1.
   */
  int page = 1;

  /**
   * Holds every page received since the last reset. The adapter is built on this same list, and
   * row clicks look up entries in it by position.
   */
  List<ExtendMap<String, Object>> resultList = new ArrayList<>();

  @Override
  protected void initView(View view) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    areaCountyIndustrialAdapter = new AreaCountyIndustrialAdapter(getActivity(), resultList);
    recyclerView.setAdapter(areaCountyIndustrialAdapter);

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard(etSearch);
          // The page is reset and the old rows are cleared before the query, so the new keyword's
          // results start at page 1 and are not added after the previous results.
          page = 1;
          resultList.clear();
          areaCountyIndustrialAdapter.notifyDataSetChanged();
          queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(), page + "", "50");
          // Returning true consumes the search key. Any other editor action returns false and gets
          // default handling.
          return true;
        }
        return false;
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared and the query sent 500 ms after the pull, through the layout's
        // postDelayed, not when the gesture starts.
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            resultList.clear();
            areaCountyIndustrialAdapter.notifyDataSetChanged();
            page = 1;
            queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(), page + "", "50");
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
            // The current search text is sent again, so the next page stays within the active
            // keyword filter.
            page++;
            queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
  }

  @Override
  public void initData() {
    super.initData();

    queryAllCountyIndustrialPresenter = new QueryAllCountyIndustrialPresenter();
    queryAllCountyIndustrialPresenter.attachView(this);

    queryAllCountyIndustrialPresenter.queryAllCountyIndustrial("", "1", "50");
  }

  @Override
  public void queryAllCountyIndustrialSuccess(List<ExtendMap<String, Object>> resultBean) {
    runOnUiThread(() -> {
      // New rows are appended. Search and refresh clear the list first, so only load-more adds a
      // page after the earlier ones.
      resultList.addAll(resultBean);
      areaCountyIndustrialAdapter.setNewData(resultList);

      // The listener is set again on every success. It reads resultList when a row is tapped, so
      // it sees the rows present at that moment.
      areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          String id = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", id);
          bundle.putInt("areaType", 0);
          forward(AreaCountyIndustrialActivity.class, bundle);
        }
      });

      // Both finish calls run because this one callback serves the first load, search, refresh and
      // load-more.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }

  @Override
  public void showError(String e) {
    runOnUiThread(() -> {
      // Undoes the increment from a failed load-more so the same page can be requested again. Page
      // 1 is left unchanged.
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore(false);
      refreshLayout.finishRefresh(false);
    });
  }

  @Override
  public void showLoading(String msg) {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_area_county_industrial;
  }
}
