/*
 * Holds the live state of one video being cached, for display in a list: the cache entity, the
 * downloaded and total size, a preformatted speed string and a selection flag. Callers update
 * these fields through the setters as caching progresses.
 */
package com.aldelia.eduol.data.local;

import app.model.VideoCache;

public class VideoCachingLocalBean {
    
    /**
     * currentSize and totalSize share whatever unit the caller uses. A progress fraction such as
     * 25.0 / 100.0 = 0.25 needs totalSize above zero. In double arithmetic a zero totalSize gives
     * Infinity or NaN instead of throwing.
     */
    public double currentSize;//当前大小
    public double totalSize;//总大小
    public VideoCache videoCache;//视频实体Bean
    public boolean isChecked = false;//选中状态
    /**
     * Kept as ready-to-show text, so no numeric speed is available here.
     */
    public String networkSpeed;//缓存速度
    
    public double getCurrentSize() {
        return currentSize;
    }
    
    public String getNetworkSpeed() {
        return networkSpeed;
    }
    
    public double getTotalSize() {
        return totalSize;
    }
    
    public VideoCache getVideoCache() {
        return videoCache;
    }
    
    public boolean isChecked() {
        return isChecked;
    }
    
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    
    public void setCurrentSize(double currentSize) {
        this.currentSize = currentSize;
    }
    
    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
    }
    
    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }
    
    public void setVideoCache(VideoCache videoCache) {
        this.videoCache = videoCache;
    }
}
