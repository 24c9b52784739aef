/*
 * Converts takeaway orders between the platform order model (XddRetail), the upload request
 * (XQWMOrderReq) and the local list and detail beans, and maps platform status codes to local
 * ones. The list conversions filter orders by a status list, turn order items into detail rows,
 * build a pay list of two or three entries, and fill each item refund's appFoodCode from a
 * sku-to-food-code map built from the same order's items. Refund handling runs after the pay list
 * is built and can overwrite total on the source XddRetail itself, so the pay entry and the Amount
 * field may hold different totals. convert2XddDetail goes the other way and copies only the
 * request's master fields and refund lists.
 */
package com.garsavel.merchantassistant.util.ktExpand

import app.config.AppSettings
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.DetailList
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.db.bean.TakeawayPayBean
import com.garsavel.merchantassistant.db.bean.TakeawayRefundListBean
import com.garsavel.merchantassistant.net.request.XQWMOrderReq
import com.garsavel.merchantassistant.net.response.XddRetail
import com.garsavel.merchantassistant.util.DateUtil
import io.reactivex.exceptions.UserSession
import com.blankj.utilcode.util.StringUtils

// Maps the platform order status to the local order status
fun String.getStatus(isXQOrder : Boolean): String {
    // Only platform orders are translated; for any other order the receiver is returned unchanged,
    // so a local code passes straight through.
    if (isXQOrder){
        // Codes with no entry map to an empty string, for example "5" gives "" while "8" gives
        // "9"; "12", "13" and "14" all collapse to "4".
        return when(this) {
            "3" -> "0"
            "4" -> "1"
            "6" -> "2"
            "8" -> "9"
            "9" -> "99"
            "11" -> "7"
            "12", "13", "14" -> "4"
            else -> ""
        }
    }
    // Non-platform orders already carry local codes, so no mapping is applied.
    return this
}

// Maps the platform order status to the status that drives the order buttons
fun String.buttonStatus(isXQOrder : Boolean): String {
    if (isXQOrder) {
        // Matches getStatus except that "4" and "6" give an empty string here instead of "1" and
        // "2", so those two states drive no button status.
        return when (this) {
            "3" -> "0"
            "4", "6" -> ""
            "8" -> "9"
            "9" -> "99"
            "11" -> "7"
            "12", "13", "14" -> "4"
            else -> ""
        }
    }
    // Non-platform codes are used for the buttons as they are.
    return this
}

/**
 * Accepts a null receiver and returns false for null as well as for a zero-length string, since
 * StringUtils.isEmpty treats both as empty.
 */
fun String?.isNotEmpty(): Boolean {
    return !StringUtils.isEmpty(this)
}

/**
 * Parsing of numeric text is left to CommonUtils.parseDoubleSafe; callers rely on it for the money fields of
 * convert2XddDetail.
 */
private fun String.toDoubleStr(): Double {
    return app.util.CommonUtils.parseDoubleSafe(this)
}

/**
 * Returns one TakeawayListBean per kept order, in input order; a null status list yields an empty
 * list and an empty one keeps every order.
 */
