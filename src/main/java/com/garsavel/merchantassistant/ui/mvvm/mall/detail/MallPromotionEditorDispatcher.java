/*
 * A Function1 that passes its argument to one of the editor activity's two static handlers, chosen
 * by the kind set in the constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class MallPromotionEditorDispatcher implements Function1 {
    public final int $kind;
    public final MallPromotionEditorActivity activity;

    public MallPromotionEditorDispatcher(MallPromotionEditorActivity mallPromotionEditorActivity, int kind) {
        this.$kind = kind;
        this.activity = mallPromotionEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to PromotionColumnResult. Every other kind treats it as the
        // clicked TextView for the confirm handler.
        switch (this.$kind) {
            case 0:
                return MallPromotionEditorActivity.onColumnResult(this.activity, (PromotionColumnResult) obj);
            default:
                return MallPromotionEditorActivity.onConfirmClick(this.activity, (TextView) obj);
        }
    }
}
