/*
 * Holds the address list envelope and its entries. Each DataBean stores a recipient name and
 * phone, an isDefault int, and four region levels (province, city, area and street), each as a
 * pair of code and name strings, plus a free-text address. DataBean is Serializable and mutable
 * through setters, so an entry can be serialized and then edited field by field.
 */
package com.aldelia.eduol.data.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the address backend: status 200 on success, data the saved addresses.
 */
public class ReceiveAddressBean {

    public int status;
    public String msg;
    public List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int id;
        public String name;
        public String phone;
        /**
         * isDefault has a getter but no setter, so changing it means writing the public field
         * directly.
         */
        public int isDefault;
        /**
         * Each region level keeps its code and name in separate fields, and each setter changes
         * only one of them, so a caller must set both to keep a code and its name in step.
         */
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String areaCode;
        public String areaName;
        public String streetCode;
        public String streetName;
        /**
         * address is stored apart from the region fields, and nothing here joins them into one
         * line.
         */
        public String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getStreetCode() {
            return streetCode;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Setters only assign; they neither check nor trim their input, so null or empty strings
         * are stored as given.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setStreetCode(String streetCode) {
            this.streetCode = streetCode;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
