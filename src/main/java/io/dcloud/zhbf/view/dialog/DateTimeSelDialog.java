/*
 * Date and time-slot picker built from two lists. onCreate fills the day list with the seven days
 * that start tomorrow and the slot list with the four fixed TIMES. A day tap only moves the
 * highlight and the day field. A slot tap closes the dialog and passes the shown form and the
 * value form of the chosen day plus slot to the callback.
 */
package io.dcloud.zhbf.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.TheRepairDialogAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks one of the next 7 days (from tomorrow) and a time slot. A tap on a slot closes the dialog
 * and hands over the shown text ("12月17日 星期四 08:00-10:00") and the value
 * ("2026-12-17 08:00-10:00").
 */
public class DateTimeSelDialog extends AppCompatDialog {

    private static final String[] TIMES = {"08:00-10:00", "10:00-12:00", "14:00-16:00", "16:00-18:00"};
    private final String title;
    /**
     * Index into the seven days; it stays 0 (tomorrow) until a day is tapped, and setCurItem(day)
     * highlights it when the list is built.
     */
    private int day;
    private SelTextCallback selTextCallback;

    public DateTimeSelDialog(Context context) {
        this(context, "请选择上门时间");
    }

    public DateTimeSelDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_the_repair);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dialog_the_repair_tv_title)).setText(title);
        String[] shown = new String[7], values = new String[7];
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // The day is added before the first format, so index 0 is tomorrow and index 6 is
            // seven days ahead; adding to DAY_OF_MONTH rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // Locale.CHINA gives Chinese weekday names for EEEE; both arrays are filled at the
            // same index i, so shown[i] and values[i] name the same day.
            shown[i] = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(calendar.getTime());
            values[i] = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        }
        TheRepairDialogAdapter dayAdapter = new TheRepairDialogAdapter(getContext(), shown);
        dayAdapter.setCurItem(day);
        ListView dayList = findViewById(R.id.dialog_the_repair_lv);
        dayList.setAdapter(dayAdapter);
        dayList.setOnItemClickListener((parent, view, position, id) -> {
            day = position;
            dayAdapter.setCurItem(position);
        });
        ListView timeList = findViewById(R.id.dialog_the_repair_lv2);
        timeList.setVisibility(View.VISIBLE);
        timeList.setAdapter(new TheRepairDialogAdapter(getContext(), TIMES));
        timeList.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // E.g. day 2 and slot position 1 give shown[2] + " 10:00-12:00" as the text and
            // values[2] + " 10:00-12:00" as the value, the value being yyyy-MM-dd plus the slot.
            selTextCallback.selText(shown[day] + " " + TIMES[position], values[day] + " " + TIMES[position]);
        });
    }

    /**
     * Must be set before a slot is tapped, because the slot listener calls it without a null
     * check.
     */
    public void setSelTextCallback(SelTextCallback selTextCallback) {
        this.selTextCallback = selTextCallback;
    }

    public interface SelTextCallback {
        void selText(String text, String value);
    }
}
