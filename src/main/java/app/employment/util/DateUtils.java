/*
 * Date and duration helpers built on SimpleDateFormat and Calendar, mostly working on strings in
 * yyyy-MM-dd HH:mm:ss or yyyy-MM-dd form. Each method creates its own formatter on every call.
 * formatDate, daysFromToday and reformatDate catch parse errors and return null, 0 or the input.
 * daysBetween, isAfter, getAgeYears and formatYearMonth pass ParseException to the caller. Parsing
 * and formatting use the device's default time zone.
 */
package app.employment.util;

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
     * 将时间格式化成制定字符串，格式必须为： yyyy-MM-dd HH:mm:ss
     * @param time
     * @param pattern
     * @return
     */
    public static String formatDate(String time, String pattern) {
        String result = null;
        try {
            // A trailing fraction such as .0 after the seconds is cut at the last dot before
            // parsing. A null time throws inside the try and ends as null.
            if (time.contains(".")) {
                time = time.substring(0, time.lastIndexOf("."));
            }
            SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = fd.parse(time);
            fd = new SimpleDateFormat(pattern);
            // Any failure, including an unparseable time or an invalid pattern, leaves result
            // null.
            result = fd.format(date);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 计算两个日期之间的天数差
     *
     * @param startTime
     * @param endTime
     * @return
     * @throws ParseException
     */
    public static int daysBetween(String startTime, String endTime) throws ParseException {
        if (startTime != null && endTime != null) {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cd = Calendar.getInstance();
            cd.setTime(sd.parse(startTime));
            long time1 = cd.getTimeInMillis();
            cd.setTime(sd.parse(endTime));
            long time2 = cd.getTimeInMillis();
            // Integer division truncates toward zero, so an end before the start gives a negative
            // count.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            return Integer.parseInt(String.valueOf(between_days));
        }
        return 0;
    }

    public static long daysFromToday(String pattern, String time) {
        long days = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date target = simpleDateFormat.parse(time);
            Date today = new Date();

            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            // Both times are cut to midnight, so only the calendar day counts.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(target);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);

            long ms = cal2.getTime().getTime() - cal.getTime().getTime();
            // Only future days count. Today, a past day or any parse failure gives 0.
            if(ms > 0){
                days = ms / (1000 * 60 * 60 * 24);
            }
        } catch (Throwable e) {
        }

        return days;
    }

    /**
     * 第一个时间是否晚于第二个时间
     * @param date1
     * @param date2
     * @return
     * @throws ParseException
     */
    public static boolean isAfter(String date1,String date2) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both strings need the full yyyy-MM-dd HH:mm:ss form. Equal times give false.
        Date d1 = simpleDateFormat.parse(date1);
        Date d2 = simpleDateFormat2.parse(date2);
        return d1.after(d2);
    }

    // 重新格式化
    public static String reformatDate(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date parsed = null;
        try {
            // Parses and formats with the same pattern, so the text is normalized to it: with
            // pattern HH:mm, 9:5 becomes 09:05. On a parse failure the input is returned
            // unchanged.
            parsed = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
        return sdf.format(parsed);
    }

    public static List<String> getYears(int end) {
        List<String> years = new ArrayList<>();
        int first = 1953;
        Calendar date = Calendar.getInstance();
        int last = date.get(Calendar.YEAR);
        // Lists the years from 1953 up to the current year minus end, in ascending order. An end
        // large enough to put that limit below 1953 gives an empty list.
        for (int i = first; i <= last - end; i++) {
            years.add(i + "");
        }
        return years;
    }

    /**
     * 获取月份
     *
     * @return
     */
    public static List<String> getMonths() {
        // Arrays.asList returns a fixed-size list, so adding or removing items throws
        // UnsupportedOperationException.
        List<String> months = Arrays.asList(
                "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"
        );
        return months;
    }

    public static String padTwoDigits(int field) {

        // Only 0 to 9 get a leading zero. Negative values and values of 10 or more are printed as
        // they are.
        return (field >= 0 && field < 10 ? "0"
                + Integer.toString(field) : field + "");

    }

    public static String formatDuration(int duration) {
        if (duration <= 0) {
            return "00:00";
        }
        // For 3725 seconds: mins is 62, hours 1, min 2, and seconds 3725 - 3600 - 120 = 5, giving
        // 01:02:05. Under an hour, 125 gives 02:05.
        int mins = duration / 60;
        if (mins < 60) {
            duration = duration % 60;
            return padTwoDigits(mins) + ":" + padTwoDigits(duration);
        } else {
            int hours = mins / 60;
            // Anything over 99 hours is shown as the cap.
            if (hours > 99) {
                return "99:59:59";
            }
            int min = mins % 60;
            duration = duration - hours * 3600 - min * 60;
            return padTwoDigits(hours) + ":" + padTwoDigits(min) + ":" + padTwoDigits(duration);
        }
    }

    /**
     * 日期格式化
     *
     * @param date 时间戳（毫秒）
     * @return 格式化后的字符串
     */
    public static String formatTimestamp(long date) {
        // A negative timestamp gives an empty string. 0 is formatted as the epoch in local time.
        if (0 > date) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        String timeString = simpleDateFormat.format(date);
        timeString = timeString.substring(0, timeString.length());
        return timeString;
    }

    /**
     * 获取时间 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    public static String formatHms(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        // For 3725: 1 hour, 2 minutes and 5 seconds, formatted as 01:02:05. Hours of 100 or more
        // print all their digits.
        int seconds = (totalSeconds % 3600) % 60;
        return String.format((hours < 10 ? "0" + "%d" : "%d") + ":" + (minutes < 10 ? "0" + "%d" : "%d")
                + ":" + (seconds < 10 ? "0" + "%d" : "%d"), hours, minutes, seconds);
    }

    /**
     * 获取年龄
     *
     * @param born
     * @return
     * @throws ParseException
     */
    public static int getAgeYears(String born) throws ParseException {
        if (StringUtils.isEmpty(born)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int age = 0;
        Date date = simpleDateFormat.parse(born);
        Calendar now = Calendar.getInstance();
        // A birth time later than now yields 0.
        if (now.getTime().before(date)) {
            return 0;
        }
        int yearNow = now.get(Calendar.YEAR);
        int monthNow = now.get(Calendar.MONTH);
        int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);
        now.setTime(date);
        int yearBirth = now.get(Calendar.YEAR);
        int monthBirth = now.get(Calendar.MONTH);
        int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);
        age = yearNow - yearBirth;
        // One year comes off when this year's birthday has not been reached. With a birthday on
        // day 20 of month 5, day 10 of month 5 lowers the age by one and day 20 does not.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static String getDateOffset(int offset) {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = formatter.format(currentDate);
        Calendar firstCalendar = Calendar.getInstance();
        // Shifts today by offset days and formats the result as yyyy-MM-dd. A negative offset goes
        // back in time.
        firstCalendar.add(Calendar.DAY_OF_MONTH, offset);
        return formatter.format(firstCalendar.getTime());
    }

    // 输入格式 yyyy-MM-dd HH:mm:ss，输出 yyyy/MM
    public static String formatYearMonth(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = simpleDateFormat.parse(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datetime);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added. Months below 10 get a leading zero.
        int month = calendar.get(Calendar.MONTH) + 1;
        return year + "/" + (month > 9 ? month : ("0" + month));
    }

}
