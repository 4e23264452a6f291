/*
 * Serializable bean for one module: a string id, a name and a select flag, which is the only field
 * with a setter.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;

public class ModuleBean implements Serializable {

    public String id;
    public String name;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
