/*
 * Runs the same-day set-meal ordering screen. It asks a presenter for today's dishes, and the
 * success callback fills three dish lists, the price lines and the default delivery contact. The
 * price and contact values from that response stay in fields that the quantity buttons, the
 * address editor result and the order button read later. The order button checks the dish
 * selections and the contact, then packs everything into a Bundle for the order check page.
 */
package io.dcloud.zhbf.fragment.dining_hall.cate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallEditAddressActivity;
import io.dcloud.zhbf.activity.HallOrderInfoActivity;
import io.dcloud.zhbf.adapter.HallMenuAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getToDayDishes.GetToDayDishesPresenter;
import io.dcloud.zhbf.mvp.getToDayDishes.GetToDayDishesView;
import io.dcloud.zhbf.tools.TimeQuantumTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：大厅点餐 - 当日点餐
 */

public class HallToDayFragment extends BaseFragment implements GetToDayDishesView {

    //视图由 HallToDayFragment_ViewBinding 绑定
    NoScrollListview noScrollLv1;
    NoScrollListview noScrollLv2;
    NoScrollListview noScrollLv3;
    TextView tvAddress;
    TextView tvNamePhone;
    TextView tvMenuPrice;
    TextView tvSendPrice;
    TextView tvJmPrice;
    TextView tvTotalPrice;
    TextView tvNumJian;
    /**
     * tvNumText holds the portion count as plain digits; onNumAdd parses it and writes it back,
     * and onToOrderInfo parses it again for the order.
     */
    TextView tvNumText;
    TextView tvNumJia;

    //数据
    GetToDayDishesPresenter getToDayDishesPresenter;
    //创建一个数字格式化对象
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    //adapter
    private HallMenuAdapter hallMenuAdapter1;
    /**
     * The adapters stay null until the first successful response, and checkSelect treats a null
     * adapter as nothing selected.
     */
    private HallMenuAdapter hallMenuAdapter2;
    private HallMenuAdapter hallMenuAdapter3;

    //键值
    private String setMealId = "1";//套餐id
    /**
     * The prices stay zero until the response arrives. Every total shown here uses them, and they
     * are passed on unchanged to the order page.
     */
    private float setMealPrice = 0;//套餐价格
    private float deliveryPrice = 0;//配送费
    private float oldManDerate = 0;//老人优惠

    /**
     * The contact fields start empty, so checkSelect blocks ordering until the response or the
     * address editor fills all three.
     */
    private String name = "";//姓名
    private String telephone = "";//电话
    private String address = "";//地址

    @Override
    protected void initView(View rootView) {
    }

    @Override
    public void initData() {
        super.initData();
        getToDayDishesPresenter = new GetToDayDishesPresenter();
        // The presenter is attached before the request so that the success or error callback has a
        // view to report to.
        getToDayDishesPresenter.attachView(this);
        getToDayDishesPresenter.getToDayDishes();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_hall_to_day;
    }

