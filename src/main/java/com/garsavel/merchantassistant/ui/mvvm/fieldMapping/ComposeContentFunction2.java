package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.CostDetailScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes a composable with its captured arguments; switchIndex selects the screen
public final class ComposeContentFunction2 implements Function2 {
   public final int switchIndex;
   /**
    * This MutableState comes from the compose text package and is a different type from the runtime MutableState
    * used for state, hence the fully qualified name.
    */
   public final androidx.compose.foundation.text.b1_2 textStyle;
   public final String text;
   public final MutableState state;
   public final boolean enabled;
   public final Function1 content;
   public final int index;
   public final int count;

   /**
    * The last argument is switchIndex. Both targets take the same captured values in the same
    * order.
    */
   public ComposeContentFunction2(MutableState state, String text, boolean enabled, androidx.compose.foundation.text.b1_2 textStyle, Function1 content, int index, int count, int switchIndex) {
      super();
      this.switchIndex = switchIndex;
      this.state = state;
      this.text = text;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.content = content;
      this.index = index;
      this.count = count;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Object result;
      // 0 renders the mapping text field; other values render the cost text field. A signature
      // change here affects both screens. first must be Composer and second an Integer.
      switch (this.switchIndex) {
         case 0:
            result = FieldMappingScreenKt.mappingTextFieldContent(this.state, this.text, this.enabled, this.textStyle, this.content, this.index, this.count, (Composer)first, (Integer)second);
            break;
         default:
            result = CostDetailScreenKt.costTextFieldContent(this.state, this.text, this.enabled, this.textStyle, this.content, this.index, this.count, (Composer)first, (Integer)second);
      }

      return result;
   }
}
