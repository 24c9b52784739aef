/*
 * Wraps a Compose two-argument callback (a Composer and an int) in one class whose selector field
 * picks which of thirty static functions to call. Each target receives the captured int, then the
 * Composer and the incoming int. Each call site constructs an instance with a fixed selector, and
 * Compose later invokes it with the current Composer. Whatever the chosen function returns is
 * passed back unchanged. Both fields are final, so an instance always dispatches to the same
 * target and instances share no state.
 */
package com.garsavel.merchantassistant.ui;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ButtonKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ComposeBottomDialogKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ComposePromptDialogKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.EditTextKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.LineKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.NoMoreContentKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderBottomViewKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderCenterViewKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadItemKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderToolBarKt;
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwipeItemKt;

import kotlin.jvm.functions.Function2;

// Shared recomposition lambda capturing one int; the selector picks the composable to re-run.
public final class ButtonComposableLambda implements Function2 {
    /**
     * Fixed per instance: 0 through 28 each name one target below, and any other value, including
     * a negative one, falls to the default branch.
     */
    public final int selector;
    /**
     * Passed as the first argument to whichever target the selector names; this class does nothing
     * else with it.
     */
    public final int value;

    /**
     * Parameters come as value then selector, the reverse of the field declarations, so swapping
     * the two arguments at a call site silently dispatches to a different function.
     */
    public ButtonComposableLambda(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument makes this cast throw ClassCastException, and a null or
        // non-Integer second argument makes the next line throw.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: an instance built as new ButtonComposableLambda(5, 9) calls
        // LineKt.invokeLinePreview(5, composer, intValue).
        switch (this.selector) {
            case 0:
                return LTestAtyKt.prevRecomposeLambda(this.value, composer, intValue);
            case 1:
                return LTestAtyKt.testScreenRecomposeLambda(this.value, composer, intValue);
            case 2:
                return ButtonKt.invokePreArrBaseBottomButton(this.value, composer, intValue);
            case 3:
                return ButtonKt.invokeTestButton(this.value, composer, intValue);
            case 4:
                return ButtonKt.invokePreMainButton(this.value, composer, intValue);
            case 5:
                return ButtonKt.invokePreArrMainButton(this.value, composer, intValue);
            case 6:
                return ComposeBottomDialogKt.showListPreview(this.value, composer, intValue);
            case 7:
                return ComposePromptDialogKt.previewDialog(this.value, composer, intValue);
            case 8:
                return EditTextKt.previewAutoSelect(this.value, composer, intValue);
            case 9:
                return LineKt.invokeLinePreview(this.value, composer, intValue);
            case 10:
                return LineKt.invokeHorizontalLine15dpPadding(this.value, composer, intValue);
            case 11:
                return LineKt.invokeHorizontalLine12dpPadding(this.value, composer, intValue);
            case 12:
                return NoMoreContentKt.invokePreviewNoMoreContent(this.value, composer, intValue);
            case 13:
                return OrderBottomViewKt.previewOrderBottomBarComposable(this.value, composer, intValue);
            case 14:
                return OrderBottomViewKt.previewYieldComposable(this.value, composer, intValue);
            case 15:
                return OrderBottomViewKt.previewSummaryComposable(this.value, composer, intValue);
            case 16:
                return OrderBottomViewKt.previewAddRecycleTitleComposable(this.value, composer, intValue);
            case 17:
                return OrderBottomViewKt.addRecycleTitleComposable(this.value, composer, intValue);
            case 18:
                return OrderBottomViewKt.previewMemoComposable(this.value, composer, intValue);
            case 19:
                return OrderBottomViewKt.previewFreshPurchaseBulkPurchaseButtonComposable(this.value, composer, intValue);
            case 20:
                return OrderBottomViewKt.previewFreshPurchaseBulkPurchaseTotalComposable(this.value, composer, intValue);
            case 21:
                return OrderBottomViewKt.previewDiscountTotalLandComposable(this.value, composer, intValue);
            case 22:
                return OrderBottomViewKt.recomposeOrderBottomPreview(this.value, composer, intValue);
            case 23:
                return OrderBottomViewKt.previewDiscountTotalComposable(this.value, composer, intValue);
            case 24:
                return OrderCenterViewKt.invokePreviewLandSummary(this.value, composer, intValue);
            case 25:
                return OrderCenterViewKt.invokePreviewOrderCenterBarView(this.value, composer, intValue);
            case 26:
                return OrderCenterViewKt.invokePreviewLandMemo(this.value, composer, intValue);
            case 27:
                return OrderHeadItemKt.previewOrderHeadSelectorEnabledView(this.value, composer, intValue);
            case 28:
                return OrderToolBarKt.showPreviewOrderToolBar(this.value, composer, intValue);
            // Reached by selector 29 and by every value outside 0 to 28, so an out-of-range
            // selector still calls SwipeItemKt.renderPreviewSwipeList rather than failing.
            default:
                return SwipeItemKt.renderPreviewSwipeList(this.value, composer, intValue);
        }
    }
}
