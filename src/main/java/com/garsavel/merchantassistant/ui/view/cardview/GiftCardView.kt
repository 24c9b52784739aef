/*
 * Shows a promotion's gift rows in a titled list card. The rows live in mRequestGoodsData, and
 * refreshRv rebuilds the adapter list from them. Rows start from detailBean.ItemDataList, are
 * added or edited in a PromotionGoodsDialog and removed with a delete button. After each change
 * the list is rebuilt and a base event is posted on the default EventBus. Rows with no display
 * column are hidden, so mShownIndices maps each adapter position back to its source row.
 */
package com.garsavel.merchantassistant.ui.view.cardview

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import com.blankj.utilcode.util.ToastUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.LayoutPromotionGiftBinding
import com.garsavel.merchantassistant.ui.adapter.PromotionGoodsAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsDialog
import com.garsavel.merchantassistant.util.ktExpand.click
import org.greenrobot.eventbus.EventBus

/**
 * @des 赠品
 */
class GiftCardView(context: android.content.Context, val detailBean: PromotionDetailBean, val promotionType: String,
                   mEditorMap: Map<String, String>) : BaseCardView(context) {
  /**
   * Source rows, one mutable map each, including blank ones appended by the add button. Dialogs
   * receive these maps directly, so refreshRv reads whatever they hold afterwards.
   */
  private lateinit var mRequestGoodsData: ArrayList<MutableMap<String, String>>
  // Index in mRequestGoodsData of each displayed row
  private val mShownIndices = mutableListOf<Int>()
  /**
   * Inflated without a parent, then attached by addView at the end of init.
   */
  private val vBinding by lazy { LayoutPromotionGiftBinding.inflate(LayoutInflater.from(context)) }
  private lateinit var mAdapter: PromotionGoodsAdapter


  /**
   * Stores the callback that a click on the header area invokes.
   */
  override fun setOnClickListener(listener: () -> Unit) {
    onClickListener = listener
  }

  companion object {
    fun create(context: android.content.Context, detailBean: PromotionDetailBean, promotionType: String, mEditorMap: Map<String, String>): GiftCardView {
      return GiftCardView(context, detailBean, promotionType, mEditorMap)
    }
  }

  private var open: Boolean = true
  private var mApproveFlag: String? = null
  private var onClickListener: (() -> Unit)? = null

  init {
    orientation = VERTICAL


    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    vBinding.tvTitle.text = detailBean.ColumnAreaName
    mRequestGoodsData = ArrayList()

    mAdapter = PromotionGoodsAdapter("Gift", detailBean.ColumnInfo, mutableListOf())

    vBinding.rvList.adapter = mAdapter
    // mApproveFlag is still null here, so the adapter starts enabled until setApproveFlag is
    // called.
    mAdapter.setEnable(mApproveFlag != "1")

    mAdapter.setOnItemChildClickListener { adapter, view, position ->
      onItemChildClick(context, mEditorMap, adapter, view, position)
    }

    vBinding.clTop.click { onTopClick(it) }

    vBinding.tvAdd.click { onAddClick(context, mEditorMap, it) }
    // convertList must run before refreshRv so that the first display already holds the server
    // rows.
    convertList()

    refreshRv()
    addView(vBinding.root)
  }

  /**
   * Dialogs use the GoodsInfo columns when present and fall back to ColumnInfo.
   */
  private val columnInfo: List<PromotionColumnInfo>?
    get() = if (detailBean.GoodsInfo == null) detailBean.ColumnInfo else detailBean.GoodsInfo


  private fun convertList() {
    detailBean.ItemDataList?.forEach {
      // Empty maps from the server are dropped.
      if (it.isNotEmpty()) {
        mRequestGoodsData.add(it.toMutableMap())
      }
    }
  }

  private fun refreshRv() {
    val list = mutableListOf<Map<String, String>>()
    mShownIndices.clear()
    mRequestGoodsData.forEachIndexed { index, it ->
      val map = mutableMapOf<String, String>()
      // Display uses ColumnInfo, while getDetailData uses GoodsInfo.
      detailBean.ColumnInfo?.forEach { info ->
        // 拿着列表的ColumnNo循环从 预存的数据里取值
        if (it[info.ColumnNo] != null) {
          map[info.ColumnNo] = it[info.ColumnNo]!!
        }
      }

      // A row with none of the display columns is skipped and gets no index. For example, three
      // rows with an empty middle one give mShownIndices [0, 2].
      if (map.isNotEmpty()) {
        // Flag 0 shows a range with "/" turned into 至, so "A/B" becomes 有效期:A至B. Flag 1 shows the
        // day count after issue. Any other value adds no date.
        if (it["SgFlagDate"] == "0") {
          map["GiftDate"] = "有效期:${it["PromotionDateGifts"]?.replace("/", "至") ?: ""}"
        } else if (it["SgFlagDate"] == "1") {
          map["GiftDate"] = "有效期:发放后${it["ApplyDayNum"] ?: ""}天内用券有效"
        }
        list.add(map)
        mShownIndices.add(index)
      }
    }

    // ManyCounts "0" allows a single gift, so the add button hides once exactly one row is shown.
    if (detailBean.ManyCounts == "0" && list.size == 1) {
      vBinding.tvAdd.visibility = View.GONE
    } else {
      vBinding.tvAdd.visibility = View.VISIBLE
    }

    mAdapter.setNewData(list)

  }

  override fun verifyDetailData(): Boolean {

    if (detailBean.Required == "1") {
      // Only rows holding at least one saved column count here.
      if (getDetailData().isEmpty()) {
        ToastUtils.showShort("请选择" + detailBean.ColumnAreaName)
        return false
      }
    }

    return true
  }

  override fun getDetailData(): MutableList<Map<String, String>> {
    val list = mutableListOf<Map<String, String>>()
    mRequestGoodsData.forEach {
      val map = mutableMapOf<String, String>()

      // Only GoodsInfo columns with SaveColumn "1" are copied, and a null GoodsInfo yields an
      // empty list.
      detailBean.GoodsInfo?.forEach { info ->
        if (it[info.ColumnNo] != null && info.SaveColumn == "1") {
          map[info.ColumnNo] = it[info.ColumnNo]!!

        }
      }

      if (map.isNotEmpty()) {
        list.add(map)
      }
    }
    return list
  }

  override fun onOpen(open: Boolean) {
    if (open) {
      vBinding.rvList.visibility = View.VISIBLE
      // && binds tighter than ||, so add shows when ManyCounts is "1", or when it is "0" and
      // mRequestGoodsData is empty. Blank rows count toward that size.
      if (detailBean.ManyCounts == "1" || detailBean.ManyCounts == "0" && mRequestGoodsData.size == 0) {
        vBinding.tvAdd.visibility = View.VISIBLE
      }
      // Height 0 with weight 1 lets the open card take the remaining space in a LinearLayout
      // parent.
      layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0).also {
        it.weight = 1f
      }
    } else {
      vBinding.rvList.visibility = View.GONE
      vBinding.tvAdd.visibility = View.GONE
      layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    this.open = open
  }

  override fun setApproveFlag(mApproveFlag: String?) {
    this.mApproveFlag = mApproveFlag
    // Flag "1" disables the adapter's items.
    mAdapter.setEnable(mApproveFlag != "1")
  }


  private fun onTopClick(it: ConstraintLayout) = onClickListener?.invoke()


  private fun onItemChildClick(context: Context, mEditorMap: Map<String, String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    when (view.id) {
    R.id.rl_root -> {
      // The adapter position is translated to its source row through mShownIndices.
      if (detailBean.ShowDetail == "1") {//展示商品明细  (有效期,详情)
        PromotionGoodsDialog(context as AppCompatActivity, columnInfo,
                             mRequestGoodsData[mShownIndices[position]],
                             mEditorMap, promotionType, mApproveFlag) {
          refreshRv()
          postBaseEvent(EventBus.getDefault())
        }.show()
      }
    }

    R.id.btn_delete -> {
      // position is mapped to an index into mRequestGoodsData through mShownIndices.
      mRequestGoodsData.removeAt(mShownIndices[position])
      // Rebuilding also recomputes mShownIndices, so later positions stay aligned after the
      // removal.
      refreshRv()
      postBaseEvent(EventBus.getDefault())
    }


    else -> {

    }
  }
  }


  private fun onAddClick(context: Context, mEditorMap: Map<String, String>, it: TextView) {
    // The blank map stays in mRequestGoodsData even if the dialog fills nothing; refreshRv simply
    // hides it.
    if (mApproveFlag != "1" && detailBean.ShowDetail == "1") {
      mRequestGoodsData.add(mutableMapOf())
      // the dialog edits the entry that was just appended
      PromotionGoodsDialog(context as AppCompatActivity, columnInfo, mRequestGoodsData.last(), mEditorMap, promotionType,
                           mApproveFlag) {
        refreshRv()
        postBaseEvent(EventBus.getDefault())
      }.show()

    }

  }

  /**
   * Does nothing, so this card marks no row for an error message.
   */
  override fun setErrorPositionByMsg(errorMsg: String) {
  }


}
