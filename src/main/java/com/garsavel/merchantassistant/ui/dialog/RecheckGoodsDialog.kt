/*
 * Shows a dialog for entering the recheck quantity of one order line. onCreate inflates the
 * binding and wires the buttons and keyboard actions. initData fills the fields from currentItem,
 * loads the stock figure asynchronously, and checks the local item table to set isTurnOverBox.
 * Confirming runs modifyQty, which validates the input and may first ask through a PromptDialog.
 * It then calls modifyConfirm, which flags the item as modified, closes the dialog and hands the
 * parsed value to onDone.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.defaults.AppHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.bean.ItemStockInfoBean
import com.garsavel.merchantassistant.databinding.DialogRecheckGoodsBinding
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

/**
 * @des  对货
 */
class RecheckGoodsDialog(
    activity: Activity,
    private val currentItem: RecheckOrderDetail,
    private val defaultValue: Double,
    private val maxValue: Double,
    private val onDone: (Double) -> Unit
) : BaseDialog(activity, R.style.myDialog) {
    private val activity: Activity = activity
    private lateinit var vBinding: DialogRecheckGoodsBinding

    /**
     * Set to true in initData when a local item row with this itemId has TurnoverBoxFlag "1".
     * modifyQty reads it to limit the accepted quantities.
     */
    private var isTurnOverBox = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding = DialogRecheckGoodsBinding.inflate(layoutInflater)
        setContentView(
            vBinding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // With the DONE action, pressing Enter in edNum reaches the DONE branch of the editor
        // listener below, which clicks tvOk.
        vBinding.edNum.imeOptions = EditorInfo.IME_ACTION_DONE
        vBinding.tvPre.visibility = View.GONE

        vBinding.imgClose.visibility = View.GONE
        // tvNext is reused as a cancel button that only dismisses, so nothing reaches onDone.
        vBinding.tvNext.text="取消"
        vBinding.tvNext.setOnClickListener {
            dismiss()
        }


        initData()

        vBinding.tvOk.setOnClickListener {
            modifyQty()
        }

        vBinding.imgClose.setOnClickListener {

            dismiss()
        }

        // NEXT clicks tvNext while it is enabled and otherwise tvOk. DONE always clicks tvOk.
        // Returning false for other actions leaves them to the default handling.
        vBinding.edNum.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (vBinding.tvNext.isEnabled) {
                        vBinding.tvNext.performClick()
                    } else {
                        vBinding.tvOk.performClick()
                    }
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    vBinding.tvOk.performClick()
                    true
                }
                else -> false
            }
        }

        if (ErpVersionType.isYunFan()) {
            vBinding.tvAuxiliary.visibility = View.VISIBLE
        }

    }

    /**
     * Converts fjQty with getQty2, combines it with unitFactor through mulQty, and passes the
     * result, a label and unitNo to WMSGoodsQtyHelper for the text shown in tvAuxiliary.
     */
    private val auxiliaryQty: CharSequence
        get() {
            val itemId = currentItem.itemId
            val itemSubNo = currentItem.itemSubNo
            val fjQty = PriceNumberHelper.getQty2(currentItem.fjQty)
            val unitFactor = currentItem.unitFactor
            val qty = PriceNumberHelper.mulQty(
                fjQty,
                unitFactor
            )
            return WMSGoodsQtyHelper.getAuxiliaryQty(
                itemId,
                itemSubNo,
                qty.toDouble(),
                "辅助数量",
                currentItem.unitNo
            )
        }

    private fun initData() {
        vBinding.apply {
            setData(currentItem)
            edNum.setText(defaultValue.round2Zero())
            tvUnitView.text = "拣货数量"
            tvUnit.text = currentItem.fjQty.toString() + "/" + currentItem.unitNo
            tvRemark.text = currentItem.memo
            tvAuxiliary.text = auxiliaryQty
            // The subscription is registered with addDispose so it is disposed with the dialog.
            // Only the success callback updates tvStock, so the field keeps its layout value if
            // the call fails.
            GlobeUtil.api.getItemStockInfo(ItemStockInfoReq(AppHelper.getShopCode(),currentItem.itemId))
                    .doOnSubscribe { addDispose(it) }
                    .subscribe(
                            ProgressSubscriber(
                                    activity,
                                    false,
                                    false,
                                    object : OnSuccessListener<ItemStockInfoBean> {
                                        override fun onNext(response: ItemStockInfoBean) {
                                            vBinding.tvStock.text = response.stockQty.toString()
                                        }
                                    })
                    )
            val dbManager = GlobeUtil.dbManager
            // detachAll clears greenDAO's cached Item entities, so the query below reads the rows
            // from the database.
            dbManager.session.itemDao.detachAll()
            val list =
                    dbManager.session.itemDao.queryBuilder()
                            .where(
                                    ItemDao.Properties.ItemId.eq(
                                            currentItem.itemId

                                    ), ItemDao.Properties.TurnoverBoxFlag.eq("1")
                            ).list()

            // Any matching row marks the item as a turnover box. The flag is never reset to false
            // within this dialog.
            if (list.isNotEmpty()) {
                isTurnOverBox = true
            }

            showKeyboardAfter400MillSeconds(edNum)
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and returns: empty, not
     * numeric, negative, the turnover-box rule, then the maximum. For example, with maxValue 5 and
     * input 6, the dialog asks for confirmation when isPsCheckQty is set. Otherwise it vibrates
     * with a toast and stays open, while an input of 5 confirms directly.
     */
    private fun modifyQty(){
        val num = vBinding.edNum.text.toString()
        if (num.isEmpty()) {
            showToast("请输入数量")
            return
        }

        // Text such as "." or "abc" fails toFloatOrNull and gets the same message as empty input.
        val parseNum = num.toFloatOrNull() ?: run {
            showToast("请输入数量")
            return
        }

        if (parseNum < 0) {
            showToast("复核数量不能小于0")
            return
        }

        // On YunFan, a turnover box accepts only exactly 0 or 1, so inputs like 2 or 0.5 are
        // rejected.
        if (isTurnOverBox && ErpVersionType.isYunFan() && (num.toDouble() != 0.0 && num.toDouble() != 1.0)) {
            showToast("周转箱数量只能为0或1")
            return
        }

        if (num.toDouble() > maxValue) {
            if(SysSettingHelper.isPsCheckQty) {
                val dialog = PromptDialog(activity, "复核数量大于配送数量")
                dialog.setCallBack(object : PromptDialog.CallBack {
                    // Cancelling the prompt leaves this dialog open with its input unchanged.
                    override fun btnCancel() {}

                    override fun btnOk() {
                        modifyConfirm()
                    }
                })
                dialog.show()
            }else{
                showToastWithVibrator("复核数量不能大于配送数量")
            }
        } else {
            modifyConfirm()
        }

    }

    /**
     * num is read before dismiss. isModify is set on the currentItem instance that the caller
     * passed in, so the caller sees the change.
     */
    private fun modifyConfirm(){
        val fjQty = num
        currentItem.isModify=true
        dismiss()
        onDone.invoke(fjQty)
    }

    /**
     * modifyQty compares the raw text against maxValue, but onDone receives the text after
     * round2Zero has been applied.
     */
    private val num:Double
        get(){
            val num = vBinding.edNum.text.toString().round2Zero()
            return num.toDouble()
        }
}
