/*
 * Response bean in which S is a string and V wraps a rows list of PostsLocalBean, so each row
 * brings its own getItemType for choosing a layout.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

public class CounselResultRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<PostsLocalBean> rows;

        public List<PostsLocalBean> getRows() {
            return rows;
        }
    }
}
