/*
 * Exposes two activity actions as a Kotlin no-argument function. switchIndex 0 calls onBack with
 * the captured activity, and any other value calls onSave; the callee's result is returned
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

// No-argument callback of the activity; switchIndex selects the target
public final class FieldMappingAtyFunction0 implements kotlin.jvm.functions.Function0 {
   public final int switchIndex;
   public final FieldMappingAty aty;

   public FieldMappingAtyFunction0(FieldMappingAty aty, int switchIndex) {
      super();
      this.switchIndex = switchIndex;
      this.aty = aty;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.switchIndex) {
         case 0:
            result = FieldMappingAty.onBack(this.aty);
            break;
         default:
            result = FieldMappingAty.onSave(this.aty);
      }

      return result;
   }
}
