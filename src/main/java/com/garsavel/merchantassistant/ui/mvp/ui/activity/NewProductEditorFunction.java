/*
 * Adapts seventeen NewProductEditorActivity handlers to Kotlin's one-argument function type, with
 * the action code selecting both the handler and the cast applied to the argument. The handlers
 * fall into three groups: view clicks taking a TextView or ImageView, search outcomes taking a
 * StringBuffer or String, and server results taking a BaseData1.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

public final class NewProductEditorFunction implements kotlin.jvm.functions.Function1 {
    public final NewProductEditorActivity activity;
    /**
     * Each code ties a handler to one argument type. For example, codes 4 and 5 both reach an
     * openBrand handler, but 4 needs an ImageView and 5 a TextView, so the code must match the
     * widget it is attached to.
     */
    public final int action;

    public NewProductEditorFunction(NewProductEditorActivity newProductEditorActivity, int i) {
        this.action = i;
        this.activity = newProductEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 15 are explicit; 16 or any other value applies loaded product info and
        // expects a BaseData1.
        switch (this.action) {
            case 0:
                return NewProductEditorActivity.handleSearchSuccess(this.activity, (StringBuffer) obj);
            case 1:
                return NewProductEditorActivity.updateIconColor(this.activity, (Boolean) obj);
            case 2:
                return NewProductEditorActivity.handleSaveResult(this.activity, (BaseData1) obj);
            case 3:
                return NewProductEditorActivity.openClassFromText(this.activity, (TextView) obj);
            case 4:
                return NewProductEditorActivity.openBrandFromIcon(this.activity, (ImageView) obj);
            case 5:
                return NewProductEditorActivity.openBrandFromText(this.activity, (TextView) obj);
            case 6:
                return NewProductEditorActivity.openSupFromIcon(this.activity, (ImageView) obj);
            case 7:
                return NewProductEditorActivity.openSupFromText(this.activity, (TextView) obj);
            case 8:
                return NewProductEditorActivity.openPropertyFromText(this.activity, (TextView) obj);
            case 9:
                return NewProductEditorActivity.handleSearchFailure(this.activity, (String) obj);
            case 10:
                return NewProductEditorActivity.saveFromText(this.activity, (TextView) obj);
            case 11:
                return NewProductEditorActivity.submitOrCallBackFromText(this.activity, (TextView) obj);
            case 12:
                return NewProductEditorActivity.deleteFromText(this.activity, (TextView) obj);
            case 13:
                return NewProductEditorActivity.approveFromText(this.activity, (TextView) obj);
            case 14:
                return NewProductEditorActivity.openClassFromIcon(this.activity, (ImageView) obj);
            case 15:
                return NewProductEditorActivity.handleApproveResult(this.activity, (BaseData1) obj);
            default:
                return NewProductEditorActivity.applyLoadedProductInfo(this.activity, (BaseData1) obj);
        }
    }
}
