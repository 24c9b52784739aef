/*
 * Adapts one object to eight callback interfaces: RxJava Consumer and Function, an activity-result
 * callback, an adapter item-click listener, a picture-selection listener, a remark result, a
 * package-unit selector and the n1_2 bundle method. Each call is handed to a static method on the
 * owning screen together with the stored target. The constructor fixes a target and a type code.
 * The accept, apply, onItemClick and onPictureSelected methods switch on that code, while the
 * other four methods ignore it and always forward to one fixed method. Each branch casts target to
 * the class it expects, so a code paired with the wrong object throws ClassCastException only when
 * the callback fires.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.j0_2;
import androidx.fragment.app.n1_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.ui.dialog.MorePackagDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity;
import com.garsavel.merchantassistant.ui.mvvm.sale.SettingFunctionRouter;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivityBinder;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragmentBinder;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingDialog;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingDialogForwarder;
import com.garsavel.merchantassistant.ui.mvvm.sort.SelectOperatorActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderAddActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderAddActivity$initOnClick$1$1;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDialog;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDialogFunction;
import com.garsavel.merchantassistant.ui.mvvm.userManager.CashierPermissionActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.ScreenCallbackDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.userManager.SelectDepartmentActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.SelectRoleActivity;
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipListSelectDialog;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginUtil;

// The type value decides which target the shared callback methods forward to.
public final class MultiActionListener implements Consumer, n1_2, PictureSelectHelper.OnPictureSelectedListener, BaseQuickAdapter.OnItemClickListener, RemarkActivity.OnRemarkResult, MorePackagDialog.CallBack, ActivityResultCallback, Function {
    /**
     * Codes are shared by all the switching methods, and each method reads only the codes it lists
     * and sends the rest to its default. For example, code 0 runs
     * SelectVipTypeActivity.invokeActivityCallback in accept, but in onItemClick the same code
     * reaches VipListSelectDialog.
     */
    public final int type;
    /**
     * Every branch of every method casts this object and passes it as the first argument, so its
     * runtime class must match what the branch for the chosen code expects.
     */
    public final Object target;

    /**
     * Nothing here checks that the object and code belong together; a mismatched pair is only
     * detected by the cast inside the callback that later runs.
     */
    public MultiActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type is not read, so any instance registered for an activity result must wrap a
     * CashierPermissionActivity, and the incoming object is cast to ActivityResult.
     */
    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        CashierPermissionActivity.onActivityResult((CashierPermissionActivity) this.target, (ActivityResult) obj);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Cases 0, 1, 3, 4 and 7 to 15 and 19 are matched; codes 2, 5, 6, 16, 17, 18, 20 and
        // above, and negatives fall to WechatLoginUtil. For example, type 2 here casts target to
        // ScreenCallbackDispatcher. Codes 1, 7 to 12 and 14 all cast to SettingFunctionRouter, so
        // one router class backs several save and update results and only the code decides which
        // static handler runs.
        switch (this.type) {
            case 0:
                SelectVipTypeActivity.invokeActivityCallback((SelectVipTypeCallback) this.target, obj);
                return;
            case 1:
                SelectVipTypeActivity.invokeErrorCallback((SettingFunctionRouter) this.target, obj);
                return;
            case 3:
                LocalSettingActivity.invokeConsumer((LocalSettingActivityBinder) this.target, obj);
                return;
            case 4:
                LocalSettingFragment.onAccept((LocalSettingFragmentBinder) this.target, obj);
                return;
            case 7:
                YCSettingActivity.onSaveResult((SettingFunctionRouter) this.target, obj);
                return;
            case 8:
                YCSettingFragment.onSaveResult((SettingFunctionRouter) this.target, obj);
                return;
            case 9:
                YPSettingActivity.invokeYsSettingCallback((SettingFunctionRouter) this.target, obj);
                return;
            case 10:
                YPSettingActivity.invokeSaveMpMinMoneyCallback((SettingFunctionRouter) this.target, obj);
                return;
            case 11:
                YPSettingFragment.invokeUpdateCallback((SettingFunctionRouter) this.target, obj);
                return;
            case 12:
                YPSettingFragment.invokeSaveCallback((SettingFunctionRouter) this.target, obj);
                return;
            case 13:
                YsSettingRepository.acceptSettingsResult((CallbackDispatcher) this.target, obj);
                return;
            case 14:
                YsSettingRepository.acceptSaveResult((SettingFunctionRouter) this.target, obj);
                return;
            case 15:
                OrderPickingDialog.onAccept((OrderPickingDialogForwarder) this.target, obj);
                return;
            case 19:
                TransferRequestDialog.onStockResult((TransferRequestDialogFunction) this.target, obj);
                return;
            default:
                WechatLoginUtil.acceptLoginResult((ScreenCallbackDispatcher) this.target, obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The returned object is whatever the chosen helper returns, which RxJava then emits as
        // the mapped value. Codes 23 to 26 use UserManagerViewModel helpers, and every other code
        // goes to WechatLoginUtil.applyLoginResult. Code 25 is the only branch whose target is a
        // data object, an Operator, rather than a screen or dispatcher.
        switch (this.type) {
            case 23:
                return UserManagerViewModel.applyLiveDataMapper((j0_2) this.target, obj);
            case 24:
                return UserManagerViewModel.applyShelfAction((ShelfSequenceDispatcher) this.target, obj);
            case 25:
                return UserManagerViewModel.returnOperator((Operator) this.target, obj);
            case 26:
                return UserManagerViewModel.applyResultConsumer((ScreenCallbackDispatcher) this.target, obj);
            default:
                return WechatLoginUtil.applyLoginResult((ScreenCallbackDispatcher) this.target, obj);
        }
    }

    /**
     * Type is ignored; the Bundle goes unchanged to SettingCategoryFragment.onResultReceived, so
     * target must be that fragment.
     */
    @Override // androidx.fragment.app.n1_2
    public void b(Bundle bundle) {
        SettingCategoryFragment.onResultReceived((SettingCategoryFragment) this.target, bundle);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Codes 16, 21 and 22 select the operator, department and role pickers. Any other code
        // casts target to VipListSelectDialog. The adapter, view and position are passed through
        // untouched.
        switch (this.type) {
            case 16:
                SelectOperatorActivity.onOperatorItemClick((SelectOperatorActivity) this.target, baseQuickAdapter, view, i);
                return;
            case 21:
                SelectDepartmentActivity.onDepartmentItemClick((SelectDepartmentActivity) this.target, baseQuickAdapter, view, i);
                return;
            case 22:
                SelectRoleActivity.onRoleItemClick((SelectRoleActivity) this.target, baseQuickAdapter, view, i);
                return;
            default:
                VipListSelectDialog.onItemClick((VipListSelectDialog) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper.OnPictureSelectedListener
    public void onPictureSelected(Uri uri, Bitmap bitmap) {
        // Only code 5 reaches the activity's company picture handler; every other code goes to
        // NewSysSettingFragment, so the activity and fragment share this class with different
        // targets.
        switch (this.type) {
            case 5:
                NewSysSettingActivity.onCompanyPictureSelected((NewSysSettingActivity) this.target, uri, bitmap);
                return;
            default:
                NewSysSettingFragment.onPictureSelected((NewSysSettingFragment) this.target, uri, bitmap);
                return;
        }
    }

    /**
     * Type is ignored; the remark text is handed with target, cast to SortOrderAddActivity, to the
     * static onRemarkResult.
     */
    @Override // com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity.OnRemarkResult
    public void onResult(String str) {
        SortOrderAddActivity$initOnClick$1$1.onRemarkResult((SortOrderAddActivity) this.target, str);
    }

    /**
     * Type is ignored here, and target must be the TransferRequestDialog itself. Code 19 in
     * accept, by contrast, expects a TransferRequestDialogFunction.
     */
    @Override // com.garsavel.merchantassistant.ui.dialog.MorePackagDialog.CallBack
    public void select(ItemUnit itemUnit) {
        TransferRequestDialog.morePackageForUnit((TransferRequestDialog) this.target, itemUnit);
    }
}
