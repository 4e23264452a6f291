/*
 * Holds one job intention of a resume: job type, industry, position, location and salary, plus a
 * list of ability tags. Industry, position and salary ids are boxed Integers, so null can mark an
 * unchosen value, while province and city ids are Strings. Each id is kept beside its display
 * name, and getRecruitStr turns the job type into a label.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResumeIntentionInfo implements Serializable {

    public int id;
    public int jobType;
    /**
     * Boxed: getIndustryId returns null when unset, so unboxing it into an int throws
     * NullPointerException. The same holds for positionId and salaryId.
     */
    public Integer industryId;
    public String industryName;
    public Integer positionId;
    public String positionName;
    /**
     * positionCode and pid are plain ints that read 0 when unset. pid has a setter but no getter.
     */
    public int positionCode;
    public int pid;
    /**
     * provinceId and cityId are Strings here, unlike the int ids of ResumeDetailInfo, so values
     * must be converted when copied between the two.
     */
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public Integer salaryId;
    public String salaryRange;
    /**
     * startSalary and endSalary have getters but no setters, and nothing here keeps them in step
     * with salaryRange or salaryId.
     */
    public int startSalary;
    public int endSalary;
    /** The ability tags; the editor also reads them as getAbilityTagList(). A new intention starts with none. */
    public List<IntentionTagInfo> positionWantMiddleList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getJobType() {
        return jobType;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getPositionCode() {
        return positionCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getSalaryId() {
        return salaryId;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public int getStartSalary() {
        return startSalary;
    }

    public int getEndSalary() {
        return endSalary;
    }

    public List<IntentionTagInfo> getPositionWantMiddleList() {
        return positionWantMiddleList;
    }

    /**
     * Returns the very same list object, so adding or removing a tag through either getter shows
     * through the other.
     */
    public List<IntentionTagInfo> getAbilityTagList() {
        return positionWantMiddleList;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionCode(int positionCode) {
        this.positionCode = positionCode;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSalaryId(Integer salaryId) {
        this.salaryId = salaryId;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    /**
     * The job type as shown: 1 full-time, 2 part-time, 3 internship, 4 campus; empty otherwise.
     */
    public String getRecruitStr() {
        // A new object has jobType 0 and so shows an empty label. After setJobType(3) it shows 实习.
        switch (jobType) {
            case 1:
                return "全职";
            case 2:
                return "兼职";
            case 3:
                return "实习";
            case 4:
                return "校园";
            default:
                return "";
        }
    }
}
