/*
 * Bottom-anchored filter dialog for a purchase list, driven by a four-int state array in the order
 * purchase, receive, delivery, memo. initData preselects the controls from statusIntArray and
 * wires the buttons. OK reads the current selections through getCheckResult and hands them to
 * Callback. Cancel hands back all-default values, and the close icon only dismisses. Purchase
 * state is chosen in a grid Adapter whose selected row index is itself the state value. Receive
 * and delivery use radio buttons, and the memo flag uses a checkbox.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogFreshPurchaseSearchBinding
import com.garsavel.merchantassistant.ui.view.itemDecoration.GridDividerItemDecoration
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseDialog
import com.library.base.base.BaseVHAdapter
import app.config.AppSettings

/**
 * Dialog: 搜索筛选的弹窗
 */
class FreshPurchaseSearchDialog(context: Context, private val statusIntArray: IntArray) : BaseDialog(context, R.style.bottomDialog) {

    /**
     * Purchase constants 0..3 match the row positions in purchaseStateNameList, so the adapter's
     * selected index is returned directly as the purchase state.
     */
    companion object {
        /**采购状态--全部*/
        const val PurchaseAllState = 0

        /**采购状态--待采*/
        const val PurchaseWaitState = 1

        /**采购状态--部分采购*/
        const val PurchasePartState = 2

        /**采购状态--已采*/
        const val PurchaseDoneState = 3

        /**收货状态--全部*/
        const val ReceiveAllState = 0

        /**收货状态--待收*/
        const val ReceiveWaitState = 1

        /**收货状态--已收货*/
        const val ReceiveDoneState = 2

        /**交货状态--全部*/
        const val DeliveryAllState = 0

        /**交货状态--待交货*/
        const val DeliveryWaitState = 1

        /**交货状态--已交货*/
        const val DeliveryDoneState = 2

        /**显示--无备注*/
        const val NoMemoState = 0

        /**显示--有备注*/
        const val HasMemoState = 1

        /**
         * Order must stay aligned with the Purchase*State constants: for example, row 2 "部分采购" is
         * PurchasePartState = 2.
         */
        private val purchaseStateNameList = arrayListOf("全部", "待采", "部分采购", "已采")
    }

