/*
 * Wraps a WmsContainerCodePrintActivity and an integer id in one object that can act as an RxJava
 * Function, Consumer or Predicate, or as the app's Callback. Each call is forwarded to a static
 * method on the activity, chosen by the id. The id is fixed at construction, so an instance only
 * makes sense for the interfaces whose switch names that id. Arguments arrive as Object and are
 * cast to the type the target method takes, so a value of the wrong type throws a
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.util.Callback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import okhttp3.ResponseBody;

// Dispatches to one of the activity's lambda bodies, selected by id.
public final class ActivityCallbacks implements Function, Consumer, Callback, Predicate {
    /**
     * Selects the branch in each switch, and any id that no case matches falls to that switch's
     * default branch. The same field drives all four interfaces.
     */
    public final int id;
    public final WmsContainerCodePrintActivity obj;

    public ActivityCallbacks(WmsContainerCodePrintActivity wmsContainerCodePrintActivity, int i) {
        this.id = i;
        this.obj = wmsContainerCodePrintActivity;
    }

    @Override
    public void accept(Object obj) {
        // Id 1 stores a TemplateBean. Any other id, including 0, treats the value as the RxJava
        // Disposable of the download.
        switch (this.id) {
            case 1:
                WmsContainerCodePrintActivity.storeTemplate(this.obj, (TemplateBean) obj);
                return;
            default:
                WmsContainerCodePrintActivity.storeDownloadDisposable(this.obj, (io.reactivex.disposables.Disposable) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ids 0, 2 and 3 map a template id string, a TemplateBean and a LabelProfile respectively.
        // Any other id passes an OkHttp ResponseBody to readLabelProfile.
        switch (this.id) {
            case 0:
                return WmsContainerCodePrintActivity.fetchTemplateById(this.obj, (String) obj);
            case 2:
                return WmsContainerCodePrintActivity.downloadAttachmentForTemplate(this.obj, (TemplateBean) obj);
            case 3:
                return WmsContainerCodePrintActivity.protectLabelProfile(this.obj, (LabelProfile) obj);
            default:
                return WmsContainerCodePrintActivity.readLabelProfile(this.obj, (ResponseBody) obj);
        }
    }

    @Override
    public void callBack(Object obj) {
        // Id 6 unboxes a Boolean, so a null value throws. Any other id passes an ActivityResult to
        // onLabelSettingResult.
        switch (this.id) {
            case 6:
                WmsContainerCodePrintActivity.onTemplateViewReady(this.obj, ((Boolean) obj).booleanValue());
                return;
            default:
                WmsContainerCodePrintActivity.onLabelSettingResult(this.obj, (androidx.activity.result.ActivityResult) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Ignores the id, so every instance used as a Predicate tests the string with
        // isTemplateIdPresent.
        return WmsContainerCodePrintActivity.isTemplateIdPresent(this.obj, (String) obj);
    }
}
