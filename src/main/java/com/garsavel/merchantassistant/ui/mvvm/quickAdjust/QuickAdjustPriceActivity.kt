/*
 * Collects the inputs for a quick price adjustment and then opens QuickAdjustPriceDetailActivity
 * with them. The inputs are a price type and a branch range, plus, outside mode 1, a delivery
 * center, its sheet number and an optional wave. initView reads the mode from the intent and
 * pre-fills fields from either a saved delivery center or a MasterBean. It then asks the view
 * model for authority, whose callbacks may lock the price type and select a default branch. Picker
 * screens report back through callbacks that write the shared fields, and most branch changes
 * start a download or sync of item data; the sheet number arrives later through observeData.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityQuickAdjustBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper
import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshGoodsPricingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingDetailActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingTypeActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SpecialBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectWaveActivity
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import app.defaults.AppHelper
import app.config.AppSettings

@UIPath("main-quick_adjust")
class QuickAdjustPriceActivity :
    BaseVMActivity<QuickAdjustPriceModel, ActivityQuickAdjustBinding>() {

    /**
     * Sent to the detail screen. setBranchName and selectPriceTypeResult clear and refill it, and
     * the entry updateBranch adds is replaced at once when setBranchName rebuilds the list.
     */
    private val mSelectedBranch = ArrayList<BranchBean>()
    /**
     * Becomes false once the authority callback supplies a price type, after which tapping the
     * type row only shows a toast.
     */
    private var modifyPriceType = true
    private var orderKind: OrderKind? = null
    /**
     * Mode 1 means a MasterBean was passed in, so the center and wave rows are hidden and the
     * sheet comes from the master. The sheet check on Next applies only to mode 0.
     */
    private var mType: Int = 0
    private var mSheetNo: String? = null
    private var mWaveNo: String? = null
    private var mDeliveryBranch: String? = null
    /**
     * Either comma-joined branch ids from setBranchName or the priceType value of a type whose
     * range is fixed. Next refuses to continue while this is null or empty.
     */
    private var mBranchId: String? = null
    private var mMaster: MasterBean? = null
    private var mGoodsPriceType: GoodsPriceType? = null

    private fun selectPriceType() {
        val intent = Intent(activity, GoodsPricingTypeActivity::class.java)
        intent.putExtra("fresh", true)
        startActivityForResult(intent) { selectPriceTypeResult(it) }
    }

    /**
     * A missing result intent or an extra that is not a GoodsPriceType leaves every field
     * unchanged. If branchListModify allows editing, the range is cleared so the user must pick
     * branches. Otherwise the type itself becomes the range: its priceType becomes mBranchId and
     * one BranchBean built from it replaces mSelectedBranch.
     */
    private fun selectPriceTypeResult(activityResult: ActivityResult) {
        val data = activityResult.data
        if (data != null) {
            val item: GoodsPriceType? =data.getSerializableExtra("select_type") as? GoodsPriceType
            if (item != null) {
                vBinding.rowType.setLabelText(item.priceTypeName)
                mGoodsPriceType = item
                if (GoodsPricingDetailActivity.branchListModify(item.priceType)) {
                    vBinding.rowRange.setLabelText("")
                    mBranchId = null
                } else {
                    // A priceType of "-1" shows a fixed label rather than the type name.
                    vBinding.rowRange.setLabelText(if (mGoodsPriceType?.priceType == "-1") "全部" else mGoodsPriceType?.priceTypeName)
                    mBranchId = mGoodsPriceType?.priceType
                    mSelectedBranch.clear()
                    mSelectedBranch.add(
                        BranchBean(
                            mGoodsPriceType?.priceType,
                            mGoodsPriceType?.priceTypeName
                        )
                    )
                    // Here the sync is called with a null branch list, unlike the picker path,
                    // which passes the chosen ids.
                    DeltaUpdatesHelper().syncItemRelationMulti(this, null)
                }
            }
        }
    }

    private fun selectBranchList() {
        // Type "2" opens the special-branch picker and every other type opens the multiple-branch
        // picker with "PA". A missing result yields null, which both downLoadItemSup and
        // setBranchName ignore.
        if ("2" == mGoodsPriceType?.priceType) {
            SpecialBranchActivity.startActivityForResult(this, null, null) { _: Int, _: Int, data: Intent? ->
                val branchBean = data?.getSerializableExtra("outMultipleBranchData") as? MultipleBranchActivity.MultipleBranchDataBean
                downLoadItemSup(branchBean?.branchList)
                setBranchName(branchBean?.branchList)
            }
        } else {
            MultipleBranchActivity.startActivityForResult(this, "PA", null) { _: Int, _: Int, data: Intent? ->
                val branchBean = data?.getSerializableExtra("outMultipleBranchData") as? MultipleBranchActivity.MultipleBranchDataBean
                downLoadItemSup(branchBean?.branchList)
                setBranchName(branchBean?.branchList)
            }
        }
    }

    /**
     * Follows the same branch rule as downLoadItemSup, but takes BranchBean items instead of
     * BranchInfo.
     */
    private fun downLoadItemSupByBranchBean(branchBean: List<BranchBean>?) {
        if (branchBean.isNullOrEmpty()) return
        val branchIdList = mutableListOf<String>()
        branchBean.forEach {
            branchIdList.add(it.branchId)
        }
        if (ErpVersionType.isYunFan() && branchBean.size == 1) {
            DownloadDeliveryHelper.getInstance().download(this, branchIdList[0])
        } else {
            DeltaUpdatesHelper().syncItemRelationMulti(this, branchIdList)
        }
    }

    // A single branch on YunFan downloads its delivery data, otherwise item relations are synced
    fun downLoadItemSup(branches: List<BranchInfo>?) {
        if (branches.isNullOrEmpty()) return
        val branchIdList = mutableListOf<String>()
        branches.forEach {
            branchIdList.add(it.branchId)
        }
        // For example, on YunFan a single branch "001" triggers only the delivery download for
        // "001". Two branches, or any other version, sync all ids in one call.
        if (ErpVersionType.isYunFan() && branches.size == 1) {
            DownloadDeliveryHelper.getInstance().download(this, branchIdList[0])
        } else {
            DeltaUpdatesHelper().syncItemRelationMulti(this, branchIdList)
        }
    }

    /**
     * Changing the center makes the old sheet and wave invalid, so both are reset before the view
     * model fetches the new center's sheet; the result is handled in observeData.
     */
    private fun selectDeliveryCenter(branch: GetFreashPrBillPsBranchResp) {
        mDeliveryBranch = branch.branchNo
        vBinding.rowCenter.setLabelText(branch.branchName)
        mSheetNo = null
        mWaveNo = null
        vBinding.rowWave.setLabelText("")
        vModel.getFreshAdjustPriceSheetNo(mDeliveryBranch!!)
    }

    override fun initView() {
        mType = intent.getIntExtra("intent_type", 0)
        orderKind = intent.getSerializableExtra("OrderKind") as? OrderKind
        if (mType == 1) {
            vBinding.rowWave.setHideRoot(true)
            vBinding.rowCenter.setHideRoot(true)

            mMaster = intent.getSerializableExtra("masterBean") as? MasterBean
            mSheetNo = mMaster?.sheetNo
        } else {
            // In the other modes a previously saved center is applied at once, which also starts
            // the sheet lookup.
            AppSettings.getSavedDeliveryCenter()?.let {
                selectDeliveryCenter(it)
            }
        }
        // In mode 1 updateBranch selects the master's branch; otherwise it selects the shop's own
        // branch from the local table. Either way it sets the label, mBranchId and mSelectedBranch
        // and starts the download.
        vModel.getAgencyAuthority(mType, object : QuickAdjustPriceModel.AgencyAuthorityCall {
            override fun updateBranch() {
                if (mType == 1) {
                    mMaster?.let {
                        val branchInfo = BranchInfo(it.branchId, it.branchName)
                        mSelectedBranch.add(BranchBean(it.branchId, it.branchName))
                        setBranchName(mutableListOf(branchInfo))
                        downLoadItemSup(mutableListOf(branchInfo))
                    }
                } else {
                    // When no local branch matches the shop code nothing is selected, and the user
                    // has to pick a range by hand.
                    BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())?.let { info ->
                        mSelectedBranch.add(BranchBean(info.branchId, info.branchName, info.property))
                        setBranchName(mutableListOf(info))
                        downLoadItemSup(mutableListOf(info))
                    }
                }
            }

            override fun updatePriceType(priceType: GoodsPriceType) {
                vBinding.rowType.setLabelText(priceType.priceTypeName)
                mGoodsPriceType = priceType
                modifyPriceType = false
            }
        })
        initOnClick()
    }

    fun initOnClick() {
        vBinding.rowType.clIndex.click {
            if (modifyPriceType) {
                selectPriceType()
            } else {
                showToastWithVibrator("不能修改调价类型")
            }
        }
        vBinding.rowRange.clIndex.click {
            if (mGoodsPriceType == null) {
                showToastWithVibrator("请选择调价类型")
                return@click
            }
            // Types for which branchListModify is false already fixed the range in
            // selectPriceTypeResult, so tapping the row does nothing.
            if (!GoodsPricingDetailActivity.branchListModify(mGoodsPriceType!!.priceType)) return@click
            selectBranchList()
        }
        vBinding.rowCenter.clIndex.click {
            SelectFreshCenterActivity.startForSingle(this@QuickAdjustPriceActivity) {
                selectDeliveryCenter(it)
            }
        }
        vBinding.rowWave.clIndex.click {
            if (mDeliveryBranch.isNullOrEmpty()) {
                showToastWithVibrator("请选择配送中心")
                return@click
            }
            // The sheet is fetched asynchronously after a center is chosen, so it can still be
            // empty at this point.
            if (mSheetNo.isNullOrEmpty()) {
                showToastWithVibrator("当前配送中心暂无生鲜采配订单")
                return@click
            }

            SelectWaveActivity.startForSingle(this@QuickAdjustPriceActivity, mSheetNo!!) {
                // A null result sets mWaveNo to null.
                mWaveNo = it?.item?.WaveNo
                vBinding.rowWave.setLabelText(it?.item?.WaveName)
            }
        }
        vBinding.tvNext.click {
            // Checks run in order and stop at the first failure: type, range, center (skipped in
            // mode 1), then sheet (only in mode 0). For example, mode 1 with a type and a branch
            // needs neither center nor sheet, and the sheet is then the master's or an empty
            // string through orEmpty.
            if (mGoodsPriceType == null) {
                showToastWithVibrator("请选择调价类型")
                return@click
            }
            if (mBranchId.isNullOrEmpty()) {
                showToastWithVibrator("请选择调价范围")
                return@click
            }
            if (mType != 1 && mDeliveryBranch.isNullOrEmpty()) {
                showToastWithVibrator("请选择配送中心")
                return@click
            }
            if (mType == 0 && mSheetNo.isNullOrEmpty()) {
                showToastWithVibrator("暂无生鲜采配订单")
                return@click
            }
            val intent = Intent(activity, QuickAdjustPriceDetailActivity::class.java)
            // True in every mode except 1.
            intent.putExtra("intent_bool", mType != 1)
            intent.putExtra("branchList", mSelectedBranch)
            intent.putExtra("goodsPriceType", mGoodsPriceType)
            intent.putExtra(
                "intent_serializable", FreshAdjustPriceData.PostDetail(
                    mSheetNo.orEmpty(), mDeliveryBranch, mWaveNo, mBranchId!!
                )
            )
            startActivity(intent)
        }
    }

    override fun observeData() {
        vModel.getSheetNoData().observe(this) {
            // An empty result leaves mSheetNo null, which then blocks wave selection and, in mode
            // 0, the Next button.
            mSheetNo = it.single?.SheetNo
            if (mSheetNo.isNullOrEmpty()) {
                showToastWithVibrator("当前配送中心暂无生鲜采配订单")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The target is chosen by the orderKind read in initView, not by the incoming intent. A
        // null kind or any unlisted kind keeps this screen open.
        when (orderKind) {
            OrderKind.CAIGOURUKU -> {
                val intent = Intent(this, GoodsPricingActivity::class.java)
                startActivity(intent)
                finish()
            }

            OrderKind.PEISONGSHOUHUO -> {
                val intent = Intent(this, GoodsPricingActivity::class.java)
                startActivity(intent)
                finish()
            }

            OrderKind.SHENGXIAN_TIAO_JIA -> {
                // The fresh adjust kind opens GoodsPricingActivity on WaXiao or YuYun and
                // FreshGoodsPricingActivity on other versions.
                val intent = if (ErpVersionType.isWaXiao() || ErpVersionType.isYuYun())
                    Intent(this, GoodsPricingActivity::class.java)
                else
                    Intent(this, FreshGoodsPricingActivity::class.java)
                startActivity(intent)
                finish()
            }

            else -> {

            }
        }
    }

    /**
     * A null list changes nothing. An empty list clears the range id and label but leaves
     * mSelectedBranch untouched. For example, (A01, North) and (B02, South) give mBranchId
     * "A01,B02", the label "North,South" and two entries.
     */
    fun setBranchName(branchList: List<BranchInfo>?) {
        if (branchList == null) return
        if (branchList.isNotEmpty()) {
            val branchIdBuffer = StringBuilder()
            val branchNameBuffer = StringBuilder()
            mSelectedBranch.clear()
            for (i in 0 until branchList.size) {
                // Only the last element is appended without a trailing comma.
                if (i + 1 == branchList.size) {
                    branchIdBuffer.append(branchList[i].branchId)
                    branchNameBuffer.append(branchList[i].branchName)
                } else {
                    branchIdBuffer.append(branchList[i].branchId).append(",")
                    branchNameBuffer.append(branchList[i].branchName).append(",")
                }
                mSelectedBranch.add(
                    BranchBean(
                        branchList[i].branchId,
                        branchList[i].branchName
                    )
                )
            }
            mBranchId = branchIdBuffer.toString()
            vBinding.rowRange.setLabelText(branchNameBuffer.toString())
        } else {
            mBranchId = null
            vBinding.rowRange.setLabelText("")
        }
    }
}
