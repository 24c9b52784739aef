/*
 * Builds a collapsible card that lists gift rows for a promotion form, backed by a list of row
 * maps seeded from the detail bean's ItemDataList. Adding a row, tapping a row to open
 * PromotionGoodsDialog, and deleting a row all change that list, then call refreshRv, which
 * rebuilds the shown rows and the row-to-index mapping. After each change, a base event goes to
 * the default EventBus. getDetailData exports the stored rows for saving, and verifyDetailData
 * checks that export when the area is required.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.LayoutPromotionGiftBinding
import com.garsavel.merchantassistant.ui.adapter.PromotionGoodsAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsDialog
import com.garsavel.merchantassistant.ui.view.cardview.BaseCardView
import com.garsavel.merchantassistant.util.ktExpand.click

import toast.ToastUtils2
import org.greenrobot.eventbus.EventBus

class MallGiftCardView(
    context: Context,
    val detailBean: PromotionDetailBean,
    val promotionType: String,
    mEditorMap: Map<String, String>
) : BaseCardView(context) {
    private var onClickListener: (() -> Unit)? = null
    private var open = true
    /**
     * Stays null until setApproveFlag runs; only the value "1" disables row editing and adding.
     */
    private var mApproveFlag: String? = null
    // 保存请求的商品数据
    private val mRequestGoodsData = mutableListOf<MutableMap<String, String>>()
    // Index in mRequestGoodsData of each displayed row
    private val mShownIndices = mutableListOf<Int>()
    /**
     * Inflated without a parent; init adds its root to this card as its last step.
     */
    private val vBinding by lazy {
        context.let {
            LayoutPromotionGiftBinding.inflate(LayoutInflater.from(it))
        }
    }

    /**
     * Prefers GoodsInfo and falls back to ColumnInfo only when GoodsInfo is null; the editor
     * dialog gets this column set.
     */
    private fun getColumnInfo(): List<PromotionColumnInfo>? {
        return if (detailBean.GoodsInfo == null) {
            detailBean.ColumnInfo
        } else {
            detailBean.GoodsInfo
        }
    }

    private val mAdapter: PromotionGoodsAdapter

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        vBinding.tvTitle.text = detailBean.ColumnAreaName
        mAdapter = PromotionGoodsAdapter("Gift", this.detailBean.ColumnInfo, mutableListOf())
        vBinding.rvList.adapter = mAdapter
        // mApproveFlag is still null at this point, so the adapter always starts enabled until
        // setApproveFlag is called.
        mAdapter.setEnable(mApproveFlag != "1")
        mAdapter.setOnItemChildClickListener { adapter, view, i -> onItemChildClick(context, mEditorMap, adapter, view, i) }
        // Does nothing until a listener has been set through setOnClickListener.
        vBinding.clTop.click { onClickListener?.invoke() }
        vBinding.tvAdd.click { onAddClicked(context, mEditorMap) }
        // convertList must fill mRequestGoodsData before refreshRv, or the first render shows no
        // rows.
        convertList()
        refreshRv()
        addView(vBinding.root)
    }

    /**
     * i is the adapter position and is mapped to an index into mRequestGoodsData through mShownIndices.
     */
    private fun onItemChildClick(context: Context, mEditorMap: Map<String, String>, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            // The dialog is given the stored map at the mapped index, and its callback re-renders
            // so that edits show up.
            R.id.rl_root -> if (detailBean.ShowDetail == "1") {
                PromotionGoodsDialog(
                    context as AppCompatActivity, getColumnInfo(), mRequestGoodsData[mShownIndices[i]], mEditorMap, promotionType, mApproveFlag
                ) {
                    refreshRv()
                    postBaseEvent(EventBus.getDefault())
                }.show()
            }

            R.id.btn_delete -> {
                // mShownIndices turns the adapter position into the stored index; the mapping is
                // stale until refreshRv runs on the next line.
                mRequestGoodsData.removeAt(mShownIndices[i])
                refreshRv()
                postBaseEvent(EventBus.getDefault())
            }
        }
    }

    // 新增一条赠品数据并打开编辑弹窗
    private fun onAddClicked(context: Context, mEditorMap: Map<String, String>) {
        if (mApproveFlag != "1" && detailBean.ShowDetail == "1") {
            // The new empty map is stored before the dialog opens, and refreshRv keeps it hidden
            // until some ColumnInfo key gets a value.
            mRequestGoodsData.add(linkedMapOf())
            PromotionGoodsDialog(
                context as AppCompatActivity, getColumnInfo(), mRequestGoodsData.last(), mEditorMap, promotionType, mApproveFlag
            ) {
                refreshRv()
                postBaseEvent(EventBus.getDefault())
            }.show()
        }
    }

    private fun convertList() {
        detailBean.ItemDataList?.let {
            it.forEach { map ->
                if (!map.isEmpty()) {
                    mRequestGoodsData.add(map.toMutableMap())
                }
            }
        }
    }

    private fun refreshRv() {
        val resultList = mutableListOf<Map<String, String>>()
        mShownIndices.clear()
        // A row is shown only if it has a value for some ColumnInfo key; for stored rows [A, {},
        // B], two rows are shown and mShownIndices becomes [0, 2].
        mRequestGoodsData.forEachIndexed { index, map ->
            val result: MutableMap<String, String> = mutableMapOf()
            detailBean.ColumnInfo?.forEach {
                val key = it.ColumnNo
                val value: String? = map[key]
                value?.let {
                    result[key] = value
                }
            }
            if (result.isNotEmpty()) {
                // For example, PromotionDateGifts "X/Y" becomes "有效期:XY"; any SgFlagDate other
                // than "0" or "1" adds no GiftDate.
                if (map["SgFlagDate"] == "0") {
                    result["GiftDate"] = "有效期:${map["PromotionDateGifts"]?.replace("/", "至") ?: ""}"
                } else if (map["SgFlagDate"] == "1") {
                    result["GiftDate"] = "有效期:发放后${map["ApplyDayNum"] ?: ""}天内用券有效"
                }
                resultList.add(result)
                mShownIndices.add(index)
            }
        }
        // With ManyCounts "0", only one row is allowed, so the add button hides once one row is
        // shown. This counts shown rows, not stored ones.
        if (detailBean.ManyCounts == "0" && resultList.size == 1) {
            vBinding.tvAdd.visibility = View.GONE
        } else {
            vBinding.tvAdd.visibility = View.VISIBLE
        }
        mAdapter.setNewData(resultList)
    }

    override fun getDetailData(): MutableList<Map<String, String>> {
        val saveData: MutableList<Map<String, String>> = mutableListOf()
        mRequestGoodsData.forEach { map: Map<String, String> ->
            val result: MutableMap<String, String> = mutableMapOf()
            // Export uses GoodsInfo rather than the display columns, and keeps only keys whose
            // SaveColumn is "1". If GoodsInfo is null, every row is dropped.
            detailBean.GoodsInfo?.forEach {
                val key = it.ColumnNo
                val value = map[key]
                if (value != null && it.SaveColumn == "1") {
                    result[key] = value
                }
            }
            if (result.isNotEmpty()) {
                saveData.add(result)
            }
        }
        return saveData
    }

    override fun onOpen(open : Boolean) {
        if (open) {
            vBinding.rvList.visibility = View.VISIBLE
            // Unlike refreshRv, this checks stored rows, so a hidden empty map is enough to keep
            // the add button hidden when ManyCounts is "0".
            if (detailBean.ManyCounts == "1" || (detailBean.ManyCounts == "0" && mRequestGoodsData.isEmpty())) {
                vBinding.tvAdd.visibility = View.VISIBLE
            }
            // A height of 0 with weight 1 lets a LinearLayout parent give the open card its
            // leftover height. The closed card wraps its header.
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0).apply { weight=1f}
        } else {
            vBinding.rvList.visibility = View.GONE
            vBinding.tvAdd.visibility = View.GONE
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        this.open = open
    }

    override fun setApproveFlag(mApproveFlag: String?) {
        this.mApproveFlag = mApproveFlag
        // Re-applies the flag to the adapter, because init ran while the flag was still null.
        this.mAdapter.setEnable(mApproveFlag != "1")
    }

    override fun verifyDetailData(): Boolean {
        // The check counts entries that have saved fields.
        if (detailBean.Required == "1" && getDetailData().isEmpty()) {
            ToastUtils2.show("请选择" + detailBean.ColumnAreaName)
            return false
        }
        return true
    }

    override fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }

    override fun setErrorPositionByMsg(errorMsg: String) {
    }

    companion object {
        /**
         * Same as calling the constructor directly; the card inflates and renders its rows during
         * construction.
         */
        fun create(
            context: Context,
            detailBean: PromotionDetailBean,
            promotionType: String,
            mEditorMap: Map<String, String>
        ): MallGiftCardView {
            return MallGiftCardView(context, detailBean, promotionType, mEditorMap)
        }
    }
}
