/*
 * Shows one collapsible promotion card that holds a list of detail rows (goods, suppliers,
 * categories or brands, chosen by detailBean.SelectItem) and lets the user add, search, edit and
 * delete them. mRequestGoodsData is where the rows live. convertList fills it from
 * detailBean.ItemDataList, and selector activities, the search screen and addGoodsItem append to
 * it. Each change then goes through refreshRv, which puts every row into ColumnInfo order for
 * PromotionGoodsAdapter and passes the result to onItemsUpdateListener, usually followed by an
 * EventBus base event. On YunFan ERP, new goods get purchase and retail prices from the server
 * before they are formatted and appended. The host sets the lock flag, goods limits and listeners,
 * and reads results back through getDetailData, verifyDetailData, getPrintData and
 * setErrorPositionByMsg.
 */
package com.garsavel.merchantassistant.ui.view.cardview

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.defaults.AppHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.DetailItem
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.databinding.LayoutPromotionGoodsBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq
import com.garsavel.merchantassistant.net.request.PurchasePriceResp
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.PromotionGoodsAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionDataFormat
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsDialog
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBrandActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2
import app.util.CommonUtils

/**
 * 明细卡片view
 */
class ItemCardView(context: Context, val detailBean: PromotionDetailBean, val promotionType: String, private val mEditorMap: Map<String, String>) : BaseCardView(context) {

