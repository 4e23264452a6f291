/*
 * Static date and time helpers built on SimpleDateFormat and Calendar, using the device's default
 * locale and time zone. They parse and reformat date strings, count whole days between dates,
 * build year and month lists for pickers, compute ages and render second counts as clock strings.
 * Each call creates its own SimpleDateFormat, so no formatter is shared between threads. Methods
 * fail in different ways: some return the input, null or 0, and others throw ParseException to the
 * caller.
 */
package com.aldelia.eduol.feature.employment.util;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {


    /**
     * @return java.lang.String
     * @Description 转换日期格式
     * @DateFormat strformat 目标格式
     **/
    public static String stringformat(String strDate, String strformat){
        // Parses and formats with the same pattern, which normalizes the text: with pattern HH:mm
        // the input 9:5 becomes 09:05. If parsing fails, the original string is returned
        // unchanged.
        SimpleDateFormat format = new SimpleDateFormat(strformat);
        Date date ;
        try {
            date=format.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
            date=null;
        }
        return date == null ? strDate : format.format(date);
    }

    /**
     * 转换日期时间格式，兼容 '2019-12-13 10:55:09.0'
     *
     * @param orgn         原始日期时间字符串
     * @param targetFormat 目标日期时间字符串
     * @return 指定格式的日期时间字符串
     */
    public static String convertDateFormat(String orgn, String targetFormat) {
        String target = null;
        try {
            // Everything from the last dot onward is dropped before parsing; any failure,
            // including a null orgn, is swallowed and the method returns null.
            if (orgn.contains(".")) {
                orgn = orgn.substring(0, orgn.lastIndexOf("."));
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date create = sdf.parse(orgn);
            sdf = new SimpleDateFormat(targetFormat);
            target = sdf.format(create);
        } catch (Throwable e) {
        }
        return target;
    }


    /**
     * 计算两个日期（dateForm格式）相差多少天
     * @param startDateStr 被减日期
     * @param endDateStr   减少日期
     * @return 相差天数
     */
    public static int daysBetween(String startDateStr, String endDateStr) throws ParseException {
        if (startDateStr == null || endDateStr == null)
            return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        cal.setTime(sdf.parse(startDateStr));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(endDateStr));
        long time2 = cal.getTimeInMillis();

        // A day is 86,400,000 ms; the division truncates toward zero, and the result is negative
        // when the end date is before the start.
        long between_days=(time2-time1)/(1000*3600*24);

        // The long becomes an int through its decimal string; a malformed date in either argument
        // surfaces as ParseException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String getTodayDate() {
        SimpleDateFormat formatter = null;
        formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date now = new Date();
        String dateString = formatter.format(now);
        return dateString;
    }

    /**
     * 创建年列表，提供整个系统使用
     *
     * @return
     */
    public static List<String> createYears(int begindyear) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The list runs from 1953 up to the current year minus begindyear, inclusive, so it holds
        // yearint − 1952 entries and is empty when yearint is below 1953.
        int yearint = calendar.get(Calendar.YEAR) - begindyear;
        if (1953 <= yearint) {
            for (int r = 1953; r <= yearint; r++) {
                String year = "" + r;
                list.add(year);
            }
        }
        return list;
    }

    /**
     * 创建月列表，提供整个系统使用
     *
     * @return
     */
    public static List<String> createMonths() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        List<String> list = Arrays.asList("01", "02", "03", "04", "05", "06", "07",
                "08", "09", "10", "11", "12");
        return list;
    }

    /**
     * 返回日期差是天数大于为0则未过期
     *
     * @param format
     * @param countTime
     * @return
     */
    public static long getCountDownDays(String format, String countTime) {
        long resultDat = 0L;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Date date = dateFormat.parse(countTime);

            Date currentDate = new Date();
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(currentDate);
            // Both calendars are cut to midnight so that only the calendar day counts, not the
            // time of day.
            currentCal.set(Calendar.HOUR_OF_DAY, 0);
            currentCal.set(Calendar.MINUTE, 0);
            currentCal.set(Calendar.SECOND, 0);
            currentCal.set(Calendar.MILLISECOND, 0);

            Calendar deadlineCal = Calendar.getInstance();
            deadlineCal.setTime(date);
            deadlineCal.set(Calendar.HOUR_OF_DAY, 0);
            deadlineCal.set(Calendar.MINUTE, 0);
            deadlineCal.set(Calendar.SECOND, 0);
            deadlineCal.set(Calendar.MILLISECOND, 0);
            // A deadline today or in the past keeps 0, as does any parse failure caught below;
            // otherwise the whole-day gap is returned, so tomorrow gives 1.
            if (deadlineCal.getTime().getTime() - currentCal.getTime().getTime() > 0) {
                resultDat = (deadlineCal.getTime().getTime() - currentCal.getTime().getTime()) / (1000 * 3600 * 24);
            }
        } catch (Throwable ex) {
        }
        return resultDat;
    }

    /**
     * @param time 秒
     * @return
     */
    public static String displayHHMMSS(int time) {
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and prints as 01:02:05; hours
        // are not capped, so 360000 prints as 100:00:00.
        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - minute * 60;
        String hStr = hour < 10 ? "0%d" : "%d";
        String mStr = minute < 10 ? "0%d" : "%d";
        String sStr = second < 10 ? "0%d" : "%d";

        return String.format(hStr + ":" + mStr + ":" + sStr, hour, minute, second);
    }

    /**
     * 显示时间
     *
     * @param millis
     * @return
     */
    public static String displayTime(long millis) {
        if (millis < 0) return "";
        // SimpleDateFormat takes the millisecond count as a Number; the year is left out of the
        // pattern, so the same day in different years prints alike.
        String formatDate = new SimpleDateFormat("MM-dd HH:mm").format(millis);
        formatDate = formatDate.substring(0, formatDate.length());
        return formatDate;
    }

    /**
     * 日期增加指定天数,负数则为减
     *
     * @param days
     */
    public static String plusDay(int days) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year ends, and a negative days value moves back in
        // time.
        c.add(Calendar.DAY_OF_MONTH, days);
        return sdf.format(c.getTime());
    }


    //自定义yyyy/MM
    public static String getFormatYearMonth(String datestr) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(datestr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months start at 0, hence the +1; single-digit months are zero-padded, so month
        // index 2 prints as 03.
        int month = calendar.get(Calendar.MONTH) + 1;

        return calendar.get(Calendar.YEAR) + "/" + (month > 9 ? month : "0" + month);
    }


    /**
     * 比较日期大小，是否晚于当前时间点
     *
     * @return
     * @Pamam datestr，yyyy-MM-dd HH:mm:ss
     */
    public static boolean isTimeLarger(String datestr, String currentTime) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(datestr);
        Date currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentTime);
        // The comparison is strict, so equal times give false; both strings must match yyyy-MM-dd
        // HH:mm:ss or a ParseException is thrown.
        return date.after(currentDate);
    }


    /**
     * 获取年龄 格式：yyyy-MM-dd HH:mm:ss
     */
    public static int getAge(String birthday) throws ParseException {

        if (StringUtils.isEmpty(birthday)) {
            return 0;
        }

        //要转换的时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        date = sdf.parse(birthday);

        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(date)) {//出生日期晚于当前时间，无法计算
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(date);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the year difference and subtracts one when this year's birthday has not yet
        // come: born on the 20th of the current month, with today the 10th, gives one year less.
        int age = yearNow - yearBirth;   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    /**
     * Under an hour the result is mm:ss, otherwise HH:mm:ss: 125 gives 02:05 and 3725 gives
     * 01:02:05, and from 360000 seconds on, more than 99 hours, it is capped at 99:59:59.
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }

        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negative values and values of 10 or more are returned as
     * plain decimals.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
