/*
 * Models a three-level position tree. A top entry with positionId, positionName and a checked flag
 * holds ListBean groups; each group has a name and a list of ListBeanX leaves carrying positionId,
 * positionName and positionParentCode. Only the top level has setters, so it is the one level that
 * can be marked or renamed through methods.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.List;

public class PositionListBean {

    public int positionId;
    public String positionName;
    /**
     * checked is written through setChecked but has no getter, so it is read as the field. It
     * starts false.
     */
    public boolean checked;
    public List<ListBean> list;

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class ListBean {

        public String positionName;
        public List<ListBeanX> list;

        public String getPositionName() {
            return positionName;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Only this leaf class is Serializable, so a leaf can be written out on its own while the
         * enclosing classes cannot.
         */
        public static class ListBeanX implements Serializable {

            public int positionId;
            public String positionName;
            public int positionParentCode;

            public int getPositionId() {
                return positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public int getPositionParentCode() {
                return positionParentCode;
            }
        }
    }
}