    /**
     * The binding is lazy but is first touched in init, so it is inflated during construction; its
     * root is attached only at the end of init.
     */
    private val vBinding by lazy { LayoutPromotionGoodsBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Invoked when the header is tapped, after add or search is started from the card, and through
     * clTop.performClick when verification or an error message selects a row.
     */
    private var onClickListener: (() -> Unit)? = null
    /**
     * Receives the same projected row maps that refreshRv hands to the adapter, on every refresh
     * and once when the callback is registered.
     */
    private var onItemsUpdateListener: ((List<Map<String, String>>) -> Unit)? = null

    /**
     * Holds the last value passed to onOpen.
     */
    private var open = true
    /**
     * Selected category codes, filled from local rows in convertList and replaced wholesale by
     * onClassifiesSelected; joined with commas as the preselection for the category selector.
     */
    private val mClassify = arrayListOf<String>() //商品分类
    /**
     * Selected brand codes, handled the same way as mClassify by onBrandsSelected and selectBrand.
     */
    private val mBrand = arrayListOf<String>() //品牌
    /**
     * Selected supplier ids, replaced wholesale by onSuppliersSelected and joined as the
     * preselection for the supplier selector.
     */
    private val mSupplier = arrayListOf<String>() //供应商
    /**
     * Rows of the card; each DetailItem carries the column map that is edited, saved and printed,
     * plus the isCorrect flag that verifyDetailData checks.
     */
    private val mRequestGoodsData = arrayListOf<DetailItem>()
    /**
     * "1" locks the card: add and search do nothing, the adapter is disabled and refreshRv skips
     * highlighting. It stays null until setApproveFlag is called.
     */
    private var mApproveFlag: String? = null //是否可以编辑装,1为不可编辑

    //上一次的日期
    private var mOldPromotionDateDet = ""//商品促销日期始
    /**
     * The four old values are a snapshot of the row's date fields, taken by cachePromotionDate
     * before the detail dialog opens and compared in editNextLinePromotionDate after it is
     * confirmed.
     */
    private var mOldPromotionDateDet1 = "" //商品促销日期始
    private var mOldPromotionTimeDet = "" //商品促销时段
    private var mOldPromotionDateDets = "" //商品悬浮日期

    //连续存储的日期
    private var mPromotionDateDet = ""
    /**
     * The four buffered values are copied from a confirmed row when the user accepts the prompt.
     * setPromotionDate then writes them into later rows and into every goods row added afterwards;
     * the shown code never clears them.
     */
    private var mPromotionDateDet1 = ""
    private var mPromotionTimeDet = ""
    private var mPromotionDateDets = ""

    /**
     * The three limit fields are set only by setGoodsLimit. A non-blank flag with a blank
     * limitItemCls blocks add and search; when ItemFilter is "1" they are passed to the goods
     * selector and to itemExclude.
     */
    private var limitItemCls = "" //限制范围的goodsCls
    private var limitItemClsFlag = "" //限制商品分类 1包含 0，包含子类
    private var limitSelectItem = "" //选择的子项
    /**
     * Assigned in init before any listener or host method can reach it.
     */
    private lateinit var mAdapter: PromotionGoodsAdapter

    /**
     * Order matters: the adapter must exist before convertList and refreshRv fill it, and the root
     * view is added last.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        vBinding.tvTitle.text = detailBean.ColumnAreaName
        // Each toolbar part is shown only when its flag is exactly "1"; null or any other value
        // hides it.
        vBinding.ivAdd.visibility = if (detailBean.ShowAdd == "1") View.VISIBLE else View.GONE
        vBinding.ivSearch.visibility = if (detailBean.ShowQuery == "1") View.VISIBLE else View.GONE
        vBinding.clChoose.visibility = if (detailBean.ShowChoose == "1") View.VISIBLE else View.GONE
        vBinding.ivAdd.click { itemAdd() }
        vBinding.ivSearch.click { itemSearch() }
        vBinding.clTop.click {
            onClickListener?.invoke()
        }
        mAdapter = PromotionGoodsAdapter(detailBean.SelectItem, detailBean.ColumnInfo, arrayListOf())
        vBinding.rvGoods.adapter = mAdapter
        // mApproveFlag is still null at this point, so the adapter starts enabled until
        // setApproveFlag changes it.
        mAdapter.setEnable(mApproveFlag != "1")
        mAdapter.setOnItemChildClickListener {
            adapter, view, position ->
            when (view.id) {
                R.id.rl_root -> {
                    // The date snapshot is taken before the dialog opens, so that after
                    // confirmation editNextLinePromotionDate can tell whether the user changed a
                    // date. The cast means the card must be built with an AppCompatActivity
                    // context.
                    if (detailBean.ShowDetail == "1") {
                        cachePromotionDate(mRequestGoodsData[position])
                        PromotionGoodsDialog(context as AppCompatActivity, columnInfo,
                            mRequestGoodsData[position].map,
                            mEditorMap,
                            promotionType,
                            mApproveFlag
                        ) {
                            // Runs when the dialog confirms: marks the row correct, may offer to
                            // copy its dates down, and refreshes.
                            confirmItemCorrect(position)
                        }.show()
                    }

                }
                R.id.btn_delete -> {
                    // The row is removed at the adapter position, so the rows and the adapter list
                    // are expected to share indices.
                    mRequestGoodsData.removeAt(position)

                    //同步删除已选的供应商、类别或品牌
                    when (detailBean.SelectItem) {
                        "ItemSupplier" -> if (mSupplier.isNotEmpty()) mSupplier.removeAt(position)
                        "ItemCls" -> if (mClassify.isNotEmpty()) mClassify.removeAt(position)
                        "ItemBrand" -> if (mBrand.isNotEmpty()) mBrand.removeAt(position)
                    }
                    // Keeps the selection at the same index, which after removal is the row that
                    // moved up into it.
                    refreshRv(position, false)
                    // Tells EventBus subscribers that the card's data changed.
                    postBaseEvent(EventBus.getDefault())
                }
            }
        }

        // Local rows are loaded first so the first refresh renders them; -1 means no row is
        // highlighted or scrolled to.
        convertList()
        refreshRv(-1, false)
        addView(vBinding.root)
    }

    companion object {
        /**
         * Factory that just forwards to the constructor.
         */
        fun create(
            context: Context,
            detailBean: PromotionDetailBean,
            promotionType: String,
            mEditorMap: Map<String, String>
        ): ItemCardView {
            return ItemCardView(context, detailBean, promotionType, mEditorMap)
        }
    }

    /**
     * 新增
     */
    private fun itemAdd() {
        // A limit flag with no limit codes picked yet blocks adding. For example, limitSelectItem
        // "ItemCls" shows "请先选择类别", and an unknown value leaves the name empty.
        if (!CommonUtils.isNullOrBlank(limitItemClsFlag) && CommonUtils.isNullOrBlank(limitItemCls)) {
            val limitName = when (limitSelectItem) {
                "ItemSupplier" -> "供应商"
                "ItemCls" -> "类别"
                "ItemBrand" -> "品牌"
                else -> ""
            }
            ToastUtils2.show("请先选择$limitName")
        } else if (mApproveFlag != "1") {
            add()
            onClickListener?.invoke()
        }
    }

    /**
     * 查询
     */
    private fun itemSearch() {
        // Same limit guard as itemAdd, applied before searching.
        if (!CommonUtils.isNullOrBlank(limitItemClsFlag) && CommonUtils.isNullOrBlank(limitItemCls)) {
            val limitName = when (limitSelectItem) {
                "ItemSupplier" -> "供应商"
                "ItemCls" -> "类别"
                "ItemBrand" -> "品牌"
                else -> ""
            }
            ToastUtils2.show("请先选择$limitName")
        } else if (mApproveFlag != "1") {
            search()
            onClickListener?.invoke()
        }
    }

