/*
 * Bundles a modifier, a label, a click callback and two int values so that a later call with a
 * Composer and an Integer flag renders one of four composables. The kind, fixed by the
 * constructor, picks the target in invoke(). Every target gets the same five stored values in the
 * same order, followed by the two call arguments.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;

public final class ButtonSlotLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects the composable that invoke() delegates to.
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Passed unchanged, together with changed1, to whichever composable kind selects; this class
     * never reads or alters either value.
     */
    public final int changed;
    public final int changed1;

    public ButtonSlotLambda2(Modifier modifier, String text, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return ButtonKt.invokeCancelButton(this.modifier, this.text, this.onClick, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 1:
                return ButtonKt.invokeOkButton(this.modifier, this.text, this.onClick, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 2:
                return PurchaseGoodsPropertyDetailScreenKt.renderSpecificationTitle(this.modifier, this.text, this.onClick, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            // Any kind other than 0, 1 or 2, including a negative one, falls through to the
            // class-setting item title, so an out-of-range kind is never rejected.
            default:
                return FreshPurchaseClsSettingScreenKt.rerenderClsItemTitle(this.modifier, this.text, this.onClick, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
