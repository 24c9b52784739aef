/*
 * Builds and prints two kinds of slips through a PrinterPort held in a shared singleton: a sales
 * or return ticket, and a member-card recharge slip. Each public print method first calls init to
 * create a new port. It then emits lines in a fixed order: a header taken from the saved print
 * settings, the body rows, a footer from the same settings, and a final feed. Layout is done by
 * FormatStr, which pads text to a column count from get_charWidth and measures width with StrLen,
 * where non-ASCII characters take two columns. Both print methods read the branch name, cash id
 * and print settings from SettingsHolder, and they catch every exception without passing it on.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.net.youshu.bean.YouShuSelectCouponResp;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;

import app.util.CommonUtils;
import app.config.SettingsHolder;
import io.reactivex.exceptions.UserSession;
import logging.AppLog;
import printer.PrinterPort;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single printer port, prn, which each public print method replaces through init before it
 * emits any line.
 */
public class QZPrintUtils {
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile QZPrintUtils instance = null;

    /**
     * Set by init, so it stays null until the first print call, and it keeps its old value if a
     * later PrinterPort construction throws.
     */
    public PrinterPort prn = null;

    /**
     * Instantiates a new Zq print utils.
     *
     * @param context the context
     */
    public QZPrintUtils(Context context) {
    }