fun List<XddRetail>.convert(status: List<String>?) : MutableList<TakeawayListBean>{
    var allListBean = mutableListOf<TakeawayListBean>()
    // A null filter skips the whole loop, so nothing is converted rather than everything.
    if (status != null) {
        this.forEach { retail ->
            run {
                // return@run leaves only this order's lambda, so the loop moves on to the next
                // order; the order's int status is compared as its string form, for example 12
                // against "12".
                if (status.isNotEmpty() && !status.contains(retail.status.toString()))
                    return@run
                // Orders without an item list are dropped entirely, not converted with empty
                // details.
                if (retail.orderItems == null)
                    return@run
                var listbean = TakeawayListBean.Builder().also { builder ->
                    var detailList = mutableListOf<DetailList>()
                    // Built while walking the items so the refund loop below can look up each
                    // refunded sku's food code; a duplicate appSkusId keeps the food code of the
                    // later item.
                    var skusToAppFoodcode = HashMap<String,String>()
                    if (retail.orderItems.isNotEmpty()) {
                        retail.orderItems.forEach {
                            skusToAppFoodcode.put(it.appSkusId,it.appFoodCode)
                            it.run {
                                var detail = DetailList()
                                detail.saleQty = this.quantity.toDouble()
                                detail.itemName = this.foodName
                                detail.skuName = ""
                                // The item number shown depends on the ERP flavour: the platform
                                // food code for one variant, the barcode otherwise.
                                detail.itemSubNo = if (ErpVersionType.isWaXiao()) this.appFoodCode else this.upc
                                detail.salePrice = this.price
                                detail.realPrice = this.price
                                // Line amounts are unit price times quantity with no discount
                                // applied, for example price 3.5 and quantity 2 give 7.0 for both
                                // real and sale amount.
                                detail.realAmt = this.price * this.quantity
                                detail.saleAmt = this.price * this.quantity
                                detail.unit = this.unit
                                detail.cartId = this.cartId
                                detail.spec = this.spec
                                detail.foodProperty = this.foodProperty
                                detailList.add(detail)
                            }
                        }
                    }
                    // Pay code "100" carries the order total as it is before the refund loop below
                    // can change it.
                    var paylist = mutableListOf<TakeawayPayBean>()
                    var pay1 = TakeawayPayBean()
                    pay1.payWay = "100"
                    pay1.amount = retail.total
                    pay1.cardNo = ""
                    paylist.add(pay1)
                    // Pay code "101" is added only for a positive platform fee, so the list has
                    // two entries when the fee is zero or negative and three otherwise.
                    if (retail.platformServiceFee > 0){
                        var pay2 = TakeawayPayBean()
                        pay2.payWay = "101"
                        pay2.amount = retail.platformServiceFee
                        pay2.cardNo = ""
                        paylist.add(pay2)
                    }
                    // Pay code "102" always records the shop's receipt amount.
                    var pay3 = TakeawayPayBean()
                    pay3.payWay = "102"
                    pay3.amount = retail.shopReceiptAmount
                    pay3.cardNo = ""
                    paylist.add(pay3)


                   // Skipped when the order has no refund list; otherwise each refund is examined
                   // in order.
                   retail.orderRefundVoLists?.apply {
                        forEach {
                            // The test looks at the caller's filter list, not at this order's own
                            // status, so it applies to every order once the filter names any of
                            // these codes.
                            if (status.contains("12") || status.contains("13") || status.contains("14")){//状态-已完成，已完结，依据有效性来获取商家实收
                                if (it.effective == "0"){//有效
                                    if (it.orderItemRefundVoLists != null && !it.orderItemRefundVoLists.isEmpty()){
                                        // Writes back into the source XddRetail, and each later
                                        // effective refund overwrites the value, so the last one
                                        // wins; for example refunds with money "5" then "8" leave
                                        // a total of 8.0.
                                        retail.total = it.money.toDouble()
                                    }else {
                                        retail.total = 0.0
                                    }
                                }
                            }
                            // A refunded sku with no matching order item gets a null appFoodCode
                            // from the map lookup.
                            it.orderItemRefundVoLists?.forEach { it.appFoodCode = skusToAppFoodcode[it.appSkuId] }
                        }

                    }

                    // Self-pickup is detected only by that phrase appearing in the caution text;
                    // any other caution gives mode "1".
                    builder.DeliveryMode(if (retail.caution.contains("到店自取")) "0" else "1")
                        .PackFee(retail.packingFee)
                        .Address(retail.recipientAddress).Linkman(retail.recipientName)
                        .Amount(retail.total.toString())
                        .SerialNumber(retail.thirdDaySeq.toString())
                        .BranchNo(retail.storeId.toString())
                        .ContactTel(retail.recipientPhone)
                        .CreateDate(DateUtil.timeStamp2Date(retail.createDate))
                        .DeliveryDate(retail.specifiedDeliveryTime)
                        .WmName(retail.wmName)

                        .Status(retail.status.toString())
                        .Memo(retail.caution)
                        .DeliveryFee(retail.shippingFee.toString())
                        .XQOrder(true)
                        .DetailList(detailList)
                        .PayList(paylist)
                        .ThirdOrderNo(retail.thirdOrderId)
                        .SheetNo(retail.id)
                        .SpecifiedDeliveryTime(retail.specifiedDeliveryTime)
                        .OriginStatus(retail.status.toString())
                         .OrderRefundVoLists(retail.orderRefundVoLists)
                        .ActShopFee(retail.actShopFee)
                }.build()

                // The bean is added after build, so it holds the total as adjusted by the refund
                // loop.
                allListBean.add(listbean)
            }
        }
    }

    // Always a new list, empty when the filter was null or every order was skipped.
    return allListBean
}


