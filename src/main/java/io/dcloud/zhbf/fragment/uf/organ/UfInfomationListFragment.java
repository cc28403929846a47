/*
 * Shows a searchable, paged list of information entries of one modeType, and opens an entry's
 * detail screen on tap. Each request sends the keyword, modeType, a page size of "20" and the page
 * number to the list presenter. Replies land in getUfInfoListSuccess, which appends to resultList,
 * or in showError. Search and pull-to-refresh clear resultList and restart at page 1, while
 * load-more increments page, so page tracks the page to request. Tapped entries are recorded in a
 * local database, and their title is greyed as read.
 */
package io.dcloud.zhbf.fragment.uf.organ;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.UfInfomationDetailActivity;
import io.dcloud.zhbf.adapter.UfInfomationListAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListPresenter;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListView;

import java.util.ArrayList;
import java.util.List;

public class UfInfomationListFragment extends BaseFragment implements GetUfInfoListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_uf_infomation_list_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    //适配器
    UfInfomationListAdapter ufInfomationListAdapter;
    //页码
    int page = 1;

    GetUfInfoListPresenter getUfInfoListPresenter;
    //列表
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Replaced in initView by the "modeType" argument. Only "10", "11" and "12" change which
     * adapter constructor is used.
     */
    private String modeType = "1";
    /**
     * False only for modeType "10", "11" or "12". In that case the three-argument adapter
     * constructor receives it.
     */
    private boolean isExistDate = true;

    @Override
    protected void initView(View view) {
        //拿到modeType
        modeType = getArguments().getString("modeType");
        // A switch on a null String throws NullPointerException, so the arguments must carry a
        // modeType.
        switch (modeType){
            case "10":
            case "11":
            case "12":
                isExistDate = false;
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isExistDate){
            ufInfomationListAdapter = new UfInfomationListAdapter(getActivity(), resultList);
        }else {
            ufInfomationListAdapter = new UfInfomationListAdapter(getActivity(), resultList,isExistDate);
        }
        recyclerView.setAdapter(ufInfomationListAdapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search key resets to page 1 and empties the list before requesting, so results
            // of the previous query are not mixed with the new ones.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etSearch);
                page = 1;
                resultList.clear();
                ufInfomationListAdapter.notifyDataSetChanged();
                //加载第一页
                getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
                return true;
            }
            return false;
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After a 500 ms delay, refresh discards all loaded entries and reloads page 1
                    // with the current search text.
                    resultList.clear();
                    ufInfomationListAdapter.notifyDataSetChanged();
                    page = 1;
                    getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
                }
            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Load-more asks for the next page with the current search text. For example,
                    // after pages 1 and 2 it requests "3".
                    page++;
                    getUfInfoListPresenter.getUfInfoList(etSearch.getText().toString(), modeType, "20", page + "");
                }
            }, 500);
        });
    }

    @Override
    public void initData() {
        super.initData();
        getUfInfoListPresenter = new GetUfInfoListPresenter();
        getUfInfoListPresenter.attachView(this);
        // Expects initView to have read modeType already; otherwise the default "1" is requested.
        getUfInfoListPresenter.getUfInfoList("", modeType, "20", "1");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_uf_infomation_list;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // Undoes the increment of a failed load-more so the next attempt asks for the same
            // page. A failure on page 3 sets page back to 2, and the next load-more requests 3
            // again. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished, whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void getUfInfoListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // A null or empty reply appends nothing but still ends the refresh and load-more
            // indicators below.
            if (list != null && list.size() > 0) {
                resultList.addAll(list);
                // setNewData receives the list that was just extended. The click listener is
                // registered again on every non-empty reply.
                ufInfomationListAdapter.setNewData(resultList);
                ufInfomationListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The tapped position indexes resultList directly.
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    //id
                    String id = extendMap.getString("id");
                    //type
                    String type = extendMap.getString("type");
                    //title
                    String title = extendMap.getString("title");
                    //点过的设置成已读
                    if (!DBManager.getInstance(getActivity()).queryIsExist(id,title)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_uf_infomation_list_item_tv_title);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(getActivity()).add(id,title);
                    }
                    // The detail screen gets the entry's id and type. The title is used only for
                    // the read record.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", type);
                    forward(UfInfomationDetailActivity.class, bundle);
                });
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
