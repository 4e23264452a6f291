/*
 * Plain entity for one cached video row: every column is a public field with a matching getter and
 * setter, and the full constructor takes the values in field order. VideoCacheRepository reads and
 * writes these objects through VideoCacheDao, looking rows up by id, videoUrl, videoId, courseId
 * or state, and updating state, downloadId and localPath as downloads progress.
 */
package app.model;

import java.io.Serializable;

public class VideoCache implements Serializable{
    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the fields
     * stay compatible.
     */
    public static final long serialVersionUID = -7469021523456975052L;
    /**
     * Boxed so it can be null before the row is stored; updateState in the repository finds the
     * stored row by this value.
     */
    public Long id;
    /**
     * markFinished and resetByUrl look rows up by this value with unique(), which expects at most
     * one row per URL.
     */
    public String videoUrl; // 视频 url
    /**
     * deleteByVideoId removes every row sharing this value, so the repository does not treat it as
     * unique.
     */
    public int videoId; // 视频 id
    public String videoName; // 视频名称
    /**
     * deleteByCourseId removes every row sharing this value.
     */
    public int courseId;   // 课程id
    public String courseName; // 课程名称
    public String courseCover; // 课程封面
    /**
     * Filled in from the download task's path when markFinished runs.
     */
    public String localPath;   // 本地路径
    /**
     * The repository uses 1 while downloading and 2 once finished, and findByState filters on it.
     */
    public int state; // 缓存状态
    /**
     * Set to -99 by the repository when a download finishes, replacing the previous id.
     */
    public int downloadId; // 下载 id
    public String materiaProper;
    public String materiaProperName;
    public String itemName;
    public String pptUrl; // ppturl
    public String pptName;
    public int totalVideoTime;
    public int watchTime; // 视频播放时长
    public int videoType;
    public String upLoadTime; // 视频上传时间
    /**
     * Kept as text like upLoadTime; nothing here parses or checks its format.
     */
    public String duration; // 视频时长

    /**
     * Parameters follow the field order exactly; swapping two of the same type, such as videoId
     * and courseId, compiles but stores wrong values.
     */
    public VideoCache(Long id, String videoUrl, int videoId, String videoName, int courseId, String courseName,
            String courseCover, String localPath, int state, int downloadId, String materiaProper,
            String materiaProperName, String itemName, String pptUrl, String pptName, int totalVideoTime, int watchTime,
            int videoType, String upLoadTime, String duration) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.videoName = videoName;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseCover = courseCover;
        this.localPath = localPath;
        this.state = state;
        this.downloadId = downloadId;
        this.materiaProper = materiaProper;
        this.materiaProperName = materiaProperName;
        this.itemName = itemName;
        this.pptUrl = pptUrl;
        this.pptName = pptName;
        this.totalVideoTime = totalVideoTime;
        this.watchTime = watchTime;
        this.videoType = videoType;
        this.upLoadTime = upLoadTime;
        this.duration = duration;
    }

    /**
     * Leaves every reference field null and every int at 0, so state is 0, matching neither
     * repository state constant until set.
     */
    public VideoCache() {
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMateriaProper() {
        return materiaProper;
    }

    public String getMateriaProperName() {
        return materiaProperName;
    }

    public String getPptName() {
        return pptName;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public int getState() {
        return state;
    }

    public int getTotalVideoTime() {
        return totalVideoTime;
    }

    public String getUpLoadTime() {
        return upLoadTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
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

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * updateState in the repository copies this together with state, so the two change together.
     */
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }

    public void setPptName(String pptName) {
        this.pptName = pptName;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    /**
     * updateState and resetByUrl call this on a loaded row before writing it back with update.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTotalVideoTime(int totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    public void setUpLoadTime(String upLoadTime) {
        this.upLoadTime = upLoadTime;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
