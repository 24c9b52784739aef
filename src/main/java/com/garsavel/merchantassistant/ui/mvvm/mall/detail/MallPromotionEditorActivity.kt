/*
 * Builds a form of promotion columns for one promotion type, optionally tied to an existing sheet
 * number, then hands the entered values to the detail screen. initData inflates the layout, reads
 * the intent extras, wires the confirm click and the result observer, and only then posts a
 * LoadPromotionColumn event to the view model. A LoadColumnSuccess result fills
 * mPromotionColumnList and mDataMap and adds one view per column, grouped by area and separated by
 * dividers. On confirm, required columns are checked, values are collected and compared with the
 * saved ones, and everything goes to MallPromotionDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionResult
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityPromotionEditorBinding
import com.garsavel.merchantassistant.databinding.LayoutDividerSectionBinding
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.SerializableMap
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView
import com.garsavel.merchantassistant.ui.view.FlowLayout
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import dagger.hilt.android.AndroidEntryPoint

/**
 * 商城 折扣  积点  满赠 拼团 新增 编辑 详情
 */
@AndroidEntryPoint
class MallPromotionEditorActivity : Hilt_MallPromotionEditorActivity() {
    /**
     * Read lazily with a non-null assertion, so the activity throws if started without
     * "intent_type"; launch always sets it.
     */
    private val mType by lazy { intent.getStringExtra("intent_type")!! }
    private lateinit var mBinding: ActivityPromotionEditorBinding
    private val vModel by viewModels<MallPromotionListViewModel>()
    private var mApproveFlag: String? = null
    private var mSheetNo: String? = null
    /**
     * Previously saved values keyed by column number, taken from the load result; stays null until
     * the load succeeds.
     */
    private var mDataMap: Map<String, String>? = null
    private val mPromotionColumnList = mutableListOf<PromotionColumnInfo>()

    /**
     * Only columns with SaveColumn "1" are collected, and a null value becomes an empty string.
     * For example, DmName with saveValue "A" and saveName "B" gives {DmName: "A", DmJson: "B"}.
     */
    private fun getEditorMap(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        mPromotionColumnList.forEach {
            if (it.SaveColumn == "1") {
                map[it.ColumnNo] = it.saveValue ?: ""
                if (it.ColumnNo == "DmName") {
                    map["DmJson"] = it.saveName ?: ""
                }
            }
        }
        return map
    }

    private fun initClick() {
        mBinding.tvConfirm.click {
            val checkRequired = MallPromotionColumnView.checkColumnRequired(mPromotionColumnList)
            if (checkRequired) {
                val editorMap = getEditorMap()
                // Starts true only when a sheet number exists.
                var isCreate = !mSheetNo.isNullOrEmpty()
                // Compares each edited value with the saved one, treating a missing saved key as
                // "". For example, saved Price "10" and edited "10" keep the flag true, while
                // edited "12" sets it false.
                if (!mSheetNo.isNullOrEmpty() && !mDataMap.isNullOrEmpty()) {
                    editorMap.forEach { (key, value) ->
                        if (value != (mDataMap?.get(key) ?: "")) {
                            isCreate = false
                            // This only ends the current lambda call, so later entries are still
                            // compared; the flag can only move to false.
                            return@forEach
                        }
                    }
                }
                // Passes the gift type from the saved values, and the edited map wrapped in
                // SerializableMap so it can travel in an intent.
                MallPromotionDetailActivity.startPromotionDetailActivity(this,mType,
                    intent.getStringExtra("TITLE")?:"",
                    mSheetNo,
                    mApproveFlag,
                    isCreate,
                    mDataMap?.get("GiftType") ,
                    SerializableMap(editorMap))
            }
        }
    }

    private fun initObserve() {
        subscribeShowLoading(vModel.showDialog)
        vModel.result.collectIn(this) {
            when (it) {
                is PromotionColumnResult.LoadColumnSuccess -> {
                    loadPromotionData(it)
                }
                is PromotionColumnResult.Failure -> {
                    showToast(it.message)
                }
                is PromotionColumnResult.Logout -> {
                    ApiResultUtils.startLoginPage(it.message)
                }
                else -> {}
            }
            // Runs after every result, including unmatched ones, so the loading dialog is closed
            // whatever arrives.
            dismissLoading()
        }
    }

