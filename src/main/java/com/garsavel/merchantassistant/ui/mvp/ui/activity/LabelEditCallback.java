/*
 * Connects the label editor's text dialog, template view and an RxJava stream to static
 * LabelEditActivity handlers. Only accept depends on which. The dialog and location callbacks
 * always go to one handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;

public final class LabelEditCallback implements TextLabelDialog.CallBack, io.reactivex.functions.Consumer, TemplateView.OnSelectedViewLocationListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final LabelEditActivity activity;

    public LabelEditCallback(LabelEditActivity labelEditActivity, int which) {
        this.which = which;
        this.activity = labelEditActivity;
    }

    @Override
    public void accept(Object obj) {
        // Only 1 means success and expects a String. Zero and every other value treat the item as
        // a Throwable, so an instance built with the wrong value throws ClassCastException on its
        // first emission.
        switch (which) {
            case 1:
                LabelEditActivity.onSaveSuccess(activity, (String) obj);
                return;
            default:
                LabelEditActivity.onSaveError(activity, (Throwable) obj);
                return;
        }
    }

    @Override
    public void btnOk(LabelProperty labelProperty) {
        LabelEditActivity.dispatchAddLabel(activity, labelProperty);
    }

    @Override
    public void location(float f, float f2, float f3, float f4) {
        LabelEditActivity.dispatchLayoutTextUpdate(activity, f, f2, f3, f4);
    }
}
