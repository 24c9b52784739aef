/*
 * Drives the label template editor screen held in mRootView. initTemplateType chooses a source of
 * print-column items from the template type and hands the result to the activity's
 * onPrintColumnBack; most types use a server request, and one type uses a fixed local list.
 * initNewLabelProfile, addLabel, moveLabel and writeLabelXmlToFile create, place and serialize the
 * label views on a TemplateView. print first checks whether a template-label printer is connected;
 * if not, it looks up and connects a USB device, and both routes end in startPrint. save uploads
 * the XML and the bitmap in parallel, then sends both URLs to editAttachment.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.module.function.label.ILabelView;
import com.garsavel.merchantassistant.module.function.label.LabelFactory;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.LabelUtil;
import com.garsavel.merchantassistant.module.function.label.ScalableLabelView;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.module.function.label.TextLabelView;
import com.garsavel.merchantassistant.module.function.label.Type;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.RowBaseReq;
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.net.service.SortService;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelEditActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.FileUploadHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.util.CommonUtils;
import app.defaults.AppHelper;
import binder.LifecycleBinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import com.uber.autodispose.ScopeProvider;

public class LabelEditPresenter extends BaseViewModel {
    private final Api api;
    /**
     * The injected Context is cast to LabelEditActivity, so construction throws ClassCastException
     * for any other Context; every toast, loading dialog, resource lookup and column callback goes
     * through this activity.
     */
    private final LabelEditActivity mRootView;
    /**
     * Answers the two grant checks below; this presenter keeps no other state from it.
     */
    private final LabelSettingModel labelSettingModel;

    public LabelEditPresenter(Api api, Context context, LabelSettingModel labelSettingModel) {
        this.api = api;
        this.mRootView = (LabelEditActivity) context;
        this.labelSettingModel = labelSettingModel;
    }

    /**
     * Default column source for every template type that initTemplateType does not match; the item
     * list reaches onPrintColumnBack through a ProgressSubscriber tied to the activity.
     */
    private void getItemPrintColumn() {
        api.getItemPrintColumn(new RowBaseReq())
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    //获取鲜果打印匹配项
    private void getFreshPrintColumn() {
        // These column requests all send an empty Object as parameters and differ only in the name
        // given to CommonRequest; realUrl() supplies the address the service posts to.
        Object params = new Object();
        CommonRequest request = new CommonRequest("ma_pr_get_freashPrBill_printcolumn", params);
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    //上下架表签打印匹配项
    private void getCargoPrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest("Ma_pr_get_shelf_CodePrintColumn", params);
        // Uses the same getFreshPrintColumn service call as the fresh-fruit columns; only the
        // request name differs.
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    //鲜果秤码打印匹配项
    private void getFreshScaleCodePrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest("GetFreshScaleCodePrintColumn", params);
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    /**
     * Used for template type "7".
     */
    private void getDiscountPriceTagPrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest("Ma_pr_get_barcodediscount_PrintColumn", params);
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    // 获取托盘码打印匹配项
    private void getContainerCodeColumn() {
        // Type "8" makes no network call: it builds two fixed column items and calls back
        // synchronously with them.
        if (this.mRootView != null) {
            ArrayList<ItemPrintColumnBean> items = new ArrayList<>();
            items.add(new ItemPrintColumnBean("ContainerCode", "托盘码"));
            items.add(new ItemPrintColumnBean("PrintDate", "打印时间"));
            this.mRootView.onPrintColumnBack(items);
        }
    }

    private void getDiscountPrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest("ma_pr_get_discount_printcolumn", params);
        // Goes through the discount-code service instead of the common service, with the same
        // ioData1ListMap transform.
        api.getDiscountCodeService().getDiscountCodePrintColumn(request.realUrl(), request)
                .compose(RxNetUtils.ioData1ListMap())
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    // 获取分拣匹配项
    private void getSortPrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest("Ma_pr_get_AgrpGather_PuPrintColumn", params);
        // Goes through the sort service; used for template type "2".
        api.getSortService().getSortPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap())
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    private void getBoxPrintColumn() {
        Object params = new Object();
        // The request name comes from SortService's companion instead of a literal here.
        CommonRequest request = new CommonRequest(SortService.Companion.getCheckCodePrintColumn(), params);
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }

    private void getAllPieceBoxPrintColumn() {
        Object params = new Object();
        CommonRequest request = new CommonRequest(SortService.Companion.getMaPrGetPutOffTaskPrintColumn(), params);
        api.getCommonService().getFreshPrintColumn(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap()).subscribe(new ProgressSubscriber<>(
                mRootView.getActivity(), mRootView::onPrintColumnBack));
    }
    /**
     * Dispatches on the tempType string, checked with literal.equals so that a null tempType falls
     * through to the default item columns. Only types "2" and "3" hide the given view; for
     * example, "4" leaves it visible and requests the fresh-fruit columns. A null bean throws
     * NullPointerException.
     */
    public void initTemplateType(TemplateBean bean, View view) {
        if ("2".equals(bean.getTempType())) {
            view.setVisibility(View.GONE);
            getSortPrintColumn();
        } else if ("3".equals(bean.getTempType())) {
            view.setVisibility(View.GONE);
            getDiscountPrintColumn();
        } else if ("10".equals(bean.getTempType())) {
            getFreshScaleCodePrintColumn();
        } else if ("4".equals(bean.getTempType())){
            getFreshPrintColumn();
        } else if ("5".equals(bean.getTempType())) {
            getCargoPrintColumn();
        } else if ("6".equals(bean.getTempType())) {
            getBoxPrintColumn();
        } else if ("9".equals(bean.getTempType())) {
            getAllPieceBoxPrintColumn();
        } else if ("7".equals(bean.getTempType())) {
            getDiscountPriceTagPrintColumn();
        } else if ("8".equals(bean.getTempType())) {
            getContainerCodeColumn();
        } else {
            getItemPrintColumn();
        }
    }

    public boolean hasUpdateLabelGrant() {
        return labelSettingModel.updateLabelGrant();
    }

    public boolean hasAddNewLabelGrant() {
        return labelSettingModel.addNewLabelGrant();
    }

    /**
     * Copies the name, size, gap, black-line flag and millimetre dimensions from the bean into a
     * new profile.
     */
    public LabelProfile initNewLabelProfile(TemplateBean bean) {
        LabelProfile labelProfile = new LabelProfile();
        labelProfile.setName(bean.getTemplateName());
        labelProfile.setLabelWidthMM(bean.getWidth());
        labelProfile.setLabelHeightMM(bean.getHeight());
        labelProfile.setSpace(bean.getSpace());
        labelProfile.setSize(bean.getSize());
        labelProfile.setBlackLine(bean.getBlackLine());
        // Types "3" and "9" also take their property list from a bundled raw XML template, so
        // those labels open already filled in. Every other type keeps the properties of a fresh
        // LabelProfile.
        if ("3".equals(bean.getTempType())) {
            InputStream inputStream = mRootView.getResources().openRawResource(R.raw.discount_code_template);
            LabelProfile rawProfile = LabelUtil.readLabelXml(inputStream);
            labelProfile.setProperties(rawProfile.getProperties());
        }

        if ("9".equals(bean.getTempType())) {
            InputStream inputStream = mRootView.getResources().openRawResource(R.raw.shelves_out_box_label);
            LabelProfile rawProfile = LabelUtil.readLabelXml(inputStream);
            labelProfile.setProperties(rawProfile.getProperties());
        }
        return labelProfile;
    }
    /**
     * Ignores a null property or one whose data is blank. The new view is marked selected before
     * it is added to the template view. Types other than text, barCode and QRCode add nothing.
     */
    public void addLabel(LabelProperty property, LabelProfile labelProfile, float mm, TemplateView templateView) {
        // 数据为空，则不允许增加到布局中
        if (null == property || !CommonUtils.isNotBlank(property.getData())) {
            return;
        }
        if (Type.text == property.getType()) {
            TextLabelView textLabel = LabelFactory.createTextLabel(mRootView, mm, property);
            textLabel.setSelect(true);
            templateView.addView(textLabel);
        } else if (Type.barCode == property.getType()) {
            // Barcodes start at half the label width and a third of its height; on a 60×40 mm
            // label that is 30×13.33 mm.
            property.setWidthMM(labelProfile.getLabelWidthMM() / 2.0F);
            property.setHeightMM(labelProfile.getLabelHeightMM() / 3.0F);
            ScalableLabelView scalableLabel = LabelFactory.createBarcodeLabel(mRootView, mm, property);
            scalableLabel.setSelect(true);
            templateView.addView(scalableLabel);
        } else if (Type.QRCode == property.getType()) {
            // QR codes are square and both sides come from the label width: a 60×40 mm label gives
            // 20×20 mm.
            property.setWidthMM(labelProfile.getLabelWidthMM() / 3.0F);
            property.setHeightMM(labelProfile.getLabelWidthMM() / 3.0F);
            ScalableLabelView scalableLabel = LabelFactory.createQRCodeLabel(mRootView, mm, property);
            scalableLabel.setSelect(true);
            templateView.addView(scalableLabel);
        }
    }


    public List<ILabelView<? extends View>> createLabels(Context context, float mm, LabelProfile labelProfile) {
        return LabelFactory.createLabels(context, mm, labelProfile);
    }

    /**
     * Returns "" when the profile is null or the list is null or empty.
     */
    public String writeLabelXmlToFile(LabelProfile labelProfile, List<ILabelView> labelList) {
        if (null == labelProfile || null == labelList || labelList.isEmpty()) {
            return "";
        }
        ArrayList<LabelProperty> properties = new ArrayList<>();
        for (ILabelView view : labelList) {
            properties.add(view.getLabelProperty());
        }
        // Replaces the profile's properties in place with those of the views, in list order, so
        // the caller's profile object changes before LabelUtil writes the XML.
        labelProfile.setProperties(properties);
        return LabelUtil.writeLabelXml(labelProfile);
    }

    public String writeLabelBitmapToFile(Bitmap bm, String filename) {
        return LabelUtil.writeLabelBitmapToFile(bm, filename);
    }

    /**
     * left, right, up and down are view ids compared against the clicked view's id. The selected
     * label moves one pixel and stays inside the template bounds. With no selection, the method
     * shows a toast and stops.
     */
    public void moveLabel(TemplateView templateView, View view, int left, int right, int up, int down) {
        ILabelView labelView = templateView.getSelectedLabel();
        if (null == labelView) {
            mRootView.showToast("请选择需要移动的内容");
            return;
        }
        View selectLabelView = labelView.getView();
        if (view.getId() == left) {
            // For example, at X=0 a left move keeps X at 0 instead of going to -1.
            selectLabelView.setX(selectLabelView.getX() - 1 >= 0 ? selectLabelView.getX() - 1 : 0);
        } else if (view.getId() == right) {
            // Template width 300, label width 100, X=200: 201+100 exceeds 300, so X is set to
            // 300-100=200 and the label stays at the edge.
            selectLabelView.setX(selectLabelView.getX() + 1 + selectLabelView.getWidth() > templateView.getWidth()
                    ? templateView.getWidth() - selectLabelView.getWidth() : selectLabelView.getX() + 1);
        } else if (view.getId() == up) {
            selectLabelView.setY(selectLabelView.getY() - 1 >= 0 ? selectLabelView.getY() - 1 : 0);
        } else if (view.getId() == down) {
            selectLabelView.setY(selectLabelView.getY() + 1 + selectLabelView.getHeight() > templateView.getHeight()
                    ? templateView.getHeight() - selectLabelView.getHeight() : selectLabelView.getY() + 1);
        }
        // Notifies the template with the coordinates cast to int, dropping any fraction.
        templateView.onLocationChange(selectLabelView, (int) selectLabelView.getX(), (int) selectLabelView.getY());
    }


    /**
     * Runs the template-label connection check on rxSchedulerHelper's schedulers. AutoDispose ties
     * the subscription to the activity's scope, so the result is not delivered once that scope
     * ends. The Boolean result goes to onPrintRequested.
     */
    public void print(LabelProfile labelProfile, UsbPrinter usbPrinter, Bitmap bitmap) {
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView);
        Observable<Boolean> connected = PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
                .compose(RxNetUtils.rxSchedulerHelper());
        connected.as(com.uber.autodispose.AutoDispose.autoDisposable(holder)).subscribe(new ProgressSubscriber<Boolean>(mRootView, "正在连接蓝牙设备...", 500L,
                true, false, ok -> onPrintRequested(labelProfile, usbPrinter, bitmap, ok)));
    }

    public String doubleFormat1d(double number) {
        return LabelUtil.doubleFormat1d(number);
    }

    private void connectUsbPrinter(UsbPrinter printer, LabelProfile labelProfile, Bitmap bitmap) {
        printer.getPrinter(mRootView, usbDevice -> onUsbDeviceFound(printer, labelProfile, bitmap, usbDevice));
    }

    /**
     * The loading dialog is always dismissed after 3000 ms. The success path relies on this,
     * because a true result in onNext dismisses nothing.
     */
    private void startPrint(LabelProfile labelProfile, UsbPrinter printer, Bitmap bitmap) {
        mRootView.showLoading("打印中", false);
        new Handler().postDelayed(mRootView::dismissLoading, 3000);
        Observable<Boolean> task = printTask(labelProfile, printer, bitmap);

        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView);
        com.uber.autodispose.ObservableSubscribeProxy<Boolean> call = LifecycleBinder.bind(task, holder, task);
        call.subscribe(new DisposableObserver1<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // Only a false result reports failure and dismisses the dialog early; errors are
                // handled the same way in onError, with the message appended to the toast.
                if (!value) {
                    mRootView.showToast("打印失败");
                    mRootView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showToast("打印失败【" + e.getMessage() + "】");
                mRootView.dismissLoading();
            }
        });
    }

    /**
     * If the USB printer is already connected, the bitmap is turned into a command byte vector
     * using the label width, height, gap and black-line setting, and sent over USB. Otherwise
     * PrinterUtils.printTemplate prints it with the same four settings.
     */
    private Observable<Boolean> printTask(LabelProfile labelProfile, UsbPrinter printer, Bitmap bitmap) {
        if (printer.isDeviceConnected()) {
            Vector<Byte> cmdBytes = PrinterUtils.getInstance().createBitmapCmdWithConfig(bitmap, labelProfile.getLabelWidthMM(),labelProfile.getLabelHeightMM(),labelProfile.getSpace(),labelProfile.getBlackLine());
            return printer.sendData(cmdBytes);
        } else {
            return PrinterUtils.getInstance().printTemplate(mRootView, bitmap,labelProfile.getLabelWidthMM(),labelProfile.getLabelHeightMM(),labelProfile.getSpace(),labelProfile.getBlackLine());
        }
    }

    /**
     * Returns Unit so it fits the Kotlin callback of getPrinter. With no device found, it shows a
     * notice and opens PrintSettingActivity, and printing stops there. With a device, it connects
     * it and continues in onUsbConnectedForPrint.
     */
    private Unit onUsbDeviceFound(UsbPrinter printer, LabelProfile labelProfile, Bitmap bitmap, UsbDevice usbDevice) {
        if (usbDevice == null) {
            mRootView.showToast(mRootView.getString(R.string.print_notice));
            mRootView.startActivity(new Intent(mRootView, PrintSettingActivity.class));
        } else {
            printer.connectUsbDevice(mRootView, usbDevice, ok -> onUsbConnectedForPrint(labelProfile, printer, bitmap, ok));
        }
        return null;
    }

    /**
     * Last step of the USB route: print only after a successful connection, otherwise just show a
     * toast.
     */
    private Unit onUsbConnectedForPrint(LabelProfile labelProfile, UsbPrinter printer, Bitmap bitmap, Boolean ok) {
        if (ok) {
            startPrint(labelProfile, printer, bitmap);
        } else {
            mRootView.showToast("USB打印机连接失败");
        }
        return null;
    }
    /**
     * ok is the result of the connection check; false sends the job down the USB lookup route
     * instead of failing.
     */
    private void onPrintRequested(LabelProfile labelProfile, UsbPrinter printer, Bitmap bitmap, Boolean ok) {
        if (ok) {
            startPrint(labelProfile, printer, bitmap);
        } else {
            connectUsbPrinter(printer, labelProfile, bitmap);
        }
    }
    public LabelProfile readLabelXml(String labelXmlFile) {
        return LabelUtil.readLabelXml(labelXmlFile);
    }

    /**
     * urls[0] must be the uploaded XML URL and urls[1] the image URL, the order createStringPair
     * produces in save. The cattyType parameter receives the value save calls size. The customer
     * id comes from AppHelper, not from the profile.
     */
    private static TemplateBean buildTemplateBean(String id, LabelProfile labelProfile, String cattyType, String tempType, String[] urls) {
        TemplateBean templateBean = new TemplateBean();
        templateBean.setCustId(AppHelper.getCustId());
        templateBean.setFileUrl(urls[0]);
        templateBean.setImgUrl(urls[1]);
        templateBean.setId(id);
        templateBean.setSize(labelProfile.getSize());
        templateBean.setTemplateName(labelProfile.getName());
        templateBean.setSpace(labelProfile.getSpace());
        templateBean.setBlackLine(labelProfile.getBlackLine());
        templateBean.setWidth(labelProfile.getLabelWidthMM());
        templateBean.setHeight(labelProfile.getLabelHeightMM());
        templateBean.setCattyType(cattyType);
        templateBean.setTempType(tempType);
        return templateBean;
    }

    /**
     * Keeps the zip result in a fixed order: file path first, image path second.
     */
    public static String[] createStringPair(String filePath, String imagePath) {
        return new String[]{filePath, imagePath};
    }

    /**
     * isXml is true for the label XML and false for the bitmap; save relies on this flag to tell
     * the two uploads apart.
     */
    public Observable<String> uploadTemplate(String tempPath, boolean isXml) {
        return new FileUploadHelper().uploadFile(tempPath, isXml);
    }

    public Observable<String> editAttachment(TemplateBean templateBean) {
        return api.editAttachment(templateBean);
    }

    // Uploads the label xml and its bitmap, then saves the template with both urls
    public Observable<String> save(String labelPath, String bitPath, LabelProfile labelProfile, String id, String size, String tempType) {
        // zip waits for both uploads, so an error in either one fails the whole chain and nothing
        // is saved; doOnError only prints the stack trace. Uploads and the save run on the io
        // scheduler and results arrive on the main thread. The work begins only when the caller
        // subscribes.
        return Observable.zip(uploadTemplate(labelPath, true), uploadTemplate(bitPath, false), LabelEditPresenter::createStringPair)
                .map(urls -> buildTemplateBean(id, labelProfile, size, tempType, urls))
                .doOnError(Throwable::printStackTrace)
                .flatMap(this::editAttachment, Integer.MAX_VALUE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
