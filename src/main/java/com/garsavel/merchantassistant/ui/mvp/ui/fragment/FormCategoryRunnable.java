/*
 * Runnable that calls a no-argument FormCategoryFragment method: id 0 runs
 * finishEditModeAndScrollToTop handler $6, and any other id runs onGlobalLayout handler $7.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

// Runs the FormCategoryFragment task selected by lambdaId.
public final class FormCategoryRunnable implements Runnable {
   public final int lambdaId;
   public final FormCategoryFragment fragment;

   public FormCategoryRunnable(FormCategoryFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int i = this.lambdaId;
      if (i != 0) {
         FormCategoryFragment.lambda$onGlobalLayout$7(this.fragment);
      } else {
         FormCategoryFragment.lambda$finishEditModeAndScrollToTop$6(this.fragment);
      }

   }
}
