/*
 * Response bean whose V is an ArrayList of id-and-name entries; the entries are Serializable while
 * the outer class is not, so the list can be serialized on its own.
 */
package com.aldelia.eduol.data.model.counsel;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelRsBean {

    public String S;
    public ArrayList<VBean> V;

    public String getS() {
        return S;
    }

    public ArrayList<VBean> getV() {
        return V;
    }

    public static class VBean implements Serializable {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
