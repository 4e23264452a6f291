/*
 * Converts between stored codes and the Chinese labels shown in forms, for education level and
 * gender, and trims or formats dates and ids. Each method is a standalone mapping.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {
    public static String formatDate(Date date) {
        // A new formatter is built on each call, using the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String educationLabel(String degree) {
        String label;
        // degree must not be null, because a String switch throws on null. Codes outside "1" to
        // "8" give the prompt label "请选择".
        switch (degree) {
            case "1":
                label = "小学";
                break;
            case "2":
                label = "初中";
                break;
            case "3":
                label = "高中";
                break;
            case "4":
                label = "专科";
                break;
            case "5":
                label = "本科";
                break;
            case "6":
                label = "研究生";
                break;
            case "7":
                label = "硕士";
                break;
            case "8":
                label = "博士";
                break;
            default:
                label = "请选择";
        }
        return label;

    }

    /**
     * Reverses educationLabel, so educationCode(educationLabel("5")) is 5; a null or unknown label
     * gives -1.
     */
    public static int educationCode(String label) {
        if(label != null) {
            switch (label) {

                case "小学":
                    return 1;
                case "初中":
                    return 2;
                case "高中":
                    return 3;
                case "专科":
                    return 4;
                case "本科":
                    return 5;
                case "研究生":
                    return 6;
                case "硕士":
                    return 7;
                case "博士":
                    return 8;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Unknown or null labels map to 0, which genderLabel turns into an empty string.
     */
    public static int genderCode(String label) {
        if(label != null) {
            switch (label) {
                case "男":
                    return 1;
                case "女":
                    return 2;
                default:
                    return 0;
            }
        }
        return 0;
    }

    public static String trimToDate(String label) {
        // Keeps the first ten characters, turning "yyyy-MM-dd HH:mm:ss" text into "yyyy-MM-dd".
        // Input shorter than ten characters throws.
        return label.substring(0, 10);
    }

    public static Integer normalizeId(Integer id) {
        // 0 and -1 both mean no id and become null. id itself must not be null, because the
        // comparison unboxes it.
        if (id == 0 || id == -1) {
            return null;
        }
        return id;
    }
    public static String genderLabel(int code) {
        switch (code) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "";
        }
    }
}
