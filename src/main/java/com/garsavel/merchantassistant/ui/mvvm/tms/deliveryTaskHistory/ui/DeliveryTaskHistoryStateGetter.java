/*
 * A Function0 that calls one of five static DeliveryTaskHistoryActivity methods on the stored
 * activity, chosen by its id, and returns the result. 0 inflates the binding, 1 handles the
 * custom-date choice, and 2 to 4 handle the preset date selections.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui;

public final class DeliveryTaskHistoryStateGetter implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final DeliveryTaskHistoryActivity activity;

    public DeliveryTaskHistoryStateGetter(DeliveryTaskHistoryActivity deliveryTaskHistoryActivity, int id) {
        this.id = id;
        this.activity = deliveryTaskHistoryActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return DeliveryTaskHistoryActivity.inflateBinding(this.activity);
            case 1:
                return DeliveryTaskHistoryActivity.onCustomDateClick(this.activity);
            case 2:
                return DeliveryTaskHistoryActivity.onTodaySelected(this.activity);
            case 3:
                return DeliveryTaskHistoryActivity.onSecondPresetSelected(this.activity);
            // Id 4 and any id above 4 or below 0 all land here, so an out-of-range id behaves as
            // the third preset.
            default:
                return DeliveryTaskHistoryActivity.onThirdPresetSelected(this.activity);
        }
    }
}
