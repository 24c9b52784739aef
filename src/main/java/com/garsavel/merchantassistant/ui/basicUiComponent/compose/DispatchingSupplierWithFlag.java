/*
 * Captures a boolean and two Object slots. When invoked with no arguments, it casts the slots to
 * the types its variant expects and passes them with the boolean to one of three functions.
 * Variant 0 expects a v and an i0_2 for SwitchButtonKt.c, and variant 1 a Function0 and a
 * SettingCategoryFragment. Any other value expects a ShelvesOutGoodsAty and a
 * ShelvesOutGoodsViewModel.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel;

import androidx.compose.material.i0_2;
import kotlinx.coroutines.v;
import kotlin.jvm.functions.Function0;

public final class DispatchingSupplierWithFlag implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   public final boolean callback;
   public final Object setPromptMessage;
   public final Object viewModel;

   /**
    * Fixes variant 1 with typed parameters, so the variant-1 casts in invoke always succeed.
    */
   public DispatchingSupplierWithFlag(Function0 setPromptMessage, SettingCategoryFragment viewModel, boolean callback) {
      this.variant = 1;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   /**
    * Takes untyped slots and a caller-chosen variant. A mismatch between variant and the slot
    * types shows up only as a ClassCastException when invoke runs.
    */
   public DispatchingSupplierWithFlag(boolean callback, Object setPromptMessage, Object viewModel, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            v scope = (v)this.setPromptMessage;
            i0_2 switchState = (i0_2)this.viewModel;
            return SwitchButtonKt.c(this.callback, scope, switchState);
         }
         case 1:
            return SettingCategoryFragment.j(
               (Function0)this.setPromptMessage, (SettingCategoryFragment)this.viewModel, this.callback
            );
         // Every variant except 0 and 1 casts to the shelves-out goods types here.
         default: {
            ShelvesOutGoodsAty activity = (ShelvesOutGoodsAty)this.setPromptMessage;
            ShelvesOutGoodsViewModel goodsViewModel = (ShelvesOutGoodsViewModel)this.viewModel;
            return ShelvesOutGoodsScreenKt.f(this.callback, activity, goodsViewModel);
         }
      }
   }
}