    /**
     * 保存上一次修改的数据
     */
    private fun cachePromotionDate(detailItem: DetailItem) {
        // Only goods rows ("Item") carry promotion dates.
        if (detailBean.SelectItem != "Item") return
        // The snapshot is replaced only if the row has at least one date key. Otherwise the
        // previous snapshot stays; each key missing from a row that has others becomes "".
        if (detailItem.map.containsKey(PromotionConstants.promotionDateDet)
            || detailItem.map.containsKey(PromotionConstants.promotionDateDet1)
            || detailItem.map.containsKey(PromotionConstants.promotionTimeDet)
            || detailItem.map.containsKey(PromotionConstants.promotionDateDets)
        ) {
            mOldPromotionDateDet =
                detailItem.map[PromotionConstants.promotionDateDet] ?: ""
            mOldPromotionDateDet1 =
                detailItem.map[PromotionConstants.promotionDateDet1] ?: ""
            mOldPromotionTimeDet =
                detailItem.map[PromotionConstants.promotionTimeDet] ?: ""
            mOldPromotionDateDets =
                detailItem.map[PromotionConstants.promotionDateDets] ?: ""
        }

    }

    /**
     * 修改下一行的日期
     */
    private fun editNextLinePromotionDate(detailItem: DetailItem, position: Int) {
        // Returns unless the card holds goods and at least one date field changed since
        // cachePromotionDate.
        if (detailBean.SelectItem != "Item") return
        // && binds tighter than ||, so each pair means "key present and value differs from the
        // snapshot". Example: promotionTimeDet changed from "08:00-12:00" to "09:00-12:00" makes
        // the whole condition true.
        if (detailItem.map.containsKey(PromotionConstants.promotionDateDet)
            && detailItem.map[PromotionConstants.promotionDateDet] != mOldPromotionDateDet
            || detailItem.map.containsKey(PromotionConstants.promotionDateDet1)
            && detailItem.map[PromotionConstants.promotionDateDet1] != mOldPromotionDateDet1
            || detailItem.map.containsKey(PromotionConstants.promotionTimeDet)
            && detailItem.map[PromotionConstants.promotionTimeDet] != mOldPromotionTimeDet
            || detailItem.map.containsKey(PromotionConstants.promotionDateDets)
            && detailItem.map[PromotionConstants.promotionDateDets] != mOldPromotionDateDets
        ) {
            var promptDialog = PromptDialog(context)
            promptDialog.setTitle("提示")
                    .setPromptText("是否将修改的促销时段应用到下面的行？")
                    .setBtn("否", "是")
                    .setCallBack(object : PromptDialog.CallBack {
                        override fun btnCancel() {
                            promptDialog.dismiss()
                        }

                        // On "是" the confirmed row's four date values become the buffer. Each
                        // missing key becomes "", and setPromotionDate skips blank values.
                        override fun btnOk() {
                            mPromotionDateDet =
                                detailItem.map[PromotionConstants.promotionDateDet] ?: ""
                            mPromotionDateDet1 =
                                detailItem.map[PromotionConstants.promotionDateDet1] ?: ""
                            mPromotionTimeDet =
                                detailItem.map[PromotionConstants.promotionTimeDet] ?: ""
                            mPromotionDateDets =
                                detailItem.map[PromotionConstants.promotionDateDets] ?: ""
                            // Only rows below the confirmed one change. For position 2 in a list
                            // of 5 rows, rows 3 and 4 receive the dates.
                            for (i in position + 1 until mRequestGoodsData.size) {
                                setPromotionDate(mRequestGoodsData[i].map)
                            }
                            promptDialog.dismiss()
                        }
                    })
            promptDialog.show()
        }
    }

    /**
     * 初始处理本地数据
     */
    private fun convertList() {
        // A null ItemDataList adds nothing, and empty maps are skipped.
        detailBean.ItemDataList?.let {
            for (item in it) {
                //将本地的数据全进行转化,并添加到已选择列表里,顺便过滤品牌或者类别
                if (item.isNotEmpty()) {
                    // Rows loaded from local data start with the first DetailItem argument set to
                    // true.
                    mRequestGoodsData.add(DetailItem(true, item.toMutableMap()))
                    // A code is recorded only when the row holds the key for the card's
                    // SelectItem; rows without it add no code.
                    when (detailBean.SelectItem) {
                        "ItemSupplier" -> item[PromotionConstants.supNo]?.let { mSupplier.add(it) }
                        "ItemCls" -> item[PromotionConstants.itemClsNo]?.let { mClassify.add(it) }
                        "ItemBrand" -> item[PromotionConstants.brandNo]?.let { mBrand.add(it) }
                    }
                }
            }
        }
    }


