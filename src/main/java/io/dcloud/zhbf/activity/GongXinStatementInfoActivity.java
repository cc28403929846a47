/*
 * Shows one organization's report rows for a chosen month. A horizontal strip of twelve month
 * labels selects the month. A vertical list shows the rows that ReportInfoByOrgPresenter returns
 * for orgId and a "yyyy-MM" period. setMonth preselects the previous calendar month and the year
 * it belongs to. Tapping a month clears the rows and requests that month of the same selYear. The
 * month adapter holds the selected index, and the row adapter wraps resultList, which each success
 * replaces.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.GongXinStatementInfoHAdapter;
import io.dcloud.zhbf.adapter.GongXinStatementInfoVAdapter;
import io.dcloud.zhbf.mvp.reportInfoByOrg.ReportInfoByOrgPresenter;
import io.dcloud.zhbf.mvp.reportInfoByOrg.ReportInfoByOrgView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GongXinStatementInfoActivity extends BaseActivity implements ReportInfoByOrgView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler_view_h)
    RecyclerView recyclerViewH;
    @BindView(R.id.recycler_view_v)
    RecyclerView recyclerViewV;
    @BindView(R.id.iv_not)
    ImageView ivNot;

    GongXinStatementInfoHAdapter gongXinStatementInfoHAdapter;
    GongXinStatementInfoVAdapter gongXinStatementInfoVAdapter;

    ReportInfoByOrgPresenter reportInfoByOrgPresenter;

    /**
     * orgId arrives as a launch extra from the organization list; launching without extras throws
     * in initView.
     */
    private String orgId;

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * setMonth overwrites this default in initView, and selYear also becomes the toolbar title.
     */
    private String selYear = "2020";

    private String lastMonth = "01";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "查看报表详情");
        // Labels are indexed 0 to 11, so label index i stands for month i + 1.
        List<String> monthList = new ArrayList<>();
        monthList.add("01");
        monthList.add("02");
        monthList.add("03");
        monthList.add("04");
        monthList.add("05");
        monthList.add("06");
        monthList.add("07");
        monthList.add("08");
        monthList.add("09");
        monthList.add("10");
        monthList.add("11");
        monthList.add("12");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        orgId = getIntent().getExtras().getString("orgId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewH.setLayoutManager(linearLayoutManager);
        gongXinStatementInfoHAdapter = new GongXinStatementInfoHAdapter(GongXinStatementInfoActivity.this, monthList);
        recyclerViewH.setAdapter(gongXinStatementInfoHAdapter);
        // A tap changes only the month. selYear is set in setMonth alone, so the strip always
        // browses the year chosen there.
        gongXinStatementInfoHAdapter.setOnItemClickListener(((baseQuickAdapter, view, i) -> {
            gongXinStatementInfoHAdapter.setCurSel(i);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();

            // Success replaces the rows, and the old month's rows are also cleared before the new request.
            resultList.clear();
            gongXinStatementInfoVAdapter.notifyDataSetChanged();
            // Pads the month to two digits: i = 0 gives "01", and i = 10 gives "11".
            String monthStr = ((i + 1) < 10) ? ("0" + (i + 1)) : ((i + 1) + "");

            reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + monthStr);
            // Scroll target for each selected index: 0 and 11 stay where they are, 1 and 2 go to
            // 0, 3 to 6 go one back, 7 to 9 go two ahead, and 10 goes to 11. For example, tapping
            // index 8 scrolls to 10.
            int pos = gongXinStatementInfoHAdapter.getCurSel();
            switch (pos) {
                case 0:
                case 11:
                    recyclerViewH.scrollToPosition(pos);
                    break;
                case 1:
                    recyclerViewH.scrollToPosition(pos -= 1);
                    break;
                case 2:
                    recyclerViewH.scrollToPosition(pos -= 2);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    recyclerViewH.scrollToPosition(pos -= 1);
                    break;
                case 7:
                case 8:
                case 9:
                    recyclerViewH.scrollToPosition(pos += 2);
                    break;
                case 10:
                    recyclerViewH.scrollToPosition(pos += 1);
                    break;
            }
        }));

        // setMonth sets the selection on the month adapter, so that adapter must be created first.
        // The row adapter is created afterwards because only later callbacks use it.
        setMonth();

        recyclerViewV.setLayoutManager(new LinearLayoutManager(this));
        gongXinStatementInfoVAdapter = new GongXinStatementInfoVAdapter(GongXinStatementInfoActivity.this, resultList);
        recyclerViewV.setAdapter(gongXinStatementInfoVAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        reportInfoByOrgPresenter = new ReportInfoByOrgPresenter();
        reportInfoByOrgPresenter.attachView(this);
        // The first request asks for the year and month that setMonth selected.
        reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + lastMonth);
    }

    /**
     * 根据当前月份判断当前是哪年的月份
     */
    private void setMonth() {
        //获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        String currentMonth = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
        SimpleDateFormat df = new SimpleDateFormat("MM");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        // lastMonth comes from a Calendar moved back one month, so in January it is "12", which
        // matches the year decrement below.
        lastMonth = df.format(calendar.getTime());
        // In January of year Y, selYear becomes Y-1 and index 11 (December) is selected. In other
        // months, selYear is the current year and the index is lastMonth - 1; for example, March
        // gives lastMonth "02" and index 1.
        if (currentMonth.equals("01") || currentMonth.equals("1")) {
            selYear = String.valueOf(Integer.parseInt(currentYear) - 1);
            gongXinStatementInfoHAdapter.setCurSel(11);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();
            tvTitle.setText(selYear);
        } else {
            selYear = currentYear;
            gongXinStatementInfoHAdapter.setCurSel(Integer.parseInt(lastMonth) - 1);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();
            tvTitle.setText(selYear);
        }
        // Any index of 5 or more scrolls two back and any smaller index scrolls two ahead. For
        // example, index 11 scrolls to 9 and index 1 scrolls to 3.
        int pos = gongXinStatementInfoHAdapter.getCurSel();
        if (pos >= 5) {
            if ((pos -= 2) > 0) {
                recyclerViewH.scrollToPosition(pos);
            }
        } else if (pos <= 6) {
            if ((pos += 2) < 12) {
                recyclerViewH.scrollToPosition(pos);
            }
        }
    }

    @Override
    public void reportInfoByOrgSuccess(final List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Each success replaces every row with the returned month's rows. The empty-state
            // image shows when that month has none.
            resultList.clear();
            resultList.addAll(list);
            gongXinStatementInfoVAdapter.setNewData(resultList);
            if (list == null || list.size() == 0) {
                ivNot.setVisibility(View.VISIBLE);
            } else {
                ivNot.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String msg) {
        runOnUiThread(() -> {
            // On error the message is toasted and the empty-state image shown; rows cleared by a
            // month tap stay empty.
            showToast(msg);
            ivNot.setVisibility(View.VISIBLE);
        });
    }
}
