/*
 * Address picker. initView builds the list adapter over resultList and sets up item clicks.
 * initData attaches the query and delete presenters and starts the first query. Every query result
 * replaces the contents of resultList. Deleting, adding or editing an address triggers a fresh
 * query instead of a local list change.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MyAddressAdapter;
import io.dcloud.zhbf.mvp.delAddress.DelAddressPresenter;
import io.dcloud.zhbf.mvp.delAddress.DelAddressView;
import io.dcloud.zhbf.mvp.queryMyAddress.QueryMyAddressPresenter;
import io.dcloud.zhbf.mvp.queryMyAddress.QueryMyAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses. Tapping one hands it back to the sign-up form under result code
 * 2002 (addressId, name, tel, address); addresses are added, edited and deleted from here.
 */
public class ApplySelAddressActivity extends BaseActivity implements QueryMyAddressView, DelAddressView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_apply_sel_address_rvList)
    RecyclerView recyclerView;

    /**
     * The adapter and the item-click handler share this single list instance. For that reason it
     * is cleared and refilled, never reassigned.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private MyAddressAdapter myAddressAdapter;
    /**
     * Created in initData. The adapter's delete lambda reads delAddressPresenter only when it
     * runs, so the presenter need not exist while initView builds the adapter.
     */
    QueryMyAddressPresenter queryMyAddressPresenter;
    DelAddressPresenter delAddressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sel_address;
    }

    @Override
    public void initView() {
        // getExtras() is dereferenced directly, so the launcher must supply extras.
        setToolbar(toolbar, tvTitle, getIntent().getExtras().getString("title"));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAddressAdapter = new MyAddressAdapter(this, resultList, id -> delAddressPresenter.delAddress(id));
        recyclerView.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes resultList, which matches the adapter's rows because setNewData
            // receives this same list.
            ExtendMap<String, Object> item = resultList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("addressId", item.getString("id"));
            bundle.putString("name", item.getString("consignee"));
            bundle.putString("tel", item.getString("mobile"));
            bundle.putString("address", item.getString("address"));
            // The launching Intent is reused as the result data. Its original extras, such as
            // "title", go back together with the four address keys.
            Intent intent = getIntent();
            intent.putExtras(bundle);
            // 2002 is a custom result code. The caller must test for it, because RESULT_OK is
            // never set here.
            setResult(2002, intent);
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryMyAddressPresenter = new QueryMyAddressPresenter();
        queryMyAddressPresenter.attachView(this);
        delAddressPresenter = new DelAddressPresenter();
        delAddressPresenter.attachView(this);
        // This is the first load. Later reloads come from onActivityResult and delAddressSuccess.
        queryMyAddressPresenter.queryMyAddress();
    }

    @OnClick(R.id.activity_apply_sel_address_tv_add)
    public void onAdd(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "新增地址");
        Intent intent = new Intent(this, ApplyAddAddressActivity.class);
        intent.putExtras(bundle);
        // The request code 301 must match the check in onActivityResult, or a saved address will
        // not refresh the list.
        startActivityForResult(intent, 301);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301: an address was added or edited (MyAddressAdapter uses the same code).
        if (requestCode == 301 && resultCode == RESULT_OK) {
            queryMyAddressPresenter.queryMyAddress();
        }
    }

    @Override
    public void queryMyAddressSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Clearing before addAll means an empty result leaves an empty list, not the previous
            // rows.
            resultList.clear();
            resultList.addAll(list);
            myAddressAdapter.setNewData(resultList);
        });
    }

    @Override
    public void delAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("已删除");
            // The list is re-queried instead of the row being removed locally, so it shows what
            // the server now holds.
            queryMyAddressPresenter.queryMyAddress();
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
        runOnUiThread(() -> showToast(msg));
    }
}
