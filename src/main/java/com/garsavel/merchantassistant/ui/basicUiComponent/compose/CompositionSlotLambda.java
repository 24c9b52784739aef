/*
 * A stateless Function2 whose switching_field alone picks one of four targets, and whose two
 * arguments change type with it. Case 0 takes two SwipeState values, cases 1 and 2 take a Composer
 * and an Integer, and any other index takes two Booleans.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CompositionSlotLambda implements Function2 {
    public final int switching_field;

    public CompositionSlotLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                return SwipeItemKt.rememberDraggingAnchors$lambda$4$lambda$3$lambda$2((SwipeState) p1, (SwipeState) p2);
            case 1:
                return ComposableSingletons$ComposeBottomDialogKt.lambda$346107176$lambda$2((Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$SearchViewKt.lambda5$lambda4((Composer) p1, (Integer) p2);
            default:
                return SwitchButtonKt.createTrackSpec$lambda$5((Boolean) p1, (Boolean) p2);
        }
    }
}
