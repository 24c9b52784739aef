/*
 * Builds receipt-printer layouts for store documents such as stock, delivery, wholesale, takeaway,
 * POS sale, recharge and shift slips, returning each as an ordered list of RetailResModel rows for
 * a printer layer to render. Each public builder picks a column count with get_charWidth, adds a
 * title and header lines, a column header and dashed rule, one block per detail item, a closing
 * rule, a footer and trailing blank rows. Alignment is done by padding text with spaces to a width
 * measured by StrLen, where any character above 127 takes two columns. The three wholesale
 * builders query the receipt printer's command set once per call and choose between a large-font
 * five-column grid and five equal columns. The only state touched across calls is the shared
 * print-settings content, whose titles the receipt builders rewrite in place.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.text.TextUtils;


import app.config.AppSettings;
import app.config.SettingsHolder;
import com.blankj.utilcode.util.TimeUtils;
import app.defaults.AppHelper;
import app.helpers.ToStringBuilderHelper;
import app.text.ComposeUtils;
import app.text.JoinUtils;
import app.util.CommonUtils;

import com.gprinter.command.EscCommand;
import com.garsavel.device.bean.FontSizeEnum;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.DetailList;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.db.bean.TakeawayPayBean;
import com.garsavel.merchantassistant.db.bean.TakeawayRefundOrder;
import com.garsavel.merchantassistant.db.bean.TakewayRefundDetail;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.module.function.print.bean.RetailResModel;
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils;
import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand;
import com.garsavel.merchantassistant.module.function.print.printConvert.PrintConvertUtil;
import com.garsavel.merchantassistant.module.function.print.printConvert.ShiftWorkStatisticPrintConvert;
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.OrderRefund;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.net.youshu.bean.YouShuSelectCouponResp;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshPurchaseExtesionsKt;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class PrintManager {

    /**
     * Builds the loss-report slip (报损单): title, sheet number, branch, reason and date, then a
     * three-column table of spec, quantity and unit for each item, then the total, operator, phone
     * label and date. There is no showPrice switch here, so the bill total is printed for every
     * caller. A null or empty detail list still yields the headers, rules and footer, just with no
     * item rows.
     */
    public static ArrayList<RetailResModel> BreakageParse(MasterBean row, List<DetailBean> list, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        // width is the full-line column count for MaxChar_Size; with an unlisted size it is 32,
        // which the worked numbers below assume.
        int width = get_charWidth(MaxChar_Size);
        // A newLine row feeds blank paper before the title.
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String titleLine = FormatStr("报损单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // Each addLineAndStart call takes the pending line together with printBitmap and returns a
        // builder seeded with the next label, so every header line is built one step before it is
        // emitted; here the sheet-number line goes out and the branch line is started.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "机构：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "报损原因：").append(row.getMemo()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        // The last chained line, the date, still lives only in `line` and has to be added
        // explicitly; removing this add drops the date row.
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        // Three columns of width * 3 / 9, a third rounded down: 32 columns give 10 each, so header
        // and item rows span 30 columns.
        int columnWidth = width * 3 / 9;
        String table = FormatStr("规格", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        String operId = "";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                // Each item takes three rows: its name, its sub-number, then the spec, quantity
                // and unit grid row.
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemSubno()).build());
                // A null spec becomes an empty cell so the padding still fills the column; the
                // unit cell below gets the same treatment.
                String guige = master.getItemSize() == null ? "" : master.getItemSize();
                table = FormatStr(guige, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(master.getUnitNo() == null ? "" : master.getUnitNo(), "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }
        // The closing rule is as wide as the whole line, not as wide as the 30-column grid.
        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String total = "合计：" + PriceNumberHelper.displayAmt(row.getTotalAmt()) + "元";
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(total, "left", 0, false, MaxChar_Size)).build());
        // operId stays empty when the bill has none, otherwise it is trimmed so the bracketed id
        // prints without padding.
        if (!CommonUtils.isNullOrBlank(row.getOperId())) {
            operId = row.getOperId().trim();
        }
        // The operator name comes from PrintConvertUtil, given both the trimmed id and the bill's
        // own operator name.
        ToStringBuilderHelper.addLine("8", FormatStr(JoinUtils.joinAll("开单员：[", operId, "]", PrintConvertUtil.INSTANCE.getOperName(operId, row.getOperName())), "left", 0, false, MaxChar_Size), printBitmap);
        // The phone label is printed with no value after it.
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);
        // addBlankLines appends a blank line and returns the advanced counter
        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }
        return printBitmap;
    }

    /**
     * Builds the wholesale-return slip (批发退货单) with every text row in LARGE font size. clientInfo
     * must be non-null because its customer name is read for the header. Each item prints its name
     * and sub-number on separate lines, then a five-cell row holding price, spec, quantity, unit
     * and subtotal; with showPrice false the price, subtotal and footer total print as "--". The
     * grid layout is chosen once per call by useTscLargeColumns, so the header row and all item
     * rows always match.
     */
    public static ArrayList<RetailResModel> WholeSaleReturnParse(MasterBean row, List<DetailBean> list, ClientInfo clientInfo, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        // LARGE text fits fewer characters per line, so the usable width is three quarters of the
        // normal one, rounded: 32 becomes 24. The dashed rules use this width too.
        int largeCharWidth = getLargeCharWidth(charWidth);
        // Asked once so every row of this slip uses one layout; the call blocks until the printer
        // command type is known.
        boolean largeColumns = useTscLargeColumns();
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String custNo = row.getCustNo();
        // The six-argument FormatStr with isLarge true centres and pads within the large width
        // rather than the normal one.
        String title = FormatStr("批发退货单", "center", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).fontSize(FontSizeEnum.LARGE).build());
        String customer = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(customer).fontSize(FontSizeEnum.LARGE).build());
        // trimNullToEmpty keeps a null customer number from breaking the bracket; the name is
        // appended as returned.
        String customerText = FormatStr("客户：[" + CommonUtils.trimNullToEmpty(custNo) + "]" + clientInfo.getCustName(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(customerText).fontSize(FontSizeEnum.LARGE).build());
        String operDate = FormatStr("日期：" + row.getOperDate(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(operDate).fontSize(FontSizeEnum.LARGE).build());
        String table;
        // With the TSC command set the header uses getLargeColumnWidths and single-space
        // separators; otherwise it uses five equal cells of a fifth of the normal width.
        if (largeColumns) {
            table = buildLargeColumnsRow("名称", "规格", "数量", "单位", "小计", MaxChar_Size, largeCharWidth);
        } else {
            table = buildLegacyColumnsRow("名称", "规格", "数量", "单位", "小计", charWidth, MaxChar_Size);
        }

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        String tempStr = "";
        String Level3 = "--";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemName(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemSubno(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                // Hidden prices show as "--" in both the price and subtotal cells; spec and unit
                // fall back to empty strings when null.
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize() == null ? "" : master.getItemSize();
                String qty = PriceNumberHelper.displayQty(master.getActuralQty());
                String unitNo = master.getUnitNo() == null ? "" : master.getUnitNo();
                String subtotal = showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--";
                String row0;
                if (largeColumns) {
                    row0 = buildLargeColumnsRow(price, itemSize, qty, unitNo, subtotal, MaxChar_Size, largeCharWidth);
                } else {
                    row0 = buildLegacyColumnsRow(price, itemSize, qty, unitNo, subtotal, charWidth, MaxChar_Size);
                }

                printBitmap.add(new RetailResModel.Builder().font("8").text(row0).fontSize(FontSizeEnum.LARGE).build());
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // Level3 supplies "--" in place of the amount when prices are hidden, giving "合计：--元".
        String footerLine = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, "元");
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        // The salesman name falls back to the empty tempStr when blank; the phone on the next line
        // is looked up by the salesman id through OperatorHelper, not by the name.
        footerLine = new StringBuilder("业务员：").append(!TextUtils.isEmpty(row.getOrderManName()) ? row.getOrderManName() : tempStr).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        footerLine = "联系电话：" + OperatorHelper.getOperatorTel(row.getOrderMan());
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        footerLine = "操作日期：" + row.getOperDate();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());

        // Four blank rows of paper feed follow the footer.
        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the wholesale-order slip (批发订单) with the same LARGE layout, grid switch and price
     * hiding as WholeSaleReturnParse, plus a member-name line after the total. clientInfo must be
     * non-null. The member name is read from the first detail row only.
     */
    public static ArrayList<RetailResModel> RetailXmlToEntry(MasterBean row, List<DetailBean> list, ClientInfo clientInfo, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);

        // Three quarters of the normal width, e.g. 32 becomes 24; used both for the grid and for
        // the dashed rules.
        int largeCharWidth = getLargeCharWidth(charWidth);
        boolean largeColumns = useTscLargeColumns();

        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        String sheuNo = row.getSheetNo();
        String custNo = row.getCustNo();
        String title = FormatStr("批发订单", "center", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).fontSize(FontSizeEnum.LARGE).build());
        String customer = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(customer).fontSize(FontSizeEnum.LARGE).build());
        String customerText = FormatStr("客户：[" + CommonUtils.trimNullToEmpty(custNo) + "]" + clientInfo.getCustName(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(customerText).fontSize(FontSizeEnum.LARGE).build());
        String operDate = FormatStr("日期：" + row.getOperDate(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(operDate).fontSize(FontSizeEnum.LARGE).build());
        String table;
        if (largeColumns) {
            table = buildLargeColumnsRow("名称", "规格", "数量", "单位", "小计", MaxChar_Size, largeCharWidth);
        } else {
            table = buildLegacyColumnsRow("名称", "规格", "数量", "单位", "小计", charWidth, MaxChar_Size);
        }

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        String tempStr = "";
        String Level3 = "--";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemName(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemSubno(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                String row0;
                if (largeColumns) {
                    // First cell holds the unit price or "--", followed by spec, quantity, unit
                    // and subtotal, the same cell order as the return slip.
                    row0 = buildLargeColumnsRow(showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--", master.getItemSize() == null ? "" : master.getItemSize(), PriceNumberHelper.displayQty(master.getActuralQty()), master.getUnitNo() == null ? "" : master.getUnitNo(), showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", MaxChar_Size, largeCharWidth);
                } else {
                    row0 = buildLegacyColumnsRow(showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--", master.getItemSize() == null ? "" : master.getItemSize(), PriceNumberHelper.displayQty(master.getActuralQty()), master.getUnitNo() == null ? "" : master.getUnitNo(), showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", charWidth, MaxChar_Size);
                }

                printBitmap.add(new RetailResModel.Builder().font("8").text(row0).fontSize(FontSizeEnum.LARGE).build());
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String footerLine = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, "元");
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        // get(0) is reached only after the null and empty checks, so an empty list skips the
        // member line instead of throwing; a blank name after trimming also skips it.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(CommonUtils.trimNullToEmpty(list.get(0).getVipName()))) {
            String vipName = FormatStr("会员姓名：" + CommonUtils.trimNullToEmpty(list.get(0).getVipName()), "left", 0, false, MaxChar_Size, true);
            printBitmap.add(new RetailResModel.Builder().font("8").text(vipName).fontSize(FontSizeEnum.LARGE).build());
        }

        // Footer order: salesman, salesman phone via OperatorHelper, then operation date.
        footerLine = new StringBuilder("业务员：").append(!TextUtils.isEmpty(row.getOrderManName()) ? row.getOrderManName() : tempStr).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        footerLine = "联系电话：" + OperatorHelper.getOperatorTel(row.getOrderMan());
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        footerLine = "操作日期：" + row.getOperDate();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(footerLine, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the wholesale-sale slip (批发销售单), headed by the outbound branch name from AppSettings
     * and showing the customer's phone. Besides the per-item rows, a totals row sits in the same
     * grid: the summed quantity with 件 in the quantity column and the bill total, or "--", in the
     * subtotal column. clientInfo must be non-null.
     */
    public static ArrayList<RetailResModel> WholeSaleParse(MasterBean row, List<DetailBean> list, ClientInfo clientInfo, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);

        int largeCharWidth = getLargeCharWidth(charWidth);
        boolean largeColumns = useTscLargeColumns();

        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        String sheuNo = row.getSheetNo();
        String custNo = row.getCustNo();

        // The branch name is read from AppSettings rather than from the bill, so it reflects the
        // device's configured outbound branch.
        String beanBranchName = AppSettings.getSaleOutBranchName();
        String Level14 = FormatStr(beanBranchName, "center", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level14).fontSize(FontSizeEnum.LARGE).build());

        Level14 = FormatStr("批发销售单", "center", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level14).fontSize(FontSizeEnum.LARGE).build());
        String Level1213 = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1213).fontSize(FontSizeEnum.LARGE).build());
        Level1213 = FormatStr("客户：[" + CommonUtils.trimNullToEmpty(custNo) + "]" + clientInfo.getCustName(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1213).fontSize(FontSizeEnum.LARGE).build());
        Level1213 = FormatStr("电话：" + clientInfo.getTelephone(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1213).fontSize(FontSizeEnum.LARGE).build());
        Level1213 = FormatStr("日期：" + row.getOperDate(), "left", 0, false, MaxChar_Size, true);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1213).fontSize(FontSizeEnum.LARGE).build());
        String table;
        if (largeColumns) {
            table = buildLargeColumnsRow("名称", "规格", "数量", "单位", "小计", MaxChar_Size, largeCharWidth);
        } else {
            table = buildLegacyColumnsRow("名称", "规格", "数量", "单位", "小计", charWidth, MaxChar_Size);
        }

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        String tempStr = "";
        String Level3 = "--";
        // qty is a float running total of each item's actual quantity string.
        float qty = 0.0F;
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemName(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(master.getItemSubno(), "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
                String row0;
                if (largeColumns) {
                    row0 = buildLargeColumnsRow(showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--", master.getItemSize() == null ? "" : master.getItemSize(), PriceNumberHelper.displayQty(master.getActuralQty()), master.getUnitNo() == null ? "" : master.getUnitNo(), showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", MaxChar_Size, largeCharWidth);
                } else {
                    row0 = buildLegacyColumnsRow(showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--", master.getItemSize() == null ? "" : master.getItemSize(), PriceNumberHelper.displayQty(master.getActuralQty()), master.getUnitNo() == null ? "" : master.getUnitNo(), showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", charWidth, MaxChar_Size);
                }

                printBitmap.add(new RetailResModel.Builder().font("8").text(row0).fontSize(FontSizeEnum.LARGE).build());
                // Float.parseFloat throws NumberFormatException on a non-numeric quantity and
                // NullPointerException on null, which aborts building the whole slip; the delivery
                // builders sum with parseDoubleSafe instead.
                qty = Float.parseFloat(master.getActuralQty()) + qty;
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', largeCharWidth)).fontSize(FontSizeEnum.LARGE).build());
        // The totals row reuses the grid: quantities of 2 and 1.5 give 3.5, formatted by
        // formatOptionalTwoDecimals with 件 appended, while the spec and unit cells stay empty.
        if (largeColumns) {
            table = buildLargeColumnsRow("合计", "", CommonUtils.formatOptionalTwoDecimals(qty) + "件", "", showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, MaxChar_Size, largeCharWidth);
        } else {
            table = buildLegacyColumnsRow("合计", "", CommonUtils.formatOptionalTwoDecimals(qty) + "件", "", showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, charWidth, MaxChar_Size);
        }

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).fontSize(FontSizeEnum.LARGE).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // vipName first holds the member line and is then reused for the salesman, phone and date
        // footer lines.
        String vipName;
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(CommonUtils.trimNullToEmpty(list.get(0).getVipName()))) {
            vipName = FormatStr("会员姓名：" + CommonUtils.trimNullToEmpty(list.get(0).getVipName()), "left", 0, false, MaxChar_Size, true);
            printBitmap.add(new RetailResModel.Builder().font("8").text(vipName).fontSize(FontSizeEnum.LARGE).build());
        }

        vipName = new StringBuilder("业务员：").append(!TextUtils.isEmpty(row.getOrderManName()) ? row.getOrderManName() : tempStr).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(vipName, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        vipName = "联系电话：" + OperatorHelper.getOperatorTel(row.getOrderMan());
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(vipName, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());
        vipName = "操作日期：" + row.getOperDate();
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(vipName, "left", 0, false, MaxChar_Size, true)).fontSize(FontSizeEnum.LARGE).build());

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the delivery-out slip (配送出库单). The receiving store is taken from the *Db branch
     * fields and the delivery centre from the plain branch fields, the reverse of DeliveryInParse.
     * Items use five equal normal-size columns, and the footer adds a total quantity summed from
     * each item's actual quantity.
     */
    public static ArrayList<RetailResModel> DeliveryOutParse(MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int width = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String titleLine = FormatStr("配送出库单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // addLineAndStart emits the sheet-number line and starts the store line; the date line
        // built last is added explicitly two lines below.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "收货门店：[").append(row.getBranchIdDb()).append("]").append(row.getBranchNameDb()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "配送中心：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());

        // Five columns of width * 2 / 10: 32 gives 6 each, 30 in all, leaving two columns free at
        // the right edge.
        int columnWidth = width * 2 / 10;
        String table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        String Level3 = "--";
        double sumQty = 0.0D;
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                // parseDoubleSafe keeps an unparsable quantity from throwing and add2 accumulates,
                // e.g. quantities 2 and 0.5 make sumQty 2.5 for the 合计数量 line.
                sumQty = CommonUtils.add2(CommonUtils.parseDoubleSafe(master.getActuralQty()), sumQty);
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                // The spec cell uses ItemSizeHelper's display size for the item rather than the
                // raw item size, and is empty when that is blank.
                String displayItemSize = ItemSizeHelper.getDisplayItemSize(master);
                String unitNo = "";
                String guige = CommonUtils.isNotBlank(displayItemSize) ? displayItemSize : "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(guige, "center", columnWidth, false, MaxChar_Size)).toString();
                // The quantity cell carries the unit suffix, e.g. "3" and "箱" become "3箱", and the
                // unit is printed again in its own cell after it.
                String qtyText = new StringBuilder().append(PriceNumberHelper.displayQty(master.getActuralQty()))
                        .append(CommonUtils.isNullOrBlank(master.getUnitNo()) ? "" : master.getUnitNo()).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(qtyText, "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String Level1 = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, "元");
        // The amount line is passed to addLineAndStart, which emits it and starts the 合计数量 line;
        // that line is added on the next statement.
        Level1 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(Level1, "left", 0, false, MaxChar_Size), printBitmap, "合计数量：").append(PriceNumberHelper.displayQty(sumQty)).append("件").toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1).build());
        // The bare operation date is the last text row before the blank feed.
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the delivery-receipt slip (配送收货单) with the same table and footer as DeliveryOutParse,
     * but the receiving store comes from the plain branch fields and the delivery centre from the
     * *Db fields.
     */
    public static ArrayList<RetailResModel> DeliveryInParse(MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int width = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String titleLine = FormatStr("配送收货单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // Store first, then delivery centre, then date, each started by addLineAndStart as the
        // previous line is emitted.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "收货门店：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "配送中心：[").append(row.getBranchIdDb()).append("]").append(row.getBranchNameDb()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());

        int columnWidth = width * 2 / 10;
        String table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        String Level3 = "--";
        double sumQty = 0.0D;
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                // Here 合计数量 sums each item's pcs field, not its actual quantity, so the footer
                // total can differ from the quantities listed in the rows.
                sumQty = CommonUtils.add2(CommonUtils.parseDoubleSafe(master.getPcs()), sumQty);
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize();
                String unitNo = "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                // A null item size prints as an empty spec cell; the unit cell is handled the same
                // way just below.
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(itemSize == null ? "" : master.getItemSize(), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String Level1 = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, "元");
        // The amount line is emitted inside addLineAndStart and the quantity line it starts is
        // added next.
        Level1 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(Level1, "left", 0, false, MaxChar_Size), printBitmap, "合计数量：").append(PriceNumberHelper.displayQty(sumQty)).append("件").toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the delivery-return-out slip (配退出库单): returning store from the plain branch fields,
     * delivery centre from the *Db fields, the five-column priced table, and a footer with the
     * total and date but no quantity total.
     */
    public static ArrayList<RetailResModel> DeliveryReturnParse(MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        // `table` first holds the centred title and is then reused for the column header and every
        // item row.
        String table = FormatStr("配退出库单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // trimNullToEmpty keeps a null branch id from breaking the bracketed id; the branch name
        // is appended as returned.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "退货门店：[").append(CommonUtils.trimNullToEmpty(row.getBranchId())).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "配送中心：[").append(CommonUtils.trimNullToEmpty(row.getBranchIdDb())).append("]").append(row.getBranchNameDb()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        // Five columns of charWidth * 2 / 10, 6 each at 32 columns.
        int columnWidth = charWidth * 2 / 10;
        table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        String Level2 = "--";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize();
                String unitNo = "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(itemSize == null ? "" : master.getItemSize(), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // With showPrice false Level2 puts "--" where the amount goes, giving "合计：--元".
        String total = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level2, "元");
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(total, "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }
        return printBitmap;
    }

    /**
     * Builds the delivery-return receipt slip (配退收货单). The delivery centre comes from the plain
     * branch fields and the returning store from the *Db fields, the reverse of
     * DeliveryReturnParse; the table and footer match it.
     */
    public static ArrayList<RetailResModel> DeliveryReturnInMaster(MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int width = get_charWidth(MaxChar_Size);

        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        String sheuNo = row.getSheetNo();
        String titleLine = FormatStr("配退收货单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // Delivery centre first, then returning store, then date, each line emitted as the next
        // one is started.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "配送中心：[").append(CommonUtils.trimNullToEmpty(row.getBranchId())).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "退货门店：[").append(CommonUtils.trimNullToEmpty(row.getBranchIdDb())).append("]").append(row.getBranchNameDb()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());

        int columnWidth = width * 2 / 10;
        String table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        String Level3 = "--";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize();
                String unitNo = "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(itemSize == null ? "" : master.getItemSize(), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The amount or "--" is wrapped in "合计：" and "元" and printed left-aligned on its own row.
        String Level1 = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level3, "元");
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(Level1, "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }


    /**
     * Builds the purchase-return slip (采购退货单): supplier and branch headers, the five-column priced
     * table, then a footer of total, operator, an empty phone label and the date.
     */
    public static ArrayList<RetailResModel> PurchaseReturnParse(MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String supNo = row.getSupNo();
        String table = FormatStr("采购退货单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        // A null supplier number prints as "[]" followed by the supplier name.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "供应商：[").append(CommonUtils.trimNullToEmpty(supNo)).append("]").append(row.getSupName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "机构：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        int columnWidth = charWidth * 2 / 10;
        table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        String Level2 = "--";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize();
                String unitNo = "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(itemSize == null ? "" : master.getItemSize(), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(showPrice ? PriceNumberHelper.displayAmt(master.getSubAmt()) : "--", "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String total = ComposeUtils.buildString(new StringBuilder("合计："), showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : Level2, "元");
        // The total line is emitted by addLineAndStart, which returns the operator line of trimmed
        // operId and order-man name; addLine then prints that operator line.
        ToStringBuilderHelper.addLine("8", FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(total, "left", 0, false, MaxChar_Size), printBitmap, "开单员：[").append(CommonUtils.trimNullToEmpty(row.getOperId())).append("]").append(row.getOrderManName()).toString(), "left", 0, false, MaxChar_Size), printBitmap);
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }
        return printBitmap;
    }

    /**
     * Builds a supplier-and-branch slip whose centred title is given by the caller; headers,
     * five-column table and footer follow PurchaseReturnParse.
     */
    public static ArrayList<RetailResModel> WarehousingParse(String title, MasterBean row, List<DetailBean> list, int MaxChar_Size, boolean showPrice) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String supNo = row.getSupNo();
        // The caller's title is centred on the full line width; a title wider than the line is
        // printed as given.
        String line = FormatStr(title, "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "供应商：[").append(CommonUtils.trimNullToEmpty(supNo)).append("]").append(row.getSupName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "机构：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        int columnWidth = charWidth * 2 / 10;

        String table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                ToStringBuilderHelper.addLine("8", master.getItemSubno(), printBitmap);
                // subtotal starts as "--" and is replaced only when showPrice is true.
                String subtotal = "--";
                String price = showPrice ? PriceNumberHelper.displayPrice(master.getActuralPrice()) : "--";
                String itemSize = master.getItemSize();
                String unitNo = "";
                table = FormatStr(price, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(itemSize == null ? "" : master.getItemSize(), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                if (master.getUnitNo() != null) {
                    unitNo = master.getUnitNo();
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(unitNo, "center", columnWidth, false, MaxChar_Size)).toString();
                if (showPrice) {
                    subtotal = PriceNumberHelper.displayAmt(master.getSubAmt());
                }
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(subtotal, "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // With showPrice true the total is the bare amount; with it false the text is "--元".
        line = new StringBuilder("合计：").append(showPrice ? PriceNumberHelper.displayAmt(row.getTotalAmt()) : "--元").toString();

        // The total is emitted inside addLineAndStart and the operator line it returns is added by
        // addLine.
        ToStringBuilderHelper.addLine("8", FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(line, "left", 0, false, MaxChar_Size), printBitmap, "开单员：[").append(CommonUtils.trimNullToEmpty(row.getOperId())).append("]").append(row.getOrderManName()).toString(), "left", 0, false, MaxChar_Size), printBitmap);
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the stock-adjustment slip (库存调整单): branch, direction, adjustment type, reason and
     * date, then a spec/quantity/unit table with no amounts and an operator footer.
     */
    public static ArrayList<RetailResModel> InventoryManagementParse(MasterBean row, List<DetailBean> list, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String line = FormatStr("库存调整单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        // Sheet number and branch are chained so the branch line goes out at once, before the
        // direction line is started.
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size), printBitmap, "机构：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        // getOrderType() must be non-null: "+" prints 入库 and any other value prints 出库.
        line = FormatStr("标志：".concat(row.getOrderType().equals("+") ? "入库" : "出库"), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "调整类型：").append(row.getSheetBrief()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "调整原因：").append(row.getMemo()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        // Three columns of charWidth * 3 / 9, 10 each at 32 columns.
        int columnWidth = charWidth * 3 / 9;
        line = FormatStr("规格", "left", columnWidth, false, MaxChar_Size);
        line = ComposeUtils.newStringBuilder(line).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        line = ComposeUtils.newStringBuilder(line).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        String tempStr = "";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemSubno()).build());
                line = FormatStr(master.getItemSize() == null ? "" : master.getItemSize(), "left", columnWidth, false, MaxChar_Size);
                line = ComposeUtils.newStringBuilder(line).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                line = ComposeUtils.newStringBuilder(line).append(FormatStr(master.getUnitNo() == null ? "" : master.getUnitNo(), "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", line, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The operator name here is the trimmed order-man field (getOrderMan), not
        // getOrderManName; a blank value gives an empty name after the bracket.
        line = JoinUtils.joinAll("开单员：[", CommonUtils.isNullOrBlank(row.getOperId()) ? "" : row.getOperId().trim(), "]", !CommonUtils.isNullOrBlank(row.getOrderMan()) ? row.getOrderMan().trim() : tempStr);
        ToStringBuilderHelper.addLine("8", FormatStr(line, "left", 0, false, MaxChar_Size), printBitmap);
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        // Four iterations of two newLine rows each give eight feed rows, built directly instead of
        // through addBlankLines.
        for (int num = 0; num < 4; ++num) {
            printBitmap.add(new RetailResModel.Builder().newLine(true).build());
            printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        }

        return printBitmap;
    }

    /**
     * Builds the requisition slip (领用单) with the same three-column layout as BreakageParse; its
     * footer shows the total, then an operator line made of the trimmed operator id and trimmed
     * order-man name.
     */
    public static ArrayList<RetailResModel> CollarUsedParse(MasterBean row, List<DetailBean> list, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String sheuNo = row.getSheetNo();
        String titleLine = FormatStr("领用单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String strLS = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "机构：[").append(row.getBranchId()).append("]").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        // The requisition reason is taken from the bill's memo field.
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "领用原因：").append(row.getMemo()).toString(), "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "日期：").append(row.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(strLS).build());

        int columnWidth = charWidth * 3 / 9;
        String table = FormatStr("规格", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        String tempStr = "";
        if (list != null && !list.isEmpty()) {
            for (DetailBean master : list) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemSubno()).build());
                String guige = master.getItemSize() == null ? "" : master.getItemSize();

                table = FormatStr(guige, "left", columnWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", columnWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(master.getUnitNo() == null ? "" : master.getUnitNo(), "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The bill total prints with no showPrice check.
        String Level1 = "合计：" + PriceNumberHelper.displayAmt(row.getTotalAmt()) + "元";
        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr(Level1, "left", 0, false, MaxChar_Size)).build());

        String cuffro = JoinUtils.joinAll("开单员：[", CommonUtils.isNullOrBlank(row.getOperId()) ? "" : row.getOperId().trim(), "]", !CommonUtils.isNullOrBlank(row.getOrderManName()) ? row.getOrderManName().trim() : tempStr);
        ToStringBuilderHelper.addLine("8", FormatStr(cuffro, "left", 0, false, MaxChar_Size), printBitmap);

        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(row.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }
        return printBitmap;
    }

    /**
     * Builds an item list for one picked box: box code (serial), branch, picker and the current
     * print time, then for each item a name row and a sub-number row carrying the picked quantity
     * and unit. No totals are printed and a null or empty item list leaves only the headers and
     * rules.
     */
    public static ArrayList<RetailResModel> orderPickingPrint(int MaxChar_Size, String serial, SortOrder row, List<SortOrderDetail> items) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String table = FormatStr("商品清单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        String strLS = FormatStr("箱    码：" + serial, "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "机    构：").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "拣 货 员：").append(row.getGatherOperName()).toString(), "left", 0, false, MaxChar_Size);
        // The time is the device's current time from DateUtil, not a time stored on the order.
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "打印时间：").append(DateUtil.getCurDateStr()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(strLS).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        table = FormatStr("名称/条码", "left", charWidth * 6 / 10, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量/单位", "right", charWidth * 4 / 10, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        if (items != null && !items.isEmpty()) {
            for (SortOrderDetail item : items) {
                // The item name is padded to the full line width on its own row.
                strLS = FormatStr(item.getItemName(), "left", charWidth, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(strLS).build());
                table = FormatStr(item.getItemSubNo(), "left", charWidth * 8 / 10, false, MaxChar_Size);
                // Quantity and unit are joined as text with "/", e.g. "3/箱", and right-aligned in
                // the narrow cell; longer text is kept whole and widens the row.
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(item.getFjQty() + "/" + item.getUnitNo(), "right", charWidth * 2 / 10, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds the same box list as orderPickingPrint for a rechecked box, showing the rechecker,
     * empty when blank, and each item's recheck quantity.
     */
    public static ArrayList<RetailResModel> sortRecheckPrint(int MaxChar_Size, String serial, SortOrder row, List<RecheckOrderDetail> items) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String table = FormatStr("商品清单", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        String strLS = FormatStr("箱    码：" + serial, "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "机    构：").append(row.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "复 核 员：").append(CommonUtils.isNullOrBlank(row.getRcCheckOperName()) ? "" : row.getRcCheckOperName()).toString(), "left", 0, false, MaxChar_Size);
        strLS = FormatStr(ToStringBuilderHelper.addLineAndStart("8", strLS, printBitmap, "打印时间：").append(DateUtil.getCurDateStr()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(strLS).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        table = FormatStr("名称/条码", "left", charWidth * 6 / 10, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量/单位", "right", charWidth * 4 / 10, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        if (items != null && !items.isEmpty()) {
            for (RecheckOrderDetail item : items) {
                table = FormatStr(item.getItemName(), "left", charWidth, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
                table = FormatStr(item.getItemSubNo(), "left", charWidth * 8 / 10, false, MaxChar_Size);
                // Recheck quantity and unit joined with "/", right-aligned in a 2/10-width cell.
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(item.getRcQty() + "/" + item.getUnitNo(), "right", charWidth * 2 / 10, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Measures printed width in columns: every char above 127 counts two and the rest one, so
     * "单号：A1" measures 8. Null or empty text measures 0.
     */
    private static int StrLen(String text) {
        int strLen = 0;
        if (text != null && !text.isEmpty()) {
            try {
                for (int i = 0; i < text.length(); ++i) {
                    if (text.charAt(i) > 127) {
                        ++strLen;
                    }

                    ++strLen;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return strLen;
        } else {
            return strLen;
        }
    }

    /**
     * A run of len ordinary spaces; zero or negative len gives an empty string.
     */
    private static String GetCharStr(int len) {
        return GetCharStr(' ', len);
    }

    /**
     * Full-width spaces (U+3000), each measured as two columns, enough to cover len rounded up:
     * len 7 gives four of them, 8 columns.
     */
    private static String GetCharStrAll(int len) {
        return GetCharStr('\u3000', (int) Math.ceil(CommonUtils.divideSafe(len, 2.0D)));
    }

    /**
     * Repeats ch len times; the loop does not run for zero or negative len.
     */
    private static String GetCharStr(char ch, int len) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < len; ++i) {
            sb.append(ch);
        }

        return sb.toString();
    }

    /**
     * Pads text with spaces to maxwidth columns as measured by StrLen; zero or less means the full
     * width from get_charWidth. Centre puts the odd spare column on the right: "报损单" (6) in 32
     * gets 13 spaces each side, "小计" (4) in 7 gets 1 left and 2 right. Text as wide as or wider
     * than maxwidth is returned untouched, never cut, so an overlong cell pushes the rest of its
     * row right. A pos other than left, center or right adds no padding; isWrap appends "\r\n".
     */
    private static String FormatStr(String text, String pos, int maxwidth, Boolean isWrap, int MaxChar_Size) {
        if (maxwidth <= 0) {
            maxwidth = get_charWidth(MaxChar_Size);
        }

        int chwdzi = StrLen(text);
        if (pos.equals("center") && maxwidth > chwdzi) {
            // Integer division rounds the left gap down, so the right gap takes any odd column.
            int count = (maxwidth - chwdzi) / 2;
            text = GetCharStr(count) + text + GetCharStr(maxwidth - count - chwdzi);
        }

        if (pos.equals("right") && maxwidth > chwdzi) {
            text = ComposeUtils.buildString(new StringBuilder(), GetCharStr(maxwidth - chwdzi), text);
        }

        if (pos.equals("left") && maxwidth > chwdzi) {
            text = ComposeUtils.newStringBuilder(text).append(GetCharStr(maxwidth - chwdzi)).toString();
        }

        return isWrap.booleanValue() ? ComposeUtils.concatStrings(text, "\r\n") : text;
    }

    /**
     * Same padding as the five-argument FormatStr, but with isLarge the target width is scaled to
     * three quarters for LARGE text, and overlong left-aligned normal text is wrapped instead of
     * left as one line.
     */
    private static String FormatStr(String text, String pos, int maxwidth, Boolean isWrap, int MaxChar_Size, boolean isLarge) {
        if (maxwidth <= 0) {
            maxwidth = get_charWidth(MaxChar_Size);
        }

        // The scaling also applies to an explicit maxwidth, so a width already derived from
        // largeCharWidth shrinks again: buildLargeColumnsRow's name width of 6 becomes round(4.5)
        // = 5.
        if (isLarge) {
            maxwidth = getLargeCharWidth(maxwidth);
        }

        int chwdzi = StrLen(text);
        if (pos.equals("center") && maxwidth > chwdzi) {
            int count = (maxwidth - chwdzi) / 2;
            text = GetCharStr(count) + text + GetCharStr(maxwidth - count - chwdzi);
        }

        if (pos.equals("right") && maxwidth > chwdzi) {
            text = ComposeUtils.buildString(new StringBuilder(), GetCharStr(maxwidth - chwdzi), text);
        }

        // Left-aligned text that fits is padded; when it does not fit it is broken by
        // getMultipleLinesStr only for normal size, while large text, and centred or right text of
        // any size, stay a single unbroken string.
        if (pos.equals("left")) {
            if (maxwidth > chwdzi) {
                text = ComposeUtils.newStringBuilder(text).append(GetCharStr(maxwidth - chwdzi)).toString();
            } else if (!isLarge) {
                text = getMultipleLinesStr(text, MaxChar_Size, false);
            }
        }

        return isWrap.booleanValue() ? ComposeUtils.concatStrings(text, "\r\n") : text;
    }

    /**
     * Inserts "\r\n" so no line exceeds the normal, or with isLarge the large, column count; text
     * must be non-null. At 32 columns, sixteen Chinese characters fill 32 and the seventeenth
     * starts a new line; thirty-one ASCII characters followed by a Chinese one break before the
     * Chinese character.
     */
    public static String getMultipleLinesStr(String text, int MaxChar_Size, boolean isLarge) {
        StringBuilder sb = new StringBuilder();
        int charWidth = get_charWidth(MaxChar_Size);
        if (isLarge) {
            charWidth = getLargeCharWidth(charWidth);
        }

        // count tracks the columns used on the current line and resets to 0 after each inserted
        // break.
        int count = 0;
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            // wide characters take two columns, so break one column early for them
            if (count == charWidth || (count == charWidth - 1 && ch > '\u007f')) {
                sb.append("\r\n");
                count = 0;
            }

            if (ch > '\u007f') {
                ++count;
            }

            ++count;
            sb.append(ch);
        }

        return sb.toString();
    }

    /**
     * Rounds three quarters of charWidth with Math.round, halves going up: 32 gives 24, 30 gives
     * 23, 46 gives 35, 65 gives 49; the floor of 1 keeps tiny inputs usable.
     */
    private static int getLargeCharWidth(int charWidth) {
        return Math.max(1, Math.round((float) charWidth * 0.75F));
    }

    /**
     * Splits a large-font line into name, spec, quantity, unit and amount widths after reserving 4
     * columns for the four separator spaces. For 24: 20 usable, giving 6, 4, 4, 2 and the
     * remaining 4.
     */
    private static int[] getLargeColumnWidths(int totalWidth) {
        int safeWidth = Math.max(1, totalWidth - 4);
        int name = Math.max(1, safeWidth * 3 / 10);
        int spec = Math.max(1, safeWidth * 2 / 10);
        int qty = Math.max(1, safeWidth * 2 / 10);
        int unit = Math.max(1, safeWidth / 10);
        // The amount column takes whatever the rounded-down shares leave: for 30, 26 usable gives
        // 7, 5, 5, 2 and amount 7. The floors of 1 mean very small totals can yield widths summing
        // past the usable width.
        int amount = Math.max(1, safeWidth - name - spec - qty - unit);
        return new int[]{name, spec, qty, unit, amount};
    }

    /**
     * Joins five cells with single spaces. Because FormatStr scales these widths again, 24 columns
     * end up as 5, 3, 3, 2 and 3 plus four spaces, 20 columns; the first cell is left-aligned and
     * the rest centred, and overlong cells are kept whole.
     */
    private static String buildLargeColumnsRow(String col1, String col2, String col3, String col4, String col5, int MaxChar_Size, int largeCharWidth) {
        int[] widths = getLargeColumnWidths(largeCharWidth);
        return FormatStr(col1, "left", widths[0], false, MaxChar_Size, true) + " " + FormatStr(col2, "center", widths[1], false, MaxChar_Size, true) + " " + FormatStr(col3, "center", widths[2], false, MaxChar_Size, true) + " " + FormatStr(col4, "center", widths[3], false, MaxChar_Size, true) + " " + FormatStr(col5, "center", widths[4], false, MaxChar_Size, true);
    }

    /**
     * Five equal normal-size cells of charWidth * 2 / 10: 32 gives 6 each, 30 in all; the first
     * cell is left-aligned and the rest centred.
     */
    private static String buildLegacyColumnsRow(String col1, String col2, String col3, String col4, String col5, int charWidth, int MaxChar_Size) {
        int columnWidth = charWidth * 2 / 10;
        String row = FormatStr(col1, "left", columnWidth, false, MaxChar_Size);
        row = ComposeUtils.newStringBuilder(row).append(FormatStr(col2, "center", columnWidth, false, MaxChar_Size)).toString();
        row = ComposeUtils.newStringBuilder(row).append(FormatStr(col3, "center", columnWidth, false, MaxChar_Size)).toString();
        row = ComposeUtils.newStringBuilder(row).append(FormatStr(col4, "center", columnWidth, false, MaxChar_Size)).toString();
        return ComposeUtils.newStringBuilder(row).append(FormatStr(col5, "center", columnWidth, false, MaxChar_Size)).toString();
    }

    /**
     * Blocks on the first value of the receipt template device's printer command stream and
     * reports whether it is PrinterCommand.TSC. Any exception, including an empty stream, yields
     * false, which selects the equal-column layout.
     */
    private static boolean useTscLargeColumns() {
        try {
            PrinterCommand command = PrintDeviceUtils.INSTANCE.getPrinterCommand(DeviceType.TEMPLATE_RECEIPT).blockingFirst();
            return command == PrinterCommand.TSC;
        } catch (Exception ignored) {
            return false;
        }
    }


    /**
     * Hard-wraps content to the normal line width when it is wider. Characters are collected until
     * the collected run reaches or passes charWidth, then the run and "\r\n" are flushed; at 32
     * columns, twenty Chinese characters become a 32-column line and an 8-column remainder.
     */
    private static String FormatStrAutoLine(String content, int MaxChar_Size) {
        int charWidth = get_charWidth(MaxChar_Size);
        int strlen = StrLen(content);
        if (strlen > charWidth) {
            StringBuilder lineSb = new StringBuilder();
            StringBuilder colTemp = new StringBuilder();

            for (int i = 0; i < content.length(); ++i) {
                colTemp.append(content.charAt(i));
                int len = StrLen(colTemp.toString());
                // A wide character that arrives at column 31 brings the run to 33 before the break
                // is taken.
                if (len >= charWidth) {
                    colTemp.append("\r\n");
                    lineSb.append(colTemp);
                    colTemp.delete(0, colTemp.length());
                }
            }

            // The remaining characters are added with no trailing line break; text that already
            // fits is returned unchanged.
            lineSb.append(colTemp);
            content = lineSb.toString();
        }

        return content;
    }

    // Lays out the columns side by side, wrapping each column within its own width.
    public static String FormatStrAutoLine(List<String> listStr, List<Integer> listWidth, int MaxChar_Size) {
        ArrayList<String> listAll = new ArrayList<>();
        // weizhi is the starting column of the current column: the sum of the declared widths of
        // all earlier columns.
        int weizhi = 0;

        for (int i = 0; i < listStr.size(); ++i) {
            String column = listStr.get(i);
            int maxwidth;
            if (i < listWidth.size() && listWidth.get(i) > 0) {
                // Two columns of each declared width are kept as a gap, so a 12-wide column wraps
                // at 10; a missing or non-positive width lets the column run to the full line
                // width.
                maxwidth = listWidth.get(i) - 2;
            } else {
                maxwidth = get_charWidth(MaxChar_Size);
            }

            // The offset grows by the previous column's declared width, not its wrap width: with
            // widths 19 and 12 the second column starts at column 19.
            if (i > 0 && listWidth.size() > i - 1) {
                weizhi += listWidth.get(i - 1);
            }

            if (StrLen(column) > maxwidth) {
                StringBuilder colTemp = new StringBuilder();
                int lineIndex = 1;

                for (int j = 0; j < column.length(); ++j) {
                    colTemp.append(column.charAt(j));
                    // A chunk is flushed as soon as its width reaches or passes maxwidth, so with
                    // wide characters a chunk can be one column over.
                    if (StrLen(colTemp.toString()) >= maxwidth) {
                        if (listAll.size() > lineIndex - 1) {
                            String line = listAll.get(lineIndex - 1);
                            listAll.set(lineIndex - 1, ComposeUtils.newStringBuilder(line).append(GetCharStrAll(weizhi - StrLen(line))).append(colTemp).toString());
                        } else {
                            listAll.add(GetCharStrAll(weizhi) + colTemp);
                        }

                        ++lineIndex;
                        colTemp.delete(0, colTemp.length());
                    }
                }

                // Anything left after the last full chunk still has to be placed.
                if (colTemp.length() > 0) {
                    if (i == listStr.size() - 1 && StrLen(colTemp.toString()) <= 4) {
                        // a short tail of the last column joins the previous line
                        lineIndex -= 2;
                        listAll.set(lineIndex, listAll.get(lineIndex) + colTemp);
                    } else if (listAll.size() > --lineIndex) {
                        String line = listAll.get(lineIndex);
                        listAll.set(lineIndex, ComposeUtils.newStringBuilder(line).append(GetCharStrAll(weizhi - StrLen(line))).append(colTemp).toString());
                    } else {
                        listAll.add(GetCharStrAll(weizhi) + colTemp);
                    }
                }
            } else if (!listAll.isEmpty()) {
                // A fitting column is appended to the first line, padded with full-width spaces
                // from that line's current width to the offset.
                String line = listAll.get(0);
                listAll.set(0, ComposeUtils.newStringBuilder(line).append(GetCharStrAll(weizhi - StrLen(line))).append(column).toString());
            } else {
                listAll.add(GetCharStrAll(weizhi) + column);
            }
        }

        StringBuilder sb = new StringBuilder();

        // Lines are joined with "\n", not "\r\n", and the last line gets no trailing break.
        for (int i = 0; i < listAll.size(); ++i) {
            sb.append(listAll.get(i));
            if (i != listAll.size() - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    /**
     * Builds a takeaway order slip printCount times, each copy fully laid out, then adds one
     * barcode of the sheet number and two newLine rows at the very end. Each copy first classifies
     * the order as normal (empty typeRef), cancelled or partly refunded, then prints header, an
     * item table whose rows and totals depend on that class, fee lines, the payable amount,
     * payment lines, a pickup code and an optional reprint mark. isXQOrder orders read refunds
     * from getOrderRefundVoLists, the others from getRefundOrders. printCount of zero or less
     * returns an empty list.
     */
    public static ArrayList<RetailResModel> WaimaiOrder(TakeawayDetailBean takeAwayRow, boolean isReprint, int printCount, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        if (printCount > 0) {
            // typeRef is declared outside the copy loop; a branch that does not assign it keeps
            // the earlier value, which on the first copy is empty.
            String typeRef = "";
            // Each copy is followed by one blank row produced by the loop's step expression.
            for (int index = 0; index < printCount; index = ToStringBuilderHelper.addBlankLines(true, printBitmap, index, 1)) {
                printBitmap.add(new RetailResModel.Builder().newLine(true).build());
                String sheetNo = takeAwayRow.getSheetNo();
                String sheetTime = takeAwayRow.getCreateDate();
                List<TakewayRefundDetail> refundItems;
                List<OrderRefund.OrderItemRefund> itemRefunds;
                // A cancelled order is labelled 取消订单 and no refund rows are prepared; its items
                // print through the cancel branch below.
                if (takeAwayRow.isCancelOrder()) {
                    typeRef = "取消订单";
                    itemRefunds = null;
                    refundItems = null;
                } else if (takeAwayRow.isXQOrder()) {
                    // For isXQOrder orders the first refund whose effective flag is "0" decides:
                    // with item refunds it is a partial refund (部分退货) and those items are kept,
                    // otherwise the order counts as cancelled.
                    List<OrderRefund> orderRefunds = takeAwayRow.getOrderRefundVoLists();
                    if (orderRefunds != null && !orderRefunds.isEmpty()) {
                        itemRefunds = null;
                        boolean found = false;
                        for (OrderRefund orderRefundVo : orderRefunds) {
                            if (!TextUtils.equals(orderRefundVo.getEffective(), "0")) {
                                continue;
                            }
                            if (orderRefundVo.getOrderItemRefundVoLists() != null && !orderRefundVo.getOrderItemRefundVoLists().isEmpty()) {
                                itemRefunds = orderRefundVo.getOrderItemRefundVoLists();
                                typeRef = "部分退货";
                            } else {
                                typeRef = "取消订单";
                                itemRefunds = null;
                            }
                            found = true;
                            break;
                        }

                        // With no refund flagged "0", a single refund that has item refunds still
                        // counts as partial; any other mix counts as cancelled.
                        if (!found) {
                            if (orderRefunds.size() == 1 && orderRefunds.get(0).getOrderItemRefundVoLists() != null && !orderRefunds.get(0).getOrderItemRefundVoLists().isEmpty()) {
                                itemRefunds = orderRefunds.get(0).getOrderItemRefundVoLists();
                                typeRef = "部分退货";
                            } else {
                                typeRef = "取消订单";
                            }
                        }
                    } else {
                        // No refund records leave typeRef as it was, which prints the order as
                        // normal on the first copy.
                        itemRefunds = null;
                    }
                    refundItems = null;
                } else {
                    List<TakeawayRefundOrder> refundOrders;
                    // Other orders are checked only when a refund sheet number is present and
                    // refund orders exist.
                    if (!TextUtils.isEmpty(takeAwayRow.getRefundSheetNo()) && (refundOrders = takeAwayRow.getRefundOrders()) != null && !refundOrders.isEmpty()) {
                        refundItems = null;
                        for (TakeawayRefundOrder refundOrder : refundOrders) {
                            // Every refund with status 0 is examined and a later one overrides an
                            // earlier one: as many refunded lines as order lines means 取消订单, fewer
                            // means 部分退货, and those refund details become the printed rows.
                            if (refundOrder.getRefundStatus() == 0) {
                                if (refundOrder.getRefundDetails() != null && takeAwayRow.getDetailList() != null
                                        && refundOrder.getRefundDetails().size() == takeAwayRow.getDetailList().size()) {
                                    refundItems = refundOrder.getRefundDetails();
                                    typeRef = "取消订单";
                                    continue;
                                }
                                if (refundOrder.getRefundDetails() != null && takeAwayRow.getDetailList() != null
                                        && refundOrder.getRefundDetails().size() < takeAwayRow.getDetailList().size()) {
                                    refundItems = refundOrder.getRefundDetails();
                                    typeRef = "部分退货";
                                }
                            }
                        }
                        itemRefunds = null;
                    } else {
                        itemRefunds = null;
                        refundItems = null;
                    }
                }

                // isXQOrder orders open with the platform name and "#" plus the serial number,
                // each centred and ending in "\r\n", sent as one font "24" entry.
                if (takeAwayRow.isXQOrder()) {
                    String wmName = takeAwayRow.getWMName();
                    ToStringBuilderHelper.addLine("24", ComposeUtils.newStringBuilder(FormatStr(wmName, "center", 0, true, MaxChar_Size))
                            .append(FormatStr("#" + takeAwayRow.getSerialNumber(), "center", 0, true, MaxChar_Size)).toString(), printBitmap);
                }

                if (!TextUtils.isEmpty(typeRef)) {
                    // The refund class label is centred on its own row only when the order is
                    // cancelled or partly refunded.
                    ToStringBuilderHelper.addLine("8", FormatStr(typeRef, "center", 0, false, MaxChar_Size), printBitmap);
                }

                String outResProdId = JoinUtils.join("订 单 号：", sheetNo);
                // The order-number line is emitted by addLineAndStart, which starts the receiver
                // line with contact name and phone; that line is added two lines below.
                outResProdId = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(outResProdId, "left", 0, false, MaxChar_Size), printBitmap, "收 货 人：")
                        .append(takeAwayRow.getLinkman()).append("   ").append(takeAwayRow.getContactTel()).toString(), "left", 0, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(outResProdId).build());
                // Delivery mode "1" adds the address, hard-wrapped to the line width by
                // FormatStrAutoLine; other modes skip it.
                if ("1".equals(takeAwayRow.getDeliveryMode())) {
                    ToStringBuilderHelper.addLine("8", FormatStrAutoLine("收货地址：" + takeAwayRow.getAddress(), MaxChar_Size), printBitmap);
                }

                // The order-time line is emitted and the delivery-time line started; a blank
                // specified time prints 立即送达. The finished line is formatted and printed in LARGE
                // size.
                outResProdId = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(JoinUtils.join("下单时间：", sheetTime), "left", 0, false, MaxChar_Size), printBitmap, "送达时间:")
                        .append(CommonUtils.isNullOrBlank(takeAwayRow.getSpecifiedDeliveryTime()) ? "立即送达" : takeAwayRow.getSpecifiedDeliveryTime()).toString(), "left", 0, false, MaxChar_Size, true);
                printBitmap.add(new RetailResModel.Builder().font("8").text(outResProdId).fontSize(FontSizeEnum.LARGE).build());

                if (CommonUtils.isNotBlank(takeAwayRow.getMemo())) {
                    outResProdId = FormatStr("备注: " + takeAwayRow.getMemo(), "left", 0, false, MaxChar_Size, true);
                    printBitmap.add(new RetailResModel.Builder().font("8").text(outResProdId).fontSize(FontSizeEnum.LARGE).build());
                }

                printBitmap.add(new RetailResModel.Builder().newLine(true).build());
                // The item table uses four columns of charWidth / 4, 8 each at 32 columns.
                int itemWidth = charWidth / 4;
                String table = FormatStr("名称", "left", itemWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", itemWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr("单价", "center", itemWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr("小计", "center", itemWidth, false, MaxChar_Size)).toString();
                printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
                double sparseTotal;
                double totalFee;
                double count;
                // Normal order: items are listed and totals come from the detail lines, with the
                // pack fee as the packaging fee.
                if (TextUtils.isEmpty(typeRef)) {
                    totalFee = takeAwayRow.getPackFee();
                    List<DetailList> detailList = takeAwayRow.getDetailList();
                    if (detailList != null) {
                        // The TreeMap groups detail lines by cart id and iterates in ascending
                        // cart-id order, so bags print in number order.
                        TreeMap<Integer, List<DetailList>> map = new TreeMap<>();
                        count = 0.0D;
                        for (DetailList detail : detailList) {
                            List<DetailList> listSon = map.get(detail.getCartId());
                            if (listSon == null) {
                                listSon = new ArrayList<>();
                                map.put(detail.getCartId(), listSon);
                            }
                            listSon.add(detail);
                            // count sums sale quantities across all carts for the 共 N 件 footer.
                            count = detail.getSaleQty() + count;
                            CommonUtils.multiplyStrings(CommonUtils.formatDecimal(detail.getSalePrice(), 2), String.valueOf(detail.getSaleQty()));
                        }

                        // A single cart gets a plain dashed rule; several carts instead get a
                        // labelled rule before each group.
                        if (map.size() <= 1) {
                            printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
                        }

                        sparseTotal = 0.0D;
                        for (Integer cartId : map.keySet()) {
                            List<DetailList> listSon = map.get(cartId);
                            if (map.size() > 1) {
                                // The label is bag number cartId + 1 between two runs of charWidth
                                // / 2 - 4 dashes: at 32, cart 0 prints twelve dashes, "1号口袋",
                                // twelve dashes, 31 columns. The text is wider than the 8-column
                                // target, so it is printed as built.
                                ToStringBuilderHelper.addLine("8", FormatStr(GetCharStr('-', get_charWidth(MaxChar_Size) / 2 - 4) + (cartId.intValue() + 1) + "号口袋" + GetCharStr('-', get_charWidth(MaxChar_Size) / 2 - 4), "center", charWidth * 2 / 8, false, MaxChar_Size), printBitmap);
                            }

                            if (listSon != null) {
                                for (DetailList dl : listSon) {
                                    // sparseTotal sums price times quantity per line via
                                    // multiply2, e.g. 12.5 × 2 adds 25.0.
                                    sparseTotal = CommonUtils.multiply2(dl.getSalePrice(), dl.getSaleQty()) + sparseTotal;
                                    String name;
                                    // Spec and food property are joined with a space and shown in
                                    // brackets under the name; with both empty the bracket line is
                                    // skipped.
                                    if (!TextUtils.isEmpty(dl.getSpec())) {
                                        name = "" + dl.getSpec();
                                    } else {
                                        name = "";
                                    }

                                    if (!TextUtils.isEmpty(dl.getFoodProperty())) {
                                        name = ComposeUtils.concat(name, " ").append(dl.getFoodProperty()).toString();
                                    }

                                    // The item name is printed in LARGE size; the bracket line and
                                    // grid row after it are normal size.
                                    String Level13 = FormatStr(dl.getItemName(), "left", 0, false, MaxChar_Size, true);
                                    printBitmap.add(new RetailResModel.Builder().font("8").text(Level13).fontSize(FontSizeEnum.LARGE).build());
                                    if (!TextUtils.isEmpty(name)) {
                                        ToStringBuilderHelper.addLine("8", FormatStr("  [" + name + "]", "left", 0, false, MaxChar_Size), printBitmap);
                                    }

                                    int columnWidth = charWidth * 2 / 8;
                                    Level13 = FormatStr("", "left", columnWidth, false, MaxChar_Size);
                                    String qtyText = CommonUtils.formatDecimal(dl.getSaleQty(), 2);
                                    String priceText = CommonUtils.formatDecimal(dl.getSalePrice(), 2);
                                    // The subtotal cell uses String.valueOf of multiply2's result,
                                    // so it carries Java's default double text such as "25.0"
                                    // rather than the two-decimal format of the quantity and price
                                    // cells.
                                    String subtotalText = String.valueOf(CommonUtils.multiply2(dl.getSalePrice(), dl.getSaleQty()));
                                    Level13 = ComposeUtils.newStringBuilder(Level13).append(FormatStr(qtyText, "center", columnWidth, false, MaxChar_Size)).toString();
                                    Level13 = ComposeUtils.newStringBuilder(Level13).append(FormatStr(priceText, "center", columnWidth, false, MaxChar_Size)).toString();
                                    Level13 = ComposeUtils.newStringBuilder(Level13).append(FormatStr(subtotalText, "right", columnWidth, false, MaxChar_Size)).toString();
                                    printBitmap.add(new RetailResModel.Builder().font("8").text(Level13).build());
                                    // After each item's grid row, its sub-number is printed as a
                                    // left-aligned barcode 60 high.
                                    printBitmap.add(new RetailResModel.Builder().font("8").text(dl.getItemSubNo())
                                            .isBarcode(true).barcodeHeight(60).preLined(false)
                                            .barcodeAlign(EscCommand.JUSTIFICATION.LEFT).build());
                                }
                            }
                        }
                    } else {
                        sparseTotal = 0.0D;
                        count = 0.0D;
                    }
                } else if (TextUtils.equals("取消订单", typeRef)) {
                    // Cancelled isXQOrder order: all order lines print first, then refunds whose
                    // effective flag is "1" print as negative rows, and the totals are the order
                    // figures minus those refunds.
                    if (takeAwayRow.isXQOrder()) {
                        List<DetailList> detailList = takeAwayRow.getDetailList();
                        double amountSum;
                        double totalQty;
                        if (detailList != null) {
                            amountSum = 0.0D;
                            totalQty = 0.0D;
                            for (DetailList orderDetail : detailList) {
                                amountSum = orderDetail.getSaleAmt() + amountSum;
                                // Order line totals use getSaleAmt and getSaleQty, while the row
                                // shows the real price and real amount.
                                totalQty = orderDetail.getSaleQty() + totalQty;
                                String itemLine = new StringBuilder().append(orderDetail.getItemName()).append(" ")
                                        .append(orderDetail.getItemSubNo() == null ? "" : orderDetail.getItemSubNo()).toString();
                                printBitmap.add(new RetailResModel.Builder().font("8").text(itemLine).build());
                                table = FormatStr(orderDetail.getSkuName(), "left", itemWidth, false, MaxChar_Size);
                                table = ComposeUtils.newStringBuilder(table).append(FormatStr(CommonUtils.toStrippedPlainString(orderDetail.getSaleQty()), "center", itemWidth, false, MaxChar_Size)).toString();
                                table = ComposeUtils.newStringBuilder(table).append(FormatStr(CommonUtils.formatDecimal(orderDetail.getRealPrice(), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                table = ComposeUtils.newStringBuilder(table).append(FormatStr(CommonUtils.formatDecimal(orderDetail.getRealAmt(), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                ToStringBuilderHelper.addLine("8", table, printBitmap);
                            }
                        } else {
                            amountSum = 0.0D;
                            totalQty = 0.0D;
                        }

                        List<OrderRefund> orderRefundVoLists = takeAwayRow.getOrderRefundVoLists();
                        double refundQty;
                        double refundBoxFee;
                        double refundAmt;
                        if (orderRefundVoLists != null && !orderRefundVoLists.isEmpty()) {
                            refundQty = 0.0D;
                            refundBoxFee = 0.0D;
                            refundAmt = 0.0D;
                            for (OrderRefund orderRefund : orderRefundVoLists) {
                                // Only refunds with effective "1" and a non-empty item list
                                // subtract; others are ignored here.
                                if (TextUtils.equals("1", orderRefund.getEffective()) && orderRefund.getOrderItemRefundVoLists() != null
                                        && !orderRefund.getOrderItemRefundVoLists().isEmpty()) {
                                    for (OrderRefund.OrderItemRefund orderItemRefund : orderRefund.getOrderItemRefundVoLists()) {
                                        // Refunded packaging is box price × box count × refunded
                                        // count: 1.0 × 2 × 3 gives 3.0; the food refund is count ×
                                        // food price, e.g. 3 × 12.5 = 37.5.
                                        refundBoxFee = orderItemRefund.getBoxPrice() * orderItemRefund.getBoxNum() * orderItemRefund.getCount() + refundBoxFee;
                                        double foodAmt = orderItemRefund.getCount() * orderItemRefund.getFoodPrice();
                                        refundAmt += foodAmt;
                                        refundQty += orderItemRefund.getCount();
                                        ToStringBuilderHelper.addLine("8", orderItemRefund.getFoodName(), printBitmap);
                                        String uniPrice = FormatStr("", "left", itemWidth, false, MaxChar_Size);
                                        uniPrice = ComposeUtils.newStringBuilder(uniPrice).append(FormatStr("-" + orderItemRefund.getCount(), "center", itemWidth, false, MaxChar_Size)).toString();
                                        uniPrice = ComposeUtils.newStringBuilder(uniPrice).append(FormatStr(CommonUtils.formatDecimal(orderItemRefund.getFoodPrice(), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                        uniPrice = ComposeUtils.newStringBuilder(uniPrice).append(FormatStr("-" + CommonUtils.formatDecimal(foodAmt, 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                        ToStringBuilderHelper.addLine("8", uniPrice, printBitmap);
                                    }
                                }
                            }
                        } else {
                            refundQty = 0.0D;
                            refundBoxFee = 0.0D;
                            refundAmt = 0.0D;
                        }

                        // Net totals: an order of 100.0 over 5 items with the refund above prints
                        // 62.5 over 2 items, and the packaging fee is the pack fee minus 3.0.
                        sparseTotal = amountSum - refundAmt;
                        count = totalQty - refundQty;
                        totalFee = takeAwayRow.getPackFee() - refundBoxFee;
                    } else if (refundItems != null && !refundItems.isEmpty()) {
                        count = 0.0D;
                        sparseTotal = 0.0D;
                        for (TakewayRefundDetail detail : refundItems) {
                            // The refund quantity string is parsed and cast to int, so "2.9"
                            // counts as 2 and adds 2 × price; Double.parseDouble throws on a null
                            // or non-numeric quantity or price.
                            int qty = (int) Double.parseDouble(detail.getQty());
                            double salePrice = Double.parseDouble(detail.getSalePrice());
                            double qtyValue = qty;
                            double amount = salePrice * qtyValue;
                            sparseTotal += amount;
                            printBitmap.add(new RetailResModel.Builder().font("8").text(detail.getItemName()).build());
                            table = FormatStr(detail.getSkuName(), "left", itemWidth, false, MaxChar_Size);
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr(JoinUtils.prefixed(qty, "-"), "center", itemWidth, false, MaxChar_Size)).toString();
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr(CommonUtils.formatDecimal(Double.parseDouble(detail.getSalePrice()), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr("-" + CommonUtils.formatDecimal(amount, 2), "center", itemWidth, false, MaxChar_Size)).toString();
                            ToStringBuilderHelper.addLine("8", table, printBitmap);
                            count += qtyValue;
                        }
                        totalFee = 0.0D;
                    } else {
                        sparseTotal = 0.0D;
                        totalFee = 0.0D;
                        count = 0.0D;
                    }
                } else if (TextUtils.equals(typeRef, "部分退货")) {
                    // Partial refund of an isXQOrder order: only the refunded items print, as
                    // negative rows, and their box fees become the packaging fee.
                    if (takeAwayRow.isXQOrder()) {
                        if (itemRefunds != null && !itemRefunds.isEmpty()) {
                            sparseTotal = 0.0D;
                            totalFee = 0.0D;
                            count = 0.0D;
                            for (OrderRefund.OrderItemRefund orderItemRefund : itemRefunds) {
                                int boxTotal = orderItemRefund.getBoxNum();
                                // Box fee for each refunded item accumulates into totalFee, e.g.
                                // 0.5 × 1 × 4 adds 2.0.
                                totalFee = orderItemRefund.getBoxPrice() * boxTotal * orderItemRefund.getCount() + totalFee;
                                double orderFoodSumVal = orderItemRefund.getCount() * orderItemRefund.getFoodPrice();
                                count += orderItemRefund.getCount();
                                ToStringBuilderHelper.addLine("8", orderItemRefund.getFoodName(), printBitmap);
                                String refundRow = FormatStr("", "left", itemWidth, false, MaxChar_Size);
                                refundRow = ComposeUtils.newStringBuilder(refundRow).append(FormatStr("-" + orderItemRefund.getCount(), "center", itemWidth, false, MaxChar_Size)).toString();
                                refundRow = ComposeUtils.newStringBuilder(refundRow).append(FormatStr(CommonUtils.formatDecimal(orderItemRefund.getFoodPrice(), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                refundRow = ComposeUtils.newStringBuilder(refundRow).append(FormatStr("-" + CommonUtils.formatDecimal(orderFoodSumVal, 2), "center", itemWidth, false, MaxChar_Size)).toString();
                                ToStringBuilderHelper.addLine("8", refundRow, printBitmap);
                                sparseTotal += orderFoodSumVal;
                            }
                        } else {
                            sparseTotal = 0.0D;
                            totalFee = 0.0D;
                            count = 0.0D;
                        }
                    } else if (refundItems != null && !refundItems.isEmpty()) {
                        sparseTotal = 0.0D;
                        count = 0.0D;
                        for (TakewayRefundDetail detail : refundItems) {
                            int qty = (int) Double.parseDouble(detail.getQty());
                            double salePrice = Double.parseDouble(detail.getSalePrice());
                            double qtyValue = qty;
                            double amount = salePrice * qtyValue;
                            count += qtyValue;
                            printBitmap.add(new RetailResModel.Builder().font("8").text(detail.getItemName()).build());
                            table = FormatStr(detail.getSkuName(), "left", itemWidth, false, MaxChar_Size);
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr(JoinUtils.prefixed(qty, "-"), "center", itemWidth, false, MaxChar_Size)).toString();
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr(CommonUtils.formatDecimal(Double.parseDouble(detail.getSalePrice()), 2), "center", itemWidth, false, MaxChar_Size)).toString();
                            table = ComposeUtils.newStringBuilder(table).append(FormatStr("-" + CommonUtils.formatDecimal(amount, 2), "center", itemWidth, false, MaxChar_Size)).toString();
                            ToStringBuilderHelper.addLine("8", table, printBitmap);
                            sparseTotal += amount;
                        }
                        totalFee = 0.0D;
                    } else {
                        sparseTotal = 0.0D;
                        totalFee = 0.0D;
                        count = 0.0D;
                    }
                } else {
                    // Any other typeRef value leaves an empty table with zero totals.
                    sparseTotal = 0.0D;
                    totalFee = 0.0D;
                    count = 0.0D;
                }

                printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

                // The count is formatted to two places between "共 " and " 件", and the total amount
                // is right-aligned in the next quarter of the line.
                outResProdId = ToStringBuilderHelper.appendFormatted(count, 2, new StringBuilder("共 "), " 件");
                String left = FormatStr(outResProdId, "left", itemWidth, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(left).append(FormatStr("总金额：" + CommonUtils.formatDecimal(sparseTotal, 2), "right", itemWidth, false, MaxChar_Size)).toString();
                printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());

                printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

                // Fees are added only when positive, each rounded to two places before add2:
                // isXQOrder orders add packaging and delivery fees, other orders add only the
                // delivery fee under the 运费 label.
                if (takeAwayRow.isXQOrder()) {
                    if (totalFee > 0.0D) {
                        sparseTotal = CommonUtils.add2(CommonUtils.roundDouble(totalFee, 2), sparseTotal);
                        ToStringBuilderHelper.addLine("8", FormatStr("包装费：" + CommonUtils.formatDecimal(totalFee, 2), "left", 0, false, MaxChar_Size), printBitmap);
                    }

                    if (takeAwayRow.getDeliveryFee() > 0.0D) {
                        sparseTotal = CommonUtils.add2(CommonUtils.roundDouble(takeAwayRow.getDeliveryFee(), 2), sparseTotal);
                        ToStringBuilderHelper.addLine("8", FormatStr("配送费：" + CommonUtils.formatDecimal(takeAwayRow.getDeliveryFee(), 2), "left", 0, false, MaxChar_Size), printBitmap);
                    }
                } else if (takeAwayRow.getDeliveryFee() > 0.0D) {
                    sparseTotal = CommonUtils.add2(CommonUtils.roundDouble(takeAwayRow.getDeliveryFee(), 2), sparseTotal);
                    ToStringBuilderHelper.addLine("8", FormatStr("运费：" + CommonUtils.formatDecimal(takeAwayRow.getDeliveryFee(), 2), "left", 0, false, MaxChar_Size), printBitmap);
                }

                if (takeAwayRow.getPlatformServiceFee() > 0.0D) {
                    // The platform service fee is added for every order type when positive.
                    sparseTotal = CommonUtils.add2(CommonUtils.roundDouble(takeAwayRow.getPlatformServiceFee(), 2), sparseTotal);
                    ToStringBuilderHelper.addLine("8", FormatStr("平台服务费：" + CommonUtils.formatDecimal(takeAwayRow.getPlatformServiceFee(), 2), "left", 0, false, MaxChar_Size), printBitmap);
                }

                // The payable amount is concatenated as a raw double, e.g. 49.5 prints "49.5",
                // unlike the two-decimal fee lines.
                outResProdId = FormatStr("应付：" + sparseTotal, "left", 0, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(outResProdId).build());
                // A null pay list prints no payment lines.
                List<TakeawayPayBean> payList = takeAwayRow.getPayList();
                if (payList != null) {
                    for (TakeawayPayBean payBean : payList) {
                        String faceVal = CommonUtils.formatDecimal(payBean.getAmount(), 2);
                        String cardNo = payBean.getCardNo();
                        String payWayName;
                        // payWay "3" prints the member-card label with the card number; "2" and
                        // "5" share one label; "9", "10" and "11" print their discount labels;
                        // "100" prints the online-pay label; any other code leaves an empty
                        // string, which is still added as a row.
                        if ("3".equals(payBean.getPayWay())) {
                            payWayName = JoinUtils.joinAll("会员卡支付：", faceVal, "  卡号：", cardNo);
                        } else if (!"2".equals(payBean.getPayWay()) && !"5".equals(payBean.getPayWay())) {
                            if ("9".equals(payBean.getPayWay())) {
                                payWayName = JoinUtils.join("卡券优惠: ", faceVal);
                            } else if ("10".equals(payBean.getPayWay())) {
                                payWayName = JoinUtils.join("活动优惠: ", faceVal);
                            } else if ("11".equals(payBean.getPayWay())) {
                                payWayName = JoinUtils.join("会员价优惠: ", faceVal);
                            } else if ("100".equals(payBean.getPayWay())) {
                                StringBuilder onlinePay = new StringBuilder("线上支付:");
                                // For online pay a positive shop discount is appended in
                                // parentheses after the paid amount.
                                if (takeAwayRow.getActShopFee() > 0.0D) {
                                    faceVal = ComposeUtils.concat(faceVal, "(已优惠:").append(takeAwayRow.getActShopFee()).append(")").toString();
                                }
                                payWayName = onlinePay.append(faceVal).toString();
                            } else {
                                payWayName = "";
                            }
                        } else {
                            payWayName = JoinUtils.join("微信支付: ", faceVal);
                        }

                        // Each payment line is hard-wrapped to the line width.
                        ToStringBuilderHelper.addLine("8", FormatStrAutoLine(payWayName, MaxChar_Size), printBitmap);
                    }
                }

                // Delivery mode "0" prints a pickup code: the serial number for isXQOrder orders,
                // otherwise the last four characters of the sheet number, e.g. "T0012345" gives
                // "2345", or the whole number when it has four or fewer.
                if ("0".equals(takeAwayRow.getDeliveryMode())) {
                    outResProdId = JoinUtils.join("提货码：", takeAwayRow.isXQOrder() ? takeAwayRow.getSerialNumber()
                            : takeAwayRow.getSheetNo().length() > 4
                            ? takeAwayRow.getSheetNo().substring(takeAwayRow.getSheetNo().length() - 4) : takeAwayRow.getSheetNo());
                    ToStringBuilderHelper.addLine("8", FormatStr(outResProdId, "left", 0, false, MaxChar_Size), printBitmap);
                }

                if (isReprint) {
                    ToStringBuilderHelper.addLine("8", FormatStr("重打印", "left", 0, false, MaxChar_Size), printBitmap);
                }
            }

            // Added once after all copies, so the sheet-number barcode ends only the last copy.
            printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(takeAwayRow.getSheetNo()).isBarcode(true).preLined(true).build());
            printBitmap.add(new RetailResModel.Builder().newLine(true).build());
            printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        }
        return printBitmap;
    }

    /**
     * Builds a POS sale or return receipt reprintQty times, each copy complete: configured header
     * lines, sheet number and date, a four-column item table, quantity and payable summary,
     * payment lines, member and member-card blocks, reprint, return and POS marks, configured
     * footer lines, an optional e-invoice QR code and four blank rows. listPay must be non-null
     * because both payment loops iterate it unguarded. printIndex above 1 adds a copy-number line.
     * reprintQty of zero or less returns an empty list.
     */
    public static ArrayList<RetailResModel> MobilSaleOrderParse(PosSalessMasterBean row, List<PosSalessDetailBean> listDetails, List<PosPayssDetailBean> listPay, boolean isReprint, boolean isTuihuo, boolean isYouShu, int reprintQty, int MaxChar_Size, int printIndex) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        if (reprintQty > 0) {
            String maxBanki = "";
            for (int i = 0; i < reprintQty; i++) {
                printBitmap.add(new RetailResModel.Builder().newLine(true).build());
                AppSettings settings = SettingsHolder.settings;
                // The outbound branch name from AppSettings fills the <%门店名称%> placeholder and is
                // the fallback header.
                String displayProdSize = AppSettings.getSaleOutBranchName();
                String jfcard;
                String dateStr;
                String saleAmt;
                // A null master row prints empty sheet number, date and payable amount, and later
                // skips the member block and the QR code.
                if (row != null) {
                    jfcard = row.getSheetNo();
                    dateStr = row.getOperDate();
                    saleAmt = PriceNumberHelper.displayAmt(row.getSaleAmt());
                } else {
                    jfcard = "";
                    dateStr = "";
                    saleAmt = "";
                }

                GetPrintSettingResp printSetting = settings.getPrintSetting();
                if (printSetting != null) {
                    int topUpLine = printSetting.getTopUpLine();
                    int topLowerLine = printSetting.getTopLowerLine();
                    List<GetPrintSettingResp.PrinterContentBean> topContent = printSetting.getTopContent();
                    // topUpLine blank rows go before the configured header content; zero or a
                    // negative count adds none.
                    for (int n = 0; n < topUpLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
                    }

                    // A copy index above 1 prints "第N联", e.g. printIndex 2 gives 第2联.
                    if (printIndex > 1) {
                        maxBanki = FormatStr("第" + printIndex + "联", "left", 0, false, MaxChar_Size);
                        ToStringBuilderHelper.addLine("8", maxBanki, printBitmap);
                    }

                    if (topContent != null && !topContent.isEmpty()) {
                        for (GetPrintSettingResp.PrinterContentBean peculiarContent : topContent) {
                            // setTitle writes the substituted title back into the settings content
                            // object, so later receipts find no placeholder and keep the branch
                            // name substituted first.
                            if (!TextUtils.isEmpty(peculiarContent.getTitle()) && peculiarContent.getTitle().contains("<%门店名称%>")) {
                                peculiarContent.setTitle(peculiarContent.getTitle().replace("<%门店名称%>", displayProdSize));
                            }

                            if ("left".equals(peculiarContent.getAlign())) {
                                maxBanki = FormatStr(peculiarContent.getTitle(), "left", 0, false, MaxChar_Size);
                            } else if ("center".equals(peculiarContent.getAlign())) {
                                maxBanki = FormatStr(peculiarContent.getTitle(), "center", 0, false, MaxChar_Size);
                            } else if ("right".equals(peculiarContent.getAlign())) {
                                maxBanki = FormatStr(peculiarContent.getTitle(), "right", 0, false, MaxChar_Size);
                            }
                            ToStringBuilderHelper.addLine("8", maxBanki, printBitmap);
                        }
                    } else {
                        // Settings with no top content print the branch name centred; with no
                        // settings at all the branch name is the only header line.
                        ToStringBuilderHelper.addLine("8", FormatStr(displayProdSize, "center", 0, false, MaxChar_Size), printBitmap);
                    }

                    for (int n = 0; n < topLowerLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
                    }
                } else {
                    ToStringBuilderHelper.addLine("8", FormatStr(displayProdSize, "center", 0, false, MaxChar_Size), printBitmap);
                }

                String point = FormatStr(JoinUtils.join("单    号：", jfcard), "left", 0, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(point).build());
                String Level1 = FormatStr("日    期：" + dateStr, "left", 0, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(Level1).build());
                printBitmap.add(new RetailResModel.Builder().newLine(true).build());

                // Four columns of charWidth / 4; the item row leaves the first cell blank because
                // the name and sub-number print on the row above.
                int columnWidth = charWidth / 4;
                String huiyuka = FormatStr("品名", "left", columnWidth, false, MaxChar_Size);
                huiyuka = ComposeUtils.newStringBuilder(huiyuka).append(FormatStr("数量", "center", columnWidth, false, MaxChar_Size)).toString();
                huiyuka = ComposeUtils.newStringBuilder(huiyuka).append(FormatStr("单价", "center", columnWidth, false, MaxChar_Size)).toString();
                huiyuka = ComposeUtils.newStringBuilder(huiyuka).append(FormatStr("小计", "center", columnWidth, false, MaxChar_Size)).toString();
                printBitmap.add(new RetailResModel.Builder().font("8").text(huiyuka).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

                String threeQty;
                // A return printed for the first time gets "-" before quantities and amounts;
                // reprints print them unsigned.
                if (!isReprint && isTuihuo) {
                    threeQty = "-";
                } else {
                    threeQty = "";
                }
                double totalQty;
                if (listDetails != null && !listDetails.isEmpty()) {
                    totalQty = 0.0D;
                    for (PosSalessDetailBean bean : listDetails) {
                        // getQty2 of each sale quantity is summed for the 数量 summary.
                        totalQty = PriceNumberHelper.getQty2(bean.getSaleQty()) + totalQty;
                        ToStringBuilderHelper.addLine("8", bean.getItemName() + " " + bean.getItemSubno(), printBitmap);
                        String detailRow = FormatStr("", "left", columnWidth, false, MaxChar_Size);
                        detailRow = ComposeUtils.newStringBuilder(detailRow).append(FormatStr(ComposeUtils.newStringBuilder(threeQty).append(PriceNumberHelper.displayQty(bean.getSaleQty())).toString(), "center", columnWidth, false, MaxChar_Size)).toString();
                        detailRow = ComposeUtils.newStringBuilder(detailRow).append(FormatStr(PriceNumberHelper.displayPrice(bean.getSalePrice()), "center", columnWidth, false, MaxChar_Size)).toString();
                        detailRow = ComposeUtils.newStringBuilder(detailRow).append(FormatStr(ComposeUtils.newStringBuilder(threeQty).append(PriceNumberHelper.displayAmt(bean.getSaleAmt())).toString(), "center", columnWidth, false, MaxChar_Size)).toString();
                        ToStringBuilderHelper.addLine("8", detailRow, printBitmap);
                    }
                } else {
                    totalQty = 0.0D;
                }

                printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
                printBitmap.add(new RetailResModel.Builder().newLine(true).build());
                // The summary fits four quarter-width cells: 数量： and the signed total, then 应付：
                // and the signed payable amount, both right-aligned.
                String summary = FormatStr("数量：", "left", columnWidth, false, MaxChar_Size);
                summary = ComposeUtils.newStringBuilder(summary).append(FormatStr(ComposeUtils.newStringBuilder(threeQty).append(PriceNumberHelper.displayQty(totalQty)).toString(), "left", columnWidth, false, MaxChar_Size)).toString();
                summary = ComposeUtils.newStringBuilder(summary).append(FormatStr("应付：", "right", columnWidth, false, MaxChar_Size)).toString();
                summary = ComposeUtils.newStringBuilder(summary).append(FormatStr(ComposeUtils.concatStrings(threeQty, saleAmt), "right", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", summary, printBitmap);
                // The payments header reads 退款 for returns and 实收 otherwise.
                point = isTuihuo ? FormatStr("退款：", "left", 0, false, MaxChar_Size)
                        : FormatStr("实收：", "left", 0, false, MaxChar_Size);
                printBitmap.add(new RetailResModel.Builder().font("8").text(point).build());
                for (PosPayssDetailBean payType : listPay) {
                    String payAmt = PriceNumberHelper.displayAmt(payType.getPayAmt());
                    String cashProdId;
                    // Ordinary payments show ￥ and the amount; coupon payments and payWay "TA"
                    // show the amount when positive and 不找零 when zero or negative.
                    if (!payType.getIsCouponPay() && !"TA".equals(payType.getPayWay())) {
                        cashProdId = JoinUtils.join("  ￥", payAmt);
                    } else if (payType.getPayAmt() > 0.0D) {
                        cashProdId = JoinUtils.join("  ￥", payAmt);
                    } else {
                        cashProdId = "  不找零";
                    }

                    // For returns the amount is rebuilt with the sign prefix, overriding the text
                    // chosen above.
                    if (isTuihuo) {
                        cashProdId = "  ￥" + threeQty + payAmt;
                    }

                    // sellWay "D" prints as the change line; a coupon payment with a name prints
                    // its coupon type and name; any other payment prints its pay name before the
                    // amount.
                    ToStringBuilderHelper.addLine("8", "D".equals(payType.getSellWay())
                            ? FormatStr(JoinUtils.join("找   零 ", cashProdId), "left", 0, false, MaxChar_Size)
                            : payType.getIsCouponPay() && CommonUtils.isNotBlank(payType.getCouponName())
                            ? FormatStr("(" + YouShuSelectCouponResp.getCouponTypeName(payType.getCouponType()) + ")" + CommonUtils.trimNullToEmpty(payType.getCouponName()) + cashProdId, "left", 0, false, MaxChar_Size)
                            : FormatStr(payType.getPayName() + cashProdId, "left", 0, false, MaxChar_Size), printBitmap);
                }

                // A member sale adds card number, name when present, points earned on this sale
                // and available points, each as a left label and right value over two halves.
                if (row != null && !CommonUtils.isNullOrBlank(row.getVipNo())) {
                    int half = charWidth / 2;
                    String cashProdId = ComposeUtils.newStringBuilder(FormatStr("会员卡号", "left", half, false, MaxChar_Size)).append(FormatStr(row.getVipNo().trim(), "right", half, false, MaxChar_Size)).toString();
                    printBitmap.add(new RetailResModel.Builder().font("8").text(cashProdId).build());
                    if (!TextUtils.isEmpty(row.getVipName())) {
                        ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(FormatStr("会员姓名", "left", half, false, MaxChar_Size)).append(FormatStr(row.getVipName() == null ? "" : row.getVipName().trim(), "right", half, false, MaxChar_Size)).toString(), printBitmap);
                    }

                    // The points values are turned into text with String.valueOf, so numeric
                    // points print in Java's default form.
                    ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(FormatStr("本单积分", "left", half, false, MaxChar_Size)).append(FormatStr(String.valueOf(row.getNewJf()).trim(), "right", half, false, MaxChar_Size)).toString(), printBitmap);
                    ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(FormatStr("可用积分", "left", half, false, MaxChar_Size)).append(FormatStr(String.valueOf(row.getTotalJf()).trim(), "right", half, false, MaxChar_Size)).toString(), printBitmap);
                }

                // Every member-card payment adds a rule, the paying card's trade number and the
                // card balance.
                for (PosPayssDetailBean payType : listPay) {
                    if (payType.isVipPay()) {
                        String tradeNo = payType.getTradeNo();
                        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
                        int half = charWidth / 2;
                        ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(FormatStr("支付卡号", "left", half, false, MaxChar_Size)).append(FormatStr(tradeNo, "right", half, false, MaxChar_Size)).toString(), printBitmap);
                        ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(FormatStr("会员卡余额", "left", half, false, MaxChar_Size)).append(FormatStr(PriceNumberHelper.displayAmt(payType.getVipBalance()), "right", half, false, MaxChar_Size)).toString(), printBitmap);
                    }
                }

                if (isReprint) {
                    ToStringBuilderHelper.addLine("8", FormatStr("重打印", "center", 0, false, MaxChar_Size), printBitmap);
                }

                if (isTuihuo) {
                    ToStringBuilderHelper.addLine("8", FormatStr("退货单", "center", 0, false, MaxChar_Size), printBitmap);
                }

                // The cash register id from AppSettings is centred on its own line.
                Level1 = FormatStr("POS机号：" + AppSettings.getCashId(), "center", 0, false, MaxChar_Size);
                ToStringBuilderHelper.addLine("8", Level1, printBitmap);

                if (printSetting != null) {
                    int bottomUpLine = printSetting.getBottomUpLine();
                    int bottomLowerLine = printSetting.getBottomLowerLine();
                    List<GetPrintSettingResp.PrinterContentBean> bottomContent = printSetting.getBottomContent();
                    // bottomUpLine blank rows precede the configured footer, and bottomLowerLine
                    // blank rows follow it.
                    for (int n = 0; n < bottomUpLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
                    }

                    if (bottomContent != null && !bottomContent.isEmpty()) {
                        for (GetPrintSettingResp.PrinterContentBean printerContentDetailsBean : bottomContent) {
                            // Footer titles get the same placeholder substitution, also written
                            // back into the settings content.
                            if (!TextUtils.isEmpty(printerContentDetailsBean.getTitle()) && printerContentDetailsBean.getTitle().contains("<%门店名称%>")) {
                                printerContentDetailsBean.setTitle(printerContentDetailsBean.getTitle().replace("<%门店名称%>", displayProdSize));
                            }

                            if ("left".equals(printerContentDetailsBean.getAlign())) {
                                Level1 = FormatStr(printerContentDetailsBean.getTitle(), "left", 0, false, MaxChar_Size);
                            } else if ("center".equals(printerContentDetailsBean.getAlign())) {
                                Level1 = FormatStr(printerContentDetailsBean.getTitle(), "center", 0, false, MaxChar_Size);
                            } else if ("right".equals(printerContentDetailsBean.getAlign())) {
                                Level1 = FormatStr(printerContentDetailsBean.getTitle(), "right", 0, false, MaxChar_Size);
                            }

                            ToStringBuilderHelper.addLine("8", Level1, printBitmap);
                        }
                    } else {
                        ToStringBuilderHelper.addLine("8", FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, MaxChar_Size), printBitmap);
                    }

                    for (int n = 0; n < bottomLowerLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
                    }
                } else {
                    ToStringBuilderHelper.addLine("8", FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, MaxChar_Size), printBitmap);
                }

                String maxxxx;
                // Only a sale with a master row gets an e-invoice link; isYouShu picks the
                // YouShuUtils URL, which also takes the sale amount through amtYToF, otherwise the
                // WeiPlatformBillUtil URL is used.
                if (row != null && !isTuihuo) {
                    if (isYouShu) {
                        maxxxx = YouShuUtils.getCompleteBillUrl(row.getSheetNo(), row.getOperDate(), PriceNumberHelper.amtYToF(String.valueOf(row.getSaleAmt())));
                    } else {
                        maxxxx = WeiPlatformBillUtil.getCompleteBillUrl(row.getSheetNo(), row.getOperDate());
                    }
                } else {
                    maxxxx = "";
                }

                // A non-empty link prints as a QR code with the 扫一扫，快速开票 caption under it.
                if (!TextUtils.isEmpty(maxxxx)) {
                    printBitmap.add(new RetailResModel.Builder().font("8").Qrcode(true).text(maxxxx).build());
                    ToStringBuilderHelper.addLine("8", FormatStr("扫一扫，快速开票", "center", 0, false, MaxChar_Size), printBitmap);
                }

                // A blank line padded to full width is added four times as one shared
                // RetailResModel instance.
                maxBanki = FormatStr("", "center", 0, false, MaxChar_Size);
                RetailResModel textBitmap = new RetailResModel.Builder().font("8").text(maxBanki).build();
                printBitmap.add(textBitmap);
                printBitmap.add(textBitmap);
                printBitmap.add(textBitmap);
                printBitmap.add(textBitmap);
            }
        }

        return printBitmap;
    }

    /**
     * Builds a kitchen slip listing each item's name, then its sub-number with unit and quantity;
     * there is no title, price or total. A null master bean prints an empty sheet number, and the
     * slip ends with four shared blank rows.
     */
    public static ArrayList<RetailResModel> cookPrint(List<PosSalessDetailBean> details, PosSalessMasterBean posSalessMasterBean, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        String danHao = JoinUtils.join("单    号：", posSalessMasterBean == null ? "" : posSalessMasterBean.getSheetNo());
        danHao = FormatStr(danHao, "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(danHao).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The sub-number takes three quarters of the line and unit and quantity an eighth each,
        // right-aligned: 24, 4 and 4 at 32 columns.
        int nameWidth = charWidth * 3 / 4;
        int columnWidth = charWidth / 8;
        danHao = FormatStr("品名", "left", nameWidth, false, MaxChar_Size);
        danHao = ComposeUtils.newStringBuilder(danHao).append(FormatStr("单位", "right", columnWidth, false, MaxChar_Size)).toString();
        danHao = ComposeUtils.newStringBuilder(danHao).append(FormatStr("数量", "right", columnWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(danHao).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        if (details != null && !details.isEmpty()) {
            for (PosSalessDetailBean detail : details) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(detail.getItemName()).build());
                danHao = FormatStr(detail.getItemSubno(), "left", nameWidth, false, MaxChar_Size);
                danHao = ComposeUtils.newStringBuilder(danHao).append(FormatStr(detail.getUnitNo(), "right", columnWidth, false, MaxChar_Size)).toString();
                danHao = ComposeUtils.newStringBuilder(danHao).append(FormatStr(PriceNumberHelper.displayQty(detail.getSaleQty()), "right", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", danHao, printBitmap);
            }
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        danHao = FormatStr("", "center", 0, false, MaxChar_Size);
        RetailResModel textBitmap = new RetailResModel.Builder().font("8").text(danHao).build();
        printBitmap.add(textBitmap);
        printBitmap.add(textBitmap);
        printBitmap.add(textBitmap);
        printBitmap.add(textBitmap);
        return printBitmap;
    }

    /**
     * Builds a member recharge receipt: configured header lines, recharge order and date, cashier,
     * card type and number, member name, package, paid and bonus amounts, bonus points, points,
     * balance after recharge, then configured footer lines and four blank rows. A null
     * rechargePackerResBean returns after the header; a non-null one must have non-null getVipInfo
     * because it is read unguarded.
     */
    public static ArrayList<RetailResModel> vipRechargePrint(RechargePackerResBean rechargePackerResBean, RechargePackageDetails rechargePackageDetails, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        AppSettings settings = SettingsHolder.settings;
        String shopName = AppSettings.getSaleOutBranchName();
        String emptyText = "";
        // The order number is read before the header so a null result bean yields an empty number,
        // although the method returns before printing it in that case.
        String orderNo = rechargePackerResBean != null ? rechargePackerResBean.getOrder_no() : "";

        GetPrintSettingResp printSetting = settings.getPrintSetting();
        if (printSetting != null) {
            int topUpLine = printSetting.getTopUpLine();
            int topLowerLine = printSetting.getTopLowerLine();
            List<GetPrintSettingResp.PrinterContentBean> printerContentBeans = printSetting.getTopContent();
            for (int n = 0; n < topUpLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
            }

            // Top content lines get the same <%门店名称%> substitution as the sale receipt, written
            // back into the settings object.
            if (printerContentBeans != null && !printerContentBeans.isEmpty()) {
                String maxxxx = "";
                for (GetPrintSettingResp.PrinterContentBean printerContentBean : printerContentBeans) {
                    if (!TextUtils.isEmpty(printerContentBean.getTitle()) && printerContentBean.getTitle().contains("<%门店名称%>")) {
                        printerContentBean.setTitle(printerContentBean.getTitle().replace("<%门店名称%>", shopName));
                    }

                    if ("left".equals(printerContentBean.getAlign())) {
                        maxxxx = FormatStr(printerContentBean.getTitle(), "left", 0, false, MaxChar_Size);
                    } else if ("center".equals(printerContentBean.getAlign())) {
                        maxxxx = FormatStr(printerContentBean.getTitle(), "center", 0, false, MaxChar_Size);
                    } else if ("right".equals(printerContentBean.getAlign())) {
                        maxxxx = FormatStr(printerContentBean.getTitle(), "right", 0, false, MaxChar_Size);
                    }
                    ToStringBuilderHelper.addLine("8", maxxxx, printBitmap);
                }
            } else {
                ToStringBuilderHelper.addLine("8", FormatStr(shopName, "center", 0, false, MaxChar_Size), printBitmap);
            }

            for (int n = 0; n < topLowerLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
            }
        } else {
            ToStringBuilderHelper.addLine("8", FormatStr(shopName, "center", 0, false, MaxChar_Size), printBitmap);
        }

        if (rechargePackerResBean == null) {
            return printBitmap;
        }
        // A blank member name prints as an empty value.
        String vipName = CommonUtils.isNullOrBlank(rechargePackerResBean.getVipInfo().getVipName()) ? "" : rechargePackerResBean.getVipInfo().getVipName();
        String Level1 = JoinUtils.join("充值单号：", orderNo);
        // The order-number line is emitted and the recharge-date line started; that line is added
        // on the next statement.
        Level1 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", FormatStr(Level1, "left", 0, false, MaxChar_Size), printBitmap, "充值日期：").append(rechargePackerResBean.getOpertdate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1).build());
        // The cashier name comes from UserSession.getOperName rather than from the recharge
        // result.
        String Level6666 = FormatStr("收 银 员：".concat(io.reactivex.exceptions.UserSession.getOperName()), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level6666).build());
        String vipCardTypeName = rechargePackerResBean.getVipInfo().getVipCardTypeName();
        // A null card type name prints as an empty value.
        Level1 = FormatStr("卡 类 型：".concat(vipCardTypeName != null ? vipCardTypeName : emptyText), "left", 0, false, MaxChar_Size);
        Level1 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level1, printBitmap, "卡    号：").append(rechargePackerResBean.getVipInfo().getCardNo()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(Level1).build());

        Level6666 = FormatStr("姓    名：" + vipName, "left", 0, false, MaxChar_Size);
        // This step passes isLarge false to the six-argument FormatStr, so an overlong package
        // line wraps: with 32 columns, 充值套餐： uses 10, and a package name over 22 columns continues
        // on the next line.
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "充值套餐：").append(rechargePackerResBean.getRechargePackerName()).toString(), "left", 0, false, MaxChar_Size, false);
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "充值金额：").append(rechargePackerResBean.getPay_amt()).toString(), "left", 0, false, MaxChar_Size);
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "赠送金额：").append(rechargePackerResBean.getZs_amt()).toString(), "left", 0, false, MaxChar_Size);
        // A null package-details object prints bonus points as "0.0".
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "赠送积分：").append(rechargePackageDetails == null ? "0.0" : rechargePackageDetails.getZsJiFen()).toString(), "left", 0, false, MaxChar_Size);
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "积    分：").append(rechargePackerResBean.getVip_integral()).toString(), "left", 0, false, MaxChar_Size);
        Level6666 = FormatStr(ToStringBuilderHelper.addLineAndStart("8", Level6666, printBitmap, "充值后余额：").append(rechargePackerResBean.getCard_balance()).toString(), "left", 0, false, MaxChar_Size);
        // The balance line, the last one in the chain, is added here.
        ToStringBuilderHelper.addLine("8", Level6666, printBitmap);
        if (printSetting != null) {
            int bottomUpLine = printSetting.getBottomUpLine();
            int bottomLowerLine = printSetting.getBottomLowerLine();
            List<GetPrintSettingResp.PrinterContentBean> printerContentBeans = printSetting.getBottomContent();
            for (int n = 0; n < bottomUpLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
            }

            if (printerContentBeans != null && !printerContentBeans.isEmpty()) {
                for (GetPrintSettingResp.PrinterContentBean printerContentDetailsBean : printerContentBeans) {
                    if (!TextUtils.isEmpty(printerContentDetailsBean.getTitle()) && printerContentDetailsBean.getTitle().contains("<%门店名称%>")) {
                        printerContentDetailsBean.setTitle(printerContentDetailsBean.getTitle().replace("<%门店名称%>", shopName));
                    }

                    if ("left".equals(printerContentDetailsBean.getAlign())) {
                        Level6666 = FormatStr(printerContentDetailsBean.getTitle(), "left", 0, false, MaxChar_Size);
                    } else if ("center".equals(printerContentDetailsBean.getAlign())) {
                        Level6666 = FormatStr(printerContentDetailsBean.getTitle(), "center", 0, false, MaxChar_Size);
                    } else if ("right".equals(printerContentDetailsBean.getAlign())) {
                        Level6666 = FormatStr(printerContentDetailsBean.getTitle(), "right", 0, false, MaxChar_Size);
                    }

                    ToStringBuilderHelper.addLine("8", Level6666, printBitmap);
                }
            } else {
                ToStringBuilderHelper.addLine("8", FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, MaxChar_Size), printBitmap);
            }

            for (int n = 0; n < bottomLowerLine; n = ToStringBuilderHelper.addBlankLines(true, printBitmap, n, 1)) {
            }
        } else {
            ToStringBuilderHelper.addLine("8", FormatStr("谢谢惠顾！欢迎下次光临", "center", 0, false, MaxChar_Size), printBitmap);
        }

        // FormatStr centres the one-column "\n" in the line, so each of the four rows is a newline
        // surrounded by spaces.
        String blank = FormatStr("\n", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(blank).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(blank).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(blank).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(blank).build());
        return printBitmap;
    }

    /**
     * Builds a fresh-purchase delivery sheet headed 批发销售单 when the customer flag is "1" and 配送出库单
     * otherwise, listing each detail's name beside its piece count and delivered quantity in two
     * wrapped columns, then a count of items and pieces and seven blank rows.
     */
    public static ArrayList<RetailResModel> freshPurchaseDeliveryOutPrint(GetFreashPrBilPsorderResponse1DATA2 bean, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        String branchNo;
        String branchName;
        // The delivery-centre line needs both a non-blank branch number and name from AppSettings;
        // without a configured centre both stay null and the line is skipped.
        if (AppSettings.getDeliveryCenter() != null) {
            branchNo = AppSettings.getDeliveryCenter().getBranchNo();
            branchName = AppSettings.getDeliveryCenter().getBranchName();
        } else {
            branchNo = null;
            branchName = null;
        }

        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String title = "1".equals(bean.getCustFlag()) ? "批发销售单" : "配送出库单";
        title = FormatStr(title, "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        // The receiving store line prints only when the bean's branch number is non-null; the
        // number is trimmed.
        if (bean.getBranchNo() != null) {
            ToStringBuilderHelper.addLine("8", FormatStr("收货门店：[" + bean.getBranchNo().trim() + "]" + bean.getBranchName(), "left", 0, false, MaxChar_Size), printBitmap);
        }

        if (CommonUtils.isNotBlank(branchNo) && CommonUtils.isNotBlank(branchName)) {
            ToStringBuilderHelper.addLine("8", FormatStr(JoinUtils.joinAll("配送中心：[", branchNo, "]", branchName), "left", 0, false, MaxChar_Size), printBitmap);
        }

        // The date is the time of printing from TimeUtils, not a date from the bill.
        title = FormatStr("打印日期：" + TimeUtils.getNowString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        // Name and quantity take 6/10 and 4/10 of the line, 19 and 12 at 32 columns, and
        // FormatStrAutoLine wraps each within its width less two.
        int nameWidth = charWidth * 6 / 10;
        int qtyWidth = charWidth * 4 / 10;
        title = FormatStr("名称", "left", nameWidth, false, MaxChar_Size);
        title = ComposeUtils.newStringBuilder(title).append(FormatStr("数量", "center", qtyWidth, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        double oneBoxPcs;
        if (bean.getDetails() != null && !bean.getDetails().isEmpty()) {
            oneBoxPcs = 0.0D;
            for (UpdateFreashPrBillBranchDetailReq.PsDetail detail : bean.getDetails()) {
                double deliverQty = detail.getDeliverQty();
                String unitNo = CommonUtils.isNullOrBlank(detail.getUnitNo()) ? "" : detail.getUnitNo();
                String quantity = CommonUtils.toStrippedPlainString(PriceNumberHelper.getQty2(deliverQty)) + unitNo;
                // A line that was requested but delivered as zero shows "--" and adds nothing to
                // the piece total.
                if (detail.getRequestQty() > 0.0D && detail.getDeliverQty() == 0.0D) {
                    quantity = "--";
                } else {
                    // A zero or unparsable pcs counts as one piece, so each delivered line adds at
                    // least 1 to oneBoxPcs.
                    double pcs = CommonUtils.parseDoubleSafe(detail.getPcs()) == 0.0D ? 1.0D : CommonUtils.parseDoubleSafe(detail.getPcs());
                    oneBoxPcs = CommonUtils.add2(pcs, oneBoxPcs);
                    if (pcs > 0.0D) {
                        // The piece count is a double, so 2 pieces of 10kg read "2.0件，10kg".
                        quantity = pcs + "件，" + quantity;
                    }
                }

                ToStringBuilderHelper.addLine("8", FormatStrAutoLine(Arrays.asList(detail.getItemName(), quantity), Arrays.asList(nameWidth, qtyWidth), MaxChar_Size), printBitmap);
            }
        } else {
            oneBoxPcs = 0.0D;
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The item count is the number of detail lines, including those shown as "--"; a null list
        // prints 0 items.
        String table = new StringBuilder("共").append(bean.getDetails() != null ? bean.getDetails().size() : "0").append("个品，").append(PriceNumberHelper.displayQty(oneBoxPcs)).append("件").toString();
        ToStringBuilderHelper.addLine("8", FormatStr(table, "left", 0, false, MaxChar_Size), printBitmap);

        // Seven blank rows end this sheet, more than the four used elsewhere.
        for (int num = 0; num < 7; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds a per-item distribution sheet for fresh purchasing: customer name, item name and
     * date, then one row per store with the requested quantity converted by transformRequestQty
     * and the converted unit, then the store count and quantity total.
     */
    public static ArrayList<RetailResModel> freshPurchaseGoodsPrint(int MaxChar_Size, GetFreashPrBillPurchaseBillResp.ItemListBean bean, String getTime) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // The heading is the customer name from AppHelper, centred on the full width.
        String title = AppHelper.getCustName();
        title = FormatStr(title, "center", charWidth, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        title = FormatStr("商品：" + bean.getItemName(), "left", charWidth, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        title = FormatStr("日期：" + getTime, "left", charWidth, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        int half = charWidth / 2;
        String store = FormatStr("门店", "left", half, false, MaxChar_Size);
        store = ComposeUtils.newStringBuilder(store).append(FormatStr("数量", "right", half, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(store).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        int storeCount;
        double storeTotal;
        if (bean.getItemExtInfo() != null) {
            storeCount = 0;
            storeTotal = 0.0D;
            for (GetFreashPrBillPurchaseBillResp.ItemExtInfoBean itemExtInfo : bean.getItemExtInfo()) {
                store = FormatStr(itemExtInfo.getBranchName(), "left", half, false, MaxChar_Size);
                // The store's request quantity is converted using the item's spec and unit factor,
                // then parsed safely, so an unparsable result counts as 0.
                String qtyText = FreshPurchaseExtesionsKt.transformRequestQty(bean.getPsSpec(), null, String.valueOf(itemExtInfo.getRequestQty()), bean.getUnitFactor());
                double number = CommonUtils.parseDoubleSafe(qtyText);
                // Every store's converted quantity is added to the total, including zero or
                // negative ones that are not printed.
                storeTotal += number;
                String unit = bean.transformRequestUnit();
                // Only stores with a positive quantity get a row and add to the store count.
                if (number > 0.0D) {
                    store = ComposeUtils.newStringBuilder(store).append(FormatStr(ComposeUtils.concatStrings(qtyText, unit), "right", half, false, MaxChar_Size)).toString();
                    printBitmap.add(new RetailResModel.Builder().font("8").text(store).build());
                    ++storeCount;
                }

                // A memo that is not blank after trimming prints under the store even when the
                // store row itself was skipped.
                if (!TextUtils.isEmpty(itemExtInfo.getMemo()) && !TextUtils.isEmpty(itemExtInfo.getMemo().trim())) {
                    ToStringBuilderHelper.addLine("8", FormatStr("备注：" + itemExtInfo.getMemo(), "left", charWidth, false, MaxChar_Size), printBitmap);
                }
            }
        } else {
            storeTotal = 0.0D;
            storeCount = 0;
        }

        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        title = "共 " + storeCount + " 家门店";
        title = FormatStr(title, "left", half, false, MaxChar_Size);
        // The total is printed as a plain number without trailing zeros or unit, right-aligned in
        // the second half.
        ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(title).append(FormatStr(CommonUtils.toStrippedPlainString(storeTotal), "right", half, false, MaxChar_Size)).toString(), printBitmap);

        for (int i = 0; i < 4; i = ToStringBuilderHelper.addBlankLines(true, printBitmap, i, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds a shift-handover slip: shift date and person as left label and right value, the
     * cashier-total heading and amount, sales and recharge totals on one line, then one line per
     * pay method with its amount to two decimals. A null or empty pay-method list prints no method
     * lines.
     */
    public static ArrayList<RetailResModel> shiftWorkStatisticPrint(ShiftWorkStatisticPrintConvert.PrintBean printBean, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int size = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        String title = FormatStr("交班打印", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        // Labels take the left half and values the right half, 16 and 16 at 32 columns.
        int half = size / 2;
        title = FormatStr("交班日期：", "left", half, false, MaxChar_Size);
        title = ComposeUtils.newStringBuilder(title).append(FormatStr(printBean.getShiftWorkDate(), "right", half, false, MaxChar_Size)).toString();
        ToStringBuilderHelper.addLine("8", title, printBitmap);
        title = FormatStr("交班人员：", "left", half, false, MaxChar_Size);
        title = ComposeUtils.newStringBuilder(title).append(FormatStr(printBean.getShiftWorkMan(), "right", half, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());
        title = FormatStr("收银统计", "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(title).build());
        // The total amount is centred and ends in "\r\n"; addLineAndStart emits it and starts the
        // 销售 line.
        title = FormatStr(printBean.getTotalAmt(), "center", 0, true, MaxChar_Size);
        title = ToStringBuilderHelper.addLineAndStart("8", title, printBitmap, "销售：").append(printBean.getSaleTotalAmt()).toString();
        // The sales text is padded into the left half and the recharge text right-aligned in the
        // right half on the same row.
        title = FormatStr(title, "left", half, false, MaxChar_Size);
        String table = ComposeUtils.newStringBuilder(title).append(FormatStr("充值：" + printBean.getRechargeTotalAmt(), "right", half, false, MaxChar_Size)).toString();
        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        if (printBean.getGetOperBatchSumRespList() != null && !printBean.getGetOperBatchSumRespList().isEmpty()) {
            for (GetOperBatchSumResp getOperBatchSumResp : printBean.getGetOperBatchSumRespList()) {
                table = FormatStr(getOperBatchSumResp.getPayName() + "：", "left", half, false, MaxChar_Size);
                String card = FormatStr(CommonUtils.formatDecimal(getOperBatchSumResp.getPayAmount(), 2), "right", half, false, MaxChar_Size);
                ToStringBuilderHelper.addLine("8", ComposeUtils.newStringBuilder(table).append(card).toString(), printBitmap);
            }
        }

        for (int i = 0; i < 4; i = ToStringBuilderHelper.addBlankLines(true, printBitmap, i, 1)) {
        }

        return printBitmap;
    }

    /**
     * Builds a stock-transfer slip with a caller-supplied title: out-warehouse and in-warehouse
     * from svcBean and scBean, both of which must be non-null, then a spec/quantity/unit table
     * without prices and an operator footer.
     */
    public static ArrayList<RetailResModel> transferParse(String title, MasterBean masterBean, List<DetailBean> detailBeanList, BranchInfo svcBean, BranchInfo scBean, int MaxChar_Size) {
        ArrayList<RetailResModel> printBitmap = new ArrayList<>();
        int charWidth = get_charWidth(MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        String sheuNo = masterBean.getSheetNo();
        String titleLine = FormatStr(title, "center", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(titleLine).build());
        String line = FormatStr("单号：" + sheuNo, "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "调出仓：[").append(svcBean.getBranchId()).append("]").append(svcBean.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "调入仓：[").append(scBean.getBranchId()).append("]").append(scBean.getBranchName()).toString(), "left", 0, false, MaxChar_Size);
        line = FormatStr(ToStringBuilderHelper.addLineAndStart("8", line, printBitmap, "日期：").append(masterBean.getOperDate()).toString(), "left", 0, false, MaxChar_Size);
        printBitmap.add(new RetailResModel.Builder().font("8").text(line).build());

        // The header uses 2/10, 2/10, 4/10 and 2/10 of the line: 6, 6, 12 and 6 at 32 columns, 30
        // in all.
        int columnWidth = charWidth * 2 / 10;
        String table = FormatStr("名称", "left", columnWidth, false, MaxChar_Size);
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("规格", "center", columnWidth, false, MaxChar_Size)).toString();
        int qtyWidth = charWidth * 4 / 10;
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("数量", "center", qtyWidth, false, MaxChar_Size)).toString();
        table = ComposeUtils.newStringBuilder(table).append(FormatStr("单位", "center", columnWidth, false, MaxChar_Size)).toString();

        printBitmap.add(new RetailResModel.Builder().font("8").text(table).build());
        printBitmap.add(new RetailResModel.Builder().font("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());

        String tempStr = "";
        if (detailBeanList != null && !detailBeanList.isEmpty()) {
            for (DetailBean master : detailBeanList) {
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemName()).build());
                printBitmap.add(new RetailResModel.Builder().font("8").text(master.getItemSubno()).build());

                String guige = master.getItemSize() == null ? "" : master.getItemSize();

                // The item row has no name cell: the spec is right-aligned across the first two
                // columns, 12 at 32, so it ends under the 规格 header.
                table = FormatStr(guige, "right", columnWidth * 2, false, MaxChar_Size);
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(PriceNumberHelper.displayQty(master.getActuralQty()), "center", qtyWidth, false, MaxChar_Size)).toString();
                table = ComposeUtils.newStringBuilder(table).append(FormatStr(master.getUnitNo() == null ? "" : master.getUnitNo(), "center", columnWidth, false, MaxChar_Size)).toString();
                ToStringBuilderHelper.addLine("8", table, printBitmap);
            }
        }
        printBitmap.add(ToStringBuilderHelper.fontBuilder("8").text(GetCharStr('-', get_charWidth(MaxChar_Size))).build());
        printBitmap.add(new RetailResModel.Builder().newLine(true).build());

        // The operator line joins the trimmed operator id in brackets with the order-man name,
        // empty when blank.
        String cuffro = AdapterHelpers.joinToBuilder("开单员：[", CommonUtils.isNullOrBlank(masterBean.getOperId()) ? "" : masterBean.getOperId().trim(), "]")
                .append(!CommonUtils.isNullOrBlank(masterBean.getOrderManName()) ? masterBean.getOrderManName() : tempStr).toString();
        ToStringBuilderHelper.addLine("8", FormatStr(cuffro, "left", 0, false, MaxChar_Size), printBitmap);

        printBitmap.add(new RetailResModel.Builder().font("8").text(FormatStr("联系电话：", "left", 0, false, MaxChar_Size)).build());
        ToStringBuilderHelper.addLine("8", FormatStr(masterBean.getOperDate(), "left", 0, false, MaxChar_Size), printBitmap);

        for (int num = 0; num < 4; num = ToStringBuilderHelper.addBlankLines(true, printBitmap, num, 1)) {
        }

        return printBitmap;
    }

    /**
     * Maps MaxChar_Size to the number of normal-width columns per line, which every layout here
     * pads to; 56, 58, 76, 80 and 112 have their own counts and any other value gives 32.
     */
    public static int get_charWidth(int MaxChar_Size) {
        switch (MaxChar_Size) {
            case 56:
                return 28;
            case 58:
                return 30;
            case 76:
                return 40;
            case 80:
                return 46;
            case 112:
                return 65;
            default:
                return 32;
        }
    }
}