/**
 * Builds one upload request per kept order, filtering by status the same way as convert; unlike
 * convert it does not skip orders whose item list is null.
 */
fun List<XddRetail>.convertXQWMReq(status: List<String>?) : MutableList<XQWMOrderReq>{
    var allListBean = mutableListOf<XQWMOrderReq>()
    if (status != null) {
        this.forEach { retail ->
            run {
                if (status.isNotEmpty() && !status.contains(retail.status.toString()))
                    return@run
                // run makes the order the receiver, so the unqualified field names below read from
                // it.
                var listbean = retail.run{
                    var skusToAppFoodcode = HashMap<String,String>()
                    val detailList= mutableListOf<XQWMOrderReq.OrderDetailObj>()
                    // Each item becomes one OrderDetailObj tagged with the order id; numeric
                    // fields are sent as strings.
                    orderItems.forEach { entry ->
                        skusToAppFoodcode.put(entry.appSkusId,entry.appFoodCode)
                             XQWMOrderReq.OrderDetailObj.Builder().also { itBuilder ->
                                entry.run {
                                    itBuilder
                                    .Id(retail.id)
                                    .Quantity(quantity.toString())
                                    .AppFoodCode(appFoodCode)
                                    .BoxNum(boxNum.toString())
                                    .BoxPrice(boxPrice.toString())
                                    .CartId(cartId.toString())
                                    .FoodName(foodName)
                                    .FoodProperty(foodProperty)
                                    .Spec(spec)
                                    .Unit(unit)
                                    .AppSkusId(appSkusId)
                                    .Price(price.toString())
                                    .AppSkusId(appSkusId)
                                }
                            }.build().also {
                                 // The built detail object is appended in item order.
                                 detailList?.add(it)
                            }

                    }
                    // Fills appFoodCode on every item refund before the refund lists are attached
                    // to the request, so the uploaded refunds carry food codes.
                    if (orderRefundVoLists != null ) {
                        orderRefundVoLists.apply {
                            forEach {
                                it.orderItemRefundVoLists?.forEach  { itBack ->
                                    itBack.appFoodCode = skusToAppFoodcode[itBack.appSkuId]
                                }
                            }
                        }

                    }

                    // Header values come from the device and session (cash id, shop code, operator
                    // id) while batch number, pay way and type are fixed constants.
                    XQWMOrderReq.Builder().also { builder ->
                        builder.Batch_no("")
                            .Pay_way("WM")
                            .Cash_no(AppSettings.getCashId())
                            .Type("1")
                            .Branch_no(app.defaults.AppHelper.getShopCode())
                            .Oper_id(UserSession.getOperId())

                            .Detail(  detailList)
                            .OrderRefundVoLists(orderRefundVoLists)
                            .Master(
                                XQWMOrderReq.MasterObj.Builder()
                                    .also { builderMaster ->

                                        builderMaster.run {
                                                    // Each master field receives the order's value of
                                                    // the same name, converted to a string where the
                                                    // builder needs one; the create timestamp goes
                                                    // through DateUtil first.
                                                    CreateDate(DateUtil.timeStamp2Date(createDate))
                                                    .ActPlatformFee(actPlatformFee.toString())
                                                    .ActShopFee(actShopFee.toString())
                                                    .Caution(caution)
                                                    .Distance(distance)
                                                    .Id(id)
                                                    .IsThirdShipping(isThirdShipping.toString())
                                                    .OriginalPrice(originalPrice.toString())
                                                    .PackingFee(packingFee.toString())
                                                    .PackingNum(packingNum.toString())
                                                .PayType(payType)
                                                .PlatformServiceFee(platformServiceFee.toString())
                                                .RecipientAddress(recipientAddress)
                                                .RecipientName(recipientName)
                                                .RecipientPhone(recipientPhone)
                                                .SerialNumber(serialNumber.toString())
                                                .ShippingFee(shippingFee.toString())
                                                .ShopReceiptAmount(shopReceiptAmount.toString())
                                                .SpecifiedDeliveryTime(specifiedDeliveryTime)

                                                    .Status(retail.status.toString())
                                                    .ThirdDaySeq(thirdDaySeq)
                                                    .ThirdOrderId(thirdOrderId)
                                                    .Total(total.toString())
                                                    .WmCode(wmCode)
                                                    .WmName(wmName)

                                            .Sheet_status(sheet_status.toString())
                                                    .HasInvoiced(hasInvoiced.toString())
                                                    .TaxerId(taxerId)
                                                    .InvoiceTitle(invoiceTitle)
                                        }
                                    }.build()
                            )

                    }.build()


                   }
                // One request per kept order, in input order.
                allListBean.add(listbean)
            }
        }
    }

    return allListBean
}

