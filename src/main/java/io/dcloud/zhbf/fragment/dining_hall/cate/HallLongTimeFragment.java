/*
 * Lets the user book a long-term meal plan: pick one of three delivery types, choose several days
 * on a calendar, then go on to an order-info screen. initData starts the presenter, and its
 * success callback fills in the meal prices, the default delivery contact and the already-reserved
 * dates to disable. Type icons, calendar taps and loaded data each recompute the displayed total
 * from the same shared price fields. onToOrderInfo packs the selection and the scaled prices into
 * a Bundle. The contact can be replaced through HallEditAddressActivity, whose result comes back
 * through onActivityResult.
 */
package io.dcloud.zhbf.fragment.dining_hall.cate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallEditAddressActivity;
import io.dcloud.zhbf.activity.HallOrderInfoActivity;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getLongTimeDishes.GetLongTimeDishesPresenter;
import io.dcloud.zhbf.mvp.getLongTimeDishes.GetLongTimeDishesView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HallLongTimeFragment extends BaseFragment implements GetLongTimeDishesView {
    ImageView ivCatType1;
    ImageView ivCatType2;
    ImageView ivCatType3;
    TextView tvAddress;
    TextView tvNamePhone;
    TextView tvMenuPrice;
    TextView tvSendPrice;
    TextView tvJmPrice;
    TextView tvTotalPrice;
    MaterialCalendarView materialCalendarView;
    GetLongTimeDishesPresenter getLongTimeDishesPresenter;

    /**
     * Delivery type picked by the icons: types 1 and 2 are charged one portion per day and type 3
     * two, as the price switches and catCnt show.
     */
    private int curCatType = 1;
    private String setMealId = "1";
    /**
     * Prices stay 0 until getLongTimeDishesSuccess fills them, so a total computed before the
     * response arrives shows 0.00元.
     */
    private float setMealPrice = 0;
    private float deliveryPrice = 0;
    private float oldManDerate = 0;
    /**
     * Delivery contact; while any of these is empty, checkSelect refuses the order until the saved
     * address or the edit screen fills it.
     */
    private String name = "";
    private String telephone = "";
    private String address = "";

    @Override
    protected void initView(View view) {

        //设置日期范围
        Calendar maxCalendar = Calendar.getInstance();
        // The selectable window runs from tomorrow (minimum) to 30 days ahead (maximum), both
        // counted from the moment the view is built.
        maxCalendar.add(Calendar.DATE, 30);
        Date maxDate = maxCalendar.getTime();
        System.out.println("30天后的时间为：" + maxDate.toString());

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.DATE, 1);
        Date minDate = minCalendar.getTime();

        materialCalendarView.state().edit().setMaximumDate(maxDate).setMinimumDate(minDate).commit();

        //设置中文
        materialCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"}));
        //设置多选
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        // Recomputes the total on every selection change, reading the price fields at call time so
        // prices loaded later still apply. onSelCatType uses the same formula, so the two must be
        // changed together.
        materialCalendarView.setOnDateChangedListener((widget, date, selected) -> {
            int size = materialCalendarView.getSelectedDates().size();
            // With nothing selected, the total falls back to one day's price, the same value
            // getLongTimeDishesSuccess shows at load.
            if (size == 0) {
                BigDecimal bd1 = new BigDecimal(setMealPrice + deliveryPrice - oldManDerate);
                // The float result goes through BigDecimal only to round half-up to two decimals
                // for display.
                BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
                tvTotalPrice.setText(bd2 + "元");
                return;
            }
            switch (curCatType) {
                case 1:
                case 2:
                    // Per day the charge is meal + delivery - derate, e.g. meal 10, delivery 3,
                    // derate 2 over 4 days: 40 + 12 - 8 = 44.00元.
                    BigDecimal bd1 = new BigDecimal(setMealPrice * size + deliveryPrice * size - oldManDerate * size);
                    BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvTotalPrice.setText(bd2 + "元");
                    break;
                case 3:
                    // Type 3 doubles meal and delivery but takes the derate once per day: with the
                    // same numbers, 10*4*2 + 3*4*2 - 2*4 = 96.00元.
                    BigDecimal bd3 = new BigDecimal(setMealPrice * size * 2 + deliveryPrice * size * 2 - oldManDerate * size);
                    BigDecimal bd4 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvTotalPrice.setText(bd4 + "元");
                    break;
            }
        });

        // 设置样式
        materialCalendarView.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        materialCalendarView.setDateTextAppearance(R.style.TextAppearance_AppCompat_Medium);
        materialCalendarView.setWeekDayTextAppearance(R.style.TextAppearance_AppCompat_Medium);
        materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
    }

    @Override
    public void initData() {
        super.initData();
        getLongTimeDishesPresenter = new GetLongTimeDishesPresenter();
        // The view is attached before the request is started.
        getLongTimeDishesPresenter.attachView(this);
        getLongTimeDishesPresenter.getLongTimeDishes();
    }

    public void editAddress(View view) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("telephone", telephone);
        b.putString("address", address);
        Intent intent = new Intent(getActivity(), HallEditAddressActivity.class);
        intent.putExtras(b);
        // Request code 101 is the one onActivityResult checks; the current contact goes along as
        // extras under the same three keys it reads back.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 回调
            if (resultCode == 201) {
                // Only request 101 with result 201 replaces the contact, and the two labels are
                // redrawn from the returned extras.
                Bundle bundle = data.getExtras();
                name = bundle.getString("name");
                telephone = bundle.getString("telephone");
                address = bundle.getString("address");

                tvAddress.setText(address);
                tvNamePhone.setText(name + "  " + telephone);
            }
        }
    }

    public void onSelCatType(View view) {

        // All three icons are reset first, then only the tapped one is marked; an id outside the
        // three leaves curCatType unchanged and no icon marked.
        ivCatType1.setImageResource(R.mipmap.menu_nosel);
        ivCatType2.setImageResource(R.mipmap.menu_nosel);
        ivCatType3.setImageResource(R.mipmap.menu_nosel);

        List<CalendarDay> calendarDays = materialCalendarView.getSelectedDates();

        switch (view.getId()) {
            case R.id.fragment_hall_long_time_iv_cat_type1:
                curCatType = 1;
                ivCatType1.setImageResource(R.mipmap.menu_sel);
                break;
            case R.id.fragment_hall_long_time_iv_cat_type2:
                curCatType = 2;
                ivCatType2.setImageResource(R.mipmap.menu_sel);
                break;
            case R.id.fragment_hall_long_time_iv_cat_type3:
                curCatType = 3;
                ivCatType3.setImageResource(R.mipmap.menu_sel);
                break;
        }
        // The total below uses the calendar listener's formula with the newly chosen type and the
        // days already selected.
        int size = calendarDays.size();
        if (size == 0) {
            BigDecimal bd1 = new BigDecimal(setMealPrice + deliveryPrice - oldManDerate);
            BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalPrice.setText(bd2 + "元");
            return;
        }
        switch (curCatType) {
            case 1:
            case 2:
                BigDecimal bd1 = new BigDecimal(setMealPrice * size + deliveryPrice * size - oldManDerate * size);
                BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
                tvTotalPrice.setText(bd2 + "元");
                break;
            case 3:
                BigDecimal bd3 = new BigDecimal(setMealPrice * size * 2 + deliveryPrice * size * 2 - oldManDerate * size);
                BigDecimal bd4 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
                tvTotalPrice.setText(bd4 + "元");
                break;
        }
    }

    public void onToOrderInfo(View view) {

        // checkSelect returns true when something is missing, after it has already shown a toast,
        // so true means stop here.
        if (checkSelect()) {
            return;
        }

        StringBuffer deliveryDates = new StringBuffer();
        List<CalendarDay> calendarDays = materialCalendarView.getSelectedDates();

        // 拼接所选日期，以逗号分隔
        for (int i = 0; i < calendarDays.size(); i++) {
            CalendarDay calendarDay = calendarDays.get(i);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(calendarDay.getDate());
            // The last date gets no trailing comma, so two days give two yyyy-MM-dd dates joined
            // by one comma.
            if (i == calendarDays.size() - 1) {
                deliveryDates.append(date);
            } else {
                deliveryDates.append(date).append(",");
            }
            System.out.println(date);
        }
        System.out.println(deliveryDates.toString());

        // The prices passed on are totals for the whole booking: scaled by the day count and, for
        // type 3, by two portions, while the derate is scaled by days only. So meal + delivery -
        // derate equals the total shown on screen.
        float page_setMealPrice = setMealPrice;
        float page_deliveryPrice = deliveryPrice;
        float page_oldManDerate = oldManDerate;

        switch (curCatType) {
            case 1:
            case 2:
                page_setMealPrice = setMealPrice * calendarDays.size();
                page_deliveryPrice = deliveryPrice * calendarDays.size();
                page_oldManDerate = oldManDerate * calendarDays.size();
                break;
            case 3:
                page_setMealPrice = setMealPrice * 2 * calendarDays.size();
                page_deliveryPrice = deliveryPrice * 2 * calendarDays.size();
                page_oldManDerate = oldManDerate * calendarDays.size();
                break;
        }

        String deliveryTime = "";
        // catCnt is the number of portions per day used in the summary name below, and
        // deliveryTime is the delivery slot text for the chosen type.
        int catCnt = 1;
        switch (curCatType) {
            case 1:
                deliveryTime = "中午12点";
                catCnt = 1;
                break;
            case 2:
                deliveryTime = "晚上18点";
                catCnt = 1;
                break;
            case 3:
                deliveryTime = "中午12点和晚上18点";
                catCnt = 2;
                break;
        }

        Bundle b = new Bundle();
        // orderType is fixed at 2 and ids left empty for this screen; deliveryType carries
        // curCatType as a string.
        b.putString("orderType", "2");
        b.putString("deliveryTime", deliveryTime);
        b.putString("deliveryDates", deliveryDates.toString());
        b.putString("deliveryType", curCatType + "");
        b.putInt("deliveryNum", 1);
        b.putString("ids", "");
        // The summary shows the day count and the portions per day, e.g. 4 days of type 3 give 4
        // days and 2 portions a day.
        b.putString("names", "长期订单（共" + calendarDays.size() + "天，每天" + catCnt + "份）");

        b.putString("receiveName", name);
        b.putString("receiveTelephone", telephone);
        b.putString("receiveAddress", address);

        b.putString("setMealId", setMealId);
        b.putFloat("setMealPrice", page_setMealPrice);
        b.putFloat("deliveryPrice", page_deliveryPrice);
        b.putFloat("oldManDerate", page_oldManDerate);
        forward(HallOrderInfoActivity.class, b);
    }

    /**
     * Shows a toast for the first missing item, the contact before the dates, and returns true; it
     * returns false only when all three contact strings are non-empty and at least one day is
     * selected.
     */
    private boolean checkSelect() {
        if (name.equals("") || telephone.equals("") || address.equals("")) {
            showToast("请填写配送信息");
        } else {
            //select days
            List<CalendarDay> calendarDays = materialCalendarView.getSelectedDates();
            if (calendarDays.size() == 0) {
                showToast("请选择预约日期");
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getLongTimeDishesSuccess(ExtendMap<String, Object> map) {
        // All field writes and view updates run inside runOnUiThread, which orders them with the
        // click and calendar handlers that read the same fields.
        runOnUiThread(() -> {
            // 设置禁用日期
            List<String> list = new Gson().fromJson(map.getString("haveReserved"), new TypeToken<List<String>>() {
            }.getType());
            // haveReserved is parsed as a JSON array of date strings, and a decorator disables
            // those days; a null or empty list adds no decorator.
            if (list != null && list.size() > 0) {
                materialCalendarView.addDecorators(new DayViewDecorator() {
                    @Override
                    public boolean shouldDecorate(CalendarDay day) {
                        // Each day is formatted as yyyy-MM-dd, so a reserved date matches only if
                        // the strings in haveReserved use exactly that format.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String dd = format.format(day.getDate());
                        if (list.contains(dd)) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void decorate(DayViewFacade view) {
                        // Disabled days cannot be picked in the calendar, and the drawable marks
                        // them visibly.
                        view.setDaysDisabled(true);
                        view.setBackgroundDrawable(getActivity().getDrawable(R.drawable.shape_day_disable));
                    }
                });
            }
            // 套餐信息
            ExtendMap<String, Object> setMeal = ResponseParse.parseMapData(map.getString("setMeal"));
            // These four values feed every later total and the order Bundle.
            setMealId = setMeal.getString("id");
            setMealPrice = setMeal.getFloat("setMealPrice");
            deliveryPrice = setMeal.getFloat("deliveryPrice");
            oldManDerate = setMeal.getFloat("oldManDerate");

            // 配送信息
            ExtendMap<String, Object> userAddress = ResponseParse.parseMapData(map.getString("userAddress"));
            // Without a saved address the contact keeps its current value, initially empty, so
            // checkSelect will still ask for it.
            if (userAddress != null) {
                name = userAddress.getString("contactsName");
                telephone = userAddress.getString("contactsPhone");
                address = userAddress.getString("deliveryAddress");
            }
            tvAddress.setText(address);
            tvNamePhone.setText(name + "  " + telephone);
            tvMenuPrice.setText(setMealPrice + "元/份");
            tvSendPrice.setText(deliveryPrice + "元/单");
            tvJmPrice.setText("-" + oldManDerate + "元");
            // The initial total is one day's price, matching the empty-selection case in the
            // handlers.
            BigDecimal bd1 = new BigDecimal(setMealPrice + deliveryPrice - oldManDerate);
            BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalPrice.setText(bd2 + "元");
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_hall_long_time;
    }

    /**
     * The loading and error callbacks do nothing, so if the request fails nothing is shown and the
     * prices stay 0.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void showError(String content) {
    }
}
