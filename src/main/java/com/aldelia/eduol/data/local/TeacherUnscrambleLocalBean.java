/*
 * Wraps one teacher entry from the unscramble response so a multi-item list adapter can pick a row
 * layout from getItemType: TYPE_NORMAL (0) for a regular row or TYPE_FOOT (1) for a footer row.
 * The only constructor requires both values.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldelia.eduol.data.model.counsel.TeacherUnscrambleRsBean;

import java.io.Serializable;

public class TeacherUnscrambleLocalBean implements Serializable, MultiItemEntity {
    
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOT = 1;
    
    public int itemType;
    /**
     * Serializing this wrapper also writes teacherBean, so at runtime that nested object must be
     * serializable or null.
     */
    public TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean;
    
    public TeacherUnscrambleLocalBean(int itemType, TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean) {
        this.itemType = itemType;
        this.teacherBean = teacherBean;
    }
    
    @Override
    public int getItemType() {
        return itemType;
    }
    
    public TeacherUnscrambleRsBean.VBean.TeacherBean getTeacherBean() {
        return teacherBean;
    }
    
    public void setTeacherBean(TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }
}
