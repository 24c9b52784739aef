/*
 * Shows one promotion column area as a card: a list of chosen goods, suppliers, categories or
 * brands (picked by detailBean.SelectItem) that the user adds through picker screens or a goods
 * search, edits in a row dialog and deletes. mRequestGoodsData holds the rows. Every change goes
 * through refreshRv, which turns the rows into display maps for MallPromotionGoodsAdapter, tells
 * the item-update listener and is usually followed by an EventBus post. While the approve flag is
 * "1" or "9", adding, searching and row editing are blocked. Limits set through setGoodsLimit gate
 * adding, and edited promotion dates can be copied to the rows below and to rows added later.
 * getDetailData, getPrintData and verifyDetailData hand the rows back to the hosting form.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.bean.DetailItem
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.databinding.LayoutPromotionGoodsBinding
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.MorePackagDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionDataFormat
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionGoodsAdapter
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBrandActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.ui.view.cardview.BaseCardView
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import toast.ToastUtils2
import app.defaults.AppHelper
import org.greenrobot.eventbus.EventBus

/**
 * Built for one PromotionDetailBean. Its flags ("1" meaning on) control which buttons show,
 * whether rows open a detail dialog, whether new rows start out valid and whether rows are
 * printed. mEditorMap carries editor values such as BranchNos into row creation and the pickers.
 */
