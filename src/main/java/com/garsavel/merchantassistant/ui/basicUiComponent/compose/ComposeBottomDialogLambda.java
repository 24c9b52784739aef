/*
 * Stores the arguments of one of three composable calls so they can run later as a Function2 that
 * takes a Composer and an Integer. Case 0 reaches composeBottomTitleBar in ComposeBottomDialogKt,
 * case 1 reaches composeLandingMemo$lambda$38 in OrderCenterViewKt, and any other value reaches
 * DeliveryRemark$lambda$38 in PurchaseGoodsPropertySetScreenKt. The String, both booleans, the
 * Function0 and the two ints keep the same types in every case. Each target takes them in a
 * different order, so changing the argument order in one branch does not carry over to the others.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Three calls share eight fields. $this_showDialog$inline$iv and $slot$inline hold a MutableState and a
 * Function2 in case 0, two Strings in case 1, and two NoArgFunctions in case 2. Each constructor
 * fixes switching_field and stores the values to match.
 */
public final class ComposeBottomDialogLambda implements Function2 {
    public final int switching_field;
    public final String $content$inline;
    public final Object $this_showDialog$inline$iv;
    public final boolean $this_IconSelector;
    public final boolean $extraFlag;
    public final Function0 $this_synchronous$inline;
    public final Object $slot$inline;
    /**
     * Every target receives $changed$inline and $changed1$inline unchanged, in that order, just
     * before the Composer and Integer that invoke receives.
     */
    public final int $changed$inline;
    public final int $changed1$inline;

    /**
     * Builds case 0. The MutableState and the Function2 slot go into the two Object fields, which
     * case 0 casts back before calling composeBottomTitleBar.
     */
    public ComposeBottomDialogLambda(String content, MutableState state, boolean flag, boolean extraFlag, Function0 action, Function2 slot, int changed, int changed1) {
        this.switching_field = 0;
        this.$content$inline = content;
        this.$this_showDialog$inline$iv = state;
        this.$this_IconSelector = flag;
        this.$extraFlag = extraFlag;
        this.$this_synchronous$inline = action;
        this.$slot$inline = slot;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                MutableState state = (MutableState) this.$this_showDialog$inline$iv;
                Function2 slot = (Function2) this.$slot$inline;
                Composer composer = (Composer) obj;
                // Unboxing throws a NullPointerException if obj2 is null. The same holds in every
                // branch.
                int intValue = (Integer) obj2;
                return ComposeBottomDialogKt.composeBottomTitleBar(this.$content$inline, state, this.$this_IconSelector, this.$extraFlag, this.$this_synchronous$inline, slot, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            case 1: {
                String first = (String) this.$this_showDialog$inline$iv;
                String second = (String) this.$slot$inline;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Case 1 passes the flag first and the String second, which is the reverse of case
                // 0. It also passes extraFlag before the Function0 action.
                return OrderCenterViewKt.composeLandingMemo$lambda$38(this.$this_IconSelector, this.$content$inline, first, second, this.$extraFlag, this.$this_synchronous$inline, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
            default: {
                // In case 2 the Object fields are read as Function0 values. Both must have been
                // stored by the case 2 constructor, or the cast fails here.
                Function0 first = (Function0) this.$this_showDialog$inline$iv;
                Function0 second = (Function0) this.$slot$inline;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Case 2 passes the String, the flag and the action first, then the two Function0
                // values, then extraFlag.
                return PurchaseGoodsPropertySetScreenKt.DeliveryRemark$lambda$38(this.$content$inline, this.$this_IconSelector, this.$this_synchronous$inline, first, second, this.$extraFlag, this.$changed$inline, this.$changed1$inline, composer, intValue);
            }
        }
    }

    /**
     * Builds case 2. This constructor and the case 1 constructor both take eight parameters.
     * Overload resolution tells them apart because this one takes a String then a boolean, and the
     * other takes a boolean then a String.
     */
    public ComposeBottomDialogLambda(String content, boolean flag, Function0 action, Function0 first, Function0 second, boolean extraFlag, int changed, int changed1) {
        this.switching_field = 2;
        this.$content$inline = content;
        this.$this_IconSelector = flag;
        this.$this_synchronous$inline = action;
        this.$this_showDialog$inline$iv = first;
        this.$slot$inline = second;
        this.$extraFlag = extraFlag;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }

    /**
     * Builds case 1. The two Strings go into the slots that case 0 uses for a MutableState and a
     * Function2.
     */
    public ComposeBottomDialogLambda(boolean flag, String content, String first, String second, boolean extraFlag, Function0 action, int changed, int changed1) {
        this.switching_field = 1;
        this.$this_IconSelector = flag;
        this.$content$inline = content;
        this.$this_showDialog$inline$iv = first;
        this.$slot$inline = second;
        this.$extraFlag = extraFlag;
        this.$this_synchronous$inline = action;
        this.$changed$inline = changed;
        this.$changed1$inline = changed1;
    }
}