    private fun loadColumn() {
        // Setting the flow's value is what triggers the view model to load; SheetNo stays null for
        // a new promotion.
        vModel.requestFlow.value = IntentEvent.LoadPromotionColumn(
            PromotionColumnRequest(mType, SheetNo = mSheetNo)
        )
    }

    private fun loadPromotionData(columnData: PromotionColumnResult.LoadColumnSuccess) {
        mPromotionColumnList.addAll(columnData.list)
        mDataMap = columnData.saveMap
        // Divider height is R.dimen.dp10, and -1 gives it parent width.
        val lp = ConstraintLayout.LayoutParams(-1, resources.getDimensionPixelSize(R.dimen.dp10))
        val columnView = MallPromotionColumnView(this, mPromotionColumnList, getEditorMap(), mDataMap,mApproveFlag,mType)
        // groupBy keeps areas in the order they first appear, so sections follow the column order.
        val mapData = columnView.transformList.groupBy { it.ColumnArea }
        mapData.forEach { (_, list) ->
            list.forEachIndexed { index, item ->
                val rootView = columnView.getTypeView(item)
                if (rootView != null) {
                    // Only for an existing sheet whose CashReductionType radio column is saved as
                    // "0": every radio button in its flow layout is disabled.
                    if (!mSheetNo.isNullOrEmpty() && item.ColumnType == "5" &&
                        item.ColumnNo == "CashReductionType" && item.saveValue == "0"
                    ) {
                        //判断积点&满赠,如果为单据号码不为空,且梯级类型类型==非梯级,即新增/单据驳回状态,此时模块禁用
                        val flRadio =  rootView.findViewById<FlowLayout>(R.id.flow_radio)
                        for (i in 0 until flRadio.getChildCount())
                            (flRadio.getChildAt(i) as RadioButton).isEnabled = false
                    }
                    // The last column in each area hides its bottom line, since a section divider
                    // follows.
                    if (index == list.size - 1) {
                        rootView.findViewById<View>(R.id.line)?.visibility = View.GONE
                    }
                    // Required columns show their marker view.
                    if (item.Required == "1") {
                        rootView.findViewById<TextView>(R.id.tv_title_mi)?.visibility = View.VISIBLE
                    }
                    // Approve flags "1" and "9" leave only et_selector views enabled and give the
                    // start and end fields a white background.
                    if (mApproveFlag == "1" || mApproveFlag == "9"){
                        val allChildren = MallPromotionColumnView.getAllChildren(rootView)
                        allChildren.forEach {
                            it.isEnabled = it.id == R.id.et_selector
                            if (it.id == R.id.tv_start || it.id == R.id.tv_end)
                                it.setBackgroundColor(Color.WHITE)
                        }
                    }
                    mBinding.llColumn.addView(rootView)
                }
            }
            // Adds one divider section after every area, including the last.
            val binding = LayoutDividerSectionBinding.inflate(layoutInflater)
            val dividerSeq = binding.root
            mBinding.llColumn.addView(dividerSeq, lp)
        }
    }

    override fun initData() {
        mBinding = ActivityPromotionEditorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Asserts non-null: the title extra must be present.
        setTitle(intent.getStringExtra("TITLE")!!)
        mSheetNo = intent.getStringExtra("SheetNo")
        mApproveFlag = intent.getStringExtra("Approve_flag")
        initClick()
        initObserve()
        loadColumn()
    }

    companion object{
        /**
         * Puts SheetNo and Approve_flag in the intent only when they are given, so the editor
         * reads them back as null otherwise.
         */
        fun launch(context: Context,title:String,type:String,sheetNo: String? = null,approveFlag:String? = null){
            val intent = Intent(context, MallPromotionEditorActivity::class.java)
            intent.putExtra("intent_type", type)
            intent.putExtra("TITLE", title)
            if(sheetNo!=null){
                intent.putExtra("SheetNo", sheetNo)
            }
            if(approveFlag!=null){
                intent.putExtra("Approve_flag", approveFlag)
            }
            context.startActivity(intent)
        }
    }
}
