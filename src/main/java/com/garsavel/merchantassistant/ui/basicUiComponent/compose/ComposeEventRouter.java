/*
 * Adapts a Kotlin one-argument callback to a set of static change handlers spread over several
 * screens, each receiving the captured state, the captured handler and the new value. The int tag
 * set at construction picks the target and the type the argument is cast to: String for text
 * changes, a0_2 for field-value changes, Boolean for toggles and checked boxes, Integer for an
 * index and ShelvesOnListItem for a selected item. Whatever the target returns is handed back to
 * the Kotlin caller.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.a0_2;

import kotlin.jvm.functions.Function1;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.ToggleSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

/**
 * One-argument lambda capturing a compose state and a handler; {@link #kind} picks the target
 * and how the argument is cast.
 */
public final class ComposeEventRouter implements Function1 {
    public final int kind;
    /**
     * This MutableState is the androidx.compose.runtime type, not the androidx.compose.foundation.text
     * MutableState used in TextFieldComposeFunction.
     */
    public final MutableState state;
    public final Function1 handler;

    /**
     * Both constructors store the same three fields and differ only in the order of the state and
     * handler parameters, so either one can be used with any tag.
     */
    public ComposeEventRouter(MutableState state, Function1 handler, int kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object arg) {
        // Targets differ in whether they take the state or the handler first, and the fields are
        // reordered here for each call; swapping them in a case would hand each target the wrong
        // object. A null argument passes through the casts unchanged and reaches the target.
        switch (kind) {
            case 0:
                return EditTextKt.onTextChanged(state, handler, (String) arg);
            case 1:
                return EditTextKt.onFieldValueChanged(handler, state, (a0_2) arg);
            case 2:
                return OrderBottomViewKt.onCheckedChanged(handler, state, (Boolean) arg);
            case 3:
                return OrderHeadItemKt.onFieldValueChanged(handler, state, (a0_2) arg);
            case 4:
                return SearchViewKt.onTextChanged(state, handler, (String) arg);
            case 5:
                return FreshPurchaseCostDetailScreenKt.onTextChanged(state, handler, (String) arg);
            case 6:
                return OCRBillDetailScreenKt.onIndexChanged(state, handler, (Integer) arg);
            case 7:
                return ToggleSettingKt.onToggleChanged(handler, state, (Boolean) arg);
            case 8:
                return ToggleSettingKt.onOtherToggleChanged(handler, state, (Boolean) arg);
            case 9:
                return TodayDeliveryTaskOnLoadScreenKt.onTextChanged(state, handler, (String) arg);
            case 10:
                return ShelvesInventorySearchScreenKt.onTextChanged(state, handler, (String) arg);
            case 11:
                return ShelvesOnListScreenKt.onItemSelected(handler, state, (ShelvesOnListItem) arg);
            case 12:
                return ShelvesOutAssembleListScreenKt.onFieldValueChanged(handler, state, (a0_2) arg);
            // Tag 13 and every value outside 0 to 12 land here and are treated as a field-value
            // change.
            default:
                return ShelvesOutDetailScreenKt.onFieldValueChanged(handler, state, (a0_2) arg);
        }
    }

    public ComposeEventRouter(Function1 handler, MutableState state, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.state = state;
    }
}
