/*
 * Builds a screen of fresh-purchase settings. Each row shows a value read from AppSettings or
 * SpHelper, and a change goes to the server as an UpdateSystemSetRequest through
 * FreshSettingViewModel. ErpVersionType checks decide which rows are visible. initData inflates
 * and binds every view; on its first pass it calls loadSet, whose success runs initData again so
 * the widgets are rebound once the settings response has arrived. Toggles are saved either through
 * updateSet, which stores the value locally after the server accepts it, or through updateSetCall,
 * which passes success or failure back to the caller so it can store the value or roll the widget
 * back. The two numeric fields are sent from onPause instead.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityFreshSettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetActivity
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import prefs.SpHelper
import app.config.AppSettings

@UIPath("main-allocation_setting")
@AndroidEntryPoint
class FreshSettingActivity : Hilt_FreshSettingActivity() {

    /**
     * Source of the getSystemSetting, getWaveList and updateSystemSet streams; every server call
     * on this screen goes through it.
     */
    private val viewModel: FreshSettingViewModel by viewModels()
    /**
     * Assigned at the start of initData, so every other member, including onPause, relies on
     * initData having run first.
     */
    private lateinit var binding: ActivityFreshSettingBinding
    /**
     * Gates the call to loadSet at the end of initData; it is cleared only after the nested
     * initData call in loadSet's success handler has returned.
     */
    private var isFirst: Boolean = true

    /**
     * Turns a stored fee-share mode into its label: "0" and "1" each have their own text, and any
     * other value, such as "2", falls back to the label for "0".
     */
    private fun getCostWayDesc(sysVarValue: String): String {
        return when (sysVarValue) {
            "0" -> "按数量分摊"
            "1" -> "按金额分摊"
            else -> "按数量分摊"
        }
    }

    /**
     * Same mapping scheme as getCostWayDesc, used for the generateSalesMode value: "0" and "1"
     * have labels, and anything else shows the "0" label.
     */
    private fun getGenerateSalesMode(sysVarValue: String): String {
        return when (sysVarValue) {
            "0" -> "按批发客户"
            "1" -> "按批发订单"
            else -> "按批发客户"
        }
    }


    override fun initData() {
        binding = ActivityFreshSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.title.ivBack.click {
            finish()
        }
        binding.title.tvTitle.text = "采配设置"

        // Only the local value is read here; the server is told about it only when the user
        // confirms a change.
        binding.sb2.isChecked = AppSettings.isReceiveQtyEqualPsQty()

        // The handler treats isChecked as the state the user just switched to and undoes a
        // rejected change by negating it, so every early return leaves the switch where it was
        // before the tap.
        binding.sb2.click {

            val isYuShang = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()
            // Turning this on is refused for these ERP types while the more-times-order option is
            // enabled, because the two must not be on together.
            if (isYuShang && AppSettings.isFreshMoreTimesGenerateOrder()) {
                if (binding.sb2.isChecked) {
                    binding.sb2.isChecked = !binding.sb2.isChecked
                    showToast("【以拣待收】和【可多次生成配送单据】设置需限制不可同时开启")
                    return@click
                }
            }

            // Turning it off is refused while more-times-inbound is on; the user has to switch
            // that one off first.
            if (!binding.sb2.isChecked && AppSettings.isFreshMoreTimesGenerateInbound()) {
                binding.sb2.isChecked = !binding.sb2.isChecked
                showToast("请先关闭【可多次生成入库单据】")
                return@click
            }

            // The request is sent only on OK; cancelling flips the switch back, because it has
            // already moved.
            showConfirmDialog({

                updateSet("ReceiveQtyEqualPsQty", if (binding.sb2.isChecked) "1" else "0")

            }, btnCancel = {
                binding.sb2.isChecked = !binding.sb2.isChecked
            })
        }

        binding.cl5.isVisible = ErpVersionType.isZhiHaiJing()
        // Read with getBoolean, while updateSet saves the value as "1" or "0" through
        // SysSettingHelper.
        binding.sb5.isChecked = SpHelper.getInstance("").getBoolean("Manage_IndustryAmt")
        binding.sb5.setOnCheckedChangeListener { _, isChecked ->
            updateSet("Manage_IndustryAmt", if (isChecked) "1" else "0")
        }

        // The two edit texts are only filled in here; their changes are compared and sent in
        // onPause.
        binding.etBasketEight.setText(AppSettings.getFreshCollectHoop())

        binding.etCartonWeight.setText(AppSettings.getFreshCollectCarton())

        binding.clCost.isVisible = AppSettings.isShowFreshCost()
        binding.clCost.click {
            startActivity(Intent(this@FreshSettingActivity, FreshPurchaseCostListActivity::class.java))
        }

        binding.clCostWay.isVisible = ErpVersionType.isYunFan()

        // The stored mode defaults to "0" when the key is absent, which shows the first label.
        binding.tvCostWayValue.text = getCostWayDesc(
            SpHelper.getInstance("").preferences.getString("appPurchaseFeeShareMode", "0")
        )

        binding.clCostWay.click {
            Intent(
                this@FreshSettingActivity,
                FreshPurchaseCostWayListAty::class.java
            ).apply {
                // The current mode is passed under the same key the result is read back from, so
                // the list can start with it selected.
                putExtra(
                    "SELECT_ITEM_INDEX",
                    SpHelper.getInstance("").preferences.getString("appPurchaseFeeShareMode", "0")
                )
                // The chosen value goes to the server first; the local copy and the label change
                // only if updateSetCall reports success, so on failure the old mode stays on
                // screen.
                singleSelected<String>(
                    this,
                    "SELECT_ITEM_INDEX"
                ) { value ->
                    updateSetCall("appPurchaseFeeShareMode", value!!) { isSuccess ->
                        if (isSuccess) {
                            SpHelper.getInstance("").putString("appPurchaseFeeShareMode", value)
                            binding.tvCostWayValue.text = getCostWayDesc(value)
                        }
                    }
                }
            }
        }

        // Each entry row below follows the same rule: it is visible only for the listed ERP types,
        // and a tap opens the screen that holds that setting.
        binding.clPurchaseGood.isVisible = (ErpVersionType.isYuShangOrZhiYing() ||
                ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isYunFan() ||
                ErpVersionType.isWaXiao() ||
                ErpVersionType.isYuYun())
        binding.clPurchaseGood.click {
            startActivity(Intent(this@FreshSettingActivity, StorehouseGoodsSetActivity::class.java))
        }

        binding.clPurchaseBranchSort.isVisible = (ErpVersionType.isYuShangOrZhiYing() ||
                ErpVersionType.isYunFan() ||
                ErpVersionType.isYuYun())
        binding.clPurchaseBranchSort.click {
            FreshPurchaseBranchSortSettingActivity.startActivity(this@FreshSettingActivity)
        }

        binding.clFreshNotOrderGoodsBranchSetting.isVisible = (ErpVersionType.isYuShangOrZhiYing() ||
                ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isYunFan())
        binding.clFreshNotOrderGoodsBranchSetting.click {
            FreshPurchaseRequestBranchSetActivity.startActivity(this@FreshSettingActivity)
        }


        // This row is hidden for every ERP type, but its switch is still bound and handled below.
        binding.clFreshColStk.isVisible = false

        binding.switchFreshColStk.isChecked =
            SpHelper.getInstance("").preferences.getBoolean("FreshCollectStkMode", false)

        binding.switchFreshColStk.click {
            // The value sent is the opposite of the stored preference, not the switch state. For
            // example, stored false sends "1", and on success the stored boolean is flipped to
            // true.
            updateSetCall(
                "FreshCollectStkMode",
                if (SpHelper.getInstance("").preferences.getBoolean("FreshCollectStkMode", false)) "0" else "1"
            ) { isSuccess ->
                if (isSuccess) {
                    SpHelper.getInstance("").putBoolean(
                        "FreshCollectStkMode",
                        !SpHelper.getInstance("").preferences.getBoolean("FreshCollectStkMode", false)
                    )
                } else {
                    // On failure the switch is reset from the stored value, which undoes the tap.
                    binding.switchFreshColStk.isChecked =
                        SpHelper.getInstance("").preferences.getBoolean("FreshCollectStkMode", false)
                }
            }
        }


        binding.clTareQty.isVisible = (ErpVersionType.isYuShangOrZhiYing() ||
                ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isYunFan() ||
                ErpVersionType.isWaXiao() ||
                ErpVersionType.isYuYun())

        binding.switchTareQty.isChecked = AppSettings.isFreshCollectInTare()

        binding.switchTareQty.click {
            // Same flip-and-rollback pattern as the stock-mode switch, with the current value read
            // through AppSettings.isFreshCollectInTare.
            updateSetCall(
                "FreshCollectInTare",
                if (AppSettings.isFreshCollectInTare()) "0" else "1"
            ) { isSuccess ->
                if (isSuccess) {
                    SpHelper.getInstance("").putBoolean("FreshCollectInTare", !AppSettings.isFreshCollectInTare())
                } else {
                    binding.switchTareQty.isChecked = AppSettings.isFreshCollectInTare()
                }
            }
        }


        // The leading negation rules out YuYun, so the isYuYun term inside the brackets can never
        // make this row visible.
        binding.clTakeWeight.isVisible = !ErpVersionType.isYuYun() && (ErpVersionType.isYuShangOrZhiYing() ||
                ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isYunFan() ||
                ErpVersionType.isWaXiao() ||
                ErpVersionType.isYuYun())

        binding.switchTakeWeight.isChecked = "1" == AppSettings.getFreshCollectUseJin()

        binding.switchTakeWeight.click {
            // Worked out once, before the request, so the same value is sent and, on success,
            // stored: stored "1" sends "0", and anything else sends "1".
            val value = if ("1" == AppSettings.getFreshCollectUseJin()) "0" else "1"
            updateSetCall(
                "FreshCollectUseJin",
                value
            ) { isSuccess ->
                if (isSuccess) {
                    SpHelper.getInstance("").putString("FreshCollectUseJin", value)
                } else {
                    binding.switchTakeWeight.isChecked = "1" == AppSettings.getFreshCollectUseJin()
                }
            }
        }

        // For YuYun the wave row is hidden and neither its label nor its click handler is set up.
        if (!ErpVersionType.isYuYun()) {
            refreshFreshCollectWaveType()
            binding.clFreshPurchaseWaveSetting.setOnClickListener {
                startActivityForResult(
                    Intent(this@FreshSettingActivity, FreshPurchaseWaveSettingAty::class.java)
                ) {
                    // The label is refreshed when the wave settings screen returns, since that
                    // screen may have changed the stored wave type.
                    refreshFreshCollectWaveType()
                }
            }
        } else {
            binding.clFreshPurchaseWaveSetting.visibility = View.GONE
        }

        binding.clShangpinshezhi.click {
            startActivity(
                Intent(
                    this@FreshSettingActivity,
                    FreshPurchaseClsSettingActivity::class.java
                )
            )
        }
        // Hidden for WaXiaoV10 and YuYun after its click handler is set, so the handler simply
        // never fires for them.
        if (ErpVersionType.isWaXiaoV10() || ErpVersionType.isYuYun()) {
            binding.clShangpinshezhi.isVisible = false
        }

        binding.cbShareByCattyDisplay.isVisible = !ErpVersionType.isYuYun()
        binding.switchShareByCattyDisplay.isChecked = AppSettings.isFreshCollectShareJin()
        // The local copy is written before the request and updateSet writes it again on success,
        // so a failed request still leaves the local value changed.
        binding.switchShareByCattyDisplay.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putString("FreshCollectShareJin", if (isChecked) "1" else "0")
            updateSet(
                "FreshCollectShareJin",
                if (binding.switchShareByCattyDisplay.isChecked) "1" else "0"
            )
        }


        binding.cbFirstCreateDelivery.isVisible = !ErpVersionType.isYuYun()
        // Each of these sub-screens takes a callback that refreshes its tip label when it returns;
        // the label is also refreshed once straight away.
        binding.cbFirstCreateDelivery.click {
            FreshBranchOrderGenerateSettingActivity.startActivity(
                this@FreshSettingActivity
            ) {
                refreshFirstCreateDeliveryTip()
            }
        }
        refreshFirstCreateDeliveryTip()


        binding.clMoreTimesGenerateOrder.isVisible =
            ErpVersionType.isYuShangOrZhiYing() ||
                    ErpVersionType.isYunFan() ||
                    ErpVersionType.isYunDing()

        binding.clMoreTimesGenerateOrder.click {
            FreshMoreTimesGenerateOrderSettingActivity.startActivity(
                this@FreshSettingActivity
            ) {
                refreshFreshMoreTimesGenerateOrder()
            }
        }
        refreshFreshMoreTimesGenerateOrder()


        // Only YunFan sees this row, yet the sb2 handler checks the same setting for every ERP
        // type.
        binding.clMoreTimesGenerateInbound.isVisible = ErpVersionType.isYunFan()

        binding.clMoreTimesGenerateInbound.click {
            FreshMoreTimesGenerateInboundSettingActivity.startActivity(
                this@FreshSettingActivity
            ) {
                refreshFreshMoreTimesGenerateInbound()
            }
        }
        refreshFreshMoreTimesGenerateInbound()

        binding.cbRecePriceEqualOrder.isVisible =
            ErpVersionType.isYuShangOrZhiYing() ||
                    ErpVersionType.isWaXiaoOrZhiHaiJing() ||
                    ErpVersionType.isYunFan()

        // The stored string defaults to "0", so the switch is on only when "1" is saved.
        binding.switchRecePriceEqualOrder.isChecked = "1" ==
                SpHelper.getInstance("").preferences.getString("RecePriceEqualOrder", "0")
        binding.switchRecePriceEqualOrder.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putString("RecePriceEqualOrder", if (isChecked) "1" else "0")
            updateSet(
                "RecePriceEqualOrder",
                if (isChecked) "1" else "0"
            )
        }

        binding.cbAdjustmentPriceEqualLastOrder.isVisible =
            ErpVersionType.isYunFan() ||
                    ErpVersionType.isYuShang()

        binding.switchAdjustmentPriceEqualLastOrder.isChecked = "1" ==
                SpHelper.getInstance("").preferences.getString("FreshAdPriceEqLOrder", "0")
        binding.switchAdjustmentPriceEqualLastOrder.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putString("FreshAdPriceEqLOrder", if (isChecked) "1" else "0")
            updateSet(
                "FreshAdPriceEqLOrder",
                if (isChecked) "1" else "0"
            )
        }

        binding.clFreshPurchaseList.isVisible = ErpVersionType.isYunFan()
        binding.sbFreshPurchaseList.isChecked = AppSettings.isFreshPurchaseListShowBranchRequest()
        binding.sbFreshPurchaseList.setOnCheckedChangeListener { _, isChecked ->
            updateSet(
                "FreshPurchaseListShowBranchRequest",
                if (isChecked) "1" else "0"
            )
        }


        binding.clFreshCollectItemAdd.isVisible = ErpVersionType.isYuShang()
        binding.sbFreshCollectItemAdd.isChecked =
            SpHelper.getInstance("").preferences.getBoolean("FreshCollectItemAdd", false)
        binding.sbFreshCollectItemAdd.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("")
                .putBoolean("FreshCollectItemAdd", isChecked)
            updateSet(
                "FreshCollectItemAdd",
                if (binding.sbFreshCollectItemAdd.isChecked) "1" else "0"
            )
        }

        // This row is only ever made visible here; for other types it keeps whatever visibility it
        // already has.
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuYun()) {
            binding.clScaleEditToAppend.visibility = View.VISIBLE
        }
        binding.switchScaleEditToAppend.isChecked = AppSettings.isFreshScaleEditToAppend()
        binding.switchScaleEditToAppend.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putString("FreshScaleEditToAppend", if (isChecked) "1" else "0")
            updateSet(
                "FreshScaleEditToAppend",
                if (isChecked) "1" else "0"
            )
        }


        // Same as above: only made visible for YunFan, never hidden in this method.
        if (ErpVersionType.isYunFan()) {
            binding.clOrderToFreshWarehoused.visibility = View.VISIBLE
        }
        binding.switchOrderToFreshWarehouse.isChecked = AppSettings.isOrderToFreshWarehouse()
        binding.switchOrderToFreshWarehouse.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putString("OrderToFreshWarehouse", if (isChecked) "1" else "0")
            updateSet("OrderToFreshWarehouse", if (isChecked) "1" else "0")
        }


        binding.clGenerateSalesMode.isVisible = ErpVersionType.isYunFan()

        binding.tvGenerateSalesModeValue.text = getGenerateSalesMode(
            SpHelper.getInstance("").preferences.getString("generateSalesMode", "0")
        )

        // Reuses the list screen used for fee sharing, passing its own labels and values. The two
        // comma-separated extras pair up by position, so choosing the second label returns "1".
        binding.clGenerateSalesMode.click {
            Intent(
                this@FreshSettingActivity,
                FreshPurchaseCostWayListAty::class.java
            ).apply {
                putExtra(
                    "SELECT_ITEM_INDEX",
                    SpHelper.getInstance("").preferences.getString("generateSalesMode", "0")
                )
                putExtra("INTENT_SelectedItem", "按批发客户,按批发订单")
                putExtra("INTENT_SelectedValue", "0,1")
                putExtra("INTENT_Title", "生成批发销售单方式")
                // As with the fee-share mode, the local value and the label change only after the
                // server accepts the choice.
                singleSelected<String>(
                    this,
                    "SELECT_ITEM_INDEX"
                ) { value ->
                    updateSetCall("generateSalesMode", value!!) { isSuccess ->
                        if (isSuccess) {
                            SpHelper.getInstance("").putString("generateSalesMode", value)
                            binding.tvGenerateSalesModeValue.text = getGenerateSalesMode(value)
                        }
                    }
                }
            }
        }


        // Runs loadSet on the first pass only; loadSet's success handler calls initData again to
        // rebind the views.
        if (isFirst) {
            loadSet()
        }
    }

    /**
     * The numeric fields have no change listeners, so leaving the screen is the point at which
     * edited values are sent.
     */
    override fun onPause() {
        super.onPause()
        // Both sides go through erpTrim, so the entry and the stored setting are compared in the
        // same form, and nothing is sent when they match.
        val etBasketEightText = binding.etBasketEight.text.toString().erpTrim()
        if (etBasketEightText != AppSettings.getFreshCollectHoop().erpTrim()) {
            val updateSystemSetRequest = UpdateSystemSetRequest(
                "FreshCollect_Hoop",
                PriceNumberHelper.displayQty(etBasketEightText),
            )
            viewModel.updateSystemSet(updateSystemSetRequest)
                .subscribe(ProgressSubscriber(
                    object :
                        AbstractOnNextListener<Any>() {
                        override fun onNext(response: Any) {
                            // The same displayQty form that was sent is also the one stored
                            // locally, so the next comparison in onPause sees matching values.
                            val value = PriceNumberHelper.displayQty(etBasketEightText)
                            SysSettingHelper.saveSettingToLocal("FreshCollect_Hoop",value)
                        }
                    }
                ))
        }

        // Same compare, send and save sequence as for the hoop value, using the carton setting.
        val etCartonWeightText = binding.etCartonWeight.text.toString().erpTrim()
        if (etCartonWeightText != AppSettings.getFreshCollectCarton().erpTrim()) {
            val updateSystemSetRequest = UpdateSystemSetRequest(
                "FreshCollect_Carton",
                PriceNumberHelper.displayQty(etCartonWeightText),
            )
            viewModel.updateSystemSet(updateSystemSetRequest)
                .subscribe(ProgressSubscriber(
                    object :
                        AbstractOnNextListener<Any>() {
                        override fun onNext(response: Any) {
                            val value = PriceNumberHelper.displayQty(etCartonWeightText)
                            SysSettingHelper.saveSettingToLocal("FreshCollect_Carton",value)
                        }
                    }
                ))
        }

    }

    /**
     * Fetches system settings with a progress indicator. Only success runs initData again and
     * clears isFirst; other outcomes are left to ProgressSubscriber.
     */
    private fun loadSet() {
        viewModel.getSystemSetting()
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(
                object :
                    AbstractOnNextListener<GetSystemSetResponse>() {
                    override fun onNext(response: GetSystemSetResponse) {
                        initData()
                        isFirst = false
                    }
                }
            ))
    }

    private fun refreshFirstCreateDeliveryTip() {
        binding.tvFirstCreateDeliveryTip.text =
            if (AppSettings.isFirstCreateDelivery()) "已开启" else "未开启"
    }

    /**
     * The stored string defaults to "111". Any "1" in it triggers a wave-list request, and the tip
     * then depends on whether that list is empty; for example, "000" shows the off text without a
     * request.
     */
    private fun refreshFreshCollectWaveType() {
        val freshCollectWaveType = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111")
        if (freshCollectWaveType.contains("1")) {
            viewModel.getWaveList()
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<List<*>>(activity).ktCallback {
                    binding.tvFreshPurchaseWaveSettingTip.text =
                        if (isEmpty()) "未开启" else "已开启"
                })
        } else {
            binding.tvFreshPurchaseWaveSettingTip.text = "未开启"
        }
    }

    private fun refreshFreshMoreTimesGenerateInbound() {
        binding.tvMoreTimesGenerateInboundTip.text =
            if (AppSettings.isFreshMoreTimesGenerateInbound()) "已开启" else "未开启"
    }

    private fun refreshFreshMoreTimesGenerateOrder() {
        binding.tvMoreTimesGenerateOrderTip.text =
            if (AppSettings.isFreshMoreTimesGenerateOrder()) "已开启" else "未开启"
    }

    /**
     * Touching outside cannot dismiss the dialog, so a button press always decides, and the
     * caller's cancel rollback runs when cancel is chosen.
     */
    private fun showConfirmDialog(
        btnOk: () -> Unit,
        btnCancel: (() -> Unit)? = null
    ) {
        PromptDialog(this@FreshSettingActivity, "是否修改该配置项？")
            .setBtn("取消", "确定")
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnCancel() {
                    btnCancel?.invoke()
                }

                override fun btnOk() {
                    btnOk.invoke()
                }
            })
            .show()
    }
    /**
     * Fire-and-forget update: on success the pair is saved through SysSettingHelper. No callback
     * is given, so callers cannot roll back a widget when the request fails.
     */
    private fun updateSet(sysVarId: String, sysValue: String) {
        val updateSystemSetRequest =
            UpdateSystemSetRequest(sysVarId, sysValue)
        viewModel.updateSystemSet(updateSystemSetRequest)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(
                object :
                    AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        SysSettingHelper.saveSettingToLocal(sysVarId,sysValue)
                    }
                }
            ))
    }

    /**
     * Saves nothing itself. It reports true from onNext and false from onError, leaving the caller
     * to store the value or reset the widget.
     */
    private fun updateSetCall(sysVarId: String, sysValue: String, call: (isSuccess: Boolean) -> Unit) {
        val updateSystemSetRequest =
            UpdateSystemSetRequest(sysVarId, sysValue)
        viewModel.updateSystemSet(updateSystemSetRequest)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(
                object :
                    AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        call.invoke(true)
                    }
                    override fun onError(e: Throwable?) {
                        call.invoke(false)
                    }
                }
            ))
    }

}
