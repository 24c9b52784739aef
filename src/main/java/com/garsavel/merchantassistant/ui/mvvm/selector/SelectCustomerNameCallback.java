/*
 * Captures a text value with a SelectCustomerActivity and passes both, along with each incoming
 * List, to the client or fresh-client adapter update, returning its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectCustomerNameCallback implements Function1 {
    public final int type;
    public final SelectCustomerActivity activity;
    /**
     * Fixed at construction, so every invoke pairs its list with the text held when this callback
     * was built, not any later text.
     */
    public final String text;

    public SelectCustomerNameCallback(SelectCustomerActivity selectCustomerActivity, String str, int i) {
        this.type = i;
        this.activity = selectCustomerActivity;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SelectCustomerActivity.updateClientAdapter(this.activity, this.text, (List) obj);
            default:
                return SelectCustomerActivity.updateFreshClientAdapter(this.activity, this.text, (List) obj);
        }
    }
}
