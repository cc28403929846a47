package io.dcloud.zhbf.tools;

import java.util.Calendar;

public class TimeQuantumTools {

    /**
     * The meal a same-day order made now is delivered with: 1 (noon) before 12:00, else 2 (evening).
     */
    public static int getDeliveryTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2;
    }
}
