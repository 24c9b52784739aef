/*
 * Packs many unrelated callbacks into one class. Each instance stores an integer kind and two
 * opaque objects, target and argument. Every interface method casts those objects to the types its
 * handler expects and then calls a static method elsewhere. Which method runs depends on where the
 * instance is registered. callBack, onItemChildClick and onPictureSelected also branch on kind,
 * and the other methods ignore it. A wrong pairing of kind, objects and registration only shows up
 * when the event fires, as a ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBinding;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.DraftListItemClick;
import com.garsavel.merchantassistant.ui.dialog.MorePackagDialog;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionTypeActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallItemCardView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity$initOrderAdapter$adapt$1;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTask;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadActivity;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel;
import com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListAty$initScanView$1;
import com.garsavel.merchantassistant.ui.view.cardview.ItemCardView;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.FreshScaleCodePrintUtils;
import com.garsavel.merchantassistant.util.NewLandOpenAPIScanUtils;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.UploadErrorFileUtils;
import com.jalsafen.pay.alipay.AliFaceModel;
import com.jalsafen.pay.service.XddAlpSelfSignCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.defaults.h_2;
import app.defaults.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GoodsArrangeDispatcher implements Callback, TextMemoDialog.CallBack, DraftListItemClick, BaseQuickAdapter.OnItemChildClickListener, MorePackagDialog.CallBack, PictureSelectHelper.OnPictureSelectedListener, OnSuccessListener, BaseQuickAdapter.OnItemClickListener, io.reactivex.functions.Function, NewLandOpenAPIScanUtils.Iscan, i_2, XddAlpSelfSignCallback  {

    /**
     * Named values for the first two callBack kinds. Every other kind appears as a bare number in
     * the switches.
     */
    private final static int GOODS_ARRANGE_DETAIL_1 = 0;

    private final static int GOODS_ARRANGE_DETAIL_BOOLEAN = 1;

    /**
     * Read only by callBack, onItemChildClick and onPictureSelected, and the same number means
     * unrelated things across them. For example, 6 selects MallItemCardView in onItemChildClick
     * but falls to the WMS handler in callBack.
     */
    public final int kind;

    public final Object argument;

    public final Object target;


    /**
     * Takes the DetailBean second but stores it in target, and the first parameter goes to
     * argument. callBack kinds 0, 1, 8, 16 and the default read target as DetailBean and argument
     * as the other object, which matches this order.
     */
    public GoodsArrangeDispatcher(Object value, DetailBean bean, int mode) {
        this.kind = mode;
        this.argument = value;
        this.target = bean;
    }

    /**
     * The first object becomes target and the second becomes argument, the reverse of the other
     * constructor's parameter order. Using the other constructor with the same objects in the same
     * order therefore swaps the casts.
     */
    public GoodsArrangeDispatcher(int mode, Object first, Object second)
    {
        this.kind = mode;
        this.target = first;
        this.argument = second;
    }

    @Override
    public Object apply(Object value) {
        // Ignores kind. target must be the label print delegate and argument the Bitmap, and
        // whatever applyLabelProfile returns becomes this RxJava Function's output.
        return FreshScaleCodePrintUtils.applyLabelProfile((FreshScaleCodePrintUtils.LabelPrintDelegate) this.target, (Bitmap) this.argument, (LabelProfile) value);
    }

    @Override
    public void btnOk(String text) {
        // Ignores kind. Forwards the dialog text with target as AuthManagerActivity and argument
        // as AuthManagerList.
        AuthManagerActivity.onMemoConfirmed((AuthManagerActivity) this.target, (AuthManagerList) this.argument, text);
    }

    @Override
    public void callBack(Object value) {
        // Kinds 0, 1, 8 and 12 to 16 are listed. Any other kind, including unused numbers, falls
        // to the WMS intercept handler, which casts argument to Function1.
        switch (this.kind) {
            default:
                WMSGoodsInterceptorHelper.onInterceptChecked((Function1) this.argument,
                        (DetailBean) this.target, (Boolean) value);
                return;

            case GOODS_ARRANGE_DETAIL_1:
                // target is the DetailBean and argument the detail activity. The Boolean is cast,
                // not unboxed, so a null value reaches the handler as null.
                GoodsArrangeDetailActivity.onOrderEditConfirmed((DetailBean) this.target,
                        (GoodsArrangeDetailActivity) this.argument, (Boolean) value);

                return;

            case GOODS_ARRANGE_DETAIL_BOOLEAN:
                GoodsShelfManagerActivity.onEditItemChecked((GoodsShelfManagerActivity) this.argument,
                        (DetailBean) this.target, (Boolean) value);
                return;

            // Same shape as kinds 0 and 1: a DetailBean in target, the activity in argument and a
            // Boolean value.
            case 8:
                PurchaseReturnPlanDetailActivity.onPackChecked((PurchaseReturnPlanDetailActivity) this.argument,
                        (DetailBean) this.target, (Boolean) value);
                return;

            // Kinds 12 to 14 receive an ActivityResult instead of a Boolean. Kinds 12 and 13 share
            // the ViewModel target and differ only in whether argument is a String or a
            // DeliveryTask.
            case 12:
                TodayDeliveryTaskScreenKt.onUpLoadDialogResult(
                        (TodayDeliveryTaskViewModel) this.target, (String) this.argument,
                        (androidx.activity.result.ActivityResult) value);
                return;

            case 13:
                TodayDeliveryTaskScreenKt.onLoadDialogResult(
                        (TodayDeliveryTaskViewModel) this.target, (DeliveryTask) this.argument,
                        (androidx.activity.result.ActivityResult) value);
                return;

            // This is the only kind that reads target as MasterBean. argument holds the
            // TransferInActivity.
            case 14:

                TransferInActivity.onTransferResult((MasterBean) this.target,
                        (TransferInActivity) this.argument,
                        (androidx.activity.result.ActivityResult) value);

                return;

            case 15:
                // Here the value is a DetailBean rather than a Boolean. target is a String and the
                // ViewModel sits in argument, unlike kinds 0, 1, 8 and 16, where target is the
                // bean.
                ShelvesOutDetailScreenKt.onDetailScanned(
                        (String) this.target, (ShelvesOutDetailViewModel) this.argument,
                        (DetailBean) value);
                return;

            case 16:
                WmsProcurementStorageListAty$initScanView$1.onItemChecked(
                        (WmsProcurementStorageListAty) this.argument, (DetailBean) this.target,
                        (Boolean) value);
                return;
        }

    }

    @Override
    public String getSignParams(String text) {
        // Ignores kind. Returns the string that parseZMSign builds from the AliFaceModel in
        // target, the String in argument and the incoming text.
        return AliFaceModel.parseZMSign((AliFaceModel) this.target, (String) this.argument, text);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 4 and 6 are listed. Every other kind treats target as ItemCardView and argument as
        // a Context.
        switch (this.kind) {
            default:
                ItemCardView.onIconChildClick((ItemCardView) this.target,
                        (Context) this.argument, adapter, view, position);
                return;
            case 6:
                MallItemCardView.onIconChildClick((MallItemCardView) this.target,
                        (Context) this.argument, adapter, view, position);
                return;
            case 4:
                // Kind 4 reads target as a List and argument as the MallPromotionTypeActivity. The
                // card-view cases hold the view in target instead.
                MallPromotionTypeActivity.onOrderItemChildClick(
                        (List) this.target, (MallPromotionTypeActivity) this.argument,
                        adapter,
                        view, position);
                return;
        }

    }

    @Override
    public void onItemClick(int position) {

        // Ignores kind. target is the InventoryEntryListActivity, and argument is an ArrayList
        // passed along with the clicked position.
        InventoryEntryListActivity.onDraftItemClick((InventoryEntryListActivity) this.target,
                (ArrayList) this.argument, position);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Ignores kind. target is the adapter object from SortRecheckListActivity, and argument is
        // the activity itself.
        SortRecheckListActivity.onOrderItemClick((SortRecheckListActivity$initOrderAdapter$adapt$1) this.target,
                (SortRecheckListActivity) this.argument, adapter, view, position);

    }

    @Override
    public void onNext(Object value) {
        // Ignores kind. argument holds the ShopCartViewModel and target the DetailBean, and the
        // response value is passed beside them.
        ShopCartViewModel.onBranchItemQtyLoaded((ShopCartViewModel) this.argument,
                (DetailBean) this.target, (GetDcBranchItemQtyResp) value);
    }

    @Override
    public void onPictureSelected(Uri uri, Bitmap bitmap) {

        // Only kind 7 is special. Every other kind goes to the delivery upload handler, which
        // casts argument to Function2.
        switch (this.kind) {
            default:
                TodayDeliveryTaskOnUpLoadActivity.onUploadPictureSelected
                        ((TodayDeliveryTaskOnUpLoadActivity) this.target,
                                (Function2) this.argument, uri,
                                bitmap);
                return;
            case 7:
                // Kind 7 reads target as a layout binding and argument as PromotionColumnInfo, and
                // passes the Uri and Bitmap through unchanged.
                MallPromotionColumnView.onColumnPictureSelected((LayoutEditorSelectPictureBinding) this.target,
                        (PromotionColumnInfo) this.argument, uri,
                        bitmap);
                return;
        }

    }

    @Override
    public void result(String text) {
        // Ignores kind. Scanner text is passed to ScanUtils with target as the ScanUtils instance
        // and argument as its result listener.
        ScanUtils.onNewLandResult(
                (ScanUtils) this.target, (ScanUtils.OnScanResultListener) this.argument,
                text);
    }

    @Override
    public void select(ItemUnit unit) {

        // Ignores kind. argument is the MallItemCardView and target the DetailBean, and the chosen
        // unit is passed with both.
        MallItemCardView.onPackageUnitSelected((MallItemCardView) this.argument,
                (DetailBean) this.target, unit);

    }

    @Override
    public void subscribe(h_2 emitter) {

        // Ignores kind. The emitter goes to subscribeUpload unchanged, together with the File in
        // target and the String in argument.
        UploadErrorFileUtils.subscribeUpload
                ((File) this.target, (String) this.argument, emitter);

    }
}
