/*
 * One Function1 type serves three OperatorSelectActivity callbacks, chosen by caseIndex. Index 0
 * handles a confirm click on a TextView, 1 marks the selected operators from a list, and any other
 * value handles the loaded operator list.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect;

import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OperatorSelectConsumer implements Function1 {
    public final int caseIndex;
    public final OperatorSelectActivity activity;
   @Override
   public final Object invoke(final Object argument) {
      // Each cast depends on the caller pairing the index with the right argument type. A mismatch
      // throws ClassCastException.
      switch (this.caseIndex) {
         case 0:
            return OperatorSelectActivity.onConfirmClick(activity, (TextView) argument);
         case 1:
            return OperatorSelectActivity.markSelectedOperators(activity, (List) argument);
         default:
            return OperatorSelectActivity.onOperatorsLoaded(activity, (List) argument);
      }
   }

    public OperatorSelectConsumer(OperatorSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
