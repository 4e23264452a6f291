/*
 * Holds one job posting as public fields with getters and setters, alongside nested lists of
 * course items, welfare entries and position tags. getRecruitStr turns the numeric recruitType
 * into a display label; apart from it and getInterviewTime, every getter returns its field
 * unchanged, so String, Integer and List values may be null while int fields read 0 when never
 * set. WelfareInfo and JobsMiddleListBean are static nested classes, so they can be created
 * without a JobPositionInfo. JobsMiddleListBean uses Gson's SerializedName to bind three JSON keys
 * to fields whose Java names end in X.
 */
package com.aldelia.eduol.feature.employment.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobPositionInfo implements Serializable {

    public String addressImg;
    public String companyLogo;
    public String createTime;
    public String describe;
    /**
     * The int fields cannot be null; when never set they read 0, and their getters return that 0
     * with no way to tell an absent value from a real 0.
     */
    public int educationId;
    public int experienceId;
    public int id;
    /**
     * Declared Integer, unlike the neighbouring ints, so it may be null; getIsNew returns it as-is
     * and unboxing a null to int throws NullPointerException. The same holds for willDayNum, isVip
     * and recruitmentState.
     */
    public Integer isNew;
    public int jobsId;
    public String jobsName;
    /**
     * Coordinates are kept as text, so any numeric use needs parsing, and a null or non-numeric
     * value makes Double.parseDouble throw.
     */
    public String lat;
    public String lng;
    public int salaryId;
    public int jobPositionId;
    public int sizeId;
    public String updateTime;
    public Integer willDayNum;
    public int willState;
    /**
     * Each element is a HomeVideoBean, so course items reached through a posting get that class's
     * getter fallbacks, but the list itself may be null because getItemAppVoList has none.
     */
    public List<HomeVideoBean> itemAppVoList;
    public Integer isVip;
    public int cityId;
    /**
     * Kept as text as supplied; getDistanceKm returns it unchanged and possibly null.
     */
    public String distanceKm;
    public List<WelfareInfo> welfareList;
    public String detailedAddress;
    public int provinceId;
    public int shieldState;
    public int jobState;
    public int companyId;
    public int userId;
    public int addressId;
    public int companyTypeId;
    public String district;
    public int jobIndustryId;
    public String companyIndustryName;
    public String companyName;
    public String cityName;
    public String companyTypeValue;
    public String educationValue;
    public String companyUrl;
    public int companyIndustryId;
    public String provinceName;
    public String salaryValue;
    public String jobsAddressValue;
    public String experienceValue;
    public String sizeValue;
    public int recruitType;
    public String interviewTime;
    /**
     * Starts at 1 for an instance made through the constructor, not 0 like the other ints, so a
     * posting whose input never sets it reads 1.
     */
    public int collectState = 1;
    public int adapterDegree;
    public List<JobsMiddleListBean> jobsMiddleList;
    public String appletsImgUrl;
    public Integer recruitmentState;


    /**
     * Values 1 to 4 each map to a fixed label; 0 has its own case but also yields the empty
     * string, as does any value outside 0 to 4, e.g. recruitType 7 returns "". The label is
     * computed on each call, so a later setRecruitType shows up on the next call.
     */
    public String getRecruitStr() {
        String str = "";
        switch (recruitType) {
            case 0:
                break;
            case 1:
                str = "全职";
                break;
            case 2:
                str = "兼职";
                break;
            case 3:
                str = "实习";
                break;
            case 4:
                str = "校园";
                break;
        }
        return str;
    }

    /**
     * The only String getter in this class with a null fallback: it returns "" without storing it,
     * so the field itself stays null.
     */
    public String getInterviewTime() {
        if (interviewTime == null) {
            return "";
        }
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }


    public int getAdapterDegree() {
        return adapterDegree;
    }

    public void setAdapterDegree(int adapterDegree) {
        this.adapterDegree = adapterDegree;
    }

    public String getAddressImg() {
        return addressImg;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    /**
     * id, jobsId and jobPositionId are three separate int fields with their own accessors; nothing
     * here keeps them in step, unlike the two course-id fields of HomeVideoBean.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public int getJobsId() {
        return jobsId;
    }

    public void setJobsId(int jobsId) {
        this.jobsId = jobsId;
    }

    public String getJobsName() {
        return jobsName;
    }

    public void setJobsName(String jobsName) {
        this.jobsName = jobsName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(int salaryId) {
        this.salaryId = salaryId;
    }

    public int getJobPositionId() {
        return jobPositionId;
    }

    public void setJobPositionId(int jobPositionId) {
        this.jobPositionId = jobPositionId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public int getWillState() {
        return willState;
    }

    /**
     * Returns the list as-is, so it may be null when the posting carries no position tags.
     */
    public List<JobsMiddleListBean> getJobsMiddleList() {
        return jobsMiddleList;
    }

    public void setJobsMiddleList(List<JobsMiddleListBean> jobsMiddleList) {
        this.jobsMiddleList = jobsMiddleList;
    }


    public void setAddressImg(String addressImg) {
        this.addressImg = addressImg;
    }

    public String getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    /**
     * Returns the list as-is, so it may be null when the posting carries no welfare entries.
     */
    public List<WelfareInfo> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<WelfareInfo> welfareList) {
        this.welfareList = welfareList;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getShieldState() {
        return shieldState;
    }

    public void setShieldState(int shieldState) {
        this.shieldState = shieldState;
    }

    public int getJobState() {
        return jobState;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getCompanyTypeId() {
        return companyTypeId;
    }

    public void setCompanyTypeId(int companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getJobIndustryId() {
        return jobIndustryId;
    }

    public void setJobIndustryId(int jobIndustryId) {
        this.jobIndustryId = jobIndustryId;
    }

    public String getCompanyIndustryName() {
        return companyIndustryName;
    }

    public void setCompanyIndustryName(String companyIndustryName) {
        this.companyIndustryName = companyIndustryName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyTypeValue() {
        return companyTypeValue;
    }

    public void setCompanyTypeValue(String companyTypeValue) {
        this.companyTypeValue = companyTypeValue;
    }

    public String getEducationValue() {
        return educationValue;
    }

    public void setEducationValue(String educationValue) {
        this.educationValue = educationValue;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public int getCompanyIndustryId() {
        return companyIndustryId;
    }

    public void setCompanyIndustryId(int companyIndustryId) {
        this.companyIndustryId = companyIndustryId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSalaryValue() {
        return salaryValue;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    public String getJobsAddressValue() {
        return jobsAddressValue;
    }

    public void setJobsAddressValue(String jobsAddressValue) {
        this.jobsAddressValue = jobsAddressValue;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public String getSizeValue() {
        return sizeValue;
    }

    public void setSizeValue(String sizeValue) {
        this.sizeValue = sizeValue;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }

    public int getCollectState() {
        return collectState;
    }

    public String getAppletsImgUrl() {
        return appletsImgUrl;
    }

    public void setAppletsImgUrl(String appletsImgUrl) {
        this.appletsImgUrl = appletsImgUrl;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public List<HomeVideoBean> getItemAppVoList() {
        return itemAppVoList;
    }

    public void setItemAppVoList(List<HomeVideoBean> itemAppVoList) {
        this.itemAppVoList = itemAppVoList;
    }

    public Integer getWillDayNum() {
        return willDayNum;
    }

    public void setWillDayNum(Integer willDayNum) {
        this.willDayNum = willDayNum;
    }

    public void setWillState(int willState) {
        this.willState = willState;
    }

    /**
     * Holds one welfare entry of a posting. Its ids are Strings while the outer jobsId is an int,
     * so matching an entry to its posting needs a conversion; isHig is an Integer and may be null.
     */
    public static class WelfareInfo implements Serializable {

        public String id;
        public Integer isHig;
        public String jobsId;
        public String welfareId;
        public String welfareName;

        public String getId() {
            return id;
        }

        public Integer getIsHig() {
            return isHig;
        }

        public String getJobsId() {
            return jobsId;
        }

        public String getWelfareId() {
            return welfareId;
        }

        public String getWelfareName() {
            return welfareName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsHig(Integer isHig) {
            this.isHig = isHig;
        }

        public void setJobsId(String jobsId) {
            this.jobsId = jobsId;
        }

        public void setWelfareId(String welfareId) {
            this.welfareId = welfareId;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }
    }

    public Integer getRecruitmentState() {
        return recruitmentState;
    }

    public void setRecruitmentState(Integer recruitmentState) {
        this.recruitmentState = recruitmentState;
    }


    /**
     * One position tag linked to a posting. Every field is a wrapper type, so any value absent
     * from the input is null, and each getter returns it unchanged.
     */
    public static class JobsMiddleListBean implements Serializable {

        /**
         * Gson reads and writes the JSON key "id" into idX, and likewise "jobsId" into jobsIdX and
         * "adapterDegree" into adapterDegreeX; renaming these Java fields keeps the mapping, while
         * changing the annotation strings breaks it.
         */
        @SerializedName("id")
        public Integer idX;
        public Integer positionId;
        public Integer type;
        @SerializedName("jobsId")
        public Integer jobsIdX;
        public Integer parentCode;
        public Integer code;
        public String positionName;
        /**
         * A per-tag value kept apart from the posting's own int adapterDegree; being an Integer,
         * it may be null.
         */
        @SerializedName("adapterDegree")
        public Integer adapterDegreeX;

        public Integer getIdX() {
            return idX;
        }

        public void setIdX(Integer idX) {
            this.idX = idX;
        }

        public Integer getPositionId() {
            return positionId;
        }

        public void setPositionId(Integer positionId) {
            this.positionId = positionId;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getJobsIdX() {
            return jobsIdX;
        }

        public void setJobsIdX(Integer jobsIdX) {
            this.jobsIdX = jobsIdX;
        }

        public Integer getParentCode() {
            return parentCode;
        }

        public void setParentCode(Integer parentCode) {
            this.parentCode = parentCode;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public Integer getAdapterDegreeX() {
            return adapterDegreeX;
        }

        public void setAdapterDegreeX(Integer adapterDegreeX) {
            this.adapterDegreeX = adapterDegreeX;
        }
    }

}
