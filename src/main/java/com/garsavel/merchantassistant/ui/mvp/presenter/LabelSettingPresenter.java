/*
 * Serves label template management: it lists, deletes and downloads label templates through the
 * Api and answers add, delete and view permission checks through LabelSettingModel. The network
 * methods return the Api's Observables unchanged, adding no scheduling or error handling, so
 * subscribers pick threads and handle failures.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.DeleteAttachmentReq;
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;

import java.util.List;

public class LabelSettingPresenter extends BaseViewModel {
    private final Api api;
    private final LabelSettingModel labelSettingModel;

    public LabelSettingPresenter(Api api, LabelSettingModel labelSettingModel) {
        this.api = api;
        this.labelSettingModel = labelSettingModel;
    }

    /**
     * 获得标签管理模板列表
     */
    public io.reactivex.Observable<List<TemplateBean>> getAttachmentList(String lastQueryDate, String lastOrderNo) {
        // The request carries the customer id from AppHelper and TemplateBean's total template
        // type; lastQueryDate and lastOrderNo are passed through as given.
        GetAttachmentListReq req = new GetAttachmentListReq(
                app.defaults.AppHelper.getCustId(),
                lastQueryDate,
                lastOrderNo,
                TemplateBean.getTotalTemplateType()
        );
        return api.getAttachmentList(req);
    }

    /**
     * 删除标签模板
     */
    public io.reactivex.Observable<Boolean> deleteAttachment(String id) {
        // The request is built with only its Id set.
        return api.deleteAttachment(
                DeleteAttachmentReq.newBuilder()
                        .Id(id)
                        .build()
        );
    }

    /**
     * 下载附件
     */
    public io.reactivex.Observable<okhttp3.ResponseBody> downloadAttachment(String id) {
        return api.downloadFile(id);
    }

    /**
     * 查询标签管理新增权限
     */
    public boolean hasAddNewLabelGrant() {
        return labelSettingModel.addNewLabelGrant();
    }

    /**
     * 查询标签管理删除权限
     */
    public boolean hasDeleteLabelGrant() {
        return labelSettingModel.deleteLabelGrant();
    }

    /**
     * 查询标签管理详情权限
     */
    public boolean hasViewLabelGrant() {
        // View permission comes from checkOrderViewSilent rather than a label-specific check.
        return labelSettingModel.checkOrderViewSilent();
    }

}