    /**
     * 商品详情columnInfo
     */
    private val columnInfo: List<PromotionColumnInfo>?
        get() = detailBean.GoodsInfo ?: detailBean.ColumnInfo

    /**
     * 云帆版本下按门店范围取门店编号
     */
    private val shopCartBranchNos: String?
        get() = if (ErpVersionType.isYunFan()) {
            // On YunFan, branch numbers are passed only when branchRangeFlag is "1" and ""
            // otherwise; on other ERP versions the value is null.
            if (mEditorMap[PromotionConstants.branchRangeFlag] == "1") mEditorMap[PromotionConstants.branchNos] else ""
        } else {
            null
        }


    /**
     * 刷新RecyclerView
     * @param selectPosition 选中的下标
     * @param isShowErrorMsg 是否显示错误信息
     */
    private fun refreshRv(selectPosition: Int, isShowErrorMsg: Boolean = false) {
        // Projects each row onto the ColumnInfo columns for display. Rows with no matching column
        // and no UseFlag are dropped from the list given to the adapter.
        val dataList = arrayListOf<Map<String, String>>()
        for (item in mRequestGoodsData) {
            val requestItem = mutableMapOf<String, String>()
            // mutableMapOf keeps insertion order, so each projected map's keys follow ColumnInfo
            // order rather than the row's own order.
            for (column in detailBean.ColumnInfo ?: mutableListOf()) { //这里需要转化一次数据的顺序
                if (item.map[column.ColumnNo] != null) {
                    // Quantity columns are shown with their label. For example, ColumnNoDesc
                    // "购买数量" and value "3" give "购买数量:3"; other values are copied unchanged.
                    if (column.ColumnNo == PromotionConstants.buyQty || column.ColumnNo == PromotionConstants.zBuyQty) {
                        requestItem[column.ColumnNo] = column.ColumnNoDesc + ":" + item.map[column.ColumnNo].toString()
                    } else {
                        requestItem[column.ColumnNo] = item.map[column.ColumnNo]!!
                    }
                }
            }
            // UseFlag is carried over when non-empty even if no column declares it.
            if (!TextUtils.isEmpty(item.map[PromotionConstants.UseFlag])) {
                requestItem[PromotionConstants.UseFlag] = item.map[PromotionConstants.UseFlag]!!
            }

            if (requestItem.isNotEmpty()) {
                dataList.add(requestItem)
            }
        }
        mAdapter.setNewData(dataList)
        // Highlight and scroll happen only when the card is editable and a real index was passed.
        if (mApproveFlag != "1" && selectPosition != -1) {
            mAdapter.setLastSelectedPos(selectPosition, isShowErrorMsg)
            vBinding.rvGoods.scrollToPosition(selectPosition)
        }
        onItemsUpdateListener?.invoke(dataList)
    }

    /**
     * 新增
     */
    private fun add() {
        // Opens the selector that matches SelectItem; any other value does nothing.
        when (detailBean.SelectItem) {
            "ItemSupplier" -> selectSupplier()//供应商
            "ItemCls" -> selectCls() //商品分类
            "ItemBrand" -> selectBrand() //品牌
            "Item" -> selectItem()
        }
    }

    /**
     * 搜索
     */
    private fun search() {
        // Search exists only for goods cards.
        if (detailBean.SelectItem == "Item") {
            val params = SearchItemAty.Params()
            params.setLifeCycles(PromotionColumnView.PromotionLifeCycle)
            params.setDeptNo(mEditorMap[PromotionConstants.ItemDeptNo])
            val branchNos = PromotionDataFormat.getBranchNos(mEditorMap)
            if (!branchNos.isNullOrBlank()) {
                // Exactly one branch number is used directly; for example, "A01" searches A01,
                // while "A01,A02" or a blank value falls back to AppHelper.getShopCode().
                if (branchNos.split(",").size == 1) {
                    params.setBranchNo(branchNos.split(",")[0])
                } else {
                    params.setBranchNo(AppHelper.getShopCode())
                }
            } else {
                params.setBranchNo(AppHelper.getShopCode())
            }
            // The searched item comes back through addSearchedGoods.
            SearchItemAty.startActivityForSearchGoods(context as Activity, params) { addSearchedGoods(it) }
        }
    }


