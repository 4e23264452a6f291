/*
 * One company search hit: name, logo, industry and size strings, a jobsName string and a jobNum
 * count, all read-only through getters.
 */
package com.aldelia.eduol.feature.employment.bean;

public class CompanySearchInfo {

    public String companyName;
    public String companyLogo;
    public String industryName;
    public String sizeValue;
    public String jobsName;
    /**
     * jobNum is a plain int, so a missing count reads as 0.
     */
    public int jobNum;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getSizeValue() {
        return sizeValue;
    }

    public String getJobsName() {
        return jobsName;
    }

    public int getJobNum() {
        return jobNum;
    }
}
