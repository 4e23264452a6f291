/*
 * Groups the content sections of a company page: a job block with a total and records, website and
 * profile text, welfare, product and photo lists, and a dynamics block. List and text getters turn
 * null into a new empty list or "", so adapters can bind those sections without null checks.
 * getCompanyJobs and getDynamicList return their objects as stored, and either can be null. The
 * nested types follow the same null-to-empty getter pattern. All of them except CompanyPhotosBean
 * are inner classes, so each needs an enclosing CompanyDetailsTypeBean instance.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsTypeBean {


    /**
     * May be null when the source leaves this out, and getCompanyJobs passes that null through
     * unchanged.
     */
    public CompanyJobs companyJobs;
    public String companyWebsite;
    public String companyProfile;
    public List<CompanyWelfareBean> companyWelfare;
    public List<CompanyProducts> companyProducts;
    public List<CompanyPhotosBean> companyPhotos;
    public DynamicList dynamicList;

    public CompanyJobs getCompanyJobs() {
        return companyJobs;
    }

    public List<CompanyPhotosBean> getCompanyPhotos() {
        // The fallback list is created on each call and never stored, so adding to it leaves this
        // bean unchanged. Call setCompanyPhotos first if edits must persist.
        if (companyPhotos==null) return new ArrayList<>();
        return companyPhotos;
    }

    public List<CompanyProducts> getCompanyProducts() {
        // Same per-call empty-list fallback as the photo getter. A stored list is returned by
        // reference.
        if (companyProducts==null) return new ArrayList<>();
        return companyProducts;
    }

    public String getCompanyProfile() {
        // Null becomes "", so an empty profile and a missing one look the same to callers.
        if (companyProfile==null) return "";
        return companyProfile;
    }

    public String getCompanyWebsite() {
        if (companyWebsite==null) return "";
        return companyWebsite;
    }

    public List<CompanyWelfareBean> getCompanyWelfare() {
        // Same per-call empty-list fallback as the photo and product getters.
        if (companyWelfare==null) return new ArrayList<>();
        return companyWelfare;
    }

    /**
     * No fallback here, so this returns null if the dynamics block was never set. Check for null
     * before calling getRecords on the result.
     */
    public DynamicList getDynamicList() {
        return dynamicList;
    }

    public void setCompanyJobs(CompanyJobs companyJobs) {
        this.companyJobs = companyJobs;
    }

    public void setCompanyPhotos(List<CompanyPhotosBean> companyPhotos) {
        this.companyPhotos = companyPhotos;
    }

    public void setCompanyProducts(List<CompanyProducts> companyProducts) {
        this.companyProducts = companyProducts;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public void setCompanyWelfare(List<CompanyWelfareBean> companyWelfare) {
        this.companyWelfare = companyWelfare;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public class CompanyJobs {

        /**
         * total is stored separately from records, so nothing guarantees it equals records.size().
         * For example, total 25 with 10 records is accepted as is.
         */
        public int total;
        public List<JobPositionInfo> records;

        /**
         * Never returns null. A missing list gives a new, unstored empty ArrayList.
         */
        public List<JobPositionInfo> getRecords() {
            if (records==null) return new ArrayList<>();
            return records;
        }

        public int getTotal() {
            return total;
        }

        public void setRecords(List<JobPositionInfo> records) {
            this.records = records;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    // 公司福利
    public class CompanyWelfareBean {

        public String welfareName;

        public int companyId;
        public int id;
        /**
         * jobsId is a String here, unlike the int jobsId of CompanyDetailsInfo.CompanyWelfareBean,
         * and getJobsId turns null into "".
         */
        public String jobsId;
        public int welfareId;

        public int getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public String getJobsId() {
            if (jobsId==null) return "";
            return jobsId;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public String getWelfareName() {
            if (welfareName==null) return "";
            return welfareName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJobsId(String jobsId) {
            this.jobsId = jobsId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }
    }

    // 公司图片
    public static class CompanyPhotosBean {

        /**
         * This photo type is static, so it can be created without an enclosing bean, unlike the
         * other nested types in this class.
         */
        public String imgLink;
        public int id;
        public int companyId;
        /**
         * rang and state are stored and returned unchanged, and this class neither interprets nor
         * bounds them.
         */
        public int rang;
        public int state;
        public String createTime;


        public int getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            if (createTime==null)return "";
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgLink() {
            if (imgLink==null) return "";
            return imgLink;
        }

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

    // 公司产品
    public class CompanyProducts{

        public int companyId;
        /**
         * productLink and productLinkName are independent, so either can fall back to "" while the
         * other holds text.
         */
        public String productLink;
        public String slogan;
        public int id;
        public String productIntroduce;
        public String productLogo;
        public String productName;
        public String productLinkName;

        public int getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public String getProductIntroduce() {
            if (productIntroduce==null) return "";
            return productIntroduce;
        }

        public String getProductLink() {
            if (productLink==null) return "";
            return productLink;
        }

        public String getProductLinkName() {
            if (productLinkName==null) return "";
            return productLinkName;
        }

        public String getProductLogo() {
            if (productLogo==null) return "";
            return productLogo;
        }

        public String getProductName() {
            if (productName==null) return "";
            return productName;
        }

        public String getSlogan() {
            if (slogan==null) return "";
            return slogan;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductIntroduce(String productIntroduce) {
            this.productIntroduce = productIntroduce;
        }

        public void setProductLink(String productLink) {
            this.productLink = productLink;
        }

        public void setProductLinkName(String productLinkName) {
            this.productLinkName = productLinkName;
        }

        public void setProductLogo(String productLogo) {
            this.productLogo = productLogo;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }
    }

    //公司动态
    public class DynamicList{

        /**
         * Only the records list is kept. getRecords returns a fresh, unstored empty list when it
         * is null.
         */
        public List<CompanyDynamicBean> records;

        public List<CompanyDynamicBean> getRecords() {
            if (records==null) return new ArrayList<>();
            return records;
        }

        public void setRecords(List<CompanyDynamicBean> records) {
            this.records = records;
        }

    }
}