/**
 * Each refund record becomes a non-platform list bean with local status "4"; the original sheet
 * number goes to SheetNo and the refund's own number to RefundSheetNo.
 */
fun List<TakeawayRefundListBean>.convert() : MutableList<TakeawayListBean>{
    var allListBean = mutableListOf<TakeawayListBean>()
    // The receiver is not nullable, so the safe call never short-circuits; an empty list simply
    // yields an empty result.
    this?.forEach {
        run {
            var listbean = TakeawayListBean.Builder()
                .CreateDate(it.createDate)
                .XQOrder(false)
                .SheetNo(it.oldSheetNo)
                .Status("4")    //取消原订单
                .RefundSheetNo(it.sheetNo)//退单号
                .Amount(it.amount.toString())
                .Memo(it.memo)
                .Linkman(it.linkman)
                .ContactTel(it.contactTel)
                .DeliveryMode(it.deliveryMode)
                .DeliveryDate(it.deliveryDate)
                .Address(it.address)
                .build()
            allListBean.add(listbean)
        }



    }



    return allListBean
}

/**
 * Restores a platform order from an upload request; order items are not copied back, and
 * sheet_status is always set to 1.
 */
fun XQWMOrderReq.convert2XddDetail() : XddRetail {

    var retail = XddRetail()
    retail.thirdOrderId = master.thirdOrderId
    retail.id = master.id
    retail.specifiedDeliveryTime = master.specifiedDeliveryTime
    retail.recipientName = master.recipientName
    retail.createDate = master.createDate
    retail.shippingFee = master.shippingFee.toDoubleStr()
    retail.recipientAddress = master.recipientAddress
    retail.platformServiceFee = master.platformServiceFee.toDouble()
    retail.recipientPhone = master.recipientPhone
    retail.caution = master.caution
    // status and serialNumber use toInt, which throws NumberFormatException unless the text is an
    // integer, for example "12" gives 12.
    retail.status = master.status.toInt()
    retail.total = master.total.toDoubleStr()
    retail.packingFee = master.packingFee.toDoubleStr()
    // The refund lists are shared with the request, so later changes through either object show in
    // both.
    retail.orderRefundVoLists = orderRefundVoLists
    retail.actShopFee = master.actShopFee.toDoubleStr()
    retail.serialNumber = master.serialNumber.toInt()
    retail.actPlatformFee = master.actPlatformFee.toDoubleStr()
    retail.shopReceiptAmount = master.shopReceiptAmount.toDoubleStr()
    retail.wmName = master.wmName
    retail.sheet_status = 1
    return retail
}

/**
 * Copies a list bean into a detail bean and always marks it as a platform order; detail rows, pay
 * list and refund lists are passed by reference.
 */
fun TakeawayListBean.convertDetailBean() : TakeawayDetailBean{

    var mBean = TakeawayDetailBean()
    mBean.setXQOrder(true)
    // The bean's sheetNo is stored in thirdOrderId and its thirdOrderNo in sheetNo.
    mBean.thirdOrderId = sheetNo
    mBean.sheetNo = thirdOrderNo
    mBean.specifiedDeliveryTime = specifiedDeliveryTime
    mBean.linkman = linkman
    mBean.createDate = createDate
    mBean.deliveryFee = deliveryFee.toDouble()
    mBean.deliveryMode = deliveryMode
    mBean.address = address
    mBean.platformServiceFee = platformServiceFee
    mBean.contactTel = contactTel
    mBean.memo = memo
    mBean.status = status
    // amount is filled from total.toString() by the platform converters, so it parses back to the
    // same value there.
    mBean.amount = amount.toDouble()
    mBean.deliveryFee = deliveryFee.toDouble()
    mBean.createDate = createDate
    mBean.deliveryDate = deliveryDate
    mBean.detailList = detailList
    mBean.packFee = packFee
    mBean.payList = payList
    mBean.orderRefundVoLists = orderRefundVoLists
    mBean.actShopFee = actShopFee
    mBean.serialNumber = serialNumber
    mBean.wmName = wmName
    mBean.isCancelOrder = isCancelOrder
    return mBean
}

