/*
 * Holds a width and two int values; invoking it with a Composer and an Integer flag renders the
 * padded horizontal line from LineKt with them, width first.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

public final class LineLambda2 implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final int changed;
    public final int changed1;

    /**
     * The parameter order here (changed, width, changed1) differs from the order invoke() passes
     * them on.
     */
    public LineLambda2(int changed, float width, int changed1) {
        this.width = width;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return LineKt.invokeHorizontalLinePadding(this.width, this.changed, this.changed1, (androidx.compose.runtime.Composer) composer, (Integer) flags);
    }
}
