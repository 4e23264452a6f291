/*
 * A task entry with an id, a name and a credit amount, all read-only through getters.
 */
package com.aldelia.eduol.feature.employment.bean;

public class CompleteTaskInfo {

    public int id;
    public String name;
    public int credit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCredit() {
        return credit;
    }
}
