/*
 * A response with status S and a V that holds versionId as a string. Unlike BaseResponseBean it
 * has no msg field.
 */
package com.aldelia.eduol.data.local.common;

public class CheckForumVisibleRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public String versionId;

        public String getVersionId() {
            return versionId;
        }
    }
}
