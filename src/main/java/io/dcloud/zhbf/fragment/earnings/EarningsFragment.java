/*
 * Shows one kind of earnings record in a list. initView reads the page's type and builds the
 * adapter over resultList. initData attaches an OrgProfitListPresenter and requests the records
 * once. OrgProfitListSuccess then filters the reply down to the matching type on the UI thread,
 * and ivQueSheng appears when nothing matches. Errors come back as toasts.
 */
package io.dcloud.zhbf.fragment.earnings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.orgProfitList.OrgProfitListPresenter;
import io.dcloud.zhbf.mvp.orgProfitList.OrgProfitListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收益明细: one page of EarningsActivity. The "type" argument picks the earnings records shown:
 * "1" those already in the available balance, "0" those still frozen.
 */
public class EarningsFragment extends BaseFragment implements OrgProfitListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_que_sheng)
    ImageView ivQueSheng;
    OrgProfitListPresenter orgProfitListPresenter;
    BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> earningsAdapter;
    /**
     * The adapter's backing list, cleared and refilled in place for each reply.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String type = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_earnings;
    }

    @Override
    protected void initView(View view) {
        // Needs a "type" argument; the filter compares it with each record's "type" by string
        // equality.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the title, the amount with a leading plus ("12.50" becomes "+12.50"), and
        // createTime formatted in the device's default time zone.
        earningsAdapter = new BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder>(R.layout.adapter_earnings_item, resultList) {
            @Override
            protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
                ((TextView) helper.getView(R.id.adapter_earnings_item_tv_title)).setText(item.getString("title"));
                ((TextView) helper.getView(R.id.adapter_earnings_item_tv_amount)).setText("+" + item.getString("amount"));
                // createTime is epoch milliseconds as a decimal string, as in the order lists.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ((TextView) helper.getView(R.id.adapter_earnings_item_tv_datetime)).setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));
            }
        };
        recyclerView.setAdapter(earningsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        orgProfitListPresenter = new OrgProfitListPresenter();
        // Attach before the request so that the reply has a view to call back into.
        orgProfitListPresenter.attachView(this);
        orgProfitListPresenter.orgProfitList("", "", "");
    }

    @Override
    public void OrgProfitListSuccess(List<ExtendMap<String, Object>> orderList) {
        // The presenter may call back off the main thread, so views and the adapter's list are
        // touched only inside runOnUiThread.
        runOnUiThread(() -> {
            // The reply holds both kinds; this page keeps the records of its own type.
            resultList.clear();
            for (ExtendMap<String, Object> map : orderList) {
                // For example, records typed "1", "0", "1" on a page of type "1" leave two rows.
                if (type.equals(map.getString("type"))) {
                    resultList.add(map);
                }
            }
            // resultList is passed again even though the adapter already holds it, so setNewData
            // redraws the rows from the refilled list.
            earningsAdapter.setNewData(resultList);
            ivQueSheng.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Shows the presenter's message as a toast on the UI thread.
        runOnUiThread(() -> showToast(msg));
    }
}
