/*
 * Shows a promotion sheet as an editable form of columns and sends the edited values on to a
 * detail screen. initView reads the intent extras, asks the view model for column definitions,
 * colors the status badge, and for approved sheets may add a menu that ends the promotion in whole
 * or in part. observeData stores the returned columns and the first saved row, may sync delivery
 * prices for a single branch, then drawView builds one group of views per ColumnArea. editorMap
 * reads the current values from the same column list, and onConfirm compares them with the saved
 * row. A successful whole-termination result arrives through vModel.state and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import com.blankj.utilcode.constant.TimeConstants
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.PromotionItemBean
import com.garsavel.merchantassistant.databinding.ActivityPromotionEditorBinding
import com.garsavel.merchantassistant.databinding.LayoutDividerSectionBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.download.DownloadDeliverySpecPriceNew
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryPriceNew
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.SerializableMap
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import com.garsavel.merchantassistant.ui.view.FlowLayout
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuToPromotion
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import datecompare.isAfterDateTime
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.exceptions.UserSession

class PromotionEditorActivity : BaseVMActivity<PromotionViewModel, ActivityPromotionEditorBinding>() {
    private var mSheetNo: String? = null
    /**
     * Starts as "0" and is overwritten by drawView from the saved row; showMoreMenuWindow passes
     * whether it equals "1" to the menu.
     */
    private var SqPromotion: String? = "0"
    private var mStatus: String? = null
    private var mApproveFlag: String? = null
    private var mPromotionColumnList: List<PromotionColumnInfo>? = null
    /**
     * Assigned only when the "intent_type" extra is present, yet read unconditionally by
     * getPromotionColumn below, so callers must supply that extra or the read throws.
     */
    private lateinit var mType: String
    /**
     * First row of DATA_2 from the column response, or null when there are no rows; it holds the
     * old values for change detection, PromotionName and the gift type.
     */
    private var saveMap: Map<String, String>? = null

    override fun initView() {
        intent.getStringExtra("TITLE")?.let { title = it }
        if (intent.hasExtra("intent_type")) {
            mType = intent.getStringExtra("intent_type")!!
        }
        mSheetNo = intent.getStringExtra("SheetNo")
        mStatus = intent.getStringExtra("Status")
        mApproveFlag = intent.getStringExtra("Approve_flag")
        // The result comes back asynchronously through cashierColumnData, handled in observeData.
        vModel.getPromotionColumn(mType, mSheetNo)

        vBinding.tvConfirm.click {
            onConfirm()
        }
        // The more menu appears only when Approve_flag is "1", a status is present and is neither
        // "1" nor "2", and checkAddGrant passes.
        if ("1" == mApproveFlag) {
            vBinding.llColumn.requestFocus()
            if (!TextUtils.isEmpty(mStatus)
                && "1" != mStatus
                && "2" != mStatus && checkAddGrant()) {
                vBinding.top.ivRight.setImageResource(R.mipmap.more)
                vBinding.top.ivRight.visibility = View.VISIBLE
                vBinding.top.ivRight.click {
                    showMoreMenuWindow()
                }
            }
        }
        if (!TextUtils.isEmpty(mStatus)) {
            val endTime = intent.getStringExtra("endDate")
            // A missing endDate extra is passed on as an empty string.
            vBinding.tvState.text = PromotionListResponse.convertStatusById(mStatus ?: "", endTime ?: "")
            when (mStatus) {
                "0" -> {
                    // Yellow when isAfterDateTime(endTime, now) holds and the whole-hour span from
                    // now to endTime is under 24, otherwise green; for example, 10 hours left
                    // gives yellow and 30 hours gives green.
                    val today: Boolean = isAfterDateTime(endTime, TimeUtils.getNowString())
                    val hour: Long = TimeUtils.getTimeSpanByNow(endTime, TimeConstants.HOUR)
                    if (today && hour < 24) {
                        vBinding.tvState.setBackgroundResource(R.drawable.shape_promotion_yellow_bg)
                        vBinding.tvState.setTextColor(getKMColor(R.color.color_FEB421))
                    } else {
                        vBinding.tvState.setBackgroundResource(R.drawable.shape_promotion_green_bg)
                        vBinding.tvState.setTextColor(getKMColor(R.color.color_19B959))
                    }
                }
                "3" -> {
                    vBinding.tvState.setBackgroundResource(R.drawable.shape_promotion_yellow_bg)
                    vBinding.tvState.setTextColor(getKMColor(R.color.color_FEB421))
                }
                "1", "2", "4" -> {
                    vBinding.tvState.setBackgroundResource(R.drawable.shape_promotion_gray_bg)
                    vBinding.tvState.setTextColor(getKMColor(R.color.color_9))
                }
            }
        }
    }

    private fun checkAddGrant(): Boolean {
        // Cashiers skip the grant lookup; everyone else needs the CU_XIAO_END order grant checked
        // at level 2.
        return if (UserSession.isCashier()) {
            true
        } else GrantUtils.getInstance().checkOperGrantOrder(OrderKind.CU_XIAO_END.orderName, 2)
    }

    //点击右上角的三个点  整单终止or部分终止
    private fun showMoreMenuWindow() {
        val menu = object : MoreMenuToPromotion(this, vBinding.top.ivRight, SqPromotion == "1") {
            override fun onMenuClick(pos: Int, title: String) {
                    // Items are told apart by comparing the clicked title with string resources;
                    // whole termination asks for confirmation first, and its result reaches
                    // promotionEndOrderSaved through vModel.state.
                    if (getString(R.string.all_terminate_order) == title) {
                        PromptDialog(activity, "是否终止促销？")
                            .setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    vModel.savePromotionEnd(mSheetNo!!)
                                }
                            }).show()
                    } else if (getString(R.string.partial_terminate_order) == title) {
                        // Partial termination opens the end-detail screen with an empty end-order
                        // number.
                        startToPromotionEnd("")
                    }
            }
        }
    }
    /**
     * The bean carries the end-order number, the current sheet number (empty when none), the
     * activity title as the order type, and the saved PromotionName.
     */
    private fun startToPromotionEnd(promotionEndOrderNo: String) {
        val orderNo = mSheetNo ?: ""
        val orderType = title.toString()
        val promotionNo: String = saveMap?.get("PromotionName") ?: ""
        val bean = PromotionItemBean(promotionEndOrderNo, orderNo, orderType, promotionNo)
        val intent = Intent(this, PromotionEndDetailAty::class.java)
        intent.putExtra("promotion", bean)
        startActivity(intent)
    }

    // 此处是否修改了内容
    private fun onConfirm() {
        // Nothing happens unless every required column passes the check and the column list is
        // loaded.
        if (PromotionColumnView.checkColumnRequired(mPromotionColumnList) && mPromotionColumnList != null) {
            val dataMap = editorMap
            // A new sheet always counts as changed. For an existing sheet, each current value is
            // compared with the saved one, with a missing saved key read as "": saved {Name:"A"}
            // against current {Name:"A", DmJson:"x"} counts as changed. A null or empty saveMap
            // leaves it unchanged.
            var isNotChange = !TextUtils.isEmpty(mSheetNo)
            if (!TextUtils.isEmpty(mSheetNo) && saveMap != null && saveMap!!.isNotEmpty()) {
                for ((key, newValue) in dataMap) {
                    val oldValue = saveMap!![key] ?: ""
                    if (newValue != oldValue) {
                        isNotChange = false
                        break
                    }
                }
            }
            val serializableMap = SerializableMap(dataMap)
            // The gift type comes from the saved row, while branchNos comes from the freshly
            // edited values.
            PromotionDetailActivity.startPromotionDetailActivity(
                this, mType, intent.getStringExtra("sheetType"), intent.getStringExtra("version"),
                intent.getStringExtra("TITLE") ?: "",mSheetNo, mApproveFlag, isNotChange,
                saveMap?.get(PromotionConstants.giftType), serializableMap,
                dataMap[PromotionConstants.branchNos]
            )
        }
    }

    /**
     * 同步指定门店的配送价格
     */
    private fun downloadItemSup(branchNos: String) {
        // Both download tasks are built for the same branch string and passed false as their
        // second argument.
        DeltaUpdatesHelper().syncItemRelation(
            this, branchNos,
            DownloadDeliverySpecPriceNew(branchNos, false),
            DownloadItemDeliveryPriceNew(branchNos, false)
        )
    }


    override fun observeData() {
        vModel.cashierColumnData.observe(this){ data ->
            val it = data as PromotionColumnResponse
            mPromotionColumnList = it.DATA_1
            // A null or empty DATA_2 leaves saveMap null.
            saveMap = if (it.DATA_2?.size?:0 > 0) it.DATA_2?.get(0) else null
            val branchNos = PromotionDataFormat.getBranchNos(saveMap)
            val branchNosArr = branchNos?.split(",")
            // Prices are synced only when exactly one branch is saved: "B1" syncs B1, while
            // "B1,B2" splits into two entries and syncs nothing.
            if (saveMap != null && !branchNosArr.isNullOrEmpty()  && branchNosArr.size==1) {
                downloadItemSup(branchNosArr[0])
            }
            drawView(saveMap)
        }
        vModel.insertData.observe(this){
            // The unchecked cast assumes a BaseData1 payload; storing the returned SheetNo makes
            // later confirms treat the sheet as existing.
            val info:SheetNoInfo? = (it as BaseData1<SheetNoInfo?>).single
            if(info!= null){
                mSheetNo = info.SheetNo
            }
            showToast(getKMString(R.string.save_success))

        }
        vModel.state.observe(this){
            // Every emission on state is cast to SaveOrder, so any other state type throws here.
            promotionEndOrderSaved(it as PromotionEndState.SaveOrder)
        }
    }

    private fun promotionEndOrderSaved(state: PromotionEndState.SaveOrder) {
        // An error only shows its message; the screen finishes only when there is no throwable.
        state.throwable?.let {
            showToast(state.throwable?.message)
        }?: kotlin.run {
            finish()
            showToast("整单终止成功")
        }
    }

    private fun drawView(columnMap: Map<String, String>?) {
        // Used as the height of the divider added after each area.
        val mBottomPadding: Int = this.getResources().getDimensionPixelSize(R.dimen.dp10)
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mBottomPadding
            )
        if (mPromotionColumnList != null) {
            val relateIDFunctionID = editorMap
            val mPromotionColumnView = PromotionColumnView(
                this, mPromotionColumnList!!, relateIDFunctionID, columnMap, mApproveFlag,
                mType
            )
            val list = mPromotionColumnView.getTransformList()
            // LinkedHashMap keeps areas in first-seen order: items with areas A, B, A give group A
            // (items 1 and 3) followed by group B (item 2).
            val columnListMap: MutableMap<String, MutableList<PromotionColumnInfo>> = LinkedHashMap()
            for (columEntity in list) {
                val columnArea: String = columEntity.ColumnArea
                columnListMap
                    .getOrPut(columnArea) { mutableListOf<PromotionColumnInfo>() }.add(columEntity)
            }
            for (value in columnListMap.values) {
                for ((index, entity) in value.withIndex()) {
                    // Columns without a view are neither registered nor added.
                    val typeView: View = mPromotionColumnView.getTypeView(entity) ?: continue
                    mPromotionColumnView.setViewMap(entity.ColumnNo, typeView)
                    mPromotionColumnView.setPromotionColumnInfoMap(entity.ColumnNo, entity)
                    // 已有单据且JxMode保存值为0时,单选项不可操作
                    if (!mSheetNo.isNullOrEmpty() && entity.ColumnType == "5" && entity.ColumnNo == "JxMode" && entity.saveValue == "0") {
                        (typeView.findViewById(R.id.flow_radio) as FlowLayout).let {
                            for (i in 0 until it.childCount) {
                                (it.getChildAt(i) as RadioButton).isEnabled = false
                            }
                        }
                    }
                    // Hides the bottom line on the last item of each area; if that item produced
                    // no view, no line is hidden in its group.
                    if (index == value.size - 1) {
                        typeView.findViewById<View>(R.id.line)?.visibility = View.GONE
                    }
                    //如果需要
                    if ("1" == entity.Required) typeView.findViewById<TextView>(R.id.tv_title_mi)?.visibility =
                        View.VISIBLE
                    // In approve mode only the et_selector view stays enabled, and the start and
                    // end time fields get a white background.
                    if ("1" == mApproveFlag) {
                        val allViews = PromotionColumnView.getAllChildren(typeView)
                        for (vv in allViews) {
                            vv.isEnabled = vv.id == R.id.et_selector
                            if (vv.id == R.id.tv_start || vv.id == R.id.tv_end) {
                                vv.setBackgroundColor(Color.WHITE)
                            }
                        }
                    }
                    vBinding.llColumn.addView(typeView)
                }
                // A divider follows every area, including the last one.
                vBinding.llColumn.addView(
                    LayoutDividerSectionBinding.inflate(layoutInflater).root,
                    layoutParams
                )
            }
        }
        // Set after drawing; it falls back to "0" when there is no saved row or the key is absent.
        SqPromotion = columnMap?.get("SqPromotion")?:"0"
    }

    /**
     * 获取有效数据的map
     */
    private val editorMap: HashMap<String, String>
        get() {
            // A new map is built on every access, and it is empty while the column list is null.
            val map = HashMap<String, String>()
            if (mPromotionColumnList == null) return map
            for (entity in mPromotionColumnList!!) {
                // Only columns with SaveColumn "1" are included, and a null saveValue becomes "".
                if ("1" == entity.SaveColumn) {
                    map[entity.ColumnNo] = entity.saveValue ?: ""
                    if ("DmName" == entity.ColumnNo) {
                        // DmName also adds a DmJson entry taken from saveName.
                        map["DmJson"] = entity.saveName ?: ""
                    }
                }
            }
            return map
        }
}
