/*
 * Lets the activity component fill the editor activity's fields through one method.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

public interface MallPromotionEditorActivity_GeneratedInjector {
    void injectMallPromotionEditorActivity(MallPromotionEditorActivity mallPromotionEditorActivity);
}
