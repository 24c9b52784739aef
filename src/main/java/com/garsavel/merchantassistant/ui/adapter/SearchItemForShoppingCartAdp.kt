/*
 * Lists searched goods for a shopping cart and lets the user type or step a quantity for each.
 * Permission checks and a delivery setting are read once at construction. Each bind then decides
 * which price, stock and orderable-quantity labels to show from the sheet type and those flags.
 * Quantity edits are handled by a per-row TextWatcher that is attached only while the field has
 * focus and kept in the view's tag. The watcher validates single-select rules and the orderable
 * limit, updates the DetailBean, and hands it back through updateDetailBean; plus, minus and
 * select clicks are left to the adapter's child-click listener.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import app.config.AppSettings
import app.util.CommonUtils
import toast.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils

class SearchItemForShoppingCartAdp(
    data: List<DetailBean>,
    private val sheetType: String,
    private val priceGrant: Boolean = false,
    private val property: String? = null,
    private val checkSingleSelect: (String) -> Boolean,
    private val getListAllQty: (String, String) -> Number,
    private val updateDetailBean: (DetailBean) -> Unit
) :
    BaseQuickAdapter<DetailBean, BaseViewHolder>(R.layout.item_shopping_cart_search, data) {

    /**
     * Whether the current user may view stock levels; used to hide the inventory label on SO and
     * YH sheets.
     */
    private val showStock: Boolean
    private var isDbBill = false    //门店叫货单/统配物流单
    private var showDeliveryStockQty :String

    private val deliverySheetTypeHelper: DeliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance()


    /**
     * Values are computed once, so permission or setting changes after construction are not seen
     * by this adapter.
     */
    init {
        //是否有查看库存的权限
        showStock = GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.orderName)
        // DB and TA sheets hide the price line even when priceGrant is true.
        if ("DB" == sheetType || "TA" == sheetType) {
            isDbBill = true
        }
        showDeliveryStockQty = AppSettings.getDeliveryShowDeliveryStockQtys()
    }

    /**
     * 不同的订单，bean的单位可能是基本单位或者物流单位
     */
    public override fun convert(helper: BaseViewHolder, item: DetailBean) {
        val acturalQty = item.pcs
        val acturalPrice = item.acturalPrice
        val acturalUnit = item.unitNo
        val itemSize= ItemSizeHelper.getDisplayItemSize(item, sheetType)
        helper.setText(R.id.tv_name, item.itemName)
        helper.setVisible(R.id.tv_inventory, !ErpVersionType.isYunFan())
        helper.setVisible(R.id.tv_daily_sales, !ErpVersionType.isYunFan())
        helper.setText(R.id.tv_inventory, "库存:" + CommonUtils.formatFourDecimals(item.stockQty))
        helper.setText(R.id.tv_daily_sales, "日销:" + CommonUtils.formatFourDecimals(item.fewDaysSellQty))

        helper.setText(
            R.id.tv_size,
            if (CommonUtils.isNotBlank(itemSize)) "规格：$itemSize" else ""
        )
        helper.setText(
            R.id.piece,
            deliverySheetTypeHelper.getPieceUnitNo(item, sheetType)
        )
        // For sheet types the helper reports as must-request orders, the unit label is hidden.
        helper.setGone(R.id.piece, DeliverySheetTypeHelper.isMustReqOrder(sheetType))

        val priceSb = StringBuilder()
        // The price is rendered as "¥price/unit" only with price permission on a non-DB/TA sheet;
        // otherwise the label is set to empty text.
        if (priceGrant && !isDbBill) {
            priceSb.append("¥").append(PriceNumberHelper.displayPrice(acturalPrice)).append("/").append(acturalUnit)
        }
        helper.setText(R.id.tv_unit, priceSb.toString())
        (helper.getView<EditText>(R.id.tv_num).getTag(R.id.tv_num) as? MyTextWatcher)?.let { helper.getView<EditText>(R.id.tv_num).removeTextChangedListener(it) }
        // Items with a non-blank resItem keep their quantity visible but hide the plus and minus
        // buttons; INVISIBLE keeps their layout space.
        if (CommonUtils.isNotBlank(item.resItem)) {
            helper.setText(R.id.tv_num, PriceNumberHelper.displayQty(acturalQty))
            helper.getView<View>(R.id.iv_plus).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_subtract).visibility = View.INVISIBLE
        } else {
            helper.setText(R.id.tv_num, PriceNumberHelper.displayQty(acturalQty))
            helper.getView<View>(R.id.iv_plus).visibility = View.VISIBLE
            helper.getView<View>(R.id.iv_subtract).visibility = View.VISIBLE
        }

        // YH sheets follow the delivery setting. With "2", an item whose dcStockQty is zero or
        // below shows a red out-of-stock label. With "1", the orderable quantity is shown and
        // clamped to 0 when negative. Every other case clears the label.
        if ("YH" == sheetType && "2" == showDeliveryStockQty && item.dcStockQty <= 0) {
            helper.setTextColor(R.id.tv_can_order_num, getKMColor(R.color.red))
            helper.setVisible(R.id.tv_can_order_num, true)
                .setText(R.id.tv_can_order_num, "缺货")
        } else if ("YH" == sheetType && "1" == showDeliveryStockQty) {
            helper.setTextColor(R.id.tv_can_order_num, getKMColor(R.color.color_65))
            helper.setVisible(R.id.tv_can_order_num, true)
                .setText(R.id.tv_can_order_num, if (item.dcStockQty >= 0) "可订数量：${CommonUtils.formatFourDecimals(
                        item.dcStockQty)}" else "可订数量：0")
        } else if ("SS" == sheetType && ErpVersionType.isYunFan()) {
            helper.setTextColor(R.id.tv_can_order_num, getKMColor(R.color.color_65))
            helper.setGone(R.id.tv_can_order_num, true)
                .setText(R.id.tv_can_order_num, if (item.dcStockQty >= 0) "库存:" + CommonUtils.formatFourDecimals(item.dcStockQty) else "可订数量:0")
        } else {
            helper.setTextColor(R.id.tv_can_order_num, getKMColor(R.color.color_65))
            helper.setGone(R.id.tv_can_order_num, false).setText(R.id.tv_can_order_num, "")
        }

        //门店订货
        if (("SO" == sheetType || "YH" == sheetType) && !showStock) {
            helper.setGone(R.id.tv_inventory, false)
        }
        // The watcher is added on focus gain and removed on focus loss, so programmatic setText
        // calls on an unfocused field do not trigger quantity updates. Each focus gain creates a
        // new watcher and records it in the tag for the next bind to remove.
        helper.getView<View>(R.id.tv_num).onFocusChangeListener = object : View.OnFocusChangeListener {
            private var watcher: MyTextWatcher? = null
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    val editText: EditText = helper.getView(R.id.tv_num)
                    editText.addTextChangedListener(MyTextWatcher(item, helper).also { watcher = it; editText.setTag(R.id.tv_num, it) })
                } else {
                    val editText: EditText = helper.getView(R.id.tv_num)
                    editText.removeTextChangedListener(watcher)
                }
            }
        }
        // If the rebound view already holds focus, no focus event will fire, so the listener is
        // invoked by hand to attach a watcher for the new item.
        if (helper.getView<View>(R.id.tv_num).hasFocus()) {
            helper.getView<View>(R.id.tv_num).onFocusChangeListener?.onFocusChange(helper.getView(R.id.tv_num), true)
        }
        helper.addOnClickListener(R.id.iv_plus)
        helper.addOnClickListener(R.id.iv_subtract)
        helper.addOnClickListener(R.id.lay_select_item_to)
    }


    // 输入数量变化时更新商品数量，并校验可订数量
    inner class MyTextWatcher(private val item: DetailBean, private val helper: BaseViewHolder) : KmTextWatcher() {
        /**
         * Reads the typed text as the quantity in display units (pcs) and updates both pcs and
         * acturalQty on the bean before passing it to updateDetailBean.
         */
        override fun afterTextChanged(s: Editable) {
            var qty = s.toString().trim()
            try {
                // A positive quantity that the host's single-select check rejects is forced to
                // "0". The field is rewritten and selected, so further typing replaces it.
                if (CommonUtils.parseDoubleSafe(qty) > 0) {
                    val itemId = item.itemId
                    if (!checkSingleSelect.invoke(itemId.trim())) {
                        qty = "0"
                        val editText: EditText = helper.getView(R.id.tv_num)
                        editText.setText("0")
                        editText.selectAll()
                    }

                }

                // Only when the inventory utility reports no over-inventory allowance is the entry
                // checked against dcStockQty.
                if (!DcOrderQtyUtils.overInventory(sheetType, property, item.isFresh)) {
                    // number is the quantity already in the list for this item id and sub-number.
                    // curQty converts the input by psSpec times unitFactor. Example: input 2,
                    // psSpec 6, unitFactor 1 gives 12; with number 10 and dcStockQty 20, the total
                    // 22 exceeds 20, so the limit branch runs.
                    val number = getListAllQty.invoke(item.itemId, item.itemSubno).toDouble()
                    val totalUnitQty: String = PriceNumberHelper.mulQty(item.psSpec, item.unitFactor)
                    val curQty: String = PriceNumberHelper.mulQty(qty, totalUnitQty)
                    if (PriceNumberHelper.sumQty2(curQty,  number) > item.dcStockQty) {
                        ToastUtils2.show("不能超过可订数量！")
                        // For single-package items the quantity is capped to the remainder. In the
                        // example, acturalQty becomes 20 - 10 = 10 and pcs becomes 10 / 6.
                        // Multiple-package items keep their current values.
                        if (!DetailBeanHelper.isMultiplePackage(item)) {
                            item.acturalQty = PriceNumberHelper.subQty(item.dcStockQty, number)
                            item.pcs = PriceNumberHelper.divQty(item.acturalQty, item.psSpec)
                        }


                        // Clearing focus first lets the focus listener detach this watcher, so the
                        // corrective setText below does not re-enter afterTextChanged.
                        helper.getView<EditText>(R.id.tv_num).clearFocus()
                        KeyboardUtils.hideSoftInput(helper.getView(R.id.tv_num))
                        helper.getView<EditText>(R.id.tv_num).setText(PriceNumberHelper.displayQty(item.pcs))
                        updateDetailBean.invoke(item)
                        return
                    }
                    // Within the limit, pcs takes the entered value and the actual quantity is
                    // derived from pcs and psSpec by the sheet-type helper.
                    item.pcs = PriceNumberHelper.getQty(qty)
                    val actualQty =
                        deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, item.pcs, item.psSpec)
                    item.acturalQty = actualQty
                    updateDetailBean.invoke(item)
                } else {
                    item.pcs = PriceNumberHelper.getQty(qty)
                    val actualQty =
                        deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, item.pcs, item.psSpec)
                    item.acturalQty = actualQty
                    updateDetailBean.invoke(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
