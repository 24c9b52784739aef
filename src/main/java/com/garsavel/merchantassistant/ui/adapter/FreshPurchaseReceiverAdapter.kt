/*
 * Binds the rows of a fresh-goods purchase receiving list. Each row shows the supplier, the
 * ordered quantity, the spec and grade, and a variable number of weighing sub-rows taken from
 * item.numberBeans. The view type of a row is its sub-row count: onCreateDefViewHolder inflates
 * that many placeholders, and convert rebuilds them through upDataList only when the holder's type
 * matches the list size. Inside a sub-row, the net-per-piece, pieces, total net, gross weight and
 * tare fields write straight into their NumberBean and recompute one another. Rows with
 * receiveFlag "1" are shown read-only. The calculator input for the net and total fields is
 * delegated to a ShowCalcDialogListener, which must be set before rows are bound for those fields
 * to get it.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.ListBean
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.CalcDialogUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.divS2S
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.mulS2S
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import com.garsavel.merchantassistant.util.theme.StyleUtils
import app.util.CommonUtils

/**
 * tareQty is the tare per piece and is multiplied by the piece count in tare mode. isFreshInTare
 * shows the gross-weight and tare inputs and hides the shared header group. openDoubleUnit adds
 * the ordered piece count to the order text.
 */
class FreshPurchaseReceiverAdapter(
    // 皮效重
    private var tareQty: String,
    // 是否有皮效重，true=有
    private val isFreshInTare: Boolean,
    // 是否开启双单位
    private val openDoubleUnit: Boolean,
    data: List<ListBean>
) : BaseMultiItemQuickAdapter<ListBean, BaseViewHolder>(data) {
    /**
     * While this is null, the net-weight and total-net fields are bound without any calculator
     * hookup and are edited only as plain text fields.
     */
    private var showCalcDialogListener: ShowCalcDialogListener? = null

    /**
     * viewType is the number of weighing sub-rows, so a viewType of 3 appends three number-item
     * layouts into lin_number. upDataList later clears and replaces them, so these only reserve
     * the row's shape.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = mLayoutInflater.inflate(R.layout.adp_fresh_purchase_receiver, parent, false) as ViewGroup
        val linearLayout: LinearLayout = view.findViewById<View>(R.id.lin_number) as LinearLayout
        for (j in 0 until viewType) {
            linearLayout.addView(
                mLayoutInflater.inflate(
                    R.layout.lay_fresh_purchase_receiver_number_item,
                    parent,
                    false
                )
            )
        }
        return createBaseViewHolder(view)
    }

    fun setShowCalcDialogListener(calcDialogListener: ShowCalcDialogListener) {
        showCalcDialogListener = calcDialogListener
    }

    /**
     * Only the pieces watchers read this value, and they read it when the text changes. Tare
     * values already computed and shown are not refreshed.
     */
    fun updateTareQty(tareQty: String) {
        this.tareQty = tareQty
    }

    /**
     * Both branches set every flag because recycled views may carry the opposite state from an
     * earlier row. Received fields drop focus and cursor and dim to 0.8 alpha.
     */
    private fun configEditTextState(editText: EditText, isReceived: Boolean) {
        if (isReceived) {
            editText.setFocusable(false)
            editText.setFocusableInTouchMode(false)
            editText.setCursorVisible(false)
            editText.setAlpha(0.8f)
            editText.setEnabled(false)
        } else {
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.setCursorVisible(true)
            editText.setAlpha(1.0f)
            editText.setEnabled(true)
        }
    }

    /**
     * The parameter is nullable, so a missing view is simply skipped. Disabled views dim to half
     * opacity.
     */
    private fun setViewDisabled(view: View?, isDisabled: Boolean) {
        view?.apply {
            isEnabled = !isDisabled
            alpha = if (isDisabled) 0.5f else 1f
        }
    }


    override fun convert(helper: BaseViewHolder, item: ListBean) {
        // Only the exact string "1" counts as received. Any other value, including null, leaves
        // the row editable.
        val isReceived = "1" == item.receiveFlag
        // In double-unit mode the text is the rounded piece count, then "件，", then the stock
        // quantity and its unit. Otherwise only the quantity and unit are shown.
        val orderQtyText: String = if (this.openDoubleUnit) {
            "${item.orderPcs.round3Zero()}件，${PriceNumberHelper.displayQty(item.orderQty)}${item.stockUnitNo}"
        } else {
            "${PriceNumberHelper.displayQty(item.orderQty)}${item.stockUnitNo}"
        }
        val orderText = "订货 $orderQtyText"
        val spannableString = SpannableString(orderText)
        // Positions 0 to 2 cover the two-character "订货" label, which is shrunk to 0.777 and
        // recoloured. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(RelativeSizeSpan(0.777f), 0, 2, 17)
        spannableString.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.explanatory_text)), 0, 2, 17)
        // indexOf finds the quantity right after the three-character prefix "订货 ", so the bold
        // span runs from index 3 to the end.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), orderText.indexOf(orderQtyText), orderText.length, 17)
        helper.setText(R.id.tv_supplier, item.supName)
        setViewDisabled(helper.getView<View?>(R.id.tv_supplier), isReceived)
        helper.setText(R.id.tv_order_qty, spannableString)

        // 富文本里加上显示表头的标题
        val s5 = SpannableString("*净重/件")
        val span = ForegroundColorSpan(Color.RED)
        // Only the leading asterisk turns red, marking the column as required. 0x21 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        s5.setSpan(span, 0, 1, 0x21)
        helper.getView<TextView>(R.id.net_weight).text = s5

        val s6 = SpannableString("*件数")
        val span2 = ForegroundColorSpan(Color.RED)
        s6.setSpan(span2, 0, 1, 0x21)
        helper.getView<TextView>(R.id.piece).text = s6

        val s7 = SpannableString("*总净重")
        val span3 = ForegroundColorSpan(Color.RED)
        s7.setSpan(span3, 0, 1, 0x21)
        helper.getView<TextView>(R.id.tv_total_net_weight).text = s7

        val groupTitle = helper.getView<Group>(R.id.group_title_info)
        // In tare mode the shared header titles are hidden, because each sub-row then shows its
        // own titles.
        if (isFreshInTare) {
            groupTitle.setVisibility(View.GONE)
        } else {
            groupTitle.setVisibility(View.VISIBLE)
        }

        val lin_number: LinearLayout? = helper.getView<LinearLayout>(R.id.lin_number)
        val list = item.numberBeans
        // When the view type and the list size differ, the sub-rows are not rebuilt and the
        // placeholders from onCreateDefViewHolder stay unbound for this item.
        if (helper.itemViewType == list.size) {
            upDataList(list, helper, lin_number!!, isReceived)
        }

        // 拼接规格和等级
        val baseSpec = "1*${PriceNumberHelper.displayQty(item.psSpec ?: "")}${item.stockUnitNo ?: ""}"
        val goodsGradeStr = if (!TextUtils.isEmpty(item.goodsGrade)) ",${item.goodsGrade ?: ""}" else ""
        val itemSpec = baseSpec + goodsGradeStr
        // On the YuYun ERP variant both the spec title and the spec value are hidden.
        if (ErpVersionType.isYuYun()) {
            helper.setGone(R.id.tv_title_fresh_item_spec, true)
            helper.setGone(R.id.tv_fresh_item_spec, true)
        } else {
            helper.setGone(R.id.tv_title_fresh_item_spec, false)
            helper.setGone(R.id.tv_fresh_item_spec, false)
        }
        // Spec text is shown only when both psSpecNo and psUnitNo are present. Otherwise it is set
        // to "" so a recycled holder does not keep the previous item's spec.
        if (item.psSpecNo != null) {
            val psUnitNo = item.psUnitNo
            if (psUnitNo != null && psUnitNo != "") {
                helper.setText(R.id.tv_fresh_item_spec, itemSpec)
            } else {
                helper.setText(R.id.tv_fresh_item_spec, "")
            }
        } else {
            helper.setText(R.id.tv_fresh_item_spec, "")
        }
    }

    /**
     * Rebuilds every sub-row from scratch, inflating one new layout per bean and wiring its fields
     * to that bean object. The add and delete buttons mutate numberBeans and then call this method
     * again, so the views always mirror the list.
     */
    private fun upDataList(
        numberBeans: MutableList<ListBean.NumberBean>,
        holder: BaseViewHolder,
        linearLayout: LinearLayout,
        isReceived: Boolean
    ) {
        val adapter = this
        // Clearing first is what lets the add and delete handlers call this method again without
        // duplicating sub-rows.
        linearLayout.removeAllViews()
        var i = 0
        val size: Int = numberBeans.size
        while (i < size) {
            linearLayout.setTag(holder)
            val numberBean = numberBeans[i]
            val context = MyApplication.getContext()
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(
                R.layout.lay_fresh_purchase_receiver_number_item,
                linearLayout,
                false
            )
            // The first sub-row keeps the layout params from its XML. Each later one gets
            // match-parent width and a dp10 top margin to space it from the row above.
            if (i != 0) {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val resources = adapter.mContext.resources
                layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.dp10)
                view.layoutParams = layoutParams
            }
            // The inputs are looked up by string tag, and the non-null assertions below throw if
            // the item layout lacks any of the five tags.
            val et_net_weight: EditText? = view.findViewWithTag("tv_net_weight")
            val tv_pieces: EditText? = view.findViewWithTag("tv_pieces")
            val et_total_net_weight: EditText? = view.findViewWithTag("et_total_net_qty")
            val tare_qty: EditText? = view.findViewWithTag("ed_tare_qty")
            val weight: EditText? = view.findViewWithTag("ed_weight")
            StyleUtils.setEditTextCursorColor(et_net_weight!!, R.color.mainColor)
            StyleUtils.setEditTextCursorColor(tv_pieces!!, R.color.mainColor)
            StyleUtils.setEditTextCursorColor(et_total_net_weight!!, R.color.mainColor)
            StyleUtils.setEditTextCursorColor(tare_qty!!, R.color.mainColor)
            StyleUtils.setEditTextCursorColor(weight!!, R.color.mainColor)
            val clWeight = view.findViewById<ConstraintLayout>(R.id.cl_weight)
            val clTareQty = view.findViewById<ConstraintLayout>(R.id.cl_tare_qty)
            val llPiecesTitle = view.findViewById<LinearLayout>(R.id.ll_pieces_title)
            val ivAdd = view.findViewById<ImageView>(R.id.iv_add)
            val s = SpannableString("*净重/件")
            val span = ForegroundColorSpan(Color.RED)
            s.setSpan(span, 0, 1, 0x21)
            view.findViewById<TextView>(R.id.tv_net_weight_title).text = s
            val s2 = SpannableString("*件数")
            val span2 = ForegroundColorSpan(Color.RED)
            s2.setSpan(span2, 0, 1, 0x21)
            view.findViewById<TextView>(R.id.tv_piece_title).text = s2
            val s3 = SpannableString("*总净重")
            val span3 = ForegroundColorSpan(Color.RED)
            s3.setSpan(span3, 0, 1, 0x21)
            view.findViewById<TextView>(R.id.tv_total_net_weight_title).text = s3
            // The tag holds the sub-row index that the click handler reads. Each rebuild reassigns
            // the tags, so they stay aligned with numberBeans after inserts and removals.
            ivAdd.setTag(Integer.valueOf(i))
            ivAdd.setImageResource(if (i == 0) R.mipmap.add_blue else R.drawable.ic_fresh_delete)
            ivAdd.setEnabled(!isReceived)
            ivAdd.setAlpha(if (isReceived) 0.5f else 1f)
            if (this.isFreshInTare) {
                clWeight.setVisibility(View.VISIBLE)
                clTareQty.setVisibility(View.VISIBLE)
                llPiecesTitle.setVisibility(View.VISIBLE)
            } else {
                clWeight.setVisibility(View.GONE)
                clTareQty.setVisibility(View.GONE)
                llPiecesTitle.setVisibility(View.GONE)
            }
            if (!isReceived) {
                // 第一行为新增，其余行为删除
                ivAdd.click {
                    val position = it.tag as Int
                    if (position == 0) {
                        numberBeans.add(ListBean.NumberBean("", "", "", "", ""))
                    } else {
                        numberBeans.removeAt(position)
                    }
                    adapter.upDataList(numberBeans, holder, linearLayout, isReceived)
                }
            }
            // An empty netQty shows as blank whenever getQty2 reads it as zero. A non-empty value
            // is shown through displayQty without a zero check.
            if (TextUtils.isEmpty(numberBean.netQty)) {
                val netQtyText =
                    if (PriceNumberHelper.getQty2(numberBean.netQty) == 0.0) "" else PriceNumberHelper.displayQty(
                        numberBean.netQty
                    )
                et_net_weight.setText(netQtyText)
            } else {
                et_net_weight.setText(PriceNumberHelper.displayQty(numberBean.netQty))
            }
            configEditTextState(et_net_weight, isReceived)
            if (!isReceived && adapter.showCalcDialogListener != null) {
                // The host attaches its calculator to the field, and valueBack receives the
                // entered text. The callback closes over this row's bean and views.
                adapter.showCalcDialogListener!!.showCalcDialog(
                    et_net_weight,
                    object : CalcDialogUtils.Callback {
                        override fun valueBack(value: String) {
                            if (isNotEmpty(value.trim())) {
                                // The value goes through getQty2 and then getQty before being
                                // stored, and the field is then redrawn from the stored value.
                                numberBean.netQty =
                                    PriceNumberHelper.getQty(PriceNumberHelper.getQty2(value.trim()))

                                et_net_weight.setText(
                                    PriceNumberHelper.displayQty(
                                        numberBean.netQty
                                    )
                                )
                                // If the total is still zero, or in tare mode, the total follows
                                // net × pieces: net 2.5 with 4 pieces gives 10. Otherwise the
                                // total is kept and the pieces are derived: total 10 and net 2
                                // give 5 pieces, shown blank when zero.
                                if (CommonUtils.parseDoubleSafe(numberBean.totalNetQty) == 0.0 || adapter.isFreshInTare
                                ) {
                                    numberBean.totalNetQty = mulS2S(numberBean.netQty, numberBean.pcs)

                                    et_total_net_weight.setText(
                                        PriceNumberHelper.displayQty(
                                            numberBean.totalNetQty
                                        )
                                    )
                                } else {
                                    numberBean.pcs = numberBean.totalNetQty.divS2S(numberBean.netQty)

                                    tv_pieces.setText(
                                        if (PriceNumberHelper.getQty2(numberBean.pcs) != 0.0) PriceNumberHelper.displayQty(
                                            numberBean.pcs
                                        ) else ""
                                    )
                                }
                            } else {
                                // Clearing the calculator input empties only netQty. Pieces and
                                // total keep their values.
                                numberBean.netQty = ""
                            }
                        }
                    })
            }
            if (PriceNumberHelper.getQty2(numberBean.pcs) == 0.0) {
                tv_pieces.setText("")
            } else {
                tv_pieces.setText(PriceNumberHelper.displayQty(numberBean.pcs))
            }
            // Pieces take whole-number input only.
            tv_pieces.setInputType(InputType.TYPE_CLASS_NUMBER)
            configEditTextState(tv_pieces, isReceived)
            if (!isReceived) {
                // When the pieces change and the total is zero, the total becomes net × pieces.
                // Otherwise the net is derived as total ÷ pieces, so a total of 12 with 4 pieces
                // gives a net of 3. In tare mode, with a positive piece count and a non-empty
                // tareQty, the row tare becomes tareQty × pieces through round4Zero: 0.5 × 4 gives
                // 2.
                val pcsTextWatcher: KmTextWatcher = object : KmTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                        if (isNotEmpty(s.toString().trim())) {
                            val qty: String =
                                PriceNumberHelper.getQty(s.toString().trim())
                            numberBean.pcs = qty
                            if (CommonUtils.parseDoubleSafe(numberBean.totalNetQty) == 0.0
                            ) {
                                numberBean.totalNetQty =
                                    mulS2S(numberBean.netQty, numberBean.pcs)

                                et_total_net_weight.setText(
                                    PriceNumberHelper.displayQty(
                                        numberBean.totalNetQty
                                    )
                                )
                            } else {
                                numberBean.netQty = numberBean.totalNetQty.divS2S(numberBean.pcs)

                                et_net_weight.setText(PriceNumberHelper.displayQty(numberBean.netQty))
                            }
                            if (qty.toDouble() > 0.0 && adapter.isFreshInTare && isNotEmpty(
                                    adapter.tareQty
                                )
                            ) {
                                val round4Zero: String = (
                                    adapter.tareQty.toDouble() * qty.toDouble()
                                ).round4Zero()
                                numberBean.tareQty = round4Zero
                                // Setting this text fires the tare field's watcher, which
                                // recomputes the total as weight − tare and the net as total ÷
                                // pieces. That can override the total just set above.
                                tare_qty.setText(round4Zero)
                            }
                        } else {
                            numberBean.pcs = ""
                        }
                    }
                }
                // The watcher is attached only while the pieces field has focus. When the
                // net-weight dialog sets the pieces text programmatically, it therefore does not
                // re-enter this logic.
                tv_pieces.setOnFocusChangeListener { v, hasFocus ->
                    val editText = v as? EditText
                    if (editText != null) {
                        if (hasFocus) {
                            editText.addTextChangedListener(pcsTextWatcher)
                        } else {
                            editText.removeTextChangedListener(pcsTextWatcher)
                        }
                    }
                }
            }
            // The stored total is shown blank when zero, before any watcher exists on this field.
            if (PriceNumberHelper.getQty2(numberBean.totalNetQty) == 0.0) {
                et_total_net_weight.setText("")
            } else {
                et_total_net_weight.setText(PriceNumberHelper.displayQty(numberBean.totalNetQty))
            }
            configEditTextState(et_total_net_weight, isReceived)
            if (!isReceived && adapter.showCalcDialogListener != null) {
                adapter.showCalcDialogListener!!.showCalcDialog(
                    et_total_net_weight,
                    object : CalcDialogUtils.Callback {
                        // The entered total is stored, or cleared when blank, and the net is then
                        // recomputed as total ÷ pieces. The pieces are always kept, so a total of
                        // 9 with 3 pieces gives a net of 3.
                        override fun valueBack(value: String) {
                            if (isNotEmpty(value.trim())) {
                                numberBean.totalNetQty =
                                    PriceNumberHelper.getQty(value.trim())
                            } else {
                                numberBean.totalNetQty = ""
                            }
                            et_total_net_weight.setText(
                                PriceNumberHelper.displayQty(
                                    numberBean.totalNetQty
                                )
                            )
                            numberBean.netQty = numberBean.totalNetQty.divS2S(numberBean.pcs)

                            et_net_weight.setText(PriceNumberHelper.displayQty(numberBean.netQty))
                        }
                    })
            }
            // The initial text is set before the watcher is added, so binding a row does not
            // trigger a recomputation.
            weight.setText(
                if (PriceNumberHelper.getQty2(numberBean.weightQty) == 0.0) "" else PriceNumberHelper.displayQty(
                    numberBean.weightQty
                )
            )
            configEditTextState(weight, isReceived)
            if (!isReceived) {
                // Typing a gross weight recomputes the total as weight − tare and then the net as
                // total ÷ pieces. For example, a weight of 12, a tare of 2 and 5 pieces give a
                // total of 10 and a net of 2. Unlike the pieces watcher, this one stays attached
                // regardless of focus.
                weight.addTextChangedListener(object : KmTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (isNotEmpty(s.toString().trim())) {
                            val qty: String =
                                PriceNumberHelper.getQty(s.toString().trim())
                            numberBean.weightQty = qty


                            numberBean.totalNetQty =
                                PriceNumberHelper.subQty(
                                    CommonUtils.parseDoubleSafe(numberBean.weightQty),
                                    PriceNumberHelper.getQty2(numberBean.tareQty)
                                )


                            numberBean.netQty = numberBean.totalNetQty.divS2S(numberBean.pcs)

                            et_net_weight.setText(PriceNumberHelper.displayQty(numberBean.netQty))
                            et_total_net_weight.setText(
                                PriceNumberHelper.displayQty(
                                    numberBean.totalNetQty
                                )
                            )
                        } else {
                            // A blank weight clears only weightQty and leaves the derived total
                            // and net unchanged.
                            numberBean.weightQty = ""
                        }
                    }
                })
            }
            // As with weight, the tare text is filled before its watcher is attached, so binding
            // does not recompute the total.
            tare_qty.setText(
                if (PriceNumberHelper.getQty2(numberBean.tareQty) == 0.0) "" else PriceNumberHelper.displayQty(
                    numberBean.tareQty
                )
            )
            configEditTextState(tare_qty, isReceived)
            if (!isReceived) {
                // Fires both on typing and when the pieces watcher writes a computed tare. It
                // recomputes the total from the stored weight minus the new tare, then the net as
                // total ÷ pieces.
                tare_qty.addTextChangedListener(object : KmTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (isNotEmpty(s.toString().trim())) {
                            val qty: String =
                                PriceNumberHelper.getQty(s.toString().trim())
                            numberBean.tareQty = qty
                            numberBean.totalNetQty =
                                PriceNumberHelper.subQty(
                                    numberBean.weightQty,
                                    PriceNumberHelper.getQty2(numberBean.tareQty)
                                )


                            numberBean.netQty = numberBean.totalNetQty.divS2S(numberBean.pcs)


                            et_net_weight.setText(PriceNumberHelper.displayQty(numberBean.netQty))
                            et_total_net_weight.setText(
                                PriceNumberHelper.displayQty(
                                    numberBean.totalNetQty
                                )
                            )
                        } else {
                            numberBean.tareQty = ""
                        }
                    }
                })
            }
            // The sub-row is added only after all its views and listeners are configured.
            linearLayout.addView(view)
            i++
        }
    }

    /**
     * Implemented by the host screen to open a calculator for the given field and report the
     * result through valueBack. The adapter calls it once per net or total field on each rebuild.
     */
    interface ShowCalcDialogListener {
        fun showCalcDialog(editText: EditText?, valueCallBack: CalcDialogUtils.Callback?)
    }
}
