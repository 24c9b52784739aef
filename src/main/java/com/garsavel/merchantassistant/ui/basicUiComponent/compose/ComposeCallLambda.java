/*
 * Delays one of six composable calls behind a Function2 that receives a Composer and an Integer.
 * The three Object fields change type with switching_field, and each constructor records the index
 * and stores its arguments where invoke expects to find them. Typed constructors exist for cases
 * 1, 2, 3 and 5. Cases 0 and 4 can only be built by the seven-argument constructor, which accepts
 * any Object and any index, so its callers must match the types invoke casts to. Both int fields
 * are forwarded in every case, right before the Composer and the Integer.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.net.response.SheetCostDetail;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteSummary;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ComposeCallLambda implements Function2 {
    public final int switching_field;
    /**
     * Holds a Modifier in cases 0, 1 and 5, a SheetCostDetail in case 2, a SalePromoteSummary in
     * case 3 and a String in case 4.
     */
    public final Object $subject;
    /**
     * Holds a List in case 0, a MutableState in cases 1 and 2, the second Function0 in case 3, an
     * Integer in case 4 and the search String in case 5.
     */
    public final Object $content;
    /**
     * Forwarded to every target, but at different positions: second in cases 0, 3 and 4, third in
     * case 1, first in case 2 and fourth in case 5.
     */
    public final boolean $flag;
    /**
     * Holds a Function0 in cases 0 and 3, a Function1 in cases 1, 2 and 5, and an s_2 in case 4.
     */
    public final Object $extra;
    public final int $changed$inline;
    public final int $changed1$inline;

    /**
     * Builds case 1, which calls RecomposeEditText with a Modifier in $subject and a MutableState in $content.
     */
    public ComposeCallLambda(Modifier target, MutableState state, boolean flag, Function1 onChange, int changed, int changed1) {
        this.switching_field = 1;
        this.$subject = target;
        this.$content = state;
        this.$flag = flag;
        this.$extra = onChange;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Modifier target = (Modifier) this.$subject;
                List list = (List) this.$content;
                Function0 onClick = (Function0) this.$extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ButtonKt.invokeMainListButton(target, this.$flag, list, onClick, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 1: {
                Modifier target = (Modifier) this.$subject;
                MutableState state = (MutableState) this.$content;
                Function1 onChange = (Function1) this.$extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return FreshPurchaseCostDetailScreenKt.RecomposeEditText(target, state, this.$flag, onChange, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 2: {
                SheetCostDetail item = (SheetCostDetail) this.$subject;
                MutableState state = (MutableState) this.$content;
                Function1 onChange = (Function1) this.$extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return FreshPurchaseCostDetailScreenKt.RecomposeCostItem(this.$flag, item, state, onChange, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 3: {
                SalePromoteSummary summary = (SalePromoteSummary) this.$subject;
                // The first Function0 is read from $extra and the second from $content. This
                // matches where the SalePromoteSummary constructor stores them, so swapping either
                // side would swap the two callbacks.
                Function0 first = (Function0) this.$extra;
                Function0 second = (Function0) this.$content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SalePromoteScreenKt.viewSummary(summary, this.$flag, first, second, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 4: {
                String text = (String) this.$subject;
                // The cast to Integer accepts null because number stays boxed and is not unboxed
                // here.
                Integer number = (Integer) this.$content;
                s_2 graphics = (s_2) this.$extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ShelfSeqAdjustScreenKt.ShelfSeqAdjListItemRecompose(text, this.$flag, number, graphics, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            // Reached by index 5 and by any value outside 0 to 4, including a negative index given
            // to the general constructor.
            default: {
                String text = (String) this.$content;
                Function1 onChange = (Function1) this.$extra;
                Modifier target = (Modifier) this.$subject;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ShopCartScreenKt.wrapSearchBarItem(text, onChange, target, this.$flag, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
        }
    }

    /**
     * Builds case 3. first goes into $extra and second into $content, which is the order invoke
     * reads them back in.
     */
    public ComposeCallLambda(SalePromoteSummary summary, boolean flag, Function0 first, Function0 second, int changed, int changed1) {
        this.switching_field = 3;
        this.$subject = summary;
        this.$flag = flag;
        this.$extra = first;
        this.$content = second;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    /**
     * General constructor that can build any case. Nothing here checks that subject, content and
     * extra match the index, so a mismatch only throws a ClassCastException when invoke runs.
     */
    public ComposeCallLambda(Object subject, boolean flag, Object content, Object extra, int changed, int changed1, int switchingField) {
        this.switching_field = switchingField;
        this.$subject = subject;
        this.$flag = flag;
        this.$content = content;
        this.$extra = extra;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    /**
     * Builds case 5, which reaches the default branch. Here $content holds the search text and
     * $subject holds the Modifier.
     */
    public ComposeCallLambda(String text, Function1 onChange, Modifier target, boolean flag, int changed, int changed1) {
        this.switching_field = 5;
        this.$content = text;
        this.$extra = onChange;
        this.$subject = target;
        this.$flag = flag;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    /**
     * Builds case 2. Here $subject holds the SheetCostDetail, not a Modifier.
     */
    public ComposeCallLambda(boolean flag, SheetCostDetail item, MutableState state, Function1 onChange, int changed, int changed1) {
        this.switching_field = 2;
        this.$flag = flag;
        this.$subject = item;
        this.$content = state;
        this.$extra = onChange;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }
}
