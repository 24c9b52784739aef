/*
 * Shows one promotion sheet of a given type, lets the user edit it, and drives the load, save and
 * approve cycle. The launch intent carries the type, sheet number, editor map, approval state and
 * gift type, and the view model is asked for the detail layout. Each response rebuilds the
 * optional scope buttons and a MultipleCardLayout of cards. Save joins the card detail rows into
 * one comma-separated string per key, merges the editor map on top, and calls insertPromotion; the
 * insert observer then records the returned sheet number and enables approval. Approving confirms
 * first, and the approve observer locks editing. BaseEvent posts mark the sheet as changed, which
 * the back press then checks.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.ScopeBean
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityPromotionDetailBinding
import com.garsavel.merchantassistant.databinding.ItemPromotionScopeBinding
import com.garsavel.merchantassistant.databinding.LayoutPromotionScopeBinding
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.entity.SerializableMap
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.cardview.MultipleCardLayout
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.exceptions.UserSession
import androidx.core.content.ContextCompat
import strings.isNullOrBlank
import toast.ToastUtils2
import app.defaults.AppHelper
import java.util.HashMap

/**
 * The screen state lives in fields. An empty mSheetNo means an unsaved new sheet, and mApproveFlag
 * equal to "1" means the sheet is approved and read-only.
 */
