/*
 * Wraps a single public name string, read back through getName.
 */
package com.aldelia.eduol.feature.employment.bean;

public class SearchQuickInfo {

    public String name;

    public String getName() {
        return name;
    }
}
