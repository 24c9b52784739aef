/*
 * Lets the user create a supplier record, or view and edit an existing one, and saves it through
 * the view model. Callers use startAty or startAtyForResult, which put the mode, an optional
 * SupInfo and an optional mobile into the intent. init reads these extras. In detail mode it
 * requests fresh data, and the observers set in observeData fill the form through resetSupInfo and
 * tvSetText. Layout, editability, validation and the mapping between operation-mode labels and
 * saleWayId codes all branch on ErpVersionType. save validates the form and copies it into
 * supInfo, and a successful save finishes the screen with result code 5.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivitySupEditorBinding
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.RegionInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SaleWayDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AreaActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.util.APPUtils
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import app.config.SettingsHolder
import logging.AppLog
import textutil.EditTextUtils
import app.util.CommonUtils
import java.io.Serializable
import java.util.regex.Pattern

class SupEditorActivity : BaseVMActivity<PurchaseViewModel, ActivitySupEditorBinding>() {
    /**
     * Assigned in both branches of init before any listener or observer reads it, then replaced
     * wholesale by resetSupInfo when the server copy arrives.
     */
    private lateinit var supInfo: SupInfo
    /**
     * Code of the chosen operation mode, written by tvSetText and selectModeOperation and copied
     * to supInfo.saleWay on save; its meaning depends on the ERP version.
     */
    private var saleWayId: String? = null
    private var buyerId: String? = null
    private var regionNo: String? = null
    private var buyerName: String? = null

    /**
     * SUP_TYPE_1 together with a passed SupInfo selects detail mode; any other value, or a missing
     * extra, defaults to 0, the create flow.
     */
    private var supType: Int = 0

    private var regionInfoList: List<RegionInfo>? = null
    private var operatorInfoList: List<Operator>? = null
    /**
     * Set after the add-user screen returns RESULT_OK, so usersReset clears the highlight instead
     * of reselecting the bound mobile; onNewIntent resets it.
     */
    private var isUpdateUser = false
    /**
     * Recorded when a delete is confirmed and read later by deleteUserAdapter, once the view model
     * reports the deletion.
     */
    private var mDeletePos: Int = 0

    /**
     * Created only in checkPurchaseUsers, so it stays uninitialised for versions that return early
     * there.
     */
    private lateinit var userAdapter: YouCaiUserAdapter
    companion object {
        const val SUP_TYPE_0: Int = 0
        const val SUP_TYPE_1: Int = 1

        /**
         * The supplier list does not go into the bundle; it is handed over through DataTransUtil
         * under "sup_info_list", while mode, mobile and SupInfo travel as extras.
         */
        private fun createIntent(
            aty: Activity, supType: Int,
            supInfoList: List<SupInfo>? = null,
            supInfo: SupInfo? = null,
            targetMobile: String? = null
        ): Intent {
            val intent = Intent(aty, SupEditorActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("supType", supType)
            bundle.putString("mini_bind_mobile", targetMobile)
            bundle.putSerializable("sup_info_detail", supInfo)
            DataTransUtil.put("sup_info_list", supInfoList)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * A call that ButtonUtils.isFastDoubleClick(500) flags as a repeat is dropped, so a double
         * tap opens one screen.
         */
        @JvmStatic
        fun startAty(
            aty: Activity, supType: Int, supInfoList: List<SupInfo>? = null,
            supInfo: SupInfo? = null,
            targetMobile: String? = null
        ) {
            if (ButtonUtils.isFastDoubleClick(500)) {
                return
            }
            aty.startActivity(
                createIntent(
                    aty,
                    supType,
                    supInfoList,
                    supInfo,
                    targetMobile
                )
            )
        }

        /**
         * Same as startAty but for a result; after a save the caller gets result code 5 with the
         * returned sheet number under "intent_str".
         */
        @JvmStatic
        fun startAtyForResult(
            aty: Activity,
            requestCode: Int,
            supType: Int,
            supInfoList: List<SupInfo>? = null,
            supInfo: SupInfo? = null,
            targetMobile: String? = null
        ) {
            if (ButtonUtils.isFastDoubleClick(500)) {
                return
            }
            aty.startActivityForResult(
                createIntent(
                    aty,
                    supType,
                    supInfoList,
                    supInfo,
                    targetMobile
                ), requestCode
            )
        }
    }

    /**
     * Runs at creation and again from onNewIntent. The operator list is loaded before init so
     * selectSalesman has data. The version branches run after init, so they override the
     * visibility and enabled state init leaves behind.
     */
    override fun initView() {
        vBinding.top.tvRightTx.text = "保存"
        // In landscape the save text in the top bar is replaced by the bottom button row; both
        // call save.
        if (isLandscape()) {
            vBinding.top.tvRightTx.visibility = View.GONE
            vBinding.llBtn.visibility = View.VISIBLE
        }
        operatorInfoList = vModel.getOperateData()
        init()
        // YuShang gets a read-only form: both save controls are hidden and every editable row is
        // disabled.
        if (ErpVersionType.isYuShang()) {
            vBinding.top.tvRightTx.visibility = View.GONE
            vBinding.llBtn.visibility = View.GONE
            vBinding.llSupName.isEnabled = false
            vBinding.etLinkName.isEnabled = false
            vBinding.etTel.isEnabled = false
            vBinding.etAddress.isEnabled = false
            vBinding.tvArea.isEnabled = false
            vBinding.llState.isEnabled = false
            vBinding.switchButton.isClickable = false
            vBinding.llBuyer.isEnabled = false
            vBinding.llModeOperation.isEnabled = false
            vBinding.tvNote.isEnabled = false
        }else if (ErpVersionType.isYunFan()){
            vBinding.llSupCode.visibility = View.VISIBLE
            vBinding.vSupCode.visibility = View.VISIBLE
            vBinding.tvTelMust.visibility = View.INVISIBLE
            vBinding.llState.visibility = View.GONE
            vBinding.llBuyer.visibility = View.GONE
            if (isLandscape()) vBinding.vOperation.visibility = View.GONE
            vBinding.llYunfanState.visibility = View.VISIBLE
            vBinding.llYoupi.visibility= View.INVISIBLE
            vBinding.rcvYoupi.visibility= View.INVISIBLE
            vBinding.tvJointTitle.text = "扣率"
        }
        // Area is hidden here, and save skips the area check for the same versions.
        if (ErpVersionType.isXiaoWaOrSaas()) {
            vBinding.llArea.visibility = View.GONE
        }
    }

    /**
     * Stays true for the life of the instance, so observeData registers observers only once even
     * when onNewIntent calls it again.
     */
    private var dataObserved = false

    override fun observeData() {
        // Observers are registered once per instance; a new intent reuses them.
        if (dataObserved) return
        dataObserved = true
        // Each LiveData maps to one handler. A null posted to regionData, supInfoData or
        // qrcodeUrlData throws at the !!.
        vModel.regionData.observe(this) { getRegionData(it!!) }
        vModel.updateSupData.observe(this) { updateSupInfo(it.SheetNo) }
        vModel.supInfoData.observe(this) { resetSupInfo(it!!) }
        vModel.usersData.observe(this) { usersReset(it) }
        vModel.qrcodeUrlData.observe(this) { qrcode(it!!) }
        vModel.deleteUserData.observe(this) { deleteUserAdapter(it) }
    }

    /**
     * Only results whose resultCode is 11 are read; the request code is not checked. A missing
     * regionInfo extra sets both regionNo and the area text to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == 11) {
            val regionInfo =
                data.extras?.getSerializable("regionInfo") as RegionInfo?
            regionNo = regionInfo?.regionId
            vBinding.tvArea.text = regionInfo?.regionName
        }
    }

    /**
     * Clears the selection state, then swaps in the new intent before initView, so that init reads
     * the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        buyerId = null
        regionNo = null
        buyerName = null
        saleWayId = null
        regionInfoList = null
        isUpdateUser = false
        setIntent(intent)
        initView()
        observeData()
    }


    /**
     * Detail mode needs both supType 1 and a serialized SupInfo. In that mode the passed object
     * supplies only supId, because the form is filled once getSupInfo answers through supInfoData.
     */
    private fun init() {
        val bundle = intent.extras
        supType = bundle?.getInt("supType", 0) ?: 0

        if (supType == SUP_TYPE_1 && bundle?.getSerializable("sup_info_detail") != null) {
            supInfo = (bundle.getSerializable("sup_info_detail") as SupInfo?) ?: SupInfo()
            vBinding.ivTel.visibility = View.VISIBLE
            vBinding.top.tvTitle.text = "供应商详情"
            if (ErpVersionType.isYunFan()){
                vBinding.etSupCode.isEnabled=false
                vBinding.etSupCode.isFocusableInTouchMode=false
                vBinding.etSupCode.setText(supInfo.supId)
                vBinding.llModeOperation.isEnabled=false
            }
            // The region list is not fetched here but later in resetSupInfo, so that it can be
            // matched against the fetched regionNo.
            vModel.getSupInfo(supInfo.supId)
            checkPurchaseUsers()

        } else {
            vBinding.top.tvTitle.text = "新增供应商资料"
            supInfo = SupInfo()
            // New YunFan suppliers start in the mode with code "1", so the mode check in save
            // already passes.
            if (ErpVersionType.isYunFan()) {saleWayId = "1"
                vBinding.tvModeOperationValue.text = "购销"   }
            vBinding.ivTel.visibility = View.GONE
            vModel.getRegion()
            // When the setting is on, the current operator is preset as buyer, which satisfies the
            // buyer check in save without opening the picker.
            if (SettingsHolder.settings.useCurrentOperatorAsBuyer) {
                buyerId = io.reactivex.exceptions.UserSession.getOperId()
                buyerName = io.reactivex.exceptions.UserSession.getOperName()
                vBinding.tvBuyerValue.text = buyerName
            }
            // setFilters replaces any existing filters. The pattern is applied to the inserted
            // text as a whole, so a paste with one bad character is rejected entirely. A deletion
            // has an empty source, which fails the pattern and returns "", so deletions still go
            // through.
            if (!SysSettingHelper.autoGenerateSupplierCode) {
                // YunFan codes are digits only and length-limited, others letters and digits
                vBinding.etSupCode.setFilters(arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                    if (Pattern.matches(if (ErpVersionType.isYunFan()) "^[0-9]+$" else "^[A-Za-z0-9]+$", source.toString())) {
                        if (ErpVersionType.isYunFan()) limitLength(source, start, end, dest!!, dstart, dend) else source
                    } else ""
                }))
            } else {
                // With automatic codes the field is disabled, and getSaveSupInfo never copies it
                // into supId.
                vBinding.etSupCode.isEnabled = false
                vBinding.etSupCode.hint = "自动生成"
            }
        }
       // YunFan status is display-only, so its drawables are cleared; elsewhere, landscape hides
       // tvState.
       if (ErpVersionType.isYunFan()){
            vBinding.tvYunfanState.setCompoundDrawables(null, null, null, null)
        }else if (isLandscape()) {
            vBinding.tvState.visibility = View.GONE
        }
        // The watcher is attached to the rate field with the arguments 4 and 1.0 and a range
        // message; the value is read back in save and getSaveSupInfo.
        val etJoint = vBinding.etJoint
        etJoint.addTextChangedListener(
            DiscountTextWatcher(
                etJoint,
                4,
                1.0,
                "扣点范围在0到1之间"
            )
        )
        initOnClick()
    }

    // Keeps the text at most 8 characters long without splitting a surrogate pair
    private fun limitLength(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = 8 - (dest.length - (dend - dstart))
        if (keep <= 0) {
            return ""
        }
        if (keep >= end - start) {
            return null
        }
        var cut = keep + start
        // If the last kept char is a high surrogate, the cut moves back one place so a pair is
        // never split; if that leaves nothing, the insertion is rejected.
        if (Character.isHighSurrogate(source[cut - 1])) {
            cut--
            if (cut == start) {
                return ""
            }
        }
        return source.subSequence(start, cut)
    }


    /**
     * Both save controls call save. The state row toggles the switch, which getSaveSupInfo turns
     * into status "1" or "0".
     */
    private fun initOnClick() {
        vBinding.top.tvRightTx.setOnClickListener { v: View? -> this.save() }
        vBinding.tvSave.setOnClickListener { v: View? -> this.save() }
        vBinding.llArea.setOnClickListener { v: View? -> this.selectArea() }
        vBinding.llState.setOnClickListener { v: View? ->
            vBinding.switchButton.isChecked = !vBinding.switchButton.isChecked
        }
        vBinding.llBuyer.setOnClickListener { v: View? -> this.selectSalesman() }
        vBinding.llModeOperation.setOnClickListener { v: View? -> this.selectModeOperation() }
        vBinding.tvNote.setOnClickListener {
            val memoDialog =
                ClientMemoDialog(this@SupEditorActivity, vBinding.tvNote.text.toString())
            memoDialog.setCallBack { s -> vBinding.tvNote.text = s }
            memoDialog.show()
        }

        vBinding.ivTel.setOnClickListener { callPhone() }

        vBinding.imgAdd.setOnClickListener {

            // A null or blank supId means the supplier has not been saved yet, so users cannot be
            // added and no share code can be requested; the user is offered a save instead.
            val supId =supInfo.supId
            if (supId == null || supId.isEmpty() || supId.isBlank()) {
                showSaveFirst()
            }else{
                startAddPurchaseUser(null)
            } }
        vBinding.imgShare.setOnClickListener {

            val supId =supInfo.supId
            if (supId == null || supId.isEmpty() || supId.isBlank()) {
                showSaveFirst()
            }else{
                vModel.getWxaCodeUnLimit(supInfo.supId)
            } }

    }

    /**
     * Runs when updateSupData posts after saveSupInfo. It returns result code 5 with the sheet
     * number and closes the screen.
     */
    private fun updateSupInfo(supCode: String?) {
        showToast(R.string.save_success.getKMString())
        val intent = Intent()
        intent.putExtra("intent_str", supCode)
        setResult(5, intent)
        finish()
    }

    /**
     * The posted Boolean is not read; the row at the position stored by delPurchaseUser is
     * removed.
     */
    private fun deleteUserAdapter(it: Boolean?) {
        userAdapter.remove(mDeletePos)
    }

    private fun qrcode(it: String) {
        vModel.showQRCodeDialog(activity, it)
    }

    /**
     * When the intent carries mini_bind_mobile, the first user with that mobile is highlighted.
     * After an add or edit, the highlight is cleared instead. A null list throws at the !! when a
     * bound mobile is present and isUpdateUser is false.
     */
    private fun usersReset(it: List<PurchaseData.YouCaiUser>?) {
        userAdapter.setNewData(it)
        val bindMobile = intent.getStringExtra("mini_bind_mobile")
        if (bindMobile != null) {
            if (!isUpdateUser) {
                val position = it!!.indexOfFirst { user -> user.mobile == bindMobile }
                if (position!=-1){
                    userAdapter.selectPos=position
                }

            } else userAdapter.selectPos = -1
        }
    }



    /**
     * Replaces supInfo with the server copy, fills the form, then requests regions so that
     * getRegionData can turn regionNo into a name.
     */
    private fun resetSupInfo(it: SupInfo) {
        supInfo = it
        tvSetText()
        vModel.getRegion()
    }


    /**
     * Keeps the list for selectArea; when no region matches supInfo.regionNo, the area text is
     * left as it was.
     */
    private fun getRegionData(it: List<RegionInfo>?) {
        this.regionInfoList = it
        if (it != null) {
            val regionInfo = it.firstOrNull { t: RegionInfo -> t.regionId == supInfo.regionNo }
            if (regionInfo != null) {
                vBinding.tvArea.text = regionInfo.regionName
            }
        }
    }


    /**
     * Returns at once unless the version matches one of the listed checks. Each call builds a
     * fresh adapter and reloads the users, which is how the list refreshes after an add.
     */
    private fun checkPurchaseUsers() {
        if (!ErpVersionType.isYuShangOrZhiYing()&&!ErpVersionType.isZhiHaiJingOrYunJing()&&!ErpVersionType.isWaXiaoV10()){ return ;}
        vBinding.rcvYoupi.isNestedScrollingEnabled = false
        vBinding.rcvYoupi.visibility = View.VISIBLE
        vBinding.llYoupi.visibility=View.VISIBLE
        val recyclerView = vBinding.rcvYoupi
        recyclerView.layoutManager = LinearLayoutManager(this)
        userAdapter = YouCaiUserAdapter(
            { startAddPurchaseUser(it) },
            { item, pos -> delPurchaseUser(item, pos) })
        recyclerView.adapter = userAdapter
        vModel.getYouCaiUsers(supInfo.supId)
    }



    /**
     * A null user opens the add screen for a new user, and an existing user opens it for editing.
     * Only RESULT_OK reloads the list, and it also sets isUpdateUser.
     */
    private fun startAddPurchaseUser(data: PurchaseData.YouCaiUser?) {
        val addActivity = Intent(
            Intent(
                activity,
                PurchaseAddActivity::class.java
            )
        )
        addActivity.putExtra("sup_info_detail", supInfo)
        addActivity.putExtra("intent_role", data)
        startActivityForResult(addActivity, 10001) { _, resultCode, _ ->
            if (resultCode == RESULT_OK) {
                isUpdateUser = true
                checkPurchaseUsers()
            }
        }
    }

    /**
     * The row is not removed here. The position is stored on confirm, and removal waits for
     * deleteUserData.
     */
    private fun delPurchaseUser(it: PurchaseData.YouCaiUser, pos: Int) {
        PromptDialog(this, "解除" + it.mobile + "授权？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    mDeletePos = pos
                    vModel.deleteYouCaiUser(it.userId, it.mobile)
                }
            }).show()
    }


    /**
     * An exception at any step shows a toast and is logged; fields set before the failure keep
     * their new values.
     */
    private fun tvSetText() {
        try {
            vBinding.etSupName.setText(supInfo.supName)
            vBinding.etLinkName.setText(supInfo.linkman)
            vBinding.etTel.setText(supInfo.tel)
            vBinding.etAddress.setText(supInfo.address)
            vBinding.tvNote.text = (supInfo.memo)

            regionNo = supInfo.regionNo
            // A blank orderMan gives an empty buyerId; the buyer name comes from the local
            // OperatorHelper lookup, and getOrderMan is only asked when the id is non-blank.
            buyerId = if (CommonUtils.isNotBlank(supInfo.orderMan)) supInfo.orderMan.trim() else ""

            val buyer = OperatorHelper.getOperator(buyerId)
            vBinding.tvBuyerValue.text = buyer?.operName

            saleWayId = supInfo.saleWay
            val orderMan =
                if (CommonUtils.isNotBlank(supInfo.orderMan)) supInfo.orderMan.trim() else ""
            if (CommonUtils.isNotBlank(orderMan)) vModel.getOrderMan(if (CommonUtils.isNotBlank(supInfo.orderMan)) supInfo.orderMan.trim() else "")
            // YunFan status codes "001" to "005" map to fixed labels, and anything else shows the
            // unknown label. Other versions check the switch for every status except "0", so a
            // null status shows as checked.
            if (ErpVersionType.isYunFan()) {
                vBinding.tvYunfanState.text = when (supInfo.status) {
                    "001" -> "新引进"
                    "002" -> "正常"
                    "003" -> "冻结业务"
                    "004" -> "冻结账款"
                    "005" -> "停用"
                    else -> "未知"
                }
            }
            else{
                vBinding.switchButton.isChecked = "0" != supInfo.status
            }
            vBinding.etJoint.setText(CommonUtils.formatFourDecimals(supInfo.deductAmt))

           // The code-to-label table differs by version. For YunFan, codes "2", "4" and "5" open
           // the rate row; for the others, only "3" does, matching needSaleWay. An unknown code is
           // shown raw. This method only opens the rate row and never hides it.
           if (ErpVersionType.isYunFan()){
               var saleWayTx: String? = ""
               val isJoin = when (supInfo.saleWay) {
                   "1" -> {
                       saleWayTx="购销"
                      false
                   }

                   "2" -> {
                       saleWayTx="联营"
                       true
                   }

                   "3" -> {
                       saleWayTx="成本代销"
                       false
                   }

                   "4" -> {
                       saleWayTx="租赁"
                       true
                   }
                   "5" -> {
                       saleWayTx="扣率代销"
                       true
                    }

                   else -> {
                       saleWayTx= supInfo.saleWay
                       false
                   }
               }
               vBinding.tvModeOperationValue.text = saleWayTx
               if (isJoin){
                   vBinding.vJoint.visibility = View.VISIBLE
                   vBinding.llJoint.visibility = View.VISIBLE
               }
            }else{
               val isJoin = when (supInfo.saleWay) {
                   "1" -> {
                       vBinding.tvModeOperationValue.text = ("经销")
                        false
                   }

                   "2" -> {
                       vBinding.tvModeOperationValue.text = ("代销")
                        false
                   }

                   "3" -> {
                       vBinding.tvModeOperationValue.text = ("联营")
                       true
                   }

                   "4" -> {
                       vBinding.tvModeOperationValue.text = ("租赁")
                        false
                   }

                   else -> {
                       vBinding.tvModeOperationValue.text = (supInfo.saleWay)
                        false
                   }
               }
               if (isJoin){
                   vBinding.vJoint.visibility = View.VISIBLE
                   vBinding.llJoint.visibility = View.VISIBLE
               }

           }

            // For YunFan, the supplier with supId "0001" has its contact, area and memo fields
            // locked.
            if (supInfo.supId == "0001"&&ErpVersionType.isYunFan()) {
                vBinding.etLinkName.isEnabled = false
                vBinding.etTel.isEnabled = false
                vBinding.etAddress.isEnabled = false
                vBinding.llArea.isEnabled = false
                vBinding.tvNote.isEnabled = false
            }
        } catch (e: Exception) {
            showToast(e.toString())
            AppLog.error(e.toString())
        }
    }

    /**
     * Decides whether getSaveSupInfo overwrites deductAmt from the rate field; for other modes the
     * previously loaded deductAmt is kept.
     */
    private fun needSaleWay(): Boolean {
        return if (ErpVersionType.isYunFan()) "2" == saleWayId||"4" == saleWayId||"5" == saleWayId
        else "3" == saleWayId
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns. For non-YunFan
     * versions the phone must be 1 followed by ten digits, so a 10-digit number fails. The rate
     * checks go by the displayed mode label, while storage uses saleWayId. A false from
     * checkSaveGrant returns here without a toast. Success arrives asynchronously through
     * updateSupData.
     */
    private fun save() {
        if (supType == SUP_TYPE_0) {
            if (!SysSettingHelper.autoGenerateSupplierCode&& TextUtils.isEmpty(vBinding.etSupCode.text.toString().trim { it <= ' ' })) {
                showToast("请输入供应商编码！")
                return
            }
        }
        if (TextUtils.isEmpty(vBinding.etSupName.text.toString().trim { it <= ' ' })) {
            showToast("请输入" + getContentDescription() + "名称！")
            return
        }
        if (!ErpVersionType.isYunFan()&&TextUtils.isEmpty(vBinding.etTel.text.toString().trim { it <= ' ' })) {
            showToast("请输入手机号码！")
            return
        }
        if (!ErpVersionType.isYunFan()) {
            val tel = EditTextUtils.getInputText(vBinding.etTel)
            if (tel == null || tel.isEmpty() || !Pattern.matches("^[1]\\d{10}$", tel)) {
                showToast("请输入正确的手机号码！")
                return
            }
        }

        if (!ErpVersionType.isXiaoWaOrSaas() && TextUtils.isEmpty(
                vBinding.tvArea.text.toString().trim { it <= ' ' }
            )
        ) {
            showToast("请先选择" + getContentDescription() + "区域！")
            return
        }
        if (!ErpVersionType.isYunFan()&&TextUtils.isEmpty(vBinding.tvBuyerValue.text.toString().trim { it <= ' ' })) {
            showToast("请先选择采购员！")
            return
        }
        if (TextUtils.isEmpty(vBinding.tvModeOperationValue.text.toString().trim { it <= ' ' })) {
            showToast("请选择一个经营方式！")
            return
        }
        when (vBinding.tvModeOperationValue.text.toString().trim()){
        "联营"-> if (CommonUtils.isNullOrBlank(vBinding.etJoint.text.toString())) {
            showToast(if (!ErpVersionType.isYunFan()) "请输入联营扣点数" else "请输入扣率！")
            return
        }
        "租赁", "扣率代销"-> if (ErpVersionType.isYunFan() &&CommonUtils.isNullOrBlank(vBinding.etJoint.text.toString())) {
            showToast("请输入扣率！")
            return
        }
        }

        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.GONGYINGSHANGGUANGLI)) {
            return
        }
        getSaveSupInfo()
        vModel.saveSupInfo(supInfo)
    }

    /**
     * YunFan always writes status "001", even when editing. The code field is copied into supId
     * only in create mode with manual codes, so in detail mode the fetched supId is kept.
     */
    private fun getSaveSupInfo() {
        supInfo.supName = vBinding.etSupName.text.toString().trim()
        supInfo.linkman = vBinding.etLinkName.text.toString().trim()
        supInfo.tel = vBinding.etTel.text.toString().trim()
        supInfo.address = vBinding.etAddress.text.toString().trim()
        supInfo.regionNo = regionNo
        if (ErpVersionType.isYunFan()) {
            supInfo.status = "001"
            if (supType==SUP_TYPE_0){
                if (!SysSettingHelper.autoGenerateSupplierCode) { supInfo.supId = vBinding.etSupCode.text.toString().trim() }
            }
        }else{
            supInfo.status = if (vBinding.switchButton.isChecked) "1" else "0"
            if (supType == SUP_TYPE_0 && !SysSettingHelper.autoGenerateSupplierCode) { supInfo.supId = vBinding.etSupCode.text.toString().trim() }
        }
        supInfo.orderMan = buyerId
        supInfo.saleWay = saleWayId
        if (needSaleWay()) {
            supInfo.deductAmt = CommonUtils.parseDoubleSafe(vBinding.etJoint.text.toString().trim())
        }
        supInfo.memo = vBinding.tvNote.text.toString().trim()
    }
    /**
     * Fewer than 11 characters does nothing; otherwise the number goes to APPUtils.callPhone.
     */
    private fun callPhone() {
        val tel = EditTextUtils.getInputText(vBinding.etTel)
        if (tel.length < 11) {
            return
        }
        APPUtils.callPhone(this, tel)
    }

    /**
     * Confirming calls performClick on the top-bar save text. That fires its listener even when
     * the view is hidden in landscape, and a successful save finishes this screen.
     */
    private fun showSaveFirst() {
        val promptDialog = PromptDialog(activity, "保存后才能添加，是否保存？")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                vBinding.top.tvRightTx.performClick()
            }
        })
        promptDialog.setBtn("否", "是")
        promptDialog.show()
    }



    /**
     * Opens the picker with the whole region list; its answer comes back through onActivityResult
     * with result code 11.
     */
    private fun selectArea() {
        if (regionInfoList != null && regionInfoList!!.isNotEmpty()) {
            val areaIntent = Intent(
                this,
                AreaActivity::class.java
            )
            val bundle = Bundle()
            bundle.putSerializable("regionInfo", regionInfoList as Serializable?)
            areaIntent.putExtras(bundle)
            startActivityForResult(areaIntent, 11)
        } else {
            showToast("没有区域数据")
        }
    }

    /**
     * A null operator from the picker leaves the buyer unchanged. With no operator data, the label
     * shows the stored orderMan value itself and buyerId is not changed.
     */
    private fun selectSalesman() {
        if (operatorInfoList != null && operatorInfoList!!.isNotEmpty()) {
            BusinessActivity.startActivityForBusiness(this) { operator ->
                if (operator != null) {
                    buyerId = operator.operId
                    vBinding.tvBuyerValue.text = operator.operName
                }
            }
        } else {
            vBinding.tvBuyerValue.text = (if (CommonUtils.isNotBlank(supInfo.orderMan)) supInfo.orderMan.trim() else "")
            showToast("没有采购员数据")
        }
    }


    /**
     * Labels map to codes per version: 联营 gives "3", or "2" for YunFan. 租赁 gives "4" in both, and
     * only YunFan shows the rate row for it. An unknown label restores the stored saleWay text and
     * leaves saleWayId unchanged.
     */
    private fun selectModeOperation() {
        val customerModeOperationDialog = SaleWayDialog(activity)
        customerModeOperationDialog.setCallBack { s ->
            vBinding.tvModeOperationValue.text = s
            when (s) {
                "代销" -> {
                    vBinding.vJoint.visibility = View.GONE
                    vBinding.llJoint.visibility = View.GONE
                    saleWayId = "2"
                }
                "租赁" -> {
                    val jointVisibility = if (ErpVersionType.isYunFan()) View.VISIBLE else View.GONE
                    vBinding.vJoint.visibility = jointVisibility
                    vBinding.llJoint.visibility = jointVisibility
                    saleWayId = "4"
                }
                "经销" -> {
                    vBinding.vJoint.visibility = View.GONE
                    vBinding.llJoint.visibility = View.GONE
                    saleWayId = "1"
                }
                "联营" -> {
                    vBinding.vJoint.visibility = View.VISIBLE
                    vBinding.llJoint.visibility = View.VISIBLE
                    saleWayId = if (!ErpVersionType.isYunFan()) "3" else "2"
                }
                "购销" -> {
                    vBinding.vJoint.visibility = View.GONE
                    vBinding.llJoint.visibility = View.GONE
                    saleWayId = "1"
                }
                "成本代销" -> {
                    vBinding.vJoint.visibility = View.GONE
                    vBinding.llJoint.visibility = View.GONE
                    saleWayId = "3"
                }
                "扣率代销" -> {
                    vBinding.vJoint.visibility = View.VISIBLE
                    vBinding.llJoint.visibility = View.VISIBLE
                    saleWayId = "5"
                }
                else -> {
                    vBinding.tvModeOperationValue.text = supInfo.saleWay
                    vBinding.vJoint.visibility = View.GONE
                    vBinding.llJoint.visibility = View.GONE
                }
            }
        }
        customerModeOperationDialog.show()
    }

    /**
     * Rows take their position from layoutPosition at bind time; taps on the row and on the delete
     * icon are passed back to the activity through the two lambdas.
     */
    class YouCaiUserAdapter(
        private val startAddPurchaseUser: (PurchaseData.YouCaiUser) -> Unit,
        private val delPurchaseUser: (PurchaseData.YouCaiUser, Int) -> Unit
    ) : BaseQuickAdapter<PurchaseData.YouCaiUser, BaseViewHolder>(R.layout.item_youpi_user) {
        /**
         * -1 means no row is selected. The setter redraws only the old and new rows, and only when
         * each is inside the current data range.
         */
        var selectPos = -1
            set(value) {
                val oldPos = field
                field = value
                if (oldPos != -1 && oldPos < (data.size)) {
                    notifyItemChanged(oldPos)
                }
                if (value != -1 && value < (data.size)) {
                    notifyItemChanged(value)
                }
            }

        public override fun convert(helper: BaseViewHolder, item: PurchaseData.YouCaiUser) {
            if (selectPos == helper.layoutPosition) {
                helper.itemView.setBackgroundResource(R.drawable.border_gray_bottom_selected)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.border_gray_bottom)
            }
            helper.setText(R.id.tv_mobile, item.mobile)

            helper.getView<View>(R.id.cl_main).click { startAddPurchaseUser(item) }
            helper.getView<ImageView>(R.id.img_delete).click {
                delPurchaseUser(item, helper.layoutPosition)
            }
        }

    }

    /**
     * Supplies the noun used in the validation messages, which differs between YunFan and the
     * other versions.
     */
    private fun getContentDescription(): String {
        return if (ErpVersionType.isYunFan()) "供应商"
        else "客户"
    }
}
