/*
 * Shows a single image for an industry. initView reads the industry id from the fragment
 * arguments, and initData attaches this fragment to a new presenter and requests data for that id.
 * The success callback builds the image address from a fixed prefix plus the result's lead value
 * and loads it into ivImage. The loading and error callbacks do nothing.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryMapLead.QueryMapLeadPresenter;
import io.dcloud.zhbf.mvp.queryMapLead.QueryMapLeadView;

public class ChainDoLinkFragment extends BaseFragment implements QueryMapLeadView {

    ImageView ivImage;
    QueryMapLeadPresenter queryMapLeadPresenter;
    private int industryId = 1;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // getArguments must not be null here; a missing industryId key yields 0.
        this.industryId = bundle.getInt("industryId");
        bundle.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        queryMapLeadPresenter = new QueryMapLeadPresenter();
        queryMapLeadPresenter.attachView(this);
        // The id is passed as its decimal string, e.g. 3 becomes "3".
        queryMapLeadPresenter.queryMapLead(industryId + "");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void queryMapLeadSuccess(final ExtendMap<String, Object> result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One default drawable is used as the placeholder while loading, as the fallback
                // and as the error image, and dontAnimate shows the result without a fade. Glide
                // is tied to the activity, so getActivity must not be null when this runs.
                Glide.with(getActivity())
                        .load("https://static.example/" + result.getString("lead"))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.def_qiye)
                                .fallback(R.drawable.def_qiye)
                                .error(R.drawable.def_qiye)
                                .dontAnimate())
                        .into(ivImage);
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_dolink;
    }
}
