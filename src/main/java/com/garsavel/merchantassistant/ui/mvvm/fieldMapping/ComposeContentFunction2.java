package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.l_2;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.CostDetailScreenKt;

import wh.k_2;
import wh.n_2;

// Re-invokes a composable with its captured arguments; switchIndex selects the screen
public final class ComposeContentFunction2 implements n_2 {
   public final int switchIndex;
   /**
    * This b1_2 comes from the compose text package and is a different type from the runtime b1_2
    * used for state, hence the fully qualified name.
    */
   public final androidx.compose.foundation.text.b1_2 textStyle;
   public final String text;
   public final b1_2 state;
   public final boolean enabled;
   public final k_2 content;
   public final int index;
   public final int count;

   /**
    * The last argument is switchIndex. Both targets take the same captured values in the same
    * order.
    */
   public ComposeContentFunction2(b1_2 state, String text, boolean enabled, androidx.compose.foundation.text.b1_2 textStyle, k_2 content, int index, int count, int switchIndex) {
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
      // change here affects both screens. first must be l_2 and second an Integer.
      switch (this.switchIndex) {
         case 0:
            result = FieldMappingScreenKt.mappingTextFieldContent(this.state, this.text, this.enabled, this.textStyle, this.content, this.index, this.count, (l_2)first, (Integer)second);
            break;
         default:
            result = CostDetailScreenKt.costTextFieldContent(this.state, this.text, this.enabled, this.textStyle, this.content, this.index, this.count, (l_2)first, (Integer)second);
      }

      return result;
   }
}
