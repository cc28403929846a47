/*
 * Shows one block of HTML fetched for an industry inside a WebView, with a progress bar that
 * follows page loading. initView reads the industry id from the fragment arguments, and initData
 * creates the presenter, attaches this fragment as its view and requests content for that id. The
 * success callback then chooses between two state layouts and, when there is data, loads the
 * markup. The loading and error callbacks are empty, so a failed request leaves the layouts as
 * they were.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdPresenter;
import io.dcloud.zhbf.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdView;

public class ChainCureentFragment extends BaseFragment implements QueryAllIndustryImacecByIdView {

    ProgressBar progressBar;
    LinearLayout llState1, llState2;
    WebView mWebView;
    QueryAllIndustryImacecByIdPresenter queryAllIndustryImacecByIdPresenter;
    /**
     * Starts at 1, but initView always overwrites it from the arguments; Bundle.getInt gives 0
     * when the key is absent.
     */
    private int industryId = 1;
    @Override
    protected void initView(View view) {
        // getArguments must not return null here, or the getInt call throws NullPointerException.
        Bundle bundle = getArguments();
        this.industryId = bundle.getInt("industryId");
        bundle.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        queryAllIndustryImacecByIdPresenter = new QueryAllIndustryImacecByIdPresenter();
        queryAllIndustryImacecByIdPresenter.attachView(this);
        // The id is sent as its decimal string, e.g. 7 becomes "7".
        queryAllIndustryImacecByIdPresenter.queryAllIndustryImacecById("" + industryId);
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
    public void queryAllIndustryImacecByIdSuccess(final ExtendMap<String, Object> result) {
        // View changes go through runOnUiThread so they happen on the UI thread whatever thread
        // delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result shows llState1 and hides llState2; any non-null map does the
                // reverse, even one without a content entry.
                if (result == null) {
                    llState1.setVisibility(View.VISIBLE);
                    llState2.setVisibility(View.GONE);
                } else {
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    String content = result.getString("content");
                    // The content is inserted into the body as it stands, so any markup it holds
                    // is rendered rather than shown as text.
                    String strContent = "<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                            "\t<body>\n" + content +
                            "</body>\n" +
                            "</html>";
                    // No base URL and no history URL are given; the page is loaded from the string
                    // as UTF-8 HTML.
                    mWebView.loadDataWithBaseURL(null, strContent, "text/html", "utf-8", null);
                    // A new chrome client is set on each successful result; it only drives the
                    // progress bar.
                    mWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // At 100 the bar is hidden; any lower value shows it at that value,
                            // e.g. 40 sets the bar to 40.
                            if (newProgress == 100) {
                                //网页加载完毕，隐藏ProgressBar
                                progressBar.setVisibility(View.GONE);

                            } else {
                                //网页正在加载,显示ProgressBar
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(newProgress);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_cureent;
    }
}
