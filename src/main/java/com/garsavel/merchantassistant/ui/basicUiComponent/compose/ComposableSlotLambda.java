package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Stateless three-argument slot in which switching_field alone picks the target. Cases 0 and 1
 * cast p1 to d_2, and cases 2 and up cast it to RowScope, so each index must be paired with the
 * matching receiver type.
 */
public final class ComposableSlotLambda implements Function3 {
    public final int switching_field;

    public ComposableSlotLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p3 is cast to Integer but not unboxed here, so a null passes the cast. Values above 6
        // and negatives use the lambda14 TitleBar target.
        switch (this.switching_field) {
            case 0:
                return ComposableSingletons$PagingLazyColumnKt.lambda1$lambda0((d_2) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ComposableSingletons$PagingLazyColumnKt.lambda2$lambda1((d_2) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ComposableSingletons$TitleBarKt.lambda1$lambda0((RowScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ComposableSingletons$TitleBarKt.lambda2$lambda1((RowScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ComposableSingletons$TitleBarKt.lambda3$lambda2((RowScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ComposableSingletons$TitleBarKt.lambda6$lambda5((RowScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ComposableSingletons$TitleBarKt.lambda10$lambda9((RowScope) p1, (Composer) p2, (Integer) p3);
            default:
                return ComposableSingletons$TitleBarKt.lambda14$lambda13((RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
