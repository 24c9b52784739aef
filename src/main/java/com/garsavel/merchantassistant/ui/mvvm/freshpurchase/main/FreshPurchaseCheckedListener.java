/*
 * Forwards a compound button's checked change, with the button and its new state, to the
 * distribute fragment for kind 0 or to the list activity for any other kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.CompoundButton;

public final class FreshPurchaseCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Held as Object and cast only when the state changes, so it must be the screen type that kind
     * selects.
     */
    public final Object owner;

    public FreshPurchaseCheckedListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        if (this.kind != 0) {
            FreshPurchaseListActivity.lambda$onCheckedChanged$0((FreshPurchaseListActivity)this.owner, compoundButton, bl);
        } else {
            FreshPurchaseDistributeFragment.lambda$null$0((FreshPurchaseDistributeFragment)this.owner, compoundButton, bl);
        }
    }
}
