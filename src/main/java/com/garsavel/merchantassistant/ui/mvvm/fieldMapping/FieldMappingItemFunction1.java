/*
 * Wraps three stateless calls as a Kotlin one-argument function, chosen by switchIndex. With 0 it
 * calls toColumnName on a FieldMappingItem, with 1 it calls toFieldName on one, and any other
 * value passes a String to the screen's ignoreText.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem;

import kotlin.jvm.functions.Function1;

// Stateless one-argument callback; switchIndex selects the target
public final class FieldMappingItemFunction1 implements Function1 {
   public final int switchIndex;

   public FieldMappingItemFunction1(int switchIndex) {
      super();
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch (this.switchIndex) {
         case 0:
            result = FieldMappingViewModel$saveColumns$1.toColumnName((FieldMappingItem)argument);
            break;
         case 1:
            result = FieldMappingViewModel$saveColumns$1.toFieldName((FieldMappingItem)argument);
            break;
         default:
            // Arguments are cast without checks, so a wrong type for the chosen index throws
            // ClassCastException, while null passes the cast.
            result = FieldMappingScreenKt.ignoreText((String)argument);
      }

      return result;
   }
}
