/*
 * Binds the cart rows of one product's package variants; each row shows a price, a spec and a
 * count that can be changed by plus, minus or typing. Every change writes pcs and acturalQty back
 * into the row's DetailBean. Unless DcOrderQtyUtils.overInventory returns true, the quantity
 * summed over all rows in data is held to stockQty. Typed counts go through a TextWatcher that is
 * attached only while the field has focus and is tagged on the view, so a later binding can detach
 * it first. Failed checkQty results are reported by a delayed, debounced toast through mHandler.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ToastUtils
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import com.library.base.base.BaseAdapter
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import kotlin.jvm.internal.Ref
import app.util.CommonUtils

class MultiPackageGoodsAdapter(
    data: List<DetailBean>,
    context: Context,
    var property: String?,
    var sheetType: String,
    var isPriceGrant: Boolean,
    val stockQty: Double
) : BaseAdapter<DetailBean, BaseViewHolder>(R.layout.cart_goods_item_entry, data) {
    /**
     * Inside convert the parameter named helper is the view holder, so this.helper is needed to
     * reach this DeliverySheetTypeHelper. getInstance must not return null.
     */
    val helper = DeliverySheetTypeHelper.getInstance(context)!!

    override fun convert(
        helper: BaseViewHolder,
        item: DetailBean
    ) {

        val actuarlPrice = item.acturalPrice
        //item.pcs 转成单位下单 字段unit_no
        val unitNo = item.unitNo
        // A watcher left from an earlier binding of this view is detached before the text is set.
        (helper.getView<EditText>(R.id.tv_num).getTag(R.id.tv_num) as? TextWatcher)?.let {
            helper.getView<EditText>(R.id.tv_num).removeTextChangedListener(it)
        }
        // The text is set while no watcher is attached, so the rebind is not handled as user
        // input.
        helper.setText(R.id.tv_num, PriceNumberHelper.displayQty(item.pcs))

        // Moves the cursor to the end of the shown count. A failure is only logged, so the rest of
        // the binding still runs.
        try {
            helper.getView<EditText>(R.id.tv_num)
                .setSelection(helper.getView<EditText>(R.id.tv_num).getText().length)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val pieceUnitNo = this.helper.getPieceUnitNo(item, sheetType)
        helper.setText(R.id.piece, pieceUnitNo)
        // Labels of two or more characters are drawn at 12sp; shorter or blank ones at 14sp.
        if (CommonUtils.isNotBlank(pieceUnitNo) && pieceUnitNo.length >= 2) {
            helper.getView<TextView>(R.id.piece).textSize = 12f
        } else {
            helper.getView<TextView>(R.id.piece).textSize = 14f
        }
        // The piece label is hidden for must-request and request sheet types.
        helper.setGone(
            R.id.piece,
            DeliverySheetTypeHelper.isMustReqOrder(sheetType) || DeliverySheetTypeHelper.isRequestSheetType(
                sheetType
            )
        )

        //没有权限或单据类型为DB、TA时不显示单价
        val priceStr = StringBuilder()
        priceStr.append("¥")
        if (!isPriceGrant || "DB" == sheetType || "TA" == sheetType) {
            priceStr.append("--")
        } else {
            // With the grant and another sheet type, the label reads ¥, then the displayed price,
            // then "/" and unitNo.
            priceStr.append(PriceNumberHelper.displayPrice(actuarlPrice))
            priceStr.append("/").append(unitNo)
        }
        helper.setText(R.id.tv_unit, priceStr.toString())
        val itemSizeName = ItemSizeHelper.getDisplayItemSize(item, sheetType)
        // An empty size leaves the field blank instead of showing a bare label.
        helper.setText(
            R.id.tv_item_size,
            if (itemSizeName.isEmpty()) "" else "规格:$itemSizeName"
        )

        // Listeners are set again on every bind, so each one captures the row's current item.
        helper.getView<View>(R.id.iv_plus).setOnClickListener {
            // When overInventory returns true, the stock check is skipped and the count just steps
            // up.
            if (DcOrderQtyUtils.overInventory(sheetType, property, item.isFresh)) {
                item.pcs = this.helper.plus(sheetType, item.acturalQty, item.pcs)
                item.acturalQty =
                    this.helper.convertActualQtyFromPcs(sheetType,item.pcs, item.psSpec)
                notifyItemChanged(helper.layoutPosition)
                return@setOnClickListener
            }
            //小件的总和
            var caseQty = 0.0
            // caseQty sums every row, including this one. Multi-package rows are converted through
            // multiPackagingQty2 with their unitFactor; other rows are taken as getQty2 of
            // acturalQty.
            for (detailBean in data) {
                caseQty += if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                    PriceNumberHelper.multiPackagingQty2(
                        detailBean.acturalQty,
                        detailBean.unitFactor
                    )
                } else {
                    PriceNumberHelper.getQty2(detailBean.acturalQty)
                }
            }
            // If the total is already at or over stockQty, nothing is added.
            if (caseQty >= stockQty) {
                ToastUtils.showToast("不能超过可订数量！")
                return@setOnClickListener
            }
            // originQty is caseQty plus psSpec times unitFactor, i.e. the total if this press were
            // applied. For example, stockQty 10, caseQty 8, psSpec 1 and unitFactor 3 give 11,
            // which is refused.
            val originQty = PriceNumberHelper.sumQty2(
                PriceNumberHelper.mulQty(
                    item.psSpec,
                    item.unitFactor
                ), caseQty
            )
            if (originQty > stockQty) {
                ToastUtils.showToast("不能超过可订数量！")
                //订货，最大值只能是可订数量
                if (!DetailBeanHelper.isMultiplePackage(item)) {
                    val max =
                        PriceNumberHelper.divQty(
                            PriceNumberHelper.subQty(stockQty, caseQty),
                            item.unitFactor
                        )

                    item.acturalQty = PriceNumberHelper.sumQty(
                        max,
                        item.acturalQty
                    )
                    // pcs is rederived from the new acturalQty by dividing by psSpec.
                    item.pcs = PriceNumberHelper.divQty(item.acturalQty, item.psSpec)
                    notifyItemChanged(helper.layoutPosition)
                }
                return@setOnClickListener
            }
            // Within stock, the sheet-type helper computes the next pcs step and acturalQty is
            // converted from it.
            item.pcs =
                this.helper.plus(sheetType, item.acturalQty, item.pcs)
            item.acturalQty =
                this.helper.convertActualQtyFromPcs(sheetType,item.pcs, item.psSpec)
            notifyItemChanged(helper.layoutPosition)
        }
        helper.getView<View>(R.id.iv_subtract).setOnClickListener {
            // A zero quantity is not lowered further, so this button never takes the count below
            // 0.
            if (0.0 == PriceNumberHelper.getQty2(item.acturalQty)) {
                ToastUtils2.showShort("商品数量已为0")
                return@setOnClickListener
            }
            item.pcs =
                this.helper.sub(sheetType, item.acturalQty, item.pcs)
            item.acturalQty =
                this.helper.convertActualQtyFromPcs(sheetType,item.pcs, item.psSpec)
            notifyItemChanged(helper.layoutPosition)
        }

        val tvNum: EditText = helper.getView(R.id.tv_num)
        // Holds the watcher created in onFocusChange, so the same instance can be removed when
        // focus is lost.
        val watcher = Ref.ObjectRef<TextWatcher?>()

        // Gaining focus creates a fresh watcher, adds it and tags it on the view for the next
        // rebind. Losing focus removes it, so text set by code while the field is unfocused is not
        // processed.
        tvNum.onFocusChangeListener = object  : OnFocusChangeListener {
                override fun onFocusChange (
                v:View,  hasFocus: Boolean) {
                    if (hasFocus) {
                        watcher.element = object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(b: Editable?) {
                                // Only edits made while focused are processed. The setText calls
                                // below run after clearFocus, so they pass through untouched.
                                if (tvNum.hasFocus()) {
                                    // 去掉首尾空白字符
                                    val builder = tvNum.getText().toString()
                                    val length = builder.length
                                    var st = 0
                                    var en = length - 1
                                    var ifBegin = false
                                    // Strips characters with codes up to 32 from both ends: st
                                    // moves past leading ones, then en moves back over trailing
                                    // ones. " 12 " gives "12". An empty or all-blank field gives
                                    // an empty string, because en ends below st.
                                    while (st <= en) {
                                        val m = if (!ifBegin) st else en
                                        val value = builder.get(m).code
                                        val pass = value <= 32
                                        if (!ifBegin) {
                                            if (!pass) {
                                                ifBegin = true
                                            } else {
                                                st++
                                            }
                                        } else {
                                            if (!pass) {
                                                break
                                            }
                                            en--
                                        }
                                    }
                                    val process = builder.subSequence(st, en + 1).toString()
                                    if (!DcOrderQtyUtils.overInventory(
                                            sheetType,
                                            this@MultiPackageGoodsAdapter.property,
                                            item.isFresh
                                        )
                                    ) {
                                        //小件的总和
                                        var excludeSameCaseQty = 0.0
                                        val datas: MutableList<DetailBean> = data
                                        // Unlike the plus button, rows sharing this item's
                                        // itemSubno are left out, because the typed value replaces
                                        // this row's own amount.
                                        for (detailBean in datas) {
                                            if (detailBean.itemSubno != item.itemSubno) {
                                                excludeSameCaseQty += if (DetailBeanHelper.isMultiplePackage(
                                                        detailBean
                                                    )
                                                ) {
                                                    PriceNumberHelper.multiPackagingQty2(
                                                        detailBean.acturalQty,
                                                        detailBean.unitFactor
                                                    )
                                                } else {
                                                    PriceNumberHelper.getQty2(detailBean.acturalQty)
                                                }
                                            }
                                        }
                                        val originQty = PriceNumberHelper.mulQty(
                                            item.psSpec,
                                            item.unitFactor
                                        )
                                        // value is the typed count times psSpec times unitFactor,
                                        // plus the other rows' total.
                                        val value = PriceNumberHelper.sumQty2(
                                            PriceNumberHelper.mulQty(process, originQty), excludeSameCaseQty
                                        )
                                        if (value > stockQty) {
                                            ToastUtils.showToast("不能超过可订数量！")
                                            //订货，最大值只能是可订数量
                                            if (!DetailBeanHelper.isMultiplePackage(item)) {
                                                val max = PriceNumberHelper.subQty(
                                                    stockQty,
                                                    excludeSameCaseQty
                                                )

                                                item.acturalQty =
                                                    PriceNumberHelper.divQty(
                                                        max,
                                                        item.unitFactor
                                                    )
                                                item.pcs =
                                                    PriceNumberHelper.divQty(
                                                        item.acturalQty,
                                                        item.psSpec
                                                    )
                                                // The keyboard is hidden and focus cleared before
                                                // setText. This removes the watcher, so the
                                                // rewritten count does not come back through this
                                                // method.
                                                KeyboardUtils.hideSoftInput(tvNum)
                                                tvNum.clearFocus()

                                                tvNum.setText(
                                                    PriceNumberHelper.displayQty(
                                                        item.pcs
                                                    )
                                                )
                                            } else {
                                                KeyboardUtils.hideSoftInput(tvNum)
                                                tvNum.clearFocus()

                                                tvNum.setText(
                                                    PriceNumberHelper.displayQty(
                                                        item.pcs
                                                    )
                                                )
                                            }
                                        } else {
                                            // Within range, the typed value becomes pcs and
                                            // acturalQty is derived from it.
                                            item.pcs = PriceNumberHelper.getQty(process)
                                            item.acturalQty = this@MultiPackageGoodsAdapter.helper
                                                .convertActualQtyFromPcs(
                                                    sheetType,
                                                    item.pcs,
                                                    item.psSpec
                                                )
                                        }
                                    } else {
                                        item.pcs = PriceNumberHelper.getQty(process)
                                        item.acturalQty = this@MultiPackageGoodsAdapter.helper.convertActualQtyFromPcs(sheetType,item.pcs, item.psSpec)
                                    }
                                    // Runs after every processed edit, including the capped ones.
                                    // Pending toasts are dropped and a new one is posted after
                                    // 1000 ms, so fast typing shows only the warning for the last
                                    // value.
                                    if (!this@MultiPackageGoodsAdapter.helper.checkQty(sheetType, item.psSpec, item.acturalQty)) {
                                        mHandler.removeCallbacksAndMessages(null)
                                        mHandler.postDelayed(
                                            {
                                                showShortToast(
                                                    this@MultiPackageGoodsAdapter.helper.getToastPsSpecString(item.acturalQty, item.psSpec)
                                                )
                                            },
                                            1000
                                        )
                                    }
                                }
                            }
                        }
                        tvNum.addTextChangedListener(watcher.element)
                        tvNum.setTag(R.id.tv_num, watcher.element)
                    } else {
                        tvNum.removeTextChangedListener(watcher.element)
                    }
                }
            }

        // A view that still has focus when rebound lost its watcher at the top of convert. The
        // focus-gain path is run by hand to attach a new watcher bound to the current item.
        if (tvNum.hasFocus()) {
            tvNum.onFocusChangeListener?.onFocusChange(tvNum, true)
        }
    }

    /**
     * A main-thread handler shared by all rows for the delayed checkQty toast. As a property
     * initializer it is set during construction, before any convert call.
     */
    private val mHandler = Handler(Looper.getMainLooper())
}
