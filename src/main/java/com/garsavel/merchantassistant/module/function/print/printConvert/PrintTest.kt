/*
 * Manual routines that drive the device printer from KMDeviceManager.device. testStr builds a slip
 * by hand from plain text and label rows of different cell counts and contents, then cuts and
 * prints. testWaiMaiPrint parses a fixed JSON order with Gson and hands the bean to
 * WaiMaiOrderPrintConvert, so the whole takeaway print path runs without network data. Both follow
 * the order the converters use: initPrint, then content, then startPrint.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.google.gson.Gson
import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean

/**
 * A stateless object; each routine fetches the printer again and shares nothing with the other.
 */
object PrintTest {

    fun testStr() {
        // The same printer instance the converters use, so whatever is in its buffer is what this
        // routine appends to.
        val payPrinterImpl = KMDeviceManager.device.printer
        // initPrint comes before any append, as in every converter here.
        payPrinterImpl.initPrint()
        // Three blank lines lead the slip, matching the top margin of the converters.
        payPrinterImpl.lineWrap(3)
        // Mixes CJK text into a plain line; by the count in OrderPickingPrintConvert.getWordCount,
        // each character above 255 takes two columns.
        payPrinterImpl.appendText("啦啦啦啦啦你开心就好")
        // 多标签
        payPrinterImpl.appendLabel(arrayOf("标签1", "标签2", "标签3", "标签4"))
        // A plain digit line between label groups, so each group can be told apart on paper.
        payPrinterImpl.appendText("123456456")
        // 混合
        payPrinterImpl.appendLabel(arrayOf("10.1", "2", "Null", "来吧"))
        // A two-cell row, to compare with the four-cell rows above and below it.
        payPrinterImpl.appendLabel(arrayOf("10.1", "2"))
        // Three cells; "Null" here is literal text, not a null value.
        payPrinterImpl.appendLabel(arrayOf("10.1", "2", "Null"))
        // The first cell is an empty string, to show how a blank cell is laid out.
        payPrinterImpl.appendLabel(arrayOf("", "3.600", "内容", "啊"))
        // The last cell holds five CJK characters, the widest cell in this routine.
        payPrinterImpl.appendLabel(arrayOf("53", "5", "我不管", "啊啊啊啊啊"))
        // Another digit line, marking the end of the label rows.
        payPrinterImpl.appendText("21321564")
        // Bottom margin before the cut, the same three lines the converters leave.
        payPrinterImpl.lineWrap(3)
        // 切纸类型
        payPrinterImpl.cutPage()
        // startPrint comes after every append and the cut call, as the final step, the same as in
        // the converters.
        payPrinterImpl.startPrint()
    }

