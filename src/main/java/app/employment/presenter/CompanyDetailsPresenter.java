/*
 * Loads a company's details, loads its listing filtered by type, and blocks a company for a user,
 * each through CompanyDetailsApi, then reports the outcome to a CompanyDetailsView. Every method
 * takes the same path: it builds a Flowable from the model, subscribes an ApiObserver, registers
 * that observer with addDisposable, and routes success and failure to view callbacks. Unlike the
 * city and resume presenters, failures here pass the handled flag on to the view.
 */
package app.employment.presenter;

import androidx.annotation.NonNull;

import app.base.BasePresenter;
import app.employment.network.ApiObserver;
import app.employment.ui.CompanyDetailsView;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import employment.api.CompanyDetailsApi;

/**
 * 公司详情类
 */
public class CompanyDetailsPresenter extends BasePresenter<CompanyDetailsApi, CompanyDetailsView> {

    public CompanyDetailsPresenter(CompanyDetailsView view) {
        // attachView supplies the model and view fields that all three request methods read.
        attachView(view, new CompanyDetailsApi());
    }

    /**
     * 获取公司详情
     * @param globalOrgId 公司id
     */
    public void loadCompanyDetails(int globalOrgId) {
        // Only the company id is passed here. CompanyDetailsApi.getCompanyDetails adds the current
        // user id from AppHelper before it calls the endpoint.
        addDisposable(model.getCompanyDetails(globalOrgId)
                .subscribeWith(new ApiObserver<CompanyDetailsInfo>() {
                    @Override
                    public void onSuccess(@NonNull CompanyDetailsInfo result) {
                        view.showCompanyDetails(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onCompanyDetailsFailed(message, errorCode, handled);
                    }
                }));

    }

    /**
     * 门店根据类型获取
     *
     * @param pageNum   页码
     * @param pageSize  每页条数
     * @param companyId 公司id
     * @param type      类型
     */
    public void loadCompanyDetailsType(int pageNum, int pageSize, int companyId, int type) {
        // companyId and type come from the caller and are forwarded unchanged.
        addDisposable(model.getCompaniesByType(pageNum, pageSize, companyId, type)
                .subscribeWith(new ApiObserver<CompanyDetailsTypeBean>() {
                    @Override
                    public void onSuccess(@NonNull CompanyDetailsTypeBean result) {
                        // Every page arrives at this same showCompanyType callback, and no page
                        // number comes with it.
                        view.showCompanyType(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onCompanyTypeFailed(message, errorCode, handled);
                    }
                }));
    }

    /**
     *  屏蔽企业
     * @param userId    用户id
     * @param companyId 公司id
     */
    public void addShield(int userId, int companyId) {
        // The fixed third argument is added inside CompanyDetailsApi.addShield, so only the
        // two ids are passed here.
        addDisposable(model.addShield(userId, companyId)
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        // The String returned by the shield request is shown to the user as it is,
                        // in a toast.
                        view.showToast(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onShieldFailed(message, errorCode, handled);
                    }
                }));
    }

}
