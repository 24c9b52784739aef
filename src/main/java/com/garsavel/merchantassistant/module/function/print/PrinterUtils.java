/*
 * Turns business documents and label bitmaps into printer output through one lazily created
 * instance. Most public methods build an anonymous ReceiptPrinter. Its onBlueToothPrint converts
 * the document with PrintMain into a list of RetailResModel and sends it through blueToothPrint.
 * Its onDevicePrint passes the same data to a per-document convert class instead. Receipt models
 * are encoded as an ESC byte stream, or as a TSC setup block plus a drawing block whose label
 * length is measured beforehand. Bitmaps go through printTemplate and sendLabelBitmapCommand.
 * Print sequences per document kind are kept in mPrintSequence between calls, and
 * retailResModelArrayList is overwritten by every callback.
 */
package com.garsavel.merchantassistant.module.function.print;

import NorneZo.HPRTPrinterHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.garsavel.device.KMDeviceManager;
import com.garsavel.device.bean.AlignEnum;
import com.garsavel.device.bean.FontSizeEnum;
import com.garsavel.device.devices.sunmi.SunmiDevice;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.module.function.label.LabelCommandHelper;
import com.garsavel.merchantassistant.module.function.print.bean.RetailResModel;
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType;
import com.garsavel.merchantassistant.module.function.print.connect.IDeviceFun;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils;
import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand;
import com.garsavel.merchantassistant.module.function.print.printConvert.BreakagePrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.CollarUsedPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.DeliveryInPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.DeliveryOutPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.DeliveryReturnInPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.DeliveryReturnPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.FreshDeliveryOutPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.InventoryManagementPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.MobilSaleOrderPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.OrderPickingPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.PurchaseReturnPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.RetailPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.ShiftWorkStatisticPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.SortRecheckPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.TransferPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.VipRechargePrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.WaiMaiOrderPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.WarehousingPrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.WholeSalePrintConvert;
import com.garsavel.merchantassistant.module.function.print.printConvert.WholeSaleReturnPrintConvert;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PaperPrinter;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import app.config.TemplatePrefs;
import app.config.AppSettings;

import app.printer.PrinterCommands;

import app.wrapper.Handle;

import imaging.ImageDithering;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import config.IpcUtil;

import tsc.TscCommandBuilder;

import androidx.appcompat.app.AppCompatActivity;

import logging.AppLog;
import prefs.SpHelper;
import toast.ToastUtils2;

/**
 * @Description 打印业务处理
 */
public class PrinterUtils {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static PrinterUtils mInstance = null;
    /**
     * Horizontal margin for TSC receipts, in millimetres; mmToDot turns it into dots, e.g. 1 mm
     * becomes 8 dots at 8 dots per millimetre.
     */
    private static final int RECEIPT_TSC_MARGIN_MM = 1;
    /**
     * Gap left below each barcode or QR code block in TSC receipts: 2 mm, which is 16 dots at 8
     * dots per millimetre or 24 at 12.
     */
    private static final int RECEIPT_TSC_BLOCK_SPACING_MM = 2;
    /**
     * Top margin, and also bottom padding, of TSC receipts: 4 mm, which is 32 dots at 8 dots per
     * millimetre.
     */
    private static final int RECEIPT_TSC_VERTICAL_MARGIN_MM = 4;
    /**
     * Taken once from MyApplication in the constructor and handed to QZPrintUtils by the
     * alternative print actions.
     */
    private final Context context;
    /**
     * Last print sequence per document kind, keyed by OrderKind.getFunctionName(). The
     * setPrintSequence overrides write it, getPrintSequence reads it when the next ReceiptPrinter
     * of that kind is built, and resetPrintSequence puts -1 back. It is a plain HashMap with no
     * locking.
     */
    private final Map<String, Integer> mPrintSequence = new HashMap<>();
    /**
     * Print sequence for mobile sale orders alone; starts at -1, is written by that
     * ReceiptPrinter's setPrintSequence and passed to the next one.
     */
    private int printModeSequence = -1;
    /**
     * Shared by every print: each bluetooth callback replaces it with a freshly built list just
     * before sending, so it holds only the latest receipt's models.
     */
    private ArrayList<RetailResModel> retailResModelArrayList = new ArrayList<>();

    /**
     * Private so instances come only from getInstance.
     */
    private PrinterUtils() {
        context = MyApplication.getContext();
    }

