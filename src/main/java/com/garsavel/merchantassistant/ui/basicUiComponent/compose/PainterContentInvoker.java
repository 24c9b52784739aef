package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import functional.TwoArgFunction;

/**
 * Renders the stored painter through one of two title-bar composables.
 */
public final class PainterContentInvoker implements TwoArgFunction {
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
        androidx.compose.runtime.l_2 currentComposer = (androidx.compose.runtime.l_2) composer;
        int value = (Integer) n;
        switch (kind) {
            // Only kind 0 renders the icon. Every other kind, including negative ones, renders the
            // button.
            default: {
                return TitleBarKt.recomposePainterButton(painter, currentComposer, value);
            }
            case 0: {
                return TitleBarKt.recomposePainterIcon(painter, currentComposer, value);
            }
        }
    }
}
