/*
 * Supplies the function-group lists that a form-category screen shows and runs the network actions
 * behind its entries. The list getters ask FormCategoryModel for a quick or a detailed list, and
 * they swap in the temporary-stock list whenever inventory entry mode is on. For scale transfer,
 * checkKmBalanceRun sends a check request and hands its reply to a DispatchingListener.
 * handleCheckKmBalance, reached through onCheckKmBalanceResult, starts setKmBalanceRun when the
 * first run flag is "1", and the set reply ends in a success toast. Fresh purchase queries go
 * unchanged to the two fresh purchase models, and the counter-grant request depends on the shoppe
 * record in global settings.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.DispatchingListener;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.bean.FunctionGroup;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.GetCounterGrantReq;
import com.garsavel.merchantassistant.net.request.ProgramNameReq;
import com.garsavel.merchantassistant.net.request.ProgramNameRes;
import com.garsavel.merchantassistant.net.response.GetCounterGrantResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.net.response.WaveBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;
import com.garsavel.merchantassistant.util.ACacheUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;

import logging.AppLog;
import app.config.AuthInfo;
import prefs.SpHelper;

import java.util.List;

public class FormCategoryPresenter extends com.garsavel.merchantassistant.base.BaseViewModel {
    /**
     * mModel backs the form lists, the function save and the conflict check; the other two models
     * back only the fresh purchase queries.
     */
    private final FormCategoryModel mModel;
    private final FreshPurchaseModel freshPurchaseModel;
    private final FreshPurchaseWaveModel freshWaveModel;

    public FormCategoryPresenter(FormCategoryModel model, FreshPurchaseModel freshPurchaseModel, FreshPurchaseWaveModel freshWaveModel) {
        this.mModel = model;
        this.freshPurchaseModel = freshPurchaseModel;
        this.freshWaveModel = freshWaveModel;
    }
    /**
     * 获取快单表单项
     */
    public List<FunctionGroup> getQuickFromData() {
        // The land quick list is fetched first and replaced whole in inventory entry mode, so in
        // that mode both getters return getTemporaryStockModel().
        List<FunctionGroup> functionGroups = mModel.getLandQuickFromDataModel();
        if (isInventoryModel()) {
            functionGroups = mModel.getTemporaryStockModel();
        }
        return functionGroups;
    }
    /**
     * 获取详单表单
     */
    public List<FunctionGroup> getFromData(Activity activity) {
        // The branch record is looked up by the current shop code, and the detailed list cannot be
        // built without it.
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        if (branchInfo == null) {
            // Cancel is hidden and setCancelable1(false) and outside-touch dismissal are set, so
            // the OK button is the way out; it opens the login screen and finishes the calling
            // activity.
            new PromptDialog(activity,   "机构档案下载异常，请检查!").hideCancel().setCancelable1(false).setCancelableOnTouchOutside(false).setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }
            }).show();

            // Returns null, not an empty list, after showing the dialog, so callers must check for
            // null.
            return null;
        }

        // The branch check runs before the mode check, so a missing branch record returns null
        // even in inventory entry mode.
        List<FunctionGroup> functionGroups = mModel.getFromDataModel(branchInfo);
        if (isInventoryModel()) {
            functionGroups = mModel.getTemporaryStockModel();
        }
        return functionGroups;
    }

    /**
     * 保存用户的表格权限配置
     */
    public void saveUserFunctions(String functionIds) {
        // Returns nothing. The customer id, operator id and device code come from global state,
        // and a successful reply string is stored in the cache under cache_user_function_id.
        mModel.saveUserFunctions(AppHelper.getCustId(), io.reactivex.exceptions.UserSession.getOperId(), AuthInfo.getDeviceCode(), functionIds).subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<String>() {
            @Override
            public void onNext(String realData) {
                ACacheUtil.getInstance().put("cache_user_function_id", realData);
                AppLog.log("saveUserFunctions", "response: " + realData);
            }
        }));
    }

    /**
     * 新鲜采购-单据状态
     */
    public Observable<GetFreashPrBillStatusResp> getFreashPrBillStatus(String fresh_pr_bill_id) {
        // The second argument is always null from this presenter.
        return freshPurchaseModel.getFreashPrBillStatus(fresh_pr_bill_id, null);
    }

    /**
     * 新鲜采购-波次
     */
    public Observable<List<WaveBean>> getFreshPurchaseWaveList(String sh_no) {
        return freshWaveModel.getFreshPurchaseWaveList(sh_no);
    }
    /**
     * 新鲜采购-门店
     */
    public Observable<List<GetFreashPrBillPsBranchResp>> loadFreshPurchaseBranch() {
        return freshPurchaseModel.getFreashPrBillPsBranch();
    }

    /**
     * 是否处于盘点录入模式
     */
    public boolean isInventoryModel() {
        // Read through a static call, so the mode is not part of this presenter's state.
        return InventoryEntryDetailActivity.getInventoryModel();
    }

    /**
     * 复核与拣货功能是否冲突
     */
    public boolean recheckAndPickingConflict() {
        return mModel.recheckAndPickingConflict();
    }

    /**
     * 设置传秤运行
     * Ma_pr_set_KmBalanceRun
     */
    public void setKmBalanceRun(Activity activity) {
        // The reply, mapped by ioData1ListMap(), reaches onSetKmBalanceRunResult as a raw list;
        // that path shows a success toast without reading the list.
        CommonRequest commonRequest = new CommonRequest<>("Ma_pr_set_KmBalanceRun",new ProgramNameReq());
        GlobeUtil.api.getCommonService().setKmBalanceRun(commonRequest.realUrl(),commonRequest).compose(RxNetUtils.ioData1ListMap())
                .subscribe(new ProgressSubscriber<>(activity,t -> onSetKmBalanceRunResult(this, (List) t)));
    }
    /**
     * 检查传秤服务是否运行
     * Ma_pr_get_CheckKmBalanceRun
     */
    public void checkKmBalanceRun(Activity activity) {
        // The reply is handed to a DispatchingListener built with code 12, this presenter and the
        // activity.
        CommonRequest commonRequest = new CommonRequest<>("Ma_pr_get_CheckKmBalanceRun",new ProgramNameReq());
        GlobeUtil.api.getCommonService().checkKmBalanceRun(commonRequest.realUrl(),commonRequest).compose(RxNetUtils.ioData1ListMap())
                .subscribe(new ProgressSubscriber<>(activity,new DispatchingListener(12,this,activity)));
    }
    private void handleSetKmBalance(List<Object> dirtyNos) {
        showToast("传秤成功");
    }

    private void handleCheckKmBalance(Activity activity,List<ProgramNameRes> programNameRes) {
        // A null or empty reply does nothing. Only the first entry's flag is read: "1" starts the
        // set request, and any other value, null included, shows a prompt to open the ERP scale
        // tool.
        if (programNameRes != null && !programNameRes.isEmpty()) {
            String runFlag =programNameRes.get(0).getRunFlag();
            if ("1".equals(runFlag)) {
                setKmBalanceRun(activity);
            } else {
                showToast("请打开ERP传秤工具，再勾选传秤设置中的启用店务通传秤服务。");
            }
        }
    }

    public boolean isShoppe() {
        // Counter mode means the settings hold a shoppe record.
        return SettingsHolder.settings.getShoppe() != null;
    }

    public void getCounterGrant() {
        // Does nothing outside counter mode. The request uses the shoppe's counter number and the
        // operator id and runs with the application context rather than an activity. Its reply
        // goes to a SwitchDispatcher with code 24.
        if (isShoppe()) {
            ShoppeListResp shoppeListResp = SettingsHolder.settings.getShoppe();
            if (shoppeListResp != null) {
                GetCounterGrantReq counterReq = new GetCounterGrantReq(shoppeListResp.getCounterNo(), io.reactivex.exceptions.UserSession.getOperId());
                GlobeUtil.api.getCounterGrant(counterReq).subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false, new SwitchDispatcher(24)));
            }
        }
    }

    /**
     * These static entry points let code outside the class reach the private handlers.
     */
    public static void onSetKmBalanceRunResult(FormCategoryPresenter presenter, List<Object> dirtyNos) {
        presenter.handleSetKmBalance( dirtyNos);
    }

    public static void onCheckKmBalanceResult(FormCategoryPresenter presenter,Activity activity,List<ProgramNameRes> programNameRes) {
        presenter.handleCheckKmBalance(activity,programNameRes);
    }

    public static void cacheCounterGrant(GetCounterGrantResp resp) {
        // Any lcount other than "0" counts as granted: "3" gives true, "0" gives false, and null
        // also gives true because "0".equals(null) is false.
        boolean isCounterGrant = !"0".equals(resp.getLcount());
        SpHelper.getInstance("").putBoolean("isCounterGrant", isCounterGrant);
    }
}
