package app.config;

import android.content.Context;
import android.os.Environment;

import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.model.counsel.ExamTimeRsBean;
import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;

import java.io.File;

/**
 * @类描述：应用常量, and the few values the screens share at run time.
 */
public class AppConstants {
    /********************************************** 第三方平台 ****************************************************/
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"; // 微信 AppID
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"; // 微信 AppSecret
    public static final String WECHAT_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
    public static final String FLASH_LOGIN_APP_ID = "YOUR_FLASH_LOGIN_APP_ID"; // 一键登录 AppId
    public static final String PUSH_APP_KEY = "YOUR_UMENG_APP_KEY"; // 友盟 AppKey

    /********************************************** 网页 ****************************************************/
    public static final String USER_AGREEMENT_URL = "https://portal.example/m/agreement.html"; // 用户协议
    public static final String PRIVACY_POLICY_URL = "https://portal.example/m/privacy.html"; // 隐私政策
    public static final String ONLINE_NOTICE_URL = "https://portal.example/m/notice.html"; // 上线公告

    /********************************************** 键 ****************************************************/
    public static final String PAPER_ID_KEY = "PAPER_ID"; // 试卷id (Intent extra)
    public static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY"; // 搜索历史 (cache key)

    /********************************************** 缓存路径 ****************************************************/
    public static final String CACHE_ROOT = cacheRoot();
    public static final String CHAPTER_VIDEO_CACHE_PATH = CACHE_ROOT + "/video/"; // 离线视频
    public static final String COURSE_VIDEO_PPT_PATH = CACHE_ROOT + "/ppt/"; // 课件

    /********************************************** 运行时共享 ****************************************************/
    public static String nextDoTypeId = "1"; // doTypeId of the next paper
    public static boolean isSignedToday = false; // 今日已签到
    public static TeacherWechatRsBean teacherWechatBean; // 当前省份的老师微信
    public static ExamTimeRsBean.VBean examTimeBean;
    public static String noticeTitle;

    /**
     * The app's own external files directory, or its internal one when there is no external
     * storage.
     */
    private static String cacheRoot() {
        Context context = BaseApplication.getInstance();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) dir = context.getFilesDir();
        }
        if (dir == null) dir = new File(Environment.getExternalStorageDirectory(), "eduol");
        return dir.getAbsolutePath();
    }
}
