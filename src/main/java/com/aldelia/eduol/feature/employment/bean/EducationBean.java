/*
 * A single education name string with a getter and no setter.
 */
package com.aldelia.eduol.feature.employment.bean;

public class EducationBean {

    public String name;

    public String getName() {
        return name;
    }
}
