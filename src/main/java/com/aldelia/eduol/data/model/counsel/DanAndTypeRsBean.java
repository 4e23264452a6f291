package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.MajorBean;
import com.aldelia.eduol.data.local.common.ModuleBean;

import java.util.List;

/**
 * The study stages (majors) and exam types (modules) of a province.
 */
public class DanAndTypeRsBean {

    public List<MajorBean> major;
    public List<ModuleBean> module;

    public List<MajorBean> getMajor() {
        return major;
    }

    public List<ModuleBean> getModule() {
        return module;
    }
}
