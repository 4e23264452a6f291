/*
 * Mirrors one video record as a plain mutable bean: counts, ids, URLs, review state and tag
 * fields, with a getter and setter for each and no validation. Every numeric field is a primitive
 * int, so an unset value reads as 0 and cannot be told apart from a real zero. Unlike
 * VideoCatalogLocalBean, it is not Serializable and does not implement MultiItemEntity.
 */
package com.aldelia.eduol.data.local;

public class VideoLocalBean {
    
    /**
     * diggUp and diggDown are separate counts, and no total or ratio is stored. A caller deriving
     * one gets, for example, 30 / (30 + 10) = 0.75 from 30 up and 10 down, and must handle both
     * being 0.
     */
    public int diggUp;//点赞量
    public int diggDown;//点踩量
    /**
     * An int with no range enforced by the setter.
     */
    public int rating;//评分
    public int id;
    public String videoTitle;//标题
    /**
     * subcourseId, chapterId and xteacherId link this video to other records by id only. No object
     * references are held.
     */
    public int subcourseId;//课程id
    public String videoUrl;//视频路径
    public int chapterId;//所属章节Id
    /**
     * Text, so any arithmetic on the length first needs parsing in whatever format the producer
     * used.
     */
    public String duration;//视频时长
    public int xteacherId;//老师id
    public int playedCount;//播放量
    /**
     * An int flag with no values defined here.
     */
    public int upShow;//是否审核通过
    public String introduction;//简介
    /**
     * videoType and state are int codes without constants in this class.
     */
    public int videoType;//视频类型
    public int state;//状态
    /**
     * coursewareUrl and coursewareUrlName are independent strings, and neither is checked for
     * presence when the other is set.
     */
    public String coursewareUrl;//课件(文档)地址
    public String thumbUrl;//缩略图地址
    public String coursewareUrlName;//课件(文档)名
    public String upLoadTime;//上传时间；
    /**
     * materiaProper and materiaProperName match the same-named fields of VideoCatalogLocalBean and
     * VideoTypeLocalBean, so filling those beans from this one is a direct field-by-field copy.
     */
    public String materiaProper;//所属标签
    public String materiaProperName;//标签
    
    public int getChapterId() {
        return chapterId;
    }
    
    public String getCoursewareUrl() {
        return coursewareUrl;
    }
    
    public String getCoursewareUrlName() {
        return coursewareUrlName;
    }
    
    public int getDiggDown() {
        return diggDown;
    }
    
    public int getDiggUp() {
        return diggUp;
    }
    
    public String getDuration() {
        return duration;
    }
    
    public int getId() {
        return id;
    }
    
    public String getIntroduction() {
        return introduction;
    }
    
    public String getMateriaProper() {
        return materiaProper;
    }
    
    public String getMateriaProperName() {
        return materiaProperName;
    }
    
    public int getPlayedCount() {
        return playedCount;
    }
    
    public int getRating() {
        return rating;
    }
    
    public int getState() {
        return state;
    }
    
    public int getSubcourseId() {
        return subcourseId;
    }
    
    public String getThumbUrl() {
        return thumbUrl;
    }
    
    public String getUpLoadTime() {
        return upLoadTime;
    }
    
    public int getUpShow() {
        return upShow;
    }
    
    public String getVideoTitle() {
        return videoTitle;
    }
    
    public int getVideoType() {
        return videoType;
    }
    
    public String getVideoUrl() {
        return videoUrl;
    }
    
    public int getXteacherId() {
        return xteacherId;
    }
    
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
    
    public void setCoursewareUrl(String coursewareUrl) {
        this.coursewareUrl = coursewareUrl;
    }
    
    public void setCoursewareUrlName(String coursewareUrlName) {
        this.coursewareUrlName = coursewareUrlName;
    }
    
    public void setDiggDown(int diggDown) {
        this.diggDown = diggDown;
    }
    
    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }
    
    public void setDuration(String duration) {
        this.duration = duration;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    
    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }
    
    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }
    
    public void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }
    
    public void setRating(int rating) {
        this.rating = rating;
    }
    
    public void setState(int state) {
        this.state = state;
    }
    
    public void setSubcourseId(int subcourseId) {
        this.subcourseId = subcourseId;
    }
    
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
    
    public void setUpLoadTime(String upLoadTime) {
        this.upLoadTime = upLoadTime;
    }
    
    public void setUpShow(int upShow) {
        this.upShow = upShow;
    }
    
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
    
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
    
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    public void setXteacherId(int xteacherId) {
        this.xteacherId = xteacherId;
    }
}
