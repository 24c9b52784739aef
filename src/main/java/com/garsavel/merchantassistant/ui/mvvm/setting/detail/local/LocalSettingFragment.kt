/*
 * Drives a settings screen for this device: initData picks which sections appear by permission,
 * screen orientation and ERP variant, fills them from AppSettings, SpHelper preferences and
 * YouShuConfig, and wires their listeners. Toggles, the scan-type radio group and the pay-secret
 * field write to preferences the moment they change. The branch number, WeChat customer id, bill
 * URL and IC card fields are written only in onDestroy, and only when haveSuperPermission() is
 * true. Picker screens are started with request codes 100, 101 and 102, and onActivityResult folds
 * their answers back into preferences and labels. onDestroy then starts or stops WaiMaiLoopService
 * according to the stored order keys.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityLocalSettingBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil
import com.garsavel.merchantassistant.net.request.ZhongTaiCashierLoginReq
import com.garsavel.merchantassistant.net.response.ShoppeListResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CookPrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsShowActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectShoppeActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TicketSettingRetailActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.dp

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import app.util.bindToLifecycle
import app.util.CommonUtils.isNotBlank
import app.util.CommonUtils.parseIntSafe
import app.config.AppSettings
import app.config.CartPrefs
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import prefs.SpHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LocalSettingFragment : Hilt_LocalSettingFragment() {
    /**
     * Only haveSuperPermission() is used here; initData and onDestroy both check it, so the fields
     * that get filled are the same ones that get saved.
     */
    private val viewModel: LocalSettingViewModel by viewModels()

    /**
     * Assigned in onCreateView; any method reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLocalSettingBinding
    override fun initData() {
        // Runs for every user before the permission check, so the class-level row and the
        // remember-password switch are always wired.
        showAllwaysVisibleViews()
        binding.top.tvTitle.text = "本机特征"
        // Only privileged users get the retail section filled and its clicks bound; otherwise
        // landscape hides the retail container, while portrait keeps the layout's default
        // visibility.
        if(viewModel.haveSuperPermission()){
            // 显示 setting
            binding.linOtherSetting.visibility = View.VISIBLE
            initRetailSetting()
            initClick()
        }else if (CartPrefs.screenOrientation) { // 横屏
            binding.clRetailSetting.visibility = View.GONE
        }

        // Runs after initRetailSetting, so the GONE values it sets override anything made visible
        // earlier.
        dealViewXiaoWaDiff()
        binding.top.ivBack.setOnClickListener {
            closeFragment()
        }
    }

    /**
     * 小蛙系列的，隐藏其他地方
     */
    private fun dealViewXiaoWaDiff(){
        // Applies whatever the permission is: the WeChat id divider, bill URL row, cook print
        // entry, takeaway rows and auto-order row are hidden.
        if(ErpVersionType.isXiaoWaSaas()){
            binding.viewWxCustId.visibility = View.GONE
            binding.llWxBillUrl.visibility = View.GONE
            binding.viewCookPrintSetting.visibility = View.GONE
            binding.tvCookPrintSetting.visibility = View.GONE
            binding.llWaimaiOrder.visibility = View.GONE
            binding.viewWaimaiOrder.visibility = View.GONE
            binding.llAutoOrder.visibility = View.GONE
        }
    }

    /**
     * 退出
     */
    private fun closeFragment() {
        // The bundle carries isClosed=true; requireParentFragment() throws IllegalStateException
        // unless this fragment is hosted as a child of another fragment.
        val resultBundle = Bundle().apply {
            putBoolean("isClosed", true)
        }
        // 通过父 FragmentManager 传递结果数据
        requireParentFragment().childFragmentManager.setFragmentResult("requestKey", resultBundle)
        // The result is posted before popping, so a listener the parent registered on its child
        // manager under "requestKey" receives it.
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = ActivityLocalSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Takes no arguments; the only launch option read later comes from the host activity's
         * intent.
         */
        @JvmStatic
        fun newInstance() = LocalSettingFragment()
    }

    @SuppressLint("SetTextI18n")
    private fun showPopupWindow(anchorView: View, msg: String) {
        val contentView: View = LayoutInflater.from(mActivity).inflate(R.layout.popup_window_notice, null)
        // A background drawable plus isFocusable lets the popup take key and touch input, so back
        // or an outside touch can close it.
        var wm = PopupWindow(contentView)
        wm.setBackgroundDrawable(BitmapDrawable())
        wm.isFocusable = true
        val screenOrientation = CartPrefs.screenOrientation
        // Landscape uses a fixed 690dp width. Portrait subtracts 57dp from the screen width, e.g.
        // 1080px at density 3 gives 1080 - 171 = 909px.
        if(screenOrientation){
            wm.width = 690.dp
        }else{
            wm.width = (resources.displayMetrics.widthPixels - 57 * resources.displayMetrics.density).toInt()
        }

        wm.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.findViewById<TextView>(R.id.tv).text = msg
        // Shown below the anchor, shifted right by the dp13 dimension, with no vertical offset.
        wm.showAsDropDown(anchorView, resources.getDimensionPixelOffset(R.dimen.dp13), 0)
    }

    /**
     * 零售相关设置
     */
    private fun initRetailSetting(){
        // The IC block and password fields are filled and shown only for YunFan; saveBlock uses
        // the same check, so values round-trip only there.
        if(ErpVersionType.isYunFan()){
            binding.etICBlock.setText(config.YouShuConfig.getIcBlockNo().toString())
            binding.etICPass.setText(config.YouShuConfig.getIcPassword())

            binding.clICBlock.visibility = View.VISIBLE
            binding.clICPass.visibility = View.VISIBLE
        }

        // 云泛或云境处理
        if(ErpVersionType.isYunFan() || ErpVersionType.isYunJing()){
            binding.llAutoOrder.visibility = View.GONE
            binding.viewAutoOrder.visibility = View.GONE
            binding.llWaimaiOrder.visibility = View.GONE
            binding.viewWaimaiOrder.visibility = View.GONE
            binding.llWxCustId.visibility = View.GONE
            binding.viewWxCustId.visibility = View.GONE
            binding.llWxBillUrl.visibility = View.GONE
            binding.viewWxBillUrl.visibility = View.GONE
        }

        // When the host intent asks for it, the customer id field gets focus. A 300 ms timer on
        // the computation scheduler then shows the keyboard on the main thread, and
        // bindToLifecycle(this) ties that subscription to this fragment.
        if (mActivity.intent.getBooleanExtra("intent_setting_wxCodeCustId", false)) {
            //聚焦到商户编码搜索框
            binding.wxCustId.requestFocus()
           Observable.timer(
                300,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread())
                .bindToLifecycle(this).subscribe{
                    KeyboardUtils.showSoftInput(binding.wxCustId)
                }
        }
        // The machine code is display-only; nothing here writes it back.
        binding.tvMachineCode.text = AppSettings.getCashId()

        initXddSettings()

        //微信授权码前标识
        val wxCustId = AppSettings.getWxCodeCustId()
        binding.wxCustId.setText(wxCustId)

        // The out-branch label is replaced only when both the stored id and name are non-blank;
        // otherwise the layout's default text stays.
        binding.clOutBranch.visibility = View.VISIBLE
        val outBranchId = AppSettings.getSaleOutBranchId()
        val outBranchName = AppSettings.getSaleOutBranchName()
        if (isNotBlank(outBranchId) && isNotBlank(outBranchName)) {
            binding.tvOutBranchNameValue.text = outBranchName
        }
        //微信账单Url地址
        val wxBillUrl = WeiPlatformBillUtil.wxBillUrl
        binding.edWxBillUrl.setText(wxBillUrl)
        // The shoppe row needs SYSTEM_SETTING shown or YunFan. Other ERPs then need
        // ZHUAN_GUI_GUANLI.erpSupport(), while ZhiHaiJing, YunJing and YunFan need
        // ZHUAN_GUI_GUANLI.show(). Example: YunFan with show() false ends up with the row hidden.
        if (OrderKind.SYSTEM_SETTING.show() || ErpVersionType.isYunFan()) {
            if (!(ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan()) && OrderKind.ZHUAN_GUI_GUANLI.erpSupport()) {
                binding.clShoppe.visibility = View.VISIBLE
                // Two display states: a saved shoppe shows its name with dp10 right padding and
                // the delete icon; none gives dp44 padding and no icon. onActivityResult and the
                // clear dialog set these same states.
                val shoppe = AppSettings.getShoppe()
                if (shoppe != null) {
                    binding.tvShoppe.text = shoppe.counterName
                    binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
                    binding.ivShoppeDelete.visibility = View.VISIBLE
                } else {
                    binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp44), 0)
                    binding.ivShoppeDelete.visibility = View.GONE
                }
            } else if ((ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan()) && OrderKind.ZHUAN_GUI_GUANLI.show()) {
                binding.clShoppe.visibility = View.VISIBLE
                val shoppe = AppSettings.getShoppe()
                if (shoppe != null) {
                    binding.tvShoppe.text = shoppe.counterName
                    binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
                    binding.ivShoppeDelete.visibility = View.VISIBLE
                } else {
                    binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp44), 0)
                    binding.ivShoppeDelete.visibility = View.GONE
                }
            } else {
                binding.clShoppe.visibility = View.GONE
            }
        } else {
            binding.clShoppe.visibility = View.GONE
        }

        //下单自动接单
        binding.checkXqwm.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
        binding.checkXqwm.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putBoolean("order_xqwm", isChecked)
            // The key is written first, so the re-read of order_xqwm sees the new value. The
            // service starts if takeaway is enabled and TakeawaySetValid, or if order_xqwm is now
            // true. Unchecking never stops it here; only onDestroy can.
            if ((AppSettings.isEnableTakeaway()
                && SpHelper.getInstance("").preferences.getBoolean("TakeawaySetValid", false)) || SpHelper
                    .getInstance("")
                    .preferences
                    .getBoolean("order_xqwm", false)
            ) {
                ServiceUtils.startService(
                    Intent(
                        mActivity,
                        WaiMaiLoopService::class.java
                    )
                )
            }
        }
        // ERPs other than YuShang and WaXiao get a different title and lose the xqwm checkbox,
        // leaving only checkWsc in this row.
        if (!ErpVersionType.isYuShang() && !ErpVersionType.isWaXiao()) {
            binding.tvAutoTitle.text = "商城自动接单"
            binding.checkXqwm.visibility = View.GONE
        }
        // order_wsc defaults to true when never stored, unlike the other toggles here, which
        // default to false.
        binding.checkWsc
            .setChecked(SpHelper.getInstance("").preferences.getBoolean("order_wsc", true))
        binding.checkWsc
            .setOnCheckedChangeListener { _, isChecked ->
                SpHelper.getInstance("").putBoolean("order_wsc", isChecked)
            }
        // 云泛自动接单
        binding.switchOrderAuto.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_auto", false)
        // order_auto and PriceToQty below are persisted on each change, with nothing else
        // triggered.
        binding.switchOrderAuto
            .setOnCheckedChangeListener { _, isChecked ->
                SpHelper.getInstance("").putBoolean("order_auto", isChecked)
            }
        binding.switchPriceToQty.isChecked = SpHelper.getInstance("").preferences.getBoolean("PriceToQty", false)
        binding.switchPriceToQty
            .setOnCheckedChangeListener { _, isChecked ->
                SpHelper.getInstance("").putBoolean("PriceToQty", isChecked)
            }

    }

    /**
     * 显示小得到设置
     */
    private fun initXddSettings() {
        // The branch number is only read here; onDestroy saves it under the "xddBranchNo" key.
        binding.tvXddBranchNo.setText(AppSettings.getXddBranchNo())

        // scanType is stored as the string "0" (active) or "1" (passive), defaulting to "0"; any
        // other stored value leaves both buttons unchecked.
        binding.radActiveScanning
            .setChecked("0" == SpHelper.getInstance("").preferences.getString("scanType", "0"))
        binding.radPassiveScanning
            .setChecked("1" == SpHelper.getInstance("").preferences.getString("scanType", "0"))
        // Maps the checked button id back to "0" or "1"; any other id writes nothing.
        binding
            .rgXddScanType
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rad_active_scanning) {
                    SpHelper.getInstance("").putString("scanType", "0")
                } else if (checkedId == R.id.rad_passive_scanning) {
                    SpHelper.getInstance("").putString("scanType", "1")
                }
            }

        // syncXdd defaults to true when never stored.
        val syncXdd = SpHelper.getInstance("").preferences.getBoolean("syncXdd", true)
        binding.switchSyncXdd.isChecked = syncXdd
        binding
            .switchSyncXdd
            .setOnCheckedChangeListener { _, isChecked ->
                SpHelper.getInstance("").putBoolean("syncXdd", isChecked)
            }

        // Unlike the other text fields, this value is saved on every text change rather than in
        // onDestroy.
        binding.etXddPaySecret.setText(SpHelper.getInstance("").preferences.getString("XddPaysecre", ""))
        binding
            .etXddPaySecret
            .doAfterTextChanged {
                SpHelper.getInstance("").putString("XddPaysecre", it.toString())
            }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Request 101 with result code 2 comes from the branch picker. If the data or the
            // "branch" extra is missing, the cast gives null and nothing happens.
            requestCode == 101 && resultCode == 2 -> {
                val branchInfo = data?.getSerializableExtra("branch") as BranchInfo?
                branchInfo?.let {
                    val saleOutBranchId = branchInfo.branchId
                    SpHelper.getInstance("").putString("KEY_SaleOutBranchId", saleOutBranchId)
                    val saleOutBranchName = branchInfo.branchName
                    SpHelper.getInstance("").putString("KEY_SaleOutBranchName", saleOutBranchName)
                    binding.tvOutBranchNameValue.text = branchInfo.branchName
                    // With isZtSystem, a cashier login is sent for the new branch. If the ERP is
                    // also not YunFan, a YouShu login follows. The cast of mActivity to
                    // FragmentActivity throws ClassCastException if the host is not one.
                    if(AppSettings.isZtSystem()){
                        zhongTaiCashierLogin(branchInfo.branchId, branchInfo.branchName)
                    }
                    if ((!ErpVersionType.isYunFan()) && AppSettings.isZtSystem()) {
                        val activity = mActivity
                        YouShuUtils.loginYouShu(activity as FragmentActivity)
                    }
                }
            }

            // Request 100 refreshes the class-level label only when the picker returns result code
            // 3; other codes leave it stale.
            requestCode == 100 && resultCode == 3 -> {
                showClass()
            }
            // A picked shoppe is saved, takeaway is switched off, and the row takes the
            // saved-shoppe display state; a null extra changes nothing.
            requestCode == 102 && resultCode == Activity.RESULT_OK -> {
                val shoppe = data!!.getSerializableExtra("ShoppeListResp") as ShoppeListResp?
                if (shoppe != null) {
                    AppSettings.saveShoppe(shoppe)
                    //互斥 清除外卖相关状态
                    AppSettings.setEnableTakeaway(false)
                    binding.tvShoppe.text = shoppe.counterName
                    binding.tvShoppe.setPadding(0, 0,
                        resources.getDimensionPixelOffset(R.dimen.dp10), 0)
                    binding.ivShoppeDelete.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Called only for privileged users, so these rows are inert for everyone else.
     */
    private fun initClick() {

        // The help popup is anchored under tvWxCust, not under the question icon that was tapped.
        binding.ivQuestion.click {
            showPopupWindow(binding.tvWxCust,"在示例-微平台通讯助手-查看配置信息-服务设置中获取商户编码")
        }

        //设置出货仓库
        val outBranchClick = View.OnClickListener {
            // SheetType "XT" is added only for YunFan; other ERPs open BranchActivity with just
            // the title.
            val intent = Intent(mActivity, BranchActivity::class.java)
            intent.putExtra("TITLE","选择出货仓库")
            if(ErpVersionType.isYunFan()){
                intent.putExtra("SheetType", if(ErpVersionType.isYunFan()) "XT" else "CKCK")
            }
            startActivityForResult(intent, 101)
        }
        // The label and its arrow icon share one listener, so either opens the picker.
        binding.tvOutBranchNameValue.setOnClickListener(outBranchClick)
        binding.ivTvTextOutBranchName.setOnClickListener(outBranchClick)
        //选择专柜
        binding.clShoppe.click{
            val intent4ShoppeList = Intent(activity, SelectShoppeActivity::class.java)
            startActivityForResult(intent4ShoppeList, 102)
        }

        //打印小票设置
        binding.clOpenTicketPrint.click {
            startActivity(Intent(mActivity, TicketSettingRetailActivity::class.java))
        }
        //清除专柜
        binding.ivShoppeDelete.click{
            // Confirming clears the saved shoppe and restores the empty display state (default
            // text, dp44 padding, no delete icon); the takeaway setting is left as it is.
            PromptDialog(activity, "确定清除专柜？").setCallBack(
                    object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            AppSettings.saveShoppe(null)
                            binding.tvShoppe.text = "选择专柜"
                            binding.tvShoppe.setPadding(
                                0,
                                0,
                                resources.getDimensionPixelOffset(R.dimen.dp44),
                                0
                            )
                            binding.ivShoppeDelete.visibility = View.GONE
                        }
                    }
                )
                .show()
        }
        //厨打设置
        binding.tvCookPrintSetting.click {
            // Cook print setup opens only for YuShang/ZhiYing or WaXiaoV10; every other ERP gets a
            // toast.
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()) {
                startActivity(Intent(mActivity, CookPrintSettingActivity::class.java))
            } else {
                showToast("该产品没有对接厨打")
            }
        }
    }

    /**
     * 显示关联商品显示的级别名称
     */
    private fun showClass() {
        val firClass = SpHelper.getInstance("").getString("bigClass")
        val secondClass = SpHelper.getInstance("").getString("smallClass")

        val showFirClass = isNotBlank(firClass)
        val showSecondClass = isNotBlank(secondClass)
        val title = StringBuilder()

        // Builds the label from non-blank stored classes, e.g. "A" and "B" give "A级, B级", only "B"
        // gives "B级", and neither gives empty text.
        if (showFirClass) {
            title.append(firClass)
            title.append("级")
        }
        if (showSecondClass) {
            if (title.isNotEmpty()) {
                title.append(", ")
            }
            title.append(secondClass)
            title.append("级")
        }
        binding.tvClassLevel.text = title.toString()
    }

    /**
     * 点击关联商品名称跳转
     */
    private fun showAllwaysVisibleViews() {
        //读取关联商品级别
        showClass()
        // The picker uses request code 100; onActivityResult rereads the levels only on result
        // code 3.
        binding.tvClassLevel.click {
            startActivityForResult(
                (
                        Intent(mActivity, ItemClsShowActivity::class.java)
                        ), 100
            )
        }

        //记住密码
        binding.sbPass
            .isChecked = SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)
        // KeepLoginPass is saved on each change for every user, whatever the permission.
        binding.sbPass.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putBoolean("KeepLoginPass", isChecked)
        }
    }


    /**
     * 中台收银登录
     */
    private fun zhongTaiCashierLogin(warehouseId: String, warehouseName:String) {
        // Combines the chosen warehouse with the operator id and name from UserSession.
        val request = ZhongTaiCashierLoginReq(warehouseId,
            warehouseName,
            io.reactivex.exceptions.UserSession.getOperId(), io.reactivex.exceptions.UserSession.getOperName(), )

        // The response reaches ProgressSubscriber on the main thread; this fragment adds no
        // handling of its own, and the call is bound to its lifecycle.
        GlobeUtil.api.zhongTaiCashierLogin(request).observeOn(AndroidSchedulers.mainThread()).bindToLifecycle(this).subscribe(
            ProgressSubscriber()
        )
    }

    /**
     * Text fields are saved only under the same permission that filled them in initData, which
     * keeps blank views from overwriting stored values.
     */
    override fun onDestroy() {
        if (viewModel.haveSuperPermission()) {
        // tv_xddBranchNo
        SpHelper.getInstance("").putString("xddBranchNo", binding.tvXddBranchNo.text
            .toString()
            .trim())
        val wxCustId = binding.wxCustId.text.toString().trim()
        SpHelper.getInstance("").putString("WX_CODE_CUSTID", wxCustId)

        // 保存微信账单Url地址
        saveWxBillUrl()
        //保存云泛IC卡设置
        saveBlock()
        }
        // Tests whether the keys exist, not their values, so a key stored as false still counts;
        // once either toggle has ever changed, leaving this screen reinitialises the shop and
        // starts the service.
        if (SpHelper.getInstance("").contains("order_wsc") || SpHelper.getInstance("").contains("order_xqwm")) {
            XddPayToolNew.shop_init(null)
            ServiceUtils.startService(
                Intent(
                    mActivity,
                    WaiMaiLoopService::class.java
                )
            )
        } else if (!SpHelper.getInstance("").contains("order_wsc") && !SpHelper
                .getInstance("")
                .contains("order_xqwm")
        ) {
            // Neither key exists, so the service is stopped through the application context; any
            // exception is printed and swallowed.
            val intent = Intent(mActivity, WaiMaiLoopService::class.java)
            try {
                Utils.getApp().stopService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // super.onDestroy runs last, after all settings above are saved.
        super.onDestroy()
    }

    /**
     * 保存微信账单Url地址
     */
    private fun saveWxBillUrl() {
        // Stored trimmed; whitespace-only input becomes an empty URL.
        WeiPlatformBillUtil.wxBillUrl = binding.edWxBillUrl.text.toString().trim()
    }

    /**
     * 云泛保存IC卡设置
     */
    private fun saveBlock() {
        // YunFan only, matching the condition that filled these fields in initRetailSetting.
        if (ErpVersionType.isYunFan()) {
            val block1 = binding.etICBlock.text.toString()
            val pass = binding.etICPass.text.toString()
            val b = parseIntSafe(block1)
            // Uses the "YouShuSP" preferences instance rather than the default one used everywhere
            // else here.
            SpHelper.getInstance("YouShuSP").putInt(b, "IC_BLOCK_NO")
            // The password is stored untrimmed, unlike the other saved text fields.
            config.YouShuConfig.setIcPassword(pass)
        }
    }

}
