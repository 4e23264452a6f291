/*
 * One row of the home page list for a multi-type adapter, with itemType choosing the layout. The
 * other fields carry payloads for the different sections: recommendation, headline, Q&A and
 * teacher lists taken from the HomeRsBean response, a live info entry, an image resource, single
 * headline and Q&A items, and a news count. Only the fields a row's type needs are expected to be
 * set; the rest stay null or zero.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.model.message.HomeRsBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeLocalBean implements MultiItemEntity {

    /**
     * 跳转直播页查看
     */
    public static final int TYPE_LIVE = -1;
    /**  推荐栏   */
    public static final int TYPE_HOT = TYPE_LIVE + 2;
    /**  标题栏   */
    public static final int TYPE_TITLE = TYPE_HOT + 1;
    /**  高级会计师专用图片栏  */
    public static final int TYPE_PICTURE = TYPE_TITLE + 1;
    /**  视频推荐栏  */
    public static final int TYPE_VIDEO = TYPE_PICTURE + 1;
    /**  资讯栏  */
    public static final int TYPE_INFO = TYPE_VIDEO + 1;
    /**  答疑栏  */
    public static final int TYPE_QUESTION = TYPE_INFO + 1;
    /**  头部答疑栏  */
    public static final int TYPE_QUESTION_TITLE = TYPE_QUESTION + 1;

    /**
     * The type constants begin with TYPE_LIVE at -1, then TYPE_HOT = -1 + 2 = 1, so 0 is skipped.
     * Each later constant adds one: TYPE_TITLE 2, TYPE_PICTURE 3, TYPE_VIDEO 4, TYPE_INFO 5,
     * TYPE_QUESTION 6, TYPE_QUESTION_TITLE 7. The no-argument constructor leaves itemType at 0,
     * which none of them uses.
     */
    public int itemType;
    /**
     * An int with no default, so it reads 0 when the row carries no image.
     */
    public int                                     imgRes;//资源图片
    public List<HomeRsBean.VBean.RecommendedBean> recommendedBeans;//推荐
    public List<HomeRsBean.VBean.AlertsBean>  alertsBeans;//头条
    public List<HomeRsBean.VBean.TroubleBean> troubleBeans;//答疑
    public LiveInfoLocalBean          liveInfoLocalBean;//直播
    /**
     * Holds a single entry, unlike alertsBeans, which holds the list used by headline rows.
     */
    public HomeRsBean.VBean.AlertsBean   alertsBean;//高级会计师专用图片
    public HomeRsBean.VBean.TroubleBean  troubleBean;//资讯
    public List<HomeRsBean.VBean.TeacherBean> teacherBeans;//辅导老师
    /**
     * Reads 0 unless setNewsCount was called.
     */
    public int                                newsCount;//最近资讯数量

    public HomeLocalBean() {
    }

    public HomeLocalBean(int itemType) {
        this.itemType = itemType;
    }

    public HomeRsBean.VBean.AlertsBean getAlertsBean() {
        return alertsBean;
    }

    public List<HomeRsBean.VBean.AlertsBean> getAlertsBeans() {
        return alertsBeans;
    }

    public int getImgRes() {
        return imgRes;
    }

    /**
     * The adapter reads this to pick the layout. Because TYPE_LIVE is -1, a negative value is a
     * real type here and can't serve as an unset marker.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public LiveInfoLocalBean getLiveInfoLocalBean() {
        return liveInfoLocalBean;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public List<HomeRsBean.VBean.RecommendedBean> getRecommendedBeans() {
        return recommendedBeans;
    }

    public List<HomeRsBean.VBean.TeacherBean> getTeacherBeans() {
        return teacherBeans;
    }

    public HomeRsBean.VBean.TroubleBean getTroubleBean() {
        return troubleBean;
    }

    public List<HomeRsBean.VBean.TroubleBean> getTroubleBeans() {
        return troubleBeans;
    }

    public void setAlertsBean(HomeRsBean.VBean.AlertsBean alertsBean) {
        this.alertsBean = alertsBean;
    }

    public void setAlertsBeans(List<HomeRsBean.VBean.AlertsBean> alertsBeans) {
        this.alertsBeans = alertsBeans;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLiveInfoLocalBean(LiveInfoLocalBean liveInfoLocalBean) {
        this.liveInfoLocalBean = liveInfoLocalBean;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public void setRecommendedBeans(List<HomeRsBean.VBean.RecommendedBean> recommendedBeans) {
        this.recommendedBeans = recommendedBeans;
    }

    public void setTeacherBeans(List<HomeRsBean.VBean.TeacherBean> teacherBeans) {
        this.teacherBeans = teacherBeans;
    }

    public void setTroubleBean(HomeRsBean.VBean.TroubleBean troubleBean) {
        this.troubleBean = troubleBean;
    }

    public void setTroubleBeans(List<HomeRsBean.VBean.TroubleBean> troubleBeans) {
        this.troubleBeans = troubleBeans;
    }
}
