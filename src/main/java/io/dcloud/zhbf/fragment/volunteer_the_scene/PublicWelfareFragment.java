/*
 * Shows adverts in a NoScrollGridView and opens each one either as an image or as a video.
 * initData creates a QueryAllAdvertPresenter and requests once. queryAllAdvertSuccess appends the
 * results to resultData, the same list the VideoColumnAdapter was built with, and refreshes the
 * grid. An item of type 1 opens ImgUrlDetailsActivity with a URL built from its logo path, and any
 * other type opens X5VideoActivity with its videoUrl.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.os.Bundle;
import android.view.View;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ImgUrlDetailsActivity;
import io.dcloud.zhbf.adapter.VideoColumnAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllAdvert.QueryAllAdvertPresenter;
import io.dcloud.zhbf.mvp.queryAllAdvert.QueryAllAdvertView;
import io.dcloud.zhbf.test.X5VideoActivity;
import io.dcloud.zhbf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class PublicWelfareFragment extends BaseFragment implements QueryAllAdvertView {

    NoScrollGridView noScrollGridView;
    private VideoColumnAdapter videoColumnAdapter = null;
    /**
     * Shared with videoColumnAdapter, so appending here and then calling notifyDataSetChanged is
     * how new data reaches the grid.
     */
    private List<ExtendMap<String, Object>> resultData=new ArrayList<>();

    @Override
    protected void initView(View inflate) {
        videoColumnAdapter=new VideoColumnAdapter(getActivity(),resultData);
        noScrollGridView.setAdapter(videoColumnAdapter);
        noScrollGridView.setOnItemClickListener((parent, view, position, id) ->{
            // The position indexes resultData directly, which lines up because the adapter holds
            // that same list.
            ExtendMap<String, Object> advert = resultData.get(position);
            int type = advert.getInt("type");
            String advertId = advert.getString("id");
            // Only type 1 is treated as an image; every other type value goes to the video player.
            if (type==1){
                String logo = advert.getString("logo");
                Bundle bundle = new Bundle();
                bundle.putString("url","https://static.example/"+logo);
                forward(ImgUrlDetailsActivity.class, bundle);
            }else{
                String url = advert.getString("videoUrl");
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl",url);
                forward(X5VideoActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        QueryAllAdvertPresenter queryAllAdvertPresenter = new QueryAllAdvertPresenter();
        queryAllAdvertPresenter.attachView(this);
        queryAllAdvertPresenter.queryAllAdvert("","1","60");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_public_welfare;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        // Errors are shown as a toast on the UI thread, and the grid keeps the items it already
        // has.
        runOnUiThread(()->showToast(msg));
    }

    @Override
    public void queryAllAdvertSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(()->{
            resultData.addAll(data);
            videoColumnAdapter.notifyDataSetChanged();
        });
    }
}