    /**
     * Notified by FreshDeliveryOutMaster once its sheet stream completes or fails, and right away
     * for a single order.
     */
    public interface PrinterCallBack {
        void success();
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the class lock once the
     * instance exists, and the second check inside the lock stops two racing threads from creating
     * two instances.
     */
    public static PrinterUtils getInstance() {
        if (mInstance == null) {
            synchronized (PrinterUtils.class) {
                if (mInstance == null) {
                    mInstance = new PrinterUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Without sheet numbers the order is printed as a single document. Otherwise the
     * comma-separated sheet numbers are printed one by one: concatMap starts the next sheet only
     * after the previous inner stream, delayed 200 ms, completes. The callback fires from
     * doOnComplete or doOnError, so once per stream, and the empty subscribe handlers stop an
     * unhandled error. The method returns before the sheets are printed; synchronized guards only
     * the setup.
     */
    @SuppressLint("CheckResult")
    public synchronized void FreshDeliveryOutMaster(Activity activity, GetFreashPrBilPsorderResponse1DATA2 master, PrinterCallBack printerCallBack) {
        AppLog.info(">>>>生鲜采配 - 配送出库明细打印>>>>>");

        // 判断是否是单据号
        if (TextUtils.isEmpty(master.getOrderSheetNos())) {
            createPrinterForSingleOrder(activity, master);
            // Success is reported as soon as the ReceiptPrinter has been constructed, without
            // waiting on any print result.
            printerCallBack.success();
            return;
        }
        String printType = "1".equals(master.getCustFlag()) ? "" : "";
        // 拆分单据集合
        String orderSheetNos = master.getOrderSheetNos();
        String[] sheets;
        // String.split on text with no comma would also give one element, so both branches agree.
        // "A1,B2" gives ["A1","B2"]; "A1,,B2" keeps an empty middle sheet number, while trailing
        // commas are dropped by split.
        if (orderSheetNos.contains(",")) {
            sheets = orderSheetNos.split(",");
        } else {
            sheets = new String[]{orderSheetNos};
        }
        // 按单据号逐个打印，每张间隔200毫秒
        Observable.fromArray(sheets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(sheetNo -> AppLog.info("" + sheetNo))
                .concatMap(sheetNo -> Observable.just(sheetNo)
                        .doOnNext(no -> createPrinterForSheetNo(activity, printType, no, master))
                        .delay(200L, TimeUnit.MILLISECONDS))
                .doOnComplete(() -> logAllSheetsDone(printerCallBack))
                .doOnError(e -> logSheetNoError(printerCallBack, e))
                .subscribe(sheetNo -> { }, e -> { });
    }

    /**
     * With paper printing enabled and custFlag "1", a PaperPrinter is created only for a
     * FragmentActivity. For any other Activity nothing is printed, because the method returns
     * before reaching the ReceiptPrinter.
     */
    private void createPrinterForSheetNo(Activity activity, String sheetType, String sheetNo, GetFreashPrBilPsorderResponse1DATA2 order) {
        if (IpcUtil.isPaperPrintEnabled() && "1".equals(order.getCustFlag())) {
            if (activity instanceof FragmentActivity) {
                new PaperPrinter((FragmentActivity) activity, sheetType, sheetNo, true);
            }
            return;
        }
        // Receipt path for one sheet: the sheet type and number go to the ReceiptPrinter, and -1
        // is passed where other documents pass a stored print sequence.
        new ReceiptPrinter(activity, sheetType, sheetNo, true, -1) {
            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                // Converts the whole order, not only the current sheet number, so every sheet's
                // bluetooth receipt is built from the same order data.
                retailResModelArrayList = PrintMain.FreshPurchaseDeliveryOutMaster(order);
                blueToothPrint(retailResModelArrayList);
            }

            @Override
            public void onDevicePrint(int enableSilencePrint) {
                FreshDeliveryOutPrintConvert.convert(order);
            }
        };
    }

    /**
     * Same two callbacks as the per-sheet printer, but with no sheet type or number, for orders
     * that carry no sheet numbers.
     */
    private void createPrinterForSingleOrder(Activity activity, GetFreashPrBilPsorderResponse1DATA2 order) {
        new ReceiptPrinter(activity, null, null, true, -1) {
            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.FreshPurchaseDeliveryOutMaster(order);
                blueToothPrint(retailResModelArrayList);
            }

            @Override
            public void onDevicePrint(int enableSilencePrint) {
                FreshDeliveryOutPrintConvert.convert(order);
            }
        };
    }

    /**
     * Does nothing unless ticket printing is turned on in AppSettings. When Build.MANUFACTURER
     * equals the given constant, an alternative QZPrintUtils action is also registered on the
     * printer.
     */
    public void vipRechargePrint(Activity mContext, RechargePackerResBean posSalessMasterBean, RechargePackageDetails packageDetailBean) {
        AppLog.info(">>>>会员充值打印>>>>>");
        if (AppSettings.isOpenPrintTicket()) {
            ReceiptPrinter receiptPrinter = new ReceiptPrinter(mContext, null, null, true, -1) {
                @Override
                public void onDevicePrint(int enableSilencePrint) {
                    VipRechargePrintConvert.convert(posSalessMasterBean, packageDetailBean);
                }

                @Override
                public void onBlueToothPrint(int enableSilencePrint) {
                    // Only the bluetooth path checks for a missing recharge result; the device
                    // path passes it to VipRechargePrintConvert as it is.
                    if (posSalessMasterBean == null) {
                        return;
                    }
                    retailResModelArrayList = PrintMain.vipRechargePrint(posSalessMasterBean, packageDetailBean);
                    blueToothPrint(retailResModelArrayList);
                }
            };
            if ("".equals(android.os.Build.MANUFACTURER)){
                receiptPrinter.setOtherDevicePrint(() -> QZPrintUtils.getInstance(context).vipRechargePrint(posSalessMasterBean));
            }
        }
    }

    /**
     * Chooses one output in order. A connected template receipt device gets PrintMain's models
     * through printSyn. Otherwise a KMDeviceManager device that supports printing gets
     * WaiMaiOrderPrintConvert. If neither applies, only a debug line is logged.
     */
    public void waiPrintNew(TakeawayDetailBean master, boolean reprint) {
        if (PrintDeviceUtils.isConnected(DeviceType.TEMPLATE_RECEIPT)) {
            retailResModelArrayList = PrintMain.WaimaiOrderParseXml(master, 1, reprint);
            blueToothPrintNew(retailResModelArrayList);
        } else if (KMDeviceManager.supportPrint()) {
            WaiMaiOrderPrintConvert.convert(master, 1, reprint);
        } else {
            AppLog.debug("");
        }
    }


    /**
     * Pattern shared by the sheet-based prints below. The stored sequence for the document kind is
     * read into the ReceiptPrinter, and setPrintSequence stores whatever value it reports for the
     * next print of that kind. onDevicePrint uses the convert class; onBlueToothPrint uses the
     * PrintMain parser plus blueToothPrint.
     */
    public void DeliveryReturnInMaster(Activity activity, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info("");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PEITUISHOUHUO)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                DeliveryReturnInPrintConvert.convert(master, detailBeanList, currentOperGrant);
            }

            // Keeps the reported sequence under PEITUISHOUHUO, so the next delivery return receipt
            // starts from it until resetPrintSequence clears it.
            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PEITUISHOUHUO.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.DeliveryReturnInMaster(master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Purchase return print; the sequence is stored and read under CAIGOUTUIHUO.
     */
    public void PurchaseReturnPrint(Activity activity, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info("");

        // currentOperGrant is passed both to the ReceiptPrinter and to each converter, so both
        // output paths see the same grant.
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.CAIGOUTUIHUO)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                PurchaseReturnPrintConvert.convert(master, detailBeanList, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.CAIGOUTUIHUO.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.PurchaseReturnParseXml(master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Wholesale return print. It also passes the client info to both converters, and its sequence
     * is kept under PI_FA_TUI_HUO.
     */
    public void WholeSaleReturnPrint(Activity mContext, MasterBean master, List<DetailBean> list_data, ClientInfo clientInfo, boolean currentOperGrant) {
        AppLog.info(">>>>批发退货单打印>>>>>");

        new ReceiptPrinter(mContext, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PI_FA_TUI_HUO)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                WholeSaleReturnPrintConvert.convert(master, list_data, clientInfo, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PI_FA_TUI_HUO.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.WholeSaleReturnParseXml(master, list_data, clientInfo, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Wholesale sale print, with its sequence kept under PI_FA_XIAO_SHOU_DAN; the client info goes
     * to both converters.
     */
    public void WholeSalePrint(Activity mContext, MasterBean master, List<DetailBean> list_data, ClientInfo clientInfo, boolean currentOperGrant) {
        AppLog.info(">>>>批发销售单打印>>>>>");

        new ReceiptPrinter(mContext, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PI_FA_XIAO_SHOU_DAN)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                WholeSalePrintConvert.convert(master, list_data, clientInfo, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PI_FA_XIAO_SHOU_DAN.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.WholeSaleParseXml(master, list_data, clientInfo, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Wholesale order print with its sequence under PI_FA_DING_DAN. The device path reuses
     * RetailPrintConvert and the bluetooth path uses PrintMain.parseXml.
     */
    public void SalesOrderMaster(Activity mContext, MasterBean master, List<DetailBean> list_data, ClientInfo clientInfo, boolean currentOperGrant) {
        AppLog.info(">>>>批发订单打印>>>>>");
        new ReceiptPrinter(mContext, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PI_FA_DING_DAN)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                RetailPrintConvert.convert(master, list_data, clientInfo, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PI_FA_DING_DAN.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.parseXml(master, list_data, clientInfo, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Breakage print. It always passes true as the grant flag, and its sequence is kept under
     * BAOSUNDAN.
     */
    public void BreakagePrint(Activity mContext, MasterBean master, List<DetailBean> list_data) {
        AppLog.info("");
        new ReceiptPrinter(mContext, master.getSheetType(), master.getSheetNo(), true, getPrintSequence(OrderKind.BAOSUNDAN)) {
            @Override
            public void onBlueToothPrint(int printSequence) {
                retailResModelArrayList = PrintMain.BreakageParseXml(master, list_data);
                blueToothPrint(retailResModelArrayList);
            }

            @Override
            public void onDevicePrint(int enableSilencePrint) {
                BreakagePrintConvert.convert(master, list_data);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.BAOSUNDAN.getFunctionName(), printSequence);
            }
        };

    }

    /**
     * Delivery outbound print; its sequence is kept under PEISONGCHUKU.
     */
    public void DeliveryOutMaster(Activity activity, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info(">>>>配送出库单打印>>>>>");

        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PEISONGCHUKU)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                DeliveryOutPrintConvert.convert(master, detailBeanList, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PEISONGCHUKU.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.DeliveryOutParseXml(master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Delivery return outbound print; its sequence is kept under PEITUICHUKU.
     */
    public void DeliveryReturnMaster(Activity activity, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info(">>>>配退出库单打印>>>>>");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PEITUICHUKU)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                DeliveryReturnPrintConvert.convert(master, detailBeanList, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PEITUICHUKU.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.DeliveryReturnMaster(master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Warehousing print. typeSheet goes only to the converters, while the ReceiptPrinter still
     * gets the master's own sheet type. The sequence is kept under CAIGOURUKU, which
     * resetPrintSequence also clears for CAIGOUDINGDAN.
     */
    public void WarehousingPrint(Activity activity, String typeSheet, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info("");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.CAIGOURUKU)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                WarehousingPrintConvert.convert(typeSheet, master, detailBeanList, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.CAIGOURUKU.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.WarehousingParseXml(typeSheet, master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Shift statistics print with no sheet identity, and -1 as the sequence, which is never
     * stored.
     */
    public void shiftWorkStatisticPrint(Activity mContext, ShiftWorkStatisticPrintConvert.PrintBean printBean) {
        AppLog.info("");

        new ReceiptPrinter(mContext, null, null, true, -1) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                ShiftWorkStatisticPrintConvert.convert(printBean);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.shiftWorkStatisticPrint(printBean);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * goods must be non-null, since its size is logged first. The bluetooth path prints each goods
     * item as its own receipt, and the device path prints nothing.
     */
    public void freshPurchaseGoodsPrint(Activity activity, List<GetFreashPrBillPurchaseBillResp.ItemListBean> goods, String time) {
        AppLog.info("" + goods.size());
        new ReceiptPrinter(activity, null, null, true, -1) {
            @Override
            @SuppressLint("CheckResult")
            public void onBlueToothPrint(int enableSilencePrint) {
                // Items are processed one by one on an io thread, each overwriting the shared
                // model list before sending. An error stops the remaining items and is written to
                // the log file.
                Observable.fromIterable(goods)
                        .subscribeOn(Schedulers.io())
                        .subscribe(bean -> {
                            retailResModelArrayList = PrintMain.freshPurchaseGoodsPrint(bean, time);
                            blueToothPrint(retailResModelArrayList);
                        }, e -> {
                            e.printStackTrace();
                            ExceptionLogKt.logFile(e);
                        });
            }

            @Override
            public void onDevicePrint(int enableSilencePrint) {
            }
        };
    }

    /**
     * Builds the extra PayName/PayAmount rows, then a ReceiptPrinter that carries the sale date,
     * amount and print flags. The kitchen print runs whether or not ticket printing is on, but is
     * skipped on reprints.
     */
    public void MobilSaleOrderPrint(Activity context, PosSalessMasterBean master, List<PosSalessDetailBean> detailBeanList, List<PosPayssDetailBean> payssDetailBeans, boolean reprint, boolean isSaleBack, boolean isPrintDZCode, boolean isEleOrder) {
        AppLog.info(">>>>移动开单打印>>>>>");

        if (AppSettings.isOpenPrintTicket()) {
            // Rows for the ticket: four for a VIP sale (VIP number, VIP name, getNewJf,
            // getTotalJf) plus two per VIP payment (trade number, VIP balance). A VIP sale paid by
            // one VIP payment and cash yields six rows.
            List<Map<String, String>> dataList = new ArrayList<>();
            if (!TextUtils.isEmpty(master.getVipNo())) {
                Map<String, String> kv_1 = new HashMap<>();
                kv_1.put("PayName", "");
                kv_1.put("PayAmount", master.getVipNo());
                dataList.add(kv_1);
                Map<String, String> kv_2 = new HashMap<>();
                kv_2.put("PayName", "");
                kv_2.put("PayAmount", master.getVipName());
                dataList.add(kv_2);
                Map<String, String> kv_3 = new HashMap<>();
                kv_3.put("PayName", "");
                // Concatenating with a string turns a null value into the text "null" rather than
                // failing.
                kv_3.put("PayAmount", ("" + master.getNewJf()).trim());
                dataList.add(kv_3);
                Map<String, String> kv_4 = new HashMap<>();
                kv_4.put("PayName", "");
                kv_4.put("PayAmount", ("" + master.getTotalJf()).trim());
                dataList.add(kv_4);
            }
            // A null or empty payment list adds no rows, and non-VIP payments are skipped.
            if (payssDetailBeans != null && !payssDetailBeans.isEmpty()) {
                for (PosPayssDetailBean bean : payssDetailBeans) {
                    if (bean.isVipPay()) {
                        Map<String, String> kv_5 = new HashMap<>();
                        kv_5.put("PayName", "");
                        kv_5.put("PayAmount", bean.getTradeNo());
                        dataList.add(kv_5);
                        Map<String, String> kv_6 = new HashMap<>();
                        kv_6.put("PayName", "");
                        kv_6.put("PayAmount", bean.getVipBalance());
                        dataList.add(kv_6);
                    }
                }
            }
            ReceiptPrinter receiptPrinter = new ReceiptPrinter(context, "POS", master.getSheetNo(), true, reprint, dataList,
                    printModeSequence, master.getOperDate(), master.getSaleAmt(), isPrintDZCode, isEleOrder) {
                @Override
                public void onDevicePrint(int enableSilencePrint) {
                    MobilSaleOrderPrintConvert.convert(new MobilSaleOrderPrintConvert.MobilSaleOrderPrintBean(
                            master, detailBeanList, payssDetailBeans, enableSilencePrint, reprint, isSaleBack, isPrintDZCode
                    ));
                }

                @Override
                public void onBlueToothPrint(int enableSilencePrint) {
                    // Only the bluetooth path needs both lists; the device path passes them to the
                    // converter even when null.
                    if (detailBeanList == null || payssDetailBeans == null) {
                        return;
                    }
                    retailResModelArrayList = PrintMain.MobilSaleOrderParseXml(master, detailBeanList, payssDetailBeans, 1, reprint,
                            isSaleBack, isPrintDZCode, enableSilencePrint);
                    blueToothPrint(retailResModelArrayList);
                }

                @Override
                public void setPrintSequence(int printSequence) {
                    // Unlike the map-based kinds, the mobile sale sequence lives in its own field
                    // and has no reset in this class.
                    printModeSequence = printSequence;
                }
            };
            if ("".equals(android.os.Build.MANUFACTURER)){
                receiptPrinter.setOtherDevicePrint(() -> QZPrintUtils.getInstance(this.context).printMobileSaleOrder(master, detailBeanList, payssDetailBeans, 1,
                        reprint, isSaleBack));
            }
        }
        // Kitchen printing is off unless the OpenCookPrint preference is true.
        boolean kitchenPrint = SpHelper.getInstance("").preferences.getBoolean("OpenCookPrint", false);
        if (kitchenPrint && !reprint) {
            CookPrinter.INSTANCE.print(detailBeanList, master);
        }
    }

    /**
     * Picking box label print. false is passed as the grant flag and no sequence is tracked.
     */
    public void printOrderPickingBox(Activity activity, String boxCode, SortOrder curSortGroup, List<SortOrderDetail> sortOrderDetailList) {
        AppLog.info("");
        new ReceiptPrinter(activity, null, null, false, -1) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                OrderPickingPrintConvert.convert(boxCode, curSortGroup, sortOrderDetailList);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.orderPickingPrint(boxCode, curSortGroup, sortOrderDetailList);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Recheck box print, set up like printOrderPickingBox but with recheck details and
     * SortRecheckPrintConvert.
     */
    public void printSortRecheckedBox(Activity activity, String boxCode, SortOrder curSortGroup, List<RecheckOrderDetail> sortOrderDetailList) {
        AppLog.info("");
        new ReceiptPrinter(activity, null, null, false, -1) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                SortRecheckPrintConvert.convert(boxCode, curSortGroup, sortOrderDetailList);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.sortRecheckPrint(boxCode, curSortGroup, sortOrderDetailList);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Delivery receipt print; its sequence is kept under PEISONGSHOUHUO.
     */
    public void DeliveryInMaster(Activity activity, MasterBean master, List<DetailBean> detailBeanList, boolean currentOperGrant) {
        AppLog.info("");

        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), currentOperGrant, getPrintSequence(OrderKind.PEISONGSHOUHUO)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                DeliveryInPrintConvert.convert(master, detailBeanList, currentOperGrant);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.PEISONGSHOUHUO.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.DeliveryInXml(master, detailBeanList, currentOperGrant);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Requisition print. It always passes true as the grant flag, and its sequence is kept under
     * LINGYONGDAN.
     */
    public void CollarUsedPrint(Activity activity, MasterBean master, List<DetailBean> detailBeanList) {
        AppLog.info("");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), true, getPrintSequence(OrderKind.LINGYONGDAN)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                CollarUsedPrintConvert.convert(master, detailBeanList);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.LINGYONGDAN.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.CollarUsedParseXml(master, detailBeanList);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Inventory print. It always passes true as the grant flag, and its sequence is kept under
     * KUCUNDAN.
     */
    public void InventoryManagementPrint(Activity activity, MasterBean master, List<DetailBean> detailBeanList) {
        AppLog.info("");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), true, getPrintSequence(OrderKind.KUCUNDAN)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                InventoryManagementPrintConvert.convert(master, detailBeanList);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.KUCUNDAN.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.InventoryManagementParseXml(master, detailBeanList);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Transfer print. Both branches and typeSheet go to each converter, and the sequence is kept
     * under DIAO_BO_DAN.
     */
    public void transferPrint(Activity activity, String typeSheet, MasterBean master, List<DetailBean> detailBeanList, BranchInfo outBranch, BranchInfo inBranch) {
        AppLog.info("");
        new ReceiptPrinter(activity, master.getSheetType(), master.getSheetNo(), true, getPrintSequence(OrderKind.DIAO_BO_DAN)) {
            @Override
            public void onDevicePrint(int enableSilencePrint) {
                TransferPrintConvert.convert(typeSheet, master, detailBeanList, outBranch, inBranch);
            }

            @Override
            public void setPrintSequence(int printSequence) {
                mPrintSequence.put(OrderKind.DIAO_BO_DAN.getFunctionName(), printSequence);
            }

            @Override
            public void onBlueToothPrint(int enableSilencePrint) {
                retailResModelArrayList = PrintMain.transferParseXml(typeSheet, master, detailBeanList, outBranch, inBranch);
                blueToothPrint(retailResModelArrayList);
            }
        };
    }

    /**
     * Error end of the sheet stream: the error is logged and written to the log file, then the
     * caller is still told success so its flow can continue.
     */
    private static void logSheetNoError(PrinterCallBack printerCallBack, Throwable e) {
        AppLog.error(">>>>单据号处理出错: " + e.getMessage());
        ExceptionLogKt.logFile(e);
        printerCallBack.success();
    }

    /**
     * Normal end of the sheet stream, after the last delayed sheet.
     */
    private static void logAllSheetsDone(PrinterCallBack printerCallBack) {
        AppLog.info(">>>>所有单据号处理完成>>>>>");
        printerCallBack.success();
    }

    /**
     * Asks the template receipt device for its command language, treating NONE as ESC. TSC gets
     * two sends: the setup block, then after a 200 ms pause the second block, but only when the
     * first send reports true. Any other language gets one ESC stream. isNewPrintFun picks
     * printSyn over print. Results are ignored and errors only printed.
     */
    @SuppressLint("CheckResult")
    private void printReceiptByCommand(ArrayList<RetailResModel> modelList, boolean isNewPrintFun) {
        PrintDeviceUtils.INSTANCE.getPrinterCommand(DeviceType.TEMPLATE_RECEIPT)
                .map(printerCommand -> printerCommand == PrinterCommand.NONE ? PrinterCommand.ESC : printerCommand)
                .flatMap(printerCommand -> {
                    if (printerCommand == PrinterCommand.TSC) {
                        byte[] initData = setReceiptTscInitCommand(modelList);
                        // This block comes from setReceiptTscCommand, which prepends the setup
                        // block itself, so the second send carries setup plus drawing commands.
                        byte[] contentData = setReceiptTscCommand(modelList, false);
                        // An empty block means there is nothing printable, for example a list of
                        // only blank lines, so nothing is sent and false is emitted.
                        if (initData.length == 0 || contentData.length == 0) {
                            return Observable.just(false);
                        }
                        Observable<Boolean> initPrint = isNewPrintFun
                                ? PrintDeviceUtils.INSTANCE.printSyn(initData, DeviceType.TEMPLATE_RECEIPT)
                                : PrintDeviceUtils.INSTANCE.print(initData, DeviceType.TEMPLATE_RECEIPT);
                        return initPrint.flatMap(result -> sendOrSkipReceipt(isNewPrintFun, contentData, result));
                    }
                    // The list goes through the flag-less overload, so the ESC stream is built
                    // with both flags false regardless of isNewPrintFun.
                    byte[] data = setReceiptCommand(modelList);
                    return isNewPrintFun
                            ? PrintDeviceUtils.INSTANCE.printSyn(data, DeviceType.TEMPLATE_RECEIPT)
                            : PrintDeviceUtils.INSTANCE.print(data, DeviceType.TEMPLATE_RECEIPT);
                })
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Sends through PrintDeviceUtils.print; used by every ReceiptPrinter bluetooth callback in
     * this class.
     */
    @SuppressLint("CheckResult")
    public void blueToothPrint(ArrayList<RetailResModel> retailResModelList) {
        printReceiptByCommand(retailResModelList, false);
    }

    /**
     * Sends through PrintDeviceUtils.printSyn; used by waiPrintNew.
     */
    @SuppressLint("CheckResult")
    public void blueToothPrintNew(ArrayList<RetailResModel> retailResModelList) {
        printReceiptByCommand(retailResModelList, true);
    }

    /**
     * Builds the ESC stream with both flags false.
     */
    public byte[] setReceiptCommand(List<RetailResModel> modelList) {
        return setReceiptCommand(modelList, false, false);
    }

    /**
     * Concatenates the setup and drawing blocks into one array. If either is empty the result is
     * empty, so callers can test length zero.
     */
    public byte[] setReceiptTscCommand(List<RetailResModel> modelList, boolean isNewPrintFun) {
        byte[] initData = setReceiptTscInitCommand(modelList);
        byte[] contentData = setReceiptTscContentCommand(modelList, isNewPrintFun);
        if (initData.length == 0 || contentData.length == 0) {
            return new byte[0];
        }
        byte[] data = new byte[initData.length + contentData.length];
        System.arraycopy(initData, 0, data, 0, initData.length);
        System.arraycopy(contentData, 0, data, initData.length, contentData.length);
        return data;
    }

    /**
     * Produces the TSC setup block: paper size, gap, density, direction and reference. The label
     * length is measured from the same layout rules the drawing block uses, so the paper fed
     * matches the drawn content.
     */
    private byte[] setReceiptTscInitCommand(List<RetailResModel> modelList) {
        if (modelList == null || modelList.isEmpty()) {
            return new byte[0];
        }
        // Dots per millimetre rather than dots per inch, as mmToDot multiplies by it: 12 when the
        // resolution setting is 300 or more, otherwise 8.
        int printerDpi = AppSettings.getResolution() >= 300 ? 12 : 8;
        int offsetY = mmToDot(RECEIPT_TSC_VERTICAL_MARGIN_MM, printerDpi);
        // Trailing blank models are left out of the measurement, so the label does not grow for
        // empty lines at the end.
        int lastIndex = findReceiptTscLastPrintableIndex(modelList);
        if (lastIndex < 0) {
            return new byte[0];
        }

        int finalY = measureReceiptTscFinalY(modelList, lastIndex, offsetY, printerDpi);
        int totalHeight = finalY
                + offsetY
                + getReceiptTscLineHeightDots(FontSizeEnum.NORMAL, printerDpi);
        // Example at 8 dots per millimetre with three normal text lines: finalY = 32 + 3·40 = 152,
        // total = 152 + 32 + 40 = 224 dots, ceil(224 / 8) = 28 mm. A tiny receipt is raised to 10
        // mm.
        int labelLengthMm = Math.max(10, (int) Math.ceil(totalHeight / (float) printerDpi));
        int paperWidth = resolveReceiptPaperWidthMm();

        TscCommandBuilder builder = new TscCommandBuilder();
        builder.setSize(paperWidth, labelLengthMm);
        // Gap 0 sets up continuous media; the length comes from the measured height instead.
        builder.setGap(0);
        // getDensity is used as an index into the DENSITY values, so it must lie within that
        // enum's range.
        builder.setDensity(LabelCommand.DENSITY.values()[AppSettings.getDensity()]);
        builder.setDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        builder.setResponseMode(LabelCommand.RESPONSE_MODE.ON);
        builder.setReference(0, 0);
        builder.setStatusMode(LabelCommand.RESPONSE_MODE.OFF);
        builder.endSetup();
        return ImageDithering.toByteArray(builder.printData);
    }

    /**
     * Draws each model up to the last printable one, moving a running Y in dots. Every branch must
     * advance Y exactly as measureReceiptTscFinalY does, or the content outgrows the label length
     * set in the setup block.
     */
    private byte[] setReceiptTscContentCommand(List<RetailResModel> modelList, boolean isNewPrintFun) {
        if (modelList == null || modelList.isEmpty()) {
            return new byte[0];
        }

        TscCommandBuilder builder = new TscCommandBuilder();
        int printerDpi = AppSettings.getResolution() >= 300 ? 12 : 8;
        int paperWidth = resolveReceiptPaperWidthMm();
        int offsetX = mmToDot(RECEIPT_TSC_MARGIN_MM, printerDpi);
        int offsetY = mmToDot(RECEIPT_TSC_VERTICAL_MARGIN_MM, printerDpi);
        // Usable width is the paper width minus both margins, but at least 10 mm; for 58 mm at 8
        // dots per millimetre that is 464 − 16 = 448 dots.
        int maxContentWidth = Math.max(printerDpi * 10, paperWidth * printerDpi - offsetX * 2);
        int lastIndex = findReceiptTscLastPrintableIndex(modelList);
        if (lastIndex < 0) {
            return new byte[0];
        }

        int nextY = offsetY;
        // Null models are skipped without moving Y, which matches the measuring loop.
        for (int i = 0; i <= lastIndex; i++) {
            RetailResModel model = modelList.get(i);
            if (model == null) {
                continue;
            }
            if (model.isNewLine()) {
                nextY += getReceiptTscLineHeightDots(FontSizeEnum.NORMAL, printerDpi);
                continue;
            }
            if (model.isBarcode()) {
                nextY = appendReceiptTscBarcode(builder, model, offsetX, nextY, maxContentWidth, printerDpi);
                continue;
            }
            if (model.isQrcode()) {
                nextY = appendReceiptTscQrcode(builder, model, offsetX, nextY, maxContentWidth, printerDpi);
                continue;
            }
            // Text models with empty text draw nothing and add no height, as in the measurement.
            if (TextUtils.isEmpty(model.getText())) {
                continue;
            }
            nextY = appendReceiptTscText(builder, model, offsetX, nextY, printerDpi);
        }

        // A closing line break, then finishCommands ends the drawing commands.
        builder.writeText("\r\n");
        builder.finishCommands();
        return ImageDithering.toByteArray(builder.printData);
    }

    /**
     * Draws text one line per newline, using the 16 font for LARGE and SMALL and the 24 font
     * otherwise; LARGE is also doubled in both directions. Example at 8 dots per millimetre:
     * "A\r\nB" at NORMAL draws at y and y + 40 and returns y + 80.
     */
    private int appendReceiptTscText(TscCommandBuilder builder,
                                     RetailResModel model,
                                     int x,
                                     int currentY,
                                     int printerDpi) {
        LabelCommand.FONTTYPE fontType = model.getFontSize() == FontSizeEnum.LARGE || model.getFontSize() == FontSizeEnum.SMALL
                ? LabelCommand.FONTTYPE.SIMPLIFIED_16_CHINESE
                : LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE;
        LabelCommand.FONTMUL fontMul = resolveReceiptTscFontMul(model.getFontSize());
        int lineHeight = getReceiptTscLineHeightDots(model.getFontSize(), printerDpi);
        String text = model.getText() == null ? "" : model.getText().replace("\r", "");
        // The limit of -1 keeps trailing empty strings, so "A\n" uses two lines here and in
        // measureReceiptTscTextBottom alike.
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            builder.drawText(x, currentY, fontType, LabelCommand.ROTATION.ROTATION_0,
                    fontMul, fontMul, line == null ? "" : line);
            currentY += lineHeight;
        }
        return currentY;
    }

    /**
     * Writes a TSPL Code 128 BARCODE line and returns the Y below it plus the block spacing.
     * Widths are clamped to printer-friendly ranges, and the X position follows the model's
     * alignment within the content width.
     */
    private int appendReceiptTscBarcode(TscCommandBuilder builder,
                                        RetailResModel model,
                                        int x,
                                        int currentY,
                                        int maxContentWidth,
                                        int printerDpi) {
        if (model.isPreLined()) {
            currentY += getReceiptTscLineHeightDots(FontSizeEnum.NORMAL, printerDpi);
        }
        String barcodeText = model.getText() == null ? "" : model.getText();
        // Narrow bar width defaults to 2 when unset and is clamped to 1..4; the wide bar is twice
        // that, capped at 8.
        int narrowWidth = model.getBarcodeWidth() <= 0 ? 2 : model.getBarcodeWidth();
        narrowWidth = Math.max(1, Math.min(narrowWidth, 4));
        int wideWidth = Math.min(8, narrowWidth * 2);
        // Height is at least 12 mm, i.e. 96 dots at 8 dots per millimetre; the same rule sits in
        // measureReceiptTscBarcodeBottom.
        int height = Math.max(model.getBarcodeHeight(), mmToDot(12, printerDpi));
        // The width estimate is used only for alignment. Example: "123456" with narrow width 2
        // gives max(160, 6·2·16 = 192) = 192 dots. Clamping to between a third of 448 and 448
        // keeps 192. Centered, X = 8 + (448 − 192) / 2 = 136.
        int estimatedWidth = Math.max(mmToDot(20, printerDpi), barcodeText.length() * narrowWidth * 16);
        int barcodeWidth = Math.min(maxContentWidth, Math.max(maxContentWidth / 3, estimatedWidth));
        int drawX = resolveReceiptBarcodeX(x, maxContentWidth, barcodeWidth, model.getBarcodeAlign());
        builder.writeText(String.format(Locale.US,
                "BARCODE %d,%d,\"128\",%d,1,0,%d,%d,\"%s\"\r\n",
                drawX,
                currentY,
                height,
                narrowWidth,
                wideWidth,
                escapeReceiptTscText(barcodeText)));
        return currentY + height + mmToDot(RECEIPT_TSC_BLOCK_SPACING_MM, printerDpi);
    }

    /**
     * Writes a QR code block centered in the content width and returns the Y below it plus the
     * block spacing. The cell size defaults to 4 and is clamped to 3..8, and the block height is
     * estimated as 25 dots per size step.
     */
    private int appendReceiptTscQrcode(TscCommandBuilder builder,
                                       RetailResModel model,
                                       int x,
                                       int currentY,
                                       int maxContentWidth,
                                       int printerDpi) {
        int size = model.getQRCodeSize() <= 0 ? 4 : model.getQRCodeSize();
        size = Math.max(3, Math.min(size, 8));
        int qrWidth = 25 * size;
        // Example: size 4 gives a 100-dot block; with 448 dots of content width X = 8 + (448 −
        // 100) / 2 = 182.
        int drawX = x + Math.max(0, (maxContentWidth - qrWidth) / 2);
        builder.writeText("QRCODE " + drawX + "," + currentY + "" + size + ""
                + escapeReceiptTscText(model.getText()) + "\"\r\n");
        return currentY + qrWidth + mmToDot(RECEIPT_TSC_BLOCK_SPACING_MM, printerDpi);
    }

    /**
     * Maps the stored PrintType preference to a paper width of 58, 112 or 80 mm, with 80 for any
     * value that matches neither constant.
     */
    private int resolveReceiptPaperWidthMm() {
        String printType = SpHelper.getInstance("").preferences.getString("PrintType", "58mm");
        if ("".equals(printType)) {
            return 58;
        } else if ("".equals(printType)) {
            return 112;
        }
        return 80;
    }

    /**
     * Example: mmToDot(4, 8) = 32 dots.
     */
    private int mmToDot(int mm, int printerDpi) {
        return mm * printerDpi;
    }

    /**
     * Scans from the end for the last model that is not blank. It returns -1 for a list of only
     * blanks, and the callers then return empty arrays so nothing prints.
     */
    private int findReceiptTscLastPrintableIndex(List<RetailResModel> modelList) {
        for (int i = modelList.size() - 1; i >= 0; i--) {
            if (!isReceiptTscTrailingBlank(modelList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null, newline and whitespace-only text models count as blank. Barcodes and QR codes never
     * do, even with empty text.
     */
    private boolean isReceiptTscTrailingBlank(RetailResModel model) {
        if (model == null) {
            return true;
        }
        if (model.isBarcode() || model.isQrcode()) {
            return false;
        }
        if (model.isNewLine()) {
            return true;
        }
        return TextUtils.isEmpty(model.getText())
                || TextUtils.isEmpty(model.getText().replace("\r", "").replace("\n", "").trim());
    }

    /**
     * Walks the models exactly like setReceiptTscContentCommand but draws nothing, returning the Y
     * after the last printable model.
     */
    private int measureReceiptTscFinalY(List<RetailResModel> modelList, int lastIndex, int offsetY, int printerDpi) {
        int nextY = offsetY;
        for (int i = 0; i <= lastIndex; i++) {
            RetailResModel model = modelList.get(i);
            if (model == null) {
                continue;
            }
            if (model.isNewLine()) {
                nextY += getReceiptTscLineHeightDots(FontSizeEnum.NORMAL, printerDpi);
            } else if (model.isBarcode()) {
                nextY = measureReceiptTscBarcodeBottom(model, nextY, printerDpi);
            } else if (model.isQrcode()) {
                nextY = measureReceiptTscQrcodeBottom(model, nextY, printerDpi);
            } else if (!TextUtils.isEmpty(model.getText())) {
                nextY = measureReceiptTscTextBottom(model, nextY, printerDpi);
            }
        }
        return nextY;
    }

    /**
     * Text height is one line height per newline-separated part, split the same way as in
     * appendReceiptTscText.
     */
    private int measureReceiptTscTextBottom(RetailResModel model, int currentY, int printerDpi) {
        int lineHeight = getReceiptTscLineHeightDots(model.getFontSize(), printerDpi);
        String text = model.getText() != null ? model.getText().replace("\r", "") : "";
        return currentY + lineHeight * text.split("\n", -1).length;
    }

    /**
     * Mirrors the Y advance of appendReceiptTscBarcode: an optional leading normal line, at least
     * 12 mm of bars, then the block spacing.
     */
    private int measureReceiptTscBarcodeBottom(RetailResModel model, int currentY, int printerDpi) {
        int nextY = currentY;
        if (model.isPreLined()) {
            nextY += getReceiptTscLineHeightDots(FontSizeEnum.NORMAL, printerDpi);
        }
        int height = Math.max(model.getBarcodeHeight(), mmToDot(12, printerDpi));
        return nextY + height + mmToDot(RECEIPT_TSC_BLOCK_SPACING_MM, printerDpi);
    }

    /**
     * Mirrors appendReceiptTscQrcode: 25 dots per clamped size step plus the block spacing; e.g.
     * size 4 at 8 dots per millimetre gives 100 + 16 = 116.
     */
    private int measureReceiptTscQrcodeBottom(RetailResModel model, int currentY, int printerDpi) {
        int size = model.getQRCodeSize() <= 0 ? 4 : model.getQRCodeSize();
        size = Math.max(3, Math.min(size, 8));
        return currentY + 25 * size + mmToDot(RECEIPT_TSC_BLOCK_SPACING_MM, printerDpi);
    }

    /**
     * Line heights are 6, 4 and 5 mm for LARGE, SMALL and every other size: 48, 32 and 40 dots at
     * 8 dots per millimetre, or 72, 48 and 60 at 12.
     */
    private int getReceiptTscLineHeightDots(FontSizeEnum fontSize, int printerDpi) {
        if (fontSize == FontSizeEnum.LARGE) {
            return mmToDot(6, printerDpi);
        } else if (fontSize == FontSizeEnum.SMALL) {
            return mmToDot(4, printerDpi);
        }
        return mmToDot(5, printerDpi);
    }

    /**
     * Only LARGE is doubled; its taller line height in getReceiptTscLineHeightDots leaves room for
     * that.
     */
    private LabelCommand.FONTMUL resolveReceiptTscFontMul(FontSizeEnum fontSize) {
        if (fontSize == FontSizeEnum.LARGE) {
            return LabelCommand.FONTMUL.MUL_2;
        }
        return LabelCommand.FONTMUL.MUL_1;
    }

    /**
     * RIGHT pushes the barcode to the right edge of the content width and CENTER splits the free
     * space. LEFT or any other value, null included, keeps the left margin. A barcode wider than
     * the space is clamped to start at the margin.
     */
    private int resolveReceiptBarcodeX(int baseX, int maxContentWidth, int barcodeWidth, EscCommand.JUSTIFICATION align) {
        if (align == EscCommand.JUSTIFICATION.RIGHT) {
            return baseX + Math.max(0, maxContentWidth - barcodeWidth);
        }
        if (align == EscCommand.JUSTIFICATION.CENTER) {
            return baseX + Math.max(0, (maxContentWidth - barcodeWidth) / 2);
        }
        return baseX;
    }

    /**
     * Double quotes are stripped because the TSC commands wrap the content in quotes; null becomes
     * an empty string.
     */
    private String escapeReceiptTscText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\"", "");
    }

    /**
     * Builds the ESC byte stream model by model in list order. Newline models feed a line,
     * barcodes and QR codes become raw command bytes, and text is written left-aligned in plain
     * font A. A model's font size has no effect on this path. A null or empty list yields an empty
     * array.
     */
    public byte[] setReceiptCommand(List<RetailResModel> modelList, boolean isNewPrintFun, boolean isPrintAcceptLabel) {
        Vector<Byte> content = new Vector<>();
        if (modelList != null && !modelList.isEmpty()) {
            // Default state before the first model: single width, left alignment, font A with
            // every style off.
            Handle handle = new Handle(9);
            handle.setDoubleWidth(EscCommand.ENABLE.OFF);
            handle.setJustification(EscCommand.JUSTIFICATION.LEFT);
            handle.setFontStyle(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            for (int i = 0; i < modelList.size(); i++) {
                RetailResModel retailResModel = modelList.get(i);
                // Newline models only feed a line and skip the rest of the loop.
                if (retailResModel.isNewLine()) {
                    handle.writeNewLine();
                    continue;
                }
                if (retailResModel.isBarcode()) {
                    if (retailResModel.isPreLined()) {
                        handle.writeNewLine();
                    }
                    // Barcodes use their own alignment, which stays in effect for following models
                    // until a text model or QR code resets it.
                    handle.setJustification(retailResModel.getBarcodeAlign());
                    //设置条码文字位置
                    byte[] hriCommand = {0x1D, 0x48, 0};
                    hriCommand[2] = EscCommand.HRI_POSITION.BELOW.getValue();
                    handle.writeBytes(hriCommand);
                    //设置条码高度
                    byte[] heightCommand = {0x1D, 0x68, 0};
                    heightCommand[2] = (byte) retailResModel.getBarcodeHeight();
                    handle.writeBytes(heightCommand);
                    //设置条码宽度
                    byte barcodeWidth = (byte) retailResModel.getBarcodeWidth();
                    // Width clamp: values above 6 become 6, values below 2 become 1, so 8 → 6, 3 →
                    // 3, 1 → 1, 0 → 1. The int is cast to byte first, so 200 becomes −56 and then
                    // 1.
                    barcodeWidth = (barcodeWidth > 6) ? 6 : barcodeWidth;
                    barcodeWidth = (barcodeWidth < 2) ? 1 : barcodeWidth;
                    byte[] widthCommand = {0x1D, 0x77, 0};
                    widthCommand[2] = barcodeWidth;
                    handle.writeBytes(widthCommand);
                    //打印条码:采用code128打印方式

                    String barcodeContent = retailResModel.getText();
                    // Splits the content into digit runs separated by single non-digit characters,
                    // and the matcher yields those separators in order. Example "12A345": runs
                    // "12" and "345" with separator "A". The text must be non-null.
                    String[] codeSets = barcodeContent.split("([^0-9])", -1);
                    Pattern pattern = Pattern.compile("([^0-9])");
                    Matcher matcher = pattern.matcher(barcodeContent);
                    final int codeSetSize = codeSets.length;
                    String codeSetName = null;
                    if (codeSetSize > 0) {
                        if (matcher.find()) {
                            codeSetName = matcher.group(0);
                        }
                    }
                    StringBuilder barcodeData = new StringBuilder();
                    // Even-length runs go to Handle.decodeText as a whole. Odd-length runs keep
                    // their first character as is and decode the rest. Separators are re-inserted
                    // after each run until none remain. For "12A345": decode("12"), "A", "3",
                    // decode("45").
                    for (int j = 0; j < codeSetSize; j++) {
                        String s = codeSets[j];
                        if (s.length() % 2 == 0) {
                            barcodeData.append(Handle.decodeText(s));
                        } else {
                            barcodeData.append("" + s.charAt(0));
                            barcodeData.append(Handle.decodeText(s.substring(1)));
                        }
                        if (null != codeSetName) {
                            barcodeData.append("".concat(codeSetName));
                            codeSetName = matcher.find() ? matcher.group(0) : null;
                        }
                    }
                    String printContent = barcodeData.toString();
                    // The data length is one byte taken from the built string's character count,
                    // and the copy below sends at most that many bytes of its GB18030 encoding.
                    byte[] commandHead = new byte[]{0x1D, 0x6B, 0x49, (byte) printContent.length()};
                    handle.writeBytes(commandHead);
                    int printContentSize = commandHead[3];
                    if (!printContent.equals("")) {
                        byte[] bytes = null;
                        try {
                            // If GB18030 were unavailable the exception is only printed and no
                            // data bytes follow the header.
                            bytes = printContent.getBytes("GB18030");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (bytes != null) {
                            if (printContentSize > bytes.length) {
                                printContentSize = bytes.length;
                            }
                            for (int k = 0; k < printContentSize; k++) {
                                ((Vector<Byte>) handle.target).add(bytes[k]);
                            }
                        }
                    }
                    handle.writeNewLine();
                } else if (retailResModel.isQrcode()) {
                    //打印二维码
                    handle.writeNewLine();
                    // QR codes are always centered on this path, whatever the model's alignment.
                    handle.setJustification(EscCommand.JUSTIFICATION.CENTER);
                    byte[] modelCommand = {0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0, 0x00};
                    modelCommand[7] = 49;
                    handle.writeBytes(modelCommand);
                    //设置二维码模块大小
                    byte[] sizeCommand = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0};
                    sizeCommand[7] = (byte) retailResModel.getQRCodeSize();
                    handle.writeBytes(sizeCommand);
                    //打印长度
                    String content1 = retailResModel.getText();
                    byte[] lengthCommand = {0x1D, 0x28, 0x6B, 0, 0, 0x31, 0x50, 0x30};
                    // The length field is the content's byte count plus 3, as low byte then high
                    // byte; e.g. 20 bytes gives 23 and 0, and 300 bytes gives 47 and 1. Android's
                    // default charset is UTF-8, so this count matches the UTF-8 data written
                    // below.
                    lengthCommand[3] = (byte) ((content1.getBytes().length + 3) % 256);
                    lengthCommand[4] = (byte) ((content1.getBytes().length + 3) / 256);
                    handle.writeBytes(lengthCommand);
                    //打印二维码指令
                    if (!content1.equals("")) {
                        byte[] bytes = content1.getBytes(StandardCharsets.UTF_8);
                        if (bytes != null) {
                            for (byte aByte : bytes) {
                                ((Vector<Byte>) handle.target).add(aByte);
                            }
                        }
                    }
                    handle.writeBytes(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30});
                } else if (!retailResModel.isNewLine() && !TextUtils.isEmpty(retailResModel.getText())) {
                    handle.setJustification(EscCommand.JUSTIFICATION.LEFT);
                    handle.setPrintMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    handle.setDoubleWidth(EscCommand.ENABLE.OFF);
                    handle.setFontStyle(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    handle.writeText(retailResModel.getText() + "\n");
                }
            }
            handle.writeBytes(new byte[]{});
            if (!isNewPrintFun) {
                if (isPrintAcceptLabel) {
                    byte[] footCommand = {};
                    footCommand[2] = (byte) Integer.parseInt(LabelCommand.FOOT.F2.getValue());
                    footCommand[3] = 100;
                    footCommand[4] = -56;
                    handle.writeBytes(footCommand);
                }
                handle.writeBytes(new byte[]{});
            }
            // The Handle's target vector becomes the result; when the list is empty the initial
            // empty vector is converted instead.
            content = (Vector<Byte>) handle.target;
        }
        return ImageDithering.toByteArray(content);
    }

    private static Observable<Boolean> sendOrSkipReceipt(final boolean isNewPrintFun, final byte[] data, Boolean target) {
        // A failed setup send emits false and skips the content.
        if (!target) {
            return Observable.just(false);
        }
        // 等待200毫秒后再发送内容数据
        return Observable.timer(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap(tick -> isNewPrintFun
                        ? PrintDeviceUtils.INSTANCE.printSyn(data, DeviceType.TEMPLATE_RECEIPT)
                        : PrintDeviceUtils.INSTANCE.print(data, DeviceType.TEMPLATE_RECEIPT));
    }

    /**
     * Reads the stored rotation. At 90 or 270 degrees label width and height are swapped so the
     * rotated bitmap fits the label. It returns null if rotating fails, and otherwise builds the
     * command with the non-packed bitmap path.
     */
    public Vector<Byte> createBitmapCmdWithConfig(Bitmap bitmap, int labelWidth, int labelHeight, int gap, int bline) {
        Bitmap bmpRotate = bitmap;
        int orientation = SpHelper.getInstance("globalSharedPreferences").preferences.getInt("rotation", 0);
        int width = ((orientation == 90) || (orientation == 270)) ? labelHeight : labelWidth;
        int height = ((orientation == 90) || (orientation == 270)) ? labelWidth : labelHeight;
        if (orientation != 0) {
            bmpRotate = rotateBitmap(bitmap, orientation);
            if (bmpRotate == null) {
                return null;
            }
        }
        return createBitmapCommand(false, bmpRotate, width, height, gap, bline);
    }

    /**
     * Rotates about the bitmap's center with filtering, returning null instead of throwing when
     * Bitmap.createBitmap fails.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap bmpRotated;
        try {
            bmpRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            bmpRotated = null;
            e.printStackTrace();
            AppLog.error("" + e.getMessage());
        }
        return bmpRotated;
    }

    /**
     * Builds a TSC label: size, gap or black-line sensing (gap wins when both are set), density,
     * direction, and the reference offset from settings converted to dots. The bitmap is then
     * added either packed and Base64-encoded in a BITMAP command, or through LabelCommandHelper.
     * The label is closed with a line break, finishCommands and endOfLabel.
     */
    public Vector<Byte> createBitmapCommand(boolean isNewPrintFun, Bitmap bitmap, int labelWidth, int labelHeight, int gap, int bline) {
        TscCommandBuilder tsc = new TscCommandBuilder();
        int dpmm = AppSettings.getResolution() >= 300 ? 12 : 8;
        tsc.setSize(labelWidth, labelHeight);
        int bmpWidth = labelWidth * dpmm;
        if (gap > 0) {
            tsc.setGap(gap);
        } else if (bline > 0) {
            tsc.writeText("BLINE " + bline + "");
        }
        tsc.setDensity(LabelCommand.DENSITY.values()[AppSettings.getDensity()]);
        tsc.setDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.setResponseMode(LabelCommand.RESPONSE_MODE.ON);
        // Reference offsets are stored in millimetres and truncated to whole dots, e.g. 1.5 mm at
        // 8 dots per millimetre gives 12.
        tsc.setReference((int) (AppSettings.getXReference() * dpmm), (int) (AppSettings.getYReference() * dpmm));
        tsc.setStatusMode(LabelCommand.RESPONSE_MODE.ON);
        tsc.endSetup();
        if (isNewPrintFun) {
            if (bitmap != null) {
                // Width rounded up to a multiple of 8 so each row fills whole bytes: 41 mm at 12
                // dots per millimetre is 492, rounded to 496 = 62 bytes per row. The height is
                // scaled to keep the aspect ratio.
                bmpWidth = (bmpWidth + 7) / 8 * 8;
                byte[] cmdArray = ImageDithering.dither(ImageDithering.scaleBitmap(bmpWidth, bitmap.getHeight() * bmpWidth / bitmap.getWidth(), ImageDithering.toPixels(bitmap)));
                // One output byte per 8 dithered pixels; because each row is a multiple of 8 wide,
                // no pixel is dropped.
                byte[] codecontentArray = new byte[cmdArray.length / 8];
                int temp0, temp1, temp2, temp3, temp4, temp5, temp6, temp7;
                int len = cmdArray.length;
                // 每8个点合并为一个字节
                for (int i = 0, j = 0; i < codecontentArray.length; i++, j += 8) {
                    // The seven lookup tables and the last pixel value are summed and masked to
                    // one byte per group of eight.
                    temp0 = ImageDithering.lut0[cmdArray[j]];
                    temp1 = ImageDithering.lut1[cmdArray[j + 1]];
                    temp2 = ImageDithering.lut2[cmdArray[j + 2]];
                    temp3 = ImageDithering.lut3[cmdArray[j + 3]];
                    temp4 = ImageDithering.lut4[cmdArray[j + 4]];
                    temp5 = ImageDithering.lut5[cmdArray[j + 5]];
                    temp6 = ImageDithering.lut6[cmdArray[j + 6]];
                    temp7 = cmdArray[j + 7];
                    codecontentArray[i] = (byte) ((temp0 + temp1 + temp2 + temp3 + temp4 + temp5 + temp6 + temp7) & 255);
                }
                // Base64 without line wrapping, written through a stream and read back from the
                // byte array once the Base64 stream is closed.
                byte[] codecontent = new byte[0];
                try {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    Base64OutputStream base64Out = new Base64OutputStream(outStream, Base64.NO_WRAP);
                    DataOutputStream dataOut = new DataOutputStream(base64Out);
                    dataOut.write(codecontentArray);
                    dataOut.flush();
                    base64Out.close();
                    codecontent = outStream.toByteArray();
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    // The rethrown IOException is caught straight away and printed, leaving
                    // codecontent empty, so the BITMAP command then carries length 0.
                    try {
                        e.printStackTrace();
                        throw e;
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // Row width in bytes is bmpWidth / 8 and the row count is pixels divided by
                // bmpWidth; e.g. 496 × 300 pixels gives 62 bytes and 300 rows.
                String BITMAP_CMD = "BITMAP 0,0," + (bmpWidth / 8) + "," + (len / bmpWidth) + ",3,";
                tsc.writeText(BITMAP_CMD + codecontent.length + ",");
                for (int i = 0; i < codecontent.length; i++) {
                    tsc.printData.add(codecontent[i]);
                }
                Log.d("LabelCommand", "codecontent" + codecontentArray);
            }
        } else {
            // Unpacked path: the bitmap is turned into TSC bitmap bytes at the label's full dot
            // width, placed at 0,0.
            LabelCommandHelper labelCommandHelper = new LabelCommandHelper(tsc);
            byte[] printData = labelCommandHelper.getTscCommandForBitMap(0, 0, bmpWidth, bitmap);
            labelCommandHelper.addUserCommand(printData);
        }

        // Closes the label so the printer prints it; the caller converts the returned vector to
        // bytes.
        tsc.writeText("\r\n");
        tsc.finishCommands();
        tsc.endOfLabel();
        return tsc.printData;
    }

    /**
     * Sets a kind's stored sequence back to -1, but only if that kind already has an entry.
     * Resetting CAIGOUDINGDAN clears the CAIGOURUKU entry instead of its own, and only when
     * CAIGOUDINGDAN itself has an entry.
     */
    public void resetPrintSequence(OrderKind orderKind) {
        if (mPrintSequence.containsKey(orderKind.getFunctionName())) {
            if (orderKind == OrderKind.CAIGOUDINGDAN) {
                mPrintSequence.put(OrderKind.CAIGOURUKU.getFunctionName(), -1);
            } else {
                mPrintSequence.put(orderKind.getFunctionName(), -1);
            }
        }
    }

    /**
     * Returns the stored sequence for the kind, or -1 when none has been stored yet.
     */
    private int getPrintSequence(OrderKind orderKind) {
        Integer sequence = mPrintSequence.get(orderKind.getFunctionName());
        return null != sequence ? sequence : -1;
    }

    /**
     * Prints a label bitmap. Without a connected template label device it uses the built-in
     * printer when SunmiDevice.supportLabelPrint() is true, with printer mode 1 for black-line
     * media and mode 2 otherwise, and emits false when the mode is wrong or label printing is
     * unsupported. With a label device the bitmap goes to sendLabelBitmapCommand, except where the
     * built-in printer path requires mode 2 first.
     */
    public Observable<Boolean> printTemplate(AppCompatActivity activity, final Bitmap bitmap, final int labelWidth, final int labelHeight,
                                             final int gap, final int bline) {
        IDeviceFun deviceFun = PrintDeviceUtils.INSTANCE.getDevice(DeviceType.TEMPLATE_LABEL);
        if (deviceFun == null) {
            if (SunmiDevice.supportLabelPrint()) {
                // Black-line media goes through receipt-style printing ending in cutPage; other
                // media uses labelLocate and labelOutput.
                if (bline > 0) {
                    if (KMDeviceManager.INSTANCE.getDevice().getPrinter().getPrinterMode() != 1) {
                        showTipDialog(activity, "");
                        return Observable.just(false);
                    }
                    int printerDpi = AppSettings.getResolution() >= 300 ? 12 : 8;
                    // Example: 50 mm at 8 dots per millimetre gives 400 dots, already a multiple
                    // of 8, minus 40 = 360 dots wide.
                    int bmpWidth = (labelWidth * printerDpi + 7) / 8 * 8 - 40;
                    Bitmap bmpLabel = ImageDithering.scaleBitmap(bmpWidth, bitmap.getHeight() * bmpWidth / bitmap.getWidth(), bitmap);
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().sendRawData(new byte[]{});
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().startPrint();
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().printBitmap(bmpLabel, AlignEnum.LEFT);
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().sendRawData(new byte[]{});
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().cutPage();
                    // Both the caller's bitmap and the scaled copy are recycled, so the caller
                    // must not draw or reuse its bitmap afterwards.
                    bitmap.recycle();
                    bmpLabel.recycle();
                    return Observable.just(true);
                } else {
                    // Gap or continuous media requires printer mode 2; otherwise the user is shown
                    // a prompt and false is emitted.
                    if (KMDeviceManager.INSTANCE.getDevice().getPrinter().getPrinterMode() != 2) {
                        showTipDialog(activity, "");
                        return Observable.just(false);
                    }
                    int printerDpi = AppSettings.getResolution() >= 300 ? 12 : 8;
                    int bmpWidth = (labelWidth * printerDpi + 7) / 8 * 8;
                    Bitmap bmpLabel = ImageDithering.scaleBitmap(bmpWidth, bitmap.getHeight() * bmpWidth / bitmap.getWidth(), bitmap);
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().initPrint();
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().labelLocate();
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().printBitmap(bmpLabel, AlignEnum.LEFT);
                    KMDeviceManager.INSTANCE.getDevice().getPrinter().labelOutput();
                    bitmap.recycle();
                    bmpLabel.recycle();
                    return Observable.just(true);
                }
            } else {
                // No label device and no built-in label support: nothing prints.
                return Observable.just(false);
            }
        }
        // The built-in printer path applies only when SunmiDevice supports label printing and the
        // device address equals the given constant; every other device goes through its command
        // language.
        if (!SunmiDevice.supportLabelPrint() || !TextUtils.equals(deviceFun.getAddress(), "")) {
            return deviceFun.getPrinterCommand()
                    .flatMap(printerCommand -> {
                        // NONE is treated as TSC. ESC and CPCL only raise a toast; the bitmap is
                        // still sent through sendLabelBitmapCommand, which picks its format from
                        // the device name.
                        PrinterCommand command = printerCommand == PrinterCommand.NONE ? PrinterCommand.TSC : printerCommand;
                        if (PrinterCommand.ESC == command || PrinterCommand.CPCL == command) {
                            ToastUtils2.showToast("");
                        }
                        return sendLabelBitmapCommand(deviceFun.getName(), bitmap, labelWidth, labelHeight, gap, bline);
                    });
        } else if (KMDeviceManager.INSTANCE.getDevice().getPrinter().getPrinterMode() != 2) {
            showTipDialog(activity, "");
            return Observable.just(false);
        } else {
            return sendLabelBitmapCommand(deviceFun.getName(), bitmap, labelWidth, labelHeight, gap, bline);
        }
    }

    /**
     * Posts to the main thread so callers on any thread can show the dialog; the dialog has no
     * cancel button.
     */
    @SuppressLint("CheckResult")
    private void showTipDialog(AppCompatActivity activity, final String text) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> new PromptDialog(activity, "" + text).hideCancel().show(),
                        Throwable::printStackTrace);
    }

    /**
     * Chooses the command format from the device name prefix, checked in order. The first prefix
     * hands the bitmap to HPRTPrinterHelper. The second builds a page with PrinterCommands. Any
     * other name gets a TSC label from createBitmapCommand. A null bitmap emits false.
     */
    public Observable<Boolean> sendLabelBitmapCommand(String name, final Bitmap bitmap, final int labelWidth, final int labelHeight,
                                                      final int gap, final int bline) {
        if (bitmap == null) {
            return Observable.just(false);
        }
        Bitmap bmpLabel;
        if (!TextUtils.isEmpty(name) && name.startsWith("")) {
            try {
                HPRTPrinterHelper.PrintBitmapLZO(bitmap, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True is emitted even when PrintBitmapLZO threw, since the exception is only printed.
            return Observable.just(true);
        } else if (!TextUtils.isEmpty(name) && name.startsWith("")) {
            int orientation = SpHelper.getInstance("globalSharedPreferences").preferences.getInt("rotation", 0);
            // Only the width follows rotation here; the page height comes from the rotated
            // bitmap's aspect ratio instead of labelHeight.
            int width = ((orientation == 90) || (orientation == 270)) ? labelHeight : labelWidth;
            if (orientation != 0) {
                bmpLabel = rotateBitmap(bitmap, orientation);
                if (bmpLabel == null) {
                    return Observable.just(false);
                }
            } else {
                bmpLabel = bitmap;
            }
            int printerDpi = AppSettings.getResolution() >= 300 ? 12 : 8;
            int xReference = (int) (AppSettings.getXReference() * printerDpi);
            int yReference = (int) (AppSettings.getYReference() * printerDpi);
            // Example: 40 mm at 12 dots per millimetre gives 480 dots; a 240 × 120 bitmap then
            // scales to a page 240 dots tall.
            int bmpWidth = (width * printerDpi + 7) / 8 * 8;
            int bmpHeight = bmpLabel.getHeight() * bmpWidth / bmpLabel.getWidth();
            PrinterCommands printerCommands = new PrinterCommands(9);
            printerCommands.beginPage(bmpHeight);
            // Media sensing lines are appended as raw text: GAP-SENSE for gap labels, otherwise
            // BAR-SENSE RIGHT for black-line labels, and neither for continuous media.
            if (gap > 0) {
                byte[] multiByte = "GAP-SENSE\r\n".getBytes();
                for (int i = 0; i < multiByte.length; i++) {
                    ((Vector<Byte>) printerCommands.data).add(multiByte[i]);
                }
            } else if (bline > 0) {
                byte[] multiByte = "BAR-SENSE RIGHT\r\n".getBytes();
                for (int i = 0; i < multiByte.length; i++) {
                    ((Vector<Byte>) printerCommands.data).add(multiByte[i]);
                }
            }
            // Bitmap placed at the reference offset from settings, then FORM and PRINT close the
            // page before it is sent to the label device.
            printerCommands.printBitmap(xReference, yReference, bmpWidth, bmpLabel);
            printerCommands.writeString("FORM\r\n");
            printerCommands.writeString("PRINT\r\n");
            return PrintDeviceUtils.INSTANCE.print(ImageDithering.toByteArray((Vector<Byte>) printerCommands.data), DeviceType.TEMPLATE_LABEL);
        } else {
            // At 90 or 270 degrees the label's width and height are swapped to match the rotated
            // bitmap, as in createBitmapCmdWithConfig.
            int orientation = SpHelper.getInstance("globalSharedPreferences").preferences.getInt("rotation", 0);
            int width = ((orientation == 90) || (orientation == 270)) ? labelHeight : labelWidth;
            int height = ((orientation == 90) || (orientation == 270)) ? labelWidth : labelHeight;
            if (orientation != 0) {
                bmpLabel = rotateBitmap(bitmap, orientation);
                if (bmpLabel == null) {
                    return Observable.just(false);
                }
            } else {
                bmpLabel = bitmap;
            }
            // TemplatePrefs.zipPrint picks between the packed Base64 BITMAP path and the
            // LabelCommandHelper path.
            Vector<Byte> cmdVector = createBitmapCommand(TemplatePrefs.zipPrint, bmpLabel, width, height, gap, bline);
            return PrintDeviceUtils.INSTANCE.print(ImageDithering.toByteArray(cmdVector), DeviceType.TEMPLATE_LABEL);
        }
    }
}
