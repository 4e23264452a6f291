/*
 * Holds a flat pair of ints, state and count, with no S or V wrapper.
 */
package com.aldelia.eduol.data.model.user;

public class OrderTabCountRsBean {

    public int state;
    public int count;

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }
}
