/*
 * Runs the fresh-procurement dashboard. It observes the injected presenter's LiveData for bill
 * status, delivery-out count, generate-loading state and no-grant branch prompts, and turns them
 * into enabled step buttons and done markers. Each step button runs through a permission check, a
 * wave choice from the presenter and a lifecycle-bound sheet-state request, then opens a child
 * screen with the presenter's sheet number and branch number. Child screens report back through
 * one shared result callback; on RESULT_OK it asks the presenter for the bill status again, and
 * the status observer then redraws the whole board.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateDialogFactory
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.AppHelper
import prefs.SpHelper
import app.config.AppSettings
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@UIPath("main-fresh_procurement")
@AndroidEntryPoint
class FreshPurchaseActivity : Hilt_FreshPurchaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in initData; the startDate and
     * endDate properties read and write its text views directly.
     */
    private val binding: ActivityFreshPurchaseBinding by lazy {
        ActivityFreshPurchaseBinding.inflate(layoutInflater)
    }

    /**
     * Field-injected by Hilt; every click handler and observer reads it, so nothing here may run
     * before injection.
     */
    @Inject
    lateinit var mPresenter: FreshPurchasePresenter

    /**
     * 公共回调，因为本页面所有操作均能影响界面状态，所以公共用一个接收回调逻辑。
     */
    private val publicActivityResultCallback = object : ActivityResultCallback {
        override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
        ) {
            // Only codes 100 to 104 combined with RESULT_OK refresh the status. The launches below
            // pass 100 (register list), 101 (purchase order), 102 (in-storage) and 103 (report),
            // and the delivery-out flow forwards its codes here. Any other code, or a cancelled
            // result, leaves the board as it is.
            if ((requestCode == 100 || requestCode == 101 || requestCode == 102 || requestCode == 103 || requestCode == 104) && resultCode == RESULT_OK) {//(登记采购/生成采购订单/生成采购入库/采配报告等)界面返回后自动刷新状态
                mPresenter.getFreashPrBillStatus()
            }
        }
    }
    /**
     * Reads back whatever the text view shows, so an empty view yields an empty string rather than
     * null; the register-list launch sends endDate under the TIME key.
     */
    var startDate: String?
        get() = binding.tvStartDate.text.toString()
        set(value) {
            binding.tvStartDate.text = value
        }

    var endDate: String?
        get() = binding.tvEndDate.text.toString()
        set(value) {
            binding.tvEndDate.text = value
        }

    /**
     * 打开进度
     */
    private val generateLoadingFactory by lazy {
        // The lambda given to the factory calls clickGeneratePurchaseList again, so whatever
        // action the factory binds it to restarts the whole sheet-state check from the start.
        GenerateDialogFactory(this, "正在生成采配清单...") {
            clickGeneratePurchaseList()
        }
    }

    override fun initData() {
        // The layout is attached before any observer is registered, because the observers write
        // straight into binding views.
        setContentView(binding.root)

        //观察采配状态
        mPresenter.status.observe(this) { statusValue ->
            setStatus(statusValue)
        }

        //观察配送出库次数
        mPresenter.deliveryOutTimes.observe(this) { value ->
            setDeliveryOutTimes(value)
        }
        // 加载配送中心登录信息
        mPresenter.getFreashPrBillPsBranch()

        binding.ivBack.click { finish() }
        binding.tvTitle.click {
            // The branch list is fetched only on tap and bound to the lifecycle; the loaded list
            // goes to showSelectHeadBranchDialog, which shows nothing when the list is empty.
            val observable = mPresenter.loadBranch()
            CommonUtils.bindToLifecycle(observable, this)
                .subscribe(ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(this).ktCallback {
                    showSelectHeadBranchDialog(this)
                })
        }

        //生成采配清单，界面
        binding.tvGeneratePurchaseList.click {
            clickGeneratePurchaseList()
        }

        //登记采购
        binding.tvRegisterPurchase.click {
            clickRegisterPurchase()
        }

        //生成采购订单
        binding.tvGeneratePurchaseOrder.click {
            clickGeneratePurchaseOrder()
        }

        //生成采购入库
        binding.tvGeneratePurchaseInStorage.click {
            clickGeneratePurchaseInStorage()
        }

        //生成配送出库
        binding.tvGenerateDeliveryOut.click {
            clickGenerateDeliveryOut()
        }

        //采配报告
        binding.tvPurchaseReport.click {
            clickPurchaseReport()
        }

        // 观察新一轮采配加载结果通知 status 0开始加载 1结果加载结束 2加载失败
        mPresenter.showGenerateLoadingDialog.observe(this) {
            // Status "0" opens the dialog in normal mode with the message list, "2" opens it in
            // failed mode, and "1" dismisses it; any other value is ignored.
            when (it.status) {
                "0" -> {
                    generateLoadingFactory.showGenerateLoadingDialog(false, it.msgList)
                }

                "1" -> {
                    generateLoadingFactory.dismissGenerateLoadingDialog()
                }

                "2" -> {
                    generateLoadingFactory.showGenerateLoadingDialog(true, it.msgList)
                }
            }
        }

        // 观察无授权分店弹窗
        mPresenter.showNoGrantRequestBranchesDialog.observe(this) {
            // Only the confirm button runs continueCallback; cancelling just closes the prompt, so
            // the presenter's pending action is dropped.
            PromptDialog(this)
                .setPromptText(it.tipsMsg)
                .setBtn("取消", "继续")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        it.continueCallback()
                    }
                })
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the factory if it was never used, so release
        // always runs on a real instance.
        generateLoadingFactory.release()
    }

    /**
     * 设置title头文件
     */
    fun setBranchName(name: String?) {
        binding.tvTitle.text = name ?: ""
    }

    /**
     * 设置开始与结束时间
     */
    fun setDate() {
        // AM_PM is 0 before noon. Before noon, both start and end are set to the current moment
        // minus one day, so at 09:30 both views show the previous day's date with 09:30. From noon
        // on, both views show the current time.
        val cal = Calendar.getInstance()
        cal.time = Date()
        val ampm = cal[Calendar.AM_PM]
        // 是否大于12点。
        if (ampm == 0) {
            binding.tvStartDate.text = Calendar.getInstance().apply {
                time = Date()
                add(Calendar.DATE, -1)
            }.time?.let {
                // SimpleDateFormat uses the default locale and time zone, matching the Calendar
                // built just above.
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
            }
            binding.tvEndDate.text = Calendar.getInstance().apply {
                time = Date()
                add(Calendar.DATE, -1)
            }.time?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
            }
        } else {
            binding.tvStartDate.text = CommonUtils.formatNow("yyyy-MM-dd HH:mm")
            binding.tvEndDate.text = CommonUtils.formatNow("yyyy-MM-dd HH:mm")
        }
    }


    /**
     * 生成采配清单
     */
    private fun clickGeneratePurchaseList() {
        // 检查中心配送是否登记了采购信息或暂无清单可生成
        CommonUtils.bindToLifecycle(mPresenter.checkSheetState(), this).subscribe(
            ProgressSubscriber(
                this,
                object : OnSuccessListener<String> {
                    // The sheet-state string from the presenter decides the next step in
                    // checkSheetStatus.
                    override fun onNext(response: String) {
                        // 生成采配清单
                        checkSheetStatus(response)
                    }
                }
            )
        )
    }

    /**
     * 登记采购
     */
    private fun clickRegisterPurchase() {
        //1.判断是总部模式——判断出货分店是否有多仓模式,多仓模式直接进入
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYuYun()) { // 多仓模式判断出货
            toFreshPurchaseListActivity(null)
        } else { // 总部模式判断波段是否为0
            mPresenter.whetherHaveWave(null, { selectWaveData: Any? ->
                // 波段为单波段 直接进入编辑页，多波段进入选择页
                toFreshPurchaseListActivity(selectWaveData as WaveBean?)
            })
        }
    }

    /**
     * 进入登记采购清单页面
     */
    private fun toFreshPurchaseListActivity(wave: WaveBean?) {
        // The sheet state is fetched again on every entry, so the list screen always receives the
        // current status in the STATUES extra.
        CommonUtils.bindToLifecycle(mPresenter.checkSheetState(), this).subscribe(
            ProgressSubscriber(
                this,
                object : OnSuccessListener<String> {
                    override fun onNext(response: String) {
                        val intent = Intent(
                            this@FreshPurchaseActivity,
                            FreshPurchaseListActivity::class.java
                        )
                        intent.putExtra("SheetNo", mPresenter.getSheetNo())
                        intent.putExtra(BRANCH_NO, mPresenter.getBranchNo())
                        intent.putExtra(STATUES, response)
                        if (wave != null) {
                            intent.putExtra(SELECT_WAVE_DATA, wave)
                        }
                        intent.putExtra(TIME, endDate)
                        // Request code 100 routes the result to the shared callback, which
                        // refreshes the status.
                        startActivityForResult(intent, 100, publicActivityResultCallback)
                    }
                }
            )
        )
    }

    private fun clickGeneratePurchaseOrder() {
        // The preference string holds one flag character per step, and the default "111" sends
        // every step through wave selection when nothing is stored. With "011", the purchase order
        // opens directly with a null wave, while in-storage (index 1 is '1') goes through wave
        // type "3".
        val waveType: String =
            SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111") // 采集波段选择配置
        // 采购取第0个字符，不为'1'时直接进入生成界面，否则按波段进入
        if (waveType.isNotEmpty() && waveType.isNotEmpty() && waveType[0] != '1') {
            generatePurchaseOrderStep2(null)
        } else {
            mPresenter.whetherHaveWave("2", { selectWaveData: Any? ->
                generatePurchaseOrderStep2(selectWaveData as WaveBean?)
            })
        }
    }

    private fun clickGeneratePurchaseInStorage() {
        val waveType: String =
            SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111") // 采集波段选择配置
        // 采购入库取第1个字符，不为'1'时直接进入，否则按波段进入
        if (waveType.isNotEmpty() && waveType.length > 1 && waveType[1] != '1') {
            generatePurchaseInStorageStep2(null)
        } else {
            mPresenter.whetherHaveWave("3", { selectWaveData: Any? ->
                generatePurchaseInStorageStep2(selectWaveData as WaveBean?)
            })
        }
    }

    /**
     * Wave selection with type "4" happens only when AppSettings reports multi-wave mode for index
     * 2; otherwise delivery-out opens with a null wave.
     */
    private fun clickGenerateDeliveryOut() {
        // 1.判断是总部模式——判断出货分店是否有多仓模式,多仓模式直接进入
        if (AppSettings.isMultiWaveMode(2)) {
            //多仓模式判断波段是否为空
            mPresenter.whetherHaveWave("4", { selectWaveData: Any? ->
                // 波段为单波段 直接进入编辑页，多波段进入选择页
                generateDeliveryOutStep2(selectWaveData as WaveBean?)
            })
        } else { // 单仓直接进入
            generateDeliveryOutStep2(null)
        }
    }

    /**
     * 采配报告
     */
    private fun clickPurchaseReport() {
        //权限判断
        if (GrantUtils.getInstance().checkOrderView(OrderKind.CAI_PEI_BAO_GAO.orderName)) {
            //判断是否能采配报告页面
            CommonUtils.bindToLifecycle(mPresenter.checkSheetState(), this)
                .subscribe(ProgressSubscriber(this, object : OnSuccessListener<String> {
                    // The report screen receives the freshly fetched sheet state as
                    // FreshPurchaseStatus, together with the presenter's sheet number.
                    override fun onNext(response: String) {
                        val intent = Intent(this@FreshPurchaseActivity, FreshPurchaseReportActivity::class.java)
                        intent.putExtra("SheetNo", mPresenter.getSheetNo())
                        intent.putExtra("FreshPurchaseStatus", response)
                        // Request code 103 triggers a status refresh when the report screen
                        // returns RESULT_OK.
                        startActivityForResult(intent, 103, publicActivityResultCallback)
                    }
                }))
        } else {
            showToastWithVibrator("此操作员无采配报告权限")
        }
    }

    private fun checkSheetStatus(status: String) {
        // "0" means data already exists: confirming regenerates through the presenter, while the
        // cancel button ("查看清单") goes to the register flow instead. "1" to "4" block generation
        // until the round is completed. "9" and "A" generate at once. Any other value does
        // nothing.
        when (status) {
            "0" -> {
                PromptDialog(this, "已有采配数据，是否重新生成？")
                    .setBtn("查看清单", "重新生成")
                    .setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            mPresenter.getFreshPrBillBranch()
                        }

                        override fun btnCancel() {
                            clickRegisterPurchase()// 查看详情逻辑
                        }
                    })
                    .show()
            }

            "1", "2", "3", "4" -> {
                PromptDialog(this, "请【完成采配】后开始新一轮采配工作。")
                    .hideCancel()
                    .setOkBtn("知道了")
                    .show()
            }

            "9", "A" -> {
                mPresenter.getFreshPrBillBranch()
            }
        }
    }

    /**
     * 生成采购订单页面，点击触发
     */
    private fun generatePurchaseOrderStep2(selectWaveData: WaveBean?) {
        // 是否有权限
        var isGrant = GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOUDINGDAN.orderName)
        // The branch record is looked up by the current shop code and may be null; a null or blank
        // property skips the franchise check and lets the launch proceed.
        var branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())
        if (isGrant) { // 是否有权限
            if (CommonUtils.isNullOrBlank(branchInfo?.property).not()) {       //机构属性不为空
                // Only properties "3" and "5" are rejected, and the method returns before any
                // intent is built.
                if (("3" == branchInfo?.property) || ("5" == branchInfo?.property)) { // 当前登录机构属性 1：主体部门 2：主体门店 3：加盟企业 4：加盟部门 5：加盟门店
                    showToastWithVibrator("登录机构为加盟商或加盟店不支持")
                    return
                }
            }
            val intent = Intent(
                this,
                GenerateFreshPurchaseActivity::class.java
            )
            intent.putExtra("SheetNo", mPresenter.getSheetNo())
            intent.putExtra("branchNo", mPresenter.getBranchNo())
            // The wave may be null when the preference flag bypasses wave selection.
            intent.putExtra("selectWaveData", selectWaveData)
            startActivityForResult(
                intent,
                101, publicActivityResultCallback
            )
        } else {
            showToastWithVibrator("此操作员无采购订单权限")
        }
    }

    /**
     * 生成采购入库
     */
    private fun generatePurchaseInStorageStep2(selectWaveData: WaveBean?) {
        // 是否有权限
        var isGrant = GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOURUKU.orderName)
        if (isGrant) { // 是否有权限
            val intent = Intent(
                this,
                GenerateFreshPurchaseInStorageActivity::class.java
            )
            intent.putExtra("SheetNo", mPresenter.getSheetNo())
            intent.putExtra("branchNo", mPresenter.getBranchNo())
            intent.putExtra("selectWaveData", selectWaveData)
            startActivityForResult(
                intent,
                102, publicActivityResultCallback
            )
        } else {
            showToastWithVibrator("此操作员无采购入库权限")
        }
    }

    /**
     * 生成配送出库
     */
    private fun generateDeliveryOutStep2(selectWaveData: WaveBean?) {
        //老版-权限配送出库单,新版-权限调拨单
        var isGrant = if(ErpVersionType.isZhiYing()) { // 新版
            // ZhiYing versions check the transfer-order permission, and all other versions check
            // the delivery-out permission.
            GrantUtils.getInstance().checkOrderView(OrderKind.DIAO_BO_DAN.orderName)
        } else{ // 老版
            GrantUtils.getInstance().checkOrderView(OrderKind.PEISONGCHUKU.orderName)
        }
        if (isGrant) {
            // GenerateDeliveryOutActivity starts itself, so this screen supplies only the branch
            // number, sheet number, wave and a result callback.
            GenerateDeliveryOutActivity.startActivity(
                this,
                mPresenter.getBranchNo(),
                mPresenter.getSheetNo(),
                selectWaveData,
                object : ActivityResultCallback {
                    override fun onActivityResult(
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?,
                    ) {
                        // The wrapper forwards only the request and result codes. In place of the
                        // child's data it passes this activity's own launch intent, and the shared
                        // callback never reads data, so only the codes decide whether the status
                        // is refreshed.
                        publicActivityResultCallback.onActivityResult(
                            requestCode,
                            resultCode,
                            this@FreshPurchaseActivity.intent
                        )
                    }
                })
        } else {
            showToastWithVibrator("此操作员无配送出库权限")
        }
    }

    /**
     * 选择配送中心
     */
    private fun showSelectHeadBranchDialog(it: List<GetFreashPrBillPsBranchResp>) {
        // The dialog preselects the centre stored in AppSettings; the chosen branch goes to the
        // presenter, which owns any reload that follows.
        if (it.isNotEmpty()) {
            FreshPurchaseSelectDeliveryCenterDialog(
                this,
                AppSettings.getSelectedDeliveryCenter(),
                it
            ) { selectBranch ->
                mPresenter.setDeliveryCenter(selectBranch)
            }.show()
        }
    }

    /**
     * 生成或查看按钮
     */
    private fun allStepCanClick() {
        // Unlike status "0", this also enables the report button, so all six steps become
        // clickable.
        setBtnEnabled(
            true,
            binding.tvGeneratePurchaseList,
            binding.tvRegisterPurchase,
            binding.tvGeneratePurchaseOrder,
            binding.tvGeneratePurchaseInStorage,
            binding.tvGenerateDeliveryOut,
            binding.tvPurchaseReport
        )
    }

    private fun setDeliveryOutTimes(deliveryOutTimes: String?) {
        // The count is shown only for the versions accepted by isVersionValid and only for a
        // non-blank value; otherwise the badge is hidden.
        if (isVersionValid() && CommonUtils.isNotBlank(deliveryOutTimes)) {
            binding.apply {
                // A value like " 3 " gives 3 and a badge reading " +3 "; a non-numeric value such
                // as "x" becomes 0 and hides the badge.
                val times = try {
                    deliveryOutTimes?.trim()?.toInt() ?: 0
                } catch (e: NumberFormatException) {
                    0
                }
                if (times > 0) {
                    tvGenerateDeliveryOutTimes.visibility = View.VISIBLE
                    tvGenerateDeliveryOutTimes.text = " +$times "
                } else {
                    tvGenerateDeliveryOutTimes.visibility = View.GONE
                }
                // In multi-delivery mode the delivery done markers are hidden while times is above
                // 0 and shown otherwise. This overrides what setStatus set, so whichever observer
                // fires last decides what is visible.
                if (AppSettings.isFreshCollectMultPs()) {
                    ivDeliveryOutDone.visibility = if (times > 0) View.GONE else View.VISIBLE
                    tvDeliveryOutDone.visibility = if (times > 0) View.GONE else View.VISIBLE
                }
            }
        } else {
            binding.tvGenerateDeliveryOutTimes.visibility = View.GONE
        }
    }

    private fun isVersionValid(): Boolean {
        return ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()
    }

    private fun setStatus(status: String?) {
        // Each status starts from the reset state: the generate-list button enabled, every other
        // button disabled and all markers hidden. A null or unknown status leaves exactly that
        // state.
        resetStatus()
        when (status) {
            "0" -> {
                // Status "0" enables every step except the report, and all four markers show
                // not-done.
                setBtnEnabled(
                    true,
                    binding.tvGeneratePurchaseList,
                    binding.tvRegisterPurchase,
                    binding.tvGeneratePurchaseOrder,
                    binding.tvGeneratePurchaseInStorage,
                    binding.tvGenerateDeliveryOut
                )
                purchaseStep(false)
                receiveStep(false)
                deliveryStep(false)
                finishFreshPurchase(false)
            }

            "1" -> {
                allStepCanClick()
                purchaseStep(false)
                receiveStep(false)
                deliveryStep(false)
                finishFreshPurchase(false)
            }

            "2" -> {
                allStepCanClick()
                purchaseStep(true)
                receiveStep(false)
                deliveryStep(false)
                finishFreshPurchase(false)
            }

            "3" -> {
                allStepCanClick()
                purchaseStep(true)
                receiveStep(true)
                deliveryStep(false)
                finishFreshPurchase(false)
            }

            "4" -> {
                allStepCanClick()
                purchaseStep(true)
                receiveStep(true)
                deliveryStep(true)
                finishFreshPurchase(false)
            }

            "9" -> {
                allStepCanClick()
                purchaseStep(true)
                receiveStep(true)
                deliveryStep(true)
                finishFreshPurchase(true)
            }

            "A" -> {
                // "A" keeps only the generate-list button active, which the reset has already
                // enabled, and leaves every marker hidden.
                setBtnEnabled(true, binding.tvGeneratePurchaseList)
            }
        }
    }

    /**
     * The enabled colour is resolved from the theme's main-colour attribute, so it follows the
     * current theme; disabling also clears isEnabled, which blocks the click handlers.
     */
    private fun setBtnEnabled(enabled: Boolean, vararg textViews: TextView) {
        val resId =
            if (enabled) R.drawable.shape_fresh_purchase_text_background_main_blue
            else R.drawable.shape_fresh_purchase_text_background_gray

        val color = if (enabled) getKMColor(ThemeUtil.getThemeCustomResId(this, R.attr.theme_main_color))
        else getKMColor(R.color.disable_text_color)

        for (v in textViews) {
            v.setBackgroundResource(resId)
            v.setTextColor(color)
            v.isEnabled = enabled
        }
    }

    /**
     * Both setDone overloads always make their view visible, so a false flag shows a not-done icon
     * or the text "未完成" rather than hiding the marker.
     */
    private fun setDone(ivTxt: ImageView, bool: Boolean) {
        ivTxt.setImageResource(
            if (bool) R.drawable.ic_fresh_purchase_step_done else R.drawable.ic_fresh_purchase_step_not_done
        )
        ivTxt.visibility = View.VISIBLE
    }

    private fun setDone(ivTxt: TextView, bool: Boolean) {
        ivTxt.text = if (bool) "已完成" else "未完成"
        ivTxt.visibility = View.VISIBLE
    }

    /**
     * The generate-list button is never disabled here, so a new round can always be started
     * whatever status arrives.
     */
    private fun resetStatus() {
        setBtnEnabled(true, binding.tvGeneratePurchaseList)
        setBtnEnabled(
            false,
            binding.tvRegisterPurchase,
            binding.tvGeneratePurchaseOrder,
            binding.tvGeneratePurchaseInStorage,
            binding.tvGenerateDeliveryOut,
            binding.tvPurchaseReport
        )
        binding.apply {
            ivPurchaseOrderDone.visibility = View.GONE
            tvPurchaseOrderDone.visibility = View.GONE
            ivPurchaseInStorageDone.visibility = View.GONE
            tvPurchaseInStorageDone.visibility = View.GONE
            ivDeliveryOutDone.visibility = View.GONE
            tvDeliveryOutDone.visibility = View.GONE
            ivPurchaseReportDone.visibility = View.GONE
            tvPurchaseReportDone.visibility = View.GONE
        }
    }

    /**
     * 采购环节
     */
    private fun purchaseStep(step: Boolean) {
        // Each step helper updates one icon and its matching label, so the two always change
        // together.
        setDone(binding.ivPurchaseOrderDone, step)
        setDone(binding.tvPurchaseOrderDone, step)
    }

    /**
     * 收货环节
     */
    private fun receiveStep(step: Boolean) {
        setDone(binding.ivPurchaseInStorageDone, step)
        setDone(binding.tvPurchaseInStorageDone, step)
    }

    /**
     * 配送环节
     */
    private fun deliveryStep(step: Boolean) {
        setDone(binding.ivDeliveryOutDone, step)
        setDone(binding.tvDeliveryOutDone, step)
    }

    /**
     * The report markers turn to done only for status "9".
     */
    private fun finishFreshPurchase(bool: Boolean) {
        setDone(binding.ivPurchaseReportDone, bool)
        setDone(binding.tvPurchaseReportDone, bool)
    }

    /**
     * 生成成功提示
     */
    fun showCreateFreshPrBillSuccess() {
        // Only the "查看清单" button continues into the register flow; "暂不查看" just closes the dialog.
        PromptDialog(
            this,
            "生成成功"
        ).setBtn("暂不查看", "查看清单")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    clickRegisterPurchase()// 查看详情逻辑
                }
            }).show()
    }

    fun showGenerateFreshPurchaseDateSelectDialog() {
        // Both dates are written into the text views before the presenter's unpurchased-list check
        // runs, so anything that reads startDate or endDate during that check sees the newly
        // chosen range.
        GenerateFreshPurchaseDateSelectDialog(this) { startDate, endDate ->
            this@FreshPurchaseActivity.startDate = startDate
            this@FreshPurchaseActivity.endDate = endDate
            mPresenter.checkUnPurchaseList()
        }.show()
    }

    companion object {
        /**
         * These are intent extra keys. The register-list launch uses STATUES, TIME, BRANCH_NO and
         * SELECT_WAVE_DATA, while the order and in-storage launches write the same branchNo and
         * selectWaveData key text as literal strings.
         */
        const val STATUES = "status"
        const val STATUES_RESP = "statusResp"
        const val TIME = "time"
        const val BRANCH_NO = "branchNo"
        const val SELECT_WAVE_DATA = "selectWaveData"
    }
}
