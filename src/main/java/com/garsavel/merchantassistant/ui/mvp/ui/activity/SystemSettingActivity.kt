/*
 * Builds a settings screen whose switches, text fields and pickers write to SharedPreferences
 * through SpHelper, to AppSettings, or to server-side settings through SystemSettingViewModel.
 * initData inflates the binding, creates the view model, then runs initRetailSetting,
 * dealYouPiView and initClick in that order, and each of them shows or hides rows by
 * ErpVersionType. The switches whose state lives on the server are filled by getYuShangSetting and
 * get their listeners only in bindSwitchStates, after that load ends, so filling them sends
 * nothing back. Picker screens report back through onActivityResult by request code. Typed fields
 * are saved in finish, which also starts or stops WaiMaiLoopService.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.AtySystemSettingBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.request.ZhongTaiCashierLoginReq
import com.garsavel.merchantassistant.net.response.ShoppeListResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils
import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel
import com.garsavel.merchantassistant.ui.mvvm.common.ShoppePaymentSettingActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.uber.autodispose.AutoDispose
import app.util.CommonUtils
import app.config.AppSettings
import app.defaults.AppHelper
import app.settings.SysSettingUtil
import prefs.SpHelper
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/** 系统设置 */
@Deprecated("")
@AndroidEntryPoint
class SystemSettingActivity : Hilt_SystemSettingActivity() {

    /**
     * Assigned in initData before any setup runs. Image loading, uploads and every server setting
     * call go through it, so no code may touch it before initData.
     */
    private lateinit var viewModel: SystemSettingViewModel

    /**
     * Built only by initYouPiImgsSetting, which XiaoWa builds skip, so on those builds it stays
     * null and the safe calls on it do nothing. Released in onDestroy.
     */
    private var youPiPicSelectHelper: PictureSelectHelper? = null
    /**
     * Becomes true the first time the server settings load delivers data. saveSalesQueryDays
     * checks it, so the days field is never submitted unless it was first filled from the server.
     */
    private var ysSettingLoaded = false

    /**
     * Lateinit, so initData must inflate it before any method that reads a view.
     */
    private lateinit var mBinding: AtySystemSettingBinding

