/*
 * Static helpers for strings and on-screen text, with no state kept between calls. They cover
 * null-safe emptiness checks, pattern checks for email addresses and 11-digit phone numbers, and
 * URL encoding that is applied only to non-ASCII input. Others reformat "yyyy-MM-dd HH:mm:ss"
 * timestamps, add spans that color and size parts of a TextView's text, and format durations,
 * percentages and 1-to-5 star ratings. A few methods only forward, as formatDateMonthDay does to
 * formatDate and isSameText to isEqual.
 */
package app.employment.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {

    /**
     * Only null and zero length count as empty, so " " is not empty, unlike with isBlank.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }


    /**
     * trim strips leading and trailing characters up to U+0020, so a string of only spaces, tabs
     * or newlines counts as blank.
     */
    public static boolean isBlank(String str) {
        return null == str || str.trim().length() == 0;
    }

    /**
     * 是否为email
     *
     * @param str
     * @return
     */
    public static boolean isEmail(String str) {
        if (str == null || "".equals(str)) return false;
        Pattern regex = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return regex.matcher(str).matches();
    }

    /**
     * 是否为手机号
     *
     * @param phone
     * @return
     */
    public static boolean isPhone(String phone) {
        // Accepts exactly eleven ASCII digits. A null phone throws NullPointerException instead of
        // returning false.
        return phone.length() == 11 && phone.matches("[0-9]{1,}");
    }

    public static SpannableString styleBeforeSlash(String text) {
        SpannableString ss = new SpannableString(text);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);//设置字体大小 true表示单位是dp
        // The text must contain '/', because indexOf returns -1 otherwise and setSpan rejects the
        // range. For example, "12/30" gets the 18dp size and the color on "12" only.
        ss.setSpan(ass, 0, ss.toString().indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#18BB99")), 0, ss.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static String formatDateMonthDay(String time) {
        // The input must be in yyyy-MM-dd HH:mm:ss form. The result is the two-digit month and day
        // joined by '-', or "" if parsing fails.
        return formatDate(time, "MM-dd");
    }

    /**
     * URLEncoder编码
     *
     * @param input 需要编码的字符串
     * @return
     */
    public static String urlEncode(String input) {
        if (isEmpty(input)) {
            return input;
        }
        // getBytes uses the default charset, UTF-8 on Android, so byte and char counts differ only
        // when a non-ASCII character is present. ASCII input such as "a b&c" is returned
        // unencoded; otherwise the whole string is encoded, with spaces becoming '+'.
        if (input.getBytes().length != input.length()) {
            try {
                return URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        } else {
            return input;
        }
    }

    /**
     * 字符串是否相同.
     */
    public static boolean isSameText(String first, String second) {
        return isEqual(first, second);
    }

    /**
     * 将转义后的HTML符号转为原来的文本.
     *
     * @param input 输入的字符串.
     * @return 转换后的字符串。
     */
    public static String unescapeHtml(String input) {
        if (!isEmpty(input)) {
            // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" rather than "<".
            // Only these four entities are handled.
            return input.replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("&amp;", "&")
                    .replaceAll("&quot;", "\"");
        } else {
            return input;
        }
    }


    //如果字符串不空，则进行URLEncoder编码
    public static String encodeUrlOrDefault(String input, String defaultValue) {
        // Differs from urlEncode only when encoding fails, where defaultValue is returned instead
        // of an exception. Null or empty input is still returned as given, not replaced by
        // defaultValue.
        if (isEmpty(input)) {
            return input;
        }
        if (input.getBytes().length != input.length()) {
            try {
                return URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return defaultValue;
            }
        } else {
            return input;
        }
    }

    /**
     * 两个对象是否相等
     *
     * @param actual   真实值
     * @param expected 期望值
     * @return {@code true}: 相等<br>{@code false}: 不相等
     */
    public static boolean isEqual(Object actual, Object expected) {
        // Objects.equals already handles null on either side; the == test just returns early for
        // the same reference.
        return actual == expected || Objects.equals(actual, expected);
    }

    /**
     * 将对象转为字符串
     *
     * @param object
     * @return
     */
    public static String toStringOrEmpty(Object object) {
        // null becomes "" rather than the text "null".
        if (object == null) {
            return "";
        }
        if (object instanceof String) {
            return (String) object;
        }
        return object.toString();
    }

    public static Integer randomDigits(int len) {
        char[] range = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            sb.append(range[random.nextInt(10)]);
        }
        // The digits are joined as text and then parsed, so leading zeros vanish ("0427" becomes
        // 427) and the value can have fewer than len digits. len 0, more than ten digits, or ten
        // digits above Integer.MAX_VALUE all throw NumberFormatException.
        return Integer.valueOf(sb.toString());
    }

    /**
     * 提取<a>标签中的文本
     *
     * @param input
     * @return
     */
    public static String extractLinkText(String input) {
        if (StringUtils2.isEmpty(input)) return "";
        // matches() requires the pattern to cover the whole input, and '.' does not match line
        // breaks without DOTALL. So multi-line input, or input with no a element, comes back
        // unchanged.
        String regex = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        if (matcher.matches()) {
            input = matcher.group(1);
        }
        return input;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static final int getScreenWidth(Activity context) {
        // Width in pixels of the default display, read through the activity's window manager.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static <T> boolean isListEmpty(List<T> list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static final int getScreenHeight(Activity context) {
        // Height in pixels of the default display, read the same way as in getScreenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 时间类格式化
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(String date, String pattern) {
        if (isEmpty(date)) {
            return "";
        }
        String formatted = "";
        Date parsed = null;
        try {
            // The input pattern is fixed while the output follows the pattern argument, and both
            // formatters use the default time zone, so the time is not shifted between them. A
            // parse failure returns ""; an invalid pattern throws IllegalArgumentException, which
            // is not caught.
            parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            formatted = format.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    public static void highlightText(Activity activity, TextView textView, int start, String text, int color, int px) {
        // The TextView's text must already be Spannable, for example set with
        // BufferType.SPANNABLE, or this cast throws ClassCastException. All three spans run from
        // start to text.length(), so start 2 with text "abcde" covers positions 2 to 4 of the
        // view's text. color is a color resource id.
        Spannable spannable = (Spannable) textView.getText();
        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(color)), start, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(px, true);//设置字体大小 true表示单位是dp
        spannable.setSpan(ass, start, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), start, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    }

    /**
     * 获取倒计时格式
     *
     * @param startTime 开始时间毫秒值
     * @param endTime   结束时间毫秒值
     * @return
     */

    public static String formatDuration(long startTime, long endTime) {
        // Uses the absolute difference and folds days into hours, with no zero padding. For
        // example, 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1".
        long diffrent = startTime < endTime ? (endTime - startTime) : (startTime - endTime);
        long day = diffrent / (1000 * 60 * 60 * 24);
        long hour = (diffrent % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = (diffrent % (1000 * 60 * 60)) / (1000 * 60);
        long sec = (diffrent % (1000 * 60)) / 1000;
        return (day * 24 + hour) + ":" + min + ":" + sec;
    }


    /**
     * 求百分比
     *
     * @param all 分母
     * @param num 分子
     * @return String
     */
    public static String toPercent(int all, int num) {
        if (num == 0 || all == 0) {
            return "0%";
        }
        // Example: 1 of 3 gives 0.333..., rounded to 0.33 and printed as 33%. Ratios above 1, such
        // as 5 of 4, return 100%, and negative ones return 0%. The final int cast truncates rather
        // than rounds.
        BigDecimal result = new BigDecimal((float) num / all);
        double rounded = result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (rounded > 1.0) {
            return "100%";
        } else if (rounded < 0.0) {
            return "0%";
        }
        return (int) (rounded * 100) + "%";

    }

    /*
     *  根据得分 返回星数
     * @param score
     * @return
     */
    public static Integer scoreToStars(int score) {
        // score / 20 is rounded to two decimals and placed by upper bound: 20 gives 1.0 and 1
        // star, 21 gives 1.05 and 2 stars, 50 gives 2.5 and 3 stars. Scores below 0 or above 100
        // fall outside every range and keep the default of 1.
        BigDecimal result = new BigDecimal(score / 20f);
        double rounded = result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Integer star = 1;
        if (rounded >= 0 && rounded <= 1) {
            star = 1;
        } else if (rounded > 1 && rounded <= 2) {
            star = 2;
        } else if (rounded > 2 && rounded <= 3) {
            star = 3;
        } else if (rounded > 3 && rounded <= 4) {
            star = 4;
        } else if (rounded > 4 && rounded <= 5) {
            star = 5;
        }
        return star;
    }

}
