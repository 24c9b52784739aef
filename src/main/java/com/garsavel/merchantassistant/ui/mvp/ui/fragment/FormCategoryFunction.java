/*
 * Kotlin one-argument function wrapping FormCategoryFragment handlers. The id chosen at
 * construction decides which handler invoke calls and what type its argument must have.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import com.garsavel.merchantassistant.net.response.WMSStoreInfo;

import kotlin.jvm.functions.Function1;

// Forwards a value to the FormCategoryFragment handler selected by lambdaId.
public final class FormCategoryFunction implements Function1 {
   public final int lambdaId;
   public final FormCategoryFragment fragment;

   public FormCategoryFunction(FormCategoryFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * Id 0 takes a String for bindData and id 1 takes a Boolean for toggleEditMode. Ids 2 to 5 and
    * any other id take a WMSStoreInfo for onActivityCreated handlers $5 to $9, so id 2 reaches $5
    * and id 6 reaches $9.
    */
   @Override
   public final Object invoke(Object obj) {
      Object result;
      switch (this.lambdaId) {
         case 0:
            result = FormCategoryFragment.lambda$bindData$0(this.fragment, (String)obj);
            break;
         case 1:
            result = FormCategoryFragment.lambda$toggleEditMode$1(this.fragment, (Boolean)obj);
            break;
         case 2:
            result = FormCategoryFragment.lambda$onActivityCreated$5(this.fragment, (WMSStoreInfo)obj);
            break;
         case 3:
            result = FormCategoryFragment.lambda$onActivityCreated$6(this.fragment, (WMSStoreInfo)obj);
            break;
         case 4:
            result = FormCategoryFragment.lambda$onActivityCreated$7(this.fragment, (WMSStoreInfo)obj);
            break;
         case 5:
            result = FormCategoryFragment.lambda$onActivityCreated$8(this.fragment, (WMSStoreInfo)obj);
            break;
         default:
            result = FormCategoryFragment.lambda$onActivityCreated$9(this.fragment, (WMSStoreInfo)obj);
      }

      return result;
   }
}
