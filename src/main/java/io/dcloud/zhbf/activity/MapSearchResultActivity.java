/*
 * Shows paged enterprise search results for a keyword that first arrives in the intent and can be
 * edited in the search field. Every search path (initial load, button, keyboard search action,
 * pull-to-refresh, load-more) ends in searchKeyWord, which signs the request and sends it through
 * FindEntByNamePresenter. The presenter reports back through findEntByNameSuccess or showError,
 * which append results or roll back the page counter. All of them share page and resultList: a
 * fresh search resets page to 1 and clears the list, and load-more increments page and appends.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MapSearchResultAdapter;
import io.dcloud.zhbf.mvp.findEntByName.FindEntByNamePresenter;
import io.dcloud.zhbf.mvp.findEntByName.FindEntByNameView;
import io.dcloud.zhbf.tools.MD5Util;

import java.util.ArrayList;
import java.util.List;

public class MapSearchResultActivity extends BaseActivity implements FindEntByNameView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_query)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    FindEntByNamePresenter findEntByNamePresenter;
    /**
     * 1-based page number sent as pageNo, 30 rows per page.
     */
    int page = 1;
    /**
     * The same list instance backs the adapter and is indexed by the item click handler, so it is
     * cleared and appended in place rather than replaced.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MapSearchResultAdapter mapSearchResultAdapter;

    /**
     * Same reset as the keyboard search action, except the keyboard is not hidden.
     */
    public void onSearch(View view){
        page = 1;
        resultList.clear();
        mapSearchResultAdapter.notifyDataSetChanged();
        searchKeyWord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_result;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"搜索结果");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The first search in initData reads the keyword from this field rather than from the
        // extras.
        Bundle bundle = getIntent().getExtras();
        String keyword = bundle.getString("keyword");
        etSearch.setText(keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mapSearchResultAdapter = new MapSearchResultAdapter(this, resultList);
        recyclerView.setAdapter(mapSearchResultAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时要隐藏软键盘
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    mapSearchResultAdapter.notifyDataSetChanged();
                    searchKeyWord();
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared inside the delayed task, 500 ms later, so the old rows stay
                // visible until the new request is sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        mapSearchResultAdapter.notifyDataSetChanged();
                        page = 1;
                        searchKeyWord();
                    }
                }, 500);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; showError takes it back if the
                        // request fails.
                        page++;
                        searchKeyWord();
                    }
                }, 500);
            }
        });
    }

    /**
     * The presenter must be created and attached before searchKeyWord runs, because that method
     * calls it directly.
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        findEntByNamePresenter = new FindEntByNamePresenter();
        findEntByNamePresenter.attachView(this);
        searchKeyWord();
    }

    @Override
    public void findEntByNameSuccess(ExtendMap<String, Object> response) {
        // Callbacks are pushed onto the main thread before touching the adapter and refresh
        // layout.
        runOnUiThread(() -> {
            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(response.getString("list"));
            // A null list shows a toast and stops both indicators; nothing is appended and page is
            // not changed.
            if(list==null){
                showToast("没有搜索到相关企业");
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            resultList.addAll(list);
            // New rows go into the shared list and the adapter gets that same list again. The
            // click listener is set again on every successful page.
            mapSearchResultAdapter.setNewData(resultList);
            mapSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList directly, which works because the adapter shows
                    // that list.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    forward(ActivityInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // Only load-more pages are rolled back. For example, if loading page 3 fails, page
            // returns to 2 and the next load-more asks for 3 again; page 1 stays 1.
            if (page > 1) {
                page--;
            }
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * An empty keyword sends no request, but both indicators are still stopped so a pull gesture
     * does not spin forever.
     */
    private void searchKeyWord(){
        String keyword = etSearch.getText().toString();
        if(TextUtils.isEmpty(keyword)){
            showToast("请输入关键字");
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        String timeStamp = System.currentTimeMillis() + "";
        StringBuilder sb = new StringBuilder();
        // The signed text lists the fields in a fixed order, for example
        // "entName=abc&pageNo=2&pageSize=30&timeStamp=T&key=..." for keyword abc on page 2. The
        // keyword is inserted unescaped.
        sb.append("entName").append("=").append(keyword)
                .append("&").append("pageNo").append("=").append(page)
                .append("&").append("pageSize").append("=").append("30")
                .append("&").append("timeStamp").append("=").append(timeStamp)
                .append("&").append("key").append("=").append("YOUR_SIGN_KEY");
        String signMsg = sb.toString();
        String sign = MD5Util.createSign("UTF-8", signMsg);
        // The same timeStamp and page size values are used in both the signed text and the
        // request, so changing one without the other makes them disagree.
        findEntByNamePresenter.findEntByName(keyword,page+"","30",timeStamp,sign);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String loadingTips) {

    }
}
