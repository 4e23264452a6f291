/*
 * Serializable model of a company profile: identifiers, licence and industry data, size and type
 * id/text pairs, contact details, video data, and an address sub-object, plus nested welfare and
 * photo types. Most String getters turn a null field into "" and getPhoneNumbers turns a null list
 * into a new empty list, so display code can read them without null checks. The int getters return
 * the field directly, which is 0 when unset. getDefaultUrl is the exception among the string
 * getters: it falls back to a fixed remote image address instead of "". Setters store values
 * unchanged, and the public fields can also be written directly.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息
 */
public class CompanyDetailsInfo implements Serializable {

    /**
     * Holds an inner-class instance. getCompanyAddress returns it as stored, so it is null when
     * never set, unlike the string getters.
     */
    public CompanyAddressBean companyAddress;
    public String defaultUrl;
    public int companyId;
    /**
     * Kept as text rather than a number, so no numeric conversion or rounding happens in this
     * class.
     */
    public String distanceKm;
    /**
     * May be null. getPhoneNumbers handles that case, but direct field reads do not.
     */
    public List<String> phoneNumbers;
    public String emilAddress;
    /**
     * Both timestamps are plain strings. No parsing or format check is done here, and each getter
     * only maps null to "".
     */
    public String createTime;
    public String updateTime;
    /**
     * state, shieldState and perfection are plain ints. Their setters accept any value, including
     * negatives, and nothing here checks or interprets them.
     */
    public int state;
    public String companyLicense;
    public int id;
    /**
     * The industry, size and type fields are each an id plus a text value. Setting one half of a
     * pair never updates the other, so callers must keep both in step.
     */
    public int industryId;
    public String industryName;
    public int sizeId;
    public String sizeValue;
    public int companyTypeId;
    public String companyTypeValue;
    public int tableId;
    /**
     * videoNumber is an int and defaults to 0. The time and the two URL fields are strings whose
     * getters return "" when null.
     */
    public int videoNumber;
    public String videoTime;
    public String videoUrl;
    public String videoCoverUrl;
    public int shieldState;
    public int userId;
    public int perfection;
    public int dlId;
    public String name;
    public String introduce;
    public String companyUrl;
    public String companyLogo;
    /**
     * This is a boxed Integer, unlike the other int fields, so it stays null when the source
     * leaves it out rather than defaulting to 0.
     */
    public Integer isVip;
    /**
     * companyAioId, companyId and id are three independent fields, and no code here derives one
     * from another.
     */
    public int companyAioId;


    /**
     * Check for null before calling address getters. The null-to-"" fallbacks only apply inside
     * CompanyAddressBean once an instance exists.
     */
    public CompanyAddressBean getCompanyAddress() {
        return companyAddress;
    }

    public int getCompanyAioId() {
        return companyAioId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyLicense() {
        // Null becomes "", so text views and string concatenation never see null. Callers cannot
        // tell a missing licence from an empty one.
        if (companyLicense == null) return "";
        return companyLicense;
    }

    public String getCompanyLogo() {
        if (companyLogo == null) return "";
        return companyLogo;
    }

    public int getCompanyTypeId() {
        return companyTypeId;
    }

    public String getCompanyTypeValue() {
        if (companyTypeValue == null) return "";
        return companyTypeValue;
    }

    public String getCompanyUrl() {
        if (companyUrl == null) return "";
        return companyUrl;
    }

    public String getCreateTime() {
        if (createTime == null) return "";
        return createTime;
    }

    public String getDefaultUrl() {
        // A null field yields a fixed remote image address instead of "", so an image loader still
        // gets something to load. The field itself stays null. A stored empty string is returned
        // as "".
        if (defaultUrl == null) return "https://api.jobsite.example/static/img/background.gif";
        return defaultUrl;
    }

    public String getDistanceKm() {
        if (distanceKm == null) return "";
        return distanceKm;
    }

    public int getDlId() {
        return dlId;
    }

    public String getEmilAddress() {
        if (emilAddress == null) return "";
        return emilAddress;
    }

    public int getId() {
        return id;
    }

    public int getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        if (industryName == null) return "";
        return industryName;
    }

    public String getIntroduce() {
        if (introduce == null) return "";
        return introduce;
    }

    /**
     * Returned boxed and unchanged. Auto-unboxing into an int throws NullPointerException when the
     * value is null, so compare with equals or check for null first.
     */
    public Integer getIsVip() {
        return isVip;
    }

    public String getName() {
        if (name == null) return "";
        return name;
    }

    public int getPerfection() {
        return perfection;
    }

    public List<String> getPhoneNumbers() {
        // A null field yields a new ArrayList on every call, and that list is not stored, so items
        // added to it are lost. A non-null list is returned by reference, so edits to it change
        // this object.
        if (phoneNumbers == null) return new ArrayList<>();
        return phoneNumbers;
    }

