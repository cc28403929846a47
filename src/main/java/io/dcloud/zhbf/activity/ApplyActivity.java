/*
 * Builds a sign-up form at runtime from a server description of one entry, checks and collects the
 * user's answers, and submits them, with a WeChat Pay hand-off for paid orders. initData asks the
 * query presenter for the entry by id, and queryEntryInfoByIdSuccess then appends rows to
 * llContent: an optional delivery-method row, one row per formList item, a price-group picker
 * built from detailList, and a commit button for some entry types. The delivery and form rows are
 * also kept in childViewList, and onPayment and onActivityResult find a form row by position
 * there, so its order must match formList, shifted by one when the delivery row exists. Picker
 * screens report back through onActivityResult, which updates shared fields such as deliverType,
 * freight, addressId and nameUrlMap and recomputes totalPrice. After submission,
 * addEntryRecordSuccess closes the screens, or noPayment fetches pay parameters that
 * getEntryPayInfoSuccess sends to WeChat.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ApplyDetailAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addEntryRecord.AddEntryRecordPresenter;
import io.dcloud.zhbf.mvp.addEntryRecord.AddEntryRecordView;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.zhbf.mvp.queryEntryInfoById.QueryEntryInfoByIdPresenter;
import io.dcloud.zhbf.mvp.queryEntryInfoById.QueryEntryInfoByIdView;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.util.DensityUtil;

/**
 * Serves as the view for three presenters. Each callback that touches views or shows a toast posts
 * its work with runOnUiThread, so it can be called from a worker thread.
 */
