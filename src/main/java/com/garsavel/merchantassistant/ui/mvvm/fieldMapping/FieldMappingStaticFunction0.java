/*
 * Wraps three parameterless static calls as a Kotlin no-argument function. switchIndex 0 calls
 * noopClick, 1 calls noopAction, and any other value calls createMockData. Nothing is captured, so
 * instances differ only by their index.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

// Stateless no-argument callback; switchIndex selects the target
public final class FieldMappingStaticFunction0 implements kotlin.jvm.functions.Function0 {
   public final int switchIndex;

   public FieldMappingStaticFunction0(int switchIndex) {
      super();
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.switchIndex) {
         case 0:
            result = FieldMappingAtyKt.noopClick();
            break;
         case 1:
            result = FieldMappingAtyKt.noopAction();
            break;
         default:
            result = FieldMappingScreenKt.createMockData();
      }

      return result;
   }
}
