/*
 * A Function0 that calls an OperatorSelectActivity helper chosen by caseIndex. Index 0 inflates
 * the binding, and any other index loads the original bean.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect;

import kotlin.jvm.functions.Function0;

public final class OperatorSelectSupplier implements Function0 {
    public final int caseIndex;
    public final OperatorSelectActivity activity;
    public OperatorSelectSupplier(OperatorSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

   @Override
   public final Object invoke() {
        // Every index except 0 falls into the default branch, so any new case has to be placed
        // before it.
        switch (this.caseIndex) {
            case 0:
                return OperatorSelectActivity.inflateBinding(this.activity);
            default:
                return OperatorSelectActivity.loadOriginalBean(this.activity);
        }
    }
}
