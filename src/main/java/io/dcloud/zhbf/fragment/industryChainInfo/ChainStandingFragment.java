/*
 * Loads the standing-book list for one industry in a single request, with no paging or refresh.
 * initData creates the presenter and requests the list by industry id. findStandingBookListSuccess
 * then switches between two state layouts and adds the rows to the adapter's list. The three view
 * fields are filled in by ChainStandingFragment_ViewBinding, not by annotations.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainStandingInfoActivity;
import io.dcloud.zhbf.adapter.ChainStandingAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.findStandingBookList.FindStandingBookListPresenter;
import io.dcloud.zhbf.mvp.findStandingBookList.FindStandingBookListView;

import java.util.ArrayList;
import java.util.List;

public class ChainStandingFragment extends BaseFragment implements FindStandingBookListView {

    // bound by ChainStandingFragment_ViewBinding
    LinearLayout llState1;

    /**
     * llState1 is shown when the presenter delivers null, and llState2 is shown when it delivers a
     * list.
     */
    LinearLayout llState2;

    RecyclerView recyclerView;

    FindStandingBookListPresenter findStandingBookListPresenter;
    /**
     * Built in initView around resultList, so rows appended to resultList are the ones the adapter
     * shows.
     */
    ChainStandingAdapter chainStandingAdapter;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private int industryId = 1;

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // An arguments Bundle is required here. A missing key gives 0, which is then sent as the
        // industry id "0".
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainStandingAdapter = new ChainStandingAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainStandingAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        findStandingBookListPresenter = new FindStandingBookListPresenter();
        findStandingBookListPresenter.attachView(this);
        // The id is sent as a decimal string, for example 3 becomes "3".
        findStandingBookListPresenter.findStandingBookList(industryId + "");
    }

    @Override
    public void findStandingBookListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Any non-null list counts as data, even an empty one. In that case llState2 is shown
            // with no rows, and only null shows llState1.
            if (list != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);

                // Rows are appended, so a second callback would add its rows after the earlier
                // ones.
                resultList.addAll(list);
                chainStandingAdapter.setNewData(resultList);

                chainStandingAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        String id = list.get(position).getString("id");

                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // Opens the detail screen with the tapped row's "id" as the only extra.
                        forward(ChainStandingInfoActivity.class, bundle);
                    }
                });
            } else {
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
            }

        });
    }


    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_standing;
    }
}
