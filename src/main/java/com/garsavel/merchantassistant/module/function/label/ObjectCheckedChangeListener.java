/*
 * Routes a CompoundButton check change to one of several screen handlers, picked by the index
 * given at construction. The stored object is cast to the type its branch expects, so an index
 * paired with the wrong object fails with a ClassCastException on the first check change. Indices
 * 0 to 8 each forward the button and the new state to a static handler. Any other index treats the
 * object as a Chip: it first updates the chip's group state, then forwards the event.
 */
package com.garsavel.merchantassistant.module.function.label;

import checkcallback.CallbackHolder;
import checkgroup.ChipCheckedHandler;
import checkgroup.ChipStateHolder;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.AssistantSyncFragment;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity;

public final /* synthetic */ class ObjectCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; selects the switch branch for every event this instance receives.
     */
    public final /* synthetic */ int caseIndex;
    /**
     * Its runtime type must match the branch chosen by caseIndex; it is never checked before the
     * cast.
     */
    public final /* synthetic */ Object target;

    public ObjectCheckedChangeListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseIndex) {
            case 0:
                TextLabelDialog.onAdaptiveChecked((TextLabelDialog) this.target, compoundButton, z);
                return;
            case 1:
                AssistantSyncFragment.handleCheckedChange((AssistantSyncFragment) this.target, compoundButton, z);
                return;
            case 2:
                ClientSettleActivity.handleCheckedChange((ClientSettleActivity) this.target, compoundButton, z);
                return;
            case 3:
                FreshWeighPurchaseDetailActivity.handleCheckedChange((FreshWeighPurchaseDetailActivity) this.target, compoundButton, z);
                return;
            case 4:
                FreshWeighDeliveryQtyDialog.handleCheckedChange((FreshWeighDeliveryQtyDialog) this.target, compoundButton, z);
                return;
            case 5:
                FreshMoreTimesGenerateInboundSettingActivity.handleCheckedChange((FreshMoreTimesGenerateInboundSettingActivity) this.target, compoundButton, z);
                return;
            case 6:
                // Unlike the other cases, the object here is the PromotionColumnInfo data item,
                // not the view or screen that owns the button.
                MallPromotionColumnView.handleCheckedChange((PromotionColumnInfo) this.target, compoundButton, z);
                return;
            case 7:
                LocalSettingActivity.handleCheckedChange((LocalSettingActivity) this.target, compoundButton, z);
                return;
            case 8:
                LocalSettingFragment.handleCheckedChange((LocalSettingFragment) this.target, compoundButton, z);
                return;
            // Reached by any index outside 0 to 8, including negative ones, so such an instance
            // must hold a Chip.
            default:
                // Updates the chip's group state first, then forwards to the chip's own listener.
                Chip chip = (Chip) this.target;
                ChipStateHolder chipStateHolder = chip.f;
                // With no group holder the group step is skipped, but the forwarding below still
                // runs.
                if (chipStateHolder != null) {
                    ChipCheckedHandler chipCheckedHandler = (ChipCheckedHandler) ((CallbackHolder) chipStateHolder).handler;
                    // The new state z picks check or uncheck, and uncheck also passes the
                    // handler's requireSelection flag. Listeners are notified only when that call
                    // returns true; a false result leaves them unnotified.
                    if (z ? chipCheckedHandler.check(chip) : chipCheckedHandler.uncheck(chip, chipCheckedHandler.requireSelection)) {
                        chipCheckedHandler.notifyCheckedChanged();
                    }
                }
                // This runs after the group update, so a forwarded listener already sees the
                // updated group state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.e;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
