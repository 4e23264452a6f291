/*
 * Holds only a data object carrying an access_token string, without the S and V fields of the
 * other responses.
 */
package com.aldelia.eduol.data.model.user;

public class LiveRoomRsBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
