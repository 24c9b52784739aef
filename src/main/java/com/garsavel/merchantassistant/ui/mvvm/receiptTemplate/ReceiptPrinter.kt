/*
 * Prints the receipt for one sheet, either by sending a cloud print request or by rendering a
 * receipt template into a bitmap and printing it locally. Construction posts a routing decision to
 * the main looper, which leads to cloudPrint, to localPrint, or to autoConnect. autoConnect goes
 * on to startReceiptProcess, which may ask the user through selectPrintMode. localPrint either
 * fills the cached template with server data in getTemplatePrintData, or falls back to the
 * subclass hooks onBlueToothPrint and onDevicePrint through startEscPrint. Every local print
 * passes through showPrintPrompt, which uses the shared printIndex and printTimes to decide how
 * many copies to print and when to finish the activity. printCallback then picks Bluetooth, the
 * built-in printer, the OtherDevicePrint hook or the settings page.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gprinter.command.CpclCommand
import com.gprinter.command.EscCommand
import com.gprinter.command.LabelCommand
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.Type
import com.garsavel.merchantassistant.module.function.print.bluePrint.JCPrintUtil
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.CloudPrintReq
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.YunShangSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import app.defaults.AppHelper
import calc.parseDoubleSafe
import app.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import com.blankj.utilcode.util.ObjectUtils
import prefs.SpHelper
import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * @desc 打印小票
 */