class PromotionDetailActivity :
    BaseVMActivity<PromotionViewModel, ActivityPromotionDetailBinding>() {
    /**
     * Assigned only when the intent carries a SerializableMap. drawView, setParams and save all
     * read it, so a launch without the map fails on first access.
     */
    private lateinit var mEditorMap: MutableMap<String, String>
    private var mPromotionDetailBean = mutableListOf<PromotionDetailBean>()
    private var mType = ""
    private var mSheetNo = ""
    private var version: String? = null
    private var mApproveFlag: String? = null
    private var mApproveAble = false
    private val mScopeBtnList = mutableListOf<ItemPromotionScopeBinding>()
    private lateinit var multipleCardLayout: MultipleCardLayout
    private lateinit var mScanGoodsView: ScanGoodsView
    /**
     * Holds the id of the selected scope button. It starts from the gift type extra, is passed as
     * the last argument of getPromotionDetail (null when blank), and is sent under
     * PromotionConstants.giftType on save.
     */
    private var buttonArea = ""
    private var mNowSelectScope = 0
    private var mPromotionDimension: String? = null
    /**
     * Set by onModifyEvent and cleared after a successful insert. Together with an unapproved
     * sheet, it makes the back press ask whether to save.
     */
    private var isShowSaveConfirm: Boolean = false
    /**
     * Set when the user picks save in the back press dialog, so the insert observer leaves the
     * screen after saving instead of staying.
     */
    private var isCloseActivity = false
    private var isNewSheet: Boolean = true
    /**
     * Becomes true after a save or an approval, so leaving the screen reopens
     * PromotionListActivity rather than only finishing.
     */
    private var isBackToList: Boolean = false

    companion object {
        private const val PROMOTION_APPROVE_ABLE = "PROMOTION_APPROVE_ABLE"
        private const val PROMOTION_APPROVE_FLAG = "PROMOTION_APPROVE_FLAG"
        private const val PROMOTION_EDITOR_MAP = "PROMOTION_EDITOR_MAP"
        private const val PROMOTION_BRANCH_NOS = "PROMOTION_BRANCH_NOS"
        private const val PROMOTION_SHEET_NO = "PROMOTION_SHEET_NO"
        private const val PROMOTION_TYPE = "PROMOTION_TYPE"
        private const val PROMOTION_TITLE = "PROMOTION_TITLE"
        private const val PROMOTION_SHEET_VERSION = "PROMOTION_SHEET_VERSION"
        private const val PROMOTION_SHEET_TYPE = "PROMOTION_SHEET_TYPE"
        private const val PROMOTION_GIFT_TYPE = "PROMOTION_GIFT_TYPE"

        /**
         * Packs every argument into extras under the keys above, and initView reads them back.
         * PROMOTION_TYPE is read there with !!, so it must always be present.
         */
        @JvmStatic
        fun startPromotionDetailActivity(
            context: Context,
            type: String,
            sheetType: String?,
            version: String?,
            title: String,
            sheetNo: String?,
            approveFlag: String?,
            approveAble: Boolean,
            giftType: String?,
            map: SerializableMap,
            branchNos: String?,
        ) {
            val intent = Intent(context, PromotionDetailActivity::class.java)
            intent.putExtra(PROMOTION_TYPE, type)
            intent.putExtra(PROMOTION_SHEET_TYPE, sheetType)
            intent.putExtra(PROMOTION_SHEET_VERSION, version)
            intent.putExtra(PROMOTION_TITLE, title)
            intent.putExtra(PROMOTION_SHEET_NO, sheetNo)
            intent.putExtra(PROMOTION_EDITOR_MAP, map)
            intent.putExtra(PROMOTION_APPROVE_FLAG, approveFlag)
            intent.putExtra(PROMOTION_APPROVE_ABLE, approveAble)
            intent.putExtra(PROMOTION_GIFT_TYPE, giftType)
            intent.putExtra(PROMOTION_BRANCH_NOS, branchNos)
            context.startActivity(intent)
        }
    }

    /**
     * After a save or approval, this brings up PromotionListActivity with FLAG_ACTIVITY_CLEAR_TOP
     * and passes OPEN_TYPE only when the type is "AA". It finishes this activity in every case.
     */
    private fun backToList() {
        if (isBackToList) {
            val intent = Intent(activity, PromotionListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if(mType == "AA"){
                intent.putExtra("OPEN_TYPE", mType)
            }
            startActivity(intent)
        }
        finish()
    }

    override fun initView() {
        // Pairs with unregister in onDestroy; while registered, onModifyEvent receives each
        // BaseEvent.
        EventBus.getDefault().register(this)
        mType = intent.getStringExtra(PROMOTION_TYPE)!!
        version = intent.getStringExtra(PROMOTION_SHEET_VERSION)
        intent.getStringExtra(PROMOTION_TITLE)?.let {
            title = it
        }
        intent.getStringExtra(PROMOTION_SHEET_NO)?.let {
            mSheetNo = it
        }
        // A missing or empty sheet number marks a new sheet, which decides whether save checks the
        // insert grant or the update grant.
        isNewSheet = mSheetNo.isEmpty()
        intent.getStringExtra(PROMOTION_GIFT_TYPE)?.let {
            buttonArea = it
        }
        intent.getStringExtra(PROMOTION_APPROVE_FLAG)?.let {
            mApproveFlag = it
        }
        mApproveAble = intent.getBooleanExtra(PROMOTION_APPROVE_ABLE, false)
        (intent.getSerializableExtra(PROMOTION_EDITOR_MAP) as SerializableMap?)?.let {
            mEditorMap = it.map?.toMutableMap() ?: mutableMapOf()
            mEditorMap["PromotionType"] = mType
            mPromotionDimension = mEditorMap["promotionDimension"]
        }
        // First detail request; its result arrives in the promotionDetailData observer, which
        // calls drawView.
        vModel.getPromotionDetail(
            mType, mPromotionDimension, mSheetNo, "2", if (isNullOrBlank(buttonArea)) null else buttonArea
        )
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(bean: DetailBean) {
                multipleCardLayout.setScanDetailBean(bean)
            }
        }
        // Suppose the branch list from the editor map is "A1". Then A1 is searched. Given "A1,A2",
        // or no list at all, the current shop code is used instead.
        mScanGoodsView.searchCondition {
            // A single configured branch is searched directly, otherwise the current branch
            val branchNos = PromotionDataFormat.getBranchNos(mEditorMap)?.split(",")
            val searchBean = SearchBean()
            searchBean.branchId =
                if (branchNos != null && branchNos.size == 1) branchNos.first() else AppHelper.getShopCode()
            searchBean
        }

        vBinding.tvSave.click {
            // Save runs only when the grant matches the sheet's state and the card layout exists.
            // It also needs either some detail rows or a type that may be saved without detail;
            // otherwise the click does nothing.
            if (((isNewSheet && vModel.isInsertGrant()) || (!isNewSheet && vModel.isUpdateGrant())) && ::multipleCardLayout.isInitialized && (multipleCardLayout.detailData.isNotEmpty() || isNotHasDetail())) {
                // Merges all rows into one map per key, joining each key's values in row order.
                // For example, rows with ItemNo 1 and 2 give ItemNo "1,2".
                val dsDataMap = HashMap<String, String>()
                multipleCardLayout.detailData.forEach {
                    it.forEach { data ->
                        data.forEach { (key, value) ->
                            if ("Memom" == key) {
                                // For "Memom", a comma is added whenever the key already exists,
                                // even after an empty value, so empty memos keep their position.
                                // For example, "" then "x" gives ",x".
                                if (dsDataMap.containsKey(key)) {
                                    dsDataMap[key] = """${dsDataMap[key]},"""
                                } else {
                                    dsDataMap[key] = ""
                                }
                            } else {
                                // For other keys, a comma is added only after a non-empty value,
                                // so empty values drop out. For example, "" then "5" gives "5",
                                // not ",5".
                                if (!dsDataMap[key].isNullOrEmpty()) dsDataMap[key] =
                                    """${dsDataMap[key]},"""
                                else dsDataMap[key] = ""
                            }
                            dsDataMap[key] = """${dsDataMap[key]}$value"""
                        }
                    }
                }

                // Editor entries are layered onto a copy of the detail map, so an editor value
                // replaces a detail value stored under the same key.
                val ds1DataMap = HashMap<String, String>()
                ds1DataMap.putAll(dsDataMap)
                mEditorMap["SheetNo"] = mSheetNo
                mEditorMap["OperId"] = UserSession.getOperId()
                if (!isNullOrBlank(buttonArea)) mEditorMap[PromotionConstants.giftType] = buttonArea
                // Yun Fan ERP saves also send the sheet version and the sheet type from the
                // intent; other versions omit both keys.
                if (ErpVersionType.isYunFan()) {
                    mEditorMap["Version"] = version ?: ""
                    mEditorMap["SheetType"] = intent.getStringExtra(PROMOTION_SHEET_TYPE) ?: ""
                }

                // DmJson is removed only from this copy, so it is not sent, while mEditorMap keeps
                // it for the cards.
                val editorCopy = HashMap<String, String>()
                editorCopy.putAll(mEditorMap)
                editorCopy.remove("DmJson")
                ds1DataMap.putAll(editorCopy)
                vModel.insertPromotion(ds1DataMap)
            }
        }

        // An unsaved sheet only gets a toast. With the audit grant, a confirmation dialog calls
        // approvePromotion. Without the grant, the click does nothing.
        vBinding.tvApprove.click {
            when {
                mSheetNo.isEmpty() -> {
                    ToastUtils2.show("请先保存")
                }

                vModel.isAuditGrant() -> {
                    val dialog = PromptDialog(this)
                    dialog.setTitle("提示").setPromptText("是否审核单据？").setBtn("否", "是")
                        .setCallBack(object : PromptDialog.CallBack {
                            override fun btnOk() {
                                vModel.approvePromotion(mType, mSheetNo)
                                dialog.dismiss()
                            }

                            override fun btnCancel() {
                                dialog.dismiss()
                            }
                        })
                    dialog.show()
                }
            }
        }

        // Builds one DetailBean from each printData map using item number, sub number and name. A
        // branch number is passed to label printing only when exactly one branch is given, meaning
        // a non-empty value with no comma.
        vBinding.tvPrint.click {
            val detailBeans = mutableListOf<DetailBean>()
            multipleCardLayout.printData.forEach {
                val detailBean = DetailBean()
                detailBean.itemId = it[PromotionConstants.itemNo]
                detailBean.itemSubno = it[PromotionConstants.itemSubNo]
                detailBean.itemName = it[PromotionConstants.itemName]
                detailBeans.add(detailBean)
            }
            val builder = LabelPrintActivity.Builder().setGoods(detailBeans).setSheetNo(mSheetNo)
            val mBranchNos = intent.getStringExtra(PROMOTION_BRANCH_NOS)
            if (mBranchNos != null && mBranchNos.isNotEmpty() && !mBranchNos.contains(",")) {
                builder.setBranchNo(mBranchNos)
            }
            LabelPrintActivity.startActivity(this, builder)
        }
    }

    private fun isNotHasDetail(): Boolean {
        // On XiaoWa or SaaS versions, these five types may be saved with no detail rows.
        return ErpVersionType.isXiaoWaOrSaas() && (mType == "39" || mType == "9" || mType == "26" || mType == "5" || mType == "25")
    }

    /**
     * Pending changes on an unapproved sheet open a dialog. Choosing save reuses the save button's
     * click path and leaves only once the insert observer succeeds; if the save conditions fail,
     * the screen stays open. Cancel leaves without saving.
     */
    override fun onBackPressed() {
        if (isShowSaveConfirm && mApproveFlag != "1") {
            PromptDialog(this, "是否保存？").setBtn("取消", "保存")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                        isCloseActivity = true
                        vBinding.tvSave.performClick()
                    }

                    override fun btnCancel() {
                        backToList()
                    }
                }).show()
        } else {
            backToList()
        }
    }

    override fun observeData() {
        vModel.promotionDetailData.observe(
            this
        ) { data ->
            val response = data as PromotionDetailResponse
            mPromotionDetailBean.clear()
            // The view model converts the response into a new list that replaces the old one, and
            // drawView then rebuilds the whole column from it.
            mPromotionDetailBean = vModel.convertList(response).toMutableList()
            drawView()
        }
        vModel.insertData.observe(this) {
            // A null SheetNoInfo makes this observer do nothing. Otherwise the sheet becomes an
            // existing, approvable sheet with the returned number and version.
            val mSheetNoInfo = (it as BaseData1<*>).single as SheetNoInfo?
            mSheetNoInfo?.let {
                version = mSheetNoInfo.Version
                mSheetNo = mSheetNoInfo.SheetNo
                isNewSheet = false
                mApproveAble = true
                vBinding.tvApprove.isEnabled = true
                showToast(R.string.save_success.getKMString())
                isShowSaveConfirm = false
                isBackToList = true
                if (isCloseActivity) {
                    backToList()
                } else {
                    // Other versions keep the current cards unchanged after saving.
                    if (ErpVersionType.isYunFan()) {//云帆保存之后刷新一下
                        vModel.getPromotionDetail(
                            mType, mPromotionDimension, mSheetNo, "2", if (isNullOrBlank(buttonArea)) null else buttonArea
                        )
                    }
                }
            }
        }
        // A null list does nothing. Otherwise the first entry's SheetNos is shown, or a fixed
        // message when the list is empty. Promotion data is then synced and the screen is locked
        // as approved.
        vModel.approveData.observe(this) {
            val listResponse: MutableList<ApprovePromotionResponse>? =
                it.list as MutableList<ApprovePromotionResponse>?
            listResponse?.let { list ->
                if (list.isNotEmpty()) {
                    val msg = list[0].SheetNos
                    showToast(msg ?: "")
                } else {
                    showToast("审核成功")
                }
                DeltaUpdatesHelper().syncPromoteData(null)
                vBinding.tvSave.isEnabled = false
                vBinding.tvApprove.isEnabled = false
                mApproveFlag = "1"
                isBackToList = true
                setViewDisEnable()
            }
        }
        // Server error messages go to the card layout, which uses them to mark the failing
        // position.
        vModel.approveErrorData.observe(this) {
            multipleCardLayout.setErrorPosition((it as HttpResult<*>?)?.Message.orEmpty())
        }
        vModel.insertErrorData.observe(this) {
            multipleCardLayout.setErrorPosition((it as HttpResult<*>?)?.Message.orEmpty())
        }
        vModel.insertErrorData.observe(this) {
            multipleCardLayout.setErrorPosition((it as HttpResult<*>?)?.Message.orEmpty())
        }
    }

    /**
     * Runs on every detail response and clears the column first. The scope row appears only when
     * exactly one "Buttons" entry exists. A fresh MultipleCardLayout replaces the previous one, so
     * earlier input is not carried over.
     */
    private fun drawView() {
        vBinding.llColumn.removeAllViews()
        val mDetailBeans = mPromotionDetailBean.filter { it.SelectItem == "Buttons" }
        if (mDetailBeans.size == 1) {
            val layScope = LayoutPromotionScopeBinding.inflate(LayoutInflater.from(this))
            val listScope = mDetailBeans[0].ButtonsDesc?.convertButtonsDesc()
            mScopeBtnList.clear()
            listScope?.forEachIndexed { index, bean ->
                val itemBinding = ItemPromotionScopeBinding.inflate(LayoutInflater.from(this))
                itemBinding.btnScope.text = bean.name
                itemBinding.btnScope.click {
                    // A scope can be switched only before the first save, and only by tapping a
                    // different button. When cards already hold data, the user must confirm first,
                    // because the reload rebuilds the cards.
                    if (isNullOrBlank(mSheetNo) && mNowSelectScope != index) { // 新建状态允许切换
                        if (multipleCardLayout.isDetailDataEmpty) {
                            buttonArea = bean.id
                            mNowSelectScope = index
                            vModel.getPromotionDetail(mType, mPromotionDimension, mSheetNo, "2", bean.id)
                        } else {
                            PromptDialog(this, "切换将会清空已填入的内容，是否继续？").setBtn("否", "是")
                                .setCallBack(object : PromptDialog.CallBack {
                                    override fun btnCancel() {
                                    }

                                    override fun btnOk() {
                                        buttonArea = bean.id
                                        mNowSelectScope = index
                                        vModel.getPromotionDetail(mType, mPromotionDimension, mSheetNo, "2", bean.id)
                                    }
                                }).show()
                        }
                    }
                }
                mScopeBtnList.add(itemBinding)
                layScope.root.addView(itemBinding.root)
            }
            // Restores the selection from buttonArea. For example, with ids "1" and "2" and
            // buttonArea "2", index 1 is selected. If nothing matches, mNowSelectScope keeps its
            // value, and buttonArea is then set to that entry's id.
            if (listScope != null) {
                if (!isNullOrBlank(buttonArea)) {
                    listScope.forEachIndexed { index, scope ->
                        if (scope.id == buttonArea) mNowSelectScope = index
                    }
                }
                buttonArea = listScope[mNowSelectScope].id
                checkScope(mNowSelectScope)
            }
            vBinding.llColumn.addView(layScope.root)
        }
        // The callback's boolean, combined with approval state, sets the scan button's visibility;
        // once the sheet is approved, the button is always hidden.
        multipleCardLayout = MultipleCardLayout(this, mType, mEditorMap) {
            if (mApproveFlag != "1" && it) {
                mScanGoodsView.scanBtnVisibility(View.VISIBLE)
            } else {
                mScanGoodsView.scanBtnVisibility(View.GONE)
            }
        }
        // Must follow the layout's creation, because setParams calls into multipleCardLayout.
        setParams()
        multipleCardLayout.addCardView(mPromotionDetailBean)
        vBinding.llColumn.addView(multipleCardLayout)
        setViewDisEnable()
    }

    /**
     * Passes JxMode from the editor map to the card layout when the key is present with a non-null
     * value.
     */
    private fun setParams() {
        mEditorMap.run {
            if (containsKey("JxMode")) {
                val jxMode = mEditorMap["JxMode"]
                jxMode?.let {
                    multipleCardLayout.setLadderJxModel(jxMode)
                }
            }
        }
    }

    private fun setViewDisEnable() {
        // The print button shows only on an approved sheet with at least one entry whose PrintFlag
        // is "1". Save turns off after approval, and approve also requires mApproveAble.
        vBinding.tvPrint.visibility = if (mApproveFlag == "1" && mPromotionDetailBean.isNotEmpty()
            //条码打印按钮需要审核后，且明细有商品时显示
            && mPromotionDetailBean.any { it.PrintFlag == "1" }  // PD_PrintFlag 为1，才可打印
        ) View.VISIBLE else View.GONE
        vBinding.tvSave.isEnabled = mApproveFlag != "1"
        vBinding.tvApprove.isEnabled = mApproveFlag != "1" && mApproveAble
        multipleCardLayout.setApproveFlag(mApproveFlag)
    }

    /**
     * Gives the button at index the selected colours and background, and all other buttons the
     * normal ones.
     */
    private fun checkScope(index: Int) {
        if (mScopeBtnList.isNotEmpty()) {
            mScopeBtnList.forEachIndexed { i, item ->
                if (i == index) {
                    item.btnScope.setTextColor(ContextCompat.getColor(this, R.color.white))
                    item.btnScope.setBackgroundResource(R.drawable.shape_promotion_scope_sel)
                } else {
                    item.btnScope.setTextColor(ContextCompat.getColor(this, R.color.color_3))
                    item.btnScope.setBackgroundResource(R.drawable.shape_promotion_scope_nor)
                }
            }
        }
    }

    /**
     * Splits the text on backslashes into entries and splits each entry on dots. The first two
     * parts go to ScopeBean, so "a.b\c.d" yields beans from ("a","b") and ("c","d"). Blank text
     * yields an empty list.
     */
    private fun String.convertButtonsDesc(): MutableList<ScopeBean> {
        val list = mutableListOf<ScopeBean>()
        if (!isNullOrBlank(this)) {
            this.split("\\").map {
                it.split(".").let { item ->
                    list.add(ScopeBean(item[0], item[1]))
                }
            }
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event reaches the scan view first and then the default handling.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any BaseEvent marks the sheet as changed. A saved sheet also loses its approve button until
     * the next successful insert re-enables it.
     */
    @Subscribe
    fun onModifyEvent(baseEvent: BaseEvent) {
        isShowSaveConfirm = true
        if (mSheetNo.isNotEmpty() && vBinding.tvApprove.isEnabled) vBinding.tvApprove.isEnabled =
            false
    }
}
