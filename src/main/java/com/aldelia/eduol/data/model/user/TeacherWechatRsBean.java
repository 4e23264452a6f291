/*
 * Holds a flat pair of strings, wechat and remark, with no S or V wrapper.
 */
package com.aldelia.eduol.data.model.user;

public class TeacherWechatRsBean {

    public String wechat;
    public String remark;

    public String getWechat() {
        return wechat;
    }

    public String getRemark() {
        return remark;
    }
}
