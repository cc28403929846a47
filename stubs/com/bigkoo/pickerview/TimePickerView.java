/*
 * Stand-in for PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which no registry serves:
 * a dialog holding the platform date picker (and time picker when the type asks for hours or
 * minutes), limited to the range and starting at the date given; OK calls back with the chosen
 * Date. The wheel's looks (labels, divider colour, text size, decor view) have no platform
 * counterpart and are not applied. No caller passes a clicked view (show(View) is never called),
 * so the callback's view is null.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends Dialog {

    private TimePickerView(Builder b) {
        super(b.context);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(b.context);
        if (b.startDate != null) datePicker.setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) datePicker.setMaxDate(b.endDate.getTimeInMillis());
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(b.context);
        timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        if (b.type[0] || b.type[1] || b.type[2]) root.addView(datePicker);
        if (b.type[3] || b.type[4]) root.addView(timePicker);
        Button ok = new Button(b.context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            dismiss();
            b.listener.onTimeSelect(c.getTime(), null);
        });
        root.addView(ok);
        setContentView(root);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hours, minutes, seconds: which parts are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
