/*
 * Bundles many unrelated callback interfaces into one object that holds a target and an integer
 * id. Each interface method casts target to the class its handler expects and calls that handler,
 * passing the callback arguments through. Methods that serve several handlers branch on lambdaId,
 * while btnOk, callBack, checkResult, onNext and onPictureSelected call one handler whatever the
 * id. A creator must pair each id with the target type that its branch casts to. A mismatch
 * surfaces as ClassCastException only when the callback fires, not at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.label.ILabelView;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.PriceTagUsageDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

// Shared listener that forwards each callback to the handler selected by lambdaId.
public final class RegionItemClickListener implements CheckErrorMsgHelper.CheckErrorCallback, BaseQuickAdapter.OnItemClickListener,
      PictureSelectHelper.OnPictureSelectedListener, Consumer, Function, BaseQuickAdapter.OnItemChildClickListener,
      Callback, ScanUtils.OnScanResultListener, TextLabelDialog.CallBack, PriceTagUsageDialog.Callback,
      OnSuccessListener {
   /**
    * Selects the handler inside each multi-branch method. Ids that are not matched explicitly fall
    * to that method's last branch, so an unexpected id still runs some handler rather than
    * failing.
    */
   public final int lambdaId;
   /**
    * Receiver handed to the chosen handler as its first argument. Its runtime type must match the
    * cast in the branch that lambdaId picks: for example, id 6 in accept needs a
    * CookPrintSettingHolder, while id 7 needs a CookPartnerSubscriber.
    */
   public final Object target;

   public RegionItemClickListener(Object target, int lambdaId) {
      this.lambdaId = lambdaId;
      this.target = target;
   }

   /**
    * Ids 6 and 8 send a CookPrintSettingHolder to initRxBus handlers $4 and $6, and ids 7 and 9
    * send a CookPartnerSubscriber to $5 and $7. Id 11 reaches lambda$findShareResultLists$8, and
    * every other id, including 0, falls to lambda$initData$0.
    */
   @Override
   public void accept(Object obj) {
      int i = this.lambdaId;
      if (i == 6) {
         CookPrintSettingActivity.lambda$initRxBus$4((CookPrintSettingHolder)this.target, obj);
      } else if (i == 7) {
         CookPrintSettingActivity.lambda$initRxBus$5((CookPartnerSubscriber)this.target, obj);
      } else if (i == 8) {
         CookPrintSettingActivity.lambda$initRxBus$6((CookPrintSettingHolder)this.target, obj);
      } else if (i == 9) {
         CookPrintSettingActivity.lambda$initRxBus$7((CookPartnerSubscriber)this.target, obj);
      } else if (i != 11) {
         CookPrintSettingActivity.lambda$initData$0((CookPartnerSubscriber)this.target, obj);
      } else {
         CookPrintSettingActivity.lambda$findShareResultLists$8((CookPrintSettingHolder)this.target, obj);
      }

   }

   /**
    * Returns the handler's result unchanged. Id 10 maps through lambda$findShareResultLists$9 and
    * id 18 through invokeMapper. Any other id casts obj to Long and pairs it with a LabelProfile
    * target in LabelPrintActivity.mapLabelProfile, so a non-Long value throws there.
    */
   @Override
   public Object apply(Object obj) {
      int i = this.lambdaId;
      Object result;
      if (i != 10) {
         if (i != 18) {
            result = LabelPrintActivity.mapLabelProfile((LabelProfile)this.target, (Long)obj);
         } else {
            result = GoodsEditMoreSupplierItemSelectActivity.invokeMapper((CookPartnerSubscriber)this.target, obj);
         }
      } else {
         result = CookPrintSettingActivity.lambda$findShareResultLists$9((CookPrintSettingHolder)this.target, obj);
      }

      return result;
   }

   /**
    * Ignores lambdaId and calls an instance method: the confirmed label property is set directly
    * on target viewed as an ILabelView.
    */
   @Override
   public void btnOk(LabelProperty labelProperty) {
      ((ILabelView)this.target).setLabelProperty(labelProperty);
   }

   /**
    * Always routes to GoodsQueryActivity.onDetailCallback, whatever the id, so obj must be a
    * DetailBean.
    */
   @Override
   public void callBack(Object obj) {
      GoodsQueryActivity.onDetailCallback((GoodsQueryActivity)this.target, (DetailBean)obj);
   }

   /**
    * Id 0 routes the index to TransferOutDetailActivity$7, id 1 to
    * WholeSaleOrdersDetailActivity$12, and any other id to WholeSaleOrdersDetailActivity$13.
    */
   @Override
   public void callback(int index) {
      int i = this.lambdaId;
      if (i != 0) {
         if (i != 1) {
            WholeSaleOrdersDetailActivity$13.onCallback((WholeSaleOrdersDetailActivity$13)this.target, index);
         } else {
            WholeSaleOrdersDetailActivity$12.onCallback((WholeSaleOrdersDetailActivity$12)this.target, index);
         }
      } else {
         TransferOutDetailActivity$7.onCallback((TransferOutDetailActivity$7)this.target, index);
      }

   }

   /**
    * Passes the check result string to LabelProfileActivity's showType handler for every id.
    */
   @Override
   public void checkResult(String result) {
      LabelProfileActivity.lambda$showType$2((LabelProfileActivity)this.target, result);
   }

   /**
    * Only id 14 reaches DeliveryAreaActivity.onWrapItemChildClick. Every other id is treated as a
    * DeliveryAreaEditActivity child click, with the adapter, view and position passed through
    * untouched.
    */
   @Override
   public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      int i2 = this.lambdaId;
      if (i2 != 14) {
         DeliveryAreaEditActivity.lambda$initRecyclerView$7((DeliveryAreaEditActivity)this.target, baseQuickAdapter, view, i);
      } else {
         DeliveryAreaActivity.onWrapItemChildClick((DeliveryAreaActivity)this.target, baseQuickAdapter, view, i);
      }

   }

   /**
    * Eight ids each have their own activity. Any other id, such as 29, goes to
    * MultipleOrderManActivity.onRegionItemClick, so its target must be a MultipleOrderManActivity.
    */
   @Override
   public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      switch (this.lambdaId) {
         case 3:
            AreaActivity.onRecyclerItemClick((AreaActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 4:
            BranchList2Activity.onRecyclerItemClick((BranchList2Activity)this.target, baseQuickAdapter, view, i);
            break;
         case 13:
            CustomerActivity.onRegionItemClick((CustomerActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 16:
            DeliveryOriginalOrderActivity.lambda$initRecyclerView$4((DeliveryOriginalOrderActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 17:
            GoodsEditMoreSupplierItemSelectActivity.onRecyclerItemClick((GoodsEditMoreSupplierItemSelectActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 20:
            ItemClassActivity.onItemClick((ItemClassActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 27:
            MultipleBranchActivity.onRegionItemClick((MultipleBranchActivity)this.target, baseQuickAdapter, view, i);
            break;
         case 28:
            MultipleCustomerActivity.onRegionItemClick((MultipleCustomerActivity)this.target, baseQuickAdapter, view, i);
            break;
         default:
            MultipleOrderManActivity.onRegionItemClick((MultipleOrderManActivity)this.target, baseQuickAdapter, view, i);
      }

   }

   /**
    * Casts each emitted item to String and hands it to MainActivity's work-start handler without
    * consulting lambdaId.
    */
   @Override
   public void onNext(Object obj) {
      MainActivity.lambda$onWorkStartChangeEvent$1((MainActivity)this.target, (String)obj);
   }

   /**
    * Receives the picked image as both a Uri and a Bitmap and passes both to CompanySettingAty,
    * for any id.
    */
   @Override
   public void onPictureSelected(Uri uri, Bitmap bitmap) {
      CompanySettingAty.handlePictureSelected((CompanySettingAty)this.target, uri, bitmap);
   }

   /**
    * Id 21 sends the scanned string to ItemSubNoEditorActivity's barcode handler. Any other id
    * sends it to MorePackagPriceActivity's activity-result handler.
    */
   @Override
   public void result(String result) {
      int i = this.lambdaId;
      if (i != 21) {
         MorePackagPriceActivity.lambda$onActivityResult$1((MorePackagPriceActivity)this.target, result);
      } else {
         ItemSubNoEditorActivity.lambda$initBarcodeScanHelper$0((ItemSubNoEditorActivity)this.target, result);
      }

   }
}
