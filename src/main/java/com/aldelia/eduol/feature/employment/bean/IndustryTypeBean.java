/*
 * A named industry group with a list of child entries, each with an id and a name.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class IndustryTypeBean {

    public String name;
    public List<ChildListBean> childList;

    public String getName() {
        return name;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    /**
     * Only the children carry ids. The group is identified by its name alone.
     */
    public static class ChildListBean {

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