    @Override
    public void getToDayDishesSuccess(ExtendMap<String, Object> response) {
        // Views are only touched inside runOnUiThread, so the presenter may call back from any
        // thread.
        runOnUiThread(() -> {
            //菜品数据
            List mapList1 = ResponseParse.parseMapListData(response.getString("meatDishList"));
            List mapList2 = ResponseParse.parseMapListData(response.getString("vegetableDishList"));
            List mapList3 = ResponseParse.parseMapListData(response.getString("soupDishList"));

            //套餐
            ExtendMap<String, Object> setMeal = ResponseParse.parseMapData(response.getString("setMeal"));
            // The set-meal id and prices are kept in fields because onNumAdd and onToOrderInfo
            // reuse them after this callback ends.
            setMealId = setMeal.getString("id");
            setMealPrice = setMeal.getFloat("setMealPrice");
            deliveryPrice = setMeal.getFloat("deliveryPrice");
            oldManDerate = setMeal.getFloat("oldManDerate");

            //用户默认地址，没有数据直接下单时需要填写下送餐地址等基础地址信息
            final ExtendMap<String, Object> userAddress = ResponseParse.parseMapData(response.getString("userAddress"));
            // With no saved address, the fields keep their current values (empty at first), and
            // the user must fill them through editAddress.
            if (userAddress != null) {
                name = userAddress.getString("contactsName");
                telephone = userAddress.getString("contactsPhone");
                address = userAddress.getString("deliveryAddress");
            }

            //用户默认地址信息
            tvAddress.setText(address);
            tvNamePhone.setText(name + "  " + telephone);
            //菜品数据
            tvMenuPrice.setText(setMealPrice + "元/份");
            tvSendPrice.setText(deliveryPrice + "元/单");
            tvJmPrice.setText("-" + oldManDerate + "元");
            // This total is for one portion: for example, 12.5 + 3 - 1.5 gives 14.0, which rounds
            // half-up to two places and shows as "14.00元".
            BigDecimal numData = new BigDecimal(setMealPrice + deliveryPrice - oldManDerate);
            BigDecimal payMoney = numData.setScale(2, BigDecimal.ROUND_HALF_UP);  //保留两位小数
            tvTotalPrice.setText(payMoney + "元");

            //======主菜======
            hallMenuAdapter1 = new HallMenuAdapter(getActivity(), mapList1, 2);
            noScrollLv1.setAdapter(hallMenuAdapter1);
            noScrollLv1.setOnItemClickListener((parent, view, position, id) -> {
                // The item is read from the same list given to the adapter, so the clicked
                // position indexes it directly.
                ExtendMap map = (ExtendMap) mapList1.get(position);
                String menuId = map.getString("id");
                String menuName = map.getString("dishesName");
                //调用adapter选中方法
                hallMenuAdapter1.selectId(menuId, menuName);
                // The list is redrawn so that the adapter's changed selection shows.
                hallMenuAdapter1.notifyDataSetChanged();
            });
            //======配菜======
            hallMenuAdapter2 = new HallMenuAdapter(getActivity(), mapList2, 1);
            noScrollLv2.setAdapter(hallMenuAdapter2);
            noScrollLv2.setOnItemClickListener((parent, view, position, id) -> {
                ExtendMap map = (ExtendMap) mapList2.get(position);
                String menuId = map.getString("id");
                String menuName = map.getString("dishesName");
                //调用adapter选中方法
                hallMenuAdapter2.selectId(menuId, menuName);
                hallMenuAdapter2.notifyDataSetChanged();
            });
            //======汤======
            hallMenuAdapter3 = new HallMenuAdapter(getActivity(), mapList3, 1);
            noScrollLv3.setAdapter(hallMenuAdapter3);
            noScrollLv3.setOnItemClickListener((parent, view, position, id) -> {
                ExtendMap map = (ExtendMap) mapList3.get(position);
                String menuId = map.getString("id");
                String menuName = map.getString("dishesName");
                //调用adapter选中方法
                hallMenuAdapter3.selectId(menuId, menuName);
                hallMenuAdapter3.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void showError(String error) {
        runOnUiThread(() -> {
            showToast(error);
        });
    }

    @Override
    public void showLoading(String loadingMessage) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 加减输入框
     */
    public void onNumAdd(View view) {
        //当前数量
        int curNum = Integer.parseInt(tvNumText.getText().toString());
        // The minus button stops at 1 and shows a toast instead of going lower. The plus button
        // has no upper bound. Any other view id leaves the count as it was, but the total is still
        // recomputed.
        switch (view.getId()) {
            case R.id.fragment_hall_to_day_tv_num_jian:
                if (curNum - 1 >= 1) {
                    curNum--;
                } else {
                    showToast("最少订购一份");
                }
                break;
            case R.id.fragment_hall_to_day_tv_num_jia:
                curNum++;
                break;
        }
        // The delivery fee and the discount apply once per order, not once per portion. For
        // example, 3 portions at 12.5 with 3 delivery and 1.5 off give 39.00.
        BigDecimal numData = new BigDecimal(setMealPrice * curNum + deliveryPrice - oldManDerate);
        BigDecimal payMoney = numData.setScale(2, BigDecimal.ROUND_HALF_UP);  //保留两位小数
        tvTotalPrice.setText(payMoney + "元");
        //减号按钮Bg切换
        if (curNum == 1) {
            // The minus button gets a different background at the lower limit of 1.
            tvNumJian.setBackgroundResource(R.drawable.shape_jia_bg_no);
        } else {
            tvNumJian.setBackgroundResource(R.drawable.shape_jia_bg);
        }
        // The count is written back last, so the next click parses the new value.
        tvNumText.setText("" + curNum);
    }

    /**
     * 编辑地址
     */
    public void editAddress(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("telephone", telephone);
        bundle.putString("address", address);
        Intent intent = new Intent(getActivity(), HallEditAddressActivity.class);
        intent.putExtras(bundle);
        // onActivityResult only accepts results that come back under request code 101.
        startActivityForResult(intent, 101);
    }

    /**
     * 接收从地址编辑页面返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 for request 101 is taken. Any other result, such as backing out of
        // the editor, leaves the contact unchanged.
        if (requestCode == 101 && resultCode == 201) {
            //转换对应的键值类型
            Bundle bundle = data.getExtras();
            name = bundle.getString("name");
            telephone = bundle.getString("telephone");
            address = bundle.getString("address");
            //刷新页面数据
            tvAddress.setText(address);
            // The same two-space name/phone format is used as in the load callback.
            tvNamePhone.setText(name + "  " + telephone);
        }
    }

    /**
     * 去下单核对页
     * <p>
     * 菜品数量需满足要求，姓名、电话号码、配送地址必填
     */
    public void onToOrderInfo(View view) {
        // checkSelect returns true when the order must stop, and it has already shown a toast
        // saying why.
        if (checkSelect()) {
            return;
        }
        //菜品id，拼接
        String ids = hallMenuAdapter1.getIds() + "," + hallMenuAdapter2.getIds() + "," + hallMenuAdapter3.getIds();
        // The ids are joined with commas and the names with "、", always in the order meat,
        // vegetable, soup.
        String names = hallMenuAdapter1.getNames() + "、" + hallMenuAdapter2.getNames() + "、" + hallMenuAdapter3.getNames();
        String numText = tvNumText.getText().toString();
        String deliveryDates = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A value of 1 gives the noon label; any other value gives the evening label. The number
        // itself is sent as deliveryType.
        int deliveryTime = TimeQuantumTools.getDeliveryTime();
        //跳转至配送核对页,传值
        Bundle bundle = new Bundle();
        bundle.putString("orderType", "1"); //1表示当日订单
        bundle.putString("deliveryTime", deliveryTime == 1 ? "中午12点" : "晚上18点");
        bundle.putString("deliveryDates", deliveryDates); //格式yyyy-MM-dd
        bundle.putString("deliveryType", "" + deliveryTime); //中、晚用1、2代替
        bundle.putInt("deliveryNum", Integer.parseInt(numText));
        bundle.putString("ids", ids); //菜品id
        // The dish summary reads as the standard set meal, then the portion count, then the joined
        // dish names.
        bundle.putString("names", "标准套餐" + numText + "份（" + names + "）"); //菜品名称
        //派送地址信息，页面无数据需要用户填写
        bundle.putString("receiveName", name);  //姓名
        bundle.putString("receiveTelephone", telephone); //电话
        bundle.putString("receiveAddress", address); //地址
        //方案id，价格等
        bundle.putString("setMealId", setMealId);
        bundle.putFloat("setMealPrice", setMealPrice);
        bundle.putFloat("deliveryPrice", deliveryPrice);
        bundle.putFloat("oldManDerate", oldManDerate);
        // The prices and set-meal id go along too, so the order page can recompute the total for
        // deliveryNum portions.
        forward(HallOrderInfoActivity.class, bundle);
    }

    /**
     * 下单条件判断
     */
    private boolean checkSelect() {
        //主菜选择
        if (hallMenuAdapter1 == null || hallMenuAdapter1.getCurNum() != 2) {
            // The checks run meat, then vegetable, then soup, then contact, and stop at the first
            // failure, so only one toast shows.
            showToast("请选择2样荤菜");
            return true;
        }
        //配菜选择
        if (hallMenuAdapter2 == null || hallMenuAdapter2.getCurNum() != 1) {
            showToast("请选择1样素菜");
            return true;
        }
        //汤菜选择
        if (hallMenuAdapter3 == null || hallMenuAdapter3.getCurNum() != 1) {
            showToast("请选择1样汤菜");
            return true;
        }
        // Each of the three contact values must be non-empty before ordering is allowed.
        if (name.equals("") || telephone.equals("") || address.equals("")) {
            showToast("请填写配送信息");
            return true;
        }
        return false;
    }

}
