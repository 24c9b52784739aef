/*
 * Connects a MallPromotionColumnView picture editor to two helpers, one taking the clicked
 * ImageView and one the clicked ImageButton. Both receive the view, the picture editor binding and
 * the PromotionColumnInfo. The constructor's argument order picks the helper. Binding before info
 * sets classId 0, and info before binding sets 1.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import kotlin.jvm.functions.Function1;

// Picture editor callbacks of MallPromotionColumnView; each constructor selects a different lambda body.

public final class MallPromotionPictureCallback implements Function1 {
    /**
     * 0 expects an ImageView, and 1 or any other value expects an ImageButton. Because ImageButton
     * extends ImageView, an ImageButton sent to id 0 passes its cast. A plain ImageView sent to id
     * 1 throws ClassCastException.
     */
    public final int classId;
    public final PromotionColumnInfo info;
    public final MallPromotionColumnView columnView;
    public final LayoutEditorSelectPictureBinding binding;

    public MallPromotionPictureCallback(MallPromotionColumnView mallPromotionColumnView, LayoutEditorSelectPictureBinding layoutEditorSelectPictureBinding, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 0;
        this.columnView = mallPromotionColumnView;
        this.binding = layoutEditorSelectPictureBinding;
        this.info = promotionColumnInfo;
    }

    public MallPromotionPictureCallback(MallPromotionColumnView mallPromotionColumnView, PromotionColumnInfo promotionColumnInfo, LayoutEditorSelectPictureBinding layoutEditorSelectPictureBinding) {
        this.classId = 1;
        this.columnView = mallPromotionColumnView;
        this.info = promotionColumnInfo;
        this.binding = layoutEditorSelectPictureBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MallPromotionColumnView.onPictureClick$lambda$2(this.columnView, this.binding, this.info, (ImageView) obj);
            default:
                // The delete helper takes info before binding, the reverse of the click helper.
                // This matches the order of the constructor that selects it.
                return MallPromotionColumnView.onPictureDeleteClick$lambda$3(this.columnView, this.info, this.binding, (ImageButton) obj);
        }
    }
}
