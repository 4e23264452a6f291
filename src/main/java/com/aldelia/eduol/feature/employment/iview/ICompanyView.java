/*
 * Declares the callbacks through which requests for company details, a company's paged type lists
 * and blocking a company report their outcome to a screen. Every method has an empty default body,
 * so an implementing view overrides only the outcomes it displays and any other call does nothing.
 * Each failure callback also takes an isRefresh flag.
 */
package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

/**
 * 文件描述：公司相关接口
 */
public interface ICompanyView extends IBaseView {
    default void getCompanyDetailsInfoSuc(CompanyDetailsInfo data) {
    }

    default void getCompanyDetailsInfoFail(String msg, int code, boolean isRefresh) {
    }


    /**
     * 获取公司 招聘信息，云答疑列表
     *
     * @param bean
     */
    default void getCompanyDetailsTypeSuc(CompanyDetailsTypeBean bean) {
    }

    /**
     * 获取公司 招聘信息，云答疑列表
     *
     * @param msg
     * @param code
     */
    default void getCompanyDetailsTypeFail(String msg, int code, boolean isRefresh) {
    }


    /**
     * 屏蔽公司
     *
     * @param msg
     */
    default void shieldCompanySuc(String msg) {

    }

    /**
     * 屏蔽公司
     *
     * @param msg
     * @param code
     */
    default void shieldCompanyFail(String msg, int code, boolean isRefresh) {
    }


}
