/*
 * Serializable holder for one update check result: version name, version code kept as a string,
 * update notes and download path.
 */
package app.update;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    /**
     * 版本名称
     */
    public String versionName;

    /**
     * 版本号
     */
    public String versionCode;

    /**
     * 更新内容描述
     */
    public String updateInfo;

    /**
     * 更新的地址
     */
    public String updateUrl;

    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * AppUpdater names the downloaded file after the part of this value after the last "/".
     */
    public String getUpdateUrl() {
        return updateUrl;
    }



    /**
     * Kept as a string, but AppUpdater parses it with Integer.parseInt, so it must be a decimal
     * integer.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