    private lateinit var binding: DialogFreshPurchaseSearchBinding
    /**
     * Stays null until setCallback is called, and every invoke uses ?., so results are silently
     * dropped if it is never set.
     */
    private var callback: Callback? = null
    /**
     * Assigned in initData; getCheckResult reads curSelect from it, so it must be initialised
     * before OK can be tapped.
     */
    private lateinit var adapter: Adapter

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Reads statusIntArray[0] through [3], so an array shorter than four entries throws
     * ArrayIndexOutOfBoundsException here.
     */
    override fun initData() {
        binding = DialogFreshPurchaseSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Seeds the highlighted row with the incoming purchase state. A value outside 0..3
        // highlights no row, yet it is still returned unchanged if the user taps nothing.
        adapter = Adapter(statusIntArray[0])

        // 列表设置
        run {
            // Two transparent decorations act purely as spacing: this one supplies a 10.px gap
            // height and the next one a 10.px gap width between grid cells.
            binding.rvPurchase.addItemDecoration(GridDividerItemDecoration().apply {
                setVerticalDividerDrawable(ShapeDrawable().apply {
                    intrinsicHeight = 10.px
                    paint.color = getKMColor(R.color.transparent)
                })
            })
            binding.rvPurchase.addItemDecoration(GridDividerItemDecoration().apply {
                setHorizontalDividerDrawable(ShapeDrawable().apply {
                    intrinsicWidth = 10.px
                    paint.color = getKMColor(R.color.transparent)
                })
            })
            binding.rvPurchase.adapter = adapter
        }

        // 状态
        run {
            // 收货
            when (statusIntArray[1]) {
                // A value matching no case checks no radio button here, leaving the layout's
                // default state.
                ReceiveAllState -> binding.rbReceiveAll.isChecked = true
                ReceiveWaitState -> binding.rbReceiveWait.isChecked = true
                ReceiveDoneState -> binding.rbReceiveDone.isChecked = true
            }
            // 交货
            when (statusIntArray[2]) {
                DeliveryAllState -> binding.rbDeliveryAll.isChecked = true
                DeliveryWaitState -> binding.rbDeliveryWait.isChecked = true
                DeliveryDoneState -> binding.rbDeliveryDone.isChecked = true
            }
            // 显示备注菜品 -- 仅 YunFan 版本显示
            binding.cbRevealMemoItem.visibility = if (ErpVersionType.isYunFan()) View.VISIBLE else View.GONE
            // The checkbox is set even when it is hidden, so it still carries the incoming memo
            // state into getCheckResult.
            binding.cbRevealMemoItem.isChecked = statusIntArray[3] == HasMemoState
        }

        // 点击监听
        run {
            // 选中时加粗
            binding.rbReceiveAll.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            binding.rbReceiveAll.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            binding.rbReceiveWait.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null,
                    if (isChecked) Typeface.BOLD else Typeface.NORMAL
                )
            })
            binding.rbReceiveDone.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            binding.rbDeliveryAll.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            binding.rbDeliveryWait.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            binding.rbDeliveryDone.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            })
            // Dismisses without calling the callback, so the caller's current filter stays as it
            // was.
            binding.ivClose.click {
                dismiss()
            }
            binding.tvCancel.click {
                dismiss()
                // Works as a reset: for example, an input of [2,1,2,1] is reported as [0,0,0,0],
                // meaning all states and no memo.
                callback?.checkResult(intArrayOf(
                    PurchaseAllState,
                    ReceiveAllState,
                    DeliveryAllState,
                    NoMemoState
                ))
            }
            binding.tvOk.click {
                dismiss()
                callback?.checkResult(getCheckResult())
            }
        }

        // 当前地区
        if (!TextUtils.isEmpty(AppSettings.getSavedAreaName())) {
            // Overwrites the label only when a non-empty area name is saved; otherwise the
            // layout's own text remains.
            binding.tvAreaName.text = AppSettings.getSavedAreaName()
        }
    }

    /**
     * Builds the result in the slot order documented on Callback. If no radio in a group is
     * checked, that slot keeps the IntArray default of 0, which equals the corresponding All
     * state.
     */
    private fun getCheckResult(): IntArray {
        val res = IntArray(4)
        // 采购
        res[0] = adapter.curSelect
        // 收货
        when {
            binding.rbReceiveAll.isChecked -> res[1] = ReceiveAllState
            binding.rbReceiveWait.isChecked -> res[1] = ReceiveWaitState
            binding.rbReceiveDone.isChecked -> res[1] = ReceiveDoneState
        }
        // 交货
        when {
            binding.rbDeliveryAll.isChecked -> res[2] = DeliveryAllState
            binding.rbDeliveryWait.isChecked -> res[2] = DeliveryWaitState
            binding.rbDeliveryDone.isChecked -> res[2] = DeliveryDoneState
        }
        // 备注显示
        if (binding.cbRevealMemoItem.isChecked) {
            res[3] = HasMemoState
        } else {
            res[3] = NoMemoState
        }
        return res
    }

    /**
     * Although the parameter is nullable, this dialog always passes a non-null four-element array.
     */
    interface Callback {
        /**
         * @param result 0：采购；1：收货状态；2：交货状态；3：备注显示。
         */
        fun checkResult(result: IntArray?)
    }

    /**
     * Every instance displays the same four names taken from the companion list; select is the
     * initially highlighted row.
     */
    class Adapter(select: Int = 0) : BaseVHAdapter<String>(R.layout.item_fresh_purchase_search_dialog, purchaseStateNameList) {

        /**
         * Holds the selected row index. It is readable by the dialog but changed only by taps
         * inside convert.
         */
        var curSelect = select
            private set

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv, item)
            val tvContent = helper.getView<TextView>(R.id.tv)
            // 选中
            if (curSelect == helper.layoutPosition) {
                // The selected row uses the checked background, the theme's main color and bold
                // text; all other rows revert to the default style.
                tvContent.setBackgroundResource(R.drawable.shape_search_dialog_bg_checked)
                tvContent.setTextColor(getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
                tvContent.setTypeface(null, Typeface.BOLD)
            } else {
                tvContent.setBackgroundResource(R.drawable.shape_search_dialog_bg_default)
                tvContent.setTextColor(getKMColor(R.color.secondary_text))
                tvContent.setTypeface(null, Typeface.NORMAL)
            }

            // 点击
            tvContent.click {
                // layoutPosition is read when the tap happens. notifyDataSetChanged then rebinds
                // every row, which clears the previous highlight.
                curSelect = helper.layoutPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window on each start to the screen width from Configure, with height wrapping
        // the content, and anchors it to the bottom.
        with(window) {
            // 设置弹窗的宽度: 屏幕的宽度
            this?.attributes?.width = Configure.getScreenWidth()
            // 设置弹窗的高度
            this?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setGravity(Gravity.BOTTOM)
    }
}
