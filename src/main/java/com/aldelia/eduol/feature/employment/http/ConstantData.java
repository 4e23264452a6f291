/*
 * Holds app-wide constants and one mutable shared resume object.
 */
package com.aldelia.eduol.feature.employment.http;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

public class ConstantData {

    /**
     * Static and mutable, so any screen can read or replace it; it is null until something assigns
     * it.
     */
    public static ResumeInfoBean userResumeInfo;

    public static final String EVENT_MY_COURSE_TO_REBUY = "MY_COURSE_TO_REBUY";

    /**
     * MIME types passed with uploaded images and videos.
     */
    public static final String UPLOAD_FILE_IMAGE = "image/png";
    public static final String UPLOAD_FILE_VIDEO = "video/mp4";


    /**
     * Key strings for stored search history and home state.
     */
    public static final String APP_SEARCH_HISTORY = "search_history";
    public static final String APP_HOME_STATE = "home_state";
}
