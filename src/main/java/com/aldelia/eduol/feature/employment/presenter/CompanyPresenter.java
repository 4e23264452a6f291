/*
 * Loads a company's details and its per-type listings, and sends a request to block that company,
 * relaying each result to ICompanyView. Each method subscribes to a CompanyModel Flowable with a
 * CommonSubscriber and registers the subscription through addSubscribe. The success value goes to
 * a ...Suc callback. The failure message, code and netError flag go to a ...Fail callback. No
 * state is kept beyond the model and view set up by the constructor.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.ICompanyView;
import com.aldelia.eduol.feature.employment.model.CompanyModel;

public class CompanyPresenter extends BasePresenter<CompanyModel, ICompanyView> {

    public CompanyPresenter(ICompanyView mRootView) {
        initPresenter(mRootView, new CompanyModel());
    }

    //企业详情
    public void getCompanyDetailsInfo(int orgId) {
        addSubscribe(
                mModel.getCompanyDetailsInfo(orgId)
                        .subscribeWith(new CommonSubscriber<CompanyDetailsInfo>() {
                            @Override
                            protected void onSuccess(CompanyDetailsInfo response) {
                                mView.getCompanyDetailsInfoSuc(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                // Unlike CityLocationPresenter, failures here forward netError, so
                                // the view receives the network-error flag as well as the message
                                // and code.
                                mView.getCompanyDetailsInfoFail(msg, code, netError);
                            }
                        })
        );
    }

    //企业详情（招聘岗位，宣讲会）
    public void getCompanyDetailsTypeInfo(int userId, int infoType, int ordBy, int orgId) {
        // The four ints are forwarded unchanged in the order userId, infoType, ordBy, orgId.
        addSubscribe(
                mModel.getCompanyDetailsTypeInfo(userId, infoType, ordBy, orgId)
                        .subscribeWith(new CommonSubscriber<CompanyDetailsTypeBean>() {
                            @Override
                            protected void onSuccess(CompanyDetailsTypeBean response) {
                                mView.getCompanyDetailsTypeSuc(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.getCompanyDetailsTypeFail(msg, code, netError);
                            }
                        })
        );
    }

    //屏蔽企业
    public void shieldCompany(int orgId,int rmid) {
        // orgId comes before rmid here, the reverse of the rmid-first order used by the block-list
        // calls in PersonalMineModel.
        addSubscribe(
                mModel.shieldCompany(orgId,rmid)
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onSuccess(String response) {
                                mView.shieldCompanySuc(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.shieldCompanyFail(msg, code, netError);
                            }
                        })
        );
    }

}
