/*
 * Response bean holding S and a single PostsLocalBean in V; the outer class is not Serializable,
 * only V is.
 */
package com.aldelia.eduol.data.model.community;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

public class PostsRsBean {

    public String S;
    public PostsLocalBean V;

    public String getS() {
        return S;
    }

    public PostsLocalBean getV() {
        return V;
    }
}
