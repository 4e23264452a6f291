/*
 * Carries what a share action needs: share type, cover type, title, url, description, whether to
 * offer a report option, and the related post. The full constructor sets all seven fields in one
 * call. The no-argument one leaves the ints at 0, the strings and bean null, and isShowReport
 * false.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

public class ShareLocalBean {

    /**分享类型*/
    public int shareType;
    /**
     枚举类型；用于分享内容替换
     * */
    public int coverType;
    public String title;
    public String url;
    public String desc;
    public boolean isShowReport=false;
    public PostsLocalBean bean;

    /**
     * Parameters come in the order url, title, desc, coverType, which differs from the field
     * order. Because url and title are both Strings, the compiler won't catch them passed in each
     * other's place.
     */
    public ShareLocalBean(int shareType, String url, String title, String desc,int coverType, boolean isShowReport, PostsLocalBean bean) {
        this.shareType = shareType;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.coverType = coverType;
        this.isShowReport = isShowReport;
        this.bean = bean;
    }

    public ShareLocalBean() {
    }

    public PostsLocalBean getBean() {
        return bean;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getDesc() {
        return desc;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * With accessors named isShowReport and setShowReport, bean tools see a property called
     * showReport, while the field itself is isShowReport.
     */
    public boolean isShowReport() {
        return isShowReport;
    }

    public void setBean(PostsLocalBean bean) {
        this.bean = bean;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShowReport(boolean showReport) {
        isShowReport = showReport;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
