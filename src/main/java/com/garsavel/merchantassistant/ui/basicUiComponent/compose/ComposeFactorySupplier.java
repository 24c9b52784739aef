/*
 * Supplies the result of one of thirty parameterless lambda bodies defined in the button, dialog
 * and order view files, chosen by the int tag given at construction. Since the tag is the only
 * state, instances built with the same tag behave identically and can be reused.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import kotlin.jvm.functions.Function0;

/** No-argument lambda without captured state; {@link #kind} picks which lambda body runs. */
public final class ComposeFactorySupplier implements Function0 {
    public final int kind;

    public ComposeFactorySupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Tags run in groups: 0 to 6 button, 7 and 8 bottom dialog, 9 to 17 prompt dialog, 18 and 19
     * order bottom view, 20 to 24 order center view, 25 onward order head item. For example, tag
     * 12 reaches promptDialogLambda4, the fourth entry of the prompt dialog group that starts at
     * 9.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ButtonKt.buttonLambda1();
            case 1:
                return ButtonKt.buttonLambda2();
            case 2:
                return ButtonKt.buttonLambda3();
            case 3:
                return ButtonKt.buttonLambda4();
            case 4:
                return ButtonKt.buttonLambda5();
            case 5:
                return ButtonKt.buttonLambda6();
            case 6:
                return ButtonKt.buttonLambda7();
            case 7:
                return ComposeBottomDialogKt.bottomDialogLambda1();
            case 8:
                return ComposeBottomDialogKt.bottomDialogLambda2();
            case 9:
                return ComposePromptDialogKt.promptDialogLambda1();
            case 10:
                return ComposePromptDialogKt.promptDialogLambda2();
            case 11:
                return ComposePromptDialogKt.promptDialogLambda3();
            case 12:
                return ComposePromptDialogKt.promptDialogLambda4();
            case 13:
                return ComposePromptDialogKt.promptDialogLambda5();
            case 14:
                return ComposePromptDialogKt.promptDialogLambda6();
            case 15:
                return ComposePromptDialogKt.promptDialogLambda7();
            case 16:
                return ComposePromptDialogKt.promptDialogLambda8();
            case 17:
                return ComposePromptDialogKt.promptDialogLambda9();
            case 18:
                return OrderBottomViewKt.orderBottomViewLambda1();
            case 19:
                return OrderBottomViewKt.orderBottomViewLambda2();
            case 20:
                return OrderCenterViewKt.orderCenterViewLambda1();
            case 21:
                return OrderCenterViewKt.orderCenterViewLambda2();
            case 22:
                return OrderCenterViewKt.orderCenterViewLambda3();
            case 23:
                return OrderCenterViewKt.orderCenterViewLambda4();
            case 24:
                return OrderCenterViewKt.orderCenterViewLambda5();
            case 25:
                return OrderHeadItemKt.orderHeadItemLambda1();
            case 26:
                return OrderHeadItemKt.orderHeadItemLambda2();
            case 27:
                return OrderHeadItemKt.orderHeadItemLambda3();
            case 28:
                return OrderHeadItemKt.orderHeadItemLambda4();
            // Catches tag 29 and any other value outside 0 to 28, such as -1 or 40.
            default:
                return OrderHeadItemKt.orderHeadItemLambda5();
        }
    }
}
