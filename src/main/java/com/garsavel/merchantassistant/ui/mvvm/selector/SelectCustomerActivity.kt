/*
 * Lets the user pick a customer, loading either the general client list or, when a sheet number
 * arrives in the intent, a fresh-order customer list. The companion launchers write the intent
 * extras that loadData reads back, so the keys on both sides must match. Both paths pass the
 * response through specialDeal, then map each ClientInfo to an ItemSelectBean keyed by custId and
 * labelled by custName.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil

import app.util.bindToLifecycle

class SelectCustomerActivity : BaseSelectActivity<ClientInfo>() {
    override fun loadData() {
        setHintText("客户名称/编码")
        val intentStr = intent.getStringExtra("intent_str")
        val selected = intent.getStringExtra("intent_selected")
        // The filter for getClient comes from intent_str and the ERP type: outside YunFan it is
        // always empty. In YunFan an absent or empty value becomes "-1"; otherwise a branchId such
        // as "03" is sent as "03".
        val sheetTypeValue = if (!ErpVersionType.isYunFan()) {
            ""
        } else if (ErpVersionType.isYunFan() && intentStr.isNullOrEmpty()) {
            "-1"
        } else {
            intentStr
        }
        val sheetNo = intent.getStringExtra("SheetNo")
        val itemId = intent.getStringExtra("itemid")
        val sheetType = intent.getStringExtra("sheetType")
        // A missing or empty SheetNo picks the general client list, and the early return below
        // keeps the fresh-customer request from also firing.
        if (sheetNo.isNullOrEmpty()) {
            GlobeUtil.api.getClient(sheetTypeValue, sheetType)
                .map { specialDeal(it) }
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<MutableList<ClientInfo>>(this).ktCallback {
                    // The callback's receiver is the response list; the fourth argument is true
                    // only for the row whose custId equals the intent_selected extra.
                    val list = map { bean ->
                        val value = bean.custId
                        val name = bean.custName
                        ItemSelectBean(bean, value, name, selected == bean.custId)
                    }
                    updateAdapter(list)
                })
            return
        }
        // With a sheet number, customers are filtered by sheet and item id; sheetTypeValue and the
        // sheetType extra are not sent on this path.
        GlobeUtil.api.getFreshCustomerList(OrderDetaiReq().apply {
            SheetNo = sheetNo
            ItemId = itemId
        })
            .map { specialDeal(it) }
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<MutableList<ClientInfo>>(this).ktCallback {
                val list = map { bean ->
                    val value = bean.custId
                    val name = bean.custName
                    ItemSelectBean(bean, value, name, selected == bean.custId)
                }
                updateAdapter(list)
            })
    }

    /**
     * 从配送区域编辑页进入时，追加“剩余库存”选项
     */
    private fun specialDeal(data: MutableList<ClientInfo>): MutableList<ClientInfo> {
        // The list is changed in place and returned, so the added entry comes after the server
        // rows and shows last; none of the launchers in this class set the param extra.
        if (DeliveryAreaEditActivity.FROM == intent.getStringExtra("param")) {
            val temp = ClientInfo().apply {
                custId = "sykc"
                custName = "剩余库存"
            }
            data.add(temp)
        }
        return data
    }

    companion object {
        fun startCustomerForSingle(
            activity: Activity,
            branchId: String? = null,
            clientId: String? = null,
            sheetType: String? = null,
            onSingleResult: ((ClientInfo) -> Unit)
        ) {
            val intent = Intent(activity, SelectCustomerActivity::class.java)
            // branchId travels as intent_str and becomes the YunFan filter in loadData; sheetType
            // reaches getClient unchanged.
            intent.putExtra("intent_str", branchId)
            intent.putExtra("intent_selected", clientId)
            intent.putExtra("sheetType", sheetType)
            startActivityForSingle(activity, intent, onSingleResult)
        }

        fun startCustomerForSingleWithDialog(
            activity: Activity,
            branchId: String? = null,
            clientId: String? = null,
            dialogTitle: String,
            dialogTitleKey: String = "",
            onSingleResult: ((ClientInfo) -> Unit)
        ) {
            val intent = Intent(activity, SelectCustomerActivity::class.java)
            intent.putExtra("intent_str", branchId)
            intent.putExtra("intent_selected", clientId)
            // Unlike startCustomerForSingle, no sheetType extra is written, so getClient receives
            // a null sheetType.
            intent.putExtra("DialogTitle", dialogTitle)
            intent.putExtra("DialogTitleKey", dialogTitleKey)
            startActivityForSingle(activity, intent, onSingleResult)
        }

        fun startCustomerForFreshMultiple(
            activity: Activity,
            sheetNo: String? = null,
            itemId: String? = null,
            selectedBranch: String? = "0",
            isShowSelectAll: Boolean = true,
            isReturnAllId: Boolean = true,
            onMultipleResult: ((List<ClientInfo>) -> Unit)
        ) {
            val intent = Intent(activity, SelectCustomerActivity::class.java)
            // A non-empty sheetNo routes loadData to the fresh-customer endpoint, while the
            // default null falls back to getClient; preselection goes through selectedBranch with
            // a comma separator.
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra("itemid", itemId)
            intent.putExtra("intent_return_all_id", isReturnAllId)
            startActivityForMultiple(
                activity, intent, selectedBranch, ",", isShowSelectAll, onMultipleResult
            )
        }
    }
}
