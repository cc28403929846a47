/*
 * Shows a searchable, paged list of park tour entries with pull-to-refresh and load-more, using
 * the same row adapter as the county industrial list. initData attaches the fragment to
 * QueryAllTheParkTourPresenter and asks for page 1 with no keyword and 50 rows per page. Search,
 * refresh and load-more send the query again with the typed text and the shared page counter.
 * Successes append to resultList, and failures roll the counter back and show a toast. Presenter,
 * adapter and listeners depend on each other, so both initView and initData must have run before
 * the first result or user input.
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
import io.dcloud.zhbf.mvp.queryAllTheParkTour.QueryAllTheParkTourPresenter;
import io.dcloud.zhbf.mvp.queryAllTheParkTour.QueryAllTheParkTourView;

import java.util.ArrayList;
import java.util.List;

public class TheParkTourFragment extends BaseFragment implements QueryAllTheParkTourView {

  @BindView(R.id.rv_commerceList)
  RecyclerView recyclerView;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  QueryAllTheParkTourPresenter queryAllTheParkTourPresenter;

  AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;

  /**
   * Current 1-based page. onLoadMore increments it before querying, and showError decrements it
   * above 1. A failed page 2 request leaves it at 1, and the next load-more asks for page 2 again.
   */
  int page = 1;

  /**
   * Collects the rows of all pages loaded since the last search or refresh. The adapter was
   * created with this list, and tapped rows are looked up in it by position.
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
          // Starting again at page 1 with an empty list keeps results for the new text from being
          // appended to rows for the previous text.
          page = 1;
          resultList.clear();
          areaCountyIndustrialAdapter.notifyDataSetChanged();
          queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(), page + "", "50");
          // Consumes the search action. Other actions return false and are left to the default
          // handler.
          return true;
        }
        return false;
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset and the request wait 500 ms on the layout's handler, so the old rows stay
        // visible until the delay ends.
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            resultList.clear();
            areaCountyIndustrialAdapter.notifyDataSetChanged();
            page = 1;
            queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(), page + "", "50");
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
            // Requests the next page with the text now in the search box, so paging continues the
            // active search.
            page++;
            queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });
  }

  @Override
  public void initData() {
    super.initData();

    queryAllTheParkTourPresenter = new QueryAllTheParkTourPresenter();
    queryAllTheParkTourPresenter.attachView(this);

    queryAllTheParkTourPresenter.queryAllTheParkTour("", "1", "50");

  }


  @Override
  public void queryAllTheParkTourSuccess(List<ExtendMap<String, Object>> resultBean) {
    runOnUiThread(() -> {

      // Each response is added after the existing rows. Only search and refresh clear the list, so
      // load-more pages build on one another.
      resultList.addAll(resultBean);
      areaCountyIndustrialAdapter.setNewData(resultList);

      // The listener is replaced on every success. It indexes resultList at tap time, and areaType
      // 1 tells AreaCountyIndustrialActivity the id belongs to a park tour entry here, where the
      // county list passes 0.
      areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          String id = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", id);
          bundle.putInt("areaType", 1);
          forward(AreaCountyIndustrialActivity.class, bundle);
        }
      });

      // Both indicators are closed because the same callback answers the first load, search,
      // refresh and load-more.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }

  @Override
  public void showError(String e) {
    runOnUiThread(() -> {
      // Rolls back the page that load-more added so the failed page is requested again next time.
      // Page 1 stays as it is.
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore(false);
      refreshLayout.finishRefresh(false);
      // The presenter's error message is shown to the user after both indicators are closed as
      // failed.
      showToast(e);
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
    return R.layout.fragment_the_park_tour;
  }
}
