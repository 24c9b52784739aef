/*
 * Builds single-sheet .xls workbooks with the jxl library from fresh-purchase bill data and
 * delivery-order data. Each public export method first calls format() to rebuild the shared static
 * fonts and cell formats. It then creates the target file if it is missing, opens a workbook with
 * one sheet, and passes that sheet to one private convert...Data method, which lays out the title,
 * header and data rows; the workbook is then written and closed in finally. Quantities and unit
 * labels pass through convertQty and convertUnitNo, which double the number and show the unit as
 * "斤" when the AppSettings weight conversion applies to that unit. Every exception is printed and
 * swallowed, so the void export methods give callers no sign of failure.
 */
package com.garsavel.merchantassistant.util;

import android.os.Environment;
import android.text.TextUtils;

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshPurchaseExtesionsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;
import jxl.write.biff.RowsExceededException;

import app.config.AppSettings;
import app.util.CommonUtils;

public class ExcelUtil {

    /**
     * Read once, when the class is first loaded, from Android's external storage directory; the
     * export methods below take a full file path instead.
     */
    public static final String EXCEL_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * Title style: 14pt bold black, centred both ways on a white background. It is assigned only
     * by format(), so it is null until the first export runs.
     */
    private static WritableFont arial14font;
    private static WritableCellFormat arial14format;

    /**
     * Header font and style: 10pt bold, centred, on a 25% grey background; the wrap variant below
     * reuses the same font.
     */
    private static WritableFont arial10font;
    private static WritableCellFormat arial10format;
    private static WritableCellFormat arial10wrapFormat;

    /**
     * Body font, set to 10pt regular black in format() whatever the field name says; it is shared
     * by the three body formats and by the footer formats built in the delivery sheet.
     */
    private static WritableFont arial12font;

    /**
     * Centred body cells, used for most data values.
     */
    private static WritableCellFormat arial12format;
    /**
     * Left-aligned body cells, used for item names in the report sheet and for the info rows of
     * the delivery sheet.
     */
    private static WritableCellFormat arial12formatToLeft;
    /**
     * Centred body cells that wrap; used where a cell may hold a memo or long text.
     */
    private static WritableCellFormat arial13format;

