/*
 * Wraps a String S and a TeacherRsBean.VBean V, reusing TeacherRsBean's nested type instead of
 * declaring its own; the accessors only read or store the fields.
 */
package com.aldelia.eduol.data.model.user;

public class TeacherDetailsRsBean {

    public String S;
    public TeacherRsBean.VBean V;

    public String getS() {
        return S;
    }

    public TeacherRsBean.VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(TeacherRsBean.VBean bean) {
        this.V = bean;
    }

}
