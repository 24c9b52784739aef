/*
 * Captures the arguments of a selectable button or tab item so it can run later as a composable
 * that takes just a composer and the changed-flag int. Eleven static targets in the button, order
 * center, date select, setting, OCR and shelf inventory screens share one parameter shape, so one
 * set of fields and one call pattern serve them all; the int tag picks which target runs.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.garsavel.merchantassistant.ui.mvvm.chart.ui.DateSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.DataSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

/** Composable lambda capturing modifier, text, enabled flag and click callback of a selectable item. */
public final class SelectComposeFunction implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 content;
    public final int minWidth;
    public final int maxWidth;

    /**
     * The two constructors store identical fields and differ only in whether text or enabled comes
     * second; unlike the sibling classes, the caller always supplies the tag.
     */
    public SelectComposeFunction(Modifier modifier, String text, boolean enabled,
                          Function0 content, int minWidth, int maxWidth, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.content = content;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public SelectComposeFunction(Modifier modifier, boolean enabled, String text,
                          Function0 content, int minWidth, int maxWidth, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.content = content;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return ButtonKt.invokeSecondButton(modifier, text, minWidth, enabled, content,
                        (Composer) arg1, maxWidth, (int) arg2);
            case 1:
                return ButtonKt.invokeMainButton(modifier, text, minWidth, enabled, content,
                        (Composer) arg1, maxWidth, (int) arg2);
            case 2:
                return OrderCenterViewKt.invokeLandMainButton(modifier, text, minWidth, enabled,
                        content, (Composer) arg1, maxWidth, (int) arg2);
            case 3:
                return OrderCenterViewKt.invokeLandSecondButton(modifier, text, minWidth, enabled,
                        content, (Composer) arg1, maxWidth, (int) arg2);
            case 4:
                return DateSelectViewKt.radioButtonLambda3(modifier, text, minWidth, enabled,
                        content, (Composer) arg1, maxWidth, (int) arg2);
            case 5:
                return DataSelectViewKt.radioButtonEntry(modifier, text, minWidth, enabled,
                        content, (Composer) arg1, maxWidth, (int) arg2);
            case 6:
                return OCRBillDetailScreenKt.rerunTabItem(modifier, text, minWidth, enabled,
                        content, (Composer) arg1, maxWidth, (int) arg2);
            case 7:
                return SelectItemSettingKt.selectLandItemSettingUpdate(modifier, text, minWidth,
                        enabled, content, (Composer) arg1, maxWidth, (int) arg2);
            // Written with its full package name because a different DataSelectViewKt, from the
            // fresh purchase operation log screen, is already imported by its simple name.
            case 8:
                return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt.recomposeRadioButton(
                        modifier, text, minWidth, enabled, content,
                        (Composer) arg1, maxWidth, (int) arg2);
            case 9:
                return ShelvesInventorySearchScreenKt.updateShelvesInventoryIntervalItemView(
                        modifier, text, minWidth, enabled, content,
                        (Composer) arg1, maxWidth, (int) arg2);
            // Tag 10 and every value outside 0 to 9 end up here.
            default:
                return OCRSearchScreenKt.invokeOCRDateIntervalItemView(modifier, text,
                        minWidth, enabled, content, (Composer) arg1, maxWidth, (int) arg2);
        }
    }
}
