package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Two-argument callback of the activity; switchIndex selects the target
public final class FieldMappingAtyFunction2 implements Function2 {
   public final int switchIndex;
   public final FieldMappingAty aty;

   public FieldMappingAtyFunction2(FieldMappingAty aty, int switchIndex) {
      super();
      this.switchIndex = switchIndex;
      this.aty = aty;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // 0 renders the screen and expects (Composer, Integer). Any other value maps a column and expects
      // two strings. Wrong argument types throw ClassCastException.
      switch (this.switchIndex) {
         case 0:
            return FieldMappingAty.screenContent(this.aty, (Composer)first, (Integer)second);
         default:
            return FieldMappingAty.onColumnMapped(this.aty, (String)first, (String)second);
      }
   }
}
