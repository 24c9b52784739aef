/*
 * Holds the arguments for a memo or order header composable. It calls memoComposable in
 * OrderBottomViewKt when switching_field is 0, and orderHeaderTextAt in OrderHeadItemKt for any
 * other value. Both calls take the boolean, three Strings, the Function0 and two ints in the same
 * order, then the Composer and Integer from invoke.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class OrderHeadLambda implements Function2 {
    public final int switching_field;
    public final boolean $this_shouldShowDialog$inline;
    public final String $content$inline;
    public final String $title$inline;
    public final String $orderInfo$inline;
    public final Function0 $this_fold$inline;
    /**
     * $$changed$inline takes the constructor's changed parameter and $changed$inline takes
     * changed1. They are forwarded in that order, so swapping the assignments would swap the two
     * ints seen by both targets.
     */
    public final int $$changed$inline;
    public final int $changed$inline;

    /**
     * The boolean parameter goes into $this_shouldShowDialog$inline and becomes the first argument
     * of either target.
     */
    public OrderHeadLambda(boolean $receiver, String content, String title, String orderInfo, Function0 fold, int changed, int changed1, int i) {
        this.switching_field = i;
        this.$this_shouldShowDialog$inline = $receiver;
        this.$content$inline = content;
        this.$title$inline = title;
        this.$orderInfo$inline = orderInfo;
        this.$this_fold$inline = fold;
        this.$$changed$inline = changed;
        this.$changed$inline = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderBottomViewKt.memoComposable(this.$this_shouldShowDialog$inline, this.$content$inline, this.$title$inline, this.$orderInfo$inline, this.$this_fold$inline, this.$$changed$inline, this.$changed$inline, composer, intValue);
            }
            // Any index other than 0 reaches orderHeaderTextAt.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return OrderHeadItemKt.orderHeaderTextAt(this.$this_shouldShowDialog$inline, this.$content$inline, this.$title$inline, this.$orderInfo$inline, this.$this_fold$inline, this.$$changed$inline, this.$changed$inline, composer, intValue);
            }
        }
    }
}
