/*
 * Shows and edits the device-local settings screen, reading values from AppSettings and SpHelper
 * preferences into an ActivityLocalSettingBinding and writing them back. initData always wires the
 * class-level row and the remember-password switch, and only when viewModel.haveSuperPermission()
 * is true does it reveal the other-settings block, load the retail settings and attach the click
 * handlers. Switches and radio buttons save as soon as they change, while the Xdd branch number,
 * WeChat cust id, bill URL and IC block and password are saved only in finish. finish also starts
 * or stops WaiMaiLoopService from the order_wsc and order_xqwm flags. Sub-screens report back
 * through onActivityResult with request codes 100, 101 and 102.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.config.AppSettings
import app.util.CommonUtils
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
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.KeyboardUtils
import prefs.SpHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 本地设置页
 */

@UIPath("my-setting-device_feature")
@AndroidEntryPoint
class LocalSettingActivity : Hilt_LocalSettingActivity() {

  /**
   * Supplies the permission check that gates both showing and saving the editable settings, and
   * the loading flag that initData passes to subscribeShowLoading.
   */
  private val viewModel: LocalSettingViewModel by viewModels()

  /**
   * Inflated on first access; initData hands its root to setContentView before any other method
   * reads the views.
   */
  internal val binding by lazy { ActivityLocalSettingBinding.inflate(layoutInflater) }

  companion object {

    fun startAty(aty: Activity) {
      aty.startActivity(Intent(aty, LocalSettingActivity::class.java))
    }
  }

  /**
   * Runs last in initData, so for XiaoWa SaaS builds these GONE values override any visibility
   * that initRetailSetting set earlier.
   */
  private fun dealViewXiaoWaDiff() {
    if (ErpVersionType.isXiaoWaSaas()) {
      // 隐藏微信收款码
      binding.viewWxCustId.visibility = View.GONE
      binding.llWxBillUrl.visibility = View.GONE
      // 隐藏厨打设置
      binding.viewCookPrintSetting.visibility = View.GONE
      binding.tvCookPrintSetting.visibility = View.GONE
      // 隐藏接单
      binding.llWaimaiOrder.visibility = View.GONE
      binding.viewWaimaiOrder.visibility = View.GONE
      binding.llAutoOrder.visibility = View.GONE
    }

  }

