/*
 * Holds the strings msg and S and a list V of nested VBean entries, each describing one item by
 * id, name, icon, text and several int settings. The getters and setters only read and write the
 * public fields, so no ordering, filtering or validation happens here.
 */
package com.aldelia.eduol.data.model.counsel;

import java.util.List;

public class RecommendCounselRsBean {

    public String msg;
    public String S;
    public List<VBean> V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(List<VBean> data) {
        this.V = data;
    }

    /**
     * Its int fields disabled, id, newsSorting and orderIndex read 0 until set, so an unset value
     * cannot be told apart from an explicit 0.
     */
    public static class VBean {

        public int disabled;
        public String explains;
        public String icon;
        public int id;
        public String name;
        public int newsSorting;
        public int orderIndex;
        /**
         * pid is held as a String, unlike the int id beside it, so any code comparing the two must
         * convert one side first.
         */
        public String pid;

        public int getDisabled() {
            return disabled;
        }

        public String getExplains() {
            return explains;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNewsSorting() {
            return newsSorting;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public String getPid() {
            return pid;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewsSorting(int newsSorting) {
            this.newsSorting = newsSorting;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
