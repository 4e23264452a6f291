/*
 * Salary range record: an id plus start and end amounts as ints, exposed through getters only.
 */
package com.aldelia.eduol.feature.employment.bean;

public class SalaryBean {

    public int id;
    public int startSalary;
    public int endSalary;

    public int getId() {
        return id;
    }

    public int getStartSalary() {
        return startSalary;
    }

    public int getEndSalary() {
        return endSalary;
    }
}