/**
 * Single-order form of the list convertXQWMReq with no status filter; it builds the same details,
 * refund food codes, header and master.
 */
fun XddRetail.convertXQWMReq() : XQWMOrderReq {

    // The alias lets nested scopes whose receivers are builders or items still name the order
    // explicitly, as for the detail Id below.
    val thisthis = this
    var listbean = thisthis.run{
        var skusToAppFoodcode = HashMap<String,String>()

        val detailList= mutableListOf<XQWMOrderReq.OrderDetailObj>()
        // Detail rows and the sku map are built in one pass over the items, so the refund lookups
        // below see every item.
        this.orderItems.forEach { entry ->
                    skusToAppFoodcode.put(entry.appSkusId,entry.appFoodCode)
                        XQWMOrderReq.OrderDetailObj.Builder().also { itBuilder ->
                            entry.run {
                                itBuilder
                                        .Id(thisthis.id)
                                        .Quantity(quantity.toString())
                                        .AppFoodCode(appFoodCode)
                                        .BoxNum(boxNum.toString())
                                        .BoxPrice(boxPrice.toString())
                                        .CartId(cartId.toString())
                                        .FoodName(foodName)
                                        .FoodProperty(foodProperty)
                                        .Spec(spec)
                                        .Unit(unit)
                                        .AppSkusId(appSkusId)
                                        .Price(price.toString())
                                        .AppSkusId(appSkusId)
                            }
                        }.build().also {
                            detailList?.add(it)
                        }

        }
        // Refund food codes are filled in place on the order's own refund objects before they are
        // handed to the request.
        if (thisthis.orderRefundVoLists != null ) {
            thisthis.orderRefundVoLists.apply {
                forEach {
                    it.orderItemRefundVoLists?.forEach  { itBack ->
                        itBack.appFoodCode = skusToAppFoodcode[itBack.appSkuId]
                    }
                }
            }

        }

        // Same fixed batch number, pay way and type, and the same device and session lookups, as
        // the list version.
        XQWMOrderReq.Builder().also { builder ->
            builder.Batch_no("")
                    .Pay_way("WM")
                    .Cash_no(AppSettings.getCashId())
                    .Type("1")
                    .Branch_no(app.defaults.AppHelper.getShopCode())
                    .Oper_id(UserSession.getOperId())

                    .Detail(  detailList)
                    .OrderRefundVoLists(thisthis.orderRefundVoLists)
                    .Master(
                            XQWMOrderReq.MasterObj.Builder()
                                    .also { builderMaster ->

                                        builderMaster.run {
                                            // Master fields are copied from the order under the
                                            // same names; here status is read without
                                            // qualification rather than through the alias.
                                            CreateDate(DateUtil.timeStamp2Date(createDate))
                                                    .ActPlatformFee(actPlatformFee.toString())
                                                    .ActShopFee(actShopFee.toString())
                                                    .Caution(caution)
                                                    .Distance(distance)
                                                    .Id(id)
                                                    .IsThirdShipping(isThirdShipping.toString())
                                                    .OriginalPrice(originalPrice.toString())
                                                    .PackingFee(packingFee.toString())
                                                    .PackingNum(packingNum.toString())
                                                    .PayType(payType)
                                                    .PlatformServiceFee(platformServiceFee.toString())
                                                    .RecipientAddress(recipientAddress)
                                                    .RecipientName(recipientName)
                                                    .RecipientPhone(recipientPhone)
                                                    .SerialNumber(serialNumber.toString())
                                                    .ShippingFee(shippingFee.toString())
                                                    .ShopReceiptAmount(shopReceiptAmount.toString())
                                                    .SpecifiedDeliveryTime(specifiedDeliveryTime)

                                                    .Status(status.toString())
                                                    .ThirdDaySeq(thirdDaySeq)
                                                    .ThirdOrderId(thirdOrderId)
                                                    .Total(total.toString())
                                                    .WmCode(wmCode)
                                                    .WmName(wmName)

                                                    .Sheet_status(sheet_status.toString())
                                                    .HasInvoiced(hasInvoiced.toString())
                                                    .TaxerId(taxerId)
                                                    .InvoiceTitle(invoiceTitle)
                                        }
                                    }.build()
                    )

        }.build()


    }

    return listbean
}