    /**
     * Order matters here: the binding and the view model must exist before initRetailSetting,
     * dealYouPiView and initClick use them.
     */
    override fun initData() {
        mBinding = AtySystemSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        viewModel = ViewModelProvider(this)[SystemSettingViewModel::class.java]

        // Ties the loading indicator to the view model's showDialog stream, so the view model's
        // own requests show progress on this screen.
        subscribeShowLoading(viewModel.showDialog)

        // Builds the class-level text from the two stored labels. For example, bigClass "2" and
        // smallClass "3" give "2级, 3级". Only bigClass "2" gives "2级". Only smallClass "3" gives ",
        // 3级". onActivityResult repeats the same rule for request 100.
        val bigClassLabel = SpHelper.getInstance("").getString("bigClass")
        val smallClassLabel = SpHelper.getInstance("").getString("smallClass")
        mBinding.tvClassLevel.text = (if (CommonUtils.isNotBlank(bigClassLabel))
            "${bigClassLabel}级"
        else
            "") + (if (CommonUtils.isNotBlank(smallClassLabel)) ", ${smallClassLabel}级" else "")

        // Keeping the login name defaults to on and keeping the password defaults to off when
        // nothing is stored yet.
        mBinding.sbName.isChecked =
            SpHelper.getInstance("").preferences.getBoolean("KeepLoginName", true)
        mBinding.sbPass.isChecked =
            SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)
        // Each toggle writes its flag straight to preferences, with no confirmation and no server
        // call.
        mBinding.sbName.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("KeepLoginName", isChecked)
        }
        mBinding.sbPass.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("KeepLoginPass", isChecked)
        }

        // Retail rows come first. initClick then starts the server settings load, which reads
        // views set up by these earlier calls.
        initRetailSetting()

        dealYouPiView()

        initClick()
    }

    /**
     * On XiaoWa builds the whole YouPi block is hidden, and both the image list and the company
     * row are never initialised.
     */
    private fun dealYouPiView() {
        if (ErpVersionType.erpIsXiaoWa()) {
            mBinding.llXiaoMiYouPi.visibility = View.GONE
        } else {
            initYouPiImgsSetting()
            initCompanySetting()
        }

        // YuYun hides the kg-to-catty row together with its divider view.
        if (ErpVersionType.isYuYun()) {
            mBinding.llKgToCatty.visibility = View.GONE
            mBinding.viewKgToCatty.visibility = View.GONE
        }
    }

    /**
     * Returns the 14 server setting keys requested by getYuShangSetting. There are 12 fixed keys
     * plus two that depend on the build: YunFan asks for the two busDC keys in place of ov_unfr
     * and ov_fr. Only six of these keys are read back in onNext.
     */
    private fun getSysKeys(): MutableList<String> {
        val sysList = mutableListOf<String>()
        sysList.add("must_pi_req_order")
        sysList.add("kgToCattyControl")
        sysList.add("MPYouPiAutoApprove")
        sysList.add("mp_money")
        sysList.add("sales_query_days")
        sysList.add("wholesale_hq_design")
        sysList.add("wholesale_display")
        sysList.add("wholesaleSalePrice")
        sysList.add("store_display")
        sysList.add("store_stock")
        sysList.add("store_daily_sales")
        sysList.add("storeSalePrice")
        if (ErpVersionType.isYunFan()){
            sysList.add("busDCStockInsufficOnlyNomal")
            sysList.add("busDCStockInsufficGoods")
        }else{
            sysList.add("ov_unfr")
            sysList.add("ov_fr")
        }

        return sysList
    }

    /** 初始化友皮图片列表 */
    private fun initYouPiImgsSetting() {
        // Pictures are cropped to a fixed 16:9 ratio with free-style crop off, and the bitmap is
        // limited to a max size of 1000.
        youPiPicSelectHelper = PictureSelectHelper.newBuilder().activity(this)
            .setFreeStyleCropEnabled(false)
            .setAspectRatio(16, 9)
            .setBitmapMaxSize(1000)
            .build()

        // The picked file's path is passed as both source and destination. The image is therefore
        // recompressed to JPEG at quality 80 in place and then uploaded through the view model.
        youPiPicSelectHelper?.setOnPictureSelectedListener { uri, bitmap ->

            val path = uri.path

            //压缩图片
            PictureSelectHelper.compressImage(
                path, path, Bitmap.CompressFormat.JPEG,
                80
            )

            viewModel.uploadImage(File(path!!))
        }

        val adapter = getYouPiImgsAdapter()
        // Nested scrolling is turned off so the list scrolls with the surrounding page rather than
        // on its own.
        mBinding.rvYPImgs.isNestedScrollingEnabled = false
        mBinding.rvYPImgs.adapter = adapter

        // YuYun and XiaoWa-or-Saas builds hide the image rows and never observe or load the
        // images.
        if (ErpVersionType.isYuYun() || ErpVersionType.isXiaoWaOrSaas()) {
            mBinding.ypImgSetting.visibility = View.GONE
            mBinding.rvYPImgs.visibility = View.GONE
        } else {
            mBinding.ypImgSetting.visibility = View.VISIBLE
            mBinding.rvYPImgs.visibility = View.VISIBLE


            // The observer is registered before the load so that the first result reaches the
            // adapter through updateData.
            viewModel.imgs.observe(this, adapter::updateData)

            viewModel.loadYouPiImgs()
        }

    }

    /**
     * The adapter calls back into this activity for two things: the add tile opens the picker, and
     * item child clicks go to the delete handler.
     */
    private fun getYouPiImgsAdapter(): YouPiImgsAdapter {
        val adapter = YouPiImgsAdapter()
        adapter.setAddImgCallback { onAddImgClick(adapter) }
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, position ->
            onImgItemChildClick(adapter, baseQuickAdapter, view, position)
        })

        return adapter
    }

    /**
     * Reads the retail settings from preferences, AppSettings and YouShuConfig into the views and
     * attaches listeners that mostly write straight back to preferences. The IC block and IC
     * password rows are shown only on YunFan. YunFan and YunJing hide the auto-order, takeaway,
     * WeChat customer id and bill URL rows.
     */
    @SuppressLint("StringFormatMatches", "SetTextI18n", "StringFormatInvalid")
    private fun initRetailSetting() {
        if (ErpVersionType.isYunFan()) {
            mBinding.etICBlock.setText(config.YouShuConfig.getIcBlockNo().toString())
            mBinding.etICPass.setText(config.YouShuConfig.getIcPassword())
            mBinding.clICBlock.visibility = View.VISIBLE
            mBinding.clICPass.visibility = View.VISIBLE
        }
        if (ErpVersionType.isYunFan() || ErpVersionType.isYunJing()){
            mBinding.llAutoOrder.visibility = View.GONE
            mBinding.viewAutoOrder.visibility = View.GONE
            mBinding.llWaimaiOrder.visibility = View.GONE
            mBinding.viewWaimaiOrder.visibility = View.GONE
            mBinding.llWxCustId.visibility = View.GONE
            mBinding.viewWxCustId.visibility = View.GONE
            mBinding.llWxBillUrl.visibility = View.GONE
            mBinding.viewWxBillUrl.visibility = View.GONE
        }

        // When the caller passes intent_setting_wxCodeCustId, the customer id field takes focus.
        // After a 300 ms timer on the computation scheduler, onWxCustIdDelayed opens the keyboard
        // on the main thread. AutoDispose drops the timer if the activity's scope ends first.
        val isWxCustIdNeedFocus: Boolean = intent.getBooleanExtra("intent_setting_wxCodeCustId", false)
        if (isWxCustIdNeedFocus) {
            mBinding.wxCustId.requestFocus()
            Observable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@SystemSettingActivity)))
                .subscribe { aLong -> onWxCustIdDelayed(aLong) }
        }

        val machineCode = AppSettings.getCashId()
        mBinding.tvMachineCode.text = machineCode

        mBinding.tvXddBranchNo.setText(AppSettings.getXddBranchNo())

        // scanType "0" is active scanning and "1" is passive scanning. When nothing is stored, it
        // is read as "0", so active scanning is checked.
        mBinding.radActiveScanning.isChecked = "0" == SpHelper.getInstance("").preferences.getString("scanType", "0")
        mBinding.radPassiveScanning.isChecked = "1" == SpHelper.getInstance("").preferences.getString("scanType", "0")
        mBinding.rgXddScanType.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rad_active_scanning) {
                SpHelper.getInstance("").putString("scanType", "0")
            } else if (checkedId == R.id.rad_passive_scanning) {
                SpHelper.getInstance("").putString("scanType", "1")
            }
        }

        // Syncing defaults to on when nothing is stored.
        mBinding.switchSyncXdd.isChecked = SpHelper.getInstance("").preferences.getBoolean("syncXdd", true)
        mBinding.switchSyncXdd.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("syncXdd", isChecked)
        }

        val wxCodeCustId = AppSettings.getWxCodeCustId()

        mBinding.wxCustId.setText(wxCodeCustId)

        // The out-branch row is always shown, but its value text is set only when both the stored
        // id and the stored name are non-blank.
        mBinding.clOutBranch.visibility = View.VISIBLE
        val saleOutBranchId = AppSettings.getSaleOutBranchId()
        val saleOutBranchName = AppSettings.getSaleOutBranchName()
        if (CommonUtils.isNotBlank(saleOutBranchId) && CommonUtils.isNotBlank(saleOutBranchName)) {
            mBinding.tvOutBranchNameValue.text = saleOutBranchName
        }

        mBinding.edWxBillUrl.setText(WeiPlatformBillUtil.wxBillUrl)

        //专柜
        if (OrderKind.SYSTEM_SETTING.show() || ErpVersionType.isYunFan()) {
            // The shoppe row needs the SYSTEM_SETTING order kind (or YunFan) first. After that,
            // ZhiHaiJing, YunJing and YunFan test ZHUAN_GUI_GUANLI.show(), and every other build
            // tests ZHUAN_GUI_GUANLI.erpSupport(). The right padding is dp10 while the delete icon
            // is shown and dp44 when it is hidden, and the same pairing is used wherever the
            // shoppe changes.
            if (if ((ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan())) OrderKind.ZHUAN_GUI_GUANLI.show() else OrderKind.ZHUAN_GUI_GUANLI.erpSupport()) {
                mBinding.clShoppe.visibility = View.VISIBLE
                val shoppe = AppSettings.getShoppe()
                if (shoppe != null) {
                    mBinding.tvShoppe.setText(shoppe.counterName)
                    mBinding.tvShoppe.setPadding(
                        0, 0,
                        resources.getDimensionPixelOffset(R.dimen.dp10), 0
                    )
                    mBinding.ivShoppeDelete.visibility = View.VISIBLE
                } else {
                    mBinding.tvShoppe.setPadding(
                        0, 0,
                        resources.getDimensionPixelOffset(R.dimen.dp44), 0
                    )
                    mBinding.ivShoppeDelete.visibility = View.GONE

                }
            } else {
                mBinding.clShoppe.visibility = View.GONE
            }
        } else {
            mBinding.clShoppe.visibility = View.GONE
        }

        // This row is only ever made visible here and is never hidden by this code. Whatever
        // visibility the layout gives it stays in place for other builds.
        if (ErpVersionType.isYuShangOrZhiYing() ||ErpVersionType.isYunFan()|| ErpVersionType.isWaXiao()) {
            mBinding.clShoppePayment.visibility = View.VISIBLE
        }

        mBinding.checkXqwm.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
        // Kotlin's && binds tighter than ||. The service therefore starts when takeaway is enabled
        // and TakeawaySetValid is true, or when order_xqwm is on. Unchecking never stops the
        // service here; stopping happens in finish.
        mBinding.checkXqwm.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("order_xqwm", isChecked)
            if (AppSettings.isEnableTakeaway() && SpHelper.getInstance("").preferences.getBoolean(
                    "TakeawaySetValid",
                    false
                ) || SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
            ) {
                startService(Intent(this, WaiMaiLoopService::class.java))
            }
        }

        // The mall order flag defaults to on. It is one of the two flags that finish reads to
        // decide whether WaiMaiLoopService runs.
        mBinding.checkWsc.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_wsc", true)
        mBinding.checkWsc.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("order_wsc", isChecked)
        }

        mBinding.switchOrderAuto.isChecked = SpHelper.getInstance("").preferences.getBoolean("order_auto", false)
        mBinding.switchOrderAuto.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> SpHelper.getInstance("").putBoolean("order_auto", isChecked) }

        // Builds other than YuShang and WaXiao retitle the auto row and hide the xqwm check.
        if (!(ErpVersionType.isYuShang() || ErpVersionType.isWaXiao())) {
           mBinding.tvAutoTitle.text = "商城自动接单"
           mBinding.checkXqwm.visibility = View.GONE
        }

        // Unlike the nearby switches, this one is saved to the server through updateErpSetting as
        // "1" or "0".
        mBinding.switchMustSwipeOrScanCard.setChecked(AppSettings.isVipReaderCardFlag())
        mBinding.switchMustSwipeOrScanCard.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            updateErpSetting(
                "Retail_VipReaderCardFlag",
                if (isChecked) "1" else "0"
            )
        }

        mBinding.switchPriceToQty.isChecked = SpHelper.getInstance("").preferences.getBoolean("PriceToQty", false)
        mBinding.switchPriceToQty.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            SpHelper.getInstance("").putBoolean("PriceToQty", isChecked)
        }
    }

    /**
     * YunFan hides the company row. Other builds show it and open the company settings screen on
     * tap.
     */
    @SuppressLint("StringFormatInvalid")
    private fun initCompanySetting() {
        if (ErpVersionType.isYunFan()) {
            mBinding.llCompany.visibility = View.GONE
        } else {
            mBinding.llCompany.visibility = View.VISIBLE
            mBinding.llCompanyInfo.setOnClickListener { onCompanyInfoClick(it) }
        }

    }

    /**
     * Wires the click targets, starts the server settings load, and sets up the over-stock and
     * priority delivery price switches.
     */
    private fun initClick() {
        mBinding.run {
            tvClassLevel.setOnClickListener { onItemClsClick(tvClassLevel) }
            ivQuestion.setOnClickListener { onWxCustIdHelpClick(ivQuestion) }
            tvOutBranchNameValue.setOnClickListener { onOutBranchClick(tvOutBranchNameValue) }
            ivTvTextOutBranchName.setOnClickListener { onOutBranchClick(ivTvTextOutBranchName) }
            clShoppe.setOnClickListener { v ->

                onShoppeClick(
                    v
                )
            }
            clShoppePayment.setOnClickListener { v ->
                onShoppePaymentClick(
                    v
                )
            }

            clOpenTicketPrint.setOnClickListener { onOpenTicketPrintClick(it) }
            clYoupiPrint.setOnClickListener { onYoupiPrintClick(it) }
            ivShoppeDelete.setOnClickListener { v ->

                onClearShoppeClick(
                    v
                )
            }

            if (ErpVersionType.isYuYun()) {
                llHqDesign.visibility = View.GONE
            }

            // This load runs in the background. The switches it fills only get their change
            // listeners when it finishes.
            getYuShangSetting()

            // The over-stock row and its divider are shown only for the builds listed here. Its
            // switch is bound only in that case, from NotShowOverStock, which defaults to false.
            val isErpSupportOverStock =
                ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan()
                || ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYuYun()
            vOverStock.visibility = if (isErpSupportOverStock) View.VISIBLE else View.GONE
            llOverStock.visibility = if (isErpSupportOverStock) View.VISIBLE else View.GONE

            llPriorityDeliveryPrice.visibility =
                if (ErpVersionType.isYuYun()) View.VISIBLE else View.GONE

            if (isErpSupportOverStock) {
                mBinding.switchOverStock.isChecked =
                    SpHelper.getInstance("").preferences.getBoolean("NotShowOverStock", false)
                mBinding.switchOverStock.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    onNotShowOverStockChanged(buttonView, isChecked)
                }
            }
            // The locally stored system setting wins. Only when querySetting returns null does the
            // preference (default false) decide. updateErpSetting keeps both places in step after
            // a successful save.
            mBinding.switchPriorityDeliveryPrice.isChecked =
                SysSettingHelper.querySetting("Priority_Last_Delivery_Price")?.let { with(SysSettingHelper) { it.toBoolean() } }
                    ?: SpHelper.getInstance("").preferences.getBoolean(
                        "Priority_Last_Delivery_Price", false
                    )

            mBinding.switchPriorityDeliveryPrice.setOnCheckedChangeListener { buttonView, isChecked ->
                onPriorityDeliveryChanged(buttonView, isChecked)
            }

            clYoupiScreenSetting.setOnClickListener { onYoupiScreenClick(it) }
        }

    }

    /**
     * The picker opens only while the adapter holds fewer than 11 items. At 11 or more, a toast
     * reports the 10-picture limit.
     */
    private fun onAddImgClick(adapter: YouPiImgsAdapter) {
        if (adapter.data.size < 11) {
            youPiPicSelectHelper?.showSelectDialog()
        } else {
            showToast("最多上传10张")
        }
    }

    /**
     * Only taps on ivDelete act. The row is removed from the adapter view, and the view model
     * deletes the image at the same position. Other child views do nothing.
     */
    private fun onImgItemChildClick(
        adapter: YouPiImgsAdapter,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = if (view.id == R.id.ivDelete) {
        adapter.notifyItemRemoved(position)
        viewModel.deleteImg(position)
    } else {
    }

    /**
     * Called from doFinally of the server settings load, whether it succeeds or fails. Listeners
     * are attached here, after onNext has set the checked states, so that filling the switches
     * sends no updates. The two over-inventory switches are read from SysSettingUtil instead of
     * the response. On YunFan they are shown disabled and get no listener.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid", "StringFormatMatches")
    private fun bindSwitchStates() {
        mBinding.switchOverUnfreshInventory.isChecked =
            SysSettingUtil.isOvUnfr()
        mBinding.switchOverFreshInventory.isChecked =
            SysSettingUtil.isOvFr()

        if (ErpVersionType.isYunFan()) {
            mBinding.switchOverUnfreshInventory.isEnabled = false
            mBinding.switchOverFreshInventory.isEnabled = false
        } else {
            mBinding.switchOverUnfreshInventory.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                this.onOverUnfreshChanged(
                    buttonView,
                    isChecked
                )
            })

            mBinding.switchOverFreshInventory.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                this.onOverFreshChanged(
                    buttonView,
                    isChecked
                )
            })
        }

        mBinding.switchHqDesign.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onHqDesignChanged(
                buttonView,
                isChecked
            )
        })

        mBinding.switchAutoAudit.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onAutoAuditChanged(
                buttonView,
                isChecked
            )
        })

        mBinding.switchMustPieceRequestOrder.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                this.onMustPieceChanged(
                    buttonView,
                    isChecked
                )
            })

        mBinding.switchKgToCatty.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onKgToCattyChanged(
                buttonView,
                isChecked
            )
        })
    }

    /**
     * These handlers send the matching server key as "1" when checked and "0" when unchecked.
     */
    private fun onOverUnfreshChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateYsSetting("ov_unfr", if (isChecked) "1" else "0")
    }

    private fun onOverFreshChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateYsSetting("ov_fr", if (isChecked) "1" else "0")
    }

    /**
     * Instead of saving at once, this asks for confirmation with a message that depends on the new
     * state. The save happens only if the user continues.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun onHqDesignChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val message = if (isChecked) {
            "开启后门店的批发商城统一取总部装修的商品"
        } else {
            "关闭后门店的批发商城不再取总部装修的商品"
        }
        showPromoDialog("wholesale_hq_design", isChecked, message)
    }


    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun onAutoAuditChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateYsSetting("MPYouPiAutoApprove", if (isChecked) "1" else "0")
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun onMustPieceChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateYsSetting(
            "must_pi_req_order",
            if (isChecked) "1" else "0"
        )
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun onKgToCattyChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateYsSetting("kgToCattyControl", if (isChecked) "1" else "0")
    }

    /**
     * Request code 100. onActivityResult refreshes the class-level text only when the result code
     * is 3.
     */
    private fun onItemClsClick(v: View?) {
        startActivityForResult(Intent(this, ItemClsShowActivity::class.java), 100)
    }

    private fun onWxCustIdHelpClick(view: View) {
        showPopupWindow(
            findViewById(R.id.tv_wx_cust),
            "在蓝海-微平台通讯助手-查看配置信息-服务设置中获取商户编码"
        )
    }

    /**
     * Request code 101. Only YunFan builds add a SheetType, and its value there is "XT".
     */
    private fun onOutBranchClick(view: View) {
        val intent = Intent(activity, BranchActivity::class.java)
        intent.putExtra("TITLE", "选择出货仓库")
        if (ErpVersionType.isYunFan()){
            intent.putExtra("SheetType", if (ErpVersionType.isYunFan())"XT" else "CKCK")
        }

        startActivityForResult(intent, 101)
    }

    /**
     * Request code 102. A RESULT_OK reply carrying ShoppeListResp is saved in onActivityResult.
     */
    private fun onShoppeClick(view: View) {
        startActivityForResult(Intent(activity, SelectShoppeActivity::class.java), 102)
    }

    private fun onShoppePaymentClick(view: View) {
        startActivityForResult(Intent(activity, ShoppePaymentSettingActivity::class.java), 103)
    }

    private fun onOpenTicketPrintClick(view: View) {
        // 普通小票打印设置
        val intent = Intent(this, TicketSettingRetailActivity::class.java)
        startActivity(intent)
    }

    private fun onYoupiPrintClick(view: View) {
        val intent = Intent(this, TicketSettingYoupiActivity::class.java)
        startActivity(intent)
    }

    /**
     * After confirmation, this removes the stored shoppe and turns takeaway back on, which
     * reverses what choosing a shoppe does. It then blanks the text and hides the delete icon with
     * the wider padding.
     */
    private fun onClearShoppeClick(v: View?) {
        PromptDialog(activity, "确定清除专柜？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    AppSettings.saveShoppe(null)
                    AppSettings.setEnableTakeaway(true)

                    //清空View
                    mBinding.tvShoppe.setText("")
                    mBinding.tvShoppe.setPadding(
                        0, 0,
                        resources.getDimensionPixelOffset(R.dimen.dp44), 0
                    )
                    mBinding.ivShoppeDelete.visibility = View.GONE
                }
            }).show()
    }

    private fun onNotShowOverStockChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateErpSetting("NotShowOverStock", if (isChecked) "1" else "0")
    }

    private fun onPriorityDeliveryChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        updateErpSetting(
            "Priority_Last_Delivery_Price",
            if (isChecked) "1" else "0"
        )
    }

    private fun onYoupiScreenClick(view: View?) {
        startActivity(Intent(this, YoupiScreenSettingActivity::class.java))
    }

    private fun onCompanyInfoClick(view: View) {
        startActivity(Intent(this, CompanySettingAty::class.java))
    }

    /**
     * YunFan only. The trimmed block number is parsed with parseIntSafe and stored in the
     * "YouShuSP" preferences under IC_BLOCK_NO, and the password goes to YouShuConfig.
     */
    @SuppressLint("SetTextI18n")
    private fun saveBlock() {
        if (ErpVersionType.isYunFan()) {
            val padNo = mBinding.etICBlock.text.toString().trim()
            val dzPass = mBinding.etICPass.text.toString().trim()

            val iPadNo = CommonUtils.parseIntSafe(padNo)
            SpHelper.getInstance("YouShuSP").putInt(iPadNo, "IC_BLOCK_NO")

            config.YouShuConfig.setIcPassword(dzPass)
        }
    }

    /**
     * A negative amount shows a toast and sends nothing. Otherwise the raw field text, not the
     * parsed number, is sent as mp_money for the current customer and shop. This is
     * fire-and-forget: errors are only printed, and the user is not told.
     */
    private fun saveMpMinMoney() {
        val money = CommonUtils.parseDoubleSafe(mBinding.mpMinMoney.text.toString())
        if (money < 0.0) {
            ToastUtils2.show("起批金额不能小于0")
            return
        }
        GlobeUtil.api
            .insertOrUpdateYunShangSysSetting(
                InsertOrUpdateSysSettingRequest(
                    "mp_money", null,
                    mBinding.mpMinMoney.text.toString(),
                    null,
                    AppHelper.getCustId(),
                    AppHelper.getShopCode()
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Sends nothing until the server value has loaded, or when the number is negative. Whole
     * numbers go through as given: "7" sends "7". A value such as "7.5" passes the negative check
     * but fails parseInt, so the field is sent blank, as the inline comment says.
     */
    private fun saveSalesQueryDays() {
        if (!ysSettingLoaded) {
            return
        }
        val day = mBinding.salesQueryDays.text.toString().trim()
        if(CommonUtils.parseDoubleSafe(day) < 0.0){
            return
        }
        var dayStr =""
        try {
            dayStr = Integer.parseInt(day).toString()
        } catch (e: NumberFormatException) {
            // 非整数时按空值提交
        }
        GlobeUtil.api
            .insertOrUpdateYunShangSysSetting(
                InsertOrUpdateSysSettingRequest(
                    "sales_query_days", null,
                    dayStr,
                    null,
                    AppHelper.getCustId(),
                    AppHelper.getShopCode()
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { throwable -> throwable.printStackTrace() }
            )
    }

    private fun saveWxBillUrl() {
        WeiPlatformBillUtil.wxBillUrl = mBinding.edWxBillUrl.text.toString().trim()
    }

    /**
     * 显示PopupWindow窗口,弹出显示创建好的PopupWindow
     *
     * @param v :点击该View,然后去显示创建好的PopupWindow窗体的坐标位置
     */
    private fun showPopupWindow(v: View, text: String) {
        //加载PopupWindow的布局
        val win1View =
            LayoutInflater.from(this).inflate(R.layout.popup_window_notice, null)

        //创建对象
        val pop = PopupWindow(win1View)
        //需要设置一下此参数，点击外边可消失
        pop.setBackgroundDrawable(BitmapDrawable())
        //设置点击窗口外边窗口消失
        pop.isFocusable = true
        //设置PopupWindow的宽高
        pop.width = (resources.displayMetrics.widthPixels - resources.displayMetrics.density * 57).toInt()
        // The width set just above is the screen width less 57 dp. For example, 1080 px at density
        // 3 gives 1080 − 171 = 909 px. The height wraps the notice text, and the window drops
        // below the anchor, offset by dp13 horizontally.
        pop.height = LinearLayout.LayoutParams.WRAP_CONTENT
        //初始化PopupWindow加载的布局上的数据或者设置事件
        (win1View.findViewById<View>(R.id.tv) as TextView).text = text

        //showAsDropDown 显示在当前View的正下方
        //设置相对于当前View的位置
        pop.showAsDropDown(
            v,
            resources.getDimensionPixelOffset(R.dimen.dp13),
            0
        )
    }

    /**
     * On "继续", the server key is saved with the new state. On "取消", switchHqDesign is flipped back
     * without firing its listener, so the dialog does not open again. The cancel branch always
     * touches switchHqDesign, which is the only switch that calls this.
     */
    private fun showPromoDialog(key: String, isChecked: Boolean, message: String) {
        val dialog = PromptDialog(activity, message).setBtn("取消", "继续")
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnOk() {
                updateYsSetting(key, if (isChecked) "1" else "0")
            }

            override fun btnCancel() {
                // 取消时恢复开关状态，不触发监听
                mBinding.switchHqDesign.setCheckedNoEvent(!isChecked)
            }
        })
        dialog.show()
    }

    /**
     * Sends the chosen branch id and name together with the current operator's id and name from
     * UserSession. Results are observed on the main thread and disposed with the activity, and
     * ProgressSubscriber handles them.
     */
    private fun zhongTaiCashierLogin(branchId: String, branchname: String) {
        val zhongTaiCashierLoginReq =
            ZhongTaiCashierLoginReq(
                branchId,
                branchname,
                io.reactivex.exceptions.UserSession.getOperId(),
                io.reactivex.exceptions.UserSession.getOperName()
            )

        GlobeUtil.api.zhongTaiCashierLogin(zhongTaiCashierLoginReq)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@SystemSettingActivity)))
            .subscribe(ProgressSubscriber())
    }

    /**
     * Runs after the 300 ms delay set in initRetailSetting, when the field already has focus.
     */
    private fun onWxCustIdDelayed(aLong: Long?) {
        KeyboardUtils.showSoftInput(mBinding.wxCustId)
    }

    /**
     * Dispatches by request code. A valid branch pick for 101 saves and shows the branch and then
     * returns early. 100 with result 3 rebuilds the class-level text. 102 with RESULT_OK stores
     * the chosen shoppe. No other codes are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == 2) {
            data?.let {
                val branch: BranchInfo? = it.getSerializableExtra("branch") as BranchInfo?
                if (branch != null) {
                    SpHelper.getInstance("").putString("KEY_SaleOutBranchId", branch.getBranchId())
                    SpHelper.getInstance("").putString("KEY_SaleOutBranchName", branch.getBranchName())
                    mBinding.tvOutBranchNameValue.setText(branch.getBranchName())

                    // On ZT systems the new branch is logged into the ZhongTai cashier. Non-YunFan
                    // ZT systems also log into YouShu again.
                    if (AppSettings.isZtSystem()) {
                        zhongTaiCashierLogin(branch.getBranchId(), branch.getBranchName())
                    }
                    if (!ErpVersionType.isYunFan() && AppSettings.isZtSystem()) {
                        YouShuUtils.loginYouShu(this)//仓库更换后重新登录
                    }
                    // Promotion data is synced again after every branch change, whatever the
                    // system type.
                    DeltaUpdatesHelper().syncPromoteData(this,true)
                    return
                }
            }
        }
        if (requestCode == 100 && resultCode == 3) {
            val bigClassLabel = SpHelper.getInstance("").getString("bigClass")
            val smallClassLabel = SpHelper.getInstance("").getString("smallClass")
            mBinding.tvClassLevel.text = (if (CommonUtils.isNotBlank(bigClassLabel))
                "${bigClassLabel}级"
            else
                "") + (if (CommonUtils.isNotBlank(smallClassLabel)) ", ${smallClassLabel}级" else "")
        }
        // Choosing a shoppe turns takeaway off, and clearing it in onClearShoppeClick turns it
        // back on.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            val shoppe: ShoppeListResp? =
                data!!.getSerializableExtra("ShoppeListResp") as ShoppeListResp?
            if (shoppe != null) {
                AppSettings.saveShoppe(shoppe)
                AppSettings.setEnableTakeaway(false)
                mBinding.tvShoppe.text = shoppe.counterName
                mBinding.tvShoppe.setPadding(
                    0, 0,
                    resources.getDimensionPixelOffset(R.dimen.dp10), 0
                )
                mBinding.ivShoppeDelete.visibility = View.VISIBLE
            }
        }

    }

    /**
     * All typed fields are saved here, before super.finish, so they are stored on every exit
     * through finish, whatever way the screen is left.
     */
    override fun finish() {

        SpHelper.getInstance("").putString("xddBranchNo", mBinding.tvXddBranchNo.text.toString().trim())

        val wxCustId =
            mBinding.wxCustId.text.toString().trim()

        SpHelper.getInstance("").putString("WX_CODE_CUSTID", wxCustId)

        //保存微平台对账单Url
        saveWxBillUrl()

        saveBlock()

        // If either order flag is on, shop_init runs and the polling service starts. If both are
        // off, the service stops. With the flags from the example above, order_wsc on and
        // order_xqwm off starts it.
        if (SpHelper.getInstance("").getBoolean("order_wsc") || SpHelper.getInstance("").getBoolean("order_xqwm")) {
            XddPayToolNew.shop_init(null)
            startService(Intent(this, WaiMaiLoopService::class.java))
        } else if (!SpHelper.getInstance("").getBoolean("order_wsc") && !SpHelper.getInstance("").getBoolean("order_xqwm")) {
            stopService(Intent(this, WaiMaiLoopService::class.java))
        }

        // Both server saves start here and continue after the activity is gone, with failures only
        // printed.
        saveMpMinMoney()

       saveSalesQueryDays()

        super.finish()

    }

    /**
     * An empty value is dropped. After the server request succeeds, the local copy is updated in
     * the subscriber callback: NotShowOverStock goes to preferences, and
     * Priority_Last_Delivery_Price goes to both SysSettingHelper and preferences. Other keys, such
     * as Retail_VipReaderCardFlag, keep no local copy here.
     */
    private fun updateErpSetting(key: String, value: String) {
        if (TextUtils.isEmpty(value)) {
            return
        }

        val observable = viewModel.updateErpSetting(key, value)

        observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber<Any>(this) { _ ->
                if ("NotShowOverStock" == key) {
                    SpHelper.getInstance("").putBoolean("NotShowOverStock", "1" == value)
                }
                if ("Priority_Last_Delivery_Price" == key) {
                    val isOpen = "1" == value
                    SysSettingHelper.updateSetting(
                        "Priority_Last_Delivery_Price",
                        with(SysSettingHelper) { isOpen.toSysValueString() }
                    )
                    SpHelper.getInstance("").putBoolean("Priority_Last_Delivery_Price", isOpen)
                }
            })
    }

    /**
     * Passes this activity along with the key and value to the view model, which handles the
     * request itself.
     */
    private fun updateYsSetting(key: String, value: String) {
        viewModel.updateYsSetting(this, key, value)
    }

    /**
     * Requests the keys from getSysKeys. In onNext, the six keys this screen uses are copied into
     * their views, and any other keys in the list are ignored. doFinally then binds the listeners,
     * so this must finish before any user change is saved.
     */
    @SuppressLint("CheckResult")
    private fun getYuShangSetting() {
        viewModel.getYsSetting(getSysKeys())
            .doFinally { bindSwitchStates() }
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                override fun onNext(ysSettingData: List<GetYunShangSettingResponse>) {
                    // Set before the loop, so the days field counts as loaded as soon as any
                    // response list arrives, even one without sales_query_days.
                    ysSettingLoaded = true
                    for (response in ysSettingData) {
                        when (response.VarId) {
                            "MPYouPiAutoApprove" -> {
                                mBinding.switchAutoAudit.setChecked("1" == response.VarValue)
                            }
                            "must_pi_req_order" -> {
                                mBinding.switchMustPieceRequestOrder.setChecked("1" == response.VarValue)
                            }
                            "wholesale_hq_design" -> {
                                mBinding.switchHqDesign.setChecked("1" == response.VarValue)
                            }
                            "kgToCattyControl" -> {
                                mBinding.switchKgToCatty.setChecked("1" == response.VarValue)
                            }
                            "mp_money" -> {
                                mBinding.mpMinMoney.setText(response.VarValue)
                            }
                            "sales_query_days" -> {
                                mBinding.salesQueryDays.setText(response.VarValue.trim())
                            }
                        }
                    }
                }
            }))
    }

    /**
     * Drops the picker helper once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        youPiPicSelectHelper = null
    }
}