    /**
     * Runs the takeaway print path end to end on one fixed order, with no network data.
     */
    fun testWaiMaiPrint(){
        // The JSON holds one order with one DetailList entry and one PayList entry. Its amounts
        // agree: SaleQty 1 × SalePrice 12 = SaleAmt 12 = RealAmt 12, which matches the order's
        // Amount and TotalAmount of 12 and the single payment's Amount of 12. Price 20 against
        // SalePrice 12 gives a price gap to display. OffLineItemNo carries trailing spaces, so any
        // trimming in the print path shows. The embedded \n and indentation are whitespace that
        // JSON ignores, and each escaped "\/" in a string reads back as "/".
        val test = "{\n" +
                "            \"CustId\": 724813,\n" +
                "            \"SheetNo\": \"25322835332640011575\",\n" +
                "            \"BranchNo\": \"00\",\n" +
                "            \"BranchName\": \"总部\",\n" +
                "            \"Amount\": 12,\n" +
                "            \"DeliveryMode\": \"1\",\n" +
                "            \"Linkman\": \"张三\",\n" +
                "            \"ContactTel\": \"13800000000\",\n" +
                "            \"Address\": \"示例省示例市-示例区示例路1号\",\n" +
                "            \"DeliveryDate\": \"2020-10-15 00:00:00\",\n" +
                "            \"CreateDate\": \"2020-10-15 15:32:49\",\n" +
                "            \"Status\": \"1\",\n" +
                "            \"Memo\": null,\n" +
                "            \"DeliveryFee\": 0,\n" +
                "            \"CardId\": \"2007150001\",\n" +
                "            \"Reason\": null,\n" +
                "            \"Discount\": 0,\n" +
                "            \"TotalAmount\": 12,\n" +
                "            \"SalesMethod\": 1,\n" +
                "            \"BatchNo\": null,\n" +
                "            \"IsGroup\": null,\n" +
                "            \"TicketDiscount\": 0,\n" +
                "            \"ShareId\": null,\n" +
                "            \"ExpressEvaluation\": 0,\n" +
                "            \"ServiceEvaluation\": 0,\n" +
                "            \"EvaluationTime\": \"0001-01-01 00:00:00\",\n" +
                "            \"EvaluationFlag\": false,\n" +
                "            \"ReceiverLat\": \"22.50102468234374\",\n" +
                "            \"ReceiverLng\": \"113.88840453538566\",\n" +
                "            \"ShippingOrderId\": null,\n" +
                "            \"ShippingOrderStatus\": 0,\n" +
                "            \"DetailList\": [\n" +
                "                {\n" +
                "                    \"Unit\": \"瓶\",\n" +
                "                    \"FlowId\": 2676725,\n" +
                "                    \"SheetNo\": \"25322835332640011575\",\n" +
                "                    \"Sequence\": 1,\n" +
                "                    \"ItemNo\": \"4799726380336911187\",\n" +
                "                    \"SaleQty\": 1,\n" +
                "                    \"Price\": 20,\n" +
                "                    \"SalePrice\": 12,\n" +
                "                    \"SaleAmt\": 12,\n" +
                "                    \"Memo\": null,\n" +
                "                    \"IsItemEvaluate\": null,\n" +
                "                    \"ItemName\": \"杨桃\",\n" +
                "                    \"ItemClsNo\": null,\n" +
                "                    \"Pic\": \"https:\\/\\/img1.images.example\\/img\\/724813\\/2020\\/09\\/28\\/ce562db067604be5ba3b4837323beb55.png\",\n" +
                "                    \"SkuCode\": \"163304\",\n" +
                "                    \"SkuName\": \"500\",\n" +
                "                    \"StockFactor\": 1,\n" +
                "                    \"OffLineItemNo\": \"01010001            \",\n" +
                "                    \"RealPrice\": 12,\n" +
                "                    \"RealAmt\": 12,\n" +
                "                    \"OrderType\": \"1\",\n" +
                "                    \"Flag\": null,\n" +
                "                    \"Evaluation\": 0,\n" +
                "                    \"EvaluationContent\": null,\n" +
                "                    \"EvaluationTime\": null,\n" +
                "                    \"AddEvaluationContent\": null,\n" +
                "                    \"AddEvaluationTime\": null,\n" +
                "                    \"CustReply\": null,\n" +
                "                    \"CustReplyTime\": null,\n" +
                "                    \"CustAddReply\": null,\n" +
                "                    \"CustAddReplyTime\": null,\n" +
                "                    \"IsShowEV\": false,\n" +
                "                    \"EvaluationFlag\": false,\n" +
                "                    \"ItemSubNo\": \"010101\",\n" +
                "                    \"Integral\": 0,\n" +
                "                    \"VipDiscount\": 0,\n" +
                "                    \"BuyGiftsActivityNo\": null,\n" +
                "                    \"SpecialsActivityNo\": null,\n" +
                "                    \"SpecialsDiscount\": 0,\n" +
                "                    \"DiscountAndReductionActivityNo\": null,\n" +
                "                    \"DiscountAndReductionAmount\": 0,\n" +
                "                    \"TicketDiscount\": 0,\n" +
                "                    \"InternationalCode\": null,\n" +
                "                    \"PurGoodsPK\": null,\n" +
                "                    \"PurGoodsFK\": null,\n" +
                "                    \"PurchaseQuantity\": 0,\n" +
                "                    \"GiveNumber\": 0,\n" +
                "                    \"RefundStatus\": 0,\n" +
                "                    \"refundSheetNo\": null\n" +
                "                }\n" +
                "            ],\n" +
                "            \"PayList\": [\n" +
                "                {\n" +
                "                    \"SheetNo\": \"25322835332640011575\",\n" +
                "                    \"FlowId\": 1,\n" +
                "                    \"Amount\": 12,\n" +
                "                    \"PayWay\": \"3\",\n" +
                "                    \"CoinNo\": \"RMB\",\n" +
                "                    \"CardNo\": \"2007150001\",\n" +
                "                    \"SellWay\": \"A\",\n" +
                "                    \"XddTradeNo\": null\n" +
                "                }\n" +
                "            ]\n" +
                "        }"
        // Gson fills the bean by matching JSON keys to its fields; malformed text would make
        // fromJson throw JsonSyntaxException.
        val takeawayDetailBean = Gson().fromJson(test, TakeawayDetailBean::class.java)
        // The parsed bean goes straight into WaiMaiOrderPrintConvert.convert with the fixed
        // arguments 1 and false, so the printout depends only on this literal.
        WaiMaiOrderPrintConvert.convert(takeawayDetailBean,1,false)
    }

