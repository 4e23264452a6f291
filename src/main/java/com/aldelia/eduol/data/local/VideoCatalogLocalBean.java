/*
 * Describes one row of a video catalog for a multi-item list adapter. Through getItemType the row
 * is either a header (TYPE_HEAD) or a video entry (TYPE_CONTENT). One class carries the fields for
 * both kinds, and which fields are filled depends on the caller. Playback and download state
 * (isPlaying, currentPosition, watchTime, downloadState) are mutable through setters, so a row can
 * change after it is created. Every field is a primitive or a String, so Serializable needs
 * nothing more from other types.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VideoCatalogLocalBean implements MultiItemEntity, Serializable {
    
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_CONTENT = 2;
    
    public String materiaProper;//章节
    public String materiaProperName;//标签
    /**
     * Defaults to 0, which matches neither TYPE_HEAD (1) nor TYPE_CONTENT (2). Call setItemType
     * before the row reaches the adapter.
     */
    public int itemType;
    /**
     * Stored as given. Nothing here keeps it in step with isPlaying or watchTime.
     */
    public int currentPosition;
    public boolean isPlaying = false;//是否正在播放
    public int id;//视频ID
    public String coursewareUrl;//课件(文档)地址
    public String coursewareUrlName;//课件(文档)名
    /**
     * Starts at 0. Other values come from callers and are not defined as constants in this class.
     */
    public int downloadState = 0;//下载状态
    /**
     * duration and totalVideoTime both describe a total length, one as text and one as an int.
     * Nothing here keeps them consistent, so update both when either changes.
     */
    public String duration;//视频总时长
    public int totalVideoTime;//视频总时长
    public String upLoadTime;//上传时间；
    public String videoTitle;//视频标题
    /**
     * An int code with no constants defined in this class.
     */
    public int videoType;//视频类型
    public String videoUrl;//视频地址
    /**
     * No unit is defined here. Any comparison with totalVideoTime assumes the caller used the same
     * unit for both.
     */
    public int watchTime;//观看时间
    
    @Override
    public int getItemType() {
        return itemType;
    }
    
    public String getMateriaProper() {
        return materiaProper;
    }
    
    public String getMateriaProperName() {
        return materiaProperName;
    }
    
    public void setCoursewareUrl(String coursewareUrl) {
        this.coursewareUrl = coursewareUrl;
    }
    
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
    
    public void setCoursewareUrlName(String coursewareUrlName) {
        this.coursewareUrlName = coursewareUrlName;
    }
    
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    
    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }
    
    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }
    
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
    
    public void setTotalVideoTime(int totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }
    
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
    
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    public int getId() {
        return id;
    }
    
    public String getCoursewareUrl() {
        return coursewareUrl;
    }
    
    public String getCoursewareUrlName() {
        return coursewareUrlName;
    }
    
    public int getCurrentPosition() {
        return currentPosition;
    }
    
    public int getDownloadState() {
        return downloadState;
    }
    
    public String getDuration() {
        return duration;
    }
    
    public int getTotalVideoTime() {
        return totalVideoTime;
    }
    
    public String getUpLoadTime() {
        return upLoadTime;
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
    
    public int getWatchTime() {
        return watchTime;
    }
    
    public boolean isPlaying() {
        return isPlaying;
    }
    
    public void setDuration(String duration) {
        this.duration = duration;
    }
    
    public void setUpLoadTime(String upLoadTime) {
        this.upLoadTime = upLoadTime;
    }
    
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
    
    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