    /**
     * 选择品牌
     */
    private fun selectBrand() {

        // The current brand codes are joined into a comma string and passed to the selector as the
        // preselection.
        var brandStr = ""
        for (item in mBrand) {
            if (item.isNotEmpty()) {
                brandStr += ","
            }
            brandStr += item.trim()
        }

        // The callback replaces the selected brands and rebuilds the rows in onBrandsSelected.
        SelectBrandActivity.startBrandForMultiple(context as Activity, brandStr, false, mEditorMap[PromotionConstants.ItemDeptNo])
        { dataList -> onBrandsSelected(dataList.toMutableList()) }
    }

    /**
     * 选择类型
     */
    private fun selectCls() {
        var clsStr = ""
        for (item in mClassify) {
            if (item.isNotEmpty()) {
                clsStr += ","
            }
            clsStr += item.trim()
        }

        // Same pattern for categories; the result goes to onClassifiesSelected.
        SelectClassifyActivity.startClassifyForMultiple(context as Activity, clsStr, true, ErpVersionType.isZhiYing(), ",", false, mEditorMap[PromotionConstants.ItemDeptNo])
        { dataList -> onClassifiesSelected(dataList.toMutableList()) }
    }

    /**
     * 选择商品
     */
    private fun selectItem() {
        // The limit flag and codes are sent only when ItemFilter is "1", and null otherwise. The
        // result is priced and appended by onGoodsSelected.
        PromotionGoodsSelectActivity.startActivityForGoods(context as Activity,
            if (detailBean.ItemFilter == "1") limitItemClsFlag else null,
            if (detailBean.ItemFilter == "1") limitItemCls else null,
            detailBean.ItemFlag,
            promotionType,
            shopCartBranchNos,
            mEditorMap[PromotionConstants.ItemDeptNo]) { dataList -> onGoodsSelected(dataList.toMutableList()) }
    }

    /**
     * 选择供应商
     */
    private fun selectSupplier() {
        var supplierStr = ""
        for (item in mSupplier) {
            if (item.isNotEmpty()) {
                supplierStr += ","
            }
            supplierStr += item.trim()
        }
        // On YunFan the selector receives sheet type "SP", otherwise null; the result goes to
        // onSuppliersSelected.
        SelectSupplierActivity.startSupplierForMultiple(
            context as Activity,
            true,
            supplierStr,
            ",",
            false,
            if (ErpVersionType.isYunFan()) "SP" else null
        ) { dataList -> onSuppliersSelected(dataList.toMutableList()) }
    }

    /**
     * 赋予上一条修改的日期
     */
    private fun setPromotionDate(formatMap: MutableMap<String, String>) {
        // Only non-blank buffered values overwrite the row, so before any accepted prompt the row
        // keeps the dates produced by addGoodsItem.
        if (CommonUtils.isNotBlank(mPromotionDateDet)) {
            formatMap[PromotionConstants.promotionDateDet] = mPromotionDateDet
        }
        if (CommonUtils.isNotBlank(mPromotionDateDet1)) {
            formatMap[PromotionConstants.promotionDateDet1] = mPromotionDateDet1
        }
        if (CommonUtils.isNotBlank(mPromotionTimeDet)) {
            formatMap[PromotionConstants.promotionTimeDet] = mPromotionTimeDet
        }
        if (CommonUtils.isNotBlank(mPromotionDateDets)) {
            formatMap[PromotionConstants.promotionDateDets] = mPromotionDateDets
        }
    }

    /**
     * 添加商品进集合并刷新
     */
    fun addGoodsItem(bean: DetailBean) {
        // Public entry for adding one goods item. It silently returns if the item is already
        // listed, fails the ItemFlag check, or falls outside the limit range when ItemFilter is
        // "1".
        if (PromotionDataFormat.itemRepeat(bean, detailBean, mRequestGoodsData)) {
            return
        }

        if (PromotionDataFormat.itemFlagCheck(bean, detailBean)) return

        //再判断是否属于限制范围
        if (detailBean.ItemFilter == "1" && PromotionDataFormat.itemExclude(bean, limitItemClsFlag, limitItemCls)) {
            return
        }

        // On YunFan the append waits for the price lookup, so it happens asynchronously after this
        // method returns.
        initPurchasePrice(listOf(bean)) {
            val formatMap = PromotionDataFormat.addGoodsItem(bean, columnInfo, mEditorMap)
            setPromotionDate(formatMap)
            // The first DetailItem argument is true only when CheckData is "0".
            mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", formatMap))
            refreshList()
        }
    }

    /**
     * 选择商品
     */
    private fun onGoodsSelected(dataList: MutableList<DetailBean>) {
        // Prices are fetched for the whole batch first; duplicates are filtered afterwards in
        // addSelectedItems.
        initPurchasePrice(dataList.toList()) {
            addSelectedItems(dataList)
        }
    }

