package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.product.bean.Price
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.databinding.DialogProcurementStorageBinding
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.CommonApi
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.request.PurchasePriceResp
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanItem
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailItemActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.EmojiFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.blankj.utilcode.util.CollectionUtils
import app.util.CommonUtils
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import logging.AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.config.CartPrefs
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * list holds the order's lines for lookups; bean is the line being edited and is copied, not
 * modified; hasPickedQty above zero shows the already-received warning; detailBeanItem is the
 * caller's per-branch list, which receives quantities only when the line is confirmed.
 */
class ProcurementStorageDialog(
        private val mContext: Activity, list: List<DetailBean>?, private val orderKind: OrderKind,
        bean: DetailBean, private val whetherOriginal: Boolean, private val operatorGrant: Boolean,
        private val supNo: String, private val branchId: String, private val branchName: String, private val hasPickedQty: Double,
        private var voucherSheetType: String? = null, private val detailBeanItem: MutableList<DetailBeanItem>? = null,
        private val branchIdYk: String? = null, private val customerIdYk: String? = null
) : BaseDialog(mContext, R.style.myDialog) {
    /**
     * Same as the primary constructor but with hasPickedQty fixed at 0.0, so the already-received
     * warning and its close button stay hidden.
     */
    constructor(context: Activity, list: List<DetailBean>?, orderKind: OrderKind, bean: DetailBean,
                whetherOriginal: Boolean, operatorGrant: Boolean, supNo: String, branchId: String,
                branchName: String, voucherSheetType: String?, detailBeanItem: MutableList<DetailBeanItem>?,
                branchIdYk: String?, customerIdYk: String?) : this(
            context, list, orderKind, bean, whetherOriginal, operatorGrant, supNo, branchId, branchName,
            0.0, voucherSheetType, detailBeanItem, branchIdYk, customerIdYk
    )

    /**
     * Shared database manager, queried for the operator during construction and for the item's
     * units in init.
     */
    private val mDBManager: DBManager = GlobeUtil.dbManager
    /**
     * Lines of the whole order; getOriginalSameUnitBean searches them and returns null when this
     * is null.
     */
    private val list: List<DetailBean>? = list
    /**
     * Receiver of the confirm or cancel result; it may stay null, and then confirming only
     * dismisses the dialog.
     */
    private var callBack: CallBack? = null

    /**
     * Working copy made by clonedDetailBean, so writes such as cgSpec in queryCgSpec never reach
     * the caller's bean.
     */
    private var detailBean: DetailBean
    /**
     * Working copy of detailBeanItem. It is assigned only when a detailBeanItem list is passed in;
     * as with any Kotlin lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputDetailBeanItem: MutableList<DetailBeanItem>
    /**
     * Unit picked in the multi-package dialog; it stays null until a switch succeeds, so callers
     * fall back to detailBean.unitNo.
     */
    private var curItemUnit: ItemUnit? = null
    /**
     * Must be set through setNeedGetWeight before the dialog is first shown, because onCreate
     * reads it to choose scale mode and whether to select and focus the quantity field.
     */
    private var needGetWeight = false
    // The scale callback registered in scale mode, removed again in dismiss
    private var weightCallback: ((ScaleDataHolder) -> Unit)? = null
    /**
     * Stays true unless the operator's purchasePriceFlag is exactly "0"; when false, onCreate
     * makes price and amount unfocusable and never attaches their watchers.
     */
    private var purchasePriceFlag = true
    private var purchasePriceParams: Pair<String, String> = Pair("0", "") // 第一个 0 禁用 1 启用；第二个为上调比例
    /**
     * Operator row found for UserSession.getOperId(), or null when the lookup fails or finds
     * nothing.
     */
    private var operator: Operator? = null

    /** 对话框原始高度  */
    private var dialogOriginalHeight = 0

    /** 键盘监听  */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Expiry date returned in the callback; inputDate replaces it, and btnOk asks for a date when
     * it is blank and date checking is on.
     */
    private var validDate: String? = null
    /**
     * Only the value "1", combined with ErpVersionType.isYunFan(), turns on the missing-date
     * prompt in btnOk.
     */
    private var validDateFlag: String? = null
    /**
     * Set by controlPurchasePrice during construction; onCreate reads it to disable the price and
     * amount fields.
     */
    private var unableModifyPrice = false
    /**
     * Filled from the stock-info response together with stockQty; only stockQty is shown, in
     * tvInventory.
     */
    private var fewDaysSellQty = 0.0
    private var stockQty = 0.0

    /**
     * Holds the quantity field's watcher so it can be removed when the piece field takes focus;
     * otherwise quantity and pieces would keep rewriting each other.
     */
    private val edNumWatcherUtil: EditTextWatcherUtil = EditTextWatcherUtil.newInstance()
    private val edPieceWatcherUtil: EditTextWatcherUtil = EditTextWatcherUtil.newInstance()


    /**
     * Sub-number of the unit currently in use; starts from the bean and is replaced when another
     * package unit is chosen.
     */
    private var itemSubno: String

    /**
     * Factor of the current unit, sent back in CallbackBean and replaced together with itemSubno.
     */
    private var unitFactor: Double

    /**
     * Baseline price for the raise limit. It starts as the bean's original price and becomes the
     * fetched purchase price after a unit switch.
     */
    private var originalPrice: String? = null

    /**
     * Units of this item, loaded in init; more than one enables the unit picker unless the voucher
     * type is "ZO".
     */
    private var itemUnits: List<ItemUnit>? = null
    private lateinit var binding: DialogProcurementStorageBinding

    /**
     * Runs after the property initializers above, so mDBManager and the flag fields exist.
     * detailBean must be assigned before loadOperate, because controlPurchasePrice reads its fresh
     * flag.
     */
    init {
        itemSubno = bean.itemSubno
        unitFactor = bean.unitFactor
        originalPrice = bean.originalPrice
        validDate = bean.validDate
        validDateFlag = bean.validDateFlag
        detailBean = clonedDetailBean(bean)
        if (detailBeanItem != null) {
            inputDetailBeanItem = clonedDetailBeanItem(detailBeanItem)
        }
        loadOperate()
    }

    /**
     * Watcher for the amount field, attached only while that field has focus: it derives the unit
     * price from amount divided by quantity.
     */
    private val searchWatcher1: KmTextWatcher = object : KmTextWatcher() {

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Values above 999999 clear the field with an "exceeds maximum length" toast; blank
            // input and a lone "." are skipped, and so is the length check.
            if (!CommonUtils.isNullOrBlank(charSequence.toString()) && "." != charSequence.toString()) {
                if (CommonUtils.parseDoubleSafe(charSequence.toString()) > 999999) {
                    showToast("已超出最大长度")
                    binding.edMoney.setText("")
                    return
                }
            }
            // Limits the amount to two decimals: for "1.234" the length 5 minus dot index 1 is 4,
            // so the last character is dropped, leaving "1.23".
            if (charSequence.toString().contains(".")) {
                if (charSequence.length - charSequence.toString().lastIndexOf(".") >= 4) {
                    binding.edMoney.setText(charSequence.subSequence(0, charSequence.length - 1))
                    binding.edMoney.setSelection(binding.edMoney.length())
                }
            }
            // Runs only with a positive quantity, to avoid division by zero: amount 12.5 and
            // quantity 5 give price 2.5, rounded to 4 decimals.
            if (CommonUtils.parseDoubleSafe(binding.edNum.text.toString().trim()) > 0) {
                val money: Double = CommonUtils.parseDoubleSafe(binding.edMoney.text.toString().trim())
                val price: Double = CommonUtils.divideWithScale(money, CommonUtils.parseDoubleSafe(binding.edNum.text.toString().trim()), 4)

                //验证当前修改的申采购收货价高于进货和价格
                if ("1" == purchasePriceParams.first) {
                    val orgPrice: Double = PriceNumberHelper.getPrice2(originalPrice)
                    val maxPrice: Double = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(purchasePriceParams.second) / 100 + 1, orgPrice)
                    if (price > maxPrice) {
                        showToast("超过可调高的价格比例!")
                    }
                }
                // Writing edPrice does not bounce back into this watcher, because searchWatcher2
                // is detached from edPrice whenever the amount field takes focus.
                binding.edPrice.setText(CommonUtils.formatFourDecimals(price))
                // A price of zero or less marks the line as a possible giveaway, so the giving
                // icon is shown only to operators with grant rights and hidden again once the
                // price turns positive.
                if (FilterBean.stringToDouble(binding.edPrice.getText().toString()) <= 0) {
                    // 进货价等于0,允许赠送
                    if (operatorGrant) {
                        binding.ivGiving.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                        binding.ivGiving.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
    /**
     * Watcher for the price field, attached while it has focus: it recomputes amount as price
     * times quantity and shows or hides the giveaway icon.
     */
    private val searchWatcher2: KmTextWatcher = object : KmTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Input above the allowed raise is rejected here with a toast before any
            // recomputation, so the amount keeps its earlier value.
            if (purchasePriceRaiseRateIsWork()) {
                showToast("超过可调高的价格比例!")
                return
            }
            if (!CommonUtils.isNullOrBlank(charSequence.toString()) && "." != charSequence.toString()) {
                if (CommonUtils.parseDoubleSafe(charSequence.toString()) > 99999) {
                    showToast("已超出最大长度")
                    binding.edPrice.setText("")
                    return
                }
            }
            // Limits the price to four decimals: for "1.23456" the length 7 minus dot index 1 is
            // 6, so the text becomes "1.2345".
            if (charSequence.toString().contains(".")) {
                if (charSequence.length - charSequence.toString().lastIndexOf(".") >= 6) {
                    binding.edPrice.setText(charSequence.subSequence(0, charSequence.length - 1))
                    binding.edPrice.setSelection(binding.edPrice.length())
                }
            }
            // Example: price 2.5 and quantity 4 give amount "10.00", formatted to two decimals.
            binding.edMoney.setText(CommonUtils.formatDecimal(CommonUtils.multiply2(CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString().trim()),
                    CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim())), 2))
            if (FilterBean.stringToDouble(charSequence.toString()) <= 0) {
                // 进货价等于0,允许赠送
                if (operatorGrant) {
                    binding.ivGiving.setVisibility(View.VISIBLE)
                }
            } else {
                if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                    binding.ivGiving.setVisibility(View.GONE)
                }
            }
        }

    }

    /**
     * Fluent setter, so a caller can chain it with setNeedGetWeight before show.
     */
    fun setCallBack(callBack: CallBack?): ProcurementStorageDialog {
        this.callBack = callBack
        return this
    }

    fun setNeedGetWeight(needGetWeight: Boolean): ProcurementStorageDialog {
        this.needGetWeight = needGetWeight
        return this
    }

    /**
     * Confirm path for the OK button, the IME done action on the amount field and the enter key.
     * Failing checks return early and keep the dialog open.
     */
    private fun btnOk() {
        val edPrice = binding.edPrice.text.toString().trim()
        val edNum = binding.edNum.text.toString().trim()
        val edPiece = binding.edPiece.text.toString().trim()
        // Reads edNum a second time; both values only feed the log line.
        val edNumAgain = binding.edNum.text.toString().trim()
        AppLog.log("ProcurementStorageDialog-->btnOk()-->edPrice=$edPrice|edNum=$edNum|edPiece=$edPiece|edNum=$edNumAgain")
        // A price above the raise limit is reset to the original price, the amount is recomputed
        // from it, and confirmation stops.
        if (purchasePriceRaiseRateIsWork()) {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(originalPrice))
            val textMoney: Double =
                    CommonUtils.parseDoubleSafe(binding.edPrice.text.toString().trim())
            val textNum: Double = CommonUtils.parseDoubleSafe(binding.edNum.text.toString().trim())
            binding.edMoney.setText(CommonUtils.formatDecimal(CommonUtils.multiply2(textMoney, textNum), 2))
            showToast("超过可调高的价格比例!")
            return
        }
        // The bottle code is required only when init made its field visible, that is for M3
        // merchants and items with uniqueCodeFlag "1".
        if (binding.edSaleCode.visibility == View.VISIBLE && binding.edSaleCode.text.trim().isEmpty()) {
            showToast("请填入瓶码!")
            return
        }
        // 是否启用商品日期判断
        if (ErpVersionType.isYunFan() && "1" == validDateFlag) {
            // With a positive quantity and no expiry date, the user may answer "no" to continue
            // confirming, or "input now" to open the date dialog, which ends without confirming.
            if (CommonUtils.parseDoubleSafe(binding.edNum.text.toString().trim()) > 0 &&
                    CommonUtils.isNullOrBlank(validDate)) {
                val dialog = PromptDialog(context, getKMString(R.string.managerProductDate_thin))
                dialog.setBtn(getKMString(R.string.no), getKMString(R.string.input_now)).setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        // 选择否，继续下面的流程
                        btnOkBack()
                    }

                    override fun btnOk() {
                        inputDate()
                    }
                }).show()
                return
            }
        }
        btnOkBack()
    }

    /**
     * Second half of confirmation, reached directly from btnOk or after the missing-date prompt is
     * answered "no".
     */
    private fun btnOkBack() {
        if (!ErpVersionType.isYunFan()) {
            // 云帆不用验单
            // 校验原单标记
            if (whetherOriginal && (context as ProcurementStorageDetailActivity).isCheckOriginalOrderQty()) {
                // 进货价不为0时判断
                if (PriceNumberHelper.getPrice2(binding.edPrice.text.toString().trim()) != 0.0) {
                    // 录入数量
                    val selQty: Double = PriceNumberHelper.getQty2(binding.edNum.text.toString().trim())
                    // 选择录入数量的单位号
                    val selUnitNo: String? = curItemUnit?.unitNo ?: detailBean.unitNo
                    //原单的数量
                    val orderUsableQty: String = binding.tvOrderNum.text.toString().trim()
                    // 选择录入数量大于原始数量，需要弹出提示
                    if (selQty > PriceNumberHelper.getQty2(orderUsableQty)) {
                        showToast("不能超过原单数量：" + "【" + PriceNumberHelper.displayQty(orderUsableQty) + selUnitNo + "】")
                        return
                    }
                }
            }
        }


        val num: String = binding.edNum.text.toString().trim()
        // Copies the confirmed branch quantities from the working copy into the caller's
        // detailBeanItem list (flag "1").
        updateItemQty(inputDetailBeanItem, num, "1")  //更新列表中各门店的配货数量
        val itemId: String = detailBean.itemId
        val tvUnit: String = binding.tvUnit.getText().toString().trim()
        // The entered price is checked against a freshly fetched purchase price for the current
        // unit. If it is higher, showDialog asks for confirmation; otherwise the result is sent
        // and the dialog closes.
        getProcurementPrice(itemId, itemSubno, tvUnit, branchId, supNo)
                .doOnSubscribe { addDispose(it) }
                .subscribe(ProgressSubscriber(object : OnSuccessListener<Price> {
                    override fun onNext(response: Price) {
                        val purPrice: Double = PriceNumberHelper.getPrice2(response.purchasePrice)
                        // 判断进货价是否大于采购进货价
                        val selPrice: Double = PriceNumberHelper.getPrice2(binding.edPrice.text.toString().trim())
                        if (selPrice > purPrice) {
                            showDialog()
                            return
                        }
                        // Quantities and prices are passed on as the strings from
                        // PriceNumberHelper; the date, memo and order-quantity texts are sent as
                        // displayed.
                        callBack?.btnOk(CallbackBean(
                                itemSubno,
                                binding.tvName.text.toString(),
                                binding.tvUnit.text.toString(),
                                unitFactor,
                                PriceNumberHelper.getQty(binding.edNum.text.toString().trim()),
                                PriceNumberHelper.getPrice(binding.edPrice.text.toString()),
                                PriceNumberHelper.getPrice(binding.edMoney.text.toString()),
                                binding.tvDateInProduced.text.toString().trim(),
                                binding.etMemo.text.toString().trim(),
                                validDate,
                                binding.tvOrderNum.text.toString().trim(),
                                PriceNumberHelper.getQty(binding.edPiece.text.toString().trim()),
                                detailBean.psSpec,
                                originalPrice,
                                detailBeanItem,
                                binding.edSaleCode.text.toString().trim()
                        ))
                        dismiss()
                    }
                }))
    }

    /**
     * Returns false only for values above 99999, and then clears both the quantity and piece
     * fields. A decimal value raises at most an advisory toast and still returns true.
     */
    private fun checkValidNumInput(pieceD: String): Boolean {
        // pieceD: 输入的值
        if (!CommonUtils.isNullOrBlank(pieceD) && "." != pieceD) {
            if (CommonUtils.parseDoubleSafe(pieceD) > 99999) {
                // 超过6位数，提示
                showToast("已超出最大长度")
                binding.edNum.setText("")
                binding.edPiece.setText("")
                return false
            }
        }
        // Matches numbers with a dot and at least one leading digit, such as "1." or "1.5", but
        // not ".5".
        val regex = "^([0-9]{1,}[.][0-9]*)$"
        // 输入的是小数时
        if (Pattern.matches(regex, pieceD)) {
            // Advice is given only for lines without resItem whose freshFlag is not "Z", and
            // ButtonUtils.isFastDoubleClick(2000) limits how often it repeats while typing.
            if (CommonUtils.isNullOrBlank(detailBean.resItem) && !"Z".equals(
                            detailBean.freshFlag,
                            ignoreCase = true
                    ) && !ButtonUtils.isFastDoubleClick(2000)
            ) {
                showToast("非生鲜商品一般没有小数，建议检查输入是否合理")
            }
        }
        return true
    }


    /**
     * Picks the fresh or the normal rule set from the operator. It returns ("1", ratio) when a
     * price-raise limit is enabled and ("0", "") otherwise, and as a side effect sets
     * unableModifyPrice.
     */
    private fun controlPurchasePrice(optor: Operator, itemBean: DetailBean): Pair<String, String> {
        var enablePrice = "0" // 是否启用物品进货价上限
        var prince = ""           //  启用价格上限比例
        if (DetailBeanHelper.isFresh(itemBean)) { // 生鲜商品
            // 是否允许修改生鲜价格 ->YES不能修改
            unableModifyPrice = "1" == optor.freshItemPriceFlag
            if ("1" == optor.freshItemPriceToHig) {
                enablePrice = "1"
                prince = optor.freshItemPriceToHigValByErp
            }
        } else {
            unableModifyPrice = "1" == optor.normalItemPriceFlag
            if ("1" == optor.normalItemPriceToHig) {
                enablePrice = "1"
                prince = optor.normalItemPriceToHigValByErp
            }
        }
        return Pair(enablePrice, prince)
    }

    /**
     * Normalises a date string to yyyy-MM-dd, returning "" for null, unparseable input or any
     * exception, which is written to the log file.
     */
    private fun date(date: String?): String {
        if (date == null) {
            return ""
        }
        try {
            val calendar = DateUtil.str2Calendar(date, "yyyy-MM-dd") ?: return ""
            return DateUtil.date2Str(calendar, "yyyy-MM-dd")!!
        } catch (e: Exception) {
            e.logFile()
        }
        return ""
    }

    /**
     * Background for the unit field when it becomes selectable; the rounded shape is used when
     * CartPrefs.screenOrientation is true. Bounds are set to the drawable's minimum size.
     */
    private fun getEditDrawable(): Drawable? {
        val drawable = if (CartPrefs.screenOrientation) {
            getKMDrawable(R.drawable.shape_edit_bg2_radius8)
        } else {
            getKMDrawable(R.drawable.shape_edit_bg2)
        }
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * Fetches stock for this item in the current branch and shows the stock quantity. It runs from
     * init and again for every BaseEvent received.
     */
    private fun getItemStockInfo() {
        val req = ItemStockInfoReq()
        req.setBranchId(branchId)
        req.setItemId(detailBean.itemId)
        GlobeUtil.api.getItemStockInfo(req)
                .doOnSubscribe { addDispose(it) }
                .subscribe(ProgressSubscriber(ownerActivity, object : OnSuccessListener<ItemStockInfoBean> {
                    override fun onNext(response: ItemStockInfoBean) {
                        stockQty = response.stockQty
                        fewDaysSellQty = response.fewDaysSellQty
                        binding.tvInventory.text = PriceNumberHelper.displayQty(stockQty)
                    }
                }))
    }

    /**
     * Returns the first order line that has an original quantity and matches on trimmed itemId,
     * exact unitFactor and trimmed unitNo, or null.
     */
    private fun getOriginalSameUnitBean(itemId: String?, unitFactor: Double, unitNo: String?): DetailBean? {
        if (list != null) {
            for (bean in list) {
                if (CommonUtils.isNotBlank(bean.originalQty)) {
                    if (CommonUtils.trimNullToEmpty(bean.itemId) == CommonUtils.trimNullToEmpty(itemId)) {
                        if (bean.unitFactor == unitFactor) {
                            if (CommonUtils.trimNullToEmpty(bean.unitNo) == CommonUtils.trimNullToEmpty(unitNo)) {
                                return bean
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取进货价
     */
    private fun getProcurementPrice(itemId: String, barcode: String, unitNo: String,
                                    branchId: String, supNo: String): Observable<Price> {
        // YunFan asks the service with one-element lists for this supplier, item and barcode, and
        // keeps the response whose itemId and itemSubno both match. If none does, the thrown
        // exception goes to the subscriber's error path and confirmation stops.
        return if (ErpVersionType.isYunFan()) {
            val supNos = CollectionUtils.newArrayList(supNo)
            val branchIds = branchId
            val plus = CollectionUtils.newArrayList(itemId)
            val barcodes = CollectionUtils.newArrayList(barcode)
            val req = GetPurchasePriceReq(
                    supNos,
                    branchIds,
                    plus,
                    barcodes,
                    "PI"
            )
            YunFanService.create().getPurchasePriceInfo(req)
                    .compose(RxNetUtils.ioMainMap()).map { priceList: List<PurchasePriceResp> ->
                        for (resp in priceList) {
                            if (CommonUtils.isNotBlank(itemId) && CommonUtils.isNotBlank(barcode)
                                    && itemId == resp.itemId && barcode == resp.itemSubno) {
                                val price = Price()
                                price.purchasePrice = resp.purchasePrice
                                price.retailPrice = resp.retailPrice
                                return@map price
                            }
                        }
                        throw Exception("取价异常，没有找到此商品价格")
                    }
        } else Observable.just(ProductFactory.instance(context).createProcurementModel().getPrice(itemId, barcode, unitNo, branchId, supNo))
    }

    /**
     * Fills the views from the working copy. Watchers are attached only on focus, so these setText
     * calls do not trigger recalculation.
     */
    private fun init() {
        binding.tvV2.setText("订货数量")
        binding.tvName.setText(detailBean.itemName)
        binding.tvWarningName.setText(detailBean.itemName)
        binding.tvId.setText(detailBean.itemSubno)
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean))
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.acturalQty))
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.pcs))
        binding.tvCgSpec.setText(PriceNumberHelper.displayQty(detailBean.psSpec))
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.acturalPrice))
        binding.edMoney.setText(PriceNumberHelper.displayAmt(detailBean.subAmt))
        binding.tvUnit.setText(detailBean.unitNo)
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice)
        binding.tvDateInProduced.setText(date(detailBean.productDate))
        binding.tvOrderNum.setText(PriceNumberHelper.displayQty(detailBean.originalQty))
        // In scale mode the quantity comes from the scale, so its text is not preselected for
        // typing.
        if (!needGetWeight) {
            binding.edNum.selectAll()
        }
        binding.etMemo.filters = arrayOf<InputFilter>(EmojiFilter())
        binding.etMemo.setText(detailBean.memo)
        binding.tvTextArea.setText(detailBean.productArea)
        // 显示地点货架
        if (!ErpVersionType.isYunJing()) {
            binding.tv7.visibility = View.VISIBLE
            binding.tvShelf.visibility = View.VISIBLE
        }
        // 启用唯一码的商品显示瓶码输入
        if (ShopConfig.isMerchantVersionM3() && detailBean.uniqueCodeFlag == "1") {
            binding.tvSaleCode.visibility = View.VISIBLE
            binding.edSaleCode.visibility = View.VISIBLE
            binding.edSaleCode.setText(detailBean.bottleCode ?: "")
        }
        // 已拣货数量 显示
        binding.clWarining.visibility = if (hasPickedQty > 0.0) View.VISIBLE else View.GONE
        binding.group.visibility = if (hasPickedQty > 0.0) View.GONE else View.VISIBLE

        if (hasPickedQty > 0.0) {
            binding.tvHasPickedQty.text = "多次录入，已收货 ${PriceNumberHelper.displayQty(hasPickedQty)} ${detailBean.unitNo}"
            binding.imgClose.click { binding.clWarining.visibility = View.GONE; binding.group.visibility = View.VISIBLE }
        }
        // 进货价小于等于0,允许赠送
        if (PriceNumberHelper.getPrice2(detailBean.acturalPrice) <= 0 && operatorGrant) {
            binding.ivGiving.visibility = View.VISIBLE
        }
        // Loads every unit of the item from the local database to decide whether the unit picker
        // is offered.
        val qb = mDBManager.getSession().getItemUnitDao().queryBuilder()
        qb.where(ItemUnitDao.Properties.ItemId.eq(detailBean.itemId))
        itemUnits = qb.build().list()
        if (itemUnits!!.size > 1 && voucherSheetType != "ZO") {  // 转单的单据不允许修改单位
            binding.ivV1.visibility = View.VISIBLE
            binding.tvUnit.background = getEditDrawable()
        }
        // For "ZO" vouchers the unit label and its trigger are disabled, so the unit cannot be
        // changed.
        if (voucherSheetType == "ZO") {// 选中的单位不允许修改
            binding.tvV1.isEnabled = false
            binding.tvUnit.isEnabled = false
        }

        getItemStockInfo()
        // Registration pairs with the unregister in dismiss; onDialogEvent then refreshes stock on
        // each BaseEvent.
        EventBus.getDefault().register(this)
    }

    /**
     * 监听软键盘弹起
     */
    private fun initSoftKeyBoard() {
        // 监听窗口大小的变化
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Compares the visible window frame with the root view height to estimate the keyboard
            // height on every layout pass.
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val height = binding.root.rootView.height
            val keyboardHeight = height - rect.bottom
            // On the first pass the full dialog height is recorded as the upper bound and the
            // scroll view's layout height is set to 0.
            if (dialogOriginalHeight == 0) {
                dialogOriginalHeight = binding.root.height
                val layoutParams = binding.scrollView.layoutParams
                layoutParams.height = 0
                binding.scrollView.layoutParams = layoutParams
            }
            // 键盘高度超过屏幕的15%视为弹起
            if (keyboardHeight > height * 0.15) {
                updateViewHeight(height - keyboardHeight - rect.top)
            } else {
                updateViewHeight(dialogOriginalHeight)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Wires price and amount only when the operator may edit prices. Focus on either field
     * attaches its own watcher and detaches the other's, which keeps the two fields from rewriting
     * each other in a loop.
     */
    private fun initView() {
        binding.edPrice.setOrderKind(orderKind)
        binding.edMoney.setOrderKind(orderKind)

        binding.edPrice.setOnCustomFocusListener { hasFocus ->
            if (hasFocus) {
                binding.edPrice.addTextChangedListener(searchWatcher2)
                if (binding.edMoney.onFocusChangeListener != null) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1)
                }
            }
        }
        // Focus on the amount field is refused while quantity is not positive, because the price
        // would be amount divided by quantity.
        binding.edMoney.setOnCustomFocusListener { hasFocus ->
            if (hasFocus) {
                if (!(CommonUtils.parseDoubleSafe(binding.edNum.text.toString().trim()) > 0)) {
                    binding.edMoney.clearFocus()
                    showToast(context.getString(R.string.toast_amount_zero))
                    return@setOnCustomFocusListener
                }
                binding.edMoney.addTextChangedListener(searchWatcher1)
                if (binding.edPrice.onFocusChangeListener != null) {
                    binding.edPrice.removeTextChangedListener(searchWatcher2)
                }
            }
        }

        // The done key on the amount field confirms the line directly.
        binding.edMoney.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnOk()
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets up the quantity and piece fields so that whichever has focus drives the other and the
     * amount, with one watcher active at a time through the two EditTextWatcherUtil holders.
     */
    private fun initViewNum() {
        // 点击数量输入框跳转至订货数量确定页面
        if (voucherSheetType == "ZO" && branchIdYk.isNullOrEmpty() && customerIdYk.isNullOrEmpty()) {
            binding.viewNum.click {
                if (!ButtonUtils.isShortFastClick()) {
                    ProcurementStorageDetailItemActivity.startAtyForResult(mContext, detailBean, inputDetailBeanItem) { itemList, qty ->
                        updateItemQty(itemList, qty, "0")
                        binding.edNum.setText(PriceNumberHelper.displayQty(qty))
                        numInput(qty)
                    }
                }
            }
        }
        // Focus on quantity removes the piece, price and amount watchers before attaching the
        // quantity watcher, so a quantity edit updates pieces and amount without feedback.
        binding.edNum.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                edPieceWatcherUtil.removeTextWatcher()
                if (binding.edPrice.onFocusChangeListener != null) {
                    binding.edPrice.removeTextChangedListener(searchWatcher2)
                }
                if (binding.edMoney.onFocusChangeListener != null) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1)
                }
                edNumWatcherUtil.setTextWatcher(binding.edNum, object : KmTextWatcher() {
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        val text = charSequence.toString()
                        if (checkValidNumInput(text)) {
                            numInput(text)
                        }
                    }
                })
            }
        }
        // Outside "ZO" per-branch mode, the keyboard is opened on the quantity field after a delay
        // unless the scale provides the quantity.
        if (!(voucherSheetType == "ZO" && branchIdYk.isNullOrEmpty() && customerIdYk.isNullOrEmpty())) {
            if (!needGetWeight) {
                showKeyboardAfter400MillSeconds(binding.edNum)
            }
        }
        // Focus on pieces mirrors the quantity case: the quantity watcher is removed first, and
        // then piece edits rewrite the quantity.
        binding.edPiece.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                edNumWatcherUtil.removeTextWatcher()
                if (binding.edPrice.onFocusChangeListener != null) {
                    binding.edPrice.removeTextChangedListener(searchWatcher2)
                }
                if (binding.edMoney.onFocusChangeListener != null) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1)
                }
                edPieceWatcherUtil.setTextWatcher(binding.edPiece, object : KmTextWatcher() {
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        pieceInput(charSequence.toString())
                    }
                })
            }
        }
    }

    /**
     * 处理需要用电子称称重的单据
     */
    private fun initWeight() {
        // Scale mode locks quantity and pieces against typing and focus and moves focus to the
        // price. Because edNum never gains focus, its watcher is never attached, so the callback
        // calls numInput itself after writing the weight.
        if (needGetWeight) {
            binding.edNum.background = null// drawable 设置为空
            binding.edNum.isEnabled = false//不可编辑
            binding.viewNum.visibility = View.VISIBLE// view 显示出来
            binding.edPiece.background = null// drawable 设置为空
            binding.edPiece.isEnabled = false//不可编辑

            // 去掉数量和小件的光标
            binding.edNum.isFocusable = false
            binding.edNum.isFocusableInTouchMode = false
            binding.edPiece.isFocusable = false
            binding.edPiece.isFocusableInTouchMode = false
            binding.edNum.clearFocus()
            binding.edNum.setSelection(0)

            // 设置价格为默认焦点，方便改价
            binding.edPrice.requestFocus()
            binding.edPrice.selectAll()// 选择全部设置价格
            // 注册称重监听器
            weightCallback = { scaleDataHolder: ScaleDataHolder ->
                if (scaleDataHolder.isValidWeight) {
                    val displayWeight = scaleDataHolder.displayWeight
                    binding.edNum.setText(displayWeight)
                    numInput(displayWeight!!)
                }
            }
            // The same lambda reference is kept in weightCallback so dismiss can remove exactly
            // this registration.
            OrderWeightUtil.addCallback(weightCallback!!)
        }
    }


    /**
     * Opens the production-date dialog with the item's valid days and the current dates. Choosing
     * a date updates both the shown production date and validDate, then reselects the quantity.
     */
    private fun inputDate() {
        val dialog: ProductionDateDialog = ProductionDateDialog(
                this.context,
                detailBean.validDays, binding.tvDateInProduced.text.toString(), validDate, true
        )
        dialog.setCallback { produceDate, newValidDate, _ ->
            binding.tvDateInProduced.setText(produceDate)
            validDate = newValidDate
            showSoftInputOnEdnum()
        }.show()
    }

    /**
     * Called from the init block, before onCreate, so the price rule fields are settled before the
     * views are configured.
     */
    private fun loadOperate() {
        val operator: Operator? = try {
            val qb = mDBManager.getSession().getOperatorDao().queryBuilder()
            qb.where(OperatorDao.Properties.OperId.eq(UserSession.getOperId()))
            qb.build().unique()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        this.operator = operator
        if (operator != null) {
            if (CommonUtils.isNotBlank(operator.purchasePriceFlag) && "0" == operator.purchasePriceFlag) {
                purchasePriceFlag = false
            }
            purchasePriceParams = controlPurchasePrice(operator, detailBean)
        }
    }


    /**
     * Lets the user switch to another package unit. The unit, sub-number, factor and baseline
     * price change only after the price for the new unit loads successfully.
     */
    private fun morePackage() {
        if (itemUnits != null && !itemUnits!!.isEmpty()) {
            val dialog = MorePackagDialog(context, itemUnits!!, detailBean)
            dialog.setCallBack { unit ->
                getProcurementPrice(detailBean.itemId, unit.itemSubno, unit.unitNo, branchId, supNo)
                        .doOnSubscribe { addDispose(it) }
                        .subscribe(ProgressSubscriber(object : OnSuccessListener<Price> {
                            override fun onNext(response: Price) {
                                curItemUnit = unit
                                itemSubno = unit.itemSubno
                                unitFactor = unit.unitFactor
                                originalPrice = response.purchasePrice
                                binding.tvUnit.text = unit.unitNo
                                // Shows the fetched price for the new unit; the amount follows
                                // only if the price watcher is attached at that moment.
                                binding.edPrice.setText(PriceNumberHelper.displayPrice(response.purchasePrice))
                            }
                        }))
            }
            dialog.show()
        } else {
            // Shown when the item has no units in the local database ("no multi-package found").
            showToast("没有查询到多包装")

        }
    }


    /**
     * Example with psSpec 12: quantity "24" sets pieces to 2 and amount to price times 24. With
     * psSpec 0 or less, neither pieces nor amount is updated.
     */
    private fun numInput(text: String) {
        if (detailBean.psSpec > 0) {
            // 根据数量修改件数
            val pieceNum: Double = CommonUtils.parseDoubleSafe(text.trim())
            val pieceModDigitOneDouble = PriceNumberHelper.divQty(pieceNum, detailBean.psSpec)
            binding.edPiece.setText(PriceNumberHelper.displayQty(pieceModDigitOneDouble))
            val money: Double = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(
                    if (CommonUtils.isNotBlank(binding.edPrice.text.toString()))
                        binding.edPrice.text.toString()
                    else
                        "0"
            ), CommonUtils.parseDoubleSafe(text))
            binding.edMoney.setText(CommonUtils.formatDecimal(money, 2))
        }
    }

    /**
     * Reverse of numInput. With psSpec 6, pieces "3" give quantity "18", which must pass
     * checkValidNumInput before quantity and amount are written.
     */
    private fun pieceInput(text: String) {
        if (detailBean.psSpec > 0) {
            // “件数”修改“数量”
            val pieceMulDigitOneDouble = PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(CommonUtils.parseDoubleSafe(
                    text.trim()), detailBean.psSpec))!!
            //验证
            val isCanDoing = checkValidNumInput(pieceMulDigitOneDouble)
            if (isCanDoing)
                binding.edNum.setText(pieceMulDigitOneDouble)
            else
                return
            val money: Double = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(
                    if (CommonUtils.isNotBlank(binding.edPrice.text.toString()))
                        binding.edPrice.text.toString()
                    else
                        "0"
            ),
                    CommonUtils.parseDoubleSafe(pieceMulDigitOneDouble))
            binding.edMoney.setText(CommonUtils.formatDecimal(money, 2))
        }
    }

    /**
     * True only when the raise rule is on, the entered price differs from originalPrice and it
     * exceeds originalPrice*(1+ratio/100). Example: baseline 10 and ratio "20" give a maximum of
     * 12, so 12.5 is rejected and 12 passes.
     */
    private fun purchasePriceRaiseRateIsWork(): Boolean {
        if (binding.edPrice.text != null) {
            val inputP = PriceNumberHelper.getPrice2(binding.edPrice.text.toString().trim())
            val price2 = PriceNumberHelper.getPrice2(originalPrice)
            //是否启用采购价上调比例
            val isStart = "1" == purchasePriceParams.first
            if (isStart && inputP != price2) {
                val maxPrice = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(purchasePriceParams.second) / 100 + 1, price2)
                // 输入价格是否超过可调高的比例
                return PriceNumberHelper.getPrice2(inputP) > maxPrice
            }
        }
        return false
    }

    /**
     * 查询明细的小规格
     */
    private fun queryCgSpec(): String? {
        // A cgSpec of 1 is replaced with the item's cgSpec from the local item table, when the
        // item exists; this changes only the working copy.
        if (PriceNumberHelper.getQty2(detailBean.cgSpec) == 1.0) {
            val item: Item? = ItemHelper.getItem(detailBean.itemId)
            if (item != null) {
                detailBean.cgSpec = item.cgSpec
            }
        }
        return detailBean.cgSpec
    }

    /**
     * Wires the date, cancel, OK, unit-picker and last-price actions. Cancel notifies the callback
     * before dismissing.
     */
    private fun setOnClickListener() {
        binding.tvDateInProduced.click { inputDate() }
        binding.tvCancel.click {
            callBack?.btnCancel()
            dismiss()
        }
        binding.tvOk.click { btnOk() }

        // One listener is shared by the unit label and its trigger view, so both open the same
        // package picker.
        val invoker = View.OnClickListener { morePackage() }
        binding.tvV1.setOnClickListener(invoker)
        binding.tvUnit.setOnClickListener(invoker)
        // After the last purchase price arrives, the query button is swapped for the price label,
        // so each query is shown once per dialog.
        binding.tvCheckLastInPrice.click {
            CommonApi.queryLastInPrice(this, branchId, detailBean.itemId, itemSubno) { lastInPrice ->
                binding.tvLastInPrice.text = lastInPrice
                binding.tvLastInPrice.visibility = View.VISIBLE
                binding.tvCheckLastInPrice.visibility = View.GONE
            }
        }
    }

    /**
     * Asks whether to continue when the entered price is above the fetched purchase price. "No"
     * cancels the whole dialog, and "yes" sends the same CallbackBean as btnOkBack.
     */
    private fun showDialog() {
        val dialog = PromptDialog(context, "采购收货价高于进货价，是否继续?")
        dialog.setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
            override fun btnCancel() {
                callBack?.btnCancel()
                dismiss()
            }

            override fun btnOk() {
                callBack?.btnOk(CallbackBean(
                        itemSubno,
                        binding.tvName.text.toString(),
                        binding.tvUnit.text.toString(),
                        unitFactor,
                        PriceNumberHelper.getQty(binding.edNum.text.toString().trim()),
                        PriceNumberHelper.getPrice(binding.edPrice.text.toString()),
                        PriceNumberHelper.getPrice(binding.edMoney.text.toString()),
                        binding.tvDateInProduced.text.toString().trim(),
                        binding.etMemo.text.toString().trim(),
                        validDate,
                        binding.tvOrderNum.text.toString().trim(),
                        PriceNumberHelper.getQty(binding.edPiece.text.toString().trim()),
                        detailBean.psSpec,
                        originalPrice,
                        detailBeanItem,
                        binding.edSaleCode.text.toString().trim()
                ))
                dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 刷新框中内容，让全选
     */
    private fun showSoftInputOnEdnum() {
        val length: Int = binding.edNum.text.toString().length
        binding.edNum.setSelection(0, length)
        binding.edNum.requestFocus()
    }

    /**
     * btnCancel has an empty default, so implementers need only handle confirmation.
     */
    interface CallBack {
        fun btnOk(callbackBean: CallbackBean)
        fun btnCancel() {}
    }

    /**
     * Matches lines by BranchId, and by CustFlag when the source's flag is not blank, updating
     * only the first match. Flag "0" copies into the working copy and flag "1" into the caller's
     * list; other flags do nothing.
     */
    private fun updateItemQty(itemDetailBeans: List<DetailBeanItem>, qty: String, flag: String) {
        for (item in itemDetailBeans) {
            val branchId = item.BranchId
            val custFlag = item.CustFlag
            if (flag == "0") {
                inputDetailBeanItem.firstOrNull { it.BranchId == branchId && (CommonUtils.isNullOrBlank(custFlag) || it.CustFlag == custFlag) }?.Qty = item.Qty
            }
            if (flag == "1") {
                detailBeanItem?.firstOrNull { it.BranchId == branchId && (CommonUtils.isNullOrBlank(custFlag) || it.CustFlag == custFlag) }?.Qty = item.Qty
            }
        }
    }

    /**
     * Caps the height at the height recorded on the first layout pass, so the dialog can shrink
     * for the keyboard but never grows past its original size.
     */
    private fun updateViewHeight(newHeight: Int) {
        val layoutParams = binding.root.layoutParams
        layoutParams.height = Math.min(dialogOriginalHeight, newHeight)
        binding.root.layoutParams = layoutParams
    }


    /**
     * This removes the keyboard layout listener, the EventBus registration made during onCreate
     * and the scale callback.
     */
    override fun dismiss() {
        // The keyboard listener is removed only if initSoftKeyBoard created one.
        super.dismiss()
        if (keyboardLayoutListener != null) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
        EventBus.getDefault().unregister(this)
        weightCallback?.let(OrderWeightUtil::removeCallback)
    }

    /**
     * Both overrides return true to opt into the base dialog's keyboard handling and top
     * placement.
     */
    override fun listenerKeyboard(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first, since every later step here reaches views through
        // it.
        binding = DialogProcurementStorageBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // 采购单显示库存相关
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.orderName)) {
            binding.tvV5.visibility = View.GONE
            binding.tvInventory.visibility = View.GONE
        }
        // 不可以修改采购收货价
        if (unableModifyPrice) {
            binding.edMoney.isEnabled = false
            binding.edPrice.isEnabled = false
        }
        // Operators without grant rights never see price or amount. Giveaway lines, or operators
        // whose purchase price flag is off, see them read-only, and initView runs only when they
        // may edit.
        if (!operatorGrant) {
            binding.edPrice.visibility = View.GONE
            binding.edMoney.visibility = View.GONE
        } else {
            if (detailBean.isGiveAway || !purchasePriceFlag) {
                binding.edPrice.isFocusable = false
                binding.edPrice.isFocusableInTouchMode = false
                binding.edMoney.isFocusable = false
                binding.edMoney.isFocusableInTouchMode = false
            } else {
                initView()
            }
        }

        // 将数量输入框的输入功能置于不可用状态，点击数量输入框跳转至订货数量确定页面进行数量的输入
        if (voucherSheetType == "ZO" && branchIdYk.isNullOrEmpty() && customerIdYk.isNullOrEmpty()) {
            binding.edNum.background = null// drawable 设置为空
            binding.edNum.isEnabled = false//不可编辑
            binding.viewNum.visibility = View.VISIBLE// view 显示出来
            binding.edPiece.background = null// drawable 设置为空
            binding.edPiece.isEnabled = false//不可编辑

            /* 箭头标识 */
            val drawableRight = getKMDrawable(R.drawable.right_jiantou)
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
                binding.edNum.setCompoundDrawables(null, null, drawableRight, null)
            }
        }


        // Order matters: init fills the fields before any watcher can attach, initViewNum may then
        // open the keyboard, and initWeight comes last so its focus on the price wins in scale
        // mode.
        init()
        initViewNum()
        setOnClickListener()
        initSoftKeyBoard()
        initWeight()
    }

    /**
     * Any BaseEvent posted on the default EventBus refreshes the stock figures while the dialog is
     * registered.
     */
    @Subscribe
    fun onDialogEvent(event: BaseEvent) {
        getItemStockInfo()
    }

    override fun onEnterPressed() {
        btnOk()
    }

    override fun putTop(): Boolean = true

    /**
     * Result of a confirmed line. Quantities and prices are formatted strings, detailBeanItem is
     * the caller's list after branch quantities were copied into it, and bottleCode defaults to
     * null.
     */
    data class CallbackBean(
            val itemSubno: String?, val name: String?, val unitNo: String?, val unitFactor: Double,
            val num: String?, val actualPrice: String?, val subAmt: String?,
            val date: String?, val memo: String?, val validDate: String?, val newOriginalQty: String?,
            val pcs: String?, val psSpec: Double, val originalPrice: String?,
            val detailBeanItem: MutableList<DetailBeanItem>?, val bottleCode: String? = null // 瓶码
    )

    companion object {

        /**
         * 复制一份明细
         */
        private fun clonedDetailBean(sDetailBean: DetailBean): DetailBean {
            return DetailBean().apply {
                itemName = sDetailBean.itemName
                itemId = CommonUtils.trimNullToEmpty(sDetailBean.itemId)
                itemSize = sDetailBean.itemSize
                acturalQty = sDetailBean.acturalQty
                salesPrice = sDetailBean.acturalPrice
                subAmt = sDetailBean.subAmt
                unitNo = sDetailBean.unitNo
                productDate = sDetailBean.productDate
                validDate = sDetailBean.validDate
                validDays = sDetailBean.validDays
                originalPrice = sDetailBean.originalPrice
                purchasePrice = sDetailBean.purchasePrice
                itemSubno = sDetailBean.itemSubno
                unitFactor = sDetailBean.unitFactor
                acturalPrice = sDetailBean.acturalPrice
                originalQty = sDetailBean.originalQty
                retailPrice = sDetailBean.retailPrice
                resItem = sDetailBean.resItem
                freshFlag = sDetailBean.freshFlag
                memo = sDetailBean.memo
                cgSpec = sDetailBean.cgSpec // 采购规格
                cgUnitNo = sDetailBean.cgUnitNo
                psSpec = sDetailBean.psSpec // 配送规格
                supNo = sDetailBean.supNo
                supName = sDetailBean.supName
                productArea = sDetailBean.productArea
                validDateFlag = sDetailBean.validDateFlag// 是否启用商品日期判断
                pcs = if (sDetailBean.pcs != null) {
                    sDetailBean.pcs
                } else {
                    PriceNumberHelper.divQty(PriceNumberHelper.getQty(sDetailBean.acturalQty.trim()), sDetailBean.psSpec)
                }
                this.uniqueCodeFlag = sDetailBean.uniqueCodeFlag
                this.bottleCode = sDetailBean.bottleCode
            }
        }

        /**
         * Creates a new DetailBeanItem for each entry, so quantity edits stay in the working copy
         * until updateItemQty copies them back with flag "1".
         */
        private fun clonedDetailBeanItem(sDetailBeanItem: List<DetailBeanItem>): MutableList<DetailBeanItem> {
            val data: MutableList<DetailBeanItem> = ArrayList(sDetailBeanItem.size)
            for (bean in sDetailBeanItem) {
                data.add(
                        DetailBeanItem(
                                bean.BranchId,
                                bean.BranchCode,
                                bean.BranchName,
                                bean.NotDeliveriedQty,
                                bean.Qty,
                                bean.Memo,
                                bean.DeliveryPrice,
                                bean.DeliveryPriceModel,
                                bean.AddPriceRate,
                                bean.CustFlag)
                )
            }
            return data
        }
    }

}
