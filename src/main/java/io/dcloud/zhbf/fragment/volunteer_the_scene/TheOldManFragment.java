package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

/**
 * The civilisation-practice station's tab for old people: a call button for the community service
 * hotline, bound by TheOldManFragment_ViewBinding.
 */
public class TheOldManFragment extends BaseFragment {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_old_man;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * ACTION_DIAL only fills in the dialer and places no call, so no call permission is needed.
     */
    public void onCall(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "0731-88986365"));
        startActivity(intent);
    }
}
