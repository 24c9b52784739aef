/*
 * Returns the result of one of ten parameterless lambda bodies chosen by the int tag: tags 0 to 3
 * come from the order tool bar, 4 from the swipe item, and 5 onward from the title bar.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import kotlin.jvm.functions.Function0;

/** No-argument lambda of the tool bar, swipe item and title bar; {@link #kind} picks the body. */
public final class ToolBarComponentSupplier implements Function0 {
    public final int kind;

    public ToolBarComponentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return OrderToolBarKt.orderToolBarLambda1();
            case 1:
                return OrderToolBarKt.orderToolBarLambda2();
            case 2:
                return OrderToolBarKt.orderToolBarLambda3();
            case 3:
                return OrderToolBarKt.orderToolBarLambda4();
            case 4:
                return SwipeItemKt.swipeItemLambda();
            case 5:
                return TitleBarKt.titleBarLambda1();
            case 6:
                return TitleBarKt.titleBarLambda2();
            case 7:
                return TitleBarKt.titleBarLambda3();
            case 8:
                return TitleBarKt.titleBarLambda4();
            // Takes tag 9 and any value outside 0 to 8, so an unknown tag yields titleBarLambda5
            // instead of an error.
            default:
                return TitleBarKt.titleBarLambda5();
        }
    }
}
