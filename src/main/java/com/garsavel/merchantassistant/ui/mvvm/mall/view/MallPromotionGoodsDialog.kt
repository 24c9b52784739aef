/*
 * Shows one goods item's promotion columns in a dialog with an item header and price, and on
 * confirm writes the edited column values back into the caller's columnMap before calling
 * onConfirm. onCreate inflates the binding, then drawView builds the column views through
 * MallPromotionColumnView, then the buttons are wired, then focus goes to the first quantity or
 * special-price input. The binding must exist before drawView, which writes into it, and
 * focusOnTargetField depends on targetFieldViews, which drawView fills. confirm gathers the saved
 * column values into a temporary map and reshapes the first memo column. It asks for confirmation
 * when the special price is above the wholesale price.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.base.product.base.BasePriceGet
import com.garsavel.merchantassistant.databinding.DialogPromotionGoodsBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils

/**
 * columnMap is shared with the caller and is only changed by confirm; an mApproveFlag of "1" or
 * "9" puts the dialog in read-only mode.
 */
class MallPromotionGoodsDialog(
    private val activity: Activity, private val columnList: List<PromotionColumnInfo>?,
    private val columnMap: MutableMap<String, String>, private val mEditorMap: Map<String, String>,
    private val promotionType: String, private val mApproveFlag: String?, private val onConfirm: () -> Unit
) : BaseDialog(activity, R.style.myDialog) {
    /**
     * Column views whose ColumnNo contains BuyQty, ZBuyQty or SpecPrice, in the order they were
     * added to the layout; the focus search walks them in this order.
     */
    private val targetFieldViews: MutableList<View> = mutableListOf()
    private lateinit var columnView: MallPromotionColumnView
    private lateinit var vBinding: DialogPromotionGoodsBinding
    /**
     * Runs only when checkColumnRequired returns true; nothing reaches columnMap until every check
     * passes and, if asked, the user agrees.
     */
    private fun confirm() {
        if (MallPromotionColumnView.checkColumnRequired(columnList)) {
            columnList?.let {
                // Only the first column whose ColumnNo contains "memo" is reshaped; after it sets
                // this flag, later memo columns keep their commas.
                var memo = false
                val tempMap = hashMapOf<String, String>()
                it.forEach { col ->
                    if (col.SaveColumn == "1") {
                        var saveValue = col?.saveValue ?: ""
                        // 只处理第一个备注列，逗号替换为空格
                        if (memo.not()) {
                            // "memom" also contains "memo", so a Memom column goes through both
                            // branches in the same pass.
                            if (col.ColumnNo.lowercase().contains("memo")) {
                                saveValue = saveValue.replace(",", " ")
                                memo = true
                            }
                            // An empty Memom value is built from the "BuyQty,SpecPrice" column.
                            // For the value "10-5.5,20-5", ColumnNoDesc "Buy,Price" and UnitNo
                            // "box", it becomes "Buy10box,Price5.5;Buy20box,Price5", and the
                            // commas are then replaced to give "Buy10box Price5.5;Buy20box
                            // Price5".
                            if (col.ColumnNo.lowercase().contains("memom")) {
                                if (ObjectUtils.isEmpty(saveValue)) {
                                    // 备注为空时由 "BuyQty,SpecPrice" 列的值拼接
                                    columnList.firstOrNull { it1: PromotionColumnInfo ->
                                        it1.ColumnNo == "BuyQty,SpecPrice"
                                    }.also {
                                        if (ObjectUtils.isEmpty(
                                                it?.saveValue ?: ""
                                            ).not()
                                        ) {
                                            val selectorValue = it!!.saveValue ?: ""
                                            val saveValueParts = selectorValue.split(",")
                                            // ColumnNoDesc needs at least two comma-separated
                                            // parts, because both descParts[0] and descParts[1]
                                            // are read.
                                            val descParts = it.ColumnNoDesc.split(",")
                                            // Only pairs that contain "-" are kept, so each split
                                            // has the two pieces that desc[1] reads.
                                            saveValue = saveValueParts.filter { it.contains("-") }
                                                .joinToString(";") { part ->
                                                    val desc = part.split("-")
                                                    "${descParts[0]}${desc[0]}${columnMap["UnitNo"]},${descParts[1]}${desc[1]}"
                                                }
                                        }
                                    }
                                }
                                saveValue = saveValue.replace(",", " ")
                                memo = true
                            }
                        }
                        // Every column with SaveColumn "1" is stored, even when its value is
                        // empty; a repeated ColumnNo overwrites the earlier entry.
                        tempMap[col.ColumnNo] = saveValue
                    }
                }
                AppLog.log(tempMap.toString())

                tempMap.apply {
                    // The price check runs only when both prices were saved. For example, PfPrice
                    // "10" and SpecPrice "12" make the prompt appear, while equal prices commit
                    // directly.
                    if (containsKey("PfPrice") && containsKey("SpecPrice")) {
                        val pf: Double = PriceNumberHelper.getPrice2(get("PfPrice") ?: "")
                        val sp: Double = PriceNumberHelper.getPrice2(get("SpecPrice") ?: "")
                        if (sp > pf) {
                            // The soft keyboard is hidden so that it does not cover the prompt.
                            window?.let {
                                KeyboardUtils.hideSoftInput(it)
                            }
                            val dialog =
                                PromptDialog(activity, "特价大于批发价，请确认是否保存？").setTitle("提示").setBtn("取消", "确认");
                            dialog.setCallBack((object : PromptDialog.CallBack {
                                // Cancel leaves columnMap untouched and this dialog open for
                                // further edits.
                                override fun btnCancel() {
                                }

                                // OK commits the same way as the normal path below.
                                override fun btnOk() {
                                    columnMap.putAll(tempMap)
                                    dismiss()
                                    onConfirm()
                                }
                            }))
                            dialog.show()
                            // Returning here keeps the commit below from running before the user
                            // answers the prompt.
                            return
                        }
                    }
                }
                // The map is updated before dismiss and onConfirm, so the callback sees the new
                // values.
                columnMap.putAll(tempMap)
                dismiss()
                onConfirm()
            }
        }
    }

    private fun drawView() {
        // Returns the receiver when it is non-null and non-empty, otherwise the fallback.
        // Z-prefixed keys win, so ZItemName "" with ItemName "Tea" gives "Tea".
        fun String?.strIfNullOrEmpty(block: () -> String): String {
            if (this != null && this.length != 0) return this
            return block()
        }

        // Columns are laid out by RowId. When columnList is null, nothing is built and columnView
        // stays uninitialised.
        columnList?.sortedBy { it.RowId }?.apply {
            columnView = MallPromotionColumnView(
                activity,
                this,
                mEditorMap,
                columnMap,
                mApproveFlag,
                promotionType
            )
            // The branch numbers from the editor map become the list passed to the purchase-price
            // lookup, or null when the key is absent.
            val splitList = mEditorMap[PromotionConstants.branchNos]?.split(",")
            val itemName =
                columnMap["ZItemName"].strIfNullOrEmpty { columnMap["ItemName"].strIfNullOrEmpty { "" } }
            val itemNo =
                columnMap["ZItemNo"].strIfNullOrEmpty { columnMap["ItemNo"].strIfNullOrEmpty { "" } }
            val itemSubNo =
                columnMap["ZItemSubNo"].strIfNullOrEmpty { columnMap["ItemSubNo"].strIfNullOrEmpty { "" } }
            val unitNo =
                columnMap["ZUnitNo"].strIfNullOrEmpty { columnMap["UnitNo"].strIfNullOrEmpty { "" } }
            // Prices are looked up only when an item number is known. A missing purchase, retail
            // or sales price becomes "0", and pfPrice takes the sales price.
            if (itemNo.isNotEmpty()) {
                val basePriceGet = BasePriceGet()
                val priceGet = basePriceGet.getPurchasePriceByBranch(
                    itemNo, itemSubNo, unitNo,
                    splitList
                )
                priceGet?.let {
                    columnView.inPrice =
                        if (ObjectUtils.isEmpty(it.purchasePrice)) "0" else it.purchasePrice
                    columnView.salesPrice =
                        if (ObjectUtils.isEmpty(it.retailPrice)) "0" else it.retailPrice
                    columnView.pfPrice =
                        if (ObjectUtils.isEmpty(priceGet.salesPrice)) "0" else it.salesPrice
                }
            }
            // The header shows whenever an ItemName or ZItemName key exists, even if its value is
            // blank; otherwise all four header views are hidden.
            var headerVisibility = View.GONE
            if (columnMap.containsKey("ItemName") || columnMap.containsKey("ZItemName")) {
                vBinding.tvName.text = itemName
                vBinding.tvId.text = itemSubNo
                // Operator grant 5 decides whether the wholesale price is shown; without it the
                // price reads "--/" followed by the unit.
                if (GrantUtils.getInstance().checkOperGrant(5))
                    vBinding.tvPrice.text = "${PriceNumberHelper.displayPrice(columnView.pfPrice)}/${unitNo}"
                else
                    AdapterHelpers.setConcatenatedText(
                        "--/",
                        unitNo,
                        vBinding.tvPrice
                    )
                headerVisibility = View.VISIBLE
            }
            vBinding.tvName.visibility = headerVisibility
            vBinding.tvId.visibility = headerVisibility
            vBinding.tvPrice.visibility = headerVisibility
            vBinding.lineTop.visibility = headerVisibility
            val viewList = columnView.transformList
            // groupBy keeps each GroupId in the order it first appears in transformList, so groups
            // are added in that order.
            val groupIdMap = viewList.groupBy { it.GroupId }
            groupIdMap.forEach { entry ->
                entry.value.forEach { info ->
                    if (info.ColumnNo.contains("ItemName").not() && info.ColumnNo.contains("ItemSubNo").not() &&
                        info.ColumnNo.contains("ItemNo").not() && info.ColumnNo.contains("UnitFactor").not() &&
                        info.ColumnNo.contains("UnitNo").not() && info.ColumnNo.contains("PfPrice").not() && info.ColumnNo != "Memom"
                    ) {
                        columnView.getTypeView(info)?.let {
                            // These views become candidates for the initial focus.
                            if (info.ColumnNo.contains("BuyQty") || info.ColumnNo.contains("ZBuyQty") || info.ColumnNo.contains("SpecPrice")) {
                                targetFieldViews.add(it)
                            }
                            if (info.Required == "1") {
                                it.findViewById<TextView>(R.id.tv_title_mi)?.visibility =
                                    View.VISIBLE
                            }
                            // In read-only mode a LevelListView is disabled as a whole. Other
                            // views disable every descendant except et_selector, and tv_start and
                            // tv_end get a white background.
                            if (mApproveFlag == "1" || mApproveFlag == "9") {// 只读状态：仅选择器可用
                                if (it is LevelListView) it.setEnable(false)
                                else {
                                    MallPromotionColumnView.getAllChildren(it).forEach { v ->
                                        v.isEnabled = if (v.id == R.id.et_selector) true else false
                                        if (v.id == R.id.tv_start || v.id == R.id.tv_end)
                                            v.setBackgroundColor(Color.WHITE)
                                    }
                                }
                            }
                            vBinding.llColumn.addView(it)
                        }
                    }
                }
                // After each group, when the name view is not shown, the divider of the last added
                // column view is hidden.
                if (vBinding.tvName.isShown.not()) {
                    vBinding.llColumn.getChildAt(vBinding.llColumn.childCount - 1)?.findViewById<View>(R.id.line)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Depth-first search that returns the first enabled, focusable leaf that is an EditText or
     * focusable in touch mode; a ViewGroup itself is never returned.
     */
    private fun findFocusableChild(view: View): View? {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val focusableChild = findFocusableChild(child)
                if (focusableChild != null) return focusableChild
            }
        } else if (view.isFocusable && view.isEnabled) {
            if (view is EditText) return view
            if (view.isFocusableInTouchMode) return view
        }
        return null
    }

    /**
     * The first target view, in layout order, that holds a focusable child wins.
     */
    private fun findViewForColumn(): View? {
        for (targetView in targetFieldViews) {
            val view = findFocusableChild(targetView)
            if (view != null) {
                return view
            }
        }
        return null
    }

    private fun focusOnTargetField() {
        // No input gets focus in read-only mode.
        if (mApproveFlag == "1" || mApproveFlag == "9") return
        val targetColumnNumbers = listOf("BuyQty", "ZBuyQty", "SpecPrice")
        // The loop only checks that some column matches one of the names; findViewForColumn
        // ignores columnNo, so the chosen view is always the first focusable child among
        // targetFieldViews.
        for (columnNo in targetColumnNumbers) {
            val column = columnList?.firstOrNull { it.ColumnNo.contains(columnNo) }
            if (column != null) {
                val targetView = findViewForColumn()
                if (targetView != null) {
                    focusOnView(targetView)
                    break
                }
            }
        }
    }

    private fun focusOnView(view: View) {
        if (view is EditText) {
            // Focus is requested after the view is laid out, and the text is selected 50 ms later
            // so that typing replaces it.
            view.post {
                view.requestFocus()
                view.postDelayed({ view.selectAll() }, 50)
            }
            // The keyboard is shown 100 ms after posting, after focus has been requested.
            view.postDelayed({ KeyboardUtils.showSoftInput(view) }, 100)
        } else
            view.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resize mode keeps the column inputs visible above the soft keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        vBinding = DialogPromotionGoodsBinding.inflate(layoutInflater)
        // drawView runs before setContentView because it fills the freshly inflated binding.
        drawView()
        setContentView(vBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        vBinding.tvCancel.click {
            dismiss()
        }
        vBinding.tvOk.click {
            confirm()
        }
        // This runs last because it needs targetFieldViews, which drawView has just filled.
        focusOnTargetField()
    }

}
