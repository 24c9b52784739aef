/*
 * Builds the system settings screen: initData inflates the layout, shows or hides rows using the
 * ErpVersionType and AuthInfo checks, and sets each switch from its stored value. Most switches
 * follow one path. The change goes to the server through SettingViewModel.updateSetting, and only
 * when that call's onNext fires is the value written to SysSettingHelper and to SpHelper
 * preferences. Reads check the SysSettingHelper row first and fall back to preferences when no row
 * exists. loadSettings fetches server values, may push PdSheetShowStockQty back to the server,
 * then runs initSetting again, and leaving the screen may first save the barcode identity field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.config.AuthInfo
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivitySettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.SelectPackingTimingDialog
import com.garsavel.merchantassistant.ui.dialog.SelectSortWayDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import ext.isSysValueOff
import prefs.SpHelper
import toast.ToastUtils2
import viewtree.ViewTreeUtils
import kotlinx.coroutines.launch
import app.settings.SysSettingUtil

/**
 * Hilt injects this screen; it extends the generated Hilt_SettingActivity, whose initData hook is
 * overridden below.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    /**
     * Issues every server update on this screen and exposes sortSettingUiState; obtained through
     * viewModels(), so it is kept across configuration changes.
     */
    private val viewModel: SettingViewModel by viewModels()

    /**
     * Assigned at the start of initData; as a lateinit property, any read before that throws.
     */
    lateinit var binding: ActivitySettingBinding

    override fun initData() {
        // Inflation has to come first because every later step reaches its views through binding.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titleBar = binding.title
        titleBar.tvTitle.text = "系统设置"
        titleBar.ivBack.click { onBackClicked(this, it) }
        binding.clSortWay.click { onSortWayClicked(this, it) }
        binding.tvCookPrintSetting.click { onCookPrintClicked(this, it) }

        // The charge row appears when either check passes; its switch only writes local storage
        // and makes no server call.
        if (AuthInfo.isChargeXQ()||ErpVersionType.isYunFan()) {
            binding.clViewChargeXQ.visibility = View.VISIBLE
            binding.viewClViewChargeXQ.visibility=View.VISIBLE
            val only =
                SysSettingHelper.querySetting("OnlyXddPayToCharge")
            // A database row wins; with no row the preference is read, defaulting to false.
            binding.sb6.isChecked = if (only != null) {
                with(SysSettingHelper) { only.toBoolean() }
            } else {
                SpHelper.getInstance("").preferences.getBoolean("OnlyXddPayToCharge", false)
            }
            // The listener is attached after the checked state is set, and initData runs this
            // once, so restoring the state does not write storage.
            binding.sb6.setOnCheckedChangeListener { _, isChecked ->
                SysSettingHelper.updateSetting("OnlyXddPayToCharge", with(SysSettingHelper) { isChecked.toSysValueString() })
                SpHelper.getInstance("").putBoolean("OnlyXddPayToCharge", isChecked)
            }
        } else {
            binding.clViewChargeXQ.visibility = View.GONE
            binding.viewClViewChargeXQ.visibility=View.GONE
        }

        // This runs before initSetting, which reassigns clSortWay and viewClSortWay visibility,
        // and initPickingSetting reassigns viewClSortByGroup, so those rows end up as the later
        // code decides.
        dealXiaoWaView()

        // The first pass uses only local values so the screen fills at once; loadSettings calls
        // initSetting again after its response.
        initSetting()

        loadSettings()

        initInventoryMergeSetting()
    }

    /**
     * 小蛙隐藏部分设置项
     */
    private fun dealXiaoWaView() {
        if (ErpVersionType.erpIsXiaoWa()) {
            binding.containerDeliverySet.visibility = View.GONE
            binding.viewDeliverySet.visibility = View.GONE
            binding.clSortWay.visibility = View.GONE
            binding.viewClSortWay.visibility = View.GONE
            binding.tvCookPrintSetting.visibility = View.GONE
            binding.viewCookPrintSetting.visibility = View.GONE
            binding.clPackingDuringPicking.visibility = View.GONE
            binding.viewClSortByGroup.visibility = View.GONE
        }
    }

    /**
     * The title back button goes through onBackPressed, so the identity save rule there also
     * applies to it.
     */
    private fun onBackClicked(activity: SettingActivity, view: ImageButton) {
        activity.onBackPressed()
    }

    private fun onSortWayClicked(activity: SettingActivity, view: ConstraintLayout) {
        activity.showSelectSortWayDialog()
    }

    /**
     * CookPrintSettingActivity opens only under these two checks; otherwise a toast is shown and
     * nothing opens.
     */
    private fun onCookPrintClicked(activity: SettingActivity, view: TextView) {
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()) {
            activity.startActivity(Intent(activity, CookPrintSettingActivity::class.java))
        } else {
            activity.showToast("该产品没有对接厨打")
        }
    }

    private fun initInventoryMergeSetting() {
        val isMerge = ViewTreeUtils.isMergeQuantity()

        binding.sbInventoryMergeSetting.isChecked = isMerge
        // The checked state is set before this listener is attached, and this method runs once, so
        // restoring it sends nothing. On success the sent "1" or "0" is turned back into a boolean
        // before both local stores are written.
        binding.sbInventoryMergeSetting.setOnCheckedChangeListener { _, isChecked ->
            val value = if (isChecked) "1" else "0"
            viewModel.updateSetting("StockTakingMergeItem", value)
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(o: Any) {
                        val merge = with(SysSettingHelper) { value.toSysValueBoolean() }
                        SysSettingHelper.updateSetting("StockTakingMergeItem", with(SysSettingHelper) { merge.toSysValueString() })
                        SpHelper.getInstance("").putBoolean("StockTakingMergeItem", merge)
                    }
                }))
        }
    }

    private fun loadSettings() {
        viewModel.loadSettings()
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<GetSystemSetResponse>() {
                override fun onNext(response: GetSystemSetResponse) {
                    // When DATA_1 is null or empty, the sync is skipped and initSetting still
                    // runs.
                    val dataList = response.DATA_1
                    // 本地开启了查看实时库存而服务端未开启时，同步到服务端
                    if (dataList != null && ViewTreeUtils.isSupported() && dataList.isNotEmpty()) {
                        for (data in dataList) {
                            // Example: isSupported is true and the server row reads off, so "1" is
                            // sent. The break stops at the first matching row, so at most one
                            // update goes out per load, and its empty onNext writes nothing
                            // locally.
                            if (TextUtils.equals(data.SysVarId, "PdSheetShowStockQty") && isSysValueOff(data.SysVarValue)) {
                                viewModel.updateSetting("PdSheetShowStockQty", "1")
                                    .bindToLifecycle(this@SettingActivity)
                                    .subscribe(ProgressSubscriber(this@SettingActivity, object : AbstractOnNextListener<Any>() {
                                        override fun onNext(response: Any) {
                                        }
                                    }))
                                break
                            }
                        }
                    }
                    // Runs whether or not a sync was sent, without waiting for it, and re-reads
                    // local values and reattaches the listeners.
                    initSetting()
                }
            }))
    }

    private fun initSetting() {
        if (ErpVersionType.isYunFan()) {
            binding.containerDeliverySet.visibility = View.GONE
            binding.viewDeliverySet.visibility = View.GONE
        }
        // Example: with no DeliveryRequestOrder row and no preference, sortway becomes "0" and the
        // first label is shown. A value outside "0" to "2" shows empty text.
        val sysSws = SysSettingHelper.querySetting("DeliveryRequestOrder")
        val sortway: String = sysSws?.sysVarValue?:SpHelper.getInstance("").preferences.getString("DeliveryRequestOrder", "0")
        val sortStr = when (sortway) {
            "0" -> "无"
            "1" -> "按货位"
            "2" -> "按类别"
            else -> {""}
        }
        binding.tvDeliveryOutSortWay.text = sortStr

        // 小蛙、至盈隐藏排序方式
        val sortWayVisibility = if (ErpVersionType.isZhiYing() || ErpVersionType.isWaXiao()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Sets these two rows here, after dealXiaoWaView has already set them.
        binding.clSortWay.visibility = sortWayVisibility
        binding.viewClSortWay.visibility = sortWayVisibility

        // 控制单位系数
        binding.sbDeliverySet.isChecked = SysSettingUtil.isEnquiryControlUnitFactor()
        // The checked state comes from SysSettingUtil, but a successful change is stored in
        // SysSettingHelper and preferences under EnquiryRequest_ControlUnitFactor.
        binding.sbDeliverySet.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting("EnquiryRequest_ControlUnitFactor", if (isChecked) "1" else "0")
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        SysSettingHelper.updateSetting("EnquiryRequest_ControlUnitFactor", with(SysSettingHelper) { isChecked.toSysValueString() })
                        SpHelper.getInstance("").putBoolean("EnquiryRequest_ControlUnitFactor", isChecked)
                    }
                }))
        }

        // Only hides or shows this row; the switch below is bound for every version.
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            binding.clDeliveryOrderWatchPriceSetting.visibility = View.VISIBLE
            binding.viewClDeliveryOrderWatchPriceSetting.visibility = View.VISIBLE
        } else {
            binding.clDeliveryOrderWatchPriceSetting.visibility = View.GONE
            binding.viewClDeliveryOrderWatchPriceSetting.visibility = View.GONE
        }
        val setting = SysSettingHelper.querySetting("DeliveryOrderPriceSetting")
        // Unlike the boolean switches, this value is kept in preferences as a string, so the
        // fallback reads a string and toSysValueBoolean converts it.
        val deliveryOrderPriceSetting: String = setting?.sysVarValue?:SpHelper.getInstance("").preferences.getString("DeliveryOrderPriceSetting", "0")
        binding.sbDeliveryOrderPriceSetting.isChecked = with(SysSettingHelper) { deliveryOrderPriceSetting.toSysValueBoolean() }
        binding.sbDeliveryOrderPriceSetting.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting("DeliveryOrderPriceSetting", with(SysSettingHelper) { isChecked.toSysValueString() })
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        val value = with(SysSettingHelper) { isChecked.toSysValueString() }
                        SysSettingHelper.updateSetting("DeliveryOrderPriceSetting", value)
                        SpHelper.getInstance("").putString("DeliveryOrderPriceSetting", value)
                    }
                }))
        }

        initPickingSetting()

        // 是否查看实时库存
        binding.sbInventoryStockQtyShow.isChecked = ViewTreeUtils.isSupported()
        // The server key is PdSheetShowStockQty. On success two database rows change, and the
        // preference is written only under QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY.
        binding.sbInventoryStockQtyShow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting("PdSheetShowStockQty", if (isChecked) "1" else "0")
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        SysSettingHelper.updateSetting("QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY", with(SysSettingHelper) { isChecked.toSysValueString() })
                        SysSettingHelper.updateSetting("PdSheetShowStockQty", with(SysSettingHelper) { isChecked.toSysValueString() })
                        SpHelper.getInstance("").putBoolean("QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY", isChecked)
                    }
                }))
        }


        // Uses the same five checks as onBackPressed: where the identity field is shown, leaving
        // requires it to be filled in.
        if (ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing() || ErpVersionType.isWaXiaoV10()) {
            initPriceTagDiscount()
        }else{
            binding.viewPOSDisCount.visibility = View.GONE
            binding.clPOSDisCount.visibility = View.GONE
            binding.viewItemBarCodeFirst.visibility = View.GONE
            binding.linItemBarCodeFirst.visibility = View.GONE
        }
    }

    private fun initPickingSetting() {
        // 复核
        val reChecking = if(ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing()){
            View.VISIBLE
        } else {
            View.GONE
        }
        // This overrides the hiding that dealXiaoWaView applied to viewClSortByGroup.
        binding.clSortByGroup.visibility = reChecking
        binding.viewClSortByGroup.visibility = reChecking
        binding.sbSortByGroup.isChecked = SysSettingUtil.isPsReCheckType()
        // ktCallback supplies the success block and keeps the write-after-success order used
        // elsewhere.
        binding.sbSortByGroup.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting("PsReCheckType", if (isChecked) "1" else "0")
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<Any>(this).ktCallback {
                    SysSettingHelper.updateSetting("PsReCheckType", with(SysSettingHelper) { isChecked.toSysValueString() })
                    SpHelper.getInstance("").putBoolean("PsReCheckType", isChecked)
                })
        }

        // 打印箱码
        val printBoxCodeVisibility = if (
            ErpVersionType.isYuShang() ||
            ErpVersionType.isZhiHaiJingOrYunJing() ||
            ErpVersionType.isYunFan() ||
            ErpVersionType.isYunDing()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.clPrintBoxCode.visibility = printBoxCodeVisibility
        binding.viewClPrintBoxCode.visibility = printBoxCodeVisibility

        //按整箱拣货时打印箱码
        binding.clWholePrintBoxCode.visibility = if (ErpVersionType.isYunFan()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Copies the row's visibility, so it has to come after the row is assigned.
        binding.viewClWholePrintBoxCode.visibility=binding.clWholePrintBoxCode.visibility

        // 选择打包时机
        binding.clPackingDuringPicking.click { showPackingTimingDialog() }

        // Collection is tied to lifecycleScope and ends when the activity is destroyed. Each
        // emission rewrites the packing text and both box code switches.
        lifecycleScope.launch {
            viewModel.sortSettingUiState.collect { uiData ->
                binding.tvPackingTiming.text = uiData.packingTimingText
                binding.sbIsPrintBoxCode.isChecked = uiData.printBoxOpen
                binding.sbIsWholePrintBoxCode.isChecked = uiData.wholePrintBoxOpen
            }
        }

        // These two switches hand the change to the view model; no subscriber or storage call is
        // made here.
        binding.sbIsPrintBoxCode.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePrintBoxCode(isChecked)
        }
        binding.sbIsWholePrintBoxCode.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateWholePrintBoxCode(isChecked)
        }
    }


    private fun initPriceTagDiscount(){
        binding.viewPOSDisCount.visibility = View.VISIBLE
        binding.clPOSDisCount.visibility = View.VISIBLE
        binding.viewItemBarCodeFirst.visibility = View.VISIBLE
        binding.linItemBarCodeFirst.visibility = View.VISIBLE
        // Filled from SysSettingUtil. Edits to this field are sent only from onBackPressed.
        binding.edItemBarCodeFirst.setText(SysSettingUtil.getPosDiscodeIdentity())
        val posDisCount = SysSettingHelper.querySetting("cpos_dis_code_reduce")
        // Uses the same row-then-preference fallback as the charge switch, defaulting to false.
        binding.sbPOSDisCount.isChecked = if (posDisCount != null) {
            with(SysSettingHelper) { posDisCount.toBoolean() }
        } else {
            SpHelper.getInstance("").preferences.getBoolean("cpos_dis_code_reduce", false)
        }
        binding.sbPOSDisCount.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting("cpos_dis_code_reduce", if (isChecked) "1" else "0")
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        SysSettingHelper.updateSetting("cpos_dis_code_reduce", with(SysSettingHelper) { isChecked.toSysValueString() })
                        SpHelper.getInstance("").putBoolean("cpos_dis_code_reduce", isChecked)
                    }
                }))
        }
    }

    private fun showPackingTimingDialog() {
        // The dialog starts from getCurPackingTiming. The empty callback leaves the on-screen text
        // to the sortSettingUiState collector, the only place tvPackingTiming is set.
        SelectPackingTimingDialog(this, viewModel.getCurPackingTiming()) { timing ->
            viewModel.updatePackingTiming(timing)
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<Any>(this).ktCallback { })
        }.show()
    }

    private fun showSelectSortWayDialog() {
        // Uses the same fallback chain as initSetting, so the dialog starts from the value shown
        // on screen.
        val setting = SysSettingHelper.querySetting("DeliveryRequestOrder")
        val sortWay: String = setting?.sysVarValue?:SpHelper.getInstance("").preferences.getString("DeliveryRequestOrder", "0")
        // pair.first is the code that is sent and stored, and pair.second is the label. The label
        // replaces the displayed text only after the server call succeeds.
        SelectSortWayDialog(this, sortWay) { pair ->
            viewModel.updateSetting("DeliveryRequestOrder", pair.first)
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                    override fun onNext(response: Any) {
                        val value = pair.first
                        SysSettingHelper.updateSetting("DeliveryRequestOrder", value)
                        SpHelper.getInstance("").putString("DeliveryRequestOrder", value)
                        binding.tvDeliveryOutSortWay.text = pair.second
                    }
                }))
        }.show()
    }


    /**
     * Under the version checks, the screen closes only after the identity code is saved. For other
     * versions it behaves as a normal back press.
     */
    override fun onBackPressed() {
        // 保存标品价签折扣码的首位标识码
        if (ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing() || ErpVersionType.isWaXiaoV10()){
            // 保存时判断是否输入的首位识别码
            if(binding.edItemBarCodeFirst.text.toString().isEmpty()){
                // With an empty field only a toast appears, and the screen stays open.
                ToastUtils2.show("请输入标品价签折扣码的首位标识码")
            }else {
                // finish is called from onNext, so the screen closes only after the server accepts
                // the code; super.onBackPressed is not called on this path.
                viewModel.updateSetting("pos_discode_identity",binding.edItemBarCodeFirst.text.toString())
                    .bindToLifecycle(this)
                    .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<Any>() {
                        override fun onNext(o: Any) {
                            finish()
                        }
                    }))
            }
        } else {
            super.onBackPressed()
        }
    }

}