  /**
   * Called only under super permission, so without it none of these views get click handlers.
   */
  private fun initClick() {
    binding.ivQuestion.click { showPopupWindow(binding.tvWxCust, "在科脉-微平台通讯助手-查看配置信息-服务设置中获取商户编码") }
    binding.run {
      // One listener is shared by the value text and its arrow icon; the chosen branch comes back
      // in onActivityResult with request 101 and result code 2.
      val outBranchListener = View.OnClickListener {
        Intent(this@LocalSettingActivity, BranchActivity::class.java).run {
          putExtra("TITLE", "选择出货仓库")
          if (ErpVersionType.isYunFan()) {
            // Only YunFan builds send a SheetType extra, and for them its value is "XT".
            putExtra("SheetType", if (ErpVersionType.isYunFan()) "XT" else "CKCK")
          }
          startActivityForResult(this, 101)
        }
      }
      tvOutBranchNameValue.setOnClickListener(outBranchListener)
      ivTvTextOutBranchName.setOnClickListener(outBranchListener)

      // The chosen shoppe comes back in onActivityResult with request 102 and RESULT_OK.
      clShoppe.click {
        Intent(activity, SelectShoppeActivity::class.java).also {
          startActivityForResult(it, 102)
        }
      }

      clOpenTicketPrint.click {

        startActivity(Intent(this@LocalSettingActivity, TicketSettingRetailActivity::class.java))
      }
      // 删除专柜
      ivShoppeDelete.click {
        // After confirmation, clears the stored shoppe and returns the row to its empty look: no
        // delete icon and dp44 right padding, the same pairing used in initRetailSetting and
        // onActivityResult.
        PromptDialog(getActivity(), "确定清除专柜？").setCallBack(object : PromptDialog.OkCallBack() { override fun btnOk() {
          AppSettings.saveShoppe(null)
          binding.tvShoppe.text = ""
          binding.ivShoppeDelete.visibility = View.GONE
          // Selecting a shoppe forces takeaway off in onActivityResult, so clearing it restores
          // the flag from the stored TakeawaySetValid value.
          AppSettings.setEnableTakeaway(SpHelper.getInstance("").preferences.getBoolean("TakeawaySetValid", false))
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp44), 0)

        } }).show()
      }
      // 厨打机设置
      tvCookPrintSetting.click {
        // Only YuShang or ZhiYing and WaXiaoV10 builds open the cook-print screen; every other
        // build gets a toast instead.
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()) {
          startActivity(Intent(this@LocalSettingActivity, CookPrintSettingActivity::class.java))
          return@click
        }
        showToast("该产品没有对接厨打")
      }
    }

  }


  private fun initRetailSetting() {
    //云帆显示 IC 卡通道和密钥
    if (ErpVersionType.isYunFan()) {
      // IC block and password are shown only for YunFan, and saveBlock writes them back under the
      // same condition when the screen finishes.
      binding.etICBlock.setText(config.YouShuConfig.getIcBlockNo().toString())
      binding.etICPass.setText(config.YouShuConfig.getIcPassword())
      binding.clICBlock.visibility = View.VISIBLE
      binding.clICPass.visibility = View.VISIBLE
    }

    //云帆 和 云镜 隐藏商城自动接单 外卖接单 微信收款码
    if (ErpVersionType.isYunFan() || ErpVersionType.isYunJing()) {
      binding.llAutoOrder.visibility = View.GONE
      binding.viewAutoOrder.visibility = View.GONE
      binding.llWaimaiOrder.visibility = View.GONE
      binding.viewWaimaiOrder.visibility = View.GONE
      binding.llWxCustId.visibility = View.GONE
      binding.viewWxCustId.visibility = View.GONE
      binding.llWxBillUrl.visibility = View.GONE
      binding.viewWxBillUrl.visibility = View.GONE
    }

    // When launched with intent_setting_wxCodeCustId set, the cust id field takes focus and the
    // keyboard is shown after a 300 ms timer that is delivered on the main thread and bound to
    // this activity's lifecycle.
    if (intent.getBooleanExtra("intent_setting_wxCodeCustId", false)) {
      binding.wxCustId.requestFocus()
      //延迟弹出软键盘
      CommonUtils.bindToLifecycle(
        Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread()),
        this@LocalSettingActivity
      ).subscribe {
        binding.wxCustId.run {
          KeyboardUtils.showSoftInput(this)
        }
      }
    }

    binding.run {
      //仪器编码
      tvMachineCode.text = AppSettings.getCashId()
      // 小店电收款模块
      initXddSettings()
      //微信收款码商户编号
      wxCustId.setText(AppSettings.getWxCodeCustId())
      clOutBranch.visibility = View.VISIBLE
      // The branch name is displayed only when both the id and the name are non-blank;
      // onActivityResult stores new values under KEY_SaleOutBranchId and KEY_SaleOutBranchName.
      val saleOutBranchId = AppSettings.getSaleOutBranchId()
      val saleOutBranchName = AppSettings.getSaleOutBranchName()
      //出货仓库ID和名称都不为空时显示名称
      if (CommonUtils.isNotBlank(saleOutBranchId) && CommonUtils.isNotBlank(saleOutBranchName)) {
        tvOutBranchNameValue.text = saleOutBranchName
      }
      edWxBillUrl.setText(WeiPlatformBillUtil.wxBillUrl)
    }

    //专柜
    if (!OrderKind.SYSTEM_SETTING.show() && !ErpVersionType.isYunFan()) {
      binding.clShoppe.visibility = View.GONE
    }
    else if (!ErpVersionType.isZhiHaiJingOrYunJing() && !ErpVersionType.isYunFan()) {
      if (OrderKind.ZHUAN_GUI_GUANLI.erpSupport()) {
        binding.clShoppe.visibility = View.VISIBLE
        // With a stored shoppe, its name, dp10 padding and the delete icon are shown; without one,
        // the row gets dp44 padding and no icon.
        AppSettings.getShoppe()?.let {
          binding.tvShoppe.text = it.counterName
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
          binding.ivShoppeDelete.visibility = View.VISIBLE
        } ?: kotlin.run {
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp44), 0)
          binding.ivShoppeDelete.visibility = View.GONE
        }
      } else {
        binding.clShoppe.visibility = View.GONE
      }
    }
    else {

      // Same row setup as the erpSupport branch, but here the row's visibility follows
      // ZHUAN_GUI_GUANLI.show() instead.
      if (OrderKind.ZHUAN_GUI_GUANLI.show()) {
        binding.clShoppe.visibility = View.VISIBLE
        AppSettings.getShoppe()?.let {
          binding.tvShoppe.text = it.counterName
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
          binding.ivShoppeDelete.visibility = View.VISIBLE
        } ?: kotlin.run {
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp44), 0)

          binding.ivShoppeDelete.visibility = View.GONE
        }
      } else {
        binding.clShoppe.visibility = View.GONE
      }
    }

    binding.run {

      checkXqwm.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
      // Saves order_xqwm first and then tests (takeaway enabled && TakeawaySetValid) ||
      // order_xqwm, since && binds tighter. For example, with takeaway off and the box just
      // checked, the service starts. Unchecking never stops it here; finish does that.
      checkXqwm.setOnCheckedChangeListener { _, isChecked ->
        SpHelper.getInstance("").putBoolean("order_xqwm", isChecked)
        //判断外卖是否开启
        if (AppSettings.isEnableTakeaway() && SpHelper.getInstance("").preferences.getBoolean("TakeawaySetValid", false)
          || SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
        ) {
          startService(Intent(this@LocalSettingActivity, WaiMaiLoopService::class.java))
        }

      }

      // On builds other than YuShang and WaXiao, the row is relabelled and the xqwm checkbox is
      // hidden.
      if (!ErpVersionType.isYuShang() && !ErpVersionType.isWaXiao()) {
        tvAutoTitle.text = "商城自动接单"
        binding.checkXqwm.visibility = View.GONE

      }

      // order_wsc defaults to true here, while the other order flags on this screen default to
      // false.
      checkWsc.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_wsc", true)
      checkWsc.setOnCheckedChangeListener { _, isChecked ->
        SpHelper.getInstance("").putBoolean("order_wsc", isChecked)
      }

      switchOrderAuto.run {
        val orderAuto = SpHelper.getInstance("").preferences.getBoolean("order_auto", false)
        isChecked = orderAuto
        setOnCheckedChangeListener { _, checked ->
          SpHelper.getInstance("").putBoolean("order_auto", checked)
        }
      }

      switchPriceToQty.run {
        val value = SpHelper.getInstance("").preferences.getBoolean("PriceToQty", false)
        isChecked = value
        setOnCheckedChangeListener { _, checked ->
          SpHelper.getInstance("").putBoolean("PriceToQty", checked)
        }
      }
    }


  }

  /**
   * An extension on the binding so that the views can be referenced directly; it is called from
   * initRetailSetting.
   */
  private fun ActivityLocalSettingBinding.initXddSettings() {
    tvXddBranchNo.setText(AppSettings.getXddBranchNo())

    // scanType "0" means active scanning and "1" means passive, and a missing value counts as "0";
    // any other stored value leaves both radios unchecked.
    radActiveScanning.isChecked = "0" == SpHelper.getInstance("").preferences.getString("scanType", "0")
    radPassiveScanning.isChecked = "1" == SpHelper.getInstance("").preferences.getString("scanType", "0")

    // Each radio change writes its code at once; the else branch ignores any other checked id.
    rgXddScanType.setOnCheckedChangeListener { _, i ->
      when (i) {
        R.id.rad_active_scanning -> SpHelper.getInstance("").putString("scanType", "0")
        R.id.rad_passive_scanning -> SpHelper.getInstance("").putString("scanType", "1")
        else -> {}
      }
    }

    /**
     * 小店电同步数据开关
     */
    switchSyncXdd.run {
      isChecked = SpHelper.getInstance("").preferences.getBoolean("syncXdd", true)
      setOnCheckedChangeListener { _, checked ->
        SpHelper.getInstance("").putBoolean("syncXdd", checked)
      }
    }

    etXddPaySecret.run {
      setText(SpHelper.getInstance("").preferences.getString("XddPaysecre", ""))
      // Saved on every edit; a null Editable is stored as an empty string.
      doAfterTextChanged {
        SpHelper.getInstance("").putString("XddPaysecre", it?.toString() ?: "")
      }
    }


  }

  /**
   * 保存ic 通道和ic 密钥
   */
  private fun saveBlock() {
    // Matches the YunFan-only visibility of the IC fields. The block is parsed with parseIntSafe
    // and stored in the YouShuSP preferences, and the password goes through YouShuConfig.
    if (ErpVersionType.isYunFan()) {
      val strICBlock = binding.etICBlock.text.toString()
      val strICPass = binding.etICPass.text.toString()
      val j = CommonUtils.parseIntSafe(strICBlock)
      SpHelper.getInstance("YouShuSP").putInt(j, "IC_BLOCK_NO")
      config.YouShuConfig.setIcPassword(strICPass)
    }
  }

  private fun saveWxBillUrl() {
    // Trimmed so that stray spaces typed around the URL are not stored.
    WeiPlatformBillUtil.wxBillUrl = binding.edWxBillUrl.text.toString().trim()
  }

  /**
   * Runs whatever the permission, so the class-level row and the remember-password switch are
   * available to every user.
   */
  private fun showAllwaysVisibleViews() {
    //类别级别
    showClass()
    binding.tvClassLevel.click {

      // ItemClsShowActivity reports back with request 100 and result code 3, which makes
      // onActivityResult call showClass again.
      startActivityForResult(
        Intent(
          this@LocalSettingActivity,
          ItemClsShowActivity::class.java
        ), 100
      )
    }
    //保持登录密码记住
    binding.sbPass.run {
      val keepLoginPass = SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)
      isChecked = keepLoginPass
      setOnCheckedChangeListener { _, checked ->
        SpHelper.getInstance("").putBoolean("KeepLoginPass", checked)
      }
    }
  }


  /**
   * Joins the non-blank levels. For example, bigClass "2" and smallClass "3" give "2级, 3级", only
   * smallClass "3" gives "3级", and both blank leave the text empty.
   */
  private fun showClass() {
    val bigClass = SpHelper.getInstance("").getString("bigClass")
    val smallClass = SpHelper.getInstance("").getString("smallClass")
    val bigClsIsNotBlank = CommonUtils.isNotBlank(bigClass)
    val smallClsIsNotBlank = CommonUtils.isNotBlank(smallClass)
    val stringBuilder = StringBuilder()
    if (bigClsIsNotBlank) {
      stringBuilder.append(bigClass).append("级")
    }
    if (smallClsIsNotBlank) {
      if (stringBuilder.isNotEmpty()) {
        stringBuilder.append(", ")
      }
      stringBuilder.append(smallClass).append("级")
    }
    binding.tvClassLevel.text = stringBuilder.toString()
  }

  /**
   * Text fields are saved here only with super permission, matching the fields that
   * initRetailSetting fills. The service start or stop below runs on every finish.
   */
  override fun finish() {
    if (viewModel.haveSuperPermission()) {
    SpHelper.getInstance("")
      .putString("xddBranchNo", binding.tvXddBranchNo.text.toString().trim())
    //微信收款码商户编号
    val wcs = binding.wxCustId.text.toString().trim()
    SpHelper.getInstance("").putString("WX_CODE_CUSTID", wcs)

    //保存微信账单地址
    saveWxBillUrl()
    //保存设置ic 密钥
    saveBlock()
    }
    // 开启接单时启动轮询服务，否则停止
    if (SpHelper.getInstance("").getBoolean("order_wsc")
      || SpHelper.getInstance("").getBoolean("order_xqwm")
    ) {
      // Runs shop_init(null) before starting the polling service whenever either order flag is on;
      // the else-if is the exact complement, so the service is stopped otherwise.
      XddPayToolNew.shop_init(null)
      //开启轮循订单服务
      startService(Intent(this, WaiMaiLoopService::class.java))
    } else if (!SpHelper.getInstance("").getBoolean("order_wsc")
      && !SpHelper.getInstance("").getBoolean("order_xqwm")
    ) {
      stopService(Intent(this, WaiMaiLoopService::class.java))
    }
    super.finish()
  }

  /**
   * setContentView must come first because every later step reads the binding; dealViewXiaoWaDiff
   * runs last so its hiding wins.
   */
  override fun initData() {
    setContentView(binding.root)
    subscribeShowLoading(viewModel.showDialog)
    showAllwaysVisibleViews()
    //超管权限
    if (viewModel.haveSuperPermission()) {
      binding.run {
        //其它设置显示
        linOtherSetting.visibility = View.VISIBLE
        initRetailSetting()
        initClick()
      }
    }
    dealViewXiaoWaDiff()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Stores the chosen branch id and name and updates the label. ZT systems then run the cashier
    // login, and also the YouShu login unless the build is YunFan.
    if (requestCode == 101 && resultCode == 2) {
      data?.let { intent ->
        val branch = intent.getSerializableExtra("branch") as BranchInfo?
        if (null != branch) {
          val branchId = branch.getBranchId()
          SpHelper.getInstance("").putString("KEY_SaleOutBranchId", branchId)
          val branchName = branch.getBranchName()
          SpHelper.getInstance("").putString("KEY_SaleOutBranchName", branchName)
          binding.tvOutBranchNameValue.text = branch.getBranchName()
          // 中泰登陆
          if (AppSettings.isZtSystem()) {
            zhongTaiCashierLogin(branch.getBranchId(), branch.getBranchName())
          }
          if (!ErpVersionType.isYunFan() && AppSettings.isZtSystem()) {
            YouShuUtils.loginYouShu(this@LocalSettingActivity)
          }
        }
      }
    } else if (requestCode == 100 && resultCode == 3) {
      showClass()
    } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
      // A selected shoppe is saved, takeaway is turned off, and the row switches to dp10 padding
      // with the delete icon visible.
      data!!.let {
        val shoppe = it.getSerializableExtra("ShoppeListResp") as ShoppeListResp?
        if (null != shoppe) {
          AppSettings.saveShoppe(shoppe)
          AppSettings.setEnableTakeaway(false)
          binding.tvShoppe.text = shoppe.counterName
          binding.tvShoppe.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
          binding.ivShoppeDelete.visibility = View.VISIBLE
        }
      }

    }
  }


  private fun showPopupWindow(outBranch: View, msg: String) {
    val popWindowBind = LayoutInflater.from(this).inflate(R.layout.popup_window_notice, null)

    PopupWindow(popWindowBind).run {
      setBackgroundDrawable(BitmapDrawable())
      isFocusable = true

      // Width is the screen minus 57 dp; for example, 1080 px at density 2 gives 1080 − 114 = 966
      // px.
      val width = (resources.displayMetrics.widthPixels - 57 * resources.displayMetrics.density).toInt()

      setWidth(width)
      height = ViewGroup.LayoutParams.WRAP_CONTENT

      popWindowBind.findViewById<TextView>(R.id.tv).text = msg
      // Shown below the anchor view, shifted right by dp13.
      showAsDropDown(outBranch, resources.getDimensionPixelOffset(R.dimen.dp13), 0)

    }

  }

  /**
   * Builds the request from the chosen branch and the operator id and name taken from UserSession.
   * The call is observed on the main thread, bound to this activity's lifecycle and handled by a
   * ProgressSubscriber.
   */
  private fun zhongTaiCashierLogin(branchId: String, branchName: String) {

    val req = ZhongTaiCashierLoginReq(
      branchId,
      branchName,
      io.reactivex.exceptions.UserSession.getOperId(),
      io.reactivex.exceptions.UserSession.getOperName()
    )
    CommonUtils.bindToLifecycle(
      GlobeUtil.api.zhongTaiCashierLogin(req).observeOn(AndroidSchedulers.mainThread()),
      this
    ).subscribe(ProgressSubscriber())


  }


}
