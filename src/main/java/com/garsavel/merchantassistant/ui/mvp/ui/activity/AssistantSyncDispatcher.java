/*
 * Adapts AssistantSyncActivity handlers to a one-argument Kotlin function. Each instance keeps the
 * activity and an int code set at construction. invoke casts its argument to the type that code
 * expects, hands it to one static activity method, and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.LinearLayout;

public final class AssistantSyncDispatcher implements kotlin.jvm.functions.Function1 {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final AssistantSyncActivity activity;

    public AssistantSyncDispatcher(AssistantSyncActivity assistantSyncActivity, int i) {
        this.type = i;
        this.activity = assistantSyncActivity;
    }

    @Override
    public final Object invoke(Object t) {
        // Codes 0, 1 and 2 are matched directly, and any other value, negative ones included,
        // reaches handleThirdToggle. Case 0 needs a LinearLayout and the rest a Boolean, so a
        // wrong argument type throws ClassCastException.
        switch (this.type) {
            case 0:
                return AssistantSyncActivity.handleLayout(this.activity, (LinearLayout) t);
            case 1:
                return AssistantSyncActivity.handleFirstToggle(this.activity, (Boolean) t);
            case 2:
                return AssistantSyncActivity.handleSecondToggle(this.activity, (Boolean) t);
            default:
                return AssistantSyncActivity.handleThirdToggle(this.activity, (Boolean) t);
        }
    }
}