abstract class ReceiptPrinter(
        private val activity: Activity,
        private val sheetType: String?,     //单据类型
        private val sheetNo: String?,       //单据号
        private val operGrant: Boolean = true,
        private val printSequence: Int = -1       //打印顺序
) {

    /**
     * printCallback uses this hook when neither a connected Bluetooth printer nor a built-in
     * printer is available; while it is null, the user is sent to the print settings page instead.
     */
    private var mOtherDevicePrint: OtherDevicePrint? = null
    /**
     * Copies already printed in the one-copy-per-prompt mode of showPrintPrompt. It is incremented
     * before each print and compared with printTimes.
     */
    private var printIndex = 0     //初始化0次
    /**
     * Number of copies for POS sheets, read once at construction; a value of 1 or less prints a
     * single copy with index 0.
     */
    private var printTimes = 0 //打印次数

    /**
     * When true, cloud custom data gets a "重打印" entry and the bitmap gets a top "重打印" line. It
     * also limits POS sheets to a single copy.
     */
    private var isReprint = false  //是否是重打小票
    /**
     * Only cloudPrint uses this date, to build the QR URL. getTemplatePrintData reads OperDate
     * from the response instead.
     */
    private var operateDate: String? = null  //单据时间
    /**
     * Extra payment lines. cloudPrint writes them into the custom data as "PayName：PayAmount", and
     * getTemplatePrintData appends them to the DATA_4 payment rows.
     */
    private var integralList: MutableList<Map<String, String>>? = null //积分明细列表
    /**
     * When true, the QR URL comes from YouShuUtils and includes saleAmt; otherwise it comes from
     * WeiPlatformBillUtil.
     */
    private var isPrintDZCode = false   //是否使用有数二维码
    /**
     * Amount passed through PriceNumberHelper.amtYToF before it goes into the YouShu QR URL.
     */
    private var saleAmt = 0.0
    /**
     * When true, localPrint skips the template path and goes straight to the subclass printing
     * hooks.
     */
    private var offline = false

    init {
        printTimes = SpHelper.getInstance("").preferences.getInt("printerNum", 1)
        // A POS sheet on a device with a built-in printer skips the connection step and prints
        // locally, as does any call without sheet type or number. The choice runs once
        // construction has finished.
        Handler(Looper.getMainLooper()).post {
            // Examples: sheet "PO" with a number takes the remote branch; sheet "POS" on a device
            // whose supportPrint is true goes to localPrint; a null sheetNo also goes to
            // localPrint.
            if (!sheetType.isNullOrEmpty() && !sheetNo.isNullOrEmpty()
                    && (sheetType != "POS" || !KMDeviceManager.supportPrint())) {
                // ZhiHaiJing and YunJing always try a connection first. Other editions go straight
                // to cloud printing when printSequence is 1, except YunFan and YuYun.
                if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                    autoConnect()
                } else if (printSequence == 1 && !ErpVersionType.isYunFanOrYuYun()) {
                    cloudPrint()
                } else {
                    autoConnect()
                }
            } else {
                localPrint()
            }
        }
    }

    constructor(
            activity: Activity,
            sheetType: String?,
            sheetNo: String?,
            operGrant: Boolean,
            isReprint: Boolean,
            otherPayway: List<Map<String, String>>,
            printSequence: Int,
            operateDate: String,
            saleAmt: Double,
            isPrintDZCode: Boolean,
            offline: Boolean
    ) : this(activity, sheetType, sheetNo, operGrant, printSequence) {
        // This body runs only after the init block. The init block posts its printing work to the
        // main looper, so that work sees isReprint, operateDate, integralList, isPrintDZCode,
        // saleAmt and offline as set here.
        this.isReprint = isReprint
        this.operateDate = operateDate
        // toMutableList builds a new list, so later changes to the caller's list do not reach
        // integralList.
        integralList = otherPayway.toMutableList()
        this.isPrintDZCode = isPrintDZCode
        this.saleAmt = saleAmt
        this.offline = offline
    }

    private fun autoConnect() {
        // The connection check runs on the io scheduler and reports on the main thread while
        // ProgressSubscriber shows a message.
        PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_RECEIPT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressSubscriber(activity, "正在尝试连接蓝牙设备", 500,
                        true, false, object : OnSuccessListener<Boolean> {
                    // The emitted Boolean is ignored, so any emitted value starts the receipt
                    // process. startReceiptProcess then checks isConnected itself where it
                    // matters.
                    override fun onNext(response: Boolean) {
                        //连接成功，开始打印
                        startReceiptProcess()
                    }
                }))
    }

    /**
     * 启动云打印
     */
    private fun cloudPrint() {
        // Only the WaXiao edition reads a template from the cache. Every other edition sends both
        // fields as null.
        var templateId: Long? = null
        var templateName: String? = null
        if (ErpVersionType.isWaXiao()) {
            val templateData = TemplateCacheUtil(sheetType!!).getDefaultName()
            if (templateData != null) {
                // The cached default name has the form "id_name". For example, "12_Sales" gives id
                // 12 and name "Sales". The string is split on every underscore, so only the second
                // segment becomes the name.
                val templateArray = templateData.split("_")
                if (templateArray.size >= 2) {
                    templateId = templateArray[0].toLong()
                    templateName = templateArray[1]
                }
            }
        }

        // When no template is found, WaXiao opens the template screen and closes this activity.
        // Other editions continue with null id and name.
        if (TextUtils.isEmpty(templateName) || templateId == null) {
            if (ErpVersionType.isWaXiao()) {
                ToastUtils2.show("请设置小票模板")
                activity.startActivity(Intent(activity, ReceiptTemplateActivity::class.java))
                activity.finish()
                return
            }
        }

        //自定义资料项
        val customData = StringBuilder()
        // Builds a JSON-like array of quoted strings. Not a reprint, with one entry 积分/10, the
        // trailing comma is removed: ["积分：10"]. On a reprint the comma stays and "重打印" follows:
        // ["积分：10","重打印"]. With no entries and no reprint the result is [].
        customData.append("[")
        var addComma = false
        if (integralList != null) {
            for (itemData in integralList!!) {
                customData.append(("\"" + itemData["PayName"] + "：" + itemData["PayAmount"] + "\",").trimIndent())
                addComma = true
            }
        }

        //重打印
        if (isReprint) {
            customData.append("\"重打印\"")   //标记为重打的单据
        } else if (addComma) {
            customData.deleteCharAt(customData.length - 1)  //删除最后一个逗号
        }
        customData.append("]")

        //二维码地址
        var compensateUrl: String? = null
        var eticketsCode = ""
        // A QR URL is built only when both sheetNo and operateDate are non-empty; otherwise
        // compensateUrl stays null.
        if (!TextUtils.isEmpty(sheetNo) && !TextUtils.isEmpty(operateDate)) {
            eticketsCode = sheetNo!!
            compensateUrl = if (isPrintDZCode) {
                YouShuUtils.getCompleteBillUrl(eticketsCode, operateDate!!, PriceNumberHelper.amtYToF(saleAmt.toString()))
            } else {
                //微平台二维码
                WeiPlatformBillUtil.getCompleteBillUrl(eticketsCode, operateDate!!)
            }
            if (!TextUtils.isEmpty(compensateUrl) && compensateUrl!!.endsWith("\n")) {
                compensateUrl = compensateUrl.substring(0, compensateUrl.length - 2)    //去除最后换行
            }
        }


        // The request carries customer id, shop code, sheet type and number, template id and name,
        // QR URL, custom data, and the desensitization flag sent as 1 or 0.
        val observable = GlobeUtil.api.cloudPrinterService
                .cloudPrint("https://shopservice.example/api/MerchantAssistantApi/MPYouPi/OrderPrintForDwt", CloudPrintReq(
                        AppHelper.getCustId(),
                        AppHelper.getShopCode(),
                        sheetType!!,
                        sheetNo!!,
                        templateId,
                        templateName,
                        compensateUrl,
                        customData.toString(),
                        if (needDesensitization()) 1 else 0
                ))
                .compose(RxNetUtils.rxSchedulerHelper())
        // Both the success and error handlers hide the loading view and finish the activity only
        // for POS sheets. For other sheet types the screen stays open.
        observable.subscribe(YunShangSubscriber<Boolean>(activity, { isSuccess: Boolean? ->
            (activity as BaseActivity).dismissLoading()
            AppLog.info("云打印发送：$isSuccess")
            if (sheetType == "POS") {
                activity.finish()
            }
        }, false, true, {
            (activity as BaseActivity).dismissLoading()
            if (sheetType == "POS") {
                activity.finish()
            }
        }))
    }


    private fun getTemplateList() {
        // Looks up the default template for this sheet type. Without one, it hides the loading
        // view started by localPrint and prints through the subclass hooks.
        val template = TemplateCacheUtil(sheetType!!).getDefaultReceiptTemplate()
        template?.let { getTemplatePrintData(it) }
                ?: run {
                    (activity as BaseActivity).dismissLoading()
                    showPrintPrompt { index -> startEscPrint(index) }
                }
    }


    private fun getTemplatePrintData(template: ReceiptTemplate) {
        // Fetches print data on the IO dispatcher inside the activity's lifecycleScope. It then
        // fills and edits the given template's label lists in place before rendering a bitmap.
        val postPrintData = PostPrintData(sheetNo!!, sheetType!!)
        val request = CommonRequest("ma_pr_get_SheetBill_PrintData", postPrintData)

        var startTime = System.currentTimeMillis()
        (activity as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {

            println("---------------协程A：" + Thread.currentThread().name + "---------------")

            val data: ReceiptPrintData?
            try {
                // On a failed request, the error is shown as a toast, loading is dismissed and the
                // coroutine returns, so nothing is printed.
                data = GlobeUtil.api.templateService.getPrintData(request.realUrl(), request).handlerResultValue()
            } catch (e: Exception) {
                AppLog.info(e.message)
                ToastUtils2.show(ApiResultUtils.getHttpErrorMsg(e))
                (activity as BaseActivity).dismissLoading()
                return@launch
            }


            data?.let {
                val getDataTime = (System.currentTimeMillis() - startTime)
                AppLog.debug("打印数据接口时间: $getDataTime")

                var isSaleRefuse = false

                //head区域
                if (it.DATA_1.isNotEmpty()) {
                    for (property in template.topLabelList) {
                        if (it.DATA_1[0].containsKey(property.column)) {
                            property.data = it.DATA_1[0][property.column]

                            if (property.getColumn() == "SaleWay" && property.getData() == "退货"
                                    && sheetType == "POS"
                            ) {
                                isSaleRefuse = true
                            }
                        }
                    }
                }

                //退货单据，清空零售价字段
                if (isSaleRefuse) {
                    // On returns, any field label whose text is "零售价" is blanked.
                    for (property in template.fieldLabelList) {
                        if (property.getData() == "零售价") {
                            property.data = ""
                        }
                    }
                }

                //body区域
                val middleList = mutableListOf<LabelProperty>()
                // DATA_2 holds one row per item, and every middle label is copied for each item
                // and moved down by middleHeightMM times the item index. Example: height 10, label
                // at originY 5, third item (index 2) gives originY 25. The new list holds items ×
                // labels entries and replaces middleLabelList.
                it.DATA_2.forEachIndexed { index, items ->
                    val listSize = template.middleLabelList.size   //获取主体区域对象数量
                    val middleHeightMM = template.labelMiddleHeightMM   //获取主体区域高度
                    //每件商品都赋值
                    for (j in 0 until listSize) {
                        // Copying the row per label keeps the ItemSize rewrite from touching the
                        // response map.
                        val itemData = LinkedHashMap(items)
                        //重新复制一份原数据，避免一些引用类型出现相互串扰
                        val property = template.middleLabelList[j].copy()
                        if (itemData.containsKey(property.column)) {
                            // With a UnitFactor present, a multiple-package factor turns ItemSize
                            // into "1*" followed by displayQty of the factor. Otherwise the row's
                            // ItemSize is used, with null turned into an empty string.
                            if ("ItemSize" == property.column && itemData.containsKey("UnitFactor")) {
                                //UnitFactor：换算因子
                                val unitFactor = (itemData["UnitFactor"]).parseDoubleSafe()
                                val itemSize = if (DetailBeanHelper.isMultiplePackage(unitFactor)) {
                                    "1*" + PriceNumberHelper.displayQty(unitFactor)
                                } else {
                                    CommonUtils.trimNullToEmpty(itemData["ItemSize"])
                                }
                                itemData[property.column] = itemSize
                                property.data = itemSize
                            }
                            property.data = itemData[property.column]
                        }
                        property.originY += middleHeightMM * index
                        // On returns, quantity and amount come straight from the row with a "-"
                        // prefix; for example, SaleQty "2" prints as "-2".
                        if (isSaleRefuse) {
                            if ("SaleQty" == property.column) {
                                property.data = "-" + itemData["SaleQty"]
                            } else if ("SaleAmount" == property.column) {
                                property.data = "-" + itemData["SaleAmount"]
                            }
                        }
                        middleList.add(property)
                    }
                }


                template.middleLabelList.clear()
                template.middleLabelList.addAll(middleList)


                //foot区域
                var payWayProperty: LabelProperty? = null

                // The PayName label is only remembered here. For POS sheets it is later replaced
                // by one line per payment row. Every other footer label takes its value from the
                // first DATA_3 row.
                for (property in template.bottomLabelList) {
                    if (property.column == "PayName") {
                        payWayProperty = property
                        continue
                    }

                    //填充底部非支付列
                    if (it.DATA_3.isNotEmpty() && it.DATA_3[0].containsKey(property.column)) {
                        property.data = it.DATA_3[0][property.column]
                    }

                    // On returns, SaleNum and PayAmount get a "-" prefix, and any "实收" in a footer
                    // text becomes "退款".
                    if (isSaleRefuse) {
                        if (property.column == "SaleNum" || property.column == "PayAmount") {
                            property.data = "-" + property.data
                        }
                        if (!TextUtils.isEmpty(property.data) && property.data.contains("实收")) {
                            property.data = property.data.replace("实收", "退款")
                        }
                    }
                }

                //58mm纸宽时字体大小+0.5
                for (property in template.topLabelList + template.fieldLabelList + template.middleLabelList + template.bottomLabelList) {
                    if (property.getType() == Type.text) {
                        // PrintType defaults to "58mm", so when the preference is unset, every
                        // text label's size grows by 0.5.
                        if ("58mm" == SpHelper.getInstance("").preferences.getString("PrintType", "58mm")) {
                            property.setTextSize(property.getTextSize() + 0.5f)
                        }
                    }
                }

                //清空敏感信息
                if (needDesensitization()) {
                    for (property in template.topLabelList + template.middleLabelList + template.bottomLabelList) {
                        if (hideColumn(property.getColumn())) {
                            property.data = ""
                        }
                    }
                }

                //移除吊牌价
                if (isSaleRefuse) {
                    // On returns, every SourcePrice label is blanked.
                    for (property in template.topLabelList + template.middleLabelList + template.bottomLabelList) {
                        if (property.getColumn() == "SourcePrice") {
                            property.setData("")
                        }
                    }
                }

                //生成bitmap
                val rePreview = ReceiptPreview(activity)
                if (isReprint) {
                    rePreview.addTopProperty("重打印")
                }

                // Payment lines are built only for POS sheets with non-empty DATA_4 and only when
                // the template has a PayName label. The QR code below depends on the same
                // conditions.
                if (sheetType == "POS" && !it.DATA_4.isNullOrEmpty()) {
                    val topList = ArrayList<LabelProperty>() // 支付方式列表
                    if (payWayProperty != null) {
                        var originY = payWayProperty!!.originY

                        //追加积分明细列表数据
                        if (integralList != null && integralList!!.isNotEmpty()) {
                            // The integral lines are appended to the response's DATA_4, so they
                            // print after the server's payment rows.
                            it.DATA_4!!.addAll(integralList!!)
                        }

                        //逐条添加支付方式
                        for (singleData in it.DATA_4!!) {
                            // Each row prints as "PayName：PayAmount". A 找零 row gets a "找零 "
                            // prefix, and a negative 抖音券 amount prints as "不找零". On returns every
                            // amount gets "-" except member and points fields. Each printed line
                            // moves originY down by getDefaultLineHeight.
                            var sellWayName = singleData["PayName"]
                            var cardNO = singleData["CardNo"]  //单号
                            val orderNoData = singleData["SellWayName"]  //找零
                            if ("找零" == orderNoData) {
                                sellWayName = "找零 $sellWayName"
                            }

                            var moneyNum = singleData["PayAmount"]
                            if (sellWayName != null && !sellWayName.isEmpty() && sellWayName.contains("抖音券")) {
                                // 处理会出现有抖音券的情况不用展示找零
                                val moneyValue = moneyNum.parseDoubleSafe()
                                if (moneyValue < 0) {
                                    moneyNum = "不找零"
                                }
                            }

                            moneyNum = if (isSaleRefuse && sellWayName != "会员姓名" && sellWayName != "会员卡号" && sellWayName != "本单积分" && sellWayName != "可用积分" && sellWayName != "支付卡号" && sellWayName != "会员卡余额") {
                                "-$moneyNum"    //退货显示"-"
                            } else {
                                moneyNum
                            }

                            val integralDetailData = LabelProperty.newBuilder()
                                    .data("$sellWayName：$moneyNum")
                                    .type(Type.text)
                                    .originX(payWayProperty!!.originX)
                                    .originY(originY)
                                    .textSize(payWayProperty!!.textSize)
                                    .build()
                            topList.add(integralDetailData)

                            //获取到下一行高度（递增line）
                            originY += rePreview.getDefaultLineHeight().toFloat()


                            //积分、会员卡支付不显示单号
                            if (cardNO!=null &&!cardNO.isBlank() &&sellWayName != null && !sellWayName.isEmpty() && !sellWayName.contains("积分") && !sellWayName.contains("会员卡")) {
                                val  payOrderData =  HashMap<String, String>()
                                payOrderData["PayName"] = "单号"
                                payOrderData["PayAmount"] = cardNO
                                val subData = LabelProperty.newBuilder()
                                        .data("${payOrderData["PayName"]}：${payOrderData["PayAmount"]}")
                                        .type(Type.text)
                                        .originX(payWayProperty!!.originX)
                                        .originY(originY)
                                        .textSize(payWayProperty!!.textSize)
                                        .build()
                                topList.add(subData)
                                //获取到下一行高度（递增line）
                                originY += rePreview.getDefaultLineHeight().toFloat()
                            }
                        }
                        //重新摆放位置
                        rePreview.addBottomProperty(payWayProperty!!.originX, payWayProperty!!.originY, topList)


                        //移除模板默认的 底部列
                        template.bottomLabelList.remove(payWayProperty)

                        //退货不打印二维码
                        val operateDate = it.DATA_1[0]["OperDate"]
                        // The QR code is skipped on returns and when the response has no OperDate.
                        if (!operateDate.isNullOrEmpty() && !isSaleRefuse) {
                            if (isPrintDZCode) {
                                val compensateUrl = YouShuUtils.getCompleteBillUrl(
                                        sheetNo,
                                        operateDate,
                                        PriceNumberHelper.amtYToF(saleAmt.toString()))
                                if (!compensateUrl.isNullOrEmpty()) {
                                    rePreview.setBottomQRCode(compensateUrl)
                                }
                            } else {
                                //微平台
                                val billCompUrl = WeiPlatformBillUtil.getCompleteBillUrl(sheetNo, operateDate)
                                if (!billCompUrl.isNullOrEmpty()) {
                                    rePreview.setBottomQRCode(billCompUrl)
                                }
                            }
                        }
                    }


                }

                val dataProcessingTime = (System.currentTimeMillis() - startTime - getDataTime)
                AppLog.debug("打印数据处理时间: $dataProcessingTime")

                // sizeRate must be non-null here. The item count goes with the template so the
                // preview can size the body.
                rePreview.createPreview(template, template.sizeRate!!.toFloat(), it.DATA_2.size)
                val createPreviewTime = (System.currentTimeMillis() - startTime - getDataTime - dataProcessingTime)
                AppLog.debug("创建预览视图时间: $createPreviewTime")

                val bitmap = rePreview.getBitmap()
                val bitmapTime = (System.currentTimeMillis() - startTime - getDataTime - dataProcessingTime - createPreviewTime)
                AppLog.debug("生成bitmap时间: $bitmapTime")
                // The bitmap is built off the main thread, while loading dismissal and the copy
                // prompt run on Main. Every copy prints the same bitmap with its own index.
                withContext(Dispatchers.Main) {
                    (activity as BaseActivity).dismissLoading()
                    showPrintPrompt { index ->
                        AppLog.debug("打印接口获取数据处理总时间: ${System.currentTimeMillis() - startTime}")
                        bitmap?.let { printBitmap(it, index) }
                        startTime = 0L
                    }
                }
            }
        }
    }


    /**
     * 开始打印小票的准备操作
     */
    private fun startReceiptProcess() {
        // ZhiHaiJing and YunJing print locally. Other editions, except YunFan and YuYun, choose a
        // mode when Bluetooth is connected and fall back to the cloud otherwise. YunFan and YuYun
        // print locally.
        when {
            ErpVersionType.isZhiHaiJingOrYunJing() -> {
                //本地打印
                localPrint()
            }
            //云商版
            !ErpVersionType.isYunFanOrYuYun() -> {
                if (PrintDeviceUtils.isConnected(DeviceType.TEMPLATE_RECEIPT)) {
                    //蓝牙已连接，选择打印方式
                    selectPrintMode()
                } else {
                    //蓝牙未连接，走云打印
                    cloudPrint()
                }
            }
            else -> {
                //本地打印
                localPrint()
            }
        }
    }

    private fun selectPrintMode() {
        // 1 means cloud and 2 means local. -1 asks the user with a dialog that cannot be
        // dismissed, and any other value does nothing. The choice is reported to setPrintSequence,
        // which does nothing unless a subclass overrides it.
        when (printSequence) {
            //云打印
            1 -> cloudPrint()
            //本地打印
            2 -> localPrint()
            -1 -> {
                ItemSelectDialog(activity, "请选择打印方式",
                        listOf("云打印", "蓝牙打印").associateWith { it },
                        object : ItemSelectDialog.OnItemSelectCall<String> {
                            override fun onItemSelected(item: String) {
                                if (TextUtils.equals(item, "云打印")) {
                                    setPrintSequence(1)
                                    cloudPrint()
                                } else if (TextUtils.equals(item, "蓝牙打印")) {
                                    setPrintSequence(2)
                                    localPrint()
                                }
                            }
                        }).setCancelableOnTouchOutside(false).setEnableCancel(false).show()
            }
        }
    }

    /**
     * 本地打印
     */
    private fun localPrint() {
        // Offline sheets, or calls without a sheet type or number, skip the template and use the
        // subclass hooks. All other calls show loading and go the template route.
        if (TextUtils.isEmpty(sheetType) || TextUtils.isEmpty(sheetNo) || offline) {
            showPrintPrompt { index -> startEscPrint(index) }
            return
        }

        (activity as BaseActivity).showLoading()
        getTemplateList()
    }

    /**
     * 是否需要隐藏敏感信息
     */
    fun needDesensitization(): Boolean {
        // 有查看单据权限时不隐藏
        if (operGrant) {
            return false
        }
        // Hides data only when operGrant is false and the type is one of the listed ten codes. For
        // example, operGrant false with "PO" gives true, while "POS" gives false.
        return when (sheetType) {
            "PO", "PI", "IR", "ID", "DS", "DR", "SO", "SS", "RO", "RI" -> true

            else -> false
        }
    }

    /**
     * 是否为需要隐藏的金额、价格列
     */
    fun hideColumn(column: String?): Boolean {
        // Exact, case-sensitive match against the listed column names; a null column gives false.
        return when (column) {
            "SubAmt", "TaxAmt", "OriginalPrice", "ActualPrice", "OriginPrice", "OriginalAmt", "TotalAmt",
            "ActuralPrice", "Discount", "NotaxAmtSum", "TotalAmtSum", "BasicPrice", "SubAmtSum", "TaxAmtSum",
            "NotaxAmt", "SubAmtSumBig" -> true

            else -> false
        }
    }

    /**
     * printIndex 大于1时在小票头部打印联次
     */
    fun printBitmap(bitmap: Bitmap, printIndex: Int = 0) {
        // Routing goes through printCallback, and the built-in printer runs on a new thread. A
        // printIndex above 1 adds a copy title.
        printCallback({ printBitmapByBluetooth(bitmap, printIndex) },
                { Thread { printBitmapOnDevice(printIndex, bitmap) }.start() })
    }

    @SuppressLint("CheckResult")
    private fun printBitmapByBluetooth(bitmap: Bitmap, printIndex: Int) {
        val deviceType = DeviceType.TEMPLATE_RECEIPT
        // Without a stored device, nothing is printed. Otherwise the work happens in doOnNext for
        // each command type emitted by the device.
        val device = PrintDeviceUtils.getDevice(deviceType)
        if (device != null) {
            val commandObservable = device.printerCommand
            commandObservable?.let { observable1 ->
                observable1.doOnNext { command ->
                    val targetCommand = if (command == PrinterCommand.NONE) PrinterCommand.ESC else command
                    //按纸宽确定图片宽度
                    val paperWidth = when {
                        "58mm" == SpHelper.getInstance("").preferences.getString("PrintType", "58mm") -> 384
                        "112mm" == SpHelper.getInstance("").preferences.getString("PrintType", "58mm") -> 820
                        else -> 576
                    }
                    // Indexes 0 and 1 print no title; index 2 prints "第2联".
                    val title = if (printIndex > 1) "第${printIndex}联" else ""
                    // With a title, the image starts 25 below it; without one, offsetY is set to
                    // 0.
                    var offsetY = 25
                    when (targetCommand) {
                        PrinterCommand.CPCL -> {
                            val cpcl = CpclCommand()
                            cpcl.addInitializePrinter(1500)
                            if (title.isNotEmpty()) {
                                val font = CpclCommand.TEXT_FONT.FONT_8
                                val textCommand = "TEXT " + font.value + " 0 20 0 " + title + "\r\n"
                                if (textCommand != "") {
                                    var bytes: ByteArray?
                                    try {
                                        // FONT_8 is always used here, so the big5 branch is never
                                        // taken and the title bytes are gb18030. The bytes are
                                        // appended raw to the CPCL command list.
                                        bytes = when (font) {
                                            CpclCommand.TEXT_FONT.FONT_13 -> textCommand.toByteArray(charset("big5"))
                                            else -> textCommand.toByteArray(charset("gb18030"))
                                        }
                                    } catch (e: UnsupportedEncodingException) {
                                        e.printStackTrace()
                                        bytes = null
                                    }
                                    for (b in bytes!!) {
                                        cpcl.command.add(b)
                                    }
                                }
                            } else {
                                offsetY = 0
                            }
                            cpcl.addEGraphics(0, offsetY, paperWidth, bitmap)
                            cpcl.addUserCommand("PRINT\r\n")
                            PrintDeviceUtils.getDevice(DeviceType.TEMPLATE_RECEIPT)?.sendDataImmediately(cpcl.command)
                        }
                        PrinterCommand.TSC -> {
                            val tsc = LabelCommand()
                            // TSC uses a fixed 80×180 size, clears the buffer, adds the optional
                            // title and the bitmap, then sends "PRINT 1".
                            tsc.addSize(80, 180)
                            tsc.addCls()
                            if (title.isNotEmpty()) {
                                tsc.addText(20, 0, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, title)
                            } else {
                                offsetY = 0
                            }
                            tsc.addBitmap(offsetY, paperWidth, bitmap)
                            tsc.addUserCommand("PRINT 1\r\n")
                            PrintDeviceUtils.getDevice(DeviceType.TEMPLATE_RECEIPT)?.sendDataImmediately(tsc.command)
                        }
                        PrinterCommand.ESC -> {
                            val esc = EscCommand()
                            // Sixty-four zero bytes and a two-byte sequence are sent ahead of the
                            // optional left-justified title and the raster image.
                            esc.addUserCommand(ByteArray(64))
                            esc.addUserCommand(byteArrayOf(27, 64))
                            if (title.isNotEmpty()) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
                                esc.addText(title + "\n")
                                esc.addSetQuadrupleModeForKanji(EscCommand.ENABLE.ON)
                            }
                            esc.addRastBitImage(paperWidth, bitmap)
                            esc.addPrintAndLineFeed()
                            PrintDeviceUtils.getDevice(DeviceType.TEMPLATE_RECEIPT)?.sendDataImmediately(esc.command)
                        }
                        // printToJC takes no index, so JINCHENG printers never print a copy title.
                        PrinterCommand.JINCHENG -> printToJC(bitmap)
                        else -> ToastUtils2.showError("${targetCommand}指令不支持，请设置为ECS、TSC、CPCL")
                    }
                }
                        .compose(RxNetUtils.rxSchedulerHelper())
                        .subscribe({ }, { e -> AppLog.info("ReceiptPrinter 打印失败: ", e.message) })
            }
        }
    }

    /**
     * 打印回调
     */
    private fun printCallback(onBlueTooth: () -> Unit, onDevice: () -> Unit) {

        // Non-POS order: Bluetooth, then built-in printer, then the hook, then the settings page.
        // POS sheets try the built-in printer before Bluetooth. Example: a POS sheet on a device
        // with a built-in printer and a connected Bluetooth printer prints on the built-in one.
        if (ObjectUtils.isEmpty(sheetType) || sheetType != "POS") {
            //优先蓝牙打印
            if (PrintDeviceUtils.isConnected(DeviceType.TEMPLATE_RECEIPT)) {
                onBlueTooth.invoke()
                return
            }
            if (KMDeviceManager.supportPrint()) {
                onDevice.invoke()
                return
            }
            // The hook, when set, handles the print and stops the fallback to the settings page.
            mOtherDevicePrint?.let { it.onOtherPrint();return }

            //提示去连接蓝牙设备
            jumpBluetoothSettingPage()
            return
        }

        //POS单据
        //优先使用设备打印
        if (KMDeviceManager.supportPrint()) {
            onDevice.invoke()
            return
        }

        //其次使用蓝牙打印
        if (PrintDeviceUtils.isConnected(DeviceType.TEMPLATE_RECEIPT)) {
            onBlueTooth.invoke()
            return
        }

        mOtherDevicePrint?.let { it.onOtherPrint();return }

        //失败，提示去连接蓝牙设备
        jumpBluetoothSettingPage()
    }

    private fun jumpBluetoothSettingPage() {
        // Shows and logs the print notice, then opens the print settings screen; the current
        // activity is not finished.
        ToastUtils2.show(MyApplication.getContext().getString(R.string.print_notice))
        AppLog.info(MyApplication.getContext().getString(R.string.print_notice))
        activity.startActivity(Intent(activity, PrintSettingActivity::class.java))
    }


    @SuppressLint("CheckResult")
    private fun startEscPrint(printIndex: Int) {
        // The Bluetooth branch runs on a new thread and calls onBlueToothPrint once per emitted
        // command type. For CPCL the warning toast comes after that call. The device branch calls
        // onDevicePrint on the caller's thread.
        printCallback({
            Thread {
                val device = PrintDeviceUtils.getDevice(DeviceType.TEMPLATE_RECEIPT)
                device?.printerCommand?.subscribe({ command ->
                    val targetCommand = if (command == PrinterCommand.NONE) PrinterCommand.ESC else command
                    onBlueToothPrint(printIndex)
                    if (PrinterCommand.CPCL == targetCommand) {
                        ToastUtils2.show("当前小票暂不支持CPCL指令，请切换为ESC或TSC后重试")
                    }
                }, Throwable::printStackTrace)
            }.start()
        }, { onDevicePrint(printIndex) })
    }


    /**
     * 精臣打印机
     */
    private fun printToJC(bitmap: Bitmap) {
        AppLog.debug("精臣打印:进入打印方法")
        var isError = false
        var isCancel = false
        // Prints one copy. The image is committed in onBufferFree, and onProgress ends the job.
        JCPrintUtil.getInstance().setTotalPrintQuantity(1)
        JCPrintUtil.getInstance().startPrintJob(3, 1, 1, object : com.melbebex.www.jcprintersdk.callback.PrintCallback {
            override fun onProgress(i: Int, i1: Int, hashMap: HashMap<String, Any>?) {
                AppLog.debug("精臣打印:onProgress: 结束打印")
                if (JCPrintUtil.getInstance().endPrintJob()) {
                    AppLog.debug("结束打印成功")
                } else
                    AppLog.debug("结束打印失败")
            }

            override fun onError(i: Int) {

            }

            override fun onCancelJob(b: Boolean) {
                isCancel = true
            }

            override fun onError(errorCode: Int, printState: Int) {
                isError = true
                AppLog.debug("精臣打印:onError，errorCode=$errorCode，printState=$printState")
            }

            override fun onBufferFree(pageIndex: Int, bufferSize: Int) {
                AppLog.debug("精臣打印：onBufferFree：pageIndex：${pageIndex}，bufferSize：${bufferSize}")
                // The image is committed only for page index 1 or lower, and only while no error
                // or cancel has been reported.
                if (!isError && !isCancel) {
                    if (pageIndex > 1) {
                        return
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    // The sizes passed are the pixel dimensions divided by 11.81; for example, a
                    // 472-pixel width becomes about 40.0.
                    JCPrintUtil.getInstance().commitImageData(0, bitmap, 1.0f * width / 11.81f, 1.0f * height / 11.81f, 1, 0, 0, 0, 0, "")
                }
            }
        })
    }


    /**
     * 设备自带打印机打印
     */
    private fun printBitmapOnDevice(printIndex: Int, bitmap: Bitmap) {
        val startTime = System.currentTimeMillis()
        AppLog.debug("==========设备打印开始==========")
        // The copy title is appended left-aligned before the bitmap, which prints centered; the
        // elapsed time is logged.
        if (printIndex > 1) {
            KMDeviceManager.device.printer.appendText("第${printIndex}联", align = AlignEnum.LEFT)
        }
        KMDeviceManager.device.printer.printBitmap(bitmap, AlignEnum.CENTER)
        AppLog.debug("==========设备打印结束，用时：${(System.currentTimeMillis() - startTime)}==========")
    }

    fun showPrintPrompt(onPrint: (Int) -> Unit) {
        // Non-POS sheets print once with index 0 and keep the activity open. POS reprints, or POS
        // with printTimes of 1 or less, print index 0 and then finish.
        if (sheetType == "POS") {
            if (isReprint || printTimes <= 1) {
                onPrint.invoke(0)
                activity.finish()
            } else if (SpHelper.getInstance("globalSharedPreferences").preferences.getBoolean("printerPrompt", false)
                    && printIndex < printTimes) {
                onPrint.invoke(++printIndex)
                if (printIndex == printTimes) {
                    activity.finish()
                } else {
                    val dialog = PromptDialog(activity, activity.getString(R.string.prompt_print))
                    dialog.hideCancel()
                    dialog.setCancelable1(false)
                    dialog.setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            showPrintPrompt(onPrint)
                        }
                    })
                    dialog.show()
                }
            } else {
                //依次打印全部联次
                runBlocking {
                    // Without prompting, copies 1 to printTimes print in turn with 300 ms delays.
                    // runBlocking holds the calling thread until all are done, and then the
                    // activity finishes.
                    for (p in 1..printTimes) {
                        delay(300)
                        onPrint.invoke(p)
                    }
                }
                activity.finish()
            }
        } else {
            onPrint.invoke(0)
        }
    }

    open fun setOtherDevicePrint(otherDevicePrint: OtherDevicePrint) {
        // Only the last hook set is kept, and it must be set before printing reaches printCallback
        // to take effect.
        mOtherDevicePrint = otherDevicePrint
    }

    /**
     * Called from selectPrintMode with 1 (cloud) or 2 (Bluetooth).
     */
    open fun setPrintSequence(printSequence: Int) {}

    /**
     * Called on a background thread from startEscPrint with the copy index from showPrintPrompt.
     */
    abstract fun onBlueToothPrint(printIndex: Int)

    /**
     * Called from startEscPrint when the built-in printer is chosen, with the same copy index.
     */
    abstract fun onDevicePrint(printIndex: Int)

    /**
     * 其他设备打印回调
     */
    interface OtherDevicePrint {
        // printCallback calls this when neither a connected Bluetooth printer nor a built-in
        // printer is available.
        fun onOtherPrint()
    }

}