    /**
     * 查询进价
     */
    private fun initPurchasePrice(itemList: List<DetailBean>, call: () -> Unit) {
        // Only YunFan queries prices; other versions call back right away.
        if (ErpVersionType.isYunFan()) {
            val request = GetPurchasePriceReq(
                SupplierCodeList = null,
                BranchCode = PromotionDataFormat.getBranchNos(mEditorMap),
                ItemCodeList = itemList.map { it.itemId },
                ItemSubnoList = itemList.map { it.itemSubno },
                SheetType = "SP"
            )

            // The request is bound to the activity's lifecycle and mapped from io to main, so the
            // callback runs on the main thread.
            CommonUtils.bindToLifecycle(
                YunFanService.create().getPromotionPurchasePrice(request).compose(RxNetUtils.ioMainMap()),
                context as AppCompatActivity
            ).subscribe(ProgressSubscriber(context, "查询进价...", true, object : AbstractOnNextListener<List<PurchasePriceResp>>() {
                        override fun onNext(response: List<PurchasePriceResp>) {
                            for (resp in response) {
                                // Response entries are matched by itemId and itemSubno and written
                                // into the DetailBean in place before call() formats it; entries
                                // with no match are ignored.
                                itemList.firstOrNull { it.itemId == resp.itemId && it.itemSubno == resp.itemSubno }?.let {
                                    it.retailPrice = resp.retailPrice
                                    it.purchasePrice = resp.purchasePrice
                                }
                            }
                            // call runs only from onNext, so rows are appended only after a
                            // response arrives.
                            call()
                        }
                    }))
        } else {
            call()
        }
    }

    /**
     * 多选
     */
    private fun addSelectedItems(dataList: List<DetailBean>) {
        // Only duplicates are skipped here; there is no ItemFlag or limit check, unlike
        // addGoodsItem and addSearchedGoods.
        for (item in dataList) {
            if (PromotionDataFormat.itemRepeat(item, detailBean, mRequestGoodsData)) {
                continue
            }
            //赋给上一条修改的日期
            val formatMap = PromotionDataFormat.addGoodsItem(item, columnInfo, mEditorMap)
            setPromotionDate(formatMap)
            mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", formatMap))
        }
        // A single refresh and event for the whole batch, selecting the last row.
        refreshList()
    }

    /**
     * 搜索商品后添加
     */
    private fun addSearchedGoods(bean: DetailBean?) {
        // Uses the same duplicate, ItemFlag and limit checks as addGoodsItem before the store
        // template check.
        if (PromotionDataFormat.itemRepeat(bean!!, detailBean, mRequestGoodsData)) return

        if (PromotionDataFormat.itemFlagCheck(bean, detailBean)) return

        //再判断是否属于限制范围
        if ("1" == detailBean.ItemFilter && PromotionDataFormat.itemExclude(bean, limitItemClsFlag, limitItemCls)) {
            return
        }

        //按门店模板拦截
        val helper = TemplateInterceptorHelper<DetailBean>()
        val branchNos = PromotionDataFormat.getBranchNos(mEditorMap)
        // A null branch string counts as zero branches.
        val branchCount = branchNos?.split(",")?.size ?: 0
        // Reads as (YunFan and exactly one branch) or not YunFan. For example, YunFan with
        // "A01,A02" skips template interception, while a non-YunFan card registers one interceptor
        // per branch.
        if (ErpVersionType.isYunFan() && branchCount == 1 || !ErpVersionType.isYunFan()) {
            PromotionDataFormat.getBranchNos(mEditorMap)?.let { nos ->
                nos.split(",").map { TemplateInterceptor<DetailBean>(true, it) }.forEach { helper.registerInterceptor(it) }
            }
            // If any registered interceptor rejects the bean, nothing is added; with no branches,
            // no interceptor is registered.
            if (helper.interceptor(bean)) return
        }

        initPurchasePrice(listOf(bean)) {
            //赋给上一条修改的日期
            val formatMap = PromotionDataFormat.addGoodsItem(bean, columnInfo, mEditorMap)
            setPromotionDate(formatMap)
            mRequestGoodsData.add(DetailItem(detailBean.CheckData == "0", formatMap))
            refreshList()
        }
    }

