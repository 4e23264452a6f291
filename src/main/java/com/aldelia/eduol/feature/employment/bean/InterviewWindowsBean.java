/*
 * A flat record of interview details: company, phone, interview and report times, post name,
 * salary range, location with lat and lng, an address image, a remark and an offerReason. All
 * fields are Strings with getters only.
 */
package com.aldelia.eduol.feature.employment.bean;

public class InterviewWindowsBean {

    public String companyName;
    public String phone;
    public String interviewTime;
    public String reportTime;
    public String postName;
    public String salaryRange;
    public String postLocation;
    /**
     * lat and lng are Strings. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text, so check both before any numeric use.
     */
    public String lat;
    public String lng;
    public String addressImg;
    public String remark;
    public String offerReason;

    public String getCompanyName() {
        return companyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getPostName() {
        return postName;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getPostLocation() {
        return postLocation;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddressImg() {
        return addressImg;
    }

    public String getRemark() {
        return remark;
    }

    public String getOfferReason() {
        return offerReason;
    }
}
