/*
 * Fetches the expo information text through a presenter and renders it as rich text in one
 * TextView. initData creates the presenter, attaches this fragment as its view and starts the
 * request; the presenter answers through the success or failure callback, each of which goes
 * through runOnUiThread before touching the screen.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.RichText;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.gyblInfomation.GyblInfomationPresenter;
import io.dcloud.zhbf.mvp.gyblInfomation.GyblInfomationView;

/**
 * 工业博览 资讯: the expo's information text (HTML) from the server, shown as rich text.
 */
public class ExpoInfomationFragment extends BaseFragment implements GyblInfomationView {

    @BindView(R.id.tvContent)
    TextView tvContent;

    GyblInfomationPresenter gyblInfomationPresenter;

    @Override
    protected void initView(View view) {
        // Gives RichText a cache directory from the activity, so getActivity must be non-null
        // here.
        RichText.initCacheDir(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // A new presenter is made and attached on every initData call.
        gyblInfomationPresenter = new GyblInfomationPresenter();
        gyblInfomationPresenter.attachView(this);
        gyblInfomationPresenter.gyblInfomation();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_infomation_expo;
    }

    @Override
    public void gyblInfomationSuccess(String gyblInfomation) {
        runOnUiThread(() -> RichText.from(gyblInfomation).into(tvContent));
    }

    @Override
    public void gyblInfomationFail(String msg) {
        // A failure only shows the message as a toast; tvContent keeps its previous text.
        runOnUiThread(() -> showToast(msg));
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
}
