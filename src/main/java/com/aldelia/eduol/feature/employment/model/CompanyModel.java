/*
 * Builds the company requests for details, a paged type list and blocking. Each method calls the
 * company API from HttpManager with its arguments, composes the shared handleResult transformer,
 * and returns the Flowable for the caller to subscribe to.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;
import com.aldelia.eduol.feature.employment.util.CommonUtils;

import io.reactivex.Flowable;

/**
 * 文件描述：公司model层面
 */
public class CompanyModel extends BaseModel {
    /**
     * 查询公司详情
     *
     * @param companyId
     * @return
     */
    public Flowable<CompanyDetailsInfo> getCompanyDetailsInfo(int companyId) {
        // The current user id is read from CommonUtils when this method is called; the caller does
        // not supply it.
        return HttpManager.getCompanyApi().getCompanyDetailsInfo(companyId, CommonUtils.getUserId())
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询 招聘信息，云答疑信息
     *
     * @param type
     * @param page
     * @param size
     * @return
     */
    public Flowable<CompanyDetailsTypeBean> getCompanyDetailsTypeInfo(int companyId, int type, int page, int size) {
        // Company id, type, page and size are forwarded in that order without range checks, so
        // zero or negative paging values reach the API unchanged.
        return HttpManager.getCompanyApi().getCompanyDetailsTypeInfo(companyId, type, page, size)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * 屏蔽公司
     *
     * @param companyId
     * @param userId
     * @return
     */
    public Flowable<String> shieldCompany(int companyId, int userId) {
        // Unlike the details request, the caller passes userId here; the third argument is always
        // the constant 2.
        return HttpManager.getCompanyApi().shieldCompany(companyId, userId, 2)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


}
