/*
 * Holds a string S and a list V of PostsLocalBean entries, which getV returns as stored.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

public class TeacherArticleRsBean {

    public String S;
    public List<PostsLocalBean> V;

    public String getS() {
        return S;
    }

    public List<PostsLocalBean> getV() {
        return V;
    }
}
