package com.aldelia.eduol.constants;

import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;

import app.config.AppConstants;

/**
 * Constants under the names the older screens use; the values are the ones in AppConstants.
 */
public class Constant {
    public static final String APPLET_ID = AppConstants.WECHAT_MINI_PROGRAM_ID; // 小程序原始id
    public static final String FLASH_LOGIN_ID = AppConstants.FLASH_LOGIN_APP_ID; // 一键登录 AppId
    public static final String USER_AGREEMENT = AppConstants.USER_AGREEMENT_URL; // 用户协议
    public static final String USER_PRIVACY = AppConstants.PRIVACY_POLICY_URL; // 隐私政策
    public static final String PAPER_ID = AppConstants.PAPER_ID_KEY; // 试卷id (Intent extra)
    public static final String SEARCH_HISTORY = AppConstants.SEARCH_HISTORY_KEY; // 搜索历史 (cache key)

    public static String POLICY_NOTICE; // 最新公告标题
    public static TeacherWechatRsBean TEACHER_WECHAT; // 当前省份的老师微信
}
