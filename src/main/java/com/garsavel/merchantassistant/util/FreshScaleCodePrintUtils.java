/*
 * Builds scale-code label print requests for weighed fresh items and prints the labels.
 * buildPrintDataReq checks the item id, the bill id and a weight taken from the detail's actual
 * quantity or from the live scale, then returns either a request or an error message.
 * printFreshScaleCodeLabel clones a label template, fills its properties from a variable map,
 * renders a preview bitmap and hands it to the delegate's all-in-one or USB path. The static
 * helpers for those paths scale the bitmap reactively or send it to a resolved USB device. All UI,
 * device and subscription work goes through LabelPrintDelegate.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import prefs.SpHelper;
import io.reactivex.Observable;
import app.config.AppSettings;

import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingRouteList;
import com.garsavel.merchantassistant.ui.view.ReceiptPreview;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class FreshScaleCodePrintUtils {

    /**
     * Result of buildPrintDataReq, which sets either req with a null message or a null req with a
     * message; isSuccess needs a request and a blank message.
     */
    public record BuildPrintDataResult(FreshScaleCodePrintDataReq req, String errorMsg) {

        public boolean isSuccess() {
            return req != null && CommonUtils.isNullOrBlank(errorMsg);
        }
    }

    /**
     * sourceWeight is kilogram text from displayQty; weightGram is the rounded value from
     * calcWeightGramByMode.
     */
    public record WeightInfo(String sourceWeight, String weightGram) {
    }

    /**
     * Callback that getUsbDevice uses to hand back the USB device to print on.
     */
    public interface UsbStartPrint {

        void start(UsbDevice device);
    }

    private FreshScaleCodePrintUtils() {
        // Prevent instantiation
    }

    /**
     * 打印标签Bitmap到USB打印机
     */
    private static void printBitmapToUsbDevice(
        LabelPrintDelegate delegate,
        Bitmap bitmap, LabelProfile profile,
        UsbDevice printDevice) {
        try {
            // ICord printers take the bitmap directly after an asynchronous connect. The early
            // return skips command generation, and this path does not recycle the bitmap because
            // the callback still sends it.
            if (UsbPrinter.INSTANCE.isICordPrinter(printDevice)) {
                UsbPrinter.INSTANCE.connectUsbDevice(
                    delegate.getFragmentActivity(),
                    printDevice,
                    connected -> {
                        if (connected) {
                            UsbPrinter.INSTANCE.sendDataForICord(bitmap);
                        } else {
                            delegate.showToast("USB打印机连接失败，请重试");
                        }
                        // The connect callback has a return type, so it returns null.
                        return null;
                    }
                );
                return;
            }

            // Other printers get a byte command built from the label's millimetre size, gap and
            // black-line settings.
            Vector<Byte> bytes = PrinterUtils.getInstance().createBitmapCommand(
                false,
                bitmap,
                profile.getLabelWidthMM(),
                profile.getLabelHeightMM(),
                profile.getSpace(),
                profile.getBlackLine()
            );
            // The bitmap is recycled once the bytes exist and must not be used afterwards.
            bitmap.recycle();
            delegate.realUsbPrinter(printDevice, bytes);
        } catch (Exception e) {
            delegate.logError("printFreshScaleCodeByUsb()", e);
        }
    }

    /**
     * Checks run in order: item id, then bill id, then weight. The first failure returns its
     * message. orderCode and deviceNo are passed through unchecked.
     */
    public static BuildPrintDataResult buildPrintDataReq(
        String connectBillId,
        String orderCode,
        String deviceNo,
        DetailBean detailBean) {

        String itemId = detailBean.getItemId();
        if (CommonUtils.isNullOrBlank(itemId)) {
            return new FreshScaleCodePrintUtils.BuildPrintDataResult(null, "商品编码不能为空，无法打印");
        }

        String billIdValue = connectBillId;
        if (CommonUtils.isNullOrBlank(billIdValue)) {
            return new FreshScaleCodePrintUtils.BuildPrintDataResult(null, "单据号为空，无法打印");
        }

        FreshScaleCodePrintUtils.WeightInfo weightInfo = getCurrentScaleWeightInfo(detailBean);
        if (weightInfo == null) {
            return new FreshScaleCodePrintUtils.BuildPrintDataResult(null, "当前重量异常，无法打印");
        }

        FreshScaleCodePrintDataReq req = new FreshScaleCodePrintDataReq(
            billIdValue,
            orderCode,
            deviceNo,
            detailBean,
            weightInfo.sourceWeight(),
            weightInfo.weightGram());
        return new FreshScaleCodePrintUtils.BuildPrintDataResult(req, null);
    }

    /**
     * 缩放Bitmap以适配标签
     */
    private static Bitmap scaleBitmapForLabel(
        LabelPrintDelegate delegate,
        Bitmap srcBitmap,
        LabelProfile profile) {
        // Dots per millimetre are 8, or 12 when the delegate reports 300 or more.
        int disBits = 8;
        if (delegate.getPrintResolution() >= 300) {
            disBits = 12;
        }
        int w = profile.getLabelWidthMM() * disBits;
        // 宽度按8像素对齐，高度按对齐后的宽度等比缩放
        w = (w + 8 - 1) / 8 * 8;
        // Integer height that keeps the aspect ratio; a 600x300 source at width 544 gives
        // 300*544/600 = 272.
        int h = srcBitmap.getHeight() * w / srcBitmap.getWidth();
        Bitmap bitmap = Bitmap.createScaledBitmap(srcBitmap, w, h, true);
        // The source bitmap is recycled here, so callers get only the scaled copy back.
        srcBitmap.recycle();
        return bitmap;
    }

    /**
     * Weight mode "1" multiplies kilograms by 500, and any other mode by 1000. For 1.234 kg that
     * is 617 or 1234 after Math.round.
     */
    private static String calcWeightGramByMode(double weightKg) {
        String fraction = AppSettings.getWeightMode();
        if ("1".equals(fraction)) {
            weightKg = CommonUtils.multiply2(weightKg, 500.0);
        } else {
            weightKg = CommonUtils.multiply2(weightKg, 1000.0);
        }
        return String.valueOf(Math.round(weightKg));
    }

    /**
     * Prefers the detail's actual quantity (kg) when it is positive, otherwise the live scale
     * reading in grams. It returns null when the weight, or its formatted or rounded text, is not
     * positive, for example a reading that rounds to zero.
     */
    public static WeightInfo getCurrentScaleWeightInfo(DetailBean detailBean) {
        double actualQty = PriceNumberHelper.getQty2(detailBean.getActuralQty());
        String sourceWeight;
        String weightGramText;

        if (actualQty > 0) {
            sourceWeight = PriceNumberHelper.displayQty(actualQty);
            weightGramText = calcWeightGramByMode(actualQty);
            if (CommonUtils.parseDoubleSafe(sourceWeight) <= 0
                || CommonUtils.parseDoubleSafe(weightGramText) <= 0) {
                return null;
            }
        }
        else {
            double weightG = ScaleUtils.INSTANCE.getWeight().getValue();
            // In the scale's del mode a negative reading is taken as its absolute value.
            if (ScaleUtils.INSTANCE.isScaleDelMode()) {
                weightG = Math.abs(weightG);
            }

            if (weightG <= 0) {
                return null;
            }
            // Grams to kilograms, so both branches feed calcWeightGramByMode the same unit.
            double realtimeWeightKg = CommonUtils.divideSafe(weightG, 1000.0);
            sourceWeight = PriceNumberHelper.displayQty(realtimeWeightKg);
            weightGramText = calcWeightGramByMode(realtimeWeightKg);
            if (CommonUtils.parseDoubleSafe(sourceWeight) <= 0
                || CommonUtils.parseDoubleSafe(weightGramText) <= 0) {
                return null;
            }
        }

        return new WeightInfo(sourceWeight, weightGramText);
    }

    /**
     * A blank flag is looked up through ItemHelper when an item id exists, and the result is
     * written back into detailBean. The flag is then trimmed and matched: "1" and "2" exactly, "Z"
     * and "J" ignoring case.
     */
    public static boolean isFreshItemForFreshScaleCodePrint(DetailBean detailBean) {
        String freshFlag = detailBean.getFreshFlag();
        if (CommonUtils.isNullOrBlank(freshFlag)
            && CommonUtils.isNotBlank(detailBean.getItemId())) {
            freshFlag = ItemHelper.getFreshFlag(detailBean.getItemId());
            detailBean.setFreshFlag(freshFlag);
        }
        if (CommonUtils.isNullOrBlank(freshFlag)) {
            return false;
        }
        freshFlag = freshFlag.trim();
        return "1".equals(freshFlag)
            || "2".equals(freshFlag)
            || "Z".equalsIgnoreCase(freshFlag)
            || "J".equalsIgnoreCase(freshFlag);
    }

    /**
     * Reads the flag from the SpHelper instance named by the empty string, falling back to
     * defaultValue.
     */
    public static boolean isFreshScaleCodeAutoPrintEnabled(String key, boolean defaultValue) {
        return SpHelper.getInstance("").preferences.getBoolean(key, defaultValue);
    }

    /**
     * 一体机打印商品标
     */
    public static void printFreshScaleCodeByOnePlusOne(
        LabelProfile profile,
        Bitmap bitmap,
        LabelPrintDelegate delegate) {
        // Scaling happens in map on this one-item Observable, so it runs wherever the delegate
        // subscribes it under its lifecycle.
        Observable<LabelProfile> observable = Observable.just(profile);

        DisposableObserver1<Bitmap> consumer = new DisposableObserver1<Bitmap>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows a toast after the base observer handles the error.
                delegate.showToast("打印失败，请稍后重试");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                delegate.printLabelBitmap(bitmap);
            }
        };
        // The outer bitmap is the one scaled, and scaleBitmapForLabel recycles it.
        delegate.subscribeBitmapWithLifecycle(
            observable.map(labelProfile -> scaleBitmapForLabel(delegate, bitmap, labelProfile)),
            consumer);
    }

    public static void printFreshScaleCodeByUsb(
        LabelProfile profile,
        Bitmap bitmap,
        LabelPrintDelegate delegate) {

        // Intent to the label-printer settings route, passed to getUsbDevice with the configured
        // device. Printing happens only inside the callback.
        Intent intent = new Intent(delegate.getContext(), FreshWeighScaleSettingActivity.class);
        intent.putExtra("startDestinationRoute", FreshWeighSettingRouteList.LabelPrinterSetting.getRoute());

        delegate.getUsbDevice(intent, FreshWeighConfig.INSTANCE.getLabelPrinterUsb(),
            device -> printBitmapToUsbDevice(delegate, bitmap, profile, device));
    }

    /**
     * 组合打印标签整体逻辑
     */
    public static void printFreshScaleCodeLabel(
        LabelProfile sourceProfile,
        Map<String, String> variableMap,
        LabelPrintDelegate delegate) {
        // The all-in-one printer is initialised before the template is touched.
        delegate.initOnePlusOneLabelPrinterIfNeed(); // 打印机初始化
        final LabelProfile profile;//克隆，防止改了原始模板
        try {
            // Works on a clone so that setProperties below leaves the source template unchanged;
            // if cloning fails, printing stops.
            profile = sourceProfile.clone();
        } catch (CloneNotSupportedException e) {
            delegate.showToast("打印模板解析失败");
            return;
        }

        // Properties come from the source, but each one is copied before it is changed.
        List<LabelProperty> properties = sourceProfile.getProperties();
        if (properties == null || properties.isEmpty()) {
            delegate.showToast("打印模板内容为空");
            return;
        }

        // 替换变量
        List<LabelProperty> arrayList = new ArrayList<>();
        for (LabelProperty property : properties) {
            // Null copies are dropped from the label.
            property = property.copy();
            if (property == null) {
                continue;
            }
            // A property with a column takes its data from variableMap, and a missing key sets
            // null. Properties without a column keep their data.
            if (CommonUtils.isNotBlank(property.getColumn())) {
                String value = variableMap.get(property.getColumn());
                property.setData(value);
            }
            arrayList.add(property);
        }
        profile.setProperties(arrayList);

        // 生成预览Bitmap
        ReceiptPreview mPreview = new ReceiptPreview(delegate.getContext());
        // Renders the filled profile at its size rate; a null bitmap stops printing.
        mPreview.createLabelPreview(profile, profile.getSizeRate());
        Bitmap bitmap = mPreview.getBitmap();
        if (bitmap == null) {
            delegate.showToast("打印数据生成失败");
            return;
        }

        if (delegate.hasOnePlusOnePrinter()) {
            delegate.printByOnePlusOne(profile, bitmap);
        } else {
            delegate.printByUsb(profile, bitmap);
        }
    }

    /**
     * 打印机打印相关所需要的代理方法
     */
    public interface LabelPrintDelegate {
        FragmentActivity getFragmentActivity();

        Context getContext();

        boolean hasOnePlusOnePrinter();

        void printByOnePlusOne(
            LabelProfile profile,
            Bitmap bitmap);

        void printByUsb(
            LabelProfile profile,
            Bitmap bitmap);

        void initOnePlusOneLabelPrinterIfNeed();

        /**
         * A value of 300 or more switches label scaling to 12 dots per millimetre.
         */
        int getPrintResolution();

        void printLabelBitmap(Bitmap bitmap);

        void logError(String message, Throwable throwable);

        void showToast(String msg);

        void getUsbDevice(
            Intent intent,
            UsbDevice usbDevice,
            UsbStartPrint log);

        void realUsbPrinter(
            UsbDevice printDevice,
            Vector<Byte> bytes);

        /**
         * Receives the scaling Observable and the observer that prints or reports failure.
         */
        void subscribeBitmapWithLifecycle(
            Observable<Bitmap> observable,
            DisposableObserver1<Bitmap> consumer);
    }
}
