/*
 * Serializable holder for a single label name, read through getName or the public field.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;

public class LabelLocalBean implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
