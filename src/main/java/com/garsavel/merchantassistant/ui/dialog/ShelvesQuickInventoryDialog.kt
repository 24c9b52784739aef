/*
 * Shows one shelf-location stock-count line in a frameless dialog pinned to the top of the screen,
 * where the user can enter a counted quantity and a memo and switch between the item's packaging
 * units. The dialog works on its own copy of the incoming bean, fills the views from it, then
 * loads the unit list and the location stock in the background and writes them back on the main
 * thread. Typed quantities are checked and drive an auxiliary-quantity line. Confirming writes the
 * quantity and memo into the copy and returns it through callBack with true; other ways out report
 * false.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.product.bean.Price
import com.garsavel.merchantassistant.databinding.DialogShelvesInventoryBinding
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.ktExt.LaunchResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.launch
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryMaster
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.filter.EmojiFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util.CommonUtils.isNullOrBlank
import app.util.CommonUtils.trimNullToEmpty
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils
import java.util.regex.Pattern

/**
 * 货位快速盘点
 */
class ShelvesQuickInventoryDialog(
    detailBean: DetailBean,
    private val masterBean: ShelvesQuickInventoryMaster?,
    private val canEdit: Boolean,
    private val showProductDate: Boolean,
    private val callBack: (confirm: Boolean, itemInfo: DetailBean) -> Unit
) :
    BaseDialogFragment() {
    private val edNumWatcherUtil = EditTextWatcherUtil.newInstance()
    /**
     * Edits go to this copy, so the caller's bean is untouched until a callback hands the copy
     * back; stockQty is not copied and is filled by getItemStockInfo.
     */
    private val detailBean: DetailBean = copyDetailBean(detailBean)

    /**
     * 单位集合
     */
    private var itemUnits: List<ItemUnit>? = null

    /**
     * Holds only the latest auxiliary-quantity job so updateSubNum can cancel a stale one.
     */
    private var job: Job? = null

    /**
     * Set by the done button before dismiss so the dismiss listener does not report a second,
     * unconfirmed result.
     */
    private var confirmed = false

    private var _binding: DialogShelvesInventoryBinding? = null
    /**
     * Valid only from createView on; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private fun copyDetailBean(sDetailBean: DetailBean): DetailBean {
        val mDetailBean = DetailBean().apply {
            this.itemName = sDetailBean.itemName
            this.itemId = trimNullToEmpty(sDetailBean.itemId)
            this.itemSubno = sDetailBean.itemSubno
            this.itemSize = sDetailBean.itemSize
            this.acturalQty = sDetailBean.acturalQty
            this.unitNo = sDetailBean.unitNo
            this.retailPrice = sDetailBean.retailPrice
            this.unitFactor = sDetailBean.unitFactor
            this.resItem = sDetailBean.resItem
            this.freshFlag = sDetailBean.freshFlag

            this.locationCode = sDetailBean.locationCode
            this.productDate = sDetailBean.productDate
            this.memo = sDetailBean.memo
        }
        return mDetailBean
    }

    /**
     * 判断是否有多包装
     */
    private fun checkMulPackage() {
        // Loads every unit row for the item; more than one row means alternative packages exist,
        // and the switch is offered only when editing is allowed.
        lifecycleScope.launch({
            itemUnits = GlobeUtil.dbManager.session.itemUnitDao.queryBuilder()
                .where(ItemUnitDao.Properties.ItemId.eq(detailBean.itemId))
                .list()
            withContext(Dispatchers.Main) {
                if ((itemUnits?.size ?: 0) > 1 && canEdit) {
                    binding.ivUnit.visibility = View.VISIBLE
                    binding.tvUnit.setOnClickListener {
                        //显示多包装
                        morePackage()
                    }
                } else {
                    // With no choice to make, the unit's background is dropped so it does not look
                    // tappable.
                    binding.tvUnit.background = null
                }
            }
        }, {})
    }

    /**
     * 点击多包装
     */
    fun morePackage() {
        if (itemUnits != null && itemUnits!!.isNotEmpty()) {
            // masterBean is required here because applyUnitPackage reads masterBean!!.branchCode
            // for the price lookup.
            if (masterBean == null) {
                showToast("没有查询到门店，无法为您正常查询多包装")
                return
            }
            MorePackagDialog(activity, itemUnits, detailBean)
                .setCallBack { unit: ItemUnit ->
                    applyUnitPackage(unit)
                }.show()
        } else {
            showToast("没有查询到多包装")
        }
    }

    /**
     * 执行应用其他包装
     */
    private fun applyUnitPackage(unit: ItemUnit) {
        try {
            val procurementModel = ProductFactory.instance(context).createProcurementModel()
            //获取售价
            val price: Price = procurementModel.getPrice(
                detailBean.itemId,
                unit.itemSubno,
                unit.unitNo,
                masterBean!!.branchCode,
                ""
            )
            detailBean.itemName = unit.itemName
            detailBean.itemSubno = unit.itemSubno
            detailBean.unitNo = unit.unitNo
            // Stock is converted through the base quantity before unitFactor is overwritten, e.g.
            // 2 at factor 12 gives 24, and 24 / 6 gives 4 at the new factor, rounded to 3
            // decimals.
            detailBean.stockQty = DoubleUtils.div(
                DoubleUtils.mul(
                    detailBean.stockQty,
                    detailBean.unitFactor
                ), unit.unitFactor, 3
            )
            detailBean.unitFactor = unit.unitFactor
            detailBean.retailPrice = price.retailPrice
            // The counted quantity is taken over as typed, without unit conversion.
            detailBean.acturalQty = PriceNumberHelper.getQty(binding.edNum.text.toString().trim())
            // Redraws every field from the bean, including resetting the memo view to the bean's
            // stored memo.
            updateData()
        } catch (e: Exception) {
            // Any failure in the price lookup or conversion is shown as a toast and logged; bean
            // fields set before the failing call keep their new values.
            showToast(e.toString())
            AppLog.error(e.toString())
        }
    }

    /**
     * 获取门店库存
     */
    private fun getItemStockInfo() {
        if (masterBean == null) {
            showToast("没有查询到门店，无法为您正常查询获取库存")
            return
        }
        lifecycleScope.launch({
            // The query is scoped by the master's branch and store plus the item and its location
            // code.
            val request = WMSGoodsShelfInventorySearchRequest(
                deliveryBranchCode = masterBean.branchCode,
                deliveryBranchId = masterBean.branchId,
                itemId = detailBean.itemId,
                locationCode = detailBean.locationCode,
                storeId = masterBean.storeId,
                storeCode = masterBean.storeCode,
            )
            val res = WmsService.service
                .goodsInventoryQuery(request = request).handlerResultValue()
            // The returned stockQty is divided by the current unitFactor at scale 2, e.g. 30 at
            // factor 12 gives 2.5, then round-tripped through a string.
            detailBean.stockQty = DoubleUtils.valueOf(
                DoubleUtils.D2S(
                    DoubleUtils.div(
                        DoubleUtils.valueOf(res.stockQty),
                        detailBean.unitFactor,
                        2
                    )
                )
            )

            withContext(Dispatchers.Main) {
                //显示库存
                binding.tvLocationStock.text = PriceNumberHelper.displayQty(detailBean.stockQty)
            }
        }, {
            (it as? LaunchResult.OnError)?.let {
                showToast(ApiResultUtils.getHttpErrorMsg(it.throwable))
            }
        })
    }

    /**
     * 添加门禁层 防止事件传递至下一层
     */
    private fun addEnableView() {
        // The visible overlay takes focus and catches taps, so the fields underneath cannot be
        // edited in read-only mode, and a tap on it closes the dialog.
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyView.requestFocus()
        binding.emptyView.click {
            hideFocusedKeyboard()
            dismiss()
        }
        // The bottom action bar is hidden, leaving the overlay tap or the close icon as ways out.
        binding.llBottom.visibility = View.GONE
        binding.dividerBottom.visibility = View.GONE
        hideFocusedKeyboard()
    }

    /**
     * 检查输入的数量是否正常输入
     */
    private fun checkValidNumInput(s: String): Boolean {
        // Values above 999999 clear the field and stop further handling; a lone "." is skipped
        // before parsing.
        if (!isNullOrBlank(s) && ("." != s) && DoubleUtils.valueOf(s) > 999999) {
            showToast("已超出最大长度")
            binding.edNum.setText("")
            return false
        }
        // Matches digits followed by a dot, such as "3." or "3.5"; for items with no resItem that
        // are not fresh, a hint is shown unless ButtonUtils.isFastDoubleClick(2000) reports a
        // recent call, and the input is still accepted.
        if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", s) && isNullOrBlank(detailBean.resItem) && (!DetailBeanHelper.isFresh(
                detailBean.freshFlag
            ) && !ButtonUtils.isFastDoubleClick(2000))
        ) {
            showToast("非生鲜商品一般没有小数，建议检查输入是否合理")
        }
        return true
    }

    /**
     * 赋值更新数据
     */
    private fun updateData() {
        binding.tvItemName.text = detailBean.itemName
        binding.tvItemSubNo.text = detailBean.itemSubno
        binding.tvItemLocation.text = detailBean.locationCode
        //单位
        binding.tvUnit.text = detailBean.unitNo

        binding.etMemo.setText(detailBean.memo)

        // Setting the text here does not run the validating watcher unless the field has focus, so
        // updateSubNum is called directly below.
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.acturalQty))
        binding.tvSize.text = ItemSizeHelper.getDisplayItemSize(detailBean)
        binding.tvRetailPrice.text = PriceNumberHelper.displayAmt(detailBean.retailPrice)

        //显示库存
        binding.tvLocationStock.text = PriceNumberHelper.displayQty(
            detailBean.stockQty
        )

        updateSubNum(detailBean.acturalQty)

        binding.apply {
            // Selecting the whole value lets the next keystroke replace it.
            edNum.selectAll()
        }
    }

    fun updateSubNum(num: String) {
        // Cancelling first means a fast series of keystrokes leaves only the last value's result
        // in tvSubNum.
        job?.cancel()
        job = lifecycleScope.launch({
            val subNum = WMSGoodsQtyHelper.getItemSubQty(
                detailBean.itemId, detailBean.itemSubno,
                DoubleUtils.valueOf(num),
                detailBean.unitNo
            )
                .joinToString(separator = " ", transform = this::transform)
            withContext(Dispatchers.Main) {
                binding.tvSubNum.text = subNum
            }
        }, {})
    }

    private fun transform(aqdc: AuxiliaryQuantityDataClass) =
        "${aqdc.qty}${aqdc.unitNo}"

    private suspend fun showKeyboard() {
        // The soft keyboard is requested 300 ms after launch, once the dialog has opened.
        delay(300)
        KeyboardUtils.showSoftInput(binding.edNum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME, R.style.myDialog
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DialogShelvesInventoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Views are filled from the copied bean first; the unit switch and location stock arrive
        // later from their background loads.
        updateData()

        checkMulPackage()

        getItemStockInfo()

        if (!canEdit) {
            addEnableView()
            //编辑不可用
            binding.edNum.background = null
            binding.tvUnit.background = null
            binding.etMemo.background = null
        }

        // The product-date row is always hidden here.
        binding.tvProductDateTitle.visibility = View.GONE
        binding.tvProductDate.visibility = View.GONE
        binding.imgProductClear.visibility = View.GONE

        binding.tvCancel.click {
            hideFocusedKeyboard()
            // Cancel and close report false with the bean as it stands, without reading the input
            // fields.
            callBack.invoke(false, detailBean)
            dismiss()
        }
        binding.imgClose.click {
            hideFocusedKeyboard()
            callBack.invoke(false, detailBean)
            dismiss()
        }
        binding.tvDone.click {
            //点击确定 回调数据
            detailBean.acturalQty = PriceNumberHelper.getQty(binding.edNum.text.toString().trim())
            detailBean.memo = binding.etMemo.text.toString().trim()
            hideFocusedKeyboard()
            confirmed = true
            callBack.invoke(true, detailBean)
            dismiss()
        }

        binding.etMemo.filters = arrayOf(EmojiFilter(), InputFilter.LengthFilter(50))

        binding.edNum.apply {
            //盘点数量
            addTextChangedListener(DecimalTextWatcher(this, 3))
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The validating watcher is attached on focus gain and removed on focus loss,
                    // so only edits made while the field has focus are checked and drive the
                    // auxiliary quantity.
                    edNumWatcherUtil.setTextWatcher(binding.edNum, object : KmTextWatcher() {
                        override fun onTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (!checkValidNumInput(charSequence.toString())) {
                                return
                            }

                            updateSubNum(charSequence.toString())
                        }
                    })
                } else {
                    edNumWatcherUtil.removeTextWatcher()
                }
            }
        }
        if (canEdit) {
            //需要打开键盘，并输入
            lifecycleScope.launch({
                showKeyboard()
            }, {})
        }
        // Without the location-stock view grant, both stock labels are hidden, though the stock
        // request in getItemStockInfo still runs.
        if (!GrantUtils.getInstance()
                .checkOrderView(OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN.orderName)
        ) {
            //过滤是否有货位库存查询
            binding.tvLocationStockView.visibility = View.GONE
            binding.tvLocationStock.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialog_anim_top)
        dialog?.window?.setGravity(Gravity.TOP)
        // The window spans the full width and is only as tall as its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dismissal without a confirm reports an unconfirmed result with the current bean.
        dialog?.setOnDismissListener {
            if (!confirmed) {
                callBack.invoke(
                    false,
                    detailBean
                )
            }
        }
        // A touch that reaches the window's decor view hides the keyboard and closes the dialog;
        // returning false leaves the event unconsumed.
        dialog?.window?.decorView?.setOnTouchListener { v, _ ->
            hideFocusedKeyboard()
            v.performClick()
            dismiss()
            false
        }
    }

    private fun hideFocusedKeyboard() {
        // Nothing happens when no view in the window holds focus.
        dialog?.window?.currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