    /**
     * 选择了品牌
     */
    private fun onBrandsSelected(dataList: MutableList<ItemBrandBean>) {
        // The selection replaces the previous codes entirely; changeList then updates
        // mRequestGoodsData for the new brand list.
        mBrand.clear()
        for (item in dataList) {
            mBrand.add(item.itemBrand)
        }
        PromotionDataFormat.changeList(mRequestGoodsData, dataList, detailBean.SelectItem, columnInfo, detailBean.CheckData == "0")
        // Selects and scrolls to the last row, then notifies EventBus.
        refreshRv(mRequestGoodsData.size - 1, false)

        postBaseEvent(EventBus.getDefault())
    }

    /**
     * 供应商
     */
    private fun onSuppliersSelected(dataList: MutableList<SupInfo>) {
        mSupplier.clear()
        // Supplier ids replace the previous set, and the rows are rebuilt the same way as for
        // brands.
        mSupplier.addAll(dataList.map { it.supId })
        PromotionDataFormat.changeList(mRequestGoodsData, dataList, detailBean.SelectItem, columnInfo, detailBean.CheckData == "0")
        refreshRv(mRequestGoodsData.size - 1, false)

        postBaseEvent(EventBus.getDefault())
    }

    /**
     * 商品分类
     */
    private fun onClassifiesSelected(dataList: MutableList<ItemCls>) {
        // Category codes replace the previous set before the rows are rebuilt.
        mClassify.clear()
        for (item in dataList) {
            mClassify.add(item.itemClsNo)
        }
        PromotionDataFormat.changeList(mRequestGoodsData, dataList, detailBean.SelectItem, columnInfo, detailBean.CheckData == "0")
        refreshRv(mRequestGoodsData.size - 1, false)

        postBaseEvent(EventBus.getDefault())
    }

    /**
     * 刷新rv
     */
    private fun refreshList() {
        // Used after goods are appended, so the newest row is selected.
        refreshRv(mRequestGoodsData.size - 1, false)

        postBaseEvent(EventBus.getDefault())
    }

    /**
     * 高亮显示,确定
     */
    private fun confirmItemCorrect(position: Int) {
        // Marks the row as filled in, which is what verifyDetailData checks for each row.
        mRequestGoodsData[position].isCorrect = true
        //设置下一行的时间
        editNextLinePromotionDate(mRequestGoodsData[position], position)
        refreshRv(position, false)
        postBaseEvent(EventBus.getDefault())
    }

    /**************************************对外方法*************************************************/

    /**
     * 获取该view下的所有数据
     */
    override fun getDetailData(): MutableList<Map<String, String>> = mutableListOf<Map<String, String>>().apply {
        // getDetailData keeps only GoodsInfo columns with SaveColumn "1", using "" for missing
        // values. If GoodsInfo is null, every map is empty and the result is an empty list.
        for (item in mRequestGoodsData) {
            val subTable = mutableMapOf<String, String>()
            detailBean.GoodsInfo?.forEach {
                if (it.SaveColumn == "1")
                    subTable[it.ColumnNo] = item.map[it.ColumnNo] ?: ""
            }
            if (subTable.isNotEmpty()) add(subTable)
        }
    }

    /**
     * The three getters return what setGoodsLimit stored, or "" if it was never called.
     */
    override fun getGoodsLimitFlag(): String = limitItemClsFlag

    override fun getGoodsLimitItemCls(): String = limitItemCls

    override fun getGoodsLimitSelectItem(): String = limitSelectItem

    /**
     * Checks in order: a required card must not be empty; XiaoWa/SaaS cards whose GoodsInfo
     * columns are all type "10" pass without row checks; then each row in turn.
     */
    override fun verifyDetailData(): Boolean {
        if (detailBean.Required == "1" && mRequestGoodsData.isEmpty()) {
            ToastUtils2.show("请选择${detailBean.ColumnAreaName}")
            return false
        }
        // With a null GoodsInfo the comparison to true fails, so the row checks still run.
        if (ErpVersionType.isXiaoWaOrSaas() && detailBean.GoodsInfo?.all { it.ColumnType == "10" } == true) {
            return true
        }
        mRequestGoodsData.forEachIndexed { index, item ->
            //获取商品信息
            val goodsName = when {
                item.map.containsKey(PromotionConstants.itemName) -> item.map[PromotionConstants.itemName]
                item.map.containsKey(PromotionConstants.zItemName) -> item.map[PromotionConstants.zItemName]
                item.map.containsKey(PromotionConstants.itemClsName) -> item.map[PromotionConstants.itemClsName]
                item.map.containsKey(PromotionConstants.zItemClsName) -> item.map[PromotionConstants.zItemClsName]
                item.map.containsKey(PromotionConstants.brandName) -> item.map[PromotionConstants.brandName]
                item.map.containsKey(PromotionConstants.supName) -> item.map[PromotionConstants.supName]
                else -> ""
            }
            //校验
            if (mEditorMap["promotePurchasePriceFlag"] == "0" && CommonUtils.isNullOrBlank(item.map["SpecPrice"])) {
                ToastUtils2.show("请填写${goodsName}的特价")
                return false
            }
            // Fails on the first unconfirmed row: fires the header click, highlights the row in
            // error mode and scrolls to it.
            if (!item.isCorrect) {
                ToastUtils2.show("请填写${goodsName}详情信息")
                vBinding.clTop.performClick()
                mAdapter.setLastSelectedPos(index, true)
                vBinding.rvGoods.scrollToPosition(index)
                return false
            }
        }
        return true
    }

