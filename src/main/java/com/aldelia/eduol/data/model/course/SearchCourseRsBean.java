/*
 * Response bean whose V wraps a rows list of CourseBean, the same course type as in the detail and
 * list responses.
 */
package com.aldelia.eduol.data.model.course;

import com.aldelia.eduol.data.local.common.CourseBean;

import java.util.List;

public class SearchCourseRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<CourseBean> rows;

        public List<CourseBean> getRows() {
            return rows;
        }
    }
}