    public int getShieldState() {
        return shieldState;
    }

    public int getSizeId() {
        return sizeId;
    }

    public String getSizeValue() {
        if (sizeValue == null) return "";
        return sizeValue;
    }

    public int getState() {
        return state;
    }

    public int getTableId() {
        return tableId;
    }

    public String getUpdateTime() {
        if (updateTime == null) return "";
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoCoverUrl() {
        if (videoCoverUrl == null) return "";
        return videoCoverUrl;
    }

    public int getVideoNumber() {
        return videoNumber;
    }

    public String getVideoTime() {
        if (videoTime == null) return "";
        return videoTime;
    }

    public String getVideoUrl() {
        if (videoUrl == null) return "";
        return videoUrl;
    }

    public void setCompanyAddress(CompanyAddressBean companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyAioId(int companyAioId) {
        this.companyAioId = companyAioId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLicense(String companyLicense) {
        this.companyLicense = companyLicense;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyTypeId(int companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public void setCompanyTypeValue(String companyTypeValue) {
        this.companyTypeValue = companyTypeValue;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    public void setDlId(int dlId) {
        this.dlId = dlId;
    }

    public void setEmilAddress(String emilAddress) {
        this.emilAddress = emilAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerfection(int perfection) {
        this.perfection = perfection;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getPhoneNumbers. Passing null brings back the empty-list fallback.
     */
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setShieldState(int shieldState) {
        this.shieldState = shieldState;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public void setSizeValue(String sizeValue) {
        this.sizeValue = sizeValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoNumber(int videoNumber) {
        this.videoNumber = videoNumber;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Welfare entry linking a company and a job to a welfare item. It is a non-static inner class,
     * so creating one needs an enclosing CompanyDetailsInfo instance, and it does not implement
     * Serializable. Here jobsId is an int, whereas the welfare type in CompanyDetailsTypeBean
     * holds it as a String, so the two types are not interchangeable.
     */
    public class CompanyWelfareBean {

        public int companyId;
        public int id;
        public int jobsId;
        public int welfareId;
        public String welfareName;

        public int getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public int getJobsId() {
            return jobsId;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public String getWelfareName() {
            // Null becomes "", matching the fallback used by the outer class's string getters.
            if (welfareName == null) return "";
            return welfareName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJobsId(int jobsId) {
            this.jobsId = jobsId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }
    }

    /**
     * Company address with province and city id/name pairs plus coordinates. It is Serializable,
     * but as an inner class it also holds a hidden reference to its enclosing CompanyDetailsInfo.
     * Java serialization writes that outer object along with the address.
     */
    public class CompanyAddressBean implements Serializable{

        public String address;
        public String addressImg;
        public int cityId;
        public String cityName;
        public int companyId;
        /**
         * district is a bare int with no matching name field, unlike province and city.
         */
        public int district;
        public int id;
        /**
         * Stored as an int. Nothing in this class interprets the value or limits its range.
         */
        public int isDefault;
        /**
         * lat and lng are strings, and their getters turn null into "". Test for empty text before
         * numeric parsing, since Double.parseDouble("") throws NumberFormatException.
         */
        public String lat;
        public String lng;
        public int provinceId;
        public String provinceName;
        public int state;

        public String getAddress() {
            if (address == null) return "";
            return address;
        }

        public String getAddressImg() {
            if (addressImg == null) return "";
            return addressImg;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            if (cityName == null) return "";
            return cityName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getDistrict() {
            return district;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getLat() {
            if (lat == null) return "";
            return lat;
        }

        public String getLng() {
            if (lng == null) return "";
            return lng;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            if (provinceName == null) return "";
            return provinceName;
        }

        public int getState() {
            return state;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressImg(String addressImg) {
            this.addressImg = addressImg;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Photo record with an image link, rang, state and creation time. It is non-static and not
     * Serializable. It has the same fields as the static CompanyPhotosBean in
     * CompanyDetailsTypeBean, but the two are distinct types, so values of one cannot be assigned
     * to the other.
     */
    public class CompanyPhotosBean {

        public int companyId;
        public String createTime;
        public int id;
        public String imgLink;
        public int rang;
        public int state;

        public int getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            if (createTime == null) return "";
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgLink() {
            // Null becomes "", so an image loader receives empty text rather than null.
            if (imgLink == null) return "";
            return imgLink;
        }

        /**
         * rang is returned exactly as stored, and the class gives it no meaning or bounds.
         */
        public int getRang() {
            return rang;
        }

        public int getState() {
            return state;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgLink(String imgLink) {
            this.imgLink = imgLink;
        }

        public void setRang(int rang) {
            this.rang = rang;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
