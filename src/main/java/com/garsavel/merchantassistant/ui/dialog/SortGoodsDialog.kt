/*
 * Lets the user edit the picked quantity (fjQty) of each item in a list, one item at a time,
 * starting at the given position. initData shows the item at position and fetches its stock and
 * shelf. The previous, next and OK actions all go through modifyQty, which checks the entered
 * number against psQty. modifyConfirm then saves the value and either moves position and calls
 * initData again, or dismisses and calls onDone. While the dialog is open it stays registered on
 * the default EventBus, and any BaseEvent re-fetches stock for the current item.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.databinding.DialogSortGoodsBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import android.app.Activity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// Steps through a list of items with previous/next buttons to edit each sorted quantity.
class SortGoodsDialog<T : SortOrderDetail>(
    private val activity: Activity,
    private val list: List<T>,
    private var position: Int,
    // Called with the position and the entered quantity when the user confirms.
    private val onDone: (Int, Double) -> Unit
) : BaseDialog(activity, R.style.myDialog) {

    private lateinit var vBinding: DialogSortGoodsBinding
    /**
     * This is the same object as list[position], so writes in modifyConfirm change the caller's
     * list element directly.
     */
    private lateinit var currentItem: SortOrderDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding = DialogSortGoodsBinding.inflate(layoutInflater)
        setContentView(vBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // vBinding must be inflated first, because initData and initOnClick both read views from
        // it.
        initData()
        initOnClick()
        // Register so that posted events refresh the stock info.
        EventBus.getDefault().register(this)
    }

    /**
     * Every close path, including imgClose and tvOk through modifyConfirm, comes here, so the
     * registration made in onCreate is always removed.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideSoftInput(vBinding.edNum)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any BaseEvent posted while the dialog is registered triggers a fetch for whatever item is
     * current at that moment.
     */
    @Subscribe
    fun onDialogEvent(event: BaseEvent) {
        // Refresh the stock info whenever an event is posted.
        getItemStockInfo()
    }

    private fun initData() {
        // An out-of-range position changes nothing, so the previous item stays on screen.
        if (position < 0 || position > list.size - 1) return
        currentItem = list[position]

        vBinding.data = currentItem

        // For example, with 3 items and position 2, previous is enabled and next is disabled.
        vBinding.tvPre.isEnabled = position != 0
        vBinding.tvNext.isEnabled = position != list.size - 1

        vBinding.edNum.setText(currentItem.fjQty.round3Zero())
        vBinding.tvUnitView.text = "配送数量"
        vBinding.tvUnit.text = "${currentItem.psQty}/${currentItem.unitNo}"
        vBinding.tvRemark.text = currentItem.memo

        getItemStockInfo()
        showKeyboardAfter400MillSeconds(vBinding.edNum)
    }

    private fun getItemStockInfo() {
        // The response only updates the stock and shelf text; a null shelfNo shows an empty shelf
        // label.
        GlobeUtil.api.getItemStockInfo(ItemStockInfoReq(currentItem.branchId, currentItem.itemId))
            .doOnSubscribe { addDispose(it) }
            .subscribe(ProgressSubscriber(activity, false, false, object : OnSuccessListener<ItemStockInfoBean> {
                override fun onNext(response: ItemStockInfoBean) {
                    vBinding.tvStock.text = PriceNumberHelper.displayQty(response.stockQty)
                    vBinding.tvShelf.text = "货位：" + (response.shelfNo?.trim() ?: "")
                }
            }))
    }

    private fun initOnClick() {
        vBinding.tvShelf.click {
            GoodsShelfManagerActivity.startShelfManager(context, currentItem.itemId, currentItem.itemName, currentItem.branchId, currentItem.branchName)
        }
        vBinding.tvNext.setOnClickListener {
            modifyQty(true, false)
            showKeyboardAfter400MillSeconds(vBinding.edNum)
            vBinding.edNum.selectAll()
        }
        vBinding.tvPre.setOnClickListener {
            modifyQty(false, false)
            showKeyboardAfter400MillSeconds(vBinding.edNum)
            vBinding.edNum.selectAll()
        }
        vBinding.tvOk.setOnClickListener { modifyQty(isNext = false, isDone = true) }
        vBinding.imgClose.setOnClickListener { dismiss() }

        // Handle the keyboard's "Done" or "Next" action.
        vBinding.edNum.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    vBinding.tvOk.performClick()
                    true
                }
                // On the last item next is disabled, so the keyboard's Next action confirms and
                // closes instead.
                EditorInfo.IME_ACTION_NEXT -> {
                    // If the next button is enabled, move to the next item; otherwise, confirm.
                    if (vBinding.tvNext.isEnabled) vBinding.tvNext.performClick() else vBinding.tvOk.performClick()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Modifies the quantity after performing validation.
     */
    private fun modifyQty(isNext: Boolean, isDone: Boolean) {
        if (vBinding.edNum.text.toString().isEmpty()) {
            showToast("请输入数量")
            return
        }

        // Input such as "." fails to parse and gets the same toast as empty input, so nothing is
        // saved.
        val sortQty = vBinding.edNum.text.toString().toFloatOrNull() ?: run {
            showToast("请输入数量")
            return
        }
        // Compare with the delivery quantity.
        if (sortQty > currentItem.psQty.toFloat()) {
            // For example, with psQty 10 and an entry of 12: if this setting is true, a prompt
            // appears and only its OK button continues to modifyConfirm. Otherwise a vibrating
            // toast is shown and nothing is saved.
            if (SysSettingHelper.isPsCheckQty) {
                PromptDialog(activity, "拣货数量大于配送数量").apply {
                    setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() = modifyConfirm(isNext, isDone)
                    })
                }.show()
            } else {
                showToastWithVibrator("拣货数量不能大于配送数量")
                return
            }
        } else {
            modifyConfirm(isNext, isDone)
        }
    }

    /**
     * Confirms and applies the changes.
     */
    private fun modifyConfirm(isNext: Boolean, isDone: Boolean) {
        // The text is parsed again as a Double and rounded with round3Zero before it is stored;
        // isModify marks the item as edited.
        currentItem.fjQty = vBinding.edNum.text.toString().toDouble().round3Zero()
        currentItem.isModify = true

        if (isDone) {
            dismiss()
            // onDone gets the raw text converted by CommonUtils, not the rounded fjQty, along with
            // the confirmed item's index.
            onDone(position, app.util.CommonUtils.toDouble(vBinding.edNum.text.toString()))
        } else {
            // Move to the next or previous item.
            position += if (isNext) 1 else -1
            initData()
        }
    }
}
