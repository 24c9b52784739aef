/*
 * Adapts Kotlin one-argument callbacks for the attachment screen. invoke forwards its argument to
 * one of four static handlers on AttachmentActivity, chosen by mode, and returns that handler's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.AttachmentData;

import kotlin.jvm.functions.Function1;

public final class AttachmentInvoker implements Function1 {
    public final AttachmentActivity activity;
    public final int mode;

    public AttachmentInvoker(AttachmentActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and the default take an AttachmentData.Info; modes 1 and 2 unbox an Integer
        // position, which throws NullPointerException on null.
        switch (mode) {
            case 0:
                return AttachmentActivity.refreshAfterUpload(activity, (AttachmentData.Info) obj);
            case 1:
                int position = ((Integer) obj).intValue();
                return AttachmentActivity.reloadAfterDelete(activity, position);
            case 2:
                int pos = ((Integer) obj).intValue();
                return AttachmentActivity.reloadAfterSave(activity, pos);
            default:
                return AttachmentActivity.applyLoadedData(activity, (AttachmentData.Info) obj);
        }
    }
}
