/*
 * Serializable holder for a response made of two strings, S and msg, and a list V of ItemBean
 * rows, each with an id, a name and an order index. Plain getters and setters read and write the
 * public fields.
 */
package app.community;

import java.io.Serializable;
import java.util.List;

public class ResponseBean implements Serializable {
    public String S;
    public List<ItemBean> V;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<ItemBean> getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        S = s;
    }

    public void setV(List<ItemBean> list) {
        V = list;
    }

    /**
     * Also Serializable, since the outer bean holds a list of these and Java serialization needs
     * every object it reaches to be serializable.
     */
    public static class ItemBean implements Serializable {
        public int id;
        public String name;
        public int orderIndex;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }
    }
}
