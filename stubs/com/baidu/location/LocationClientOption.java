// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no registry
// serves: the request options this app sets.
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;
    private boolean ignoreKillProcess = true;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }
}