    /**
     * Holds the same JSON text as the local string in testWaiMaiPrint. As a private const val it
     * may be built only from string literals, which this + chain is. An edit to one copy does not
     * change the other.
     */
    private const val WAI_MAI_TEST_DATA = "{\n" +
            "            \"CustId\": 724813,\n" +
            "            \"SheetNo\": \"25322835332640011575\",\n" +
            "            \"BranchNo\": \"00\",\n" +
            "            \"BranchName\": \"总部\",\n" +
            "            \"Amount\": 12,\n" +
            "            \"DeliveryMode\": \"1\",\n" +
            "            \"Linkman\": \"张三\",\n" +
            "            \"ContactTel\": \"13800000000\",\n" +
            "            \"Address\": \"示例省示例市-示例区示例路1号\",\n" +
            "            \"DeliveryDate\": \"2020-10-15 00:00:00\",\n" +
            "            \"CreateDate\": \"2020-10-15 15:32:49\",\n" +
            "            \"Status\": \"1\",\n" +
            "            \"Memo\": null,\n" +
            "            \"DeliveryFee\": 0,\n" +
            "            \"CardId\": \"2007150001\",\n" +
            "            \"Reason\": null,\n" +
            "            \"Discount\": 0,\n" +
            "            \"TotalAmount\": 12,\n" +
            "            \"SalesMethod\": 1,\n" +
            "            \"BatchNo\": null,\n" +
            "            \"IsGroup\": null,\n" +
            "            \"TicketDiscount\": 0,\n" +
            "            \"ShareId\": null,\n" +
            "            \"ExpressEvaluation\": 0,\n" +
            "            \"ServiceEvaluation\": 0,\n" +
            "            \"EvaluationTime\": \"0001-01-01 00:00:00\",\n" +
            "            \"EvaluationFlag\": false,\n" +
            "            \"ReceiverLat\": \"22.50102468234374\",\n" +
            "            \"ReceiverLng\": \"113.88840453538566\",\n" +
            "            \"ShippingOrderId\": null,\n" +
            "            \"ShippingOrderStatus\": 0,\n" +
            "            \"DetailList\": [\n" +
            "                {\n" +
            "                    \"Unit\": \"瓶\",\n" +
            "                    \"FlowId\": 2676725,\n" +
            "                    \"SheetNo\": \"25322835332640011575\",\n" +
            "                    \"Sequence\": 1,\n" +
            "                    \"ItemNo\": \"4799726380336911187\",\n" +
            "                    \"SaleQty\": 1,\n" +
            "                    \"Price\": 20,\n" +
            "                    \"SalePrice\": 12,\n" +
            "                    \"SaleAmt\": 12,\n" +
            "                    \"Memo\": null,\n" +
            "                    \"IsItemEvaluate\": null,\n" +
            "                    \"ItemName\": \"杨桃\",\n" +
            "                    \"ItemClsNo\": null,\n" +
            "                    \"Pic\": \"https:\\/\\/img1.images.example\\/img\\/724813\\/2020\\/09\\/28\\/ce562db067604be5ba3b4837323beb55.png\",\n" +
            "                    \"SkuCode\": \"163304\",\n" +
            "                    \"SkuName\": \"500\",\n" +
            "                    \"StockFactor\": 1,\n" +
            "                    \"OffLineItemNo\": \"01010001            \",\n" +
            "                    \"RealPrice\": 12,\n" +
            "                    \"RealAmt\": 12,\n" +
            "                    \"OrderType\": \"1\",\n" +
            "                    \"Flag\": null,\n" +
            "                    \"Evaluation\": 0,\n" +
            "                    \"EvaluationContent\": null,\n" +
            "                    \"EvaluationTime\": null,\n" +
            "                    \"AddEvaluationContent\": null,\n" +
            "                    \"AddEvaluationTime\": null,\n" +
            "                    \"CustReply\": null,\n" +
            "                    \"CustReplyTime\": null,\n" +
            "                    \"CustAddReply\": null,\n" +
            "                    \"CustAddReplyTime\": null,\n" +
            "                    \"IsShowEV\": false,\n" +
            "                    \"EvaluationFlag\": false,\n" +
            "                    \"ItemSubNo\": \"010101\",\n" +
            "                    \"Integral\": 0,\n" +
            "                    \"VipDiscount\": 0,\n" +
            "                    \"BuyGiftsActivityNo\": null,\n" +
            "                    \"SpecialsActivityNo\": null,\n" +
            "                    \"SpecialsDiscount\": 0,\n" +
            "                    \"DiscountAndReductionActivityNo\": null,\n" +
            "                    \"DiscountAndReductionAmount\": 0,\n" +
            "                    \"TicketDiscount\": 0,\n" +
            "                    \"InternationalCode\": null,\n" +
            "                    \"PurGoodsPK\": null,\n" +
            "                    \"PurGoodsFK\": null,\n" +
            "                    \"PurchaseQuantity\": 0,\n" +
            "                    \"GiveNumber\": 0,\n" +
            "                    \"RefundStatus\": 0,\n" +
            "                    \"refundSheetNo\": null\n" +
            "                }\n" +
            "            ],\n" +
            "            \"PayList\": [\n" +
            "                {\n" +
            "                    \"SheetNo\": \"25322835332640011575\",\n" +
            "                    \"FlowId\": 1,\n" +
            "                    \"Amount\": 12,\n" +
            "                    \"PayWay\": \"3\",\n" +
            "                    \"CoinNo\": \"RMB\",\n" +
            "                    \"CardNo\": \"2007150001\",\n" +
            "                    \"SellWay\": \"A\",\n" +
            "                    \"XddTradeNo\": null\n" +
            "                }\n" +
            "            ]\n" +
            "        }"

}
