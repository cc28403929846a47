/*
 * Shows a paged list of blueprint entries with keyword search, pull-to-refresh and load-more, 50
 * rows per request. Search and refresh reset `page` to 1 and empty the shared `resultList` before
 * querying, while load-more raises `page` and appends. Responses arrive in
 * queryAllBlueprintSuccess, which appends rows and stops both refresh animations, and showError
 * steps `page` back. Tapping a row opens an image screen or a text screen, depending on the row's
 * "model" value.
 */
package io.dcloud.zhbf.fragment.government;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.GuideToActivity;
import io.dcloud.zhbf.activity.GuideToTextActivity;
import io.dcloud.zhbf.adapter.GuideToAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.zhbf.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class GuideToFragment extends BaseFragment implements QueryAllBlueprintView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * 1-based page number, sent as a string with each request; search, refresh, load-more and
     * showError all change it.
     */
    int page = 1;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_guide_to;
    }
    /**
     * The adapter is built over this list and each success appends to it, so it holds every page
     * loaded since the last reset.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    GuideToAdapter guideToAdapter;
    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        guideToAdapter = new GuideToAdapter(getActivity(), resultList);
        recyclerView.setAdapter(guideToAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed with true; other
                // actions return false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    // Resetting first lets the appended response start from empty: after three
                    // pages (150 rows), a search sets page to 1 and clears the list, so the answer
                    // leaves only its own rows.
                    page = 1;
                    resultList.clear();
                    guideToAdapter.setNewData(resultList);
                    // Arguments are the typed keyword, the page as a string and the page size
                    // "50".
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(),page+"","50");
                    return true;
                }

            return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The reload runs 500 ms later, posted on the refresh layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新请求
                        resultList.clear();
                        guideToAdapter.setNewData(resultList);
                        page = 1;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(),page+"","50");

                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request, so the first load-more asks for "2"; if that
                        // request fails, showError lowers it back to 1.
                        page++;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(),page+"","50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
          // The search, refresh and load-more listeners set up in initView all use this field, so
          // it must be assigned before any of them fires.
          queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
          queryAllBlueprintPresenter.attachView(this);
          // The first load uses an empty keyword and the current page, which is 1 at this point.
          queryAllBlueprintPresenter.queryAllBlueprint("",page+"","50");

    }


    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty result adds nothing, but the two finish calls below still run, so
            // the spinner always stops.
            if (result != null && result.size() > 0) {
                this.resultList.addAll(result);
                guideToAdapter.setNewData(this.resultList);
                // The handler reads the tapped row from resultList, which matches the adapter's
                // data because setNewData was given this same list.
                guideToAdapter.setOnItemClickListener((adapter, view, position) -> {
                    String model = this.resultList.get(position).getString("model");
                    //1表示图片   其他表示文本
                    if(model.equals("1")){
                        ExtendMap<String, Object> map = this.resultList.get(position);
                        // An image entry with an empty coverimg shows a toast and opens nothing.
                        String coverimg = map.getString("coverimg");
                        if(TextUtils.isEmpty(coverimg)) {
                            showToast("无数据");
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("coverimg", coverimg);
                            forward(GuideToActivity.class, bundle);
                        }
                    }else{
                        ExtendMap<String, Object> map = this.resultList.get(position);
                        String id = map.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // A text entry passes only its id, with type "-1", to the text screen.
                        bundle.putString("type", "-1");
                        forward(GuideToTextActivity.class,bundle);
                    }
                });
            }
            // Both finish calls run whichever gesture started the request; finishing an idle state
            // is expected to do nothing.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
    QueryAllBlueprintPresenter queryAllBlueprintPresenter;
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Undoes the page++ of a failed load-more so the next attempt asks for the same page
            // again; page never goes below 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
