/*
 * Holds app-wide values: a mutable static for the current resume that any code may read or
 * replace, plus storage keys and MIME type strings.
 */
package app.employment.network;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

public class AppConstants {
    public static ResumeInfoBean currentResume;

    public static final String MY_COURSE_TO_REBUY_KEY = "MY_COURSE_TO_REBUY";

    public static final String IMAGE_PNG_MIME = "image/png";
    public static final String VIDEO_MP4_MIME = "video/mp4";

    public  static final String HOME_STATE_KEY = "home_state";

    public static final String SEARCH_HISTORY_KEY = "search_history";
}
