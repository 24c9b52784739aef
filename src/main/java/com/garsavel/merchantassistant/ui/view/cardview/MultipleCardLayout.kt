/*
 * Builds a vertical stack of promotion detail cards from a list of PromotionDetailBean. Entries
 * whose SelectItem is "List" become ladder cards, and the item, category, brand, supplier and gift
 * kinds become clickable cards that expand one at a time. addCardView creates the views and fills
 * two lists: mCardViewList holds every card, and mItemCardViewList holds only the clickable ones,
 * in the same order as the filtered item and gift entries. Category, brand and supplier cards push
 * their selections into the "Item" cards as a goods limit. The getters collect and check data
 * across all cards, and setScanDetailBean sends a scanned product to the open card.
 */
package com.garsavel.merchantassistant.ui.view.cardview

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import app.util.CommonUtils
import toast.ToastUtils2

/**
 * 使用 LinearLayout 纵向排列阶梯、商品、赠品等 CardView
 */
class MultipleCardLayout(
    context: Context,
    private val promotionType: String,
    private val mEditorMap : Map<String, String>,
    val listener: (Boolean) -> Unit
) : LinearLayout(context) {

    /**
     * Kept so that performCardClick can read ShowScan for the opened card. It is replaced on each
     * addCardView.
     */
    private var mPromotionDetailBean: List<PromotionDetailBean> = listOf()

    /**
     * Holds only the most recently created ladder card, and setApproveFlag reaches ladders only
     * through this reference.
     */
    private var ladderView: LadderCardView? = null
    private val mCardViewList = ArrayList<BaseCardView>()

    /**
     * 可点击展开的 CardView 集合
     */
    private val mItemCardViewList = ArrayList<CardItem>()
    /**
     * Index into mItemCardViewList of the expanded card. It is not reset by addCardView, so a
     * rebuild reopens the same position.
     */
    private var nowOpenCard = 0 //默认点击都第一个 cardView

    // 给 LadderCardView 传递的营销模式，默认 -1
    private var ladderJxMode = "-1"

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Call setLadderJxModel before this, because ladderJxMode is read only when the ladder cards
     * are created here.
     */
    fun addCardView(res: List<PromotionDetailBean>) {

        removeAllViews()
        // 缓存个获取返回数据，以供展示使用
        mPromotionDetailBean = res
        val ladderDataList = res.filter { it.SelectItem == "List" }
        val itemGiftDataList = res.filter { it.SelectItem == "Item" || it.SelectItem == "ItemCls" || it.SelectItem == "ItemBrand" || it.SelectItem == "ItemSupplier" || it.SelectItem == "Gift" }

        // 添加 ladderData CardView
        for (index in ladderDataList.indices) {
            ladderView = LadderCardView.create(
                context,
                ladderJxMode,
                ladderDataList[index]
            )
            addView(ladderView)
            mCardViewList.add(ladderView!!)
            // A size of 1 means the response holds only this ladder entry, so its list height is
            // set to 0.
            if (mPromotionDetailBean.size == 1) {
                ladderView?.setRvHeight(0)
            }
        }

        // 添加 itemGiftData CardView
        for (index in itemGiftDataList.indices) {
            val itemDetailBean = itemGiftDataList[index]
            // Each case adds the card to both lists. The click index is the entry's position in
            // itemGiftDataList, and each of the five filtered kinds creates exactly one clickable
            // card.
            when (itemDetailBean.SelectItem) {
                "Item" -> {

                    ItemCardView.create(
                        context,
                        itemDetailBean,
                        promotionType,
                        mEditorMap
                    ).apply {
                        setOnClickListener {
                            performCardClick(index)
                        }
                        this@MultipleCardLayout.addView(this)
                        mCardViewList.add(this)
                        mItemCardViewList.add(CardItem(itemDetailBean.SelectItem, this))
                    }
                }

                "ItemCls", "ItemBrand", "ItemSupplier" -> {
                    ItemCardView.create(
                        context,
                        itemDetailBean,
                        promotionType,
                        mEditorMap
                    ).apply {

                        setOnClickListener {
                            performCardClick(index)
                        }
                        this@MultipleCardLayout.addView(this)
                        mCardViewList.add(this)
                        mItemCardViewList.add(CardItem(itemDetailBean.SelectItem, this))
                    }
                }

                "Gift" -> {
                    GiftCardView.create(
                        context,
                        itemDetailBean,
                        promotionType,
                        mEditorMap
                    ).apply {
                        setOnClickListener {
                            performCardClick(index)
                        }
                        this@MultipleCardLayout.addView(this)
                        mCardViewList.add(this)
                        mItemCardViewList.add(CardItem(itemDetailBean.SelectItem, this))
                    }
                }
            }
        }

        // 给 ItemClsNo....提供回调，其他 CardView 联动
        for (index in mItemCardViewList) {
            if (index.SelectItem == "ItemCls"
                || index.SelectItem == "ItemBrand"
                || index.SelectItem == "ItemSupplier"
            ) {
                // When a category, brand or supplier card changes its selection, the "Item" cards
                // receive the new limit.
                index.CardView.setOnItemsUpdateCallback {
                    setGoodsItemLimit(index.SelectItem, index.CardView)
                }
            }
        }

        // 展开当前选中的 CardView
        performCardClick(nowOpenCard)
    }

    private fun performCardClick(index: Int) {
        nowOpenCard = index
        mItemCardViewList.forEachIndexed { position, item ->
            if (index == position) {
                item.CardView.onOpen(true)
                // Applies the same five-kind filter as itemGiftDataList, so position points at the
                // bean of the opened card. The listener receives true only when that bean's
                // ShowScan is "1".
                listener.invoke(mPromotionDetailBean.filter { it.SelectItem == "Item" || it.SelectItem == "ItemCls" || it.SelectItem == "ItemBrand" || it.SelectItem == "ItemSupplier" || it.SelectItem == "Gift" }[position].ShowScan == "1")
            } else item.CardView.onOpen(false)
        }
    }

    /**
     * 获取各 CardView 的 parameters，任一校验不通过时返回空集合
     */
    val detailData: List<List<Map<String, String>>>
        get() {
            return ArrayList<List<Map<String, String>>>().apply {
                mCardViewList.forEachIndexed { _, s ->
                    if (!s.verifyDetailData()) {
                        // Non-local return out of the inline lambdas. The first card that fails
                        // verification makes the whole getter return an empty list, even if
                        // earlier cards passed.
                        return ArrayList()
                    }
                    add(s.getDetailData())
                }
            }
        }

    /**
     * Concatenates every card's print rows in creation order, ladders first, with no verification.
     */
    val printData: List<Map<String, String>>
        get() = ArrayList<Map<String, String>>().apply {
            mCardViewList.forEachIndexed { _, s ->
                addAll(s.getPrintData())
            }
        }

    val isDetailDataEmpty: Boolean
        get() {
            // A ladder card counts as empty unless some value in its rows is non-blank, because
            // its rows can exist with only blank fields. Any other card counts as filled as soon
            // as it returns any row.
            mCardViewList.forEachIndexed { i, s ->
                if (s is LadderCardView) {
                    if (s.getDetailData().isNotEmpty()) {
                        s.getDetailData().forEachIndexed { _, sz ->
                            sz.forEach {
                                if (!CommonUtils.isNullOrBlank(it.value)) return false
                            }
                        }
                    }
                } else {
                    if (s.getDetailData().isNotEmpty()) return false
                }
            }
            return true
        }

    private var mApproveFlag: String? = null

    fun setApproveFlag(mApproveFlag: String?) {
        this.mApproveFlag = mApproveFlag
        // Besides the held ladder, every clickable card gets the same flag. Other ladder cards in
        // mCardViewList are not reached.
        ladderView?.setApproveFlag(mApproveFlag)
        mItemCardViewList.forEachIndexed { _, cardItem ->
            cardItem.CardView.setApproveFlag(mApproveFlag)
        }
    }


    /**
     * Every clickable card receives the same message, and ladder cards are not included.
     */
    fun setErrorPosition(errorMsg: String) {
        mItemCardViewList.forEachIndexed { _, cardItem ->
            cardItem.CardView.setErrorPositionByMsg(errorMsg)
        }
    }


    private fun setGoodsItemLimit(updateCardType: String, updateCardView: BaseCardView?) {

        // Joins one field per selected row, picked by card type, into a comma list. For example,
        // rows with brandNo B1 and B2 give "B1,B2". A row without the key adds an empty segment,
        // and a null view gives "".
        val goodsItemList = updateCardView?.getDetailData()?.joinToString(",", transform = when (updateCardType) {
            "ItemCls" -> {
                { it[PromotionConstants.itemClsNo] ?: "" }
            }

            "ItemBrand" -> {
                { it[PromotionConstants.brandNo] ?: "" }
            }

            else -> {
                { it[PromotionConstants.supNo] ?: "" }
            }
        }) ?: ""

        // Flag sent to the "Item" cards: 0 for category and any other type, 1 for brand, 2 for
        // supplier.
        val goodsItemFlag = when (updateCardType) {
            "ItemBrand" -> {
                "1"
            }

            "ItemSupplier" -> {
                "2"
            }

            else -> {
                "0"
            }
        }

        // Only cards whose SelectItem is "Item" take the limit. Gift and other limit cards are
        // left unchanged.
        mItemCardViewList.forEachIndexed { _, cardView ->

            if ("Item" == cardView.SelectItem) {
                cardView.CardView.setGoodsLimit(goodsItemFlag, goodsItemList, updateCardType)
            }
        }
    }

    fun setLadderJxModel(jxMode: String) {
        ladderJxMode = jxMode
    }

    fun setScanDetailBean(detailBean: DetailBean) {
        // A scan is refused while the open card has a limit type but no chosen limit values. The
        // toast then names the missing kind, or nothing for an unknown type.
        if (!CommonUtils.isNullOrBlank(mItemCardViewList[nowOpenCard].CardView.getGoodsLimitFlag())) {
            if (CommonUtils.isNullOrBlank(mItemCardViewList[nowOpenCard].CardView.getGoodsLimitItemCls())) {
                // The limit type returned here is the SelectItem string passed in through
                // setGoodsLimit.
                val selectItem = mItemCardViewList[nowOpenCard].CardView.getGoodsLimitSelectItem()
                val itemName = when (selectItem) {
                    "ItemCls" -> {
                        "类别"
                    }

                    "ItemBrand" -> {
                        "品牌"
                    }

                    "ItemSupplier" -> {
                        "供应商"
                    }

                    else -> {
                        ""
                    }
                }
                ToastUtils2.show("请先选择$itemName")
                return
            }
        }
        (mItemCardViewList[nowOpenCard].CardView as ItemCardView).addGoodsItem(detailBean)
    }
}
