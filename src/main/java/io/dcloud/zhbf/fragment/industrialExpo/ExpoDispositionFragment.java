/*
 * Loads up to 100 news items of type "1" in a single request and shows them in a GridView; a task
 * posted 500 ms after initData creates the presenter and sends the query. There is no paging or
 * refresh. Each success builds a new adapter over the returned list, and tapping a cell opens
 * WorkDynamicInfoActivity with that item's id.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.ExpoDispositionAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.List;

public class ExpoDispositionFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.gridView)
    GridView gridView;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;


    @Override
    public void initData() {
        super.initData();

        new Handler().postDelayed(() -> {
            queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
            queryAllWorkNewsPresenter.attachView(this);
            // Arguments: type "1", empty search text, page "1" and page size "100", so items
            // beyond the first 100 are not fetched.
            queryAllWorkNewsPresenter.queryAllWorkNews("1", "",  "1", "100");
        }, 500);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_disposition_expo;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> dynamicResult) {
        runOnUiThread(() -> {
            // The adapter and the click listener both read dynamicResult directly, so grid
            // positions index that list.
            ExpoDispositionAdapter expoDispositionAdapter = new ExpoDispositionAdapter(getActivity(), dynamicResult);
            gridView.setAdapter(expoDispositionAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String postID = dynamicResult.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", postID);
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
        });
    }
}
