/*
 * Compose content lambda, a Function2 taking a Composer and an int, that stores every argument of
 * one screen call and replays it on recomposition. The two constructors share the same untyped
 * fields. The List constructor sets variant 0, and invoke then forwards to
 * ShopCartItemClsScreenKt.recomposeItemClsScreen. The String constructor sets variant 1, and
 * invoke then forwards to ShelvesOutAssembleListScreenKt.recomposeAssembleListInput. invoke casts
 * each field back to the type its variant stored, so the variant and the field contents always
 * come from the same constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.compose.foundation.layout.n0_2;
import androidx.compose.foundation.text.b1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;

import java.util.List;

import kh.b_2;

import kotlin.jvm.functions.Function1;

public final class ShopCartItemLambda
        implements kotlin.jvm.functions.Function2 {

    public final String title;

    /**
     * Holds a List in variant 0 and an a0_2 in variant 1; it is read only through the casts in
     * invoke.
     */
    public final Object items;

    public final Object modifier;

    public final boolean enabled;

    public final Object textStyle;

    public final Object focusRequester;

    public final Object onAction;

    public final Function1 onSelect;

    /**
     * Passed unchanged as the last two int arguments of the target composable in both variants,
     * before the Composer and the incoming int.
     */
    public final int columns;

    public final int flags;

    // 0: item class screen, any other value: shelves-out assemble list
    public final int variant;

    /**
     * Variant 0: items must be a List, and onAction holds an n_2 callback that is later cast back
     * to kotlin.jvm.functions.Function2.
     */
    public ShopCartItemLambda(List items, String title, androidx.compose.ui.Modifier modifier, Function1 onSelect, kotlin.jvm.functions.Function4 textStyle, boolean enabled, n0_2 focusRequester, kotlin.jvm.functions.Function2 callback, int columns, int flags) {
        // Each constructor sets the variant once and never changes it afterwards. This is what
        // lets invoke choose its set of casts without checking the field types.
        this.variant=0;
        this.items=items;
        this.title = title;
        this.modifier=modifier;
        this.onSelect=onSelect;
        this.textStyle=textStyle;
        this.enabled=enabled;
        this.focusRequester = focusRequester;
        this.onAction = callback;
        this.columns = columns;
        this.flags = flags;
    }

    /**
     * Variant 1: the same fields hold other types (modifier is a String, onAction a kotlin.jvm.functions.Function0). Read
     * a field only as the type its own constructor stored.
     */
    public ShopCartItemLambda(String title, a0_2 items, String modifier, boolean enabled, b1_2 textStyle, androidx.compose.ui.focus.p_2 focusRequester, kotlin.jvm.functions.Function0 onAction, Function1 onSelect, int columns, int flags) {
        this.variant=1;
        this.title = title;
        this.items=items;
        this.modifier=modifier;
        this.enabled=enabled;
        this.textStyle=textStyle;
        this.focusRequester=focusRequester;
        this.onAction = onAction;
        this.onSelect=onSelect;
        this.columns = columns;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object param1, Object param2) {
        // Compose passes the Composer as param1 and a boxed Integer as param2; unboxing a null
        // param2 throws NullPointerException. Any variant other than 0 takes the assemble-list
        // branch.
        switch (variant) {
            case 0: {
                List items=(List)this.items;
                androidx.compose.ui.Modifier modifier=(androidx.compose.ui.Modifier)this.modifier;
                kotlin.jvm.functions.Function4 textStyle=(kotlin.jvm.functions.Function4)this.textStyle;
                n0_2 focusRequester=(n0_2)this.focusRequester;
                kotlin.jvm.functions.Function2 callback=(kotlin.jvm.functions.Function2)onAction;
                Composer param11=(Composer) param1;
                int param21=(Integer) param2;
                // The argument order differs between branches: here items come before title and
                // onSelect before textStyle, while the other branch passes title first and
                // onSelect after the callback.
                return ShopCartItemClsScreenKt.recomposeItemClsScreen(items, this.title, modifier, onSelect, textStyle, enabled, focusRequester, callback,  this.columns, this.flags, param11, param21);
            }
            default: {
                a0_2 items=(a0_2)this.items;
                String modifier=(String)this.modifier;

                b1_2 textStyle=(b1_2)this.textStyle;
                androidx.compose.ui.focus.p_2 focusRequester=(androidx.compose.ui.focus.p_2)this.focusRequester;
                kotlin.jvm.functions.Function0 callback=(kotlin.jvm.functions.Function0)onAction;
                Composer param11=(Composer) param1;
                int param21=(Integer) param2;
                return ShelvesOutAssembleListScreenKt.recomposeAssembleListInput(this.title, items, modifier, enabled, textStyle, focusRequester, callback, onSelect, columns, flags, param11, param21);
            }
        }
    }
}
