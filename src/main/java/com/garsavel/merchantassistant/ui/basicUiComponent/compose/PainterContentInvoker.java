/*
 * Binds a painter to one of two title bar composables so it can be passed where Compose expects a
 * content function taking a Composer and changed flags. Kind 0 selects recomposePainterIcon, and
 * every other value selects recomposePainterButton.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import kotlin.jvm.functions.Function2;

public final class PainterContentInvoker implements Function2 {
    // selects which composable the call is forwarded to
    public final int kind;
    public final androidx.compose.ui.graphics.painter.b_2 painter;

    public PainterContentInvoker(androidx.compose.ui.graphics.painter.b_2 painter, int kind) {
        this.kind = kind;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong argument type fails whatever the kind.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        int value = (Integer) n;
        switch (kind) {
            default: {
                return TitleBarKt.recomposePainterButton(painter, currentComposer, value);
            }
            case 0: {
                return TitleBarKt.recomposePainterIcon(painter, currentComposer, value);
            }
        }
    }
}