    /**
     * Reassigns every static font and format on each call, so each export starts from freshly
     * built formats rather than ones a previous workbook used. The jxl setters throw
     * WriteException; the first failure skips the remaining assignments and is only printed.
     */
    private static void format() {
        try {
            //全局通用样式
            //标题
            arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            arial14font.setColour(Colour.BLACK);
            arial14font.setUnderlineStyle(UnderlineStyle.NO_UNDERLINE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial14format.setBackground(Colour.WHITE);
            //表头样式
            arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial10format.setBackground(Colour.GRAY_25);
            //内容样式
            arial12font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,
                    UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setAlignment(Alignment.CENTRE);
            arial12format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial12formatToLeft = new WritableCellFormat(arial12font);
            arial12formatToLeft.setAlignment(Alignment.LEFT);
            arial12formatToLeft.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial13format = new WritableCellFormat(arial12font);
            arial13format.setAlignment(Alignment.CENTRE);
            arial13format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial13format.setWrap(true);
            // 换行样式
            arial10wrapFormat = new WritableCellFormat(arial10font);
            arial10wrapFormat.setAlignment(Alignment.CENTRE);
            arial10wrapFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial10wrapFormat.setBackground(Colour.GRAY_25);
            arial10wrapFormat.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成表格数据
     */
    private static void convertFreshPurchaseReportExcelData(WritableSheet sheet, String sheetTitle, GetFreashPrBillPurchaseBillResp data) throws WriteException {
        // Column layout: 0–8 fixed item columns, then a request/delivery pair per branch, then
        // category and ending quantity. With 3 branches the pairs take columns 9–14, category is
        // 15 and ending quantity is 16. If the branch list is null the method returns before
        // writing anything, so the caller still writes an empty sheet.
        List<GetFreashPrBillPurchaseBillResp.BranchBean> branchList = data.getBranchList();
        if (branchList == null) {
            return;
        }
        List<GetFreashPrBillPurchaseBillResp.ItemListBean> itemList = data.getItemList();
        // A null item list counts as zero items; the width pass and the data-row loop below both
        // skip it.
        int itemCount = itemList != null ? itemList.size() : 0;

        // 表头
        String[] themes = new String[]{"编码", "商品", "期初", "要货", "应采", "实采", "实收", "实配", "销售"};
        String[] yqThemes = new String[]{"类别", "期末数量"};

        // 最后一列索引 = 9 + 分店列×2 + 1(类别 + 期末数量)
        int endCol = 10 + branchList.size() * 2;
        int sumIdx = 9 + branchList.size() * 2; // 类别列索引，期末数量列紧随其后
        // Branch i puts its request column at 9 + 2i and its delivery column at 10 + 2i, so the
        // two groups interleave rather than forming blocks.
        int groupAIdx = 9; // 要货列起始索引
        int groupBIdx = 10; // 配送列起始索引

        // 标题行
        sheet.mergeCells(0, 0, endCol, 0);
        sheet.addCell(new Label(0, 0, sheetTitle, arial14format));
        sheet.setRowView(0, 520);

        // 第一层表头：分组标题
        for (int i = 0; i < themes.length; i++) {
            sheet.addCell(new Label(i, 1, themes[i], arial10format));
        }
        for (int i = 0; i < branchList.size(); i++) {
            String branchName = branchList.get(i).getBranchName();
            // The header text holds a line break, so it needs the wrapping header format to show
            // the label above the branch name; the taller row set after this loop gives room for
            // both lines.
            sheet.addCell(new Label(groupAIdx + i * 2, 1, "(要货)\n" + branchName, arial10wrapFormat));
            sheet.addCell(new Label(groupBIdx + i * 2, 1, "(配送)\n" + branchName, arial10wrapFormat));
        }
        for (int i = 0; i < yqThemes.length; i++) {
            sheet.addCell(new Label(sumIdx + i, 1, yqThemes[i], arial10format));
        }
        sheet.setRowView(1, 500);

        // 设置列宽（根据商品名称长度和分店名称动态计算）
        sheet.setColumnView(0, 15); // 编码列
        // Width of the item column comes from the longest trimmed item name; see
        // getItemColumnWidth.
        sheet.setColumnView(1, getItemColumnWidth(itemList)); // 商品列
        for (int i = 2; i <= 8; i++) {
            sheet.setColumnView(i, 12); // 其他固定列
        }
        for (int i = 0; i < branchList.size(); i++) {
            String branchName = branchList.get(i).getBranchName();
            String branchNo = branchList.get(i).getBranchNo();
            // 计算要货列宽度（基于分店名称）
            int aWidth = getDisplayWidth("(要货)");
            aWidth = Math.max(aWidth, getDisplayWidth(branchName));
            // 计算配送列宽度
            int bWidth = getDisplayWidth("(配送)");
            bWidth = Math.max(bWidth, getDisplayWidth(branchName));

            // 遍历所有商品，计算该分店要货和配送的最大数据宽度
            if (itemList != null) {
                for (GetFreashPrBillPurchaseBillResp.ItemListBean item : itemList) {
                    List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean> extList = item.getItemExtInfo();
                    if (extList != null) {
                        for (GetFreashPrBillPurchaseBillResp.ItemExtInfoBean ext : extList) {
                            // Only the first ext entry whose branch number matches is used,
                            // because of the break below; a null branch number on the branch never
                            // matches anything.
                            if (branchNo != null && branchNo.equals(ext.getBranchNo())) {
                                // 要货数据
                                String aQty = convertQty(ext.getFinalRequestQty(), item.getUnitNo());
                                if (aQty != null) {
                                    aWidth = Math.max(aWidth, getDisplayWidth(aQty.trim()));
                                }
                                // 配送数据
                                String bQty = convertQty(ext.getDeliverQty(), item.getStockUnitNo());
                                if (bQty != null) {
                                    bWidth = Math.max(bWidth, getDisplayWidth(bQty.trim()));
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // 考虑内边距和最小宽度限制
            int aFinalWidth = Math.max(10, Math.min(aWidth + 4, 60));
            int bFinalWidth = Math.max(10, Math.min(bWidth + 4, 60));
            sheet.setColumnView(groupAIdx + i * 2, aFinalWidth);
            sheet.setColumnView(groupBIdx + i * 2, bFinalWidth);
        }
        for (int i = 0; i < yqThemes.length; i++) {
            sheet.setColumnView(sumIdx + i, 12);
        }

        // 数据行
        if (itemList != null) {
            for (int i = 0; i < itemCount; i++) {
                int row = i + 2;
                GetFreashPrBillPurchaseBillResp.ItemListBean item = itemList.get(i);

                sheet.addCell(new Label(0, row, item.getItemId(), arial12format));
                sheet.addCell(new Label(1, row, item.getItemName(), arial12formatToLeft));

                String stockQty = convertQty(item.getStockQty(), item.getStockUnitNo());
                sheet.addCell(new Label(2, row, stockQty, arial12format));

                String request = item.transformRequestQty();
                // The request quantity comes back from transformRequestQty as text, is parsed with
                // parseDoubleSafe, and is converted with the order unit. The other fixed quantity
                // columns use the stock unit.
                String requestQty = convertQty(CommonUtils.parseDoubleSafe(request), item.getUnitNo());
                sheet.addCell(new Label(3, row, requestQty, arial12format));

                String YPurchaseQty = convertQty(item.getYPurchaseQty(), item.getStockUnitNo());
                sheet.addCell(new Label(4, row, YPurchaseQty, arial12format));

                String PurchaseQty = convertQty(item.getPurchaseQty(), item.getStockUnitNo());
                sheet.addCell(new Label(5, row, PurchaseQty, arial12format));

                String ReceiveQty = convertQty(item.getReceiveQty(), item.getStockUnitNo());
                sheet.addCell(new Label(6, row, ReceiveQty, arial12format));

                String DeliverQty = convertQty(item.getDeliverQty(), item.getStockUnitNo());
                sheet.addCell(new Label(7, row, DeliverQty, arial12format));

                String SaleQty = convertQty(CommonUtils.parseDoubleSafe(item.getSaleQty()), item.getStockUnitNo());
                sheet.addCell(new Label(8, row, SaleQty, arial12format));

                List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean> extList = item.getItemExtInfo();
                for (int j = 0; j < branchList.size(); j++) {
                    String branchNo = branchList.get(j).getBranchNo();
                    // When an item has no ext entry for this branch, both values stay 0 and are
                    // still written through convertQty, so every branch cell in the row gets a
                    // value.
                    double finalRequestQty = 0;
                    double deliverQty = 0;

                    if (extList != null) {
                        for (GetFreashPrBillPurchaseBillResp.ItemExtInfoBean ext : extList) {
                            if (branchNo != null && branchNo.equals(ext.getBranchNo())) {
                                finalRequestQty = ext.getFinalRequestQty();
                                deliverQty = ext.getDeliverQty();
                                break;
                            }
                        }
                    }
                    sheet.addCell(new Label(groupAIdx + j * 2, row, convertQty(finalRequestQty, item.getUnitNo()), arial12format));
                    sheet.addCell(new Label(groupBIdx + j * 2, row, convertQty(deliverQty, item.getStockUnitNo()), arial12format));
                }

                // 类别
                sheet.addCell(new Label(sumIdx, row, item.getItemClsName() != null ? item.getItemClsName() : "", arial12format));
                // 期末数量
                double finalQty = CommonUtils.add2(item.getStockQty(), CommonUtils.subtract2(item.getReceiveQty(), item.getDeliverQty()));
                sheet.addCell(new Label(sumIdx + 1, row, convertQty(finalQty, item.getStockUnitNo()), arial12format));

                sheet.setRowView(row, 400);
            }
        }
    }

    private static void convertTotalFreshPurchaseExcelData(WritableSheet sheet,
                                                           String sheetTitle,
                                                           GetFreashPrBillPurchaseBillResp data) throws WriteException {
        // Writes 9 fixed item columns followed by one column per branch. An item whose ext entries
        // carry any non-blank memo takes two rows: its fixed cells are merged vertically and the
        // memo goes into the second row of that branch's column. A null branch list leaves the
        // sheet empty.
        List<GetFreashPrBillPurchaseBillResp.BranchBean> cellData = data.getBranchList();
        if (cellData == null) {
            return;
        }

        // Sorts the list returned by getBranchList in place, by branch number compared as strings
        // with null treated as "". So "002" comes before "010", and "10" comes before "9"; headers
        // and data columns both follow this order.
        Collections.sort(cellData, ExcelUtil::compareBranchNo);

        String[] BT = new String[]{"编码", "商品", "库存", "要货", "应采", "实采", "实收", "实配", "销售"};

        List<GetFreashPrBillPurchaseBillResp.BranchBean> NameList = cellData;
        final int NumberBT = NameList.size();
        List<GetFreashPrBillPurchaseBillResp.ItemListBean> ItemBean = data.getItemList();
        final int Number;

        if (data.getItemList() != null) {
            // Number is the item count, 0 when the item list is null, which keeps the later get(i)
            // loop from reading a null list.
            Number = data.getItemList().size();
        } else {
            Number = 0;
        }
        // Index of the last column. With 4 branches the branch columns are 9–12, so the title is
        // merged across 0..12.
        final int Number2 = NumberBT + 8;

        // 标题
        sheet.mergeCells(0, 0, Number2, 0);
        sheet.addCell(new Label(0, 0, sheetTitle, arial14format));
        sheet.setRowView(0, 520);

        // 表头
        for (int i = 0; i < BT.length; i++) {
            sheet.addCell(new Label(i, 1, BT[i], arial10format));
        }
        for (int i = 0; i < NameList.size(); i++) {
            String cbData = NameList.get(i).getBranchName();
            sheet.addCell(new Label(i + 9, 1, cbData, arial10format));
        }
        sheet.setRowView(1, 340);

        sheet.setColumnView(0, 15);
        sheet.setColumnView(1, getItemColumnWidth(ItemBean));
        // 根据分店名称长度动态设置列宽
        for (int i = 0; i < NameList.size(); i++) {
            String branchName = NameList.get(i).getBranchName();
            // Width is the name's character count times 3, clamped to 10..60; a 4-character name
            // gives 12 and a 2-character name gives 6, raised to 10. This uses length(), not
            // getDisplayWidth.
            int width = Math.max(10, Math.min((branchName != null ? branchName.length() : 0) * 3, 60));
            sheet.setColumnView(i + 9, width);
        }

        // Next free row; each item moves it forward by 1, or by 2 when the item has a memo.
        int branchRow = 2;
        for (int i = 0; i < Number; i++) {
            GetFreashPrBillPurchaseBillResp.ItemListBean bean = ItemBean.get(i);
            //单位转换
            int ratio = CommonUtils.parseDoubleSafe(bean.getUnitFactor()) == 1 && CommonUtils.parseDoubleSafe(bean.getPsSpec()) != 1 ? 1 : 0;
            boolean hasMemo = false;
            List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean> itemExtInfo = bean.getItemExtInfo();
            if (itemExtInfo != null)
            {
                for (GetFreashPrBillPurchaseBillResp.ItemExtInfoBean ext : itemExtInfo)
                {
                    // One non-blank memo on any branch entry is enough to give the whole item the
                    // two-row layout.
                    if (ext.getMemo() != null && !ext.getMemo().trim().isEmpty())
                    {
                        hasMemo = true;
                        break;
                    }
                }
            }

            // Each fixed cell is written in the first row and then merged with the row below, so
            // its value spans both rows. Branch columns are handled per branch further down.
            if (hasMemo) {
                sheet.addCell(new Label(0, branchRow, bean.getItemId(), arial12format));
                sheet.mergeCells(0, branchRow, 0, branchRow + 1);

                sheet.addCell(new Label(1, branchRow, bean.getItemName(), arial12format));
                sheet.mergeCells(1, branchRow, 1, branchRow + 1);

                // Only the stock column appends the unit label after the number; the other
                // quantity columns show bare converted numbers.
                String stockQty = convertQty(bean.getStockQty(), bean.getStockUnitNo()) + convertUnitNo(bean.getStockUnitNo());
                sheet.addCell(new Label(2, branchRow, stockQty, arial12format));
                sheet.mergeCells(2, branchRow, 2, branchRow + 1);

                String request = bean.transformRequestQty();
                String unitNo = bean.transformRequestUnit();

                // When ratio is 0, the transformed request and unit are discarded and rebuilt from
                // the order unit, so weight conversion applies to both.
                if (ratio == 0){
                    request = convertQty(CommonUtils.parseDoubleSafe(request), bean.getUnitNo());
                    unitNo = convertUnitNo(bean.getUnitNo());
                }
                String requestQty = request + unitNo;

                sheet.addCell(new Label(3, branchRow, requestQty, arial12format));
                sheet.mergeCells(3, branchRow, 3, branchRow + 1);

                String ypurchase = convertQty(bean.getYPurchaseQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(4, branchRow, ypurchase, arial12format));
                sheet.mergeCells(4, branchRow, 4, branchRow + 1);

                String purchase = convertQty(bean.getPurchaseQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(5, branchRow, purchase, arial12format));
                sheet.mergeCells(5, branchRow, 5, branchRow + 1);

                String receive = convertQty(bean.getReceiveQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(6, branchRow, receive, arial12format));
                sheet.mergeCells(6, branchRow, 6, branchRow + 1);

                String deliver = convertQty(bean.getDeliverQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(7, branchRow, deliver, arial12format));
                sheet.mergeCells(7, branchRow, 7, branchRow + 1);

                String SaleQty = convertQty(CommonUtils.parseDoubleSafe(bean.getSaleQty()), bean.getStockUnitNo());
                sheet.addCell(new Label(8, branchRow, SaleQty, arial12format));
                sheet.mergeCells(8, branchRow, 8, branchRow + 1);
            } else {
                sheet.addCell(new Label(0, branchRow, bean.getItemId(), arial12format));
                sheet.addCell(new Label(1, branchRow, bean.getItemName(), arial12format));

                // Same values as the memo branch above, written to a single row without merges.
                String stockQty = convertQty(bean.getStockQty(), bean.getStockUnitNo()) + convertUnitNo(bean.getStockUnitNo());
                sheet.addCell(new Label(2, branchRow, stockQty, arial12format));

                String request = bean.transformRequestQty();
                String unitNo = bean.transformRequestUnit();

                // Same ratio rule as in the two-row branch, so both layouts show identical request
                // text.
                if (ratio == 0){
                    request = convertQty(CommonUtils.parseDoubleSafe(request), bean.getUnitNo());
                    unitNo = convertUnitNo(bean.getUnitNo());
                }
                String requestQty = request + unitNo;

                sheet.addCell(new Label(3, branchRow, requestQty, arial12format));

                String ypurchase = convertQty(bean.getYPurchaseQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(4, branchRow, ypurchase, arial12format));

                String purchase = convertQty(bean.getPurchaseQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(5, branchRow, purchase, arial12format));

                String receive = convertQty(bean.getReceiveQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(6, branchRow, receive, arial12format));

                String deliver = convertQty(bean.getDeliverQty(), bean.getStockUnitNo());
                sheet.addCell(new Label(7, branchRow, deliver, arial12format));

                String SaleQty = convertQty(CommonUtils.parseDoubleSafe(bean.getSaleQty()), bean.getStockUnitNo());
                sheet.addCell(new Label(8, branchRow, SaleQty, arial12format));
            }

            // 分店数据
            for (int j = 0; j < NameList.size(); j++) {
                GetFreashPrBillPurchaseBillResp.BranchBean branchBean = NameList.get(j);
                // Defaults to "" for a branch without a matching entry; that still parses to 0
                // below and ends up as a blank cell.
                String branchQty = "";
                String memo = null;
                List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean> itemExtInfo1 = bean.getItemExtInfo();
                if (itemExtInfo1 != null) {
                    for (int k = 0; k < itemExtInfo1.size(); k++) {
                        GetFreashPrBillPurchaseBillResp.ItemExtInfoBean ext = itemExtInfo1.get(k);
                        // A match needs both the branch number and the customer flag to agree.
                        // TextUtils.equals treats two nulls as equal, so a branch and an entry
                        // that both lack the flag still match.
                        if (ext != null && ext.getBranchNo() != null && ext.getBranchNo().equals(branchBean.getBranchNo())
                                && TextUtils.equals(ext.getCustFlag(), branchBean.getCustFlag())) {
                            // Falls back to the request quantity only when the distribute quantity
                            // is null; an empty string is passed on as it is. The part-goods sheet
                            // checks isEmpty here instead.
                            String Distabute = ext.getDistributeQty() == null
                                    ? String.valueOf(ext.getRequestQty())
                                    : ext.getDistributeQty();
                            // Turns the chosen quantity into display text using the item's spec
                            // and unit factor; with ratio 0 the result is parsed again and
                            // converted with the order unit.
                            branchQty = FreshPurchaseExtesionsKt.transformRequestQty(bean.getPsSpec(), null, Distabute, bean.getUnitFactor());
                            if (ratio == 0){
                                branchQty = convertQty(CommonUtils.parseDoubleSafe(branchQty), bean.getUnitNo());
                            }
                            memo = ext.getMemo();
                            break;
                        }
                    }
                }
                boolean hasItemMemo = memo != null && !memo.trim().isEmpty();

                // Any quantity that parses to 0 is shown blank in all three cases. On a two-row
                // item, a branch with its own memo shows the quantity above the memo; a branch
                // without one merges its two cells.
                if (hasMemo && hasItemMemo) {
                    // 有备注商品 + 有备注分店 → 第二行写备注
                    branchQty = CommonUtils.parseDoubleSafe(branchQty) == 0 ? "" : branchQty;
                    sheet.addCell(new Label(j + 9, branchRow, branchQty, arial12format));
                    sheet.addCell(new Label(j + 9, branchRow + 1, memo, arial13format));
                } else if (hasMemo) {
                    // 有备注商品 + 无备注分店 → 合并两行
                    branchQty = CommonUtils.parseDoubleSafe(branchQty) == 0 ? "" : branchQty;
                    sheet.addCell(new Label(j + 9, branchRow, branchQty, arial12format));
                    sheet.mergeCells(j + 9, branchRow, j + 9, branchRow + 1);
                } else {
                    branchQty = CommonUtils.parseDoubleSafe(branchQty) == 0 ? "" : branchQty;
                    sheet.addCell(new Label(j + 9, branchRow, branchQty, arial12format));
                }
            }

            // Row heights depend on the layout: 600 for each of the two memo rows and 500 for a
            // single row. The row pointer then moves past every row this item used.
            if (hasMemo) {
                sheet.setRowView(branchRow, 600);
                sheet.setRowView(branchRow + 1, 600);
                branchRow += 2;
            } else {
                sheet.setRowView(branchRow, 500);
                branchRow += 1;
            }
        }
    }
    /*开启转换且单位可转换时，单位显示为斤*/
    private static String convertUnitNo(String unitNo){
        // Both settings must agree for the label to change; otherwise the unit is returned
        // unchanged, including null. Pass this the same unit as convertQty so the number and its
        // label stay consistent.
        if (AppSettings.isWeightConvertEnabled() && AppSettings.isWeightConvertUnit(unitNo)) {
            return "斤";
        }
        return unitNo;
    }

    /**
     * Doubles the quantity when weight conversion applies to the unit, then formats it with
     * displayQty. For example, 1.5 in a convertible unit is shown as the formatted value of 3.
     * Other units are formatted without scaling.
     */
    public static String convertQty(double qty, String unitNo) {
        if (AppSettings.isWeightConvertEnabled() && AppSettings.isWeightConvertUnit(unitNo))
            qty = CommonUtils.multiply2(qty, 2);
        return PriceNumberHelper.displayQty(qty);
    }

    /**
     * 生成表格数据
     */
    private static void convertPartGoodsExcelData(WritableSheet sheet, String sheetTitle, List<GetFreashPrBillPurchaseBillResp.ItemListBean> itemList, List<GetFreashPrBillPurchaseBillResp.BranchBean> branchList) throws WriteException {
        // Column 0 holds the item name, then there is one column per branch (width 30), then a
        // total column. Row 0 is the title, row 1 the header, and data starts at row 2. The item
        // list must not be null, and an empty list leaves the sheet with no rows.
        if (itemList.isEmpty()) {
            return;
        }
        List<String> Title = new ArrayList<>();
        Title.add("商品");

        //分店列
        if (branchList != null && !branchList.isEmpty()) {
            // index starts at 1 so that branch widths skip column 0, the item-name column.
            int index = 0;
            for (GetFreashPrBillPurchaseBillResp.BranchBean cb : branchList) {
                Title.add(cb.getBranchName());
                index += 1;
                sheet.setColumnView(index, 30);
            }
        }
        Title.add("合计");

        final int titleLength = Title.size();
        int rowIndex = 0;
        int cellIndex = 0;

        // 标题
        sheet.mergeCells(0, 0, titleLength - 1, 0);
        sheet.addCell(new Label(cellIndex++, rowIndex, sheetTitle, arial14format));
        sheet.setRowView(rowIndex++, 520);

        // 表头
        for (cellIndex = 0; cellIndex < titleLength; cellIndex++) {
            sheet.addCell(new Label(cellIndex, rowIndex, Title.get(cellIndex), arial10format));
        }

        sheet.setRowView(rowIndex++, 340);

        for (int i = 0, l = itemList.size(); i < l; i++) {
            GetFreashPrBillPurchaseBillResp.ItemListBean data = itemList.get(i);
            // Same ratio rule as in the total sheet. It also decides the unit label: "件" when
            // ratio is 1, otherwise the converted order unit.
            int ratio = CommonUtils.parseDoubleSafe(data.getUnitFactor()) == 1 && CommonUtils.parseDoubleSafe(data.getPsSpec()) != 1 ? 1 : 0;
            cellIndex = 0;

            //菜品
            sheet.addCell(new Label(cellIndex++, rowIndex, data.getItemName(), arial12format));

            //排菜
            double total = 0;
            if (branchList != null) {
                for (int j = 0; j < branchList.size(); j++) {
                    GetFreashPrBillPurchaseBillResp.BranchBean cb = branchList.get(j);

                    //排菜数量
                    String asum = "--";

                    List<GetFreashPrBillPurchaseBillResp.ItemExtInfoBean> extData = data.getItemExtInfo();

                    if (extData != null) {
                        for (int k = 0; k < extData.size(); k++) {
                            GetFreashPrBillPurchaseBillResp.ItemExtInfoBean ext = extData.get(k);

                            if (ext != null && ext.getBranchNo() != null && ext.getBranchNo().equals(cb.getBranchNo())) {
                                // Here an empty distribute quantity also falls back to the request
                                // quantity, not just a null one.
                                String distabute = TextUtils.isEmpty(ext.getDistributeQty())
                                        ? String.valueOf(ext.getRequestQty())
                                        : ext.getDistributeQty();
                                asum = FreshPurchaseExtesionsKt.transformRequestQty(data.getPsSpec(), null, distabute, data.getUnitFactor());
                                if (ratio == 0){
                                    asum = convertQty(CommonUtils.parseDoubleSafe(asum), data.getUnitNo());
                                }
                                // The total adds the parsed branch quantities after any
                                // conversion. Branch values 2 and 3.5 give 5.5; zero values add
                                // nothing but still count as matched.
                                total = total + CommonUtils.parseDoubleSafe(asum);
                                if (CommonUtils.parseDoubleSafe(asum) == 0) {
                                    asum = "--";
                                } else {
                                    // Non-zero cells carry the unit in parentheses and then the
                                    // memo, if not blank, in a second pair of parentheses, for
                                    // example "2(斤) (memo)".
                                    asum = asum + "(" + (ratio == 1 ? "件" : convertUnitNo(data.getUnitNo())) + ")";

                                    if (CommonUtils.isNotBlank(ext.getMemo()))
                                        asum = asum + " (" + ext.getMemo() + ")";
                                }
                                break;
                            }
                        }
                    }
                    sheet.addCell(new Label(cellIndex++, rowIndex, asum, arial13format));
                }
            }
            if (branchList != null) {
                // The total uses the same unit label rule as the branch cells, so it is in the
                // same unit as the numbers it sums.
                String Total = PriceNumberHelper.displayQty(total) + "(" + (ratio == 1 ? "件" : convertUnitNo(data.getUnitNo())) + ")";
                sheet.addCell(new Label(cellIndex++, rowIndex, Total, arial12format));
            }

            sheet.setRowView(rowIndex++, 500);
        }
    }

    private static void convertGenerateDeliveryOutExcelData(WritableSheet sheet, String sheetTitle, List<GetFreashPrBilPsorderResponse1DATA2> cellData) throws WriteException {
        // Only the first order in the list is written, so the list must hold at least one element;
        // its branch number must not be null because it is trimmed.
        GetFreashPrBilPsorderResponse1DATA2 data = cellData.get(0);
        String[] themes = new String[]{"序号", "商品", "订货量", "实配", "单价", "金额"};
        int rowIndex = 0;

        // 标题行
        sheet.mergeCells(0, rowIndex, 5, rowIndex);
        sheet.addCell(new Label(0, rowIndex, sheetTitle, arial14format));
        sheet.setRowView(rowIndex++, 520);

        //详细信息 第二行
        sheet.mergeCells(0, rowIndex, 2, rowIndex);
        sheet.addCell(new Label(0, rowIndex, "收货单位：" + "[" + data.getBranchNo().trim() + "]" + data.getBranchName(), arial12formatToLeft));
        sheet.mergeCells(3, rowIndex, 5, rowIndex);
        // The distribution centre comes from the app's current branch, not from the order; when
        // none is set, the brackets are left empty.
        sheet.addCell(new Label(3, rowIndex, "配送中心：[" + (AppSettings.getCurrentBranch() != null ? AppSettings.getCurrentBranch().getBranchNo() : "") + "]" + (AppSettings.getCurrentBranch() != null ? AppSettings.getCurrentBranch().getBranchName() : ""), arial12formatToLeft));
        sheet.setRowView(rowIndex++, 400);

        //详细信息 第三行
        sheet.mergeCells(0, rowIndex, 2, rowIndex);
        sheet.addCell(new Label(0, rowIndex, "单据日期：" + DateUtil.getDateToTimeMillis(DateUtil.FORMAT_YMD_CN), arial12formatToLeft));
        sheet.mergeCells(3, rowIndex, 5, rowIndex);
        // An empty label still goes into the merged range when there are no sheet numbers, so
        // every row keeps the same cell structure.
        if (!TextUtils.isEmpty(data.getOrderSheetNos()))
            sheet.addCell(new Label(3, rowIndex, "单据编号：" + data.getOrderSheetNos(), arial12formatToLeft));
        else
            sheet.addCell(new Label(3, rowIndex, "", arial12formatToLeft));
        sheet.setRowView(rowIndex++, 400);

        // 表头
        for (int i = 0; i < themes.length; i++) {
            sheet.addCell(new Label(i, rowIndex, themes[i], arial10format));
        }
        sheet.setRowView(rowIndex++, 340);

        List<UpdateFreashPrBillBranchDetailReq.PsDetail> DetailData = data.getDetails();
        int DetailSize = DetailData.size();
        double TotalDeliverQty = 0.0;
        double TotalSourceAmount = 0.0;

        for (int i = 0; i < DetailSize; i++) {
            UpdateFreashPrBillBranchDetailReq.PsDetail psDetail = DetailData.get(i);

            sheet.addCell(new Label(0, rowIndex, "" + (i + 1), arial12format));
            sheet.addCell(new Label(1, rowIndex, psDetail.getItemName(), arial12format));

            //单位转换
            int ratio = CommonUtils.parseDoubleSafe(psDetail.getUnitFactor()) == 1 && CommonUtils.parseDoubleSafe(psDetail.getPsSpec()) != 1 ? 1 : 0;
            //订货量+订货量单位(原订货量单位需要转换转换)
            String request = psDetail.transformRequestQty();
            String unitNo = psDetail.transformRequestUnit();
            if (ratio == 0){
                request = convertQty(CommonUtils.parseDoubleSafe(request), psDetail.getUnitNo());
                unitNo = convertUnitNo(psDetail.getUnitNo());
            }
            if (!TextUtils.isEmpty(unitNo)) {
                request = request + unitNo;
            }
            sheet.addCell(new Label(2, rowIndex, request, arial12format));

            //实配
            double deliverQty = psDetail.getDeliverQty();
            String psunitNo = CommonUtils.isNullOrBlank(psDetail.getUnitNo()) ? "" : psDetail.getUnitNo();
            String deliver = CommonUtils.toStrippedPlainString(PriceNumberHelper.getQty2(deliverQty)) + psunitNo;
            // A line that was requested but not delivered shows "--" and is left out of the piece
            // total.
            if (psDetail.getRequestQty() > 0 && psDetail.getDeliverQty() == 0) {
                deliver = "--";
            } else {
                // A piece count that parses to 0 counts as 1, so each delivered line adds at least
                // one piece to the total. Because count is a double, pcs "3" gives the prefix
                // "3.0件，".
                double count = CommonUtils.parseDoubleSafe(psDetail.getPcs()) == 0 ? 1 : CommonUtils.parseDoubleSafe(psDetail.getPcs());
                TotalDeliverQty = CommonUtils.add2(count, TotalDeliverQty);
                if (count > 0)
                    deliver = count + "件，" + deliver;
            }
            sheet.addCell(new Label(3, rowIndex, deliver, arial12format));

            //单价
            if (!TextUtils.isEmpty(data.getOrderSheetNos()) && deliverQty > 0) {
                sheet.addCell(new Label(4, rowIndex, psDetail.getSourcePrice(), arial12format));
            } else {
                sheet.addCell(new Label(4, rowIndex, "--", arial12format));
            }

            //金额
            if (!TextUtils.isEmpty(data.getOrderSheetNos()) && deliverQty > 0) {
                // Amount = price × delivered quantity, using the helper's rounding, and it is
                // added to the running total. For example, price "2.5" and quantity 4 give 10.0.
                double amount = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(psDetail.getSourcePrice()), psDetail.getDeliverQty());
                TotalSourceAmount = CommonUtils.add2(TotalSourceAmount, amount);
                sheet.addCell(new Label(5, rowIndex, amount + "", arial12format));
            } else {
                sheet.addCell(new Label(5, rowIndex, "--", arial12format));
            }

            sheet.setRowView(rowIndex++, 500);
        }

        //合计数量
        WritableCellFormat outerSource2 = new WritableCellFormat(arial12font);
        outerSource2.setAlignment(Alignment.LEFT);
        sheet.mergeCells(0, rowIndex, 1, rowIndex);
        sheet.addCell(new Label(0, rowIndex, "共" + DetailSize + "个品" + "，" + PriceNumberHelper.displayQty(TotalDeliverQty) + "件", outerSource2));

        //合计金额
        if (!TextUtils.isEmpty(data.getOrderSheetNos())) {
            WritableCellFormat outerSource3 = new WritableCellFormat(arial12font);
            outerSource3.setAlignment(Alignment.RIGHT);
            sheet.addCell(new Label(5, rowIndex, "" + TotalSourceAmount, outerSource3));
        }

        sheet.setRowView(rowIndex, 500);

    }

    /**
     * 导出报表
     *
     * @param ExcelFilePath 导出表格的路径
     */

    public static void exportFreshPurchaseReportExcel(String ExcelFilePath, String title, GetFreashPrBillPurchaseBillResp data) {
        // format() must run before the sheet is filled, because every convert method reads the
        // static formats it assigns.
        format();
        WritableWorkbook writer = null;
        try {
            File file = new File(ExcelFilePath);
            // If the file does not exist and cannot be created, the method returns without writing
            // anything. An existing file is reused as the workbook target.
            if (!file.exists() && !file.createNewFile()) {
                return;
            }
            writer = Workbook.createWorkbook(file);

            WritableSheet sheet = writer.createSheet(title, 0);

            // Any exception thrown while filling the sheet skips write() and lands in the catch
            // blocks below; close() still runs.
            convertFreshPurchaseReportExcelData(sheet, title, data);

            // write() must come before close() for the sheet contents to reach the file.
            writer.write();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // writer.close() runs in finally, so it is reached even when building the sheet threw.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same create, fill, write and close sequence as the report export, using the total layout
     * with memo rows.
     */
    public static void exportTotalFreshPurchaseExcel(String ExcelFilePath, String title, GetFreashPrBillPurchaseBillResp data) {
        format();
        WritableWorkbook writer = null;
        try {
            File file = new File(ExcelFilePath);
            if (!file.exists() && !file.createNewFile()) {
                return;
            }
            writer = Workbook.createWorkbook(file);

            WritableSheet sheet = writer.createSheet(title, 0);

            // This sorts the bill's branch list in place as a side effect, so the caller's data
            // comes back reordered by branch number.
            convertTotalFreshPurchaseExcelData(sheet, title, data);

            writer.write();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 导出备注表格
     */
    public static void exportPartGoodsExcel(String ExcelFilePath, String title, List<GetFreashPrBillPurchaseBillResp.ItemListBean> tradeData, List<GetFreashPrBillPurchaseBillResp.BranchBean> cellData) {
        // Same sequence as the other exports, for the per-branch item sheet. A null item list
        // fails inside the fill step and is only printed.
        format();
        WritableWorkbook writer = null;
        try {
            File file = new File(ExcelFilePath);
            if (!file.exists() && !file.createNewFile()) {
                return;
            }
            writer = Workbook.createWorkbook(file);
            WritableSheet sheet = writer.createSheet(title, 0);

            convertPartGoodsExcelData(sheet, title, tradeData, cellData);

            writer.write();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 导出配送出库单表格
     */
    public static void exportGenerateDeliveryOutExcel(String ExcelFilePath, String title, List<GetFreashPrBilPsorderResponse1DATA2> cellData) {
        // Same sequence as the other exports, for the delivery-order sheet, except that sheet
        // settings and column widths are set before the data is written.
        format();
        WritableWorkbook writer = null;
        try {
            File file = new File(ExcelFilePath);
            if (!file.exists() && !file.createNewFile()) {
                return;
            }
            writer = Workbook.createWorkbook(file);

            WritableSheet sheet = writer.createSheet(title, 0);

            int scala = 15;
            // Applies a scale factor of 15 to the sheet settings before any content is added.
            sheet.getSettings().setScaleFactor(scala);
            sheet.setColumnView(0, 5);
            sheet.setColumnView(1, 50);
            // Columns 0, 1, 2, 4 and 5 are set to autosize; column 3, which holds the delivered
            // text, is not.
            autoSizeColumn(sheet, 0);
            autoSizeColumn(sheet, 1);
            autoSizeColumn(sheet, 2);
            autoSizeColumn(sheet, 4);
            autoSizeColumn(sheet, 5);
            convertGenerateDeliveryOutExcelData(sheet, title, cellData);
            writer.write();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException | WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算单元格显示宽度，中文占2列，ASCII占1列
     */
    private static int getDisplayWidth(String text) {
        // A null string counts as width 0, so a missing branch name never widens a column.
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters in the CJK ideograph block, the CJK symbols and punctuation block, and
            // the fullwidth forms block count as 2; everything else counts as 1. For example,
            // "(配送)" measures 6.
            if (c >= 0x4E00 && c <= 0x9FFF || c >= 0x3000 && c <= 0x303F || c >= 0xFF00 && c <= 0xFFEF) {
                width += 2; // 中文
            } else {
                width += 1; // 其他字符
            }
        }
        return width;
    }

    /**
     * 根据商品列表计算商品列宽度
     */
    private static int getItemColumnWidth(List<GetFreashPrBillPurchaseBillResp.ItemListBean> items) {
        // Uses the trimmed character count times 3, clamped to 15..40. The longest name decides: 8
        // characters give 24, 3 give 15, and 20 are capped at 40; a null or empty list gives 15.
        int maxLen = 0;
        if (items != null) {
            for (GetFreashPrBillPurchaseBillResp.ItemListBean item : items) {
                String name = item.getItemName();
                if (name != null) {
                    maxLen = Math.max(maxLen, name.trim().length());
                }
            }
        }
        // 每个字符约3个单位宽度，最小15，最大40
        return Math.max(15, Math.min(maxLen * 3, 40));
    }

    private static int compareBranchNoValues(GetFreashPrBillPurchaseBillResp.BranchBean a, GetFreashPrBillPurchaseBillResp.BranchBean b) {
        // Null branch numbers compare as "", so they sort before all others; the comparison is
        // plain lexicographic String order, not numeric.
        String av = a.getBranchNo() == null ? "" : a.getBranchNo();
        String bv = b.getBranchNo() == null ? "" : b.getBranchNo();
        return av.compareTo(bv);
    }

    /**
     * Public wrapper, used as the comparator when the total sheet sorts its branch columns.
     */
    public static int compareBranchNo(GetFreashPrBillPurchaseBillResp.BranchBean a, GetFreashPrBillPurchaseBillResp.BranchBean b) {
        return compareBranchNoValues(a, b);
    }

    /** Lets the column take the width of its widest cell. */
    private static void autoSizeColumn(WritableSheet sheet, int col) {
        CellView view = new CellView();
        view.setAutosize(true);
        sheet.setColumnView(col, view);
    }
}
