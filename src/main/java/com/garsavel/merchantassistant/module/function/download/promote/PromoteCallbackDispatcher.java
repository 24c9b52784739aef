/*
 * Routes RxJava and UI callbacks to static helpers elsewhere in the app through one object, with
 * the kind field picking the helper. Each interface method switches on kind, casts target to the
 * type that helper expects, and passes it together with the incoming value; apply hands back the
 * helper's result unchanged. The accept, apply and cancel switches use disjoint explicit kinds,
 * and each has a default branch, so a kind meant for one method that reaches another lands in that
 * method's default. onItemClick and test ignore kind entirely. Both fields are final, so an
 * instance keeps a single role for its lifetime.
 */
package com.garsavel.merchantassistant.module.function.download.promote;

import android.view.View;

import androidx.activity.compose.b_2;
import androidx.compose.animation.core.b1_2;
import androidx.compose.animation.core.c1_2;
import androidx.compose.runtime.snapshots.k_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.module.function.print.CookDetailMapper;
import com.garsavel.merchantassistant.module.function.print.CookPrintMapper;
import com.garsavel.merchantassistant.module.function.print.CookPrinter;
import com.garsavel.merchantassistant.module.function.print.connect.BluetDevice;
import com.garsavel.merchantassistant.module.function.print.connect.BluetDeviceIndexFunction;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceConnectFunction;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils;
import com.garsavel.merchantassistant.module.function.print.usb.GPUsbConnectionManager;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrintConnectFunction;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonApi;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtils;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsLambda;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtils$performOCR$2;
import com.garsavel.merchantassistant.net.request.ShareOrderReq;
import com.garsavel.merchantassistant.net.request.SwitchFunction;
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.subscriber.YunShangSubscriber;
import com.garsavel.merchantassistant.service.LocationUpLoadService;
import com.garsavel.merchantassistant.ui.dialog.LoadingDialog;
import com.garsavel.merchantassistant.ui.helper.GetTicketListHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Fused wrapper: one class, many callback roles (kind selects interface + behavior).
 */
public final class PromoteCallbackDispatcher
    implements Consumer,
        BaseQuickAdapter.OnItemClickListener,
        Predicate,
        Function,
        LoadingDialog.CancelListener {

    /**
     * Receiver passed as the first argument to the selected helper; its runtime type must match
     * the cast in the branch that kind reaches, or the call throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    /**
     * Nothing is checked here, so a target and kind that don't fit together only fail on the first
     * callback.
     */
    public PromoteCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // For example, kind 12 casts target to c1_2 and hands it, with value, to
        // GPUsbConnectionManager.forwardConnectResult.
        switch (kind) {
            case 0: DownloadPromoteMaster.acceptDownloadError((k_2) target, value); break;
            case 4: CookPrinter.acceptAction((CookDetailMapper) target, value); break;
            case 5: CookPrinter.acceptConsumer((CookPrintMapper) target, value); break;
            case 10: PrintDeviceUtils.notifyCallback((PrintDeviceConnectFunction) target, value); break;
            case 11: PrintDeviceUtils.notifyCallbackWithValue((PrintDeviceConnectFunction) target, value); break;
            case 12: GPUsbConnectionManager.forwardConnectResult((c1_2) target, value); break;
            case 13: GPUsbConnectionManager.forwardSuccessResult((c1_2) target, value); break;
            case 15: UsbPrinter.invokeConnectCallback((UsbPrintConnectFunction) target, value); break;
            case 16: UsbPrinter.invokeReconnectCallback((UsbPrintConnectFunction) target, value); break;
            case 19: CommonApi.invokeCallback((b1_2) target, value); break;
            case 20: ArchitectureUtils.invokeSearchCallback((ArchitectureUtilsLambda) target, value); break;
            case 21: ArchitectureUtils.invokeSearchErrorCallback((ArchitectureUtilsLambda) target, value); break;
            // Any kind not listed above, including the kinds that apply and cancel use, ends here:
            // target must then be a LocationUpLoadService and value a Long, or the casts throw.
            default: LocationUpLoadService.onLocationTick((LocationUpLoadService) target, (Long) value);
        }
    }

    @Override
    public Object apply(Object value) {
        // Whatever the helper returns goes straight back to the Rx operator as the mapped value.
        switch (kind) {
            case 3: return CookPrinter.applyMapper((CookPrintMapper) target, value);
            case 6: return BluetDevice.applyIndexFunction((BluetDeviceIndexFunction) target, value);
            case 7: return BluetDevice.applyIndexResult((BluetDeviceIndexFunction) target, value);
            case 8: return PrintDeviceUtils.invokeTestPrint((b1_2) target, value);
            case 9: return PrintDeviceUtils.invokeConnectMapper((b_2) target, value);
            case 14: return UsbPrinter.applyBooleanFunction((k_2) target, value);
            case 17: return UsbPrinter.applyBooleanAction((b1_2) target, value);
            case 18: return Api.createShareOrderObservable((ShareOrderReq) target, value);
            case 22: return ArchitectureUtils.applyPerformOCRResult((k_2) target, value);
            case 23: return ArchitectureUtils.applyAddOCRCountResult((k_2) target, value);
            case 24: return ArchitectureUtils$performOCR$2.applyPerformORCResult((ArchitectureUtilsDispatcher) target, value);
            // Kinds not listed, including every accept kind, fall here and need a SwitchFunction
            // target.
            default: return GetTicketListHelper.applyTicketListFn((SwitchFunction) target, value);
        }
    }

    @Override
    public void cancel() {
        // Only 25 and 26 have their own branches; every other kind cancels as a
        // YunShangSubscriber, so a mismatched kind throws on the cast instead of doing nothing.
        switch (kind) {
            case 25: BaseSubscriber.cancelRequest((BaseSubscriber) target); break;
            case 26: ProgressSubscriber.disposeSubscriber((ProgressSubscriber) target); break;
            default: YunShangSubscriber.cancelRequest((YunShangSubscriber) target);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores kind: target must be a TextLabelDialog, and the adapter, view and position are
        // forwarded unchanged.
        TextLabelDialog.onColumnItemClicked((TextLabelDialog) target, adapter, view, position);
    }

    @Override
    public boolean test(Object value) {
        // Also ignores kind, so any instance used as a Predicate needs a CookPrintMapper target;
        // the helper's boolean decides whether the item passes.
        return CookPrinter.testPredicate((CookPrintMapper) target, value);
    }
}