class MallItemCardView(
    context: Context,
    val detailBean: PromotionDetailBean,
    val promotionType: String,
    private val mEditorMap: Map<String, String>
) : BaseCardView(context) {

    /**
     * The binding is inflated on first access, which happens inside init, so the views exist
     * before any listener is wired.
     */
    private val vBinding: LayoutPromotionGoodsBinding by lazy {
        inflateBinding(context)
    }

    /**
     * Picks the column set used to build and edit rows: GoodsInfo when it has entries, otherwise
     * ColumnInfo, which may also be null.
     */
    private fun getColumnInfo(): List<PromotionColumnInfo>? {
        return detailBean.GoodsInfo?.takeIf { it.isNotEmpty() } ?: detailBean.ColumnInfo
    }

    /**
     * Assigned in init before any method that uses it can run. setApproveFlag and refreshRv depend
     * on it.
     */
    private lateinit var mAdapter: MallPromotionGoodsAdapter

    /**
     * Applied only in addItem, the path used by the search screen. Multi-select picks and
     * addGoodsItem skip it.
     */
    private val itemClsInterceptor = ItemClsInterceptor<DetailBean>(true)

    /**
     * Stays null unless mEditorMap has BranchNos. In that case addItem skips the template check.
     */
    private var templateInterceptorHelper: TemplateInterceptorHelper<DetailBean>? = null

    /**
     * Null until setApproveFlag is called, so the card starts out editable.
     */
    private var mApproveFlag: String? = null

    private var onClickListener: (() -> Unit)? = null

    /**
     * Receives the same display maps that refreshRv hands to the adapter, after every refresh.
     */
    private var onItemsUpdateListener: ((List<Map<String, String>>) -> Unit)? = null

    /**
     * Snapshot of a goods row's four promotion date fields, taken just before its detail dialog
     * opens, so a later comparison can tell whether the user changed any of them.
     */
    private var mOldPromotionDateDet = ""
    private var mOldPromotionDateDet1 = ""
    private var mOldPromotionTimeDet = ""
    private var mOldPromotionDateDets = ""

    /**
     * Codes of the currently chosen categories, brands and suppliers. They are replaced wholesale
     * by the picker callbacks and trimmed one by one on delete.
     */
    private val mClassify = mutableListOf<String>()
    private val mBrand = mutableListOf<String>()
    private val mSupplier = mutableListOf<String>()
    /**
     * Records the last expanded/collapsed state passed to onOpen.
     */
    private var open = true

    /**
     * The rows themselves. Each DetailItem pairs a field map with an isCorrect flag that
     * verifyDetailData checks.
     */
    private val mRequestGoodsData = mutableListOf<DetailItem>()

    /**
     * Promotion date values that the user chose to apply to later rows. Once set, setPromotionDate
     * writes them into every newly added row as well.
     */
    private var mPromotionDateDet = ""
    private var mPromotionDateDet1 = ""
    private var mPromotionTimeDet = ""
    private var mPromotionDateDets = ""

    /**
     * Limit settings from setGoodsLimit. limitCheck reads them, and goods filtering uses them when
     * ItemFilter is "1".
     */
    private var limitItemCls = ""
    private var limitItemClsFlag = ""
    private var limitSelectItem = ""

    /**
     * Wiring order matters: the adapter must exist before convertList and refreshRv, and the
     * template interceptors are registered last because only addItem uses them.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        vBinding.tvTitle.text = detailBean.ColumnAreaName
        // Each optional control appears only when its flag is exactly "1". Any other value,
        // including null, hides it.
        vBinding.ivAdd.visibility = if ("1" == detailBean.ShowAdd) View.VISIBLE else View.GONE
        vBinding.ivSearch.visibility =
            if ("1" == detailBean.ShowQuery) View.VISIBLE else View.GONE
        vBinding.clChoose.visibility =
            if ("1" == detailBean.ShowChoose) View.VISIBLE else View.GONE
        // Adding first passes limitCheck, then the approve-flag gate. The card's click listener
        // fires only when the add actually proceeds.
        vBinding.ivAdd.click {
            if (!limitCheck()) return@click
            if ("1" != mApproveFlag && "9" != mApproveFlag) {
                add()
                onClickListener?.invoke()
            }
        }
        vBinding.ivSearch.click {
            if (!limitCheck()) return@click
            if ("1" != mApproveFlag && "9" != mApproveFlag) {
                search()
                onClickListener?.invoke()
            }
        }
        // Tapping the header only reports a click. verifyDetailData and setErrorPositionByMsg call
        // performClick on this view so the host reacts as if the user had tapped the card.
        vBinding.clTop.click { onClickListener?.invoke() }
        // 初始化商品选中rv
        mAdapter = MallPromotionGoodsAdapter(detailBean.SelectItem, mutableListOf())
        // mApproveFlag is still null here, so this always enables the adapter. setApproveFlag
        // updates it later.
        vBinding.rvGoods.adapter = mAdapter
        mAdapter.setEnable(!("1" == mApproveFlag || "9" == mApproveFlag))
        // Positions from the adapter index straight into mRequestGoodsData. This relies on
        // refreshRv producing one display row per data row, which holds only when no row maps to
        // an empty display map.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_root -> {
                    if (detailBean.ShowDetail == "1") {
                        // The snapshot has to be taken before the dialog opens so that the
                        // changed-date check in the callback has something to compare against.
                        cachePromotionDate(mRequestGoodsData[position])
                        // The dialog receives the row's own map. Its confirm callback marks the
                        // row valid, may offer to copy the changed dates downward, then refreshes
                        // with this row selected and posts an event.
                        MallPromotionGoodsDialog(
                            context as Activity, getColumnInfo(), mRequestGoodsData[position].map,
                            mEditorMap, promotionType, mApproveFlag
                        ) {
                            mRequestGoodsData[position].isCorrect = true
                            editNextLinePromotionDate(mRequestGoodsData[position], position)
                            refreshRv(position)
                            postBaseEvent(EventBus.getDefault())
                        }.show()
                    }
                }
                R.id.btn_delete -> {
                    // The matching entry of the selected-code list is removed at the same index.
                    // Goods rows ("Item") have no code list.
                    mRequestGoodsData.removeAt(position)
                    when (detailBean.SelectItem) {
                        "ItemSupplier" -> if (mSupplier.isNotEmpty()) {
                            mSupplier.removeAt(position)
                        }
                        "ItemCls" -> if (mClassify.isNotEmpty()) {
                            mClassify.removeAt(position)
                        }
                        "ItemBrand" -> if (mBrand.isNotEmpty()) {
                            mBrand.removeAt(position)
                        }
                    }
                    refreshRv(position)
                    postBaseEvent(EventBus.getDefault())
                }
            }
        }
        // Existing rows are loaded before the first refresh. refreshRv(-1) shows them without
        // selecting any row.
        convertList()
        refreshRv(-1)
        addView(vBinding.root)
        // A template interceptor is registered for each comma-separated branch number. For
        // example, "01,02" registers two interceptors. When the key is absent, no helper is
        // created.
        val branchNos = mEditorMap["BranchNos"]
        val list = branchNos?.split(",")
        if (list != null && list.isNotEmpty()) {
            templateInterceptorHelper = TemplateInterceptorHelper<DetailBean>()
            list.forEach {
                templateInterceptorHelper?.registerInterceptor(TemplateInterceptor(true, it))
            }
        }
    }

    override fun setOnClickListener(listener: () -> Unit) {
        onClickListener = listener
    }

    /**
     * Refreshes at once so the new listener gets the current rows. With no rows the index is -1,
     * so no row is selected.
     */
    override fun setOnItemsUpdateCallback(listener: (List<Map<String, String>>) -> Unit) {
        onItemsUpdateListener = listener
        refreshRv(mRequestGoodsData.size - 1)
    }

    /**
     * Only acts for goods rows that have at least one date field. Otherwise the previous snapshot
     * is left as it was.
     */
    private fun cachePromotionDate(item: DetailItem) {
        //缓存促销时段
        if (detailBean.SelectItem == "Item"
            && (item.map.containsKey("PromotionDateDet")
                || item.map.containsKey("PromotionDateDet1")
                || item.map.containsKey("PromotionTimeDet")
                || item.map.containsKey("PromotionDateDets"))
        ) {
            // A missing key is stored as "", so a key that is absent now but present later counts
            // as a change.
            mOldPromotionDateDet =
                item.map["PromotionDateDet"] ?: ""
            mOldPromotionDateDet1 =
                item.map["PromotionDateDet1"] ?: ""
            mOldPromotionTimeDet =
                item.map["PromotionTimeDet"] ?: ""
            mOldPromotionDateDets =
                item.map["PromotionDateDets"] ?: ""
        }
    }

    /**
     * Copies each non-empty map from ItemDataList into a mutable row marked valid. Empty maps are
     * dropped.
     */
    private fun convertList() {
        detailBean.ItemDataList?.forEach { map ->
            if (map.isNotEmpty()) {
                mRequestGoodsData.add(DetailItem(true, map.toMutableMap()))
                // For supplier, category and brand areas, the code list is filled from the row's
                // "ItemClsNo" entry.
                when (detailBean.SelectItem) {
                    "ItemSupplier" -> if (map.containsKey("ItemClsNo")) {
                        map["ItemClsNo"]?.let { mSupplier.add(it as String) }
                    }
                    "ItemCls" -> if (map.containsKey("ItemClsNo")) {
                        map["ItemClsNo"]?.let { mClassify.add(it as String) }
                    }
                    "ItemBrand" -> if (map.containsKey("ItemClsNo")) {
                        map["ItemClsNo"]?.let { mBrand.add(it as String) }
                    }
                }
            }
        }
    }

    /**
     * For goods rows, a change is detected when any of the four date keys is present and differs
     * from the snapshot, and the user is then asked whether to apply it further down. Fields whose
     * key is absent are never compared.
     */
    private fun editNextLinePromotionDate(item: DetailItem, position: Int) {
        //本次修改的时段是否带到下面的行，仅限商品节点
        if (detailBean.SelectItem == "Item" &&
                (item.map.containsKey("PromotionDateDet") &&
                        item.map["PromotionDateDet"] != mOldPromotionDateDet ||
                        item.map.containsKey("PromotionDateDet1") &&
                        item.map["PromotionDateDet1"] != mOldPromotionDateDet1 ||
                        item.map.containsKey("PromotionTimeDet") &&
                        item.map["PromotionTimeDet"] != mOldPromotionTimeDet ||
                        item.map.containsKey("PromotionDateDets") &&
                        item.map["PromotionDateDets"] != mOldPromotionDateDets)
        ) {
            // The dialog title and prompt text are in Chinese. "否" cancels and "是" confirms.
            val dialog = PromptDialog(context)
            dialog.setTitle("提示")
                    .setPromptText("是否将修改的促销时段应用到下面的行？")
                    .setBtn("否", "是")
                    .setCallBack(object : PromptDialog.CallBack {
                        // The chosen values also become the defaults for rows added later, through
                        // setPromotionDate. Blank values are saved here but then skipped when
                        // copied.
                        override fun btnOk() {//缓存本次全局促销时段
                            mPromotionDateDet =
                                item.map["PromotionDateDet"] ?: ""
                            mPromotionDateDet1 =
                                item.map["PromotionDateDet1"] ?: ""
                            mPromotionTimeDet =
                                item.map["PromotionTimeDet"] ?: ""
                            mPromotionDateDets =
                                item.map["PromotionDateDets"] ?: ""
                            // 排除当前选中的，给后面的项赋同样的值
                            for (i in position + 1 until mRequestGoodsData.size) {
                                // Only rows after the edited one are changed. Earlier rows keep
                                // their own dates.
                                setPromotionDate(
                                    mRequestGoodsData[i].map
                                )
                            }
                            dialog.dismiss()
                        }

                        override fun btnCancel() {
                            dialog.dismiss()
                        }
                    })
            dialog.show()
        }
    }

    /**
     * Builds the data to save. Each row keeps only the GoodsInfo columns whose SaveColumn is "1"
     * and whose value is non-null. For example, {ItemNo=A, ItemName=B} with only ItemNo saved
     * becomes {ItemNo=A}. Rows left empty, or every row when GoodsInfo is null, are omitted.
     */
    override fun getDetailData(): MutableList<Map<String, String>> {
        val data = mutableListOf<Map<String, String>>()
        // 只保留 saveColumn 为 1 的商品字段
        mRequestGoodsData.forEach {
            val map = mutableMapOf<String, String>()
            detailBean.GoodsInfo?.forEach { info ->
                if (it.map[info.ColumnNo] != null && info.SaveColumn == "1") {
                    map[info.ColumnNo] = it.map[info.ColumnNo]!!
                }
            }
            if (map.isNotEmpty()) {
                data.add(map)
            }
        }
        return data
    }

    /**
     * Print rows are the full row maps, and only for goods areas whose PrintFlag is "1". Otherwise
     * the list is empty.
     */
    override fun getPrintData(): MutableList<Map<String, String>> {
        val data = mutableListOf<Map<String, String>>()
        if (detailBean.SelectItem == "Item" && detailBean.PrintFlag == "1") {
            mRequestGoodsData.forEach {
                data.add(it.map)
            }
        }
        return data
    }

    /**
     * When expanded, the card takes zero height with weight 1, so it fills the space left in its
     * parent. When collapsed, it wraps its header. The choose bar is toggled only when ShowChoose
     * is "1", so a hidden bar stays hidden.
     */
    override fun onOpen(open: Boolean) {
        if (open) {
            if ("1" == detailBean.ShowChoose) {
                vBinding.clChoose.visibility = View.VISIBLE
            }
            vBinding.rvGoods.visibility = View.VISIBLE
            // 把高度还原
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0)
            layoutParams.weight = 1F
            setLayoutParams(layoutParams)
        } else {
            if ("1" == detailBean.ShowChoose) {
                vBinding.clChoose.visibility = View.GONE
            }
            vBinding.rvGoods.visibility = View.GONE
            // 收起时高度自适应
            setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        this.open = open
    }

    /**
     * Besides storing the flag for the add, search and refresh checks, this locks or unlocks
     * editing in the current list straight away.
     */
    override fun setApproveFlag(approveFlag: String?) {
        mApproveFlag = approveFlag
        // 设置当前商品选中列表是否可编辑
        mAdapter.setEnable(!("1" == mApproveFlag || "9" == mApproveFlag))
    }

    /**
     * These getters return exactly what setGoodsLimit stored, which is "" before any call.
     */
    override fun getGoodsLimitFlag(): String {
        return limitItemClsFlag
    }

    override fun getGoodsLimitItemCls(): String {
        return limitItemCls
    }

    override fun getGoodsLimitSelectItem(): String {
        return limitSelectItem
    }

    /**
     * Fails when a required area has no rows, or at the first row whose isCorrect is false. In
     * that case it toasts, clicks the header and selects and scrolls to that row with the error
     * shown.
     */
    override fun verifyDetailData(): Boolean {
        val size = mRequestGoodsData.size
        if (detailBean.Required == "1" && size == 0) {
            ToastUtils2.show("请选择${detailBean.ColumnAreaName}")
            return false
        }
        for ((index, item) in mRequestGoodsData.withIndex()) {
            if (!item.isCorrect) {
                var str: String? = ""
                // The row's label comes from the first key present, in this order: ItemName,
                // ZItemName, ItemClsName, ZItemClsName. A present key with a null value, or none
                // of them, gives an empty name in the toast.
                str = when {
                    item.map.containsKey("ItemName") -> {
                        item.map["ItemName"]
                    }
                    item.map.containsKey("ZItemName") -> {
                        item.map["ZItemName"]
                    }
                    item.map.containsKey("ItemClsName") -> {
                        item.map["ItemClsName"]
                    }
                    item.map.containsKey("ZItemClsName") -> {
                        item.map["ZItemClsName"]
                    }
                    else -> {
                        ""
                    }
                }
                str = "请填写${str}详情信息"
                ToastUtils2.show(str)

                // 点中当前项
                vBinding.clTop.performClick()
                mAdapter.setLastSelectedPos(index, true)
                vBinding.rvGoods.scrollToPosition(index)

                return false
            }
        }
        return true
    }

    /**
     * Handles a server error message. With exactly four "|" parts, such as "P01|1|Price|below
     * cost", it looks for the row whose ItemNo/ItemSubNo or ZItemNo/ZItemSubNo match the first two
     * parts, toasts "【Price】below cost" and selects that row. A message with "|" but a different
     * part count shows nothing.
     */
    override fun setErrorPositionByMsg(errorMsg: String) {
        if (CommonUtils.isNotBlank(errorMsg)) {
            if (errorMsg.contains("|")) {
                // 格式：商品编码|子编码|错误类型|错误信息
                val errors = errorMsg.split("\\|".toRegex()).toTypedArray()
                if (errors.size == 4) {
                    val itemNo = CommonUtils.trimNullToEmpty(errors[0])
                    val itemSubNo = CommonUtils.trimNullToEmpty(errors[1])
                    val error = errors[2]
                    val errorDetail = errors[3]
                    var position = -1
                    for ((index, item) in mRequestGoodsData.withIndex()) {
                        // The codes are trimmed to "" when null, but they are compared with the
                        // raw map values. So a row without an ItemSubNo (null) never matches a
                        // blank sub-code.
                        if (itemNo == item.map["ItemNo"] && itemSubNo == item.map["ItemSubNo"] || itemNo == item.map["ZItemNo"] && itemSubNo == item.map["ZItemSubNo"]) {
                            position = index
                            break
                        }
                    }
                    if (position >= 0) {
                        ToastUtils2.show("【${error}】${errorDetail}")
                        // 点中当前项
                        vBinding.clTop.performClick()
                        mAdapter.setLastSelectedPos(position, true)
                        vBinding.rvGoods.scrollToPosition(position)
                    } else {
                        // No row matched, so the raw message is shown unchanged.
                        ToastUtils2.show(errorMsg)
                    }
                }
            } else {
                ToastUtils2.show(errorMsg)
            }
        }
    }

    /**
     * Must be called before adding for limits to apply. Until then the flag is "", so limitCheck
     * passes and itemExclude gets empty values.
     */
    override fun setGoodsLimit(
        limitItemClsFlag: String,
        limitItemCls: String,
        limitSelectItem: String
    ) {
        this.limitItemClsFlag = limitItemClsFlag
        this.limitItemCls = limitItemCls
        this.limitSelectItem = limitSelectItem

    }

    /**
     * 设置了限制但没有可用数据时，提示先选择并返回 false
     */
    private fun limitCheck(): Boolean {
        //有控制
        if (!CommonUtils.isNullOrBlank(limitItemClsFlag)) {
            //无可用
            if (CommonUtils.isNullOrBlank(limitItemCls)) {
                // A limit flag with no allowed codes blocks adding and searching. For example,
                // flag "1", codes "" and "ItemBrand" toast "请先选择品牌" and return false. An unknown
                // select type toasts with an empty name.
                val name = when (limitSelectItem) {
                    "ItemSupplier" -> "供应商"
                    "ItemCls" -> "类别"
                    "ItemBrand" -> "品牌"
                    else -> ""
                }
                ToastUtils2.show("请先选择$name")
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Factory that passes its arguments straight to the constructor.
         */
        fun create(
            context: Context,
            detailBean: PromotionDetailBean,
            promotionType: String,
            mEditorMap: Map<String, String>
        ): MallItemCardView {
            return MallItemCardView(context, detailBean, promotionType, mEditorMap)
        }

        /**
         * Inflated without a parent. The init block adds the root to this card itself.
         */
        private fun inflateBinding(context: Context): LayoutPromotionGoodsBinding {
            return LayoutPromotionGoodsBinding.inflate(LayoutInflater.from(context))
        }
    }

    /**
     * Turns the rows into display maps using ColumnInfo only, skipping null values. Rows with no
     * displayable columns are dropped, which can leave display positions out of step with
     * mRequestGoodsData.
     */
    private fun refreshRv(selectPosition: Int, isShowErrorMsg: Boolean = false) {
        val list = mutableListOf<Map<String, String>>()
        for (item in mRequestGoodsData) {
            val map = mutableMapOf<String, String>()
            detailBean.ColumnInfo?.forEach { info ->
                if (item.map[info.ColumnNo] != null) {
                    // Quantity columns are shown as "<ColumnNoDesc>:<formatted value>" and skipped
                    // when empty. Every other column is copied as it is.
                    if (info.ColumnNo == "BuyQty" || info.ColumnNo == "ZBuyQty") {
                        val value = item.map[info.ColumnNo]
                        if (value != null && value.isNotEmpty()) {
                            map[info.ColumnNo] =
                                info.ColumnNoDesc + ":" + PriceNumberHelper.displayPrice(item.map[info.ColumnNo]!!)
                        }
                    } else {
                        map[info.ColumnNo] = item.map[info.ColumnNo]!!
                    }
                }
            }
            if (map.isNotEmpty()) {
                list.add(map)
            }
        }
        // The list is replaced in full on each refresh. The row is then selected only while
        // editable and when the index is not -1. Callers pass size-1 to focus the newest row, and
        // on an empty list that gives -1.
        mAdapter.setNewData(list)
        if ("1" != mApproveFlag && "9" != mApproveFlag && selectPosition != -1) {
            mAdapter.setLastSelectedPos(selectPosition, isShowErrorMsg)
            vBinding.rvGoods.scrollToPosition(selectPosition)
        }

        // The listener always gets the display maps, even when approval blocks selection.
        onItemsUpdateListener?.invoke(list)
    }

    // 添加点击时候的操作
    private fun add() {
        // Opens the picker that matches the area's SelectItem. Any other value does nothing.
        when (detailBean.SelectItem) {
            "ItemSupplier" -> selectSupplier(
            )//供应商
            "ItemCls" -> selectCls(
            )//类别分类
            "ItemBrand" -> selectBrand(
            )//品牌
            "Item" -> selectItem(
            )            //商品
        }
    }

    private fun selectItem() {
        // With ItemFilter "1", the goods picker gets the current limit flag and codes. Otherwise
        // it gets no limits. Both pass the branch numbers and the area's ItemFlag.
        if (detailBean.ItemFilter == "1") {
            MallPromotionGoodsSelectActivity.startActivityForGoods(
                context as Activity, limitItemClsFlag, limitItemCls, detailBean.ItemFlag, promotionType,
                    mEditorMap["BranchNos"]
            ) { data -> onGoodsChosen(data) }
        } else {
            MallPromotionGoodsSelectActivity.startActivityForGoods(
                context as Activity, null, null, detailBean.ItemFlag, promotionType,
                    mEditorMap["BranchNos"]
            ) { data -> onGoodsChosen(data) }
        }
    }

    /**
     * 供应商选择界面
     */
    private fun selectSupplier() {
        // Concatenates the stored supplier ids (trimmed) with "," separators and hands them to the
        // multi-select supplier screen. The result arrives in onSupplierSelected.
        var classifyCodes = ""
        for (code in mSupplier) {
            if (code.isNotEmpty()) {
                classifyCodes = classifyCodes + ","
            }
            classifyCodes = classifyCodes + code.trim()
        }

        SelectSupplierActivity.startSupplierForMultiple(context as Activity, true, classifyCodes, ",",
            false) { list -> onSupplierSelected(list) }
    }

    /**
     * 品牌选择界面
     */
    private fun selectBrand() {
        var classifyCodes = ""
        for (code in mBrand) {
            if (code.isNotEmpty()) {
                classifyCodes = classifyCodes + ","
            }
            classifyCodes = classifyCodes + code.trim()
        }

        // Same pattern for brands. The result arrives in onBrandSelected.
        SelectBrandActivity.startBrandForMultiple(context as Activity, classifyCodes, false) { list ->
            onBrandSelected(list)
        }
    }

    /**
     * 进入类别选择界面
     */
    private fun selectCls() {
        var classifyCodes = ""
        for (code in mClassify) {
            if (code.isNotEmpty()) {
                classifyCodes = classifyCodes + ","
            }
            classifyCodes = classifyCodes + code.trim()
        }

        // Same pattern for categories, also passing ErpVersionType.isZhiYing(). The result arrives
        // in onClassifySelected.
        SelectClassifyActivity.startClassifyForMultiple(context as Activity, classifyCodes,
            true, ErpVersionType.isZhiYing(), ",", false) { items -> onClassifySelected(items) }
    }

    /**
     * Adds a single goods row from the search path. Duplicate, item flag, limit (only with
     * ItemFilter "1"), category-type and template checks each drop the item silently when they
     * hit.
     */
    private fun addItem(item: DetailBean) {
        //同商品校验
        if (MallPromotionDataFormat.itemRepeat(item, detailBean, mRequestGoodsData)) {
            return
        }
        if (MallPromotionDataFormat.itemFlagCheck(item, detailBean)) {
            return
        }
        //控制商品
        if (detailBean.ItemFilter == "1" && MallPromotionDataFormat.itemExclude(item, limitItemClsFlag,
                limitItemCls)) {
            return
        }
        //商品类型过滤
        itemClsInterceptor.strategy(item).let { if (it) return }
        // 模版校验拦截器
        if (templateInterceptorHelper?.interceptor(item) == true) return

        // The row map is built from the active columns, then receives any promotion dates set for
        // later rows. The row starts valid only when CheckData is "0", so otherwise it has to be
        // opened and confirmed before verifyDetailData passes.
        val map = MallPromotionDataFormat.addGoodsItem(item, getColumnInfo(), mEditorMap)
        setPromotionDate(map)
        mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", map))
        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }


    /**
     * The picker result replaces the whole selection. MallPromotionDataFormat.changeList brings
     * the rows in line with the new list, and the refresh then focuses the last row.
     */
    private fun onSupplierSelected(supList: List<SupInfo>) {
        mSupplier.clear()
        supList.forEach {
            mSupplier.add(it.supId)
        }
        MallPromotionDataFormat.changeList(mRequestGoodsData, supList, detailBean.SelectItem,
            getColumnInfo(), detailBean.CheckData == "0")
        //改变选项后选中最后项清空上次错误状态
        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }

    /**
     * Brand counterpart of onSupplierSelected, storing each itemBrand as its code.
     */
    private fun onBrandSelected(brandList: List<ItemBrandBean>) {
        mBrand.clear()
        brandList.forEach {
            mBrand.add(it.itemBrand)
        }
        MallPromotionDataFormat.changeList(mRequestGoodsData, brandList, detailBean.SelectItem,
            getColumnInfo(), detailBean.CheckData == "0")
        //改变选项后选中最后项清空上次错误状态
        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }

    /**
     * Category counterpart, storing each category number as its code.
     */
    private fun onClassifySelected(items: List<ItemCls>) {
        mClassify.clear()
        items.forEach {
            mClassify.add(it.getItemClsNo())
        }
        MallPromotionDataFormat.changeList(mRequestGoodsData, items, detailBean.SelectItem,
            getColumnInfo(), detailBean.CheckData == "0")
        //改变选项后选中最后项清空上次错误状态
        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }

    /**
     * Copies the chosen unit's sub-number, factor, unit number and name onto the searched item
     * before it goes through addItem's checks.
     */
    private fun onUnitSelected(item: DetailBean, unit: ItemUnit) {
        item.itemSubno = unit.itemSubno
        item.unitFactor = unit.unitFactor
        item.unitNo = unit.unitNo
        item.itemName = unit.itemName
        addItem(item)
    }

    /**
     * Rows from the multi-select goods picker are checked only for duplicates. Later duplicates
     * within the same batch are caught too, because each accepted row is appended before the next
     * check. One refresh and one event follow the whole batch.
     */
    private fun onGoodsChosen(items: List<DetailBean>) {
        for (item in items) {
            //同商品校验
            if (MallPromotionDataFormat.itemRepeat(item, detailBean, mRequestGoodsData)) {
                continue
            }

            val map = MallPromotionDataFormat.addGoodsItem(item, getColumnInfo(), mEditorMap)
            setPromotionDate(map)
            mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", map))
        }

        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }

    // 将item DetailBean 解析并添加
    private fun preDealItem(item: DetailBean) {
        // Search results are checked against the local database: an item with ItemType "6" is
        // rejected with a toast and not added.
        val dbManager = GlobeUtil.dbManager
        val db: Item? = dbManager.session.itemDao.queryBuilder()
            .where(ItemDao.Properties.ItemId.eq(item.itemId))
            .where(ItemDao.Properties.ItemType.eq("6")).build().unique()
        if (db != null) {
            showToast("不支持类型为[兑奖商品]的商品")
            return
        }

        // When the item has stored units, the user picks one in MorePackagDialog before it is
        // added. Otherwise it is added as returned by the search.
        val finds =
            dbManager.session.itemUnitDao.queryBuilder().where(ItemUnitDao.Properties.ItemId.eq(item.itemId)).build().list()
        if (finds != null && finds.size != 0) {
            val dialog = MorePackagDialog(context, finds, item)
            dialog.setCallBack { unit -> onUnitSelected(item, unit) }
            dialog.show()
        } else {
            addItem(item)
        }
    }

    /**
     * Public entry for adding a goods row. It runs the duplicate, flag and limit checks but not
     * the category-type or template interceptors that addItem applies.
     */
    fun addGoodsItem(bean: DetailBean) {
        //同商品校验
        if (MallPromotionDataFormat.itemRepeat(bean, detailBean, mRequestGoodsData)) {
            return
        }
        if (MallPromotionDataFormat.itemFlagCheck(bean, detailBean)) {
            return
        }
        //控制商品
        if (detailBean.ItemFilter == "1" && MallPromotionDataFormat.itemExclude(bean, limitItemClsFlag,
                limitItemCls)) {
            return
        }
        val map = MallPromotionDataFormat.addGoodsItem(bean, getColumnInfo(), mEditorMap)
        setPromotionDate(map)
        mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", map))
        refreshRv(mRequestGoodsData.size - 1)
        postBaseEvent(EventBus.getDefault())
    }

    /**
     * Search is offered only for goods areas. It filters for this promotion order kind, fresh
     * grade matching, the default life-cycle flags and the current shop. The result is passed on
     * to preDealItem.
     */
    private fun search() {
        if (detailBean.SelectItem == "Item") {
            SearchItemAty.startActivityForSearchGoods(context as Activity,
                SearchItemAty.Params().apply {
                    setOrderKind(OrderKind.SHANG_CHENG_CU_XIAO) //订单类型
                    setMatchFreshGrade(true)
                    setLifeCycles(OrderKindGoodsLifeCycleHelper.DEFAULT_FILTER_LIFE_CYCLE_FLAG)
                    setBranchNo(AppHelper.getShopCode()) // 操作的门店号
                }) { bean -> preDealItem(bean!!) }
        }
    }

    /**
     * 赋值促销日期
     */
    private fun setPromotionDate(formatMap: MutableMap<String, String>) {
        // Only non-blank saved values are written, so a new row keeps the dates produced by
        // addGoodsItem until the user confirms copying a change downward.
        if (CommonUtils.isNotBlank(mPromotionDateDet)) {
            formatMap["PromotionDateDet"] = mPromotionDateDet
        }
        if (CommonUtils.isNotBlank(mPromotionDateDet1)) {
            formatMap["PromotionDateDet1"] = mPromotionDateDet1
        }
        if (CommonUtils.isNotBlank(mPromotionTimeDet)) {
            formatMap["PromotionTimeDet"] = mPromotionTimeDet
        }
        if (CommonUtils.isNotBlank(mPromotionDateDets)) {
            formatMap["PromotionDateDets"] = mPromotionDateDets
        }
    }
}
