/*
 * A vertical, white LinearLayout that builds promotion detail cards from a list of
 * PromotionDetailBean. Each "List" entry gets a ladder card, and each Item, ItemCls, ItemBrand,
 * ItemSupplier or Gift entry gets a goods or gift card. Only one goods or gift card is open at a
 * time; opening it tells the listener whether its bean has ShowScan "1", and setScanDetailBean
 * adds scanned goods to that open card. Category, brand and supplier cards push their selections
 * to the single-item cards as goods limits. setLadderJxModel must be called before addCardView,
 * because the mode is read when the ladder card is created.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.view.cardview.BaseCardView
import com.garsavel.merchantassistant.ui.view.cardview.LadderCardView

import app.util.CommonUtils
import toast.ToastUtils2

class MallMultipleCardLayout(context: Context,
                             private val promotionType: String,
                             private val mEditorMap: Map<String, String>,
                             val listener: (Boolean) -> Unit)
    : LinearLayout(context) {
    /**
     * Index into both mItemCardViewList and mCardDetailBean, which share the same order; it is
     * kept across addCardView calls.
     */
    private var nowOpenCard = 0
    private var mPromotionDetailBean: List<PromotionDetailBean> = emptyList()
    /**
     * Holds every card, ladder cards included, in the order added; detailData and getPrintData
     * read it in this order.
     */
    private val mCardViewList: MutableList<BaseCardView> = ArrayList()
    /**
     * Holds only goods and gift cards, at the same positions as their beans in mCardDetailBean.
     */
    private val mItemCardViewList: MutableList<MalCardItem> = ArrayList()

    private var ladderView: MallLadderCardView? = null

    // 阶梯卡片的模式
    private var ladderJxMode = "-1"
    // 商品及赠品卡片对应的数据
    private var mCardDetailBean: List<PromotionDetailBean> = emptyList()

    // 审核状态
    private var mApproveFlag: String? = null

    /**
     * Opens the card at index and closes every other one; only the opened card reports its
     * ShowScan flag to the listener.
     */
    private fun performCardClick(index: Int) {
        nowOpenCard = index
        var i = 0
        mItemCardViewList.forEach {

            if (index == i) {
                it.CardView.onOpen(true)
                listener.invoke(mCardDetailBean[i].ShowScan == "1")
            } else {
                it.CardView.onOpen(false)
            }

            i++

        }
    }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * 选择商品类别等部分更新时调用
     */
    private fun setGoodsItemLimit(updateCardType: String, updateCardView: BaseCardView?) {
        // 只更新单品卡片的商品限制
        mItemCardViewList.filter {
            // Only single-item cards receive the limit.
            it.SelectItem == "Item"
        }.map {
            // Joins the ItemClsNo of each row of the updating card, whichever its type. For
            // example, rows "01" and "02" give "01,02" once the trailing comma is cut off below.
            var itemCls = ""
            updateCardView?.getDetailData()?.forEach {
                val d = it as Map<String, String>
                itemCls += "${d["ItemClsNo"]},"
            }

            // Limit flag: supplier "2", brand "1", category or anything else "0".
            it.CardView.setGoodsLimit(when (updateCardType) {
                "ItemSupplier" -> "2"
                "ItemBrand" -> "1"
                "ItemCls" -> "0"
                else -> "0"
            }, if (itemCls.isNotEmpty()) itemCls.substring(0, itemCls.length - 1) else "", updateCardType)
        }
    }

    // 添加阶梯卡片并选中第一个
    fun addCardView(res: List<PromotionDetailBean>) {
        // 先进行清空操作,避免重复的布局问题
        removeAllViews()

        mPromotionDetailBean = res

        // Each "List" entry becomes a ladder card; if there are several, ladderView keeps the last
        // one.
        res.filter { it.SelectItem == "List" }.map {
            ladderView = MallLadderCardView.create(context, ladderJxMode, it)
            addView(ladderView)
            mCardViewList.add(ladderView!!)

            // When this ladder entry is the whole response, its list height is set to 0.
            if (mPromotionDetailBean.size == 1) {
                // 只有这一个模块时
                ladderView?.setRvHeight(0)
            }
        }
        var cardView: BaseCardView? = null

        mCardDetailBean = res.filter {
            (it.SelectItem == "Item"
                    || it.SelectItem == "ItemCls"
                    || it.SelectItem == "ItemBrand"
                    || it.SelectItem == "ItemSupplier" || it.SelectItem == "Gift")
        }

        // The index here is the card's position in mCardDetailBean, which the click listener
        // passes to performCardClick.
        mCardDetailBean.mapIndexed { index, it ->
            when (it.SelectItem) {
                "Gift" -> cardView = MallGiftCardView.create(context, it, promotionType, mEditorMap)
                "Item" -> cardView = MallItemCardView.create(context, it, promotionType, mEditorMap)
                "ItemCls", "ItemBrand", "ItemSupplier" -> {
                    cardView = MallItemCardView.create(context, it, promotionType, mEditorMap)
                }
                else -> cardView = null
            }
            cardView?.setOnClickListener {
                performCardClick(index)
            }
            addView(cardView)
            mCardViewList.add(cardView!!)
            mItemCardViewList.add(MalCardItem(it.SelectItem, cardView!!))
        }


        // 商品类别、品牌和供应商卡片更新时联动单品卡片
        mItemCardViewList.filter {
            it.SelectItem == "ItemCls" || it.SelectItem == "ItemBrand" || it.SelectItem == "ItemSupplier"
        }.forEach { item ->
            item.CardView.setOnItemsUpdateCallback {
                setGoodsItemLimit(item.SelectItem, item.CardView)
            }
        }

        // If there are only ladder cards, scanning is switched off; otherwise the card at
        // nowOpenCard is opened again. If both lists are empty, the else branch opens nothing.
        if (mCardViewList.isNotEmpty() && mItemCardViewList.isEmpty()) {
            // 只有阶梯模块时不显示扫码
            listener.invoke(false)
        } else {
            // 打开当前选中的卡片
            performCardClick(nowOpenCard)
        }
    }


    /**
     * Returns one list per card, in mCardViewList order. Checking stops at the first card that
     * fails verification, and the whole result is then an empty list.
     */
    val detailData: List<List<Map<String, String>>>
        get() {
            val cardList = ArrayList<List<Map<String, String>>>()
            mCardViewList.forEach {
                // 有卡片校验不通过时返回空列表
                if (it.verifyDetailData()) {
                    cardList.add(it.getDetailData())
                } else {
                    return ArrayList()
                }
            }
            return cardList
        }

    fun getPrintData(): List<Map<String, String>> {
        val printList: MutableList<Map<String, String>> = ArrayList()
        mCardViewList.forEach {
            printList.addAll(it.getPrintData())
        }
        return printList
    }

    /**
     * A ladder card counts as filled only if some value in its rows is non-blank; any other card
     * counts as filled if it has any row.
     */
    val isDetailDataEmpty: Boolean
        get() {
            mCardViewList.forEach {
                if (it is LadderCardView) {
                    if (it.getDetailData().isNotEmpty()) {
                        it.getDetailData().forEach {
                            it.forEach { s ->
                                if (!CommonUtils.isNullOrBlank(s.value)) {
                                    return false
                                }
                            }
                        }
                    }
                } else {
                    if (it.getDetailData().isNotEmpty()) {
                        return false
                    }
                }
            }
            return true
        }

    /**
     * Stores the flag and passes it to the last ladder card and to every goods or gift card.
     */
    fun setApproveFlag(approveFlag: String?) {
        mApproveFlag = approveFlag

        ladderView?.setApproveFlag(approveFlag)
        if (mItemCardViewList.isNotEmpty()) {
            mItemCardViewList.forEach {
                it.CardView.setApproveFlag(approveFlag)
            }
        }
    }

    fun setErrorPosition(errorMsg: String) {
        mItemCardViewList.forEach { it.CardView.setErrorPositionByMsg(errorMsg) }
    }

    fun setLadderJxModel(jxMode: String) {
        ladderJxMode = jxMode
    }

    /**
     * If the open card has a goods-limit flag but no category, brand or supplier chosen yet, a
     * toast asks for the matching kind and the scanned item is dropped. Otherwise the item goes to
     * the open card.
     */
    fun setScanDetailBean(detailBean: DetailBean) {
        // 如果没有选择"设置商品类别"则跳出提示
        if (!CommonUtils.isNullOrBlank(mItemCardViewList[nowOpenCard].CardView.getGoodsLimitFlag())) {
            // 判断是否有设置类别
            if (CommonUtils.isNullOrBlank(mItemCardViewList[nowOpenCard].CardView.getGoodsLimitItemCls())) {
                when (mItemCardViewList[nowOpenCard].CardView.getGoodsLimitSelectItem()) {
                    "ItemCls" -> "类别"
                    "ItemBrand" -> "品牌"
                    "ItemSupplier" -> "供应商"
                    else -> ""
                }.let {
                    ToastUtils2.show("请先选择" + it)
                }
                return
            }
        }

        mItemCardViewList[nowOpenCard].CardView.let {
            (it as MallItemCardView).addGoodsItem(detailBean)
        }
    }

}
