/*
 * Shows a dialog that walks through a list of sort-order items one at a time so the user can enter
 * a picked quantity for each, showing live stock and shelf for the current item. onCreate
 * snapshots the list into copyList and calls initData, which fills the views for the item at
 * position. Button and keyboard actions go through modifyQty, which checks the input and may ask
 * for confirmation, then modifyConfirm. modifyConfirm hands the quantity to the caller's onDone
 * callback and then moves position or closes. While open, the dialog listens on EventBus and
 * reloads stock on any BaseEvent.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.databinding.DialogSortGoodsBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Generic over any SortOrderDetail; getUnPickNum supplies the unpicked quantity of an item, and
 * onDone receives the current snapshot index, the matching item from list and the entered
 * quantity, returning true when the save is accepted, which is the only case where the dialog
 * records fjQty and moves forward or closes.
 */
class OrderPickingDialog<T : SortOrderDetail>(
    private val activity: Activity,// ui activity
    private val list: List<T>,// 总数据
    position: Int,
    private val getUnPickNum: ((data: T) -> Double), //未拣数量
    private val onDone: ((
        index: Int,
        data: T,
        newQty: Double
    ) -> Boolean)//点击完成后回调
) : BaseDialog(activity, R.style.myDialog) {
    /**
     * Cursor into copyList, starting at the constructor's position; Next and Prev change it by one
     * and then call initData again.
     */
    private var position: Int = 0
    private lateinit var vBinding: DialogSortGoodsBinding
    private lateinit var copyList: List<T>
    init {
        this.position = position
    }
    private fun initData() {
        // An out-of-range position leaves the views and currentItem as they were.
        if (position < 0 || position > copyList.size - 1) {
            return
        }
        currentItem = copyList.get(position)
        // Items with a codeNo are edited alone, so the Prev and Next buttons are hidden.
        if (!this.currentItem.codeNo.isNullOrEmpty()) {
            vBinding.tvNext.visibility = View.GONE
            vBinding.tvPre.visibility = View.GONE
        }
        // Prefill rule: the stored fjQty when the item has a codeNo or the ERP is not YunFan,
        // otherwise the unpicked quantity, so an uncoded YunFan item defaults to picking
        // everything left.
        if (!this.currentItem.codeNo.isNullOrEmpty()
            || !ErpVersionType.isYunFan()
        ) {
            vBinding.edNum.setText(currentItem.fjQty.round3Zero())
        } else {
//            无编码时默认取未拣数量
            vBinding.edNum.setText(getUnPickNum.invoke(currentItem).round3Zero())
        }
        vBinding.data = currentItem
        //上一步是否可用
        vBinding.tvPre.isEnabled = position > 0 && list.any {it.itemSubNo == copyList[position].itemSubNo && it.oldFlowId == copyList[position].oldFlowId}
        //下一步是否可用
        vBinding.tvNext.isEnabled = if (position == copyList.size - 1) false else true
        vBinding.tvUnitView.text = "配送数量"
        // Example: psQty "10" and unitNo "PCS" display as "10/PCS".
        vBinding.tvUnit.text = currentItem.psQty + "/" + currentItem.unitNo
        vBinding.tvRemark.text = currentItem.memo
        // Stock and shelf are fetched per item, so every navigation step issues a new request.
        getItemStockInfo()
        showKeyboardAfter400MillSeconds(vBinding.edNum)
    }
    private fun getItemStockInfo() {
        GlobeUtil.api.getItemStockInfo(
            ItemStockInfoReq(
                currentItem.branchId,
                currentItem.itemId,
            )
        ).doOnSubscribe {
            // The subscription is registered with addDispose as soon as it starts.
            addDispose(it)
        }.subscribe(
            ProgressSubscriber<ItemStockInfoBean>(
                activity, false, false,
                object : OnSuccessListener<ItemStockInfoBean> {
                    override fun onNext(response: ItemStockInfoBean) {
                        vBinding.tvStock.text = PriceNumberHelper.displayQty(response.stockQty)
                        // A null shelfNo is shown as an empty shelf label rather than "null".
                        vBinding.tvShelf.text = "货位：${response.shelfNo?.trim().orEmpty()}"
                    }
                })
        )
    }
    private fun initOnClick() {
        vBinding.tvShelf.click {
            GoodsShelfManagerActivity.startShelfManager(
                context,
                currentItem.itemId,
                currentItem.itemName,
                currentItem.branchId,
                currentItem.branchName
            )
        }
        //        完成
        vBinding.tvOk.setOnClickListener {
            modifyQty(false, true)
        }

        vBinding.tvNext.setOnClickListener {
            modifyQty(true, false)
            // This runs right after modifyQty returns, even if a confirmation prompt is still open
            // and position has not moved yet.
            showKeyboardAfter400MillSeconds(vBinding.edNum)
            vBinding.edNum.selectAll()
        }

        vBinding.tvPre.setOnClickListener {
            modifyQty(false, false)
            showKeyboardAfter400MillSeconds(vBinding.edNum)
            vBinding.edNum.selectAll()
        }
        vBinding.imgClose.setOnClickListener {
            this.dismiss()
        }
        // Next goes to the Next button while it is enabled, otherwise to Done; other actions
        // return false so default handling still applies.
        vBinding.edNum.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (vBinding.tvNext.isEnabled) {
                        vBinding.tvNext.performClick()
                    } else {
                        vBinding.tvOk.performClick()
                    }
                    return@setOnEditorActionListener true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    vBinding.tvOk.performClick()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

    }
    private fun isExceedPickingQuantity(inputNum: Double): Boolean {
        //未拣数量为0时，数量不做校验
        val unPickQty = if (!currentItem.codeNo.isNullOrEmpty()) {
            currentItem.psQty.toDoubleOrNull() ?: 0.0
        } else {
            getUnPickNum.invoke(currentItem)
        }
        if (unPickQty == 0.0) {
            return false
        }
        return inputNum > unPickQty
    }

    private fun modifyQty(isNext: Boolean, isDone: Boolean) {
        if (vBinding.edNum.text.toString().isEmpty()) {
            showToast("请输入数量")
            return
        }
        // Non-numeric text such as "." is treated like empty input.
        val inputNum = vBinding.edNum.text.toString().toDoubleOrNull() ?: run {
            showToast("请输入数量")
            return
        }
        // First check, against the delivery quantity: with isPsCheckQty the user may confirm going
        // over, otherwise the input is rejected with a vibrating toast.
        if (inputNum > app.util.CommonUtils.toDouble(currentItem.psQty)) {
            if (SysSettingHelper.isPsCheckQty) {
                PromptDialog(activity, "拣货数量大于配送数量").apply {
                    setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            modifyConfirm(isNext, isDone)
                        }
                    })
                }.show()
            } else {
                showToastWithVibrator("拣货数量不能大于配送数量")
            }
            return
        }
        if (isExceedPickingQuantity(inputNum)) {
            // Second check, against the unpicked quantity: on YunFan without isPsCheckQty it is a
            // hard block, in every other setup it becomes a confirm prompt.
            if (!SysSettingHelper.isPsCheckQty && ErpVersionType.isYunFan()) {
                showToastWithVibrator("拣货数量不能大于未拣数量")
                return
            }
            PromptDialog(activity, "拣货数量大于未拣数量").apply {
                setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        modifyConfirm(isNext, isDone)
                    }
                })
            }.show()
            return
        }
        modifyConfirm(isNext, isDone)
    }

    private fun modifyConfirm(isNext: Boolean, isDone: Boolean) {
        val data = copyList[position]
        // The item passed to onDone is the first entry in the original list with the same
        // itemSubNo and oldFlowId, not the snapshot element; if none matches, nothing happens.
        val findPosition =
            list.firstOrNull { it.itemSubNo == data.itemSubNo && it.oldFlowId == data.oldFlowId }
        findPosition?.let {
            val inputNum = vBinding.edNum.text.toString().toDouble()
            if (isDone) {
                val result = onDone(position, it, inputNum)
                if (result) {
                    // The snapshot copy gets the fjQty that the matched item holds after onDone
                    // returns.
                    copyList[position].fjQty = it.fjQty
                    dismiss()
                }
            } else {
                if (!isNext) {
                    // Moving back does not call onDone, so any quantity typed for the current item
                    // is not saved.
                    position--
                    initData()
                } else {
                    // A zero or negative quantity skips onDone and just advances, so nothing is
                    // saved for that item.
                    if(!(inputNum > 0.0)){
                        position++
                        initData()
                    }else{
                        val result = onDone(position, it, inputNum)
                        if (result) {
                            copyList[position].fjQty = it.fjQty
                            position++
                            initData()
                        }
                    }

                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The keyboard is hidden and the EventBus listener removed after the dialog is closed, so
        // no stock reloads arrive afterwards.
        KeyboardUtils.hideSoftInput(vBinding.edNum)
        EventBus.getDefault().unregister(this)
    }

    private lateinit var currentItem: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding = DialogSortGoodsBinding.inflate(layoutInflater)
        setContentView(
            vBinding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // initData needs both the inflated binding and this snapshot, so these steps must stay in
        // this order.
        copyList = list.toList()
        initData()
        initOnClick()
        EventBus.getDefault().register(this)
    }

    /**
     * Any BaseEvent posted while the dialog is open refreshes stock and shelf for the current
     * item.
     */
    @Subscribe
    fun onDialogEvent(event: BaseEvent) {
        getItemStockInfo()
    }
}