    //获取打印数据 printFlag 为1才打印
    override fun getPrintData(): MutableList<Map<String, String>> = mutableListOf<Map<String, String>>().apply {
        if (detailBean.SelectItem == "Item" && detailBean.PrintFlag == "1") {
            for (item in mRequestGoodsData) {
                add(item.map)
            }
        }
    }

    /**
     * When open, the card takes the remaining height through weight 1 with zero height. When
     * closed, it wraps to the header and hides the list and the choose bar.
     */
    override fun onOpen(open: Boolean) {
        if (open) {
            if (detailBean.ShowChoose == "1") vBinding.clChoose.visibility = View.VISIBLE
            vBinding.rvGoods.visibility = View.VISIBLE
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0).apply { weight = 1f }

        } else {
            if (detailBean.ShowChoose == "1") vBinding.clChoose.visibility = View.GONE
            vBinding.rvGoods.visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        this.open = open
    }

    /**
     * Also updates the adapter; the flag is read live by the add, search, refresh and dialog
     * paths.
     */
    override fun setApproveFlag(mApproveFlag: String?) {
        this.mApproveFlag = mApproveFlag
        //是否可以编辑
        mAdapter.setEnable(mApproveFlag != "1")
    }

    /**
     * A message without "|" is only shown as a toast. Otherwise it is read as
     * itemNo|itemSubNo|title|detail. For example, "1001|01|Price|too low" finds the row whose
     * itemNo is "1001" and itemSubNo is "01" and shows "【Price】too low".
     */
    override fun setErrorPositionByMsg(errorMsg: String) {
        try {
            if (CommonUtils.isNotBlank(errorMsg)) {
                //错误滚动到错误出
                if (!errorMsg.contains("|")) {
                    ToastUtils2.show(errorMsg)
                } else {
                    // Rows are scanned in order; the message is split again for each row.
                    for (i in 0 until mRequestGoodsData.size) {
                        mRequestGoodsData[i].let {
                            Regex("\\|").split(errorMsg).toTypedArray().let { split ->
                                if (split.isNotEmpty()) {
                                    // Item and sub numbers are trimmed before the exact string
                                    // comparison with the row map.
                                    val itemNo = CommonUtils.trimNullToEmpty(split[0])
                                    val itemSubNo = CommonUtils.trimNullToEmpty(split[1])
                                    val titleMsg = split[2]
                                    val detailMsg = split[3]
                                    if (it.map.containsKey(PromotionConstants.itemNo) &&
                                        it.map.containsKey(PromotionConstants.itemSubNo) && it.map[PromotionConstants.itemNo] == itemNo
                                        && it.map[PromotionConstants.itemSubNo] == itemSubNo
                                    ) {
                                        ToastUtils2.show("【$titleMsg】$detailMsg")
                                        // Fires the header click, then highlights the matching row
                                        // in error mode and scrolls to it.
                                        vBinding.clTop.performClick()
                                        mAdapter.setLastSelectedPos(i, true)
                                        vBinding.rvGoods.scrollToPosition(i)
                                        // Stops at the first matching row; if no row matches,
                                        // nothing is shown.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while parsing or matching is caught and printed, so the method never
            // throws.
            e.printStackTrace()
        }
    }

    /**
     * Stores the limits as given; they take effect on the next add, search or goods selection.
     */
    override fun setGoodsLimit(limitItemClsFlag: String, limitItemCls: String, limitSelectItem: String) {
        this.limitItemClsFlag = limitItemClsFlag
        this.limitItemCls = limitItemCls
        this.limitSelectItem = limitSelectItem
    }

    override fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }

    override fun setOnItemsUpdateCallback(listener: (List<Map<String, String>>) -> Unit) {
        this.onItemsUpdateListener = listener
        // Refreshes right away so the new listener immediately receives the current rows, with the
        // last row selected.
        refreshRv(mRequestGoodsData.size - 1, false)
    }

}

