/*
 * Three NumberPickers start at today's date. The year and month pickers share one listener that
 * narrows the day range to the chosen month. The button reads all three values at the moment it is
 * pressed, hands them to the listener if one is set, and closes the popup.
 */
package com.taltelor.mvp.view.wheelview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;

/**
 * A year / month / day picker in a popup; "确定" hands the chosen date to the listener.
 */
public class ChangeDatePopwindow extends PopupWindow {

    private OnBirthListener listener;

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public ChangeDatePopwindow(Activity context) {
        super(context);
        Calendar now = Calendar.getInstance();
        // Years run from 1900 to the current year, so no future year can be picked.
        final NumberPicker year = picker(context, 1900, now.get(Calendar.YEAR), now.get(Calendar.YEAR));
        final NumberPicker month = picker(context, 1, 12, now.get(Calendar.MONTH) + 1);
        // Until year or month changes, days run from 1 to 31 whatever the starting month.
        final NumberPicker day = picker(context, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> {
            Calendar chosen = Calendar.getInstance();
            // Calendar months are 0-based, hence the -1. Day 1 keeps set() from rolling into the
            // next month. For 2024 and month 2 the maximum is 29; for 2023 it is 28.
            chosen.set(year.getValue(), month.getValue() - 1, 1);
            // NumberPicker lowers its current value when the new maximum falls below it, so 31
            // becomes 29.
            day.setMaxValue(chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (listener != null) {
                // Values are plain decimal text with no zero padding: March is "3".
                listener.onClick(String.valueOf(year.getValue()), String.valueOf(month.getValue()), String.valueOf(day.getValue()));
            }
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.addView(year);
        layout.addView(month);
        layout.addView(day);
        layout.addView(sure);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touch and key input, back included.
        setFocusable(true);
    }

    private static NumberPicker picker(Activity context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public void setBirthdayListener(OnBirthListener listener) {
        this.listener = listener;
    }
}