/**
 * Single-order form of convert with no filter and no null check on orderItems; it builds the same
 * detail rows, pay list and refund handling.
 */
fun XddRetail.convertListBean() : TakeawayListBean{


    var detailList = mutableListOf<DetailList>()
    var skusToAppFoodcode = HashMap<String,String>()
    // An empty item list gives an empty detail list and an empty sku map.
    if (orderItems.isNotEmpty()) {
        orderItems.forEach {
            skusToAppFoodcode.put(it.appSkusId,it.appFoodCode)
            it.run {
                var detail = DetailList()
                detail.saleQty = quantity.toDouble()
                detail.itemName = foodName
                detail.skuName = ""
                detail.itemSubNo = if (ErpVersionType.isWaXiao()) appFoodCode else upc
                detail.salePrice = price
                detail.realPrice = price
                detail.realAmt = price * quantity
                detail.saleAmt = price * quantity
                detail.unit = unit
                detail.cartId = cartId

                detail.spec = spec
                detail.foodProperty = foodProperty
                detailList.add(detail)
            }
        }
    }
    // Pay entries "100", optional "101" and "102" are built from the total before any refund
    // adjustment below.
    var paylist = mutableListOf<TakeawayPayBean>()
    var pay1 = TakeawayPayBean()
    pay1.payWay = "100"
    pay1.amount = total
    pay1.cardNo = ""
    paylist.add(pay1)
    if (platformServiceFee > 0){
        var pay2 = TakeawayPayBean()
        pay2.payWay = "101"
        pay2.amount = platformServiceFee
        pay2.cardNo = ""
        paylist.add(pay2)
    }
    // The shop receipt entry is always present, so the list ends with it.
    var pay3 = TakeawayPayBean()
    pay3.payWay = "102"
    pay3.amount = shopReceiptAmount
    pay3.cardNo = ""
    paylist.add(pay3)


    // Runs only when the order has refund lists, and it may change this order's total.
    orderRefundVoLists?.apply {
        forEach {
            // Here the order's own status is tested, as a substring match on its decimal text, so
            // 13 matches "13" while 4 matches none.
            if (status.toString().contains("12")
                || status.toString().contains("13")
                || status.toString().contains("14")){//状态-已完成，已完结，依据有效性来获取商家实收
                if (it.effective == "0"){//有效
                    if (it.orderItemRefundVoLists != null && !it.orderItemRefundVoLists.isEmpty()){
                        // The last effective refund in the list decides the final total; an
                        // effective refund with no item refunds sets it to 0.0.
                        total = it.money.toDouble()
                    }else {
                        total = 0.0
                    }
                }
            }
            // Unmatched skus get a null food code.
            it.orderItemRefundVoLists?.forEach { it.appFoodCode = skusToAppFoodcode[it.appSkuId] }
        }

    }

    // The built bean carries the adjusted total as Amount and the same status string as both
    // Status and OriginStatus.
    return TakeawayListBean.Builder().also { builder ->


            builder.DeliveryMode(if (caution.contains("到店自取")) "0" else "1")
                    .PackFee(packingFee)
                    .Address(recipientAddress).Linkman(recipientName)
                    .Amount(total.toString())
                    .SerialNumber(thirdDaySeq.toString())
                    .BranchNo(storeId.toString())
                    .ContactTel(recipientPhone)
                    .CreateDate(DateUtil.timeStamp2Date(createDate))
                    .DeliveryDate(specifiedDeliveryTime)
                    .WmName(wmName)

                    .Status(status.toString())
                    .Memo(caution)
                    .DeliveryFee(shippingFee.toString())
                    .XQOrder(true)
                    .DetailList(detailList)
                    .PayList(paylist)
                    .ThirdOrderNo(thirdOrderId)
                    .SheetNo(id)
                    .SpecifiedDeliveryTime(specifiedDeliveryTime)
                    .OriginStatus(status.toString())
                    .OrderRefundVoLists(orderRefundVoLists)
                    .ActShopFee(actShopFee)

        }.build()
}
