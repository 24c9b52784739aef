/*
 * Shows a top-anchored dialog for counting one shelf item: it edits a private copy of a DetailBean
 * and hands that copy back through callBack, with true on confirm and false on cancel, close or
 * dismissal. initViews fills the views from the copy, then starts three background jobs: the shelf
 * stock query, the multi-package unit lookup and the sub-unit breakdown. Choosing another package
 * unit rewrites the copy's unit fields, converts its stock figure and re-renders through
 * updateData. Quantity edits feed checkValidNumInput and then updateSubNum, and only the newest
 * breakdown request is kept, through the shared job field.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.KeyboardUtils
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.base.product.ProductFactory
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
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.EditTextWatcherUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.filter.EmojiFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util.CommonUtils.trimNullToEmpty

class ShelvesInventoryDialog(
    detailBean: DetailBean,
    private val masterBean: ShelvesInventoryMaster?,
    val canEdit: Boolean,
    private val showProductDate: Boolean,
    private val callBack: (Boolean, DetailBean?) -> Unit
) : BaseDialogFragment() {
    private var _binding: DialogShelvesInventoryBinding? = null
    /**
     * A copy, so that edits made in the dialog reach the caller only through callBack and never
     * change the caller's bean directly.
     */
    val detailBean: DetailBean = copyDetailBean(detailBean)
    private var itemUnits: List<ItemUnit>? = null
    /**
     * Set by the done button before it dismisses, so the dismiss listener does not also report an
     * unconfirmed result.
     */
    private var confirmed = false
    private val edNumWatcherUtil = EditTextWatcherUtil.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialog_anim_top)
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dismissal without a confirm reports an unconfirmed result with the current bean.
        dialog?.setOnDismissListener {
            if (!confirmed) callBack(false, detailBean)
        }
        // 触摸弹窗外的区域时收起键盘并关闭
        dialog?.window?.decorView?.setOnTouchListener { v, _ ->
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            v.performClick()
            dismiss()
            false
        }
    }

    /**
     * Copies only the listed fields into a fresh DetailBean. Any other field, stockQty included,
     * keeps the new bean's default until getItemStockInfo or onUnitSelected sets it.
     */
    private fun copyDetailBean(sDetailBean: DetailBean) = with(DetailBean()) {
        itemName = sDetailBean.itemName
        itemId = trimNullToEmpty(sDetailBean.itemId)
        itemSubno = sDetailBean.itemSubno
        itemSize = sDetailBean.itemSize
        acturalQty = sDetailBean.acturalQty
        unitNo = sDetailBean.unitNo
        retailPrice = sDetailBean.retailPrice
        unitFactor = sDetailBean.unitFactor
        resItem = sDetailBean.resItem
        freshFlag = sDetailBean.freshFlag
        locationCode = sDetailBean.locationCode
        productDate = sDetailBean.productDate
        memo = sDetailBean.memo
        this
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogShelvesInventoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = _binding!!
    private var job: Job? = null
    /**
     * Order matters: updateData fills edNum before any quantity watcher is attached, so the
     * starting value does not trigger the input checks. The first breakdown comes from
     * updateData's own updateSubNum call.
     */
    override fun initViews() = with(binding) {
        updateData()
        checkMulPackage()
        getItemStockInfo()
        if (!canEdit) {
            addEnableView()
            edNum.background = null
            tvUnit.background = null
            etMemo.background = null
        }
        if (!showProductDate) {
            tvProductDateTitle.visibility = View.GONE
            tvProductDate.visibility = View.GONE
            imgProductClear.visibility = View.GONE
        }
        tvCancel.click {
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            callBack(false, this@ShelvesInventoryDialog.detailBean)
            dismiss()
        }
        imgClose.click {
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            callBack(false, this@ShelvesInventoryDialog.detailBean)
            dismiss()
        }
        // The typed quantity and memo are written to the copy only here. Cancel and close return
        // the copy without them.
        tvDone.click {
            this@ShelvesInventoryDialog.detailBean.acturalQty =
                PriceNumberHelper.getQty(edNum.text.toString().trim())
            this@ShelvesInventoryDialog.detailBean.memo = etMemo.text.toString().trim()
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            confirmed = true
            callBack(true, this@ShelvesInventoryDialog.detailBean)
            dismiss()
        }
        imgProductClear.click {
            this@ShelvesInventoryDialog.detailBean.productDate = ""
            tvProductDate.text = this@ShelvesInventoryDialog.detailBean.productDate
            imgProductClear.visibility = View.GONE
        }
        tvProductDate.click {
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            SetDateDialog(context).setCallBack(::onProductDateSelected).show()
        }
        etMemo.filters = arrayOf<InputFilter>(EmojiFilter())
        // DecimalInputFilter and DecimalTextWatcher limit what can be typed. checkValidNumInput
        // then handles values that still exceed 999999.
        edNum.filters =
            arrayOf<InputFilter>(DecimalInputFilter(6, 3))
        edNum.addTextChangedListener(
            DecimalTextWatcher(
                edNum, 3
            )
        )
        // The checking watcher is attached only while edNum has focus and removed on blur, so text
        // set from code while unfocused, as in updateData, skips it.
        edNum.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                edNumWatcherUtil.setTextWatcher(edNum, object : KmTextWatcher() {
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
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
        if (canEdit) {
            lifecycleScope.launch({
                showKeyboard()
            }, launchCallback = {})
        }
        // The shelf-stock label and its value are shown only when the user has the view grant for
        // the WMS location stock query.
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN.orderName)) {
            tvLocationStockView.visibility = View.GONE
            tvLocationStock.visibility = View.GONE
        }
    }

    /**
     * Returns false only when the value is above 999999; the field is then cleared, and the
     * watcher sees the empty text as valid. The second check only warns: input with a decimal
     * point, such as "3." or "2.5", on a non-fresh item with blank resItem shows a hint at most
     * once per 2000 ms and still returns true.
     */
    internal fun checkValidNumInput(input: String): Boolean {
        // A lone "." is skipped so that it is not parsed as a number.
        if (!app.util.CommonUtils.isNullOrBlank(input) && "." != input && DoubleUtils.valueOf(input) > 999999.0) {
            showToast("已超出最大长度")
            binding.edNum.setText("")
            return false
        }
        if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", input) &&
            app.util.CommonUtils.isNullOrBlank(detailBean.resItem) &&
            !DetailBeanHelper.isFresh(detailBean.freshFlag) && !ButtonUtils.isFastDoubleClick(2000)
        ) {
            showToast("非生鲜商品一般没有小数，建议检查输入是否合理")
        }
        return true
    }

    /**
     * Without masterBean there is no branch or store to query, so stockQty stays at its default
     * and only a toast is shown.
     */
    private fun getItemStockInfo() {
        if (masterBean == null) {
            showToast("没有查询到门店，无法为您正常查询获取库存")
            return
        }
        lifecycleScope.launch({
            val data = WMSGoodsShelfInventorySearchRequest(
                deliveryBranchCode = masterBean.branchCode,
                deliveryBranchId = masterBean.branchId,
                itemId = detailBean.itemId,
                locationCode = detailBean.locationCode,
                storeId = masterBean.storeId,
                storeCode = masterBean.storeCode
            )
            val response = WmsService.service.goodsInventoryQuery(request = data).handlerResultValue()
            // Converts the returned stock into the current unit to 2 decimals. For example, 24
            // base units with unitFactor 12 gives 2.00.
            val nums = DoubleUtils.div(DoubleUtils.valueOf(response.stockQty), detailBean.unitFactor, 2)
            detailBean.stockQty = DoubleUtils.valueOf(DoubleUtils.D2S(nums))
            // The view is updated on the main dispatcher, because the query and division run
            // inside the launched coroutine.
            withContext(Dispatchers.Main) {
                binding.tvLocationStock.text =
                    PriceNumberHelper.displayQty(detailBean.stockQty)
            }
        }, launchCallback = {
            if (it is LaunchResult.OnError) {
                showToast(ApiResultUtils.getHttpErrorMsg(it.throwable))
            }
        })
    }

    private suspend fun showKeyboard() {
        // Waits 300 ms before asking for the keyboard, so the request is made after the dialog has
        // had time to show.
        delay(300)
        KeyboardUtils.showSoftInput(binding.edNum)// 键盘自动弹起
    }

    /**
     * Re-renders every field from detailBean. It runs at start and again after a unit change, and
     * it also refreshes the sub-unit breakdown.
     */
    private fun updateData() = with(binding) {
        tvProductDate.text = detailBean.productDate
        if (app.util.CommonUtils.isNullOrBlank(detailBean.productDate)) {
            imgProductClear.visibility = View.GONE
        }
        tvItemName.text = detailBean.itemName
        tvItemSubNo.text = detailBean.itemSubno
        tvItemLocation.text = detailBean.locationCode
        tvUnit.text = detailBean.unitNo
        etMemo.setText(detailBean.memo)
        edNum.setText(PriceNumberHelper.displayQty(detailBean.acturalQty))
        tvSize.text = ItemSizeHelper.getDisplayItemSize(detailBean)
        tvRetailPrice.text = PriceNumberHelper.displayAmt(detailBean.retailPrice)
        tvLocationStock.text = PriceNumberHelper.displayQty(detailBean.stockQty)
        updateSubNum(detailBean.acturalQty)
        // Selecting the whole quantity lets the first keystroke replace it instead of appending to
        // it.
        edNum.selectAll()
    }

    /**
     * Read-only mode: emptyView is shown and takes focus, tapping it dismisses the dialog, and the
     * bottom bar and its divider are hidden.
     */
    private fun addEnableView() = with(binding) {
        emptyView.visibility = View.VISIBLE
        emptyView.requestFocus()
        emptyView.click {
            dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
            dismiss()
        }
        llBottom.visibility = View.GONE
        dividerBottom.visibility = View.GONE
        dialog?.window?.currentFocus?.let { focus -> KeyboardUtils.hideSoftInput(focus) }
    }

    //多包装
    private fun checkMulPackage() {
        // Loads every ItemUnit stored for this itemId from the local database. The unit picker is
        // enabled only when more than one unit exists and the dialog is editable; otherwise tvUnit
        // loses its dropdown background.
        lifecycleScope.launch({
            itemUnits =
                GlobeUtil.dbManager.session.queryBuilder(
                    ItemUnit::class.java
                ).where(ItemUnitDao.Properties.ItemId.eq(detailBean.itemId)).build().list()
            withContext(Dispatchers.Main) {
                if ((itemUnits?.size ?: 0) > 1 && canEdit) {
                    binding.ivUnit.visibility = View.VISIBLE
                    binding.tvUnit.setOnClickListener { morePackage() }
                } else {
                    binding.tvUnit.background = null
                }
            }
        }, launchCallback = {})
    }

    private fun onProductDateSelected(date: String) = with(binding) {
        // Dates after today are rejected, and the previous date stays in the bean and the view.
        if (DateUtil.behindToday(date)) {
            showToast("生产日期不能超过今天")
        } else {
            tvProductDate.text = date
            imgProductClear.visibility = View.VISIBLE
            detailBean.productDate = date
        }
    }

    /**
     * Checks masterBean here because onUnitSelected needs its branchCode and dereferences it with
     * !!.
     */
    private fun morePackage() {
        if (itemUnits != null && itemUnits!!.isNotEmpty()) {
            if (masterBean == null) {
                showToast("没有查询到门店，无法为您正常查询多包装")
                return
            }
            MorePackagDialog(activity, itemUnits, detailBean).setCallBack(::onUnitSelected).show()
        } else {
            showToast("没有查询到多包装")
        }
    }

    private fun onUnitSelected(unit: ItemUnit) {
        try {
            // getPrice runs first, so a failure here leaves detailBean untouched. It is called
            // with the newly selected unit's sub-number and unitNo.
            val item = ProductFactory.instance(context).createProcurementModel().getPrice(
                detailBean.itemId, unit.itemSubno, unit.unitNo, masterBean!!.branchCode, ""
            )
            detailBean.itemName = unit.itemName
            detailBean.itemSubno = unit.itemSubno
            detailBean.unitNo = unit.unitNo
            // Must run before unitFactor is overwritten. The stock is first converted to base
            // units with the old factor and then divided by the new one to 3 decimals. For
            // example, stock 2 at factor 12 is 24 base units, which becomes 4 at factor 6.
            detailBean.stockQty = DoubleUtils.div(
                DoubleUtils.mul(detailBean.stockQty, detailBean.unitFactor), unit.unitFactor, 3
            )
            detailBean.unitFactor = unit.unitFactor
            detailBean.retailPrice = item.retailPrice
            // The typed quantity is kept as typed, with no unit conversion, so that updateData
            // shows the same number under the new unit.
            detailBean.acturalQty = PriceNumberHelper.getQty(binding.edNum.text.toString().trim())
            updateData()
        } catch (e: Exception) {
            // Any failure, including one from getPrice, is reported as a toast and logged. Fields
            // already assigned before the failure keep their new values.
            showToast(e.toString())
            LogUtils.e("$e")
        }
    }

    /**
     * 多包装库存
     */
    internal fun updateSubNum(num: String) {
        // Cancelling the previous job means that during fast typing only the latest quantity's
        // breakdown is written to tvSubNum.
        job?.cancel()
        job = lifecycleScope.launch({
            val list = WMSGoodsQtyHelper.getItemSubQty(
                detailBean.itemId, detailBean.itemSubno,
                DoubleUtils.valueOf(num),
                detailBean.unitNo
            )
            // Each part is the quantity directly followed by its unit, with parts separated by
            // spaces. For example, parts (2, "box") and (3, "pc") give "2box 3pc".
            val forPrice = list.joinToString(" ") { bean ->
                "${bean.qty}${bean.unitNo}"
            }
            withContext(Dispatchers.Main) {
                binding.tvSubNum.text = forPrice
            }
        }, launchCallback = {})
    }
}
