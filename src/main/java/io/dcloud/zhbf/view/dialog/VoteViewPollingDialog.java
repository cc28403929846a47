/*
 * Runs a rating vote in a dialog anchored to the bottom of the screen, where the user picks
 * entries from a list, with maxNum shown as the number of votes allowed. onCreate builds the list
 * adapter over the shared resultList. initData then requests the entries once and attaches the
 * record presenter. When the list arrives it is appended, and the adapter is given a callback that
 * keeps the vote-count line current. Commit joins the selected ids with commas and sends them.
 * Success shows a toast, calls DialogCallback and dismisses after one second.
 */
package io.dcloud.zhbf.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.VotePollingListAdapter;
import io.dcloud.zhbf.mvp.voteAddPollingRecord.VoteAddPollingRecordPresenter;
import io.dcloud.zhbf.mvp.voteAddPollingRecord.VoteAddPollingRecordView;
import io.dcloud.zhbf.mvp.votePollingList.VotePollingListPresenter;
import io.dcloud.zhbf.mvp.votePollingList.VotePollingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票 弹窗（评比投票）
 */
public class VoteViewPollingDialog extends AppCompatDialog implements VotePollingListView, VoteAddPollingRecordView {

    private Activity mActivity;
    TextView tvOk;
    ImageView ivClose;
    RecyclerView rvList;
    TextView tvIntro;
    TextView tvTicketNum;
    TextView tvCommit;

    private String voteIntro = "";
    private String voteActionId = "";
    /**
     * Passed to the adapter and shown in the vote-count line.
     */
    private int maxNum = 0;
    VotePollingListAdapter votePollingListAdapter;
    /**
     * The same list instance is handed to the adapter's constructor and to setNewData, and the
     * item-click lookup indexes into it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    VotePollingListPresenter votePollingListPresenter;
    VoteAddPollingRecordPresenter voteAddPollingRecordPresenter;

    public VoteViewPollingDialog(Activity activity, String voteIntro, String voteActionId, int maxNum){
        super(activity, R.style.commonDialogStyle);
        this.mActivity = activity;
        this.voteIntro = voteIntro;
        this.voteActionId = voteActionId;
        this.maxNum = maxNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote_polling_view);

        tvOk = findViewById(R.id.dialog_the_repair_tv_ok);
        ivClose = findViewById(R.id.dialog_the_repair_iv_close);
        rvList = findViewById(R.id.dialog_vote_view_rv_list);
        tvIntro = findViewById(R.id.dialog_vote_view_tv_intro);
        tvTicketNum = findViewById(R.id.dialog_vote_view_tv_ticket_num);
        tvCommit = findViewById(R.id.dialog_vote_view_tv_commit);

        tvIntro.setText(voteIntro);
        // Starts at zero votes cast. For example, with maxNum 3 the line reads "可投3票，当前已投 0 票".
        tvTicketNum.setText("可投"+maxNum+"票，当前已投 0 票");

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts over an empty list and is filled when the list request succeeds.
        votePollingListAdapter = new VotePollingListAdapter(mActivity, resultList, maxNum);
        rvList.setAdapter(votePollingListAdapter);

        tvOk.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
        // Commit is the only path that sends a vote. OK and close just dismiss.
        tvCommit.setOnClickListener(clickCommit);

        initData();
    }

    //提交
    private View.OnClickListener clickCommit = v -> {
        // The ids of the entries the user has selected, as reported by the adapter.
        List<String> selIdList = votePollingListAdapter.getSelIdList();
        // With no selection, a toast is shown and nothing is sent, and the commit button stays
        // enabled.
        if(selIdList.size()==0){
            Toast.makeText(mActivity, "未投票", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, selected ids "12" and "15" become "12,15".
        String contentOption = TextUtils.join(",", selIdList);
        //投票
        voteAddPollingRecordPresenter.voteAddPollingRecord(voteActionId, contentOption);
        //按钮禁用
        tvCommit.setBackgroundResource(R.drawable.shape_btn_vote_gray);
        // The commit button is disabled once a vote is sent. showError does not re-enable it.
        tvCommit.setClickable(false);
        tvCommit.setEnabled(false);
    };



    private void initData(){
        votePollingListPresenter = new VotePollingListPresenter();
        votePollingListPresenter.attachView(this);
        // This is the only list request the dialog makes, so no entries beyond its single response
        // are loaded.
        votePollingListPresenter.votePollingList(voteActionId, "", "1", "50");

        voteAddPollingRecordPresenter = new VoteAddPollingRecordPresenter();
        voteAddPollingRecordPresenter.attachView(this);
    }

    @Override
    public void votePollingListSuccess(List<ExtendMap<String, Object>> data) {
        mActivity.runOnUiThread(() -> {
            // Appends to resultList rather than replacing it. With one request, the list was empty
            // before this.
            resultList.addAll(data);
            votePollingListAdapter.setNewData(resultList);
            // Rewrites the count line with the votedNum the adapter reports. For example, with
            // maxNum 3 and votedNum 2 it reads "可投3票，当前已投 2 票".
            votePollingListAdapter.setAdapterCallback(votedNum -> tvTicketNum.setText("可投"+maxNum+"票，当前已投 "+votedNum+" 票"));
            votePollingListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // position is valid for resultList because the adapter displays that same list.
                String id = resultList.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Tapping an entry currently only shows its id in a toast.
                Toast.makeText(mActivity, id+"", Toast.LENGTH_SHORT).show();
            });
        });
    }


    ////////////       //////////////
    //////////// 投票  //////////////
    ////////////       //////////////

    //回调
    private DialogCallback dialogCallback = null;
    //回调接口
    public interface DialogCallback {
        /**
         * Called when a vote succeeds, just before the delayed dismissal.
         */
        void dialogClose();
    }
    //为此接口赋值
    public void setDialogCallback(DialogCallback callback) {
        // While no callback is set, a successful vote only shows a toast and dismisses.
        this.dialogCallback = callback;
    }

    @Override
    public void voteAddPollingRecordSuccess(ExtendMap<String, Object> data) {
        mActivity.runOnUiThread(() -> {
            Toast.makeText(mActivity, "投票成功", Toast.LENGTH_SHORT).show();
            if (dialogCallback != null) {
                dialogCallback.dialogClose();
            }
            // The dialog stays on screen for 1000 ms after the success toast, then closes.
            new Handler().postDelayed(() -> {
                dismiss();
            }, 1000);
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
        // Errors from either presenter are shown as short toasts on the main thread.
        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show());
    }
}
