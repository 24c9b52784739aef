/*
 * Routes a click to one of several screens' static click handlers; the kind picks the handler, and
 * the stored target is cast to that handler's activity class.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is kept as a plain Object, so nothing checks it against the kind until a click
     * arrives. For example, kind 20 with a PriceTagPrintActivity target throws ClassCastException
     * on the first click.
     */
    public ActivityClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each kind is tied to exactly one target class. Only the kinds that screens still
        // construct are dispatched; any other kind is ignored.
        switch (this.kind) {
            // Kinds 11 and 12 open a new detail screen, while 20, 21, 25 and 26 run the add action
            // of their screen.
            case 11:
                DeliveryReturnActivity.forwardOpenNewDetail((DeliveryReturnActivity) this.target,v );
                return;
            case 12:
                FreshGoodsPricingActivity.forwardOpenNewDetail((FreshGoodsPricingActivity) this.target,v );
                return;
            case 20:
                PrepareInventoryActivity.onAddClick((PrepareInventoryActivity) this.target,v );
                return;
            case 21:
                PriceTagPrintActivity.onAddClick((PriceTagPrintActivity) this.target,v );
                return;
            case 25:
                ProcurementOrderActivity.onAddClick((ProcurementOrderActivity) this.target,v);
                return;
            case 26:
                ProcurementPlanActivity.onAddClick((ProcurementPlanActivity) this.target,v );
                return;
        }
    }
}
