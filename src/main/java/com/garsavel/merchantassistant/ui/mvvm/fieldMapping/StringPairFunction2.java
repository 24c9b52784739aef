/*
 * Exposes two string callbacks as a Kotlin two-argument function. switchIndex 0 calls
 * noopColumnUpdate and any other value calls ignoreColumnNamePair, passing both arguments in
 * order.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import kotlin.jvm.functions.Function2;

// Stateless callback taking two strings; switchIndex selects the target
public final class StringPairFunction2 implements Function2 {
   public final int switchIndex;

   public StringPairFunction2(int switchIndex) {
      super();
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int switchIndex = this.switchIndex;
      // Both casts run before the switch, so a non-String argument throws ClassCastException
      // whatever the index, while null passes.
      String left = (String)first;
      String right = (String)second;
      switch (switchIndex) {
         case 0:
            return FieldMappingAtyKt.noopColumnUpdate(left, right);
         default:
            return FieldMappingScreenKt.ignoreColumnNamePair(left, right);
      }
   }
}
