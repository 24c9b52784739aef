/*
 * Each toggle on several settings and editor screens gets one instance, whose kind picks the
 * static handler to call. The handler receives the activity cast to its concrete class, the button
 * and its new checked state.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.base.BaseActivity;

// Routes a toggle's onCheckedChanged to a handler on the owning activity.
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as BaseActivity, so the compiler accepts any screen. Each branch, however, casts it to
     * one concrete activity and throws ClassCastException on a mismatch.
     */
    public final BaseActivity activity;

    public CheckedChangeListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (kind) {
            case 0:
                AssistantSyncActivity.onSyncSwitchChanged((AssistantSyncActivity) activity, compoundButton, b);
                return;
            case 1:
                CookPrintSettingActivity.onOpenPrintTicketChanged((CookPrintSettingActivity) activity, compoundButton, b);
                return;
            case 2:
                GoodsEditorActivity.handleCheckedChanged((GoodsEditorActivity) activity, compoundButton, b);
                return;
            case 3:
                LabelEditActivity.dispatchCattyChecked((LabelEditActivity) activity, compoundButton, b);
                return;
            case 4:
                LabelPrintActivity.handleCheckedChanged((LabelPrintActivity) activity, compoundButton, b);
                return;
            case 5:
                OriginalOrderActivity.onFilterToggled((OriginalOrderActivity) activity, compoundButton, b);
                return;
            case 6:
                PaperPrintSettingActivity.onSwitchChanged((PaperPrintSettingActivity) activity, compoundButton, b);
                return;
            // Kind 7 and every value outside 0 to 6 arrive here. A listener given a wrong number
            // on another screen therefore fails the cast to PrintBluetoothSettingActivity.
            default:
                PrintBluetoothSettingActivity.onBluetoothSwitchChanged((PrintBluetoothSettingActivity) activity, compoundButton, b);
                return;
        }
    }
}