    /**
     * 获得打印实例对象
     *
     * @param context the context
     * @return the instance
     */
    public static QZPrintUtils getInstance(Context context) {
        // The first check runs without a lock, so no locking happens once the instance exists. The
        // second check inside the lock stops two threads that both saw null from each building an
        // instance. The constructor does not keep the context, so every caller gets the same
        // object whatever context it passes.
        if (instance == null) {
            synchronized (QZPrintUtils.class) {
                if (instance == null) {
                    instance = new QZPrintUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Maps a size key to the number of text columns per line: 58 gives 32, 80 gives 48, and any
     * key not listed falls back to 32. Every call in this class passes 58, so lines are 32 columns
     * wide, a quarter cell is 8 columns and a half is 16.
     */
    private static int get_charWidth(int size) {
        int width = 32;
        switch (size) {
            case 32:
                width = 16;
                break;
            case 48:
                width = 24;
                break;
            case 58:
                width = 32;
                break;
            case 76:
                width = 40;
                break;
            case 80:
                width = 48;
                break;
            case 112:
                width = 65;
                break;
        }
        return width;
    }

    private static String GetCharStr(int left) {
        return GetCharStr(' ', left);
    }

    /**
     * Repeats one character left times, and a count of zero or less gives an empty string. It
     * supplies both the space padding and the 32-dash rule lines.
     */
    private static String GetCharStr(char character, int left) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < left; j++) {
            sb.append(character);
        }
        return sb.toString();
    }

    /**
     * 创建打印机实例
     */
    private void init() {
        // A new PrinterPort is made on every print call and replaces the previous one. If
        // construction throws, a toast shows the error and prn keeps whatever it held before.
        try {
            prn = new PrinterPort();
        } catch (Exception e) {
            ToastUtils.showToast(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Pads str with spaces to MaxLen display columns, where a MaxLen of zero or less means a full
     * line from get_charWidth(size). Text that is already at least as wide comes back unpadded and
     * is never cut. Direction must be exactly left, center or right; any other value gets no
     * padding, only the optional line break.
     */
    private static String FormatStr(String str, String direction, int MaxLen, Boolean PlusEnter, int size) {
        if (MaxLen <= 0) {
            MaxLen = get_charWidth(size);
        }
        int lens = StrLen(str);
        if (direction.equals("center")) {
            if (MaxLen > lens) {
                // Centering puts the odd spare column on the right. For example, 品名 measures 4, so
                // in an 8-column cell ph is 2 and pe is 2; a text 3 columns wide in 8 columns
                // gives ph 2 and pe 3.
                int ph = (MaxLen - lens) / 2;
                int pe = MaxLen - ph - lens;
                str = GetCharStr(ph) + str + GetCharStr(pe);
            }
        }
        if (direction.equals("right")) {
            if (MaxLen > lens) {
                str = GetCharStr(MaxLen - lens) + str;
            }
        }
        if (direction.equals("left")) {
            if (MaxLen > lens) {
                str = str + GetCharStr(MaxLen - lens);
            }
        }
        // PlusEnter adds CR LF after the padding, so the line break does not count toward the
        // width.
        if (PlusEnter) {
            str = str + "\r\n";
        }
        return str;
    }

    /**
     * Counts display columns: each char above 127, such as a Chinese character, counts as two and
     * each ASCII char as one, so 单号A measures 5. Null or empty gives 0, so FormatStr pads a null
     * string as if it had zero width.
     */
    private static int StrLen(String val) {
        int len = 0;
        if (val == null || val.equals("")) {
            return len;
        }
        try {
            for (int i = 0; i < val.length(); i++) {
                char ch = val.charAt(i);
                if (ch > 127) {
                    len++;
                }
                len++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return len;
    }

    // 移动销售小票打印

    /**
     * 移动销售小票打印
     *
     * @param masterBean masterBean
     * @param detailBeans detailBeans
     * @param posPayssDetailBeenstr posPayssDetailBeenstr
     * @param qty_Width  打印份数
     * @param reprint    是否重打印
     * @param isReturn   是否退货
     */
    public void printMobileSaleOrder(PosSalessMasterBean masterBean, List<PosSalessDetailBean> detailBeans,
                                     List<PosPayssDetailBean> posPayssDetailBeenstr, int qty_Width, boolean reprint,
                                     boolean isReturn) {
        // init runs once per call, before the copy loop, so every copy goes to the same port.
        init();
        try {
            // qty_Width is the number of copies, and zero or a negative value prints nothing. Each
            // pass of the loop builds the whole ticket again, including reading the settings
            // again.
            if (qty_Width > 0) {
                AppLog.info(">>>>开始打印销售小票>>>>");
                for (int i = 0; i < qty_Width; i++) {
                    // Fixed to the 58 layout, so charWidth is 32, charWidth / 4 is 8 and charWidth
                    // / 2 is 16.
                    int charWidth = get_charWidth(58);
                    String branchName = SettingsHolder.settings.getSaleOutBranchName();
                    String billno = "";
                    String opertdate = "";
                    String payAmts = "";
                    // Without a master record, the bill number, date and amount stay empty
                    // strings.
                    if (masterBean != null) {
                        billno = masterBean.getSheetNo();
                        opertdate = masterBean.getOperDate();
                        payAmts = PriceNumberHelper.displayAmt(masterBean.getSaleAmt());
                    }
                    List<GetPrintSettingResp.PrinterContentBean> topContent = new ArrayList<>();
                    GetPrintSettingResp printSettingResp = SettingsHolder.settings.getPrintSetting();
                    List<GetPrintSettingResp.PrinterContentBean> bottomContent = new ArrayList<>();
                    // The header comes from the saved print settings: topUpLine lines, then one
                    // line per configured top item, then topLowerLine lines. When there are no
                    // settings or no items, a centered branch name takes the place of the items.
                    if (printSettingResp != null) {
                        int topUpLine = printSettingResp.getTopUpLine();
                        int topLowerLine = printSettingResp.getTopLowerLine();
                        topContent = printSettingResp.getTopContent();
                        for (int j = 0; j < topUpLine; j++) {
                            prn.printLine();
                        }
                        Log.e("ZQPrinterSDK", "port is null");
                        if (topContent != null && topContent.size() > 0) {
                            for (GetPrintSettingResp.PrinterContentBean item : topContent) {
                                // The store-name placeholder is replaced inside the settings
                                // object itself. After the first ticket, the stored title already
                                // holds the branch name, so later replacements find nothing to
                                // change.
                                if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<%门店名称%>")) {
                                    item.setTitle(item.getTitle().replace("<%门店名称%>", branchName));
                                }
                                // Alignment is matched exactly. An item with any other align value
                                // gets no padded title, yet the printer still advances a line.
                                if ("left".equals(item.getAlign())) {
                                    String titleLine = FormatStr(item.getTitle(), "left", 0, false, 58);
                                } else if ("center".equals(item.getAlign())) {
                                    String titleLine =
                                            FormatStr(item.getTitle(), "center", 0, false, 58);
                                } else if ("right".equals(item.getAlign())) {
                                    String titleLine = FormatStr(item.getTitle(), "right", 0, false, 58);
                                }
                                prn.printLine();
                            }
                        } else {
                            String branchNameLine = FormatStr(branchName, "center", 0, false, 58);
                            prn.printLine();
                        }

                        for (int j = 0; j < topLowerLine; j++) {
                            prn.printLine();
                        }
                    } else {
                        String branchNameLine = FormatStr(branchName, "center", 0, false, 58);
                        prn.printLine();
                    }
                    // The bill number and date lines are left-aligned across the full width. Inner
                    // spaces make both labels measure 10 columns (2+4+2+2), so the values start in
                    // the same column.
                    String billNoLine = FormatStr("单    号：" + billno, "left", 0, false, 58);
                    prn.printLine();
                    String dateLine = FormatStr("日    期：" + opertdate, "left", 0, false, 58);
                    prn.printLine();

                    // The column header splits the 32 columns into four 8-column cells. Each
                    // two-character label measures 4; the first is left-aligned with 4 trailing
                    // spaces and the others get 2 spaces on each side.
                    String name = FormatStr("品名", "left", charWidth / 4, false, 58);
                    String num = FormatStr("数量", "center", charWidth / 4, false, 58);
                    String value = FormatStr("单价", "center", charWidth / 4, false, 58);
                    String unit = FormatStr("小计", "center", charWidth / 4, false, 58);
                    String title = name + num + value + unit;
                    prn.printLine();
                    // A rule of 32 dashes goes under the column header, and another of the same
                    // width goes after the items.
                    String line = GetCharStr('-', get_charWidth(58));
                    prn.printLine();
                    // qty2 sums each item's quantity through getQty2 for the totals row. It starts
                    // at zero, so a null or empty detail list shows a total of zero.
                    double qty2 = 0;
                    if (detailBeans != null && detailBeans.size() > 0) {
                        for (PosSalessDetailBean item : detailBeans) {
                            qty2 += PriceNumberHelper.getQty2(item.getSaleQty());
                            // Each item takes two lines. The first holds the name and sub number.
                            // The second is a row whose first cell is 8 blank columns under 品名,
                            // followed by the quantity, price and amount cells.
                            String good = item.getItemName() + " " + item.getItemSubno();
                            prn.printLine();
                            String vnum = FormatStr("", "left", charWidth / 4, false, 58);
                            String qtyCell = "";
                            // For a return, the quantity and amount cells are prefixed with a
                            // minus sign, but the price cell never is. The sign is added to the
                            // formatted text, not to the number.
                            if (isReturn) {
                                qtyCell = FormatStr("-" + PriceNumberHelper.displayQty(item.getSaleQty()), "center",
                                        charWidth / 4, false, 58);
                            } else {
                                qtyCell = FormatStr(PriceNumberHelper.displayQty(item.getSaleQty()), "center",
                                        charWidth / 4, false, 58);
                            }

                            String value1 = FormatStr(PriceNumberHelper.displayPrice(item.getSalePrice()), "center",
                                    charWidth / 4, false, 58);
                            if (isReturn) {
                                String natotex = vnum + qtyCell + value1 + FormatStr(
                                        "-" + PriceNumberHelper.displayAmt(item.getSaleAmt()), "center",
                                        charWidth / 4, false, 58);
                            } else {
                                String natotex = vnum + qtyCell + value1 + FormatStr(
                                        PriceNumberHelper.displayAmt(item.getSaleAmt()), "center",
                                        charWidth / 4, false, 58);
                            }
                            prn.printLine();
                        }
                    }
                    String line1 = GetCharStr('-', get_charWidth(58));
                    prn.printLine();
                    // The totals row has a label and count in the left half, and 应付 with the sale
                    // amount right-aligned in the right half, each in an 8-column cell. payAmts
                    // was already formatted by displayAmt.
                    String qtyLabel = FormatStr("数量：", "left", charWidth / 4, false, 58);
                    String qtyValue = "";
                    if (isReturn) {
                        qtyValue = FormatStr("-" + PriceNumberHelper.displayQty(qty2), "left", charWidth / 4,
                                false, 58);
                    } else {
                        qtyValue = FormatStr(PriceNumberHelper.displayQty(qty2), "left", charWidth / 4,
                                false, 58);
                    }

                    String receivable = FormatStr("应付：", "right", charWidth / 4, false, 58);
                    String payAmts1 = "";
                    if (isReturn) {
                        payAmts1 = FormatStr("-" + payAmts, "right", charWidth / 4, false,
                                58);
                    } else {
                        payAmts1 = FormatStr(payAmts, "right", charWidth / 4, false, 58);
                    }

                    String natotex = qtyLabel + qtyValue + receivable + payAmts1;
                    prn.printLine();

                    // The amount heading reads 退款 for a return and 实收 otherwise.
                    if (isReturn) {
                        String amountLabel = FormatStr("退款：", "left", 0, false, 58);
                    } else {
                        String amountLabel = FormatStr("实收：", "left", 0, false, 58);
                    }
                    prn.printLine();

                    for (PosPayssDetailBean item : posPayssDetailBeenstr) {
                        String amountText = null;
                        // Coupon payments and pay way TA show the amount only when it is positive;
                        // zero or negative shows 不找零. Every other pay way always shows the amount.
                        if (item.getIsCouponPay() || "TA".equals(item.getPayWay())) {
                            if (item.getPayAmt() > 0) {
                                amountText = "  ￥" + PriceNumberHelper.displayAmt(item.getPayAmt());
                            } else {
                                amountText = "  不找零";
                            }
                        } else {
                            amountText = "  ￥" + PriceNumberHelper.displayAmt(item.getPayAmt());
                        }
                        // For a return, a minus marker with its own currency sign is put in front
                        // of the amount text built above.
                        if (isReturn) {
                            amountText = "  ￥ -" + amountText;
                        }

                        // The label is chosen as follows. Sell way D is shown as change (找零). A
                        // coupon with a nonblank name shows its type name in brackets and then the
                        // abbreviated coupon name. Anything else uses the pay name.
                        if (item.getSellWay().equals("D")) {
                            String paymentLine = FormatStr("找   零 " + amountText, "left", 0, false, 58);
                        } else if (item.getIsCouponPay() && CommonUtils.isNotBlank(item.getCouponName())) {
                            String paymentLine = FormatStr(
                                    "(" + YouShuSelectCouponResp.getCouponTypeName(item.getCouponType()) + ")" +
                                            CommonUtils.abbreviate(item.getCouponName()) + amountText,
                                    "left", 0, false, 58);
                        } else {
                            String paymentLine = FormatStr(item.getPayName() + amountText, "left", 0, false, 58);
                        }

                        prn.printLine();
                    }
                    // The member block appears only when the master record has a nonblank member
                    // number. It shows the number, the name if there is one, the points earned on
                    // this sale and the points available. Each appears as a label left-aligned in
                    // one 16-column half and its value right-aligned in the other.
                    if (!CommonUtils.isNullOrBlank(masterBean.getVipNo())) {
                        String vipNoLabel = FormatStr("会员卡号", "left", charWidth / 2, false, 58);
                        String vipNoValue = FormatStr(masterBean.getVipNo().trim(), "right", charWidth / 2, false,
                                58);
                        String natotex1 = vipNoLabel + vipNoValue;
                        prn.printLine();
                        if (!TextUtils.isEmpty(masterBean.getVipName())) {
                            String name1 = FormatStr("会员姓名", "left", charWidth / 2, false, 58);
                            String vipNameValue = FormatStr(masterBean.getVipName() == null ? "" :
                                    masterBean.getVipName().trim(), "right", charWidth / 2, false,
                                    58);
                            String natotex2 = name1 + vipNameValue;
                            prn.printLine();
                        }

                        String newJfLabel = FormatStr("本单积分", "left", charWidth / 2, false, 58);
                        String newJfValue = FormatStr(String.valueOf(masterBean.getNewJf()).trim(), "right", charWidth / 2,
                                false, 58);
                        String natotex3 = newJfLabel + newJfValue;
                        prn.printLine();
                        String totalJfLabel = FormatStr("可用积分", "left", charWidth / 2, false, 58);
                        String totalJfValue = FormatStr(String.valueOf(masterBean.getTotalJf()).trim(), "right",
                                charWidth / 2, false, 58);
                        String natotex4 = totalJfLabel + totalJfValue;
                        prn.printLine();
                    }
                    // A second pass over the payments adds a block for each member-card payment
                    // with a nonblank trade number. The block holds a rule line, the card number
                    // (taken from that trade number) and the card balance. Several such payments
                    // give several blocks.
                    for (PosPayssDetailBean payssDetailBean : posPayssDetailBeenstr) {
                        if (payssDetailBean.isVipPay()) {
                            String ticketNo = payssDetailBean.getTradeNo();
                            if (CommonUtils.isNotBlank(ticketNo)) {
                                String line2 = GetCharStr('-', get_charWidth(58));
                                prn.printLine();
                                String cardNoLabel = FormatStr("支付卡号", "left", charWidth / 2, false,
                                        58);
                                String cardNoValue = FormatStr(ticketNo, "right", charWidth / 2, false,
                                        58);
                                String cardLine = cardNoLabel + cardNoValue;
                                prn.printLine();

                                String balanceLabel = FormatStr("会员卡余额", "left", charWidth / 2, false,
                                        58);
                                String balanceValue = FormatStr(PriceNumberHelper.displayAmt(payssDetailBean.getVipBalance()),
                                        "right", charWidth / 2, false, 58);
                                String balanceLine = balanceLabel + balanceValue;
                                prn.printLine();
                            }
                        }
                    }

                    // The reprint and return markers are centered on their own lines, and both
                    // appear when both flags are set. The POS number line follows, built from the
                    // configured cash id.
                    if (reprint) {
                        String reprintLine = FormatStr("重打印", "center", 0, false, 58);
                        prn.printLine();
                    }

                    if (isReturn) {
                        String returnLine = FormatStr("退货单", "center", 0, false, 58);
                        prn.printLine();
                    }
                    String posNoLine = FormatStr("POS机号：" + SettingsHolder.settings.getCashId(), "center", 0, false,
                            58);
                    prn.printLine();
                    // The footer mirrors the header, but uses feedLine for the spacing before and
                    // after the bottom items. When there are no settings or no items, a centered
                    // thanks line is used instead.
                    if (printSettingResp != null) {
                        int topUpLine = printSettingResp.getBottomUpLine();
                        int topLowerLine = printSettingResp.getBottomLowerLine();
                        bottomContent = printSettingResp.getBottomContent();
                        for (int j = 0; j < topUpLine; j++) {
                            prn.feedLine();
                        }
                        if (bottomContent != null && bottomContent.size() > 0) {
                            for (GetPrintSettingResp.PrinterContentBean item : bottomContent) {
                                if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<%门店名称%>")) {
                                    item.setTitle(item.getTitle().replace("<%门店名称%>", branchName));
                                }
                                if ("left".equals(item.getAlign())) {
                                    String titleLine = FormatStr(item.getTitle(), "left", 0, false, 58);
                                } else if ("center".equals(item.getAlign())) {
                                    String titleLine =
                                            FormatStr(item.getTitle(), "center", 0, false, 58);
                                } else if ("right".equals(item.getAlign())) {
                                    String titleLine = FormatStr(item.getTitle(), "right", 0, false, 58);
                                }
                                prn.printLine();
                            }
                        } else {
                            String thanksLine =
                                    FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, 58);
                            prn.printLine();
                        }

                        for (int j = 0; j < topLowerLine; j++) {
                            prn.feedLine();
                        }
                    } else {
                        String thanksLine = FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, 58);
                        prn.printLine();
                    }

                    // One extra feed ends each copy, which separates the copies on the paper.
                    prn.feedLine();
                }
            }
            if (prn != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 3000);
            }
        } catch (Exception ex) {
            // Any exception stops the remaining copies. It is only printed as a stack trace and
            // never reaches the caller.
            ex.printStackTrace();
        }
    }

    /**
     * Prints one member-card recharge slip, with the same header and footer handling as the sales
     * ticket and no copy count. Besides rechargeResp, it reads the operator name from UserSession.
     */
    public void vipRechargePrint(RechargePackerResBean rechargeResp) {
        init();
        try {
            AppLog.info(">>>>开始打印销售小票>>>>");
            int charWidth = get_charWidth(58);
            String branchName = SettingsHolder.settings.getSaleOutBranchName();
            String orderNo = "";
            String opertdate = "";
            String amount = "";
            // A null response leaves the order number, date and amount strings empty.
            if (rechargeResp != null) {
                orderNo = rechargeResp.getOrder_no();
                opertdate = rechargeResp.getOpertdate();
                amount = PriceNumberHelper.displayAmt(rechargeResp.getPay_amt());
            }

            List<GetPrintSettingResp.PrinterContentBean> topContent = new ArrayList<>();
            GetPrintSettingResp printSettingResp = SettingsHolder.settings.getPrintSetting();
            List<GetPrintSettingResp.PrinterContentBean> bottomContent = new ArrayList<>();
            if (printSettingResp != null) {
                int topUpLine = printSettingResp.getTopUpLine();
                int topLowerLine = printSettingResp.getTopLowerLine();
                topContent = printSettingResp.getTopContent();
                for (int j = 0; j < topUpLine; j++) {
                    prn.printLine();
                }
                Log.e("ZQPrinterSDK", "port is null");
                if (topContent != null && topContent.size() > 0) {
                    for (GetPrintSettingResp.PrinterContentBean item : topContent) {
                        // The placeholder is replaced in place, as on the sales ticket, so the
                        // shared settings item keeps the branch name afterwards.
                        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<%门店名称%>")) {
                            item.setTitle(item.getTitle().replace("<%门店名称%>", branchName));
                        }
                        if ("left".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "left", 0, false, 58);
                        } else if ("center".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "center", 0, false, 58);
                        } else if ("right".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "right", 0, false, 58);
                        }
                        prn.printLine();
                    }
                } else {
                    String branchNameLine = FormatStr(branchName, "center", 0, false, 58);
                    prn.printLine();
                }

                for (int j = 0; j < topLowerLine; j++) {
                    prn.printLine();
                }
            } else {
                String branchNameLine = FormatStr(branchName, "center", 0, false, 58);
                prn.printLine();
            }
            // The body lines are left-aligned label and value pairs at the full 32-column width.
            // Most labels measure 10 columns (for example 卡    号： is 2+4+2+2), so their values
            // start in the same column. 充值后余额： measures 12.
            String orderNoLine = FormatStr("充值单号：" + orderNo, "left", 0, false, 58);
            prn.printLine();
            String dateLine = FormatStr("充值日期：" + opertdate, "left", 0, false, 58);
            prn.printLine();
            String operator = FormatStr("收 银 员：" + UserSession.getOperName(), "left", 0, false,
                    58);
            prn.printLine();
            String type = FormatStr("卡 类 型：" + rechargeResp.getVipInfo().getVipCardTypeName(), "left", 0,
                    false, 58);
            prn.printLine();
            String vipNo = FormatStr("卡    号：" + rechargeResp.getVipInfo().getCardNo(), "left", 0,
                    false, 58);
            prn.printLine();
            String vipName = FormatStr("姓    名：" + rechargeResp.getVipInfo().getVipName(), "left", 0,
                    false, 58);
            prn.printLine();
            String rapacker = FormatStr(
                    "充值套餐：" + rechargeResp.getRechargePackerName(), "left", 0, false, 58);
            prn.printLine();
            // The recharge, bonus, points and balance values are added as they come from the
            // response, without displayAmt formatting.
            String payAmount =
                    FormatStr("充值金额：" + rechargeResp.getPay_amt(), "left", 0, false, 58);
            prn.printLine();
            String zsAmount =
                    FormatStr("赠送金额：" + rechargeResp.getZs_amt(), "left", 0, false, 58);
            prn.printLine();
            String fen =
                    FormatStr("积    分：" + rechargeResp.getVip_integral(), "left", 0, false, 58);
            prn.printLine();
            String balance =
                    FormatStr("充值后余额：" + rechargeResp.getCard_balance(), "left", 0, false, 58);
            prn.printLine();
            // Footer handling matches the sales ticket: bottomUpLine feeds, then the configured
            // bottom items or a centered thanks line, then bottomLowerLine feeds.
            if (printSettingResp != null) {
                int topUpLine = printSettingResp.getBottomUpLine();
                int topLowerLine = printSettingResp.getBottomLowerLine();
                bottomContent = printSettingResp.getBottomContent();
                for (int j = 0; j < topUpLine; j++) {
                    prn.feedLine();
                }
                if (bottomContent != null && bottomContent.size() > 0) {
                    for (GetPrintSettingResp.PrinterContentBean item : bottomContent) {
                        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<%门店名称%>")) {
                            item.setTitle(item.getTitle().replace("<%门店名称%>", branchName));
                        }
                        if ("left".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "left", 0, false, 58);
                        } else if ("center".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "center", 0, false, 58);
                        } else if ("right".equals(item.getAlign())) {
                            String titleLine = FormatStr(item.getTitle(), "right", 0, false, 58);
                        }
                        prn.printLine();
                    }
                } else {
                    String thanksLine = FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, 58);
                    prn.printLine();
                }

                for (int j = 0; j < topLowerLine; j++) {
                    prn.feedLine();
                }
            } else {
                String thanksLine = FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, 58);
                prn.printLine();
            }
            // A final feed ends the slip.
            prn.feedLine();
            if (prn != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 3000);
            }
        } catch (Exception ex) {
            // Any exception ends the slip and is only printed as a stack trace.
            ex.printStackTrace();
        }
    }

}
