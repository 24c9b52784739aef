/*
 * Gives store-setting screens access to setting and login operations. Each method forwards to
 * BranchSettingModel or LoginModel and returns its Observable without subscribing. Subscription,
 * threading and error handling are left to the caller. It holds no state beyond the two models.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;

import java.util.List;

public class BranchSettingPresenter extends BaseViewModel {
    private final LoginModel loginModel;
    private final BranchSettingModel mModel;

    public BranchSettingPresenter(BranchSettingModel mModel, LoginModel loginModel) {
        this.mModel = mModel;
        this.loginModel = loginModel;
    }

    /**
     * Returns the model's Observable as is; the caller must subscribe to it.
     */
    public io.reactivex.Observable<List<GetBranchListForSettingBean>> getBranchListForSetting(String brandBrief, String branchBrief) {
        return mModel.getBranchListForSetting(brandBrief, branchBrief);
    }

    /**
     * The brand, branch and credential arguments are passed to the model unchanged.
     */
    public io.reactivex.Observable<PdaRestfulConfigRsp> pdaRestfulConfig(String brandBrief, String branchBrief, String userId, String password) {
        return mModel.pdaRestfulConfig(brandBrief, branchBrief, userId, password);
    }

    public io.reactivex.Observable<HttpResult<String>> checkSqlForXiaoWaSaas() {
        return loginModel.checkSqlForXiaoWaSaas();
    }

    /**
     * 数据同步.
     *
     * @param mPrListener 回调
     */
    public void dataSync(DownloadManager.OnProgressListener mPrListener) {
        // Progress is reported only through the given listener.
        mModel.dataSync(mPrListener);
    }
}
