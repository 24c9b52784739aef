/*
 * Click listener for FormCategoryFragment: id 0 sends the clicked view to bindViewActions handler
 * $3, and every other id sends it to $4.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.view.View;

// Forwards clicks to the FormCategoryFragment handler selected by lambdaId.
public final class FormCategoryClickListener implements View.OnClickListener {
   /**
    * Fixed at construction. Only 0 is told apart from all other values.
    */
   public final int lambdaId;
   public final FormCategoryFragment fragment;

   public FormCategoryClickListener(FormCategoryFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.lambdaId;
      if (i != 0) {
         FormCategoryFragment.lambda$bindViewActions$4(this.fragment, view);
      } else {
         FormCategoryFragment.lambda$bindViewActions$3(this.fragment, view);
      }

   }
}
