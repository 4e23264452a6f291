/*
 * Response bean holding S and a single CourseBean in V, the same type used by the course list and
 * search responses.
 */
package com.aldelia.eduol.data.model.course;

import com.aldelia.eduol.data.local.common.CourseBean;

public class CourseDetailsRsBean {

    public String S;
    public CourseBean V;

    public String getS() {
        return S;
    }

    public CourseBean getV() {
        return V;
    }
}
