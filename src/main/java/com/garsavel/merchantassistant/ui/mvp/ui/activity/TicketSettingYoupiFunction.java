/*
 * Routes Kotlin function calls on the ticket settings screen to four view-binding handlers. Each
 * receives the stored activity and the view passed in, and its result is returned as the function
 * result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.functions.Function1;

public final class TicketSettingYoupiFunction implements Function1 {
    // Selects which handler the value is forwarded to.
    public final int index;
    public final TicketSettingYoupiActivity activity;

    public TicketSettingYoupiFunction(TicketSettingYoupiActivity ticketSettingYoupiActivity, int index) {
        this.index = index;
        this.activity = ticketSettingYoupiActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 and 1 expect a TextView. Index 2 and every other value expect a SwitchButton,
        // so passing the wrong view type throws ClassCastException.
        switch (this.index) {
            case 0:
                return TicketSettingYoupiActivity.bindFirstText(this.activity, (TextView) obj);
            case 1:
                return TicketSettingYoupiActivity.bindSecondText(this.activity, (TextView) obj);
            case 2:
                return TicketSettingYoupiActivity.bindFirstSwitch(this.activity, (SwitchButton) obj);
            default:
                return TicketSettingYoupiActivity.bindSecondSwitch(this.activity, (SwitchButton) obj);
        }
    }
}
