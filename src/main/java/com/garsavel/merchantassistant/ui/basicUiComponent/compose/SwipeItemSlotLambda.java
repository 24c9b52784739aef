/*
 * A stateless Function4 that casts its four arguments to p_2, int, Composer and int before it
 * picks a target. A wrong type therefore throws a ClassCastException, and a null Integer throws a
 * NullPointerException, before the index is checked. Index 0 reaches swipeListItem and any other
 * index reaches deleteButton.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class SwipeItemSlotLambda implements Function4 {
    public final int switching_field;

    public SwipeItemSlotLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int switchingField = this.switching_field;
        p_2 scope = (p_2) obj;
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int intValue2 = (Integer) obj4;
        switch (switchingField) {
            case 0:
                return ComposableSingletons$SwipeItemKt.swipeListItem(scope, intValue, composer, intValue2);
            default:
                return ComposableSingletons$SwipeItemKt.deleteButton(scope, intValue, composer, intValue2);
        }
    }
}
