/*
 * Edits one receiving line of a WMS procurement storage order in a dialog, working on a private
 * copy of the passed item so the caller's bean is untouched until the callback fires. On create it
 * fills the views from the copy, asks the API for current branch stock, and wires the quantity and
 * piece fields so each one recomputes the other through cgSpec. Confirm runs a chain:
 * checkValidDate, then checkItemSize, then saveData. Either check may stop at a PromptDialog, and
 * saveData passes the copy to callBack with true and dismisses. Cancel passes the same copy back
 * with false.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.annotation.SuppressLint
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.KeyboardUtils
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.databinding.DialogProcurementStorageWmsBinding
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItem
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.filter.EmojiFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import java.text.DecimalFormat
import app.util.CommonUtils.trimNullToEmpty

/**
 * @description: 入库 详情 弹窗
 **/

class WmsProcurementStorageDialog(
    private val mContext: androidx.appcompat.app.AppCompatActivity,
    detailBean: DetailBean,
    private val masterBean: WmsProcurementStorageMaster?,
    private val canEdit: Boolean,
    private val callBack: (Boolean, DetailBean) -> Unit
) : BaseOrderDialog(mContext, R.style.myDialog) {

    /**
     * Assigned in initLayout, which must run before onCreate reaches initViews, since every later
     * method reads views through it.
     */
    private lateinit var binding : DialogProcurementStorageWmsBinding
    /**
     * Holds the quantity field's change watcher only while that field has focus. Writes that
     * numInput makes into the piece field therefore never fire the quantity watcher, and the two
     * fields cannot loop.
     */
    private val edNumWatcherUtil = EditTextWatcherUtil.newInstance()
    /**
     * Read once at construction. "1" makes the dimensions mandatory, "2" only prompts when they
     * are missing, and any other value skips the check.
     */
    private var allowItemSize = SysSettingHelper.allowItemSize
    private val edPieceWatcherUtil = EditTextWatcherUtil.newInstance()


    /**
     * The copy is what every method edits and what both callback paths hand back. Construction
     * throws a ClassCastException if the incoming bean is not a WMSReceiveDetailItem.
     */
    private val detailBean = copyDetailBean(detailBean)


    /**
     * Last gate before saving. In mode "1" a missing length, width, height, volume or weight shows
     * a toast and leaves the dialog open. In mode "2" the same gap opens a prompt instead.
     */
    private fun checkItemSize() {
        if (allowItemSize == "1") {
            if (detailBean.ItemLength.isNullOrEmpty() || detailBean.ItemWidth.isNullOrEmpty() || detailBean.ItemHeight.isNullOrEmpty()
                || detailBean.ItemVolume.isNullOrEmpty() || detailBean.ItemWeight.isNullOrEmpty()
            ) {
                showShortToast("请输入长、宽、高、体积、重量")
                return
            }
        } else if (allowItemSize == "2") {
            if (detailBean.ItemLength.isNullOrEmpty() || detailBean.ItemWidth.isNullOrEmpty() || detailBean.ItemHeight.isNullOrEmpty()
                || detailBean.ItemVolume.isNullOrEmpty() || detailBean.ItemWeight.isNullOrEmpty()
            ) {
                // Only the btnCancel callback goes on to saveData; btnOk is empty, so that choice
                // leaves the dialog open for editing.
                PromptDialog(context, "请输入长、宽、高、体积、重量").setBtn("否", "是")
                    .setCallBack(object : PromptDialog.CallBack {
                        override fun btnOk() {
                        }

                        override fun btnCancel() {
                            saveData()
                        }
                    }).show()
                return
            }
        }
        saveData()
    }

    /**
     * First step of the confirm chain. It parses the quantity, stores it on the copy, and warns
     * about a missing expiry date before handing off to checkItemSize.
     */
    private fun checkValidDate() {
        // An empty field gets a toast from returnOption and stops the chain here, so nothing is
        // saved.
        val acturalQty = returnOption(binding.edNum.text.toString(), "数量")?:return
        detailBean.acturalQty = acturalQty
        // The warning appears only when all three hold: the item tracks shelf life ("1"), the
        // quantity is above zero, and validDate is blank. A quantity of 0 skips it.
        if (detailBean.validDateFlag == "1" && DoubleUtils.valueOf(acturalQty) > 0
            && app.util.CommonUtils.isNullOrBlank(detailBean.validDate)
        ) {
            PromptDialog(context, "保质期商品建议录入生产日期、保质日期").setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                    }

                    override fun btnCancel() {
                        checkItemSize()
                    }
                }).show()

            return
        }
        checkItemSize()
    }

    /**
     * 数量检验
     */
    fun checkValidNumInput(str: String):Boolean {
        // Blank text and a lone "." are accepted without checks, so a user can clear the field or
        // start typing a decimal.
        if (!app.util.CommonUtils.isNullOrBlank(str) && ("." != str)) {
            var sNum = DoubleUtils.valueOf(str)
            // Anything above 999999 empties the quantity field and returns false, which tells the
            // calling watcher not to sync the other field.
            if (sNum > 999999) {
                showToast("已超出最大长度")
                binding.edNum.setText("")
                return false
            }
            // Matches digits followed by a dot and optional digits, such as "2." or "2.5", but not
            // ".5". The 2000 ms throttle keeps the hint from repeating on every keystroke of a
            // decimal entry.
            if (str.matches("^([0-9]{1,}[.][0-9]*)$".toRegex())) {
                // 非新鲜商品一般没有小数
                if (app.util.CommonUtils.isNullOrBlank(detailBean.resItem)
                    && !DetailBeanHelper.isFresh(detailBean.freshFlag) && !ButtonUtils.isFastDoubleClick(2000)
                ) {
                    showToast("非生鲜商品一般没有小数，建议检查输入是否合理")
                }
            }
        }
        return true
    }

    /**
     * 复制一个对象
     */
    private fun copyDetailBean(mDetailBean: DetailBean): WMSReceiveDetailItem {
        // Only the properties assigned below survive into the copy. Any other property keeps
        // whatever a new WMSReceiveDetailItem holds.
        val detailBean = mDetailBean as WMSReceiveDetailItem
        val copyBean = WMSReceiveDetailItem()

        copyBean.itemName = detailBean.itemName
        copyBean.itemId = trimNullToEmpty(detailBean.itemId)
        copyBean.itemSubno = detailBean.itemSubno
        copyBean.itemSize = detailBean.itemSize
        copyBean.acturalQty = detailBean.acturalQty
        copyBean.unitNo = detailBean.unitNo
        copyBean.retailPrice = detailBean.retailPrice
        copyBean.unitFactor = detailBean.unitFactor
        copyBean.resItem = detailBean.resItem
        copyBean.freshFlag = detailBean.freshFlag
        copyBean.locationCode = detailBean.locationCode

        copyBean.productDate = detailBean.productDate
        copyBean.memo = detailBean.memo
        copyBean.stockQty = detailBean.stockQty
        copyBean.validDate = detailBean.validDate
        copyBean.validDays = detailBean.validDays
        copyBean.productArea = detailBean.productArea
        copyBean.ItemWidth = detailBean.ItemWidth
        copyBean.ItemLength = detailBean.ItemLength
        copyBean.ItemHeight = detailBean.ItemHeight
        copyBean.ItemVolume = detailBean.ItemVolume
        copyBean.ItemWeight = detailBean.ItemWeight
        copyBean.ItemWidthUnitNo = detailBean.ItemWidthUnitNo
        copyBean.ItemLengthUnitNo = detailBean.ItemLengthUnitNo
        copyBean.ItemHeightUnitNo = detailBean.ItemHeightUnitNo
        copyBean.ItemVolumeUnitNo = detailBean.ItemVolumeUnitNo
        copyBean.ItemWeightUnitNo = detailBean.ItemWeightUnitNo

        copyBean.oldQty = detailBean.oldQty
        copyBean.validDateFlag = detailBean.validDateFlag

        copyBean.cgSpec = detailBean.cgSpec

        return copyBean
    }

    /**
     * 日期展示
     */
    private fun date(date: String): String {
        // Parses the stored date and re-renders it as yyyy-MM-dd. Any parse failure is logged and
        // shown as an empty label rather than crashing the dialog.
        return try {
            DateUtil.date2Str(
                DateUtil.str2Calendar(
                    date,
                    "yyyy-MM-dd"
                ), "yyyy-MM-dd"
            )
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ""
        }
    }

    /**
     * 格式化Doule,保留三位小数后，返回String
     */
    private fun formatDouble(d: Double): String {
        // The pattern allows two fraction digits, but the next line raises the limit to three.
        // Trailing zeros are dropped: 2.5 becomes "2.5", 1.23456 becomes "1.235", and 3.0 becomes
        // "3".
        val df = DecimalFormat("#.##")
        df.maximumFractionDigits = 3
        return df.format(d)
    }

    /**
     * Appends the unit only when both parts are non-blank. For example, "12" with "cm" gives
     * "12cm", "12" with no unit gives "12", and a blank number gives "" even if a unit exists.
     */
    private fun getItemParameter(num: String?, unitNo: String?):String {
        var value = if (app.util.CommonUtils.isNotBlank(num)) num?:"" else ""
        if (app.util.CommonUtils.isNotBlank(unitNo) && app.util.CommonUtils.isNotBlank(num)) {
            value += unitNo
        }
        return value
    }

    /**
     * 获取库存信息
     */
    private fun getItemStockInfo() {
        // Without a master there is no branch to query, so the label keeps the stock quantity
        // copied from the incoming item.
        if (masterBean == null) {
            showToast("没有查询到门店，无法为您正常查询获取库存")
            return
        }

        val itemStockInfoReq = ItemStockInfoReq()
        itemStockInfoReq.branchId = masterBean.branchId
        itemStockInfoReq.itemId = detailBean.itemId

        // The subscription is added to compositeDisposable as soon as the request subscribes.
        GlobeUtil.api.getItemStockInfo(itemStockInfoReq)
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(
                ProgressSubscriber(
                object : AbstractOnNextListener<ItemStockInfoBean>() {

                    override fun onNext(bean: ItemStockInfoBean) {
                        // Converts branch stock into this line's unit, rounded to 2 decimals. For
                        // example, stock 30 with unitFactor 12 gives 2.5.
                        val stockQty1 = DoubleUtils.div(bean.stockQty, detailBean.unitFactor, 2)
                        detailBean.stockQty = DoubleUtils.valueOf(DoubleUtils.D2S(stockQty1))
                        binding.tvInventory.text = PriceNumberHelper.displayQty(detailBean.stockQty)
                    }
                }
            )
        )
    }

    /**
     * Called by BaseOrderDialog to obtain the content view; this is where binding becomes usable.
     */
    override fun initLayout() : View {
        binding = DialogProcurementStorageWmsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Confirm does not dismiss by itself; only saveData at the end of the check chain closes the
     * dialog.
     */
    override fun onConfirm() {
        checkValidDate()
    }

    /**
     * The copy is returned even on cancel, so the caller must look at the Boolean flag before
     * using it.
     */
    override fun onCancel() {
        KeyboardUtils.hideSoftInput(binding.edNum)
        callBack.invoke(false, detailBean)
    }

    /**
     * updateData runs before the listeners are attached, so its setText calls fill both fields
     * without firing the sync watchers.
     */
    private fun initViews() {
        updateData()
        getItemStockInfo()

        initViewListeners()
    }

    /**
     * Mirrors one entry field into the other. When cgSpec is missing or not above zero, the text
     * is copied unchanged. Otherwise, with cgSpec 6, typing 12 as a quantity sets the piece field
     * to 2, and typing 3 pieces sets the quantity to 18.
     */
    fun numInput(s: String, isPiece: Boolean = false) {
        val cgSpec = detailBean.cgSpec
        if (cgSpec == null || !(detailBean.cgSpec.toDouble() > 0)) {
            if (!isPiece) {
                binding.edPiece.setText(s)
            } else {
                binding.edNum.setText(s)
            }
        } else {
            if (isPiece) {
                binding.edNum.setText(
                    PriceNumberHelper.displayQty(
                        PriceNumberHelper.mulQty(
                            DoubleUtils.valueOf(s.trim()), detailBean.cgSpec
                        )
                    )
                )
            } else {
                binding.edPiece.setText(
                    PriceNumberHelper.displayQty(
                        PriceNumberHelper.divQty(
                            DoubleUtils.valueOf(s.trim()), detailBean.cgSpec
                        )
                    )
                )
            }
        }
    }

    private fun initViewListeners() {
        // A read-only dialog disables every input and strips its background so the fields look
        // like plain labels; addEnableView is called only in this case.
        if (!canEdit) {
            binding.edNum.isEnabled = false
            binding.tvUnit.isEnabled = false
            binding.etMemo.isEnabled = false
            binding.edPiece.isEnabled = false
            binding.tvDateInProduced.isEnabled = false
            binding.edNum.background = null
            binding.tvUnit.background = null
            binding.etMemo.background = null
            binding.edPiece.background = null
            binding.tvDateInProduced.background = null
            addEnableView()
        }

        binding.tvDateInProduced.click { inputDate() }
        // Memo input rejects emoji and stops at 50 characters.
        binding.etMemo.filters = arrayOf(EmojiFilter(), InputFilter.LengthFilter(50))

        binding.edNum.addTextChangedListener(DecimalTextWatcher(binding.edNum, 3))
        // The sync watcher exists only while this field has focus, so only text the user types
        // here updates the piece field.
        binding.edNum.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    edNumWatcherUtil.setTextWatcher(binding.edNum, object : KmTextWatcher() {
                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (!checkValidNumInput(s.toString())) return
                            numInput(s.toString())
                        }
                    })
                } else {
                    edNumWatcherUtil.removeTextWatcher()
                }
            }

        binding.edPiece.addTextChangedListener(DecimalTextWatcher(binding.edPiece, 3))
        binding.edPiece.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    edPieceWatcherUtil.setTextWatcher(
                        binding.edPiece,
                        object : KmTextWatcher() {
                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                                if (!checkValidNumInput(s.toString())) {
                                    return
                                }
                                numInput(s.toString(), true)
                            }
                        })
                } else {
                    edPieceWatcherUtil.removeTextWatcher()
                }
            }

        // The item input dialog edits the same copy, so saving there changes the dimensions that
        // checkItemSize later inspects. Its save listener then refreshes the size labels.
        binding.llProduced.setOnClickListener {
            WmsProcurementItemInputDialog(detailBean, canEdit)
                .setOnSaveListener { loadVolumeData() }
                .showNow(mContext)
        }
        // Focusing the quantity field first attaches its watcher, and selecting all lets the first
        // keystroke replace the prefilled value.
        binding.edNum.requestFocus()
        binding.edNum.selectAll()
        showKeyboardAfter400MillSeconds(binding.edNum)
    }

    /**
     * The picker starts from the displayed production date, the shelf-life days and the current
     * validDate. Its result updates the label and both dates on the copy; the third callback value
     * is ignored.
     */
    private fun inputDate() {
        ProductionDateDialog(
            context,
            detailBean.validDays,
            binding.tvDateInProduced.text.toString(),
            detailBean.validDate,
            true
        ).setCallback { productDate, validDate, _ ->
            binding.tvDateInProduced.text = productDate
            detailBean.productDate = productDate
            detailBean.validDate = validDate
        }.show()
    }

    /**
     * Shows length, width, height and weight. Volume is checked by checkItemSize but has no label
     * here.
     */
    private fun loadVolumeData() {
        val itemLengthValue = getItemParameter(detailBean.ItemLength, detailBean.ItemLengthUnitNo)
        val itemLengthStr = "长  $itemLengthValue"
        binding.tvLength.text = itemLengthStr

        val itemWidthValue = getItemParameter(detailBean.ItemWidth, detailBean.ItemWidthUnitNo)
        val itemWidthStr = "宽  $itemWidthValue"
        binding.tvWidth.text = itemWidthStr

        val itemHeightValue = getItemParameter(detailBean.ItemHeight, detailBean.ItemHeightUnitNo)
        val itemHeightStr = "高  $itemHeightValue"
        binding.tvHeight.text = itemHeightStr

        val itemWeightValue = getItemParameter(detailBean.ItemWeight, detailBean.ItemWeightUnitNo)
        val itemWeightStr = "重量  $itemWeightValue"
        binding.tvWeight.text = itemWeightStr
    }

    /**
     * @param strTip 提示
     * @return 保留小数点后3位
     */
    private fun returnOption(str: String, strTip: String) : String? {
        if (str.isEmpty()) {
            showShortToast("请输入$strTip!")
            return null
        }
        return formatDouble(PriceNumberHelper.getQty2(str))
    }

    /**
     * The memo is read only at save time, so it is not written to the copy when the user cancels.
     */
    private fun saveData() {
        detailBean.memo = binding.etMemo.text.toString().trim()
        KeyboardUtils.hideSoftInput(binding.edNum)
        callBack.invoke(true, detailBean)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun updateData() {
        binding.tvItemName.text = detailBean.itemName
        binding.tvItemSubNo.text = detailBean.itemSubno
        val productArea = detailBean.productArea ?: ""
        binding.tvItemLocation.text = "产地:$productArea"
        binding.tvUnit.text = detailBean.unitNo
        binding.etMemo.setText(detailBean.memo)
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.acturalQty))
        binding.tvSize.text = ItemSizeHelper.getDisplayItemSize(detailBean)
        binding.tvInventory.text = PriceNumberHelper.displayQty(detailBean.stockQty)
        binding.tvOrderNum.text = detailBean.oldQty
        binding.tvCgSpec.text = PriceNumberHelper.displayQty(detailBean.cgSpec)
        // Passing the quantity without the piece flag fills the piece field from the quantity
        // through cgSpec.
        numInput(detailBean.acturalQty)
        binding.tvDateInProduced.text = date(detailBean.productDate)
        loadVolumeData()
    }
}
