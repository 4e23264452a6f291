/*
 * Holds a string S and a list V of LiveInfoLocalBean, the element type also used for
 * LiveDetailsRsBean's review list.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import java.util.List;

public class LiveListRsBean {

    public String S;
    public List<LiveInfoLocalBean> V;

    public String getS() {
        return S;
    }

    public List<LiveInfoLocalBean> getV() {
        return V;
    }
}
