/*
 * A full-screen dialog for editing one promotion line item: it builds input rows from a column
 * list, shows the item's name, code and price in a header, and writes confirmed values back into
 * the caller's column map. onCreate checks whether a promotion schedule locks the date fields,
 * then calls drawView. drawView groups the columns produced by PromotionColumnView into titled
 * sections and skips item-identity columns, which the header shows instead. On OK, values of the
 * columns marked for saving are copied into columnMap, three numeric pairs are cross-checked, and
 * only then is the dialog dismissed and onConfirm run.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.databinding.DialogPromotionGoodsBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorTitleBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.ColumnType
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionSchedule
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import androidx.appcompat.app.AppCompatActivity
import logging.AppLog

/**
 * columnMap is both a source and a sink: drawView reads item and price keys from it, and
 * confirming writes column values into it, so the caller sees the edits through the same map after
 * onConfirm.
 */
class PromotionGoodsDialog(
    private val activity: AppCompatActivity,
    private val columnList: List<PromotionColumnInfo>?,
    private val columnMap: MutableMap<String, String>?,
    private val mEditorMap: Map<String, String?>,
    private val promotionType: String,
    private val mApproveFlag: String?,
    private val onConfirm: () -> Unit
) : BaseDialog(activity, R.style.myDialog) {
    /**
     * Assigned in onCreate before drawView or any click handler reads it.
     */
    private lateinit var vBinding: DialogPromotionGoodsBinding

    // 档期的开始日期和结束日期能否可选
    private var mIsAbleModifyDate = true
    /**
     * Parsed from the editor's DmJson. It is non-null only when the date fields are locked, and it
     * supplies the fixed dates shown in them.
     */
    private var mSchedule: PromotionSchedule? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard resizes the dialog rather than covering the rows at the bottom.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        vBinding = DialogPromotionGoodsBinding.inflate(layoutInflater)
        setContentView(
            vBinding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // 有档期时日期不可修改，并读取档期信息
        val promotionDmName = mEditorMap["DmName"]
        // The date fields are locked only for type "AA" with a real schedule name. A null or empty
        // name, or the "不限制档期" entry, leaves the dates editable.
        if (mEditorMap["PromotionType"] == "AA") {
            if (promotionDmName != null && promotionDmName.isNotEmpty() && promotionDmName != "不限制档期") {
                mIsAbleModifyDate = false
                val scheduleStr =
                    mEditorMap["DmJson"]
                // If DmJson is absent, Gson returns null, so mSchedule stays null. The fields stay
                // locked, but no schedule dates are filled in.
                val tempSchedule = com.google.gson.Gson().fromJson(
                    scheduleStr, PromotionSchedule::class.java
                )
                if (tempSchedule != null) {
                    mSchedule = tempSchedule
                }
            }
        }
        drawView()
        vBinding.tvCancel.click {
            dismiss()
        }

        vBinding.tvOk.click {
            // If the required-column check fails, this handler does nothing further and the dialog
            // stays open.
            if (PromotionColumnView.checkColumnRequired(columnList) && columnList != null) {
                columnList.forEach {
                    // Only columns flagged SaveColumn "1" are copied. A null saveValue is stored
                    // as an empty string.
                    if (it.SaveColumn == "1") {
                        var content = it.saveValue ?: ""
                        val columnNo = it.ColumnNo.lowercase()
                        // The match is case-insensitive because of lowercase(). Any memo column
                        // has its commas turned into spaces, so "a,b" is stored as "a b".
                        if (columnNo.contains("memo")) {
                            content = content.replace(",", " ")//去掉逗号
                        }
                        // Values are written before the checks below, so a rejected confirm still
                        // leaves the new values in columnMap.
                        columnMap?.put(it.ColumnNo, content)
                    }
                }

                columnMap?.let { map ->
                    val giftTotAmt = map[PromotionConstants.giftTotalAmt]
                    val giftAmt = map[PromotionConstants.giftAmt]
                    // Each check runs only when both values are non-empty, so leaving either field
                    // blank skips it.
                    if (giftTotAmt != null
                        && giftTotAmt.isNotEmpty()
                        && giftAmt != null
                        && giftAmt.isNotEmpty()
                        && isGreater(giftAmt, giftTotAmt)
                    ) {
                        showToast("赠送金额不能大于买满金额")
                        return@click
                    }

                    val giftSinNum = map[PromotionConstants.giftSinNum]
                    val giftTotNum = map[PromotionConstants.giftTotNum]
                    if (giftSinNum != null
                        && giftSinNum.isNotEmpty()
                        && giftTotNum != null
                        && giftTotNum.isNotEmpty()
                        && isGreater(giftSinNum, giftTotNum)
                    ) {
                        showToast("每单最多赠不能大于全场限赠")
                        return@click
                    }

                    // This local, read from mEditorMap, shadows the constructor's promotionType,
                    // so this check does not depend on the value passed in.
                    val promotionType = mEditorMap["PromotionType"]
                    if (promotionType == "AA") {
                        val newInPrice = map[PromotionConstants.newInPrice]
                        val specPrice = map[PromotionConstants.specPrice]
                        if (newInPrice != null && newInPrice.isNotEmpty() && specPrice != null && specPrice.isNotEmpty()) {
                            if (isGreater(newInPrice, specPrice)) {
                                showToast("促销进价不能大于促销售价")
                                return@click
                            }
                        }
                    }
                }
                AppLog.log(columnMap.toString())
                // Dismissal comes before the callback, so onConfirm runs after the dialog has
                // closed.
                dismiss()
                onConfirm.invoke()
            }
        }
    }

    /**
     * Both strings must parse as numbers. For "5" and "3" it returns true, but for "abc" and "3"
     * it returns false, so non-numeric input never blocks confirmation.
     */
    private fun isGreater(first: String, second: String): Boolean {
        val a = first.toDoubleOrNull()
        val b = second.toDoubleOrNull()
        return a != null && b != null && a > b
    }

    private fun drawView() {
        if (columnList != null) {
            // These layout params, with a fixed 36dp height, are used only for the group title
            // rows. Column rows are added with default params.
            val layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.resources.getDimensionPixelSize(R.dimen.dp36)
            )

            val columnView =
                PromotionColumnView(activity, columnList, mEditorMap as Map<String, String>, columnMap, mApproveFlag, promotionType)

            // The split branch list is null when getBranchNos returns null. It goes to the
            // non-YunFan price lookup.
            val branchNos = PromotionDataFormat.getBranchNos(mEditorMap as Map<String, String>)
            val branchArr = branchNos?.split(",")
            // Each item field prefers its z-prefixed key and falls back to the plain key, then to
            // "", so these four values are never null below.
            var itemName = columnMap?.get(PromotionConstants.zItemName)
            if (itemName.isNullOrEmpty()) {
                itemName = columnMap?.get(PromotionConstants.itemName) ?: ""
            }
            var itemNo = columnMap?.get(PromotionConstants.zItemNo)
            if (itemNo.isNullOrEmpty()) {
                itemNo = columnMap?.get(PromotionConstants.itemNo) ?: ""
            }
            var itemSubNo = columnMap?.get(PromotionConstants.zItemSubNo)
            if (itemSubNo.isNullOrEmpty()) {
                itemSubNo = columnMap?.get(PromotionConstants.itemSubNo) ?: ""
            }
            var unitNo = columnMap?.get(PromotionConstants.zUnitNo)
            if (unitNo.isNullOrEmpty()) {
                unitNo = columnMap?.get(PromotionConstants.unitNo) ?: ""
            }

            // Without an item number, columnView keeps whatever prices it started with.
            if (itemNo.isNotEmpty()) {
                if (ErpVersionType.isYunFan()) {
                    // The YunFan branch takes prices straight from the map, defaulting to "0". The
                    // other branch looks them up by item, unit and branch, and leaves the prices
                    // unchanged if the lookup returns null.
                    val inPriceStr = columnMap?.get(PromotionConstants.inPrice) ?: "0"
                    columnView.inPrice = inPriceStr
                    val salePriceStr = columnMap?.get(PromotionConstants.salePrice) ?: "0"
                    columnView.salesPrice = salePriceStr
                } else {
                    val basePriceGet = BasePriceGet()
                    val price = basePriceGet.getPurchasePriceByBranch(itemNo, itemSubNo, unitNo, branchArr)
                    if (price != null) {
                        columnView.inPrice = price.purchasePrice
                        columnView.salesPrice = price.retailPrice
                    }
                }
            }

            // The header depends on whether the key exists, not on its value, so a key present
            // with an empty value still shows an empty header.
            val isExistItemNoInMap = columnMap?.containsKey(PromotionConstants.itemName) == true
            val isExistZItemNoInMap = columnMap?.containsKey(PromotionConstants.zItemName) == true
            if (isExistItemNoInMap || isExistZItemNoInMap) {
                vBinding.tvName.visibility = View.VISIBLE
                vBinding.tvId.visibility = View.VISIBLE
                vBinding.tvPrice.visibility = View.VISIBLE
                vBinding.lineTop.visibility = View.VISIBLE

                vBinding.tvName.text = itemName
                vBinding.tvId.text = itemSubNo
                // Salesprice and unit are joined with a slash, for example "12.5" and "pcs" give
                // "12.5/pcs".
                vBinding.tvPrice.text = "%s/%s".format(columnView.salesPrice, unitNo)
            } else {
                vBinding.tvName.visibility = View.GONE
                vBinding.tvId.visibility = View.GONE
                vBinding.tvPrice.visibility = View.GONE
                vBinding.lineTop.visibility = View.GONE
            }

            // groupBy keeps groups in the order their first column appears, so section order
            // follows the transformed list.
            val promotionColumnMap = columnView.getTransformList().groupBy { it.GroupId }
            promotionColumnMap.values.forEach {
                if (it.isNotEmpty()) {
                    // The title row comes from the first column of the group. It is skipped when
                    // that column has no area name.
                    val columnAreaName = it[0].ColumnAreaName
                    if (!columnAreaName.isNullOrEmpty()) {
                        val columnTitleBinding: LayoutEditorTitleBinding =
                            LayoutEditorTitleBinding.inflate(layoutInflater)
                        columnTitleBinding.title = it[0].ColumnAreaName
                        vBinding.llColumn.addView(columnTitleBinding.root, layoutParams)
                    }
                }
                it.forEach { promotionColumnInfo ->
                    if (promotionColumnInfo.ColumnNo.contains(PromotionConstants.itemName)) {
                        return@forEach
                    }
                    if (promotionColumnInfo.ColumnNo.contains(PromotionConstants.itemSubNo)) {
                        return@forEach
                    }
                    if (promotionColumnInfo.ColumnNo.contains(PromotionConstants.itemNo)) {
                        return@forEach
                    }

                    if (promotionColumnInfo.ColumnNo.contains(PromotionConstants.unitFactor)) {
                        return@forEach
                    }
                    if (promotionColumnInfo.ColumnNo.contains(PromotionConstants.unitNo)) {
                        return@forEach
                    }

                    // The purchase price column, matched exactly, is shown only if the operator
                    // passes grant check 3.
                    if (promotionColumnInfo.ColumnNo == PromotionConstants.inPrice) {
                        val grantUtils = GrantUtils.getInstance()
                        if (!grantUtils.checkOperGrant(3)) {
                            return@forEach
                        }
                    }

                    // A null view skips only this column; later columns and groups are still added.
                    val view =
                        columnView.getTypeView(promotionColumnInfo) ?: return@forEach

                    val promotePurchasePriceFlag = mEditorMap["promotePurchasePriceFlag"]
                    // SpecPrice is forced required unless promotePurchasePriceFlag is "1". With
                    // that flag set, it is made optional and no row is added for it.
                    if (promotionColumnInfo.ColumnNo == "SpecPrice") {
                        if (promotePurchasePriceFlag != "1") {
                            promotionColumnInfo.Required = "1"
                        }
                    }
                    if (promotePurchasePriceFlag == "1" && promotionColumnInfo.ColumnNo == "SpecPrice") {
                        promotionColumnInfo.Required = "0"
                        return@forEach
                    } else {
                        // 档期的开始日期和结束日期如果不可修改
                        if (!mIsAbleModifyDate && (promotionColumnInfo.ColumnType == "7" || promotionColumnInfo.ColumnType == "12")) {
                            val tvStart = view.findViewById<TextView>(R.id.tv_start)
                            val tvEnd = view.findViewById<TextView>(R.id.tv_end)
                            // For the date-time type, both halves are disabled. For the date type,
                            // the whole row is.
                            if (promotionColumnInfo.ColumnType == ColumnType.DATE_TIME_SELECT.key) {
                                tvStart.isClickable = false
                                tvEnd.isClickable = false
                            } else if (promotionColumnInfo.ColumnType == ColumnType.DATE_SELECT.key) {
                                view.isClickable = false
                            }
                            tvStart.setBackgroundColor(Color.WHITE)
                            tvEnd.setBackgroundColor(Color.WHITE)
                            if (mSchedule != null) {
                                var startDate = ""
                                var endDate = ""
                                when (promotionColumnInfo.ColumnNo) {
                                    "PromotionDateDet" -> {//开始时间
                                        startDate = mSchedule!!.SstartDate
                                        promotionColumnInfo.saveValue = "$startDate 00:00"
                                        endDate = "00:00"
                                    }

                                    "PromotionDateDet1" -> {//结束时间
                                        // For the end column, the schedule's end date goes in the
                                        // first box with "23:59", and the saved value is the date
                                        // followed by " 23:59".
                                        startDate = mSchedule!!.SendDate
                                        promotionColumnInfo.saveValue = "$startDate 23:59"
                                        endDate = "23:59"
                                    }

                                    "PromotionDateDets" -> {//日期
                                        // The combined date column shows the schedule's start and
                                        // end dates and stores them as saveName in the form
                                        // "start/end". It leaves saveValue unchanged.
                                        startDate = mSchedule!!.StartDate
                                        endDate = mSchedule!!.EndDate
                                        promotionColumnInfo.saveName = "$startDate/$endDate"
                                    }
                                }
                                // Columns not matched above leave both strings empty, so their
                                // text is not overwritten.
                                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                                    tvStart.text = startDate
                                    tvEnd.text = endDate
                                }
                            }
                        }
                    }
                    // Required reflects the SpecPrice changes above, because those run before this
                    // check.
                    if (promotionColumnInfo.Required == "1") {
                        //显示必填标记
                        val titleView = view.findViewById<TextView>(R.id.tv_title_mi)
                        if (titleView != null) {
                            titleView.visibility = View.VISIBLE
                        }
                    }

                    // For approve flags "1" and "9", every child view is disabled except
                    // et_selector, and the date boxes get a white background.
                    if (mApproveFlag == "1" || mApproveFlag == "9") {
                        PromotionColumnView.getAllChildren(view).forEach { childView ->
                            childView.isEnabled = childView.id == R.id.et_selector
                            if (childView.id == R.id.tv_start || childView.id == R.id.tv_end) {
                                childView.setBackgroundColor(Color.WHITE)
                            }
                        }
                    }
                    vBinding.llColumn.addView(view)
                }
                // Without the item header, the divider of the last row added so far is hidden.
                // This runs after every group, not only the final one.
                if (!vBinding.tvName.isShown) {
                    val view = vBinding.llColumn.getChildAt(vBinding.llColumn.childCount - 1)
                    if (view != null) {
                        val lineView = view.findViewById<View>(R.id.line)
                        if (lineView != null) {
                            lineView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
