/*
 * Converts between the current time, second-based Unix timestamps and formatted strings.
 * getUserCreateTime builds a relative label by formatting the timestamp with formatData and
 * comparing it with now.
 */
package com.taltelor.mvp.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getTimeStamp() {
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        return String.valueOf(time);
    }

    /**
     * 将秒级时间戳转换成距今的提示性时间字符串，如3天前
     *
     * @param timestamp 时间戳
     */
    public static String getUserCreateTime(String timestamp) {
        // Non-numeric input throws NumberFormatException here, before the try block, so it is not
        // turned into an empty result.
        long time_long = Long.parseLong(timestamp);
        Date d;
        timestamp = String.format("%010d", time_long);//转换成10位时间戳
        d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = sdf.format(d);               //取得手机当前时间
        // Both times are formatted and re-parsed at whole-second precision, so the difference
        // ignores milliseconds.
        String starttime = formatData("yyyy-MM-dd HH:mm:ss", Integer.parseInt(timestamp));      //将时间戳转换为时间格式
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = format.parse(nowtime);          //当前时间
            Date d2 = format.parse(starttime);          //转换后的时间戳
            //毫秒ms
            long diff = d1.getTime() - d2.getTime();
            // Example: a diff of 90,061,000 ms gives 1 day and returns "1天前". A diff of 5,400,000
            // ms gives 0 days, 1 hour and 30 minutes and returns "1小时前", because only the largest
            // nonzero unit is shown.
            long day_int = diff / (24 * 60 * 60 * 1000);
            long rest = diff - day_int * 24 * 60 * 60 * 1000;
            long hour_int = rest / (60 * 60 * 1000);
            long minute_int = (rest - hour_int * 60 * 60 * 1000) / (60 * 1000);

            if (day_int > 0) {
                return day_int + "天前";

            } else if (hour_int > 0) {
                return hour_int + "小时前";
            } else if (minute_int > 0) {
                return minute_int + "分前";
            } else {
                // A future timestamp gives a negative diff, so every unit is zero or negative and
                // this branch is taken.
                return "现在";

            }

        } catch (Exception e) {
            return "";
        }
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * 按给定格式格式化秒级时间戳，时间戳为0时返回空字符串
     */
    public static String formatData(String type, long timestamp) {
        // Zero is treated as no time, so callers get an empty string instead of the epoch date.
        if (timestamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        Date date = new Date(timestamp * 1000L);
        return sdf.format(date);
    }

}