public class ApplyActivity extends BaseActivity implements QueryEntryInfoByIdView, AddEntryRecordView, GetEntryPayInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_no_payment_price)
    TextView tvNoPaymentPrice;
    @BindView(R.id.ll_bottom_play)
    LinearLayout llBottomPlay;
    /**
     * Formats totalAmount with exactly two decimals and no forced leading zero: 12.5 gives
     * "12.50", 0.5 gives ".50", and 0 gives ".00".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Points to the live activity. It is set in initView and cleared in onDestroy, and initForm,
     * initTheGoods and the Glide preview use it as their context.
     */
    public static ApplyActivity instance = null;

    /**
     * Entry id read from the launching intent and passed to queryEntryInfoById.
     */
    private String id = "";
    /**
     * Full query response. initDetail reads its title and onPayment reads its id, so both need the
     * query to have succeeded first.
     */
    private ExtendMap<String, Object> resultData;
    /**
     * Read from the response "type". Value 2 adds the delivery row at childViewList index 0 and
     * moves form numbering up by one. Values 1, 3 and 4 append an inline commit button, while 2
     * shows the fixed bottom bar instead.
     */
    private int applyType = 1;// 活动类型，2 时需选择收货方式
    /**
     * Holds the delivery row, if present, and then exactly one view per formList item in the same
     * order. The price picker and the commit button are added only to llContent, so they never
     * disturb this indexing.
     */
    private List<View> childViewList = new ArrayList<>(); //创建一个 ApplyItem 动态布局的集合
    private List<ExtendMap<String, Object>> formList; //创建一个 formList动态布局的集合
    private List<ExtendMap<String, Object>> detailList; //创建一个 detailList动态布局的集合
    /**
     * Quantity from the stepper row. It starts at 1, matching the "1" the stepper first shows.
     */
    private int totalNum = 1; //数量
    /**
     * Recomputed each time as singlePrice × totalNum + freight, and shown in tvNoPaymentPrice.
     */
    private float totalPrice = 0f; //总金额
    /**
     * Id of the selected detailList group, sent as entryDetailId.
     */
    private String entryId = ""; //选择分组的 ID
    private ApplyDetailAdapter applyDetailAdapter; //多分组的apply 适配器
    /**
     * Unit price of the selected group. It stays 0 when detailList is empty, so totals then equal
     * the freight.
     */
    private float singlePrice = 0.00f; //选择分组的当前价格
    /**
     * Replaced by the response "takeAddress" on query success. It is passed to the delivery picker
     * and shown when self-pickup is chosen.
     */
    private String userTakeAddress = "本地测试地址"; //到店自取的收货地址

    /**
     * Set, together with userName and mobile, when a result with code 2002 arrives. It is required
     * for applyType 2 unless self-pickup is chosen.
     */
    private String addressId = ""; //收货地址的ID
    private String userName = ""; //收货联系人的名字
    private String mobile = ""; //收货联系人的电话

    AddEntryRecordPresenter addEntryRecordPresenter; //创建一个提交报名 presenter
    GetEntryPayInfoPresenter getEntryPayInfoPresenter; //创建一个未提交报名, 拿微信参数 presenter

    /**
     * Kept as a string and parsed as a float on every total recompute. It stays "0" until the
     * delivery picker returns, and deliver types 2 and 3 reset it to "0".
     */
    String freight = "0"; //运费
    /**
     * An empty value means no delivery method has been chosen, and onPayment then blocks
     * submission for applyType 2.
     */
    String deliverType = ""; //送货类型（1快递配送，2用户自取，3商家配送）
    String deliverTime = ""; //配送时间

    /**
     * Name of the image row whose picker was opened last. The upload result is matched to a row by
     * this name, so when two image rows share a name, only the first one gets the image.
     */
    String curImageText = "";// 图片上传中使用的

    List<String> selectImgList = new ArrayList<>();

    private List<LocalMedia> selectList = new ArrayList<>();//图片上传中使用的

    /**
     * WeChat API handle created in initView and used to register the app and send the pay request.
     */
    private IWXAPI api;

    /**
     * Relative path of the most recent successful upload.
     */
    private  String IMG_PATH = "";// 上传后图片的相对路径

    /**
     * Maps an image row's name to its uploaded relative path. onPayment needs a non-empty entry
     * for every type 8 row before it submits.
     */
    Map<String, String> nameUrlMap  = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer ApplyActivity that
        // has already replaced it is not cleared when this older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initView() {
        // Set before any inflation, because initForm and initTheGoods inflate through instance.
        instance = this;
        // Precondition: the launching intent must carry extras holding "id" and "title", since
        // getExtras() returns null when it has none.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        String title = extras.getString("title");

        setToolbar(toolbar, tvTitle, title);

        // Makes the status bar white with dark icons and lets the content fit below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //微信支付 微信 APPID
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // 将该app注册到微信
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread two seconds after initView. getEntryPayInfoSuccess
                // registers again just before sending, so payment does not rely on this delayed
                // call.
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, 2000);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This presenter is kept only as a local. Its result arrives in queryEntryInfoByIdSuccess,
        // or as a message in showError.
        QueryEntryInfoByIdPresenter presenter = new QueryEntryInfoByIdPresenter();
        presenter.attachView(this);
        presenter.queryEntryInfoById(id);

        // Both presenters are created here, after the query has started. onPayment and noPayment
        // call them, so neither can run before initData.
        addEntryRecordPresenter = new AddEntryRecordPresenter();
        addEntryRecordPresenter.attachView(this);

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);

    }

    /**
     * Loading indicators are not shown on this screen.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as a toast on the UI thread.
        runOnUiThread(() -> {
            showToast(msg);
        });
    }


    /**
     * 获取配参详情
     */
    @Override
    public void queryEntryInfoByIdSuccess(ExtendMap<String, Object> data) {
        // The whole form is built on the UI thread. The order of the steps below fixes the layout:
        // delivery row, form rows, price picker, then the commit button.
        runOnUiThread(() -> {
            resultData = data;
            userTakeAddress = data.getString("takeAddress");
            applyType = data.getInt("type");
            // The delivery row is added before any form row, so for type 2 it sits at
            // childViewList index 0, and form item i lives at index i + 1.
            if (applyType == 2) {
                //线下活动
                View view = initTheGoods(data.getString("freight"), data.getString("userTake"), data.getString("shopSend"), data.getString("isDelivery"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // DensityUtil.dip2px turns the 20 dp spacing into pixels for the current screen
                // density.
                layoutParams.bottomMargin = DensityUtil.dip2px(20);
                view.setLayoutParams(layoutParams);

                childViewList.add(view);
                llContent.addView(view);
            }
            // Each parsed item gives initForm its "type", its position and its map. An item with
            // an unknown type makes initForm throw IllegalStateException, which stops the build.
            formList = ResponseParse.parseMapListData(data.getString("formList"));
            for (int i = 0; i < formList.size(); i++) {
                ExtendMap<String, Object> item = formList.get(i);
                // The index passed here drives the two-digit row number that initForm shows.
                View view = initForm(item.getInt("type"), i, item);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtil.dip2px(20);
                view.setLayoutParams(layoutParams);

                childViewList.add(view);
                llContent.addView(view);
            }
            // The price picker is built only when at least one group exists. It gets a larger 60
            // dp bottom gap and is not stored in childViewList.
            detailList = ResponseParse.parseMapListData(data.getString("detailList"));
            if (detailList != null && detailList.size() > 0) {
                View view = initDetail();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtil.dip2px(60);
                view.setLayoutParams(layoutParams);
                llContent.addView(view);
            }
            // Types 1, 3 and 4 hide the fixed bottom bar and append an inline commit button after
            // the rows. Type 2 shows the bottom bar and the describe text. Any other type gets
            // neither.
            switch (applyType) {
                case 1:
                    llBottomPlay.setVisibility(View.GONE);
                    tvDescribe.setVisibility(View.GONE);
                    View view = LayoutInflater.from(this).inflate(R.layout.view_apply_bottom_btn, null, false);
                    TextView tvRemark = view.findViewById(R.id.view_apply_bottom_btn_tv_describe);
                    TextView tvCommit = view.findViewById(R.id.view_apply_bottom_btn_tv_commit);
                    // A non-empty "describe" is shown with a leading "*"; an empty one hides the
                    // remark line.
                    if (!TextUtils.isEmpty(data.getString("describe"))) {
                        tvRemark.setText("*" + data.getString("describe"));
                        tvRemark.setVisibility(View.VISIBLE);
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }
                    // The inline button passes null because onPayment never reads its View
                    // argument.
                    tvCommit.setOnClickListener(v -> {
                        //提交
                        onPayment(null);
                    });
                    llContent.addView(view);
                    break;
                case 2:
                    if (!TextUtils.isEmpty(data.getString("describe"))) {
                        tvDescribe.setVisibility(View.VISIBLE);
                        tvDescribe.setText("*" + data.getString("describe"));
                    }
                    llBottomPlay.setVisibility(View.VISIBLE);
                    break;
                // Types 3 and 4 build the same inline button and remark as type 1.
                case 3:
                case 4:
                    llBottomPlay.setVisibility(View.GONE);
                    tvDescribe.setVisibility(View.GONE);
                    View theGoodsView = LayoutInflater.from(this).inflate(R.layout.view_apply_bottom_btn, null, false);
                    TextView theGoodsTvRemark = theGoodsView.findViewById(R.id.view_apply_bottom_btn_tv_describe);
                    TextView theGoodsTvCommit = theGoodsView.findViewById(R.id.view_apply_bottom_btn_tv_commit);
                    if (!TextUtils.isEmpty(data.getString("describe"))) {
                        theGoodsTvRemark.setText("*" + data.getString("describe"));
                        theGoodsTvRemark.setVisibility(View.VISIBLE);
                    } else {
                        theGoodsTvRemark.setVisibility(View.GONE);
                    }
                    theGoodsTvCommit.setOnClickListener(v -> {
                        //提交
                        onPayment(null);
                    });
                    llContent.addView(theGoodsView);
                    break;
            }
        });
    }

    /**
     * Inflates one row for a form item type: 1 text, 2 number, 3 address, 4 stepper, 5 and 7
     * single choice, 6 multiple choice, 8 image. When applyType is 2, the delivery row holds "01",
     * so item index i shows i + 2, zero-padded: index 0 gives "02", 7 gives "09", 8 gives "10".
     * Otherwise it shows i + 1: index 0 gives "01", 8 gives "09", 9 gives "10". Any other type
     * throws IllegalStateException.
     */
    private View initForm(int type, int index, ExtendMap<String, Object> item) {
        View view = null;
        switch (type) {
            case 1: //字符
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item3, null, false);
                TextView numberItem3 = view.findViewById(R.id.view_apply_item3_tv_number);
                TextView tvTitleItem3 = view.findViewById(R.id.view_apply_item3_tv_title);
                EditText editText = view.findViewById(R.id.view_apply_item3_et_content);
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    // index < 8 means index + 2 is at most 9, so a leading zero keeps the number
                    // two digits wide.
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem3.setText(nub);
                } else {
                    String nub = "";
                    // index < 9 means index + 1 is at most 9, so the same padding applies without
                    // the delivery offset.
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem3.setText(nub);
                }
                //标题
                tvTitleItem3.setText(item.getString("name"));
                break;
            case 2: //数字
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item2, null, false);
                TextView numberItem2 = view.findViewById(R.id.view_apply_item2_tv_number);
                TextView tvTitleItem2 = view.findViewById(R.id.view_apply_item2_tv_title);
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem2.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem2.setText(nub);
                }
                //标题
                tvTitleItem2.setText(item.getString("name"));
                break;
            case 3: //收货地址
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item6, null, false);
                TextView numberItem6 = view.findViewById(R.id.view_apply_item6_tv_number);
                TextView tvTitleItem6 = view.findViewById(R.id.view_apply_item6_tv_title);
                // Opens the address picker with request code 2001. onActivityResult does not check
                // that code; it reacts to result code 2002.
                view.findViewById(R.id.view_apply_item6_cl_sel_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getString("name"));
                        Intent intent = new Intent(ApplyActivity.this, ApplySelAddressActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2001);
                    }
                });
                //序号

                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem6.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem6.setText(nub);
                }
                //标题
                tvTitleItem6.setText(item.getString("name"));
                break;
            case 4: //数字加减
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item5, null, false);
                TextView numberItem5 = view.findViewById(R.id.view_apply_item5_tv_number);
                TextView tvTitleItem5 = view.findViewById(R.id.view_apply_item5_tv_title);
                TextView tvNum = view.findViewById(R.id.view_apply_item5_tv_num);
                // Decrements the count but not below 1, then recomputes the total even when the
                // count did not change. With singlePrice 9.9, a new count of 3 and freight "5":
                // 9.9 × 3 + 5 = 34.7, shown as "¥34.70".
                view.findViewById(R.id.view_apply_item5_iv_minus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //减法
                        int num = Integer.parseInt(tvNum.getText().toString());
                        if (num > 1) {
                            num--;
                            tvNum.setText(num + "");
                        }
                        totalNum = num;
                        totalPrice = (singlePrice * num) + Float.parseFloat(freight);
                        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
                    }
                });
                // Increments only while the new count stays within the item's "maxValue". With
                // maxValue 3 and a current count of 3, the count stays 3, and the total is
                // recomputed from the unchanged count.
                view.findViewById(R.id.view_apply_item5_iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加法
                        int num = Integer.parseInt(tvNum.getText().toString());
                        int maxValue = item.getInt("maxValue");
                        if (num + 1 <= maxValue) {
                            num++;
                            tvNum.setText(num + "");
                        }
                        totalNum = num;
                        totalPrice = (singlePrice * num) + Float.parseFloat(freight);
                        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
                    }
                });
                // Starts at "1" so the shown count agrees with the initial totalNum.
                tvNum.setText("1");
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem5.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem5.setText(nub);
                }
                //标题
                tvTitleItem5.setText(item.getString("name"));
                break;
            case 5:
            case 7: //选择
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item1, null, false);
                TextView numberItem1 = view.findViewById(R.id.view_apply_item1_tv_number);
                TextView tvTitleItem1 = view.findViewById(R.id.view_apply_item1_tv_title);
                RadioGroup radioGroup = view.findViewById(R.id.view_apply_item1_rg_group);
                // Options arrive joined by "|". The pipe is escaped because split takes a regex,
                // where a bare "|" means alternation.
                String[] strSplit = item.getString("option").split("\\|");
                for (int i = 0; i < strSplit.length; i++) {
                    RadioButton button = (RadioButton) LayoutInflater.from(instance).inflate(R.layout.view_apply_radio_button, null, false);
                    // A generated id lets onPayment look up the checked button through
                    // getCheckedRadioButtonId.
                    button.setId(View.generateViewId());
                    button.setText(strSplit[i]);
                    // The first option is preselected, so every single-choice row has a checked
                    // button when onPayment reads it.
                    if (i == 0) {
                        button.setChecked(true);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = DensityUtil.dip2px(15);
                    button.setLayoutParams(lp);
                    radioGroup.addView(button);
                }
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem1.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem1.setText(nub);
                }
                //标题
                tvTitleItem1.setText(item.getString("name"));
                break;
            case 6: //多选
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item4, null, false);
                TextView numberItem4 = view.findViewById(R.id.view_apply_item4_tv_number);
                TextView tvTitleItem4 = view.findViewById(R.id.view_apply_item4_tv_title);
                LinearLayout linearLayout = view.findViewById(R.id.view_apply_item4_ll_cb);
                // No box is preselected. Child j of the container is option j, and onPayment
                // relies on that match when it reads the boxes back.
                String[] split = item.getString("option").split("\\|");
                for (int i = 0; i < split.length; i++) {
                    CheckBox checkBox = (CheckBox) LayoutInflater.from(instance).inflate(R.layout.view_apply_check_box, null, false);
                    checkBox.setId(View.generateViewId());
                    checkBox.setText(split[i]);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = DensityUtil.dip2px(15);
                    checkBox.setLayoutParams(lp);
                    linearLayout.addView(checkBox);
                }
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem4.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem4.setText(nub);
                }
                //标题
                tvTitleItem4.setText(item.getString("name"));
                break;
            case 8: //单图片选择
                view = LayoutInflater.from(instance).inflate(R.layout.view_apply_item9, null, false);
                TextView numberItem9 = view.findViewById(R.id.view_apply_item9_tv_number);
                TextView tvTitleItem9 = view.findViewById(R.id.view_apply_item9_tv_title);
                ImageView imageView9 = view.findViewById(R.id.view_apply_item9_iv_image);
                //序号
                if (applyType == 2) {
                    //线下活动是有收货方式的
                    String nub = "";
                    if (index < 8) {
                        nub = "0" + (index + 2);
                    } else {
                        nub = (index + 2) + "";
                    }
                    numberItem9.setText(nub);
                } else {
                    String nub = "";
                    if (index < 9) {
                        nub = "0" + (index + 1);
                    } else {
                        nub = (index + 1) + "";
                    }
                    numberItem9.setText(nub);
                }
                //标题
                tvTitleItem9.setText(item.getString("name"));

                // Without camera permission, this requests camera and storage access with request
                // code 1 and shows a toast; the user has to tap again after granting it. With
                // permission, it records the row name and opens the picker.
                imageView9.setOnClickListener(v -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("需要拍照权限");
                    } else {
                        curImageText = item.getString("name"); // 当前图片的名字

                        ImageSelectTools imageSelect = new ImageSelectTools(this, null);
                        // The 88 passed here is the same value onActivityResult tests as the
                        // request code for image results.
                        imageSelect.showPopueWindow(false, 88);
                    }
                });

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        return view;
    }

    /**
     * Builds the horizontal group picker. It sets singlePrice, entryId and totalPrice from the
     * first group, and later taps change them. It needs resultData to be set and detailList to be
     * non-empty.
     */
    private View initDetail() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_apply_item7, null, false);
        TextView tvTitle = view.findViewById(R.id.view_apply_item7_tv_title);
        TextView tvTotalPrice = view.findViewById(R.id.view_apply_item7_tv_total_price);
        RecyclerView recyclerView = view.findViewById(R.id.view_apply_item7_rvList);
        tvTitle.setText(resultData.getString("title"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        applyDetailAdapter = new ApplyDetailAdapter(this, detailList);
        // Tapping a group with stock of 0 or less shows a toast and keeps the current selection.
        // Otherwise the tapped group becomes the highlighted choice and its price drives the
        // totals.
        applyDetailAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // 获取当前选择的数据项
            ExtendMap<String, Object> objectExtendMap = detailList.get(position);
            if (objectExtendMap.getInt("stock") <= 0) {
                showToast("库存不足");
                return;
            }
            applyDetailAdapter.setCurSelIndex(position);
            applyDetailAdapter.notifyDataSetChanged();
            singlePrice = objectExtendMap.getFloat("price");
            String strSinglePrice = "¥" + String.format("%.2f", singlePrice);
            tvTotalPrice.setText(strSinglePrice);
            // A unit price of 0 hides the price label instead of showing "¥0.00".
            if (singlePrice == 0) {
                tvTotalPrice.setVisibility(View.GONE);
            } else {
                tvTotalPrice.setVisibility(View.VISIBLE);
            }
            // The total also uses the current quantity and freight. A group priced 20 with
            // totalNum 2 and freight "8" gives 48.00.
            totalPrice = (singlePrice * totalNum) + Float.parseFloat(freight);
            tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
            entryId = objectExtendMap.getString("id");
        });
        recyclerView.setAdapter(applyDetailAdapter);

        //默认选择第一个
        ExtendMap<String, Object> objectExtendMap = detailList.get(0);
        singlePrice = objectExtendMap.getFloat("price");

        // Quantity and freight are still at their defaults (1 and "0") when the form is built, so
        // the unit price alone is the starting total.
        totalPrice = singlePrice * 1;
        String strSinglePrice = "¥" + String.format("%.2f", singlePrice);
        tvTotalPrice.setText(strSinglePrice);
        if (singlePrice == 0) {
            tvTotalPrice.setVisibility(View.GONE);
        } else {
            tvTotalPrice.setVisibility(View.VISIBLE);
        }
        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
        entryId = objectExtendMap.getString("id");

        // For types 1, 3 and 4, a single free group hides the picker, but entryId is still set so
        // onPayment can send it. Type 2 keeps the picker visible.
        if (applyType == 1) {
            if (detailList.size() == 1) {
                //只有一个分组且金额为 0 时不显示
                if (totalPrice == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        if (applyType == 3) {
            if (detailList.size() == 1) {
                //只有一个分组且金额为 0 时不显示
                if (totalPrice == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        if (applyType == 4) {
            if (detailList.size() == 1) {
                //只有一个分组且金额为 0 时不显示
                if (totalPrice == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    /**
     * Builds the delivery-method row, numbered "01". The freight parameter shadows the field, so
     * the picker receives the server's freight rather than the last value chosen. The choice comes
     * back with result code 3002.
     */
    private View initTheGoods(String freight, String userTake, String shopSend, String isDelivery) {
        View view_dh = LayoutInflater.from(instance).inflate(R.layout.view_apply_item8, null, false);
        TextView numberItem8 = view_dh.findViewById(R.id.view_apply_item8_tv_number);
        TextView tvTitleItem8 = view_dh.findViewById(R.id.view_apply_item8_tv_title);
        view_dh.findViewById(R.id.view_apply_item8_cl_sel_address).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "选择收货方式");
            bundle.putString("freight", freight);
            bundle.putString("userTake", userTake);
            bundle.putString("shopSend", shopSend);
            bundle.putString("isDelivery", isDelivery);
            bundle.putString("userTakeAddress", userTakeAddress);
            Intent intent = new Intent(this, ApplySelTheGoodsActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3001);
        });
        numberItem8.setText("01");
        tvTitleItem8.setText("选择收货方式");
        return view_dh;
    }

    /**
     * 校验并提交报名信息
     */
    public void onPayment(View view) {
        // For applyType 2, a delivery method is required. Merchant delivery ("3") also needs a
        // time, and every method except self-pickup ("2") needs an address.
        if (applyType == 2) {
            //线下活动是有收货方式的
            if (deliverType.equals("")) {
                showToast("请选择收货方式");
                return;
            }
            if (deliverType.equals("3") && TextUtils.isEmpty(deliverTime)) {
                showToast("请选择收货方式");
                return;
            }
            if (!deliverType.equals("2") && TextUtils.isEmpty(addressId)) {
                showToast("请选择收货地址");
                return;
            }
        }

        //表单值
        if (formList != null && formList.size() > 0) {
            // Items that have a "code" go straight into params under that code. Items without one
            // go into data under their display name, and data is then sent nested as "infoObject".
            HashMap<String, Object> params = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            for (int i = 0; i < formList.size(); i++) {
                ExtendMap<String, Object> item = formList.get(i);
                View itemView;
                // A type 2 form has the delivery row first, so item i is read from index i + 1.
                if (applyType == 2) {
                    //因为是线下活动
                    itemView = childViewList.get(i + 1);
                } else {
                    itemView = childViewList.get(i);
                }
                int type = item.getInt("type");
                switch (type) {
                    case 1: //字符
                        TextView tvTitleItem3 = itemView.findViewById(R.id.view_apply_item3_tv_title);
                        EditText editText = itemView.findViewById(R.id.view_apply_item3_et_content);
                        // Only text rows check "isRequired" ("1" means required), so an empty
                        // required row stops submission with a toast.
                        if (item.getString("isRequired").equals("1")) {
                            //必填项
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                showToast(item.getString("name") + "不能为空");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(item.getString("code"))) {
                            data.put(item.getString("name"), editText.getText().toString());

                        } else {
                            params.put(item.getString("code"), editText.getText().toString());
                        }
                        break;
                    case 2: //数字
                        TextView tvTitleItem2 = itemView.findViewById(R.id.view_apply_item2_tv_title);
                        EditText editTextItem2 = itemView.findViewById(R.id.view_apply_item2_et_content);
                        if (TextUtils.isEmpty(item.getString("code"))) {
                            data.put(item.getString("name"), editTextItem2.getText().toString());

                        } else {
                            params.put(item.getString("code"), editTextItem2.getText().toString());
                        }
                        break;
                    // The address row adds no field here; the chosen address travels as addressId
                    // below.
                    case 3: //收货地址
                        TextView tvTitleItem6 = itemView.findViewById(R.id.view_apply_item6_tv_title);
                        break;
                    case 4: //数字加减
                        TextView tvTitleItem5 = itemView.findViewById(R.id.view_apply_item5_tv_title);
                        TextView tvNum = itemView.findViewById(R.id.view_apply_item5_tv_num);
                        if (TextUtils.isEmpty(item.getString("code"))) {
                            data.put(item.getString("name"), tvNum.getText().toString());

                        } else {
                            // A coded stepper value is sent as an Integer, while an uncoded one
                            // goes into data as text.
                            params.put(item.getString("code"), Integer.parseInt(tvNum.getText().toString()));
                        }
                        break;
                    case 5:
                    case 7: //选择
                        TextView tvTitleItem1 = itemView.findViewById(R.id.view_apply_item1_tv_title);
                        RadioGroup radioGroup = itemView.findViewById(R.id.view_apply_item1_rg_group);
                        RadioButton button = itemView.findViewById(radioGroup.getCheckedRadioButtonId());
                        if (TextUtils.isEmpty(item.getString("code"))) {
                            data.put(item.getString("name"), button.getText().toString());

                        } else {
                            params.put(item.getString("code"), button.getText().toString());
                        }
                        break;
                    case 6: //多选
                        TextView tvTitleItem4 = itemView.findViewById(R.id.view_apply_item4_tv_title);
                        LinearLayout linearLayout = itemView.findViewById(R.id.view_apply_item4_ll_cb);
                        // Collects checked options as "A|C|" and removes the last pipe, so options
                        // "A|B|C" with A and C checked give "A|C". With nothing checked, the key
                        // is left out.
                        StringBuffer stringBuffer = new StringBuffer();
                        String[] strSplit = item.getString("option").split("\\|");
                        for (int j = 0; j < strSplit.length; j++) {
                            CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                            if (checkBox.isChecked()) {
                                stringBuffer.append(strSplit[j]).append("|");
                            }
                        }
                        if (!TextUtils.isEmpty(stringBuffer.toString())) {
                            if (TextUtils.isEmpty(item.getString("code"))) {
                                data.put(item.getString("name"), stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));

                            } else {
                                params.put(item.getString("code"), stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                            }
                        }
                        break;
                    case 8: //单图片选择
                        // Every image row is mandatory: submission stops unless nameUrlMap holds a
                        // non-empty path for this row's name.
                        if (nameUrlMap.size() == 0) {
                            showToast("请选择" + item.getString("name") + "图片");
                            return;
                        } else {
                            if (TextUtils.isEmpty(nameUrlMap.get(item.getString("name")))) {
                                showToast("请选择" + item.getString("name") + "图片");
                                return;
                            } else {
                                data.put(item.getString("name"), nameUrlMap.get(item.getString("name")));
                            }
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + type);
                }
            }
            params.put("entryId", resultData.getString("id"));
            params.put("entryDetailId", entryId);
            params.put("addressId", addressId);
            // totalAmount is sent as text formatted by df, while the other amounts stay in their
            // own fields.
            params.put("totalAmount", df.format(totalPrice) + "");
            params.put("deliverType", deliverType);
            params.put("deliverTime", deliverTime);
            params.put("infoObject", data);
            Log.i("里层-配参结束", data.toString());
            Log.i("外层-配参结束", params.toString());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
            // Sends the record. The outcome comes back through addEntryRecordSuccess, noPayment or
            // showError.
            addEntryRecordPresenter.addEntryRecord(params);
        } else {
            // With no form items at all, nothing is submitted and only a toast is shown.
            showToast("异常");
        }
    }

    /**
     * 报名成功，关闭相关页面
     */
    @Override
    public void addEntryRecordSuccess(String data) {
        // Shows a success toast, finishes the detail screens that are still open (found through
        // their static instances), and then closes this one.
        runOnUiThread(() -> {
            showToast("报名成功");
            if (ActivityInfoActivity.instance != null) {
                ActivityInfoActivity.instance.finish();
            }
            if (NotificationInfoActivity.instance != null) {
                NotificationInfoActivity.instance.finish();
            }
            finish();
        });
    }

    /**
     * 调起预支付提交 拿参数
     */
    @Override
    public void noPayment(String orderNo, String channelNo) {
        // Asks for pay parameters, passing the channel number, then the order number, then "1".
        // The reply arrives in getEntryPayInfoSuccess.
        runOnUiThread(() -> {
            getEntryPayInfoPresenter.getEntryPayInfo(channelNo, orderNo, "1");
        });
    }

    /**
     * 调起微信支付
     */
    @Override
    public void getEntryPayInfoSuccess(final ExtendMap<String, Object> dataJson) {
        runOnUiThread(() -> {
            // The request is filled field by field from the server response, including the
            // signature, which the server computes.
            PayReq request = new PayReq();
            request.appId = dataJson.getString("appid");
            request.partnerId = dataJson.getString("partnerid");
            request.prepayId = dataJson.getString("prepayid");
            request.nonceStr = dataJson.getString("noncestr");
            request.timeStamp = dataJson.getString("timestamp");
            request.packageValue = dataJson.getString("package");
            request.sign = dataJson.getString("sign");

            // A TreeMap sorts the keys alphabetically. This map is only printed and plays no part
            // in the request or its signature.
            SortedMap<String, String> packageParams = new TreeMap<>();
            packageParams.put("appid", request.appId);
            packageParams.put("noncestr", request.nonceStr);
            packageParams.put("package", request.packageValue);
            packageParams.put("partnerid", request.partnerId);
            packageParams.put("prepayid", request.prepayId);
            packageParams.put("timestamp", request.timeStamp);
            System.out.println(packageParams);
            // Registers again right before sending, whatever happened to the delayed registration
            // in initView.
            boolean registered = api.registerApp("YOUR_WX_APP_ID");
            System.out.println("注册结果：" + registered);
            Log.d("jim", "check args " + request.checkArgs());
            // sendReq reports whether the request was handed to WeChat, not whether the payment
            // succeeded.
            boolean success = api.sendReq(request);
            System.out.println(success);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three independent branches follow: image results are matched on request code 88, while
        // address and delivery results are matched only on result codes 2002 and 3002.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 88) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(list);
            // The list built just above is replaced, so selectList ends up holding only the latest
            // pick.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                String path = list.get(0).getPath();
                System.out.println(path);
                File imgFile = new File(path);
                // Only the first picked file is uploaded, and only if it exists on disk.
                if (imgFile.exists()) {
                    xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {

                        @Override
                        public void uploadSucceed(String result) {
                            System.out.println(result);
                            HeadUploadVo headUploadVo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                            }.getType());
                            // A status of 1 means success, and "result" then holds the image's
                            // relative path.
                            if (headUploadVo.status == 1) {
                                // 获取返回的图片地址
                                String imgUrl = headUploadVo.result;
                                IMG_PATH = imgUrl;
                                System.out.println(imgUrl);

                                // Finds the image row whose name equals curImageText, stores the
                                // path under that name for onPayment, and loads a preview of it
                                // into the row.
                                for (int j = 0; j < formList.size(); j++) {

                                    ExtendMap<String, Object> item = formList.get(j);
                                    if(item.getInt("type") == 8) {
                                        if(curImageText.equals(item.getString("name"))) {
                                            View itemView;
                                            if (applyType == 2) {
                                                //因为是线下活动
                                                itemView = childViewList.get(j + 1);
                                            } else {
                                                itemView = childViewList.get(j);
                                            }
                                            TextView numberItem9 = itemView.findViewById(R.id.view_apply_item9_tv_number);
                                            TextView tvTitleItem9 = itemView.findViewById(R.id.view_apply_item9_tv_title);
                                            ImageView imageView = itemView.findViewById(R.id.view_apply_item9_iv_image);

                                            nameUrlMap.put(item.getString("name"), IMG_PATH);
                                            Glide.with(instance).load("https://static.example/" + IMG_PATH).into(imageView);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                runOnUiThread(() -> {
                                    centerToast("图片上传失败");
                                });
                            }
                        }

                        @Override
                        public void uploadFailure(String result) {
                            System.out.println(result);
                            runOnUiThread(() -> {
                                centerToast("图片上传失败");
                            });
                        }
                    });
                }
            }

        }


        // Fills the first address row in formList with the returned contact and address, and
        // switches that row from its placeholder to the chosen-address view.
        if (resultCode == 2002) {
            Bundle extras = data.getExtras();
            addressId = extras.getString("addressId");
            userName = extras.getString("name");
            mobile = extras.getString("tel");
            String address = extras.getString("address");
            for (int i = 0; i < formList.size(); i++) {
                ExtendMap<String, Object> item = formList.get(i);
                if (item.getInt("type") == 3) {
                    View view;
                    if (applyType == 2) {
                        //因为是线下活动
                        view = childViewList.get(i + 1);
                    } else {
                        view = childViewList.get(i);
                    }
                    view.findViewById(R.id.view_apply_item6_tv_no_address).setVisibility(View.GONE);
                    view.findViewById(R.id.view_apply_item6_ll_sel_address).setVisibility(View.VISIBLE);
                    TextView tvNameTel = view.findViewById(R.id.view_apply_item6_tv_name_tel);
                    tvNameTel.setText(userName + "  " + mobile);
                    TextView tvAddress = view.findViewById(R.id.view_apply_item6_tv_sel_address);
                    tvAddress.setText(address);
                    break;
                }
            }
        }


        // Index 0 is the delivery row, which exists only when applyType is 2, the only case where
        // the delivery picker can be opened.
        if (resultCode == 3002) {
            Bundle extras = data.getExtras();
            freight = extras.getString("freight");
            deliverType = extras.getString("deliverType");
            deliverTime = extras.getString("deliverTime");

            View view = childViewList.get(0);
            view.findViewById(R.id.view_apply_item8_tv_no_address).setVisibility(View.GONE);
            view.findViewById(R.id.view_apply_item8_ll_sel_address).setVisibility(View.VISIBLE);
            TextView tvNameTel = view.findViewById(R.id.view_apply_item8_tv_name_tel);
            TextView tvAddress = view.findViewById(R.id.view_apply_item8_tv_sel_address);
            switch (deliverType) {
                case "1": // 快递配送
                    tvNameTel.setText("快递配送");
                    // Express delivery with zero freight shows that the merchant covers shipping;
                    // otherwise the freight amount is shown.
                    if (Float.parseFloat(freight) == 0) {
                        tvAddress.setText("运费由商家承担");
                    } else {
                        tvAddress.setText("运费：" + freight + "元");
                    }
                    setAddressVisibility(View.VISIBLE);
                    break;
                case "2": // 用户自取
                    tvNameTel.setText("用户自取");
                    tvAddress.setText(userTakeAddress);
                    freight = "0";
                    // Self-pickup needs no address, so freight becomes "0" and the address row is
                    // hidden.
                    setAddressVisibility(View.GONE);
                    break;
                case "3": // 商家配送
                    tvNameTel.setText("商家配送");
                    tvAddress.setText(deliverTime);
                    freight = "0";
                    setAddressVisibility(View.VISIBLE);
                    break;
            }

            //重新计算总金额
            totalPrice = (singlePrice * totalNum) + Float.parseFloat(freight);
            tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
        }
    }

    /**
     * 是否显示选择地址
     */
    private void setAddressVisibility(int visibility) {
        // Shows or hides the first stored row whose address-row title reads exactly "收货地址". Rows
        // without that title view, or with a different name, are left unchanged.
        for (int j = 0; j < childViewList.size(); j++) {
            View viewChild = childViewList.get(j);
            TextView tvTitleItem6 = viewChild.findViewById(R.id.view_apply_item6_tv_title);
            if (tvTitleItem6 != null) {
                if (tvTitleItem6.getText().toString().equals("收货地址")) {
                    viewChild.setVisibility(visibility);
                    break;
                }
            }
        }
    }
}
