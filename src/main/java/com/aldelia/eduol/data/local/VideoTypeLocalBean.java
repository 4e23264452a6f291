/*
 * Holds one tag as the pair materiaProper and materiaProperName. The same pair of fields appears
 * in VideoLocalBean and VideoCatalogLocalBean, so values copy across directly.
 */
package com.aldelia.eduol.data.local;

public class VideoTypeLocalBean {
    
    public String materiaProper;//所属标签
    public String materiaProperName;//标签名
    
    public String getMateriaProper() {
        return materiaProper;
    }
    
    public String getMateriaProperName() {
        return materiaProperName;
    }
    
    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }
    
    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }
}
