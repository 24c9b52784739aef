/*
 * Lets one object act as success listener, item-select callback and RxJava predicate for
 * FormCategoryFragment, with each interface method calling a static fragment handler. Only onNext
 * looks at lambdaId; onItemSelected and test each call a single handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog;

import java.util.List;

import io.reactivex.functions.Predicate;

// Forwards results to the FormCategoryFragment handler selected by lambdaId.
public final class FormCategoryCallback implements OnSuccessListener, ItemSelectDialog.OnItemSelectCall, Predicate {
   public final int lambdaId;
   public final FormCategoryFragment fragment;

   public FormCategoryCallback(FormCategoryFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * The selected item must be a GetFreashPrBillPsBranchResp, whatever the id.
    */
   @Override
   public void onItemSelected(Object obj) {
      FormCategoryFragment.lambda$getBillPurchaseDetail$10(this.fragment, (GetFreashPrBillPsBranchResp)obj);
   }

   /**
    * Id 0 expects a List for the head-branch list handler. Any other id expects a
    * GetFreashPrBillStatusResp for the head-branch-id handler.
    */
   @Override
   public void onNext(Object obj) {
      int i = this.lambdaId;
      if (i != 0) {
         FormCategoryFragment.lambda$getHeadBranchId$2(this.fragment, (GetFreashPrBillStatusResp)obj);
      } else {
         FormCategoryFragment.lambda$getListHeadBranch$3(this.fragment, (List)obj);
      }

   }

   /**
    * The boolean from FormCategoryFragment.pJsonObject is returned unchanged as the predicate
    * result.
    */
   @Override
   public boolean test(Object obj) {
      return FormCategoryFragment.pJsonObject(this.fragment, (GetFreashPrBillStatusResp)obj);
   }
}
