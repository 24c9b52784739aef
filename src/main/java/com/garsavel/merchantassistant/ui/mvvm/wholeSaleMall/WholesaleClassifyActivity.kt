/*
 * Drives a wholesale-mall screen where the user picks a first-level category on the left and a
 * second-level category in a horizontal strip, then views, sorts, promotes, shelves or deletes the
 * goods listed for it. User actions call methods on the view model, and the observers in
 * observeData apply the returned data to the adapters. Several requests first record the affected
 * row in selectedGoodsPos and the target status in modifyStatus, so the matching observer can
 * update that row when the answer arrives. While rvSearchGoods is visible a separate search list
 * replaces the category lists, and most handlers choose between goodsAdapter and
 * searchGoodsAdapter by that visibility. Batch mode lives in the adapter's batchType plus the
 * shared batchSelectedGoods list, and checkBatch blocks switching, searching and editing while it
 * is active.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.logFile
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityWholesaleClassifyBinding
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.module.function.download.DownloadItem
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnit
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.net.request.ItemSubInfosItem
import com.garsavel.merchantassistant.net.response.OtherPackageRespItem
import com.garsavel.merchantassistant.net.response.UpdateItemRankingResp
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.dialog.ItemPackageDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.setting.WholeSaleMallSettingActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SpHelper
import app.util.bindLifecycle

/**
 * 批发商城商品-分类界面
 */
@UIPath("main-youpi_mall")
class WholesaleClassifyActivity : BaseVMActivity<WholesaleClassifyViewModel, ActivityWholesaleClassifyBinding>() {
    /**
     * Read once, on first use, from preferences and defaults to false; when true,
     * checkIsWholesaleHqDesign refuses editing actions on branches other than the head branch.
     */
    private val isWholesaleHqDesign: Boolean by lazy {
        SpHelper.getInstance("").preferences.getBoolean("wholesale_hq_design", false)
    }
    /**
     * Built on the first call to showMorePopupWindow and reused after that.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Adapter position in rvClass, which counts the one header view added in initAdapter, so 1 is
     * the first category; getClassName subtracts 1 to turn it back into a data index.
     */
    private var selectedClassPos = 1
    /**
     * Plain index into subClassAdapter data, which has no header.
     */
    var selectedSubClassPos = 0
    /**
     * Row targeted by the latest single-item request; the status, delete and promotion observers
     * and refreshPageData read it back to update that row.
     */
    private var selectedGoodsPos = 0
    /**
     * Row to scroll to after the next goods load, or -1 for none; scroll2Item consumes it and
     * resets it.
     */
    private var scrollGoodsPos = -1
    /**
     * Tracks the select-all toggle, whose icon is drawn by updateBatchIv.
     */
    var isBatchAll = false
    /**
     * Goods ticked in batch mode; it is public, and the activity itself is handed to
     * BatchUpdateCallBack together with the batch type.
     */
    val batchSelectedGoods = mutableListOf<WholesaleGoods>()
    private lateinit var classAdapter: BaseItemDraggableAdapter<WholesaleClassifyRes, BaseViewHolder>
    lateinit var goodsAdapter: WholesaleGoodsAdapter
    lateinit var subClassAdapter: BaseQuickAdapter<WholesaleClassifyRes, BaseViewHolder>
    /**
     * Replaced by a fresh adapter on every search result, so it stays uninitialized until the
     * first search; some readers guard it with isInitialized.
     */
    private lateinit var searchGoodsAdapter: WholesaleGoodsAdapter
    /**
     * Zero-based page of the goods list last requested; the load-more listener pre-increments it.
     */
    private var pageIndex = 0
    /**
     * Target shelf status code for the pending single-item or package request, read by the
     * statusData observer, so it has to be set before such a request is sent.
     */
    lateinit var modifyStatus: String
    /**
     * Total and on-shelf counts shown in the count bar; they are adjusted locally after status
     * changes and deletions so the bar updates without a reload.
     */
    private var currentSubClassCount = 0
    private var currentSubClassPutCount = 0

    /**
     * Adapters are built before the click handlers and before the category request, because the
     * categoryData observer and handlers such as checkBatch use goodsAdapter and classAdapter.
     */
    override fun initView() {
        initAdapter()
        initOnClick()
        downloadItemUnit()
        initTopRightClick()
        vModel.getCategory(true)
    }

    /**
     * 初始化 Adapter
     */
    private fun initAdapter() {
        // 一级分类
        vBinding.rvClass.layoutManager = LinearLayoutManager(this)
        // First-level category list; a row is highlighted when its layout position equals
        // selectedClassPos.
        classAdapter = object : BaseItemDraggableAdapter<WholesaleClassifyRes, BaseViewHolder>(
            R.layout.item_wholesale_class_name, emptyList()
        ) {
            override fun convert(helper: BaseViewHolder, item: WholesaleClassifyRes) {
                helper.setText(R.id.tv_class_name, item.name)
                // The two promotion categories get a leading icon; the else branch clears the icon
                // because recycled rows could otherwise keep one from an earlier binding.
                if ("热卖爆品" == item.name || "新品推荐" == item.name) {
                    val mDrawable: Drawable? = when (item.name) {
                        "热卖爆品" -> R.drawable.icon_hot
                        "新品推荐" -> R.drawable.icon_new
                        else -> R.drawable.icon_hot
                    }.getKMDrawable()
                    mDrawable?.apply {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set explicitly to its minimum size.
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        helper.getView<TextView>(R.id.tv_class_name)
                                .setCompoundDrawables(mDrawable, null, null, null)
                    }
                } else {
                    val view = helper.getView<TextView>(R.id.tv_class_name)
                    view.setCompoundDrawables(null, null, null, null)
                }
                // layoutPosition counts the header, which is why selectedClassPos stores the
                // header count plus the data index.
                if (selectedClassPos == helper.layoutPosition) {
                    helper.setTextColor(
                        R.id.tv_class_name,
                        ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color).getKMColor()
                    )
                        .setBackgroundRes(R.id.tv_class_name, R.drawable.border_blue_left)
                } else {
                    helper.setTextColor(
                        R.id.tv_class_name,
                        R.color.color_65.getKMColor()
                    )
                        .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
                }
            }
        }.apply {
            // Tap on a category; pos here is a data index without the header.
            setOnItemClickListener { adapter, _, pos ->
                if (!checkBatch("批量操作商品时不允许切换分类")) return@setOnItemClickListener
                // 列表位置需要加上头部数量
                selectedClassPos = classAdapter.headerLayout.childCount + pos
                // Redraws every row so the old highlight is cleared as well as the new one drawn.
                adapter.notifyDataSetChanged()
                // loadGoods takes the data index, while selectedClassPos, already updated above,
                // decides whether the tap landed on a promotion category.
                loadGoods(pos)
            }
        }
        // Header row that opens the category editor.
        val addHeadView = layoutInflater.inflate(R.layout.footer_wholesale_add, null)
        // 编辑分类
        addHeadView.setOnClickListener {
            // Because of short-circuiting, the head-branch check and its toast are skipped when
            // batch mode has already blocked the tap.
            if (!checkBatch("批量操作商品时不允许编辑分类") || !checkIsWholesaleHqDesign()) {
                return@setOnClickListener
            }
            // Request code 8; the reply is handled in onActivityResult, where result code 3
            // reloads the categories.
            startActivityForResult(Intent(this, WholesaleClassifyEditorActivity::class.java), 8)
        }
        classAdapter.addHeaderView(addHeadView)
        vBinding.rvClass.adapter = classAdapter

        // 二级分类
        vBinding.rvSmallClass.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        // Second-level categories in a horizontal strip; the highlight compares layoutPosition
        // with selectedSubClassPos directly, since this adapter has no header.
        subClassAdapter =
                object : BaseQuickAdapter<WholesaleClassifyRes, BaseViewHolder>(R.layout.small_class_item, emptyList()) {
                    override fun convert(helper: BaseViewHolder, item: WholesaleClassifyRes) {
                        helper.setText(R.id.tv_class, item.name)
                        if (helper.layoutPosition == selectedSubClassPos) {
                            helper.setTextColor(
                                R.id.tv_class,
                                ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color).getKMColor()
                            )
                        } else {
                            helper.setTextColor(
                                R.id.tv_class,
                                R.color.color_65.getKMColor()
                            )
                        }
                    }
                }.apply {
                    setOnItemClickListener { adapter, _, pos ->
                        if (!checkBatch("批量操作商品时不允许切换分类")) return@setOnItemClickListener
                        // The index is stored before notifyDataSetChanged so the rebind highlights
                        // the new chip, and getItemList then reads it to pick the sub-category id.
                        selectedSubClassPos = pos
                        adapter.notifyDataSetChanged()
                        getItemList(0)
                    }
                }
        vBinding.rvSmallClass.adapter = subClassAdapter

        // 商品列表
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        // Main goods list; load more asks for the next page by pre-incrementing pageIndex, e.g. 0
        // becomes 1, and getItemList stops once the page reaches the reported total.
        goodsAdapter = getGoodsAdapter(false).apply {
            setOnLoadMoreListener({ getItemList(++pageIndex) }, vBinding.rvGoods)
            emptyView = goodsEmptyView()
            setHeaderAndEmpty(true)
        }
        vBinding.rvGoods.adapter = goodsAdapter
    }

    /**
     * True when the selected first-level category's name is one of the two promotion names.
     */
    private fun isPromotionClass(): Boolean {
        return isHot() || isNew()
    }

    /**
     * Builds the adapter for both the category goods list and the search list; the callback lets
     * rows ask, at bind time, which category is selected.
     */
    private fun getGoodsAdapter(isSearch: Boolean): WholesaleGoodsAdapter {
        val adapter = WholesaleGoodsAdapter(isSearch, object : WholesaleGoodsAdapter.Callback {
            override fun isHot(): Boolean = this@WholesaleClassifyActivity.isHot()

            override fun isNew(): Boolean = this@WholesaleClassifyActivity.isNew()

            override fun isPromotionClass(): Boolean = this@WholesaleClassifyActivity.isPromotionClass()
        })
        // Opening details, ticking the box and showing more packages always pass; every other
        // button must clear checkBatch and then the head-branch check, in that order, so at most
        // one toast appears.
        adapter.setOnItemChildClickListener { _, view, index ->
            // 进入详情、勾选、更多包装不受批量和总部装修限制
            if (view.id == R.id.cl_main || view.id == R.id.iv_checkBox || view.id == R.id.btn_more
                    || checkBatch("批量操作商品时不支持该操作") && checkIsWholesaleHqDesign()) {
                val item = adapter.data[index]
                // Marks the tapped row as selected in the adapter before acting on it.
                adapter.selectPos = index
                when (view.id) {
                    // 更多包装
                    R.id.btn_more -> {
                        // Stored because the package dialog can end in a status update that the
                        // statusData observer applies to this row.
                        selectedGoodsPos = index
                        showMorePackageDialog(item)
                    }
                    // 商品详情
                    R.id.cl_main -> toGoodsDetail(index, item)
                    // 删除
                    R.id.btn_delete -> {
                        selectedGoodsPos = index
                        // When deletion succeeds, the goodsDeleteData observer either reloads the
                        // list or removes the row at selectedGoodsPos.
                        vModel.delCategoryGood(item.youPiItemId)
                    }
                    // 热卖爆品
                    R.id.btn_hot_sale -> {
                        selectedGoodsPos = index
                        // reversalState gives the opposite of the current flag for the request;
                        // the itemPromotionState observer flips the local flag once the call
                        // succeeds.
                        vModel.setItemPromotion(item.youPiItemId, "hot", item.reversalState(item.HotSaleState))
                    }
                    // 新品推荐
                    R.id.btn_new_product -> {
                        selectedGoodsPos = index
                        vModel.setItemPromotion(item.youPiItemId, "new", item.reversalState(item.NewItemRecommend))
                    }
                    // 上下架
                    R.id.btn_on_shelf -> changeItemStatus(index, item, isSearch)
                    // 批量勾选
                    R.id.iv_checkBox -> {
                        // Unsellable goods can be ticked only in off-shelf or delete batches, not
                        // in on-shelf ones.
                        if (item.isSaleStatus != "1" && adapter.batchType != BatchType.outShelf
                                && adapter.batchType != BatchType.multiDelete) {
                            showToast("该商品状态为不可售")
                            return@setOnItemChildClickListener
                        }
                        // Passing the index lets updateBatchItemList refresh just this row.
                        updateBatchItemList(listOf(item), index)
                    }
                    // 置顶
                    R.id.btn_top -> {
                        // Once the item is moved to the top, page one is reloaded and the list
                        // scrolls to row 0.
                        vModel.topItemRanking(item) {
                            scrollGoodsPos = 0
                            getItemList(0)
                        }
                    }
                    // 调整排序
                    R.id.btn_adjust -> {
                        // Opens the sorting screen with the item and the list of categories to
                        // choose from.
                        val intent = Intent(this, WholesaleSortAty::class.java)
                        intent.putExtra("param", item)
                        val classList = ArrayList<WholesaleClassifyRes>()
                        classAdapter.data.forEachIndexed { classIndex, res ->
                            // 支持热卖时跳过前两个促销分类
                            if (supportHotSale()) {
                                if (classIndex > 1) {
                                    classList.add(res)
                                }
                            } else {
                                classList.add(res)
                            }
                        }
                        intent.putExtra("class", classList)
                        startActivityForResult(intent) { result ->
                            if (result.resultCode == RESULT_OK) {
                                val resp = result.data?.getSerializableExtra("param") as UpdateItemRankingResp?
                                if (resp != null) {
                                    // ItemRanking is treated as one-based, so ranking 3 scrolls to
                                    // row 2 after loadTargetGood reloads the category that holds
                                    // the item.
                                    scrollGoodsPos = resp.ItemRanking - 1
                                    loadTargetGood(resp.classPid, resp.classId)
                                }
                            }
                        }
                    }
                }
            }
        }
        return adapter
    }

    /**
     * 定位到排序后的商品所在分类
     */
    private fun loadTargetGood(classPid: String?, classId: String?) {
        // classPid is matched against first-level ids and classId against that category's
        // second-level list; with no first-level match nothing changes.
        val classIndex = classAdapter.data.indexOfFirst { it.id == classPid }
        if (classIndex != -1) {
            // Adds the header count so the highlight lines up with rvClass positions, as the
            // category click handler does.
            selectedClassPos = classAdapter.headerLayout.childCount + classIndex
            classAdapter.notifyDataSetChanged()
            // The sub-category strip is rebuilt from the target category before the index is
            // searched in it.
            subClassAdapter.setNewData(classAdapter.data[classIndex].subList)
            val subClassIndex = subClassAdapter.data.indexOfFirst { it.id == classId }
            if (subClassIndex != -1) {
                selectedSubClassPos = subClassIndex
                // The reload's observer calls scroll2Item, which uses the scrollGoodsPos set by
                // the caller.
                getItemList(0)
                return
            }
            // No matching sub-category, so the pending scroll is dropped and a later load does not
            // jump.
            scrollGoodsPos = -1
        }
    }

    /**
     * Toggles one item between on and off shelf; inside a promotion category (outside search) it
     * toggles the promotion flag instead.
     */
    private fun changeItemStatus(position: Int, item: WholesaleGoods, isSearch: Boolean) {
        // 热卖爆品/新品推荐就直接去修改状态，不用弹窗批量...
        if (!isSearch && isPromotionClass()) {
            selectedGoodsPos = position
            // Type and current flag come from the selected promotion category, e.g. in the hot
            // category it sends "hot" and the reversed HotSaleState.
            val type = if (isHot()) "hot" else if (isNew()) "new" else ""
            val status = if (isHot()) item.HotSaleState else if (isNew()) item.NewItemRecommend else null
            vModel.setItemPromotion(item.youPiItemId, type, item.reversalState(status))

            return
        }
        // An unsellable item (isSaleStatus "0") is refused unless its status is "1" or "-2", so an
        // on-shelf one can still be taken off shelf.
        if (("0" == item.isSaleStatus && item.Status != BatchType.onShelf.type && item.Status != BatchType.multiDelete.type)) {
            showToast("该商品状态为不可售")

            return
        }
        // A multi-package item going off shelf carries an entry for every package, built by
        // getMulPackageStatus.
        if ("1" == item.UnitFlag && (item.Status == BatchType.onShelf.type)) { // 初始为上架，点击为下架
            item.itemSubInfosItem = getMulPackageStatus(item, BatchType.outShelf)
        }
        // Status "1" maps to "0", and any other status maps to "1".
        modifyStatus = if (BatchType.onShelf.type == item.Status) {
            BatchType.outShelf
        } else {
            BatchType.onShelf
        }.type
        // Set before the request so the statusData observer updates this row with modifyStatus.
        selectedGoodsPos = position
        vModel.batchUpdateItemInfos(arrayListOf(item), modifyStatus)
    }

    /**
     * 获取商品的包装状态
     * @param batchType 上下架类型，多包装商品上架时按分包设置决定上架的包装
     */
    private fun getMulPackageStatus(
            item: WholesaleGoods,
            batchType: BatchType
    ): MutableList<ItemSubInfosItem> {
        // Builds the per-package status list for an item from the item-unit rows stored in the
        // local database under its ItemId.
        val itemSubInfos = mutableListOf<ItemSubInfosItem>()
        val queryBuilder = GlobeUtil.dbManager.session.itemUnitDao.queryBuilder()
        val itemUnits = queryBuilder.where(
                ItemUnitDao.Properties.ItemId.eq(item.ItemId)
        ).list()
        var mainSubInfo: ItemSubInfosItem? = null
        // With more than one unit row, any type other than on-shelf marks every unit "0"; on-shelf
        // follows the SHOP_SETTING_TYPE preference.
        val otherSubInfos: MutableList<ItemSubInfosItem>? = if (itemUnits.size > 1) {
            if (batchType != BatchType.onShelf) { // 下架，全部下架
                mutableListOf<ItemSubInfosItem>().apply {
                    itemUnits.forEach {
                        this.add(ItemSubInfosItem(it.unitNo, it.itemSubno, BatchType.outShelf.type, item.ItemName))
                    }
                }
            } else {
                // 分包设置
                val settingType = SpHelper.getInstance("").preferences.getString("SHOP_SETTING_TYPE", "0")
                when {
                    settingType == "1" -> { // 只上架最大件包装
                        // Setting "1" keeps only the unit with the largest unitFactor, e.g.
                        // factors 1, 6 and 24 give just the 24 unit; there are at least two rows
                        // here, so maxBy finds one.
                        val maxUnitItem = itemUnits.maxBy { it.unitFactor }
                        maxUnitItem?.let {
                            mainSubInfo = ItemSubInfosItem(it.unitNo, it.itemSubno, BatchType.onShelf.type, item.ItemName)
                        }
                        null
                    }
                    settingType == "2" -> { // 只上架商品本身的包装
                        // Setting "2" keeps only the item's own unit and sub number, taken from
                        // the goods record rather than the database.
                        mainSubInfo = ItemSubInfosItem(item.UnitNo, item.ItemSubno, BatchType.onShelf.type, item.ItemName)
                        null
                    }
                    else -> { // 全部包装上架
                        // Any other value, including the default "0", puts every unit on shelf.
                        mutableListOf<ItemSubInfosItem>().apply {
                            itemUnits.forEach {
                                this.add(ItemSubInfosItem(it.unitNo, it.itemSubno, BatchType.onShelf.type, item.ItemName))
                            }
                        }
                    }
                }
            }
        } else {
            // With zero or one unit row, a single entry is built from the goods record with the
            // requested type.
            mainSubInfo = ItemSubInfosItem(item.UnitNo, item.ItemSubno, batchType.type, item.ItemName)
            null
        }
        // The main entry, if there is one, comes first, followed by the others.
        mainSubInfo?.let { itemSubInfos.add(it) }
        otherSubInfos?.let { itemSubInfos.addAll(it) }
        return itemSubInfos
    }

    /**
     * Returns false for a too-fast repeat tap, false with an optional toast when the visible list
     * is in batch mode, and true otherwise.
     */
    private fun checkBatch(tip: String? = null): Boolean {
        if (ButtonUtils.isShortFastClick()) {
            return false
        }
        // The search list is shown only by the searchGoodsData observer, which assigns
        // searchGoodsAdapter in the same call.
        val isSearch = vBinding.rvSearchGoods.isShown
        val adapter = if (isSearch) searchGoodsAdapter else goodsAdapter
        return if (adapter.isBatch) {
            // A null or empty tip blocks without a message, as the search text watcher does.
            tip?.takeIf {
                it.isNotEmpty()
            }?.let {
                showToast(it)
            }
            false
        } else {
            true
        }
    }

    /**
     * 检测是否由总部统一装修，统一装修由总部操作
     */
    private fun checkIsWholesaleHqDesign(): Boolean = if (isWholesaleHqDesign && !BranchInfoHelper.loginBranchIsHeadBranch()) {
        // Returns false with a toast only when unified head-office design is on and the logged-in
        // branch is not the head branch.
        showToast("开启批发商城由总部统一装修后，不支持在非总部进行操作")
        false
    } else {
        true
    }

    /**
     * Wires the sub-category dropdown, the search bar, the batch buttons, select-all and the
     * count-bar filters.
     */
    private fun initOnClick() {
        // 二级分类列表选择
        vBinding.ivView2.setOnClickListener {
            if (!checkBatch("批量操作商品时不允许切换分类")) return@setOnClickListener
            // A dropdown that lists the strip's names in the same order, so a picked position is
            // also an index into subClassAdapter data.
            val subClassNames = ArrayList<String?>()
            for (subClass in subClassAdapter.data) {
                subClassNames.add(subClass.name)
            }
            val llSecondClass = vBinding.llSecondClass
            ListPopupWindow(this).apply {
                setAdapter(ArrayAdapter(this@WholesaleClassifyActivity, android.R.layout.simple_list_item_1, subClassNames))
                anchorView = llSecondClass
                setOnItemClickListener { _, _, position, _ ->
                    selectedSubClassPos = position
                    // Same effect as tapping a chip: highlight it, then reload page one.
                    subClassAdapter.notifyDataSetChanged()
                    getItemList(0)
                    dismiss()
                }
                show()
            }
        }

        // 搜索
        vBinding.rvSearchGoods.layoutManager = LinearLayoutManager(this)
        // Search is refused in batch mode and on empty input; the results arrive through
        // searchGoodsData.
        vBinding.tvSearch.setOnClickListener {
            if (!checkBatch("批量操作商品时不允许搜索商品")) return@setOnClickListener
            val searchItem = vBinding.etSearch.text.toString()
            if (searchItem.isEmpty()) {
                showToast("请输入搜索内容")

                return@setOnClickListener
            }
            vModel.searchGoodsList(searchItem)
        }
        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // Clearing the search box returns to the category view, unless batch mode is
                // active, where checkBatch blocks silently.
                if (s.toString().isEmpty()) {
                    if (!checkBatch()) return
                    showSearchAdapter(false)
                    vBinding.etSearch.clearFocus()
                }
            }
        })

        // 新增商品
        vBinding.tvAddGoods.setOnClickListener {
            if (!checkBatch("批量操作商品时不允许添加商品") || !checkIsWholesaleHqDesign()) return@setOnClickListener
            // Needs a sub-category at selectedSubClassPos with a non-empty id, because that id is
            // passed to the import screen.
            if (subClassAdapter.data.isNotEmpty() && subClassAdapter.data[selectedSubClassPos].id.isNotEmpty()) {
                val intent = Intent(this, WholesaleGoodsImportActivity::class.java)
                intent.putExtra("intent_id", subClassAdapter.data[selectedSubClassPos].id)
                // For the isYunFan ERP type, sheetType "MP" is passed as well.
                if (ErpVersionType.isYunFan()) {
                    intent.putExtra("sheetType", "MP")
                }
                startActivityForResult(intent) { result ->
                    // 返回的位置从 1 开始
                    scrollGoodsPos = result.data?.getIntExtra("index", -1) ?: -1
                    // The returned one-based index becomes zero-based, e.g. 5 scrolls to row 4; a
                    // missing index stays -1 and causes no scroll.
                    if (scrollGoodsPos > 0) {
                        scrollGoodsPos--
                    }
                    // Reloads page one whatever the result code.
                    getItemList(0)
                }
                return@setOnClickListener
            }
            showToast("请先选择需要添加商品的分类")
        }

        // 上下架
        vBinding.tvOnShelf.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            // Enters, confirms or cancels an on-shelf batch, as decided in batchUpdateGoods.
            batchUpdateGoods(BatchType.onShelf)
        }
        vBinding.tvOutShelf.setOnClickListener {
            if (!checkIsWholesaleHqDesign()) return@setOnClickListener
            // This button confirms a delete batch when one is active and otherwise acts for
            // off-shelf, matching the labels set in updateBatchBtn.
            val batchAdapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
            batchUpdateGoods(
                if (batchAdapter.batchType != BatchType.multiDelete) BatchType.outShelf else BatchType.multiDelete
            )
        }

        // 全选
        vBinding.ivCheckBox.click {
            // Select-all starts clean: the selection list and every row's isSelected are cleared,
            // then updateBatchItemList toggles the chosen rows on.
            isBatchAll = !isBatchAll
            updateBatchIv()
            batchSelectedGoods.clear()
            val allAdapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
            allAdapter.data.forEach { goods ->
                goods.isSelected = false
            }
            if (isBatchAll) {
                // 批量上架时只选可售商品
                val selectList = if (allAdapter.batchType != BatchType.onShelf) {
                    allAdapter.data
                } else {
                    allAdapter.data.filter { goods -> goods.isSaleStatus != "0" }
                }
                updateBatchItemList(selectList)
            } else {
                // On deselect, the confirm button is disabled and the rows are redrawn unchecked.
                updateBtnShelf()
                allAdapter.notifyDataSetChanged()
            }
        }

        // 全部
        vBinding.tvGoodsNumTotal.click {
            // The three count-bar labels filter the main list locally from the last goods result
            // without a new request; the shown counts stay the same.
            if (!checkBatch("批量操作商品时不允许过滤商品")) return@click
            // Restores the whole list from the last result, if it has any goods.
            val list = vModel.goodsResult.value?.data?.list
            if (!list.isNullOrEmpty()) {
                goodsAdapter.setNewData(list)
            }
        }
        // 上架
        vBinding.tvGoodsNumOn.click {
            if (!checkBatch("批量操作商品时不允许过滤商品")) return@click
            vModel.goodsResult.value?.data?.list?.let { list ->
                val onShelfList = list.filter { goods -> goods.Status == BatchType.onShelf.type }
                // When nothing matches, the current list stays and a toast is shown.
                if (onShelfList.isNotEmpty()) {
                    goodsAdapter.setNewData(onShelfList)
                } else {
                    showToast("没有上架中的商品")
                }
            }
        }
        // 下架
        vBinding.tvGoodsNumOut.click {
            if (!checkBatch("批量操作商品时不允许过滤商品")) return@click
            vModel.goodsResult.value?.data?.list?.let { list ->
                val outShelfList = list.filter { goods -> goods.Status == BatchType.outShelf.type }
                if (outShelfList.isNotEmpty()) {
                    goodsAdapter.setNewData(outShelfList)
                } else {
                    showToast("没有下架中的商品")
                }
            }
        }
    }

    override fun observeData() {
        // 分类
        vModel.categoryData.observe(this, Observer {
            // New categories reselect the first one after the header, position 1, and load its
            // goods.
            selectedClassPos = 1
            classAdapter.setNewData(it)
            loadGoods(0)
        })
        // 烟类商品不能上架
        vModel.filterCigarettes.observe(this, Observer { names ->
            if (!names.isNullOrEmpty()) {
                // The refused names are joined with a full-width comma into one prompt that has
                // only a confirm button.
                val tip = "商品\"${names.joinToString("，")}\"无法上架，法律规定烟类商品不能在网络上销售"
                PromptDialog(activity, tip).hideCancel().show()
            }
        })
        // 商品列表
        vModel.goodsResult.observe(this, Observer { result ->
            val list = result.data.list
            // Page 0 replaces the list and clears the highlighted row; later pages append and end
            // the load-more spinner.
            if (pageIndex == 0) {
                goodsAdapter.selectPos = -1
                goodsAdapter.setNewData(list)
            } else {
                goodsAdapter.loadMoreComplete()
                goodsAdapter.addData(list)
            }
            // The counts come from the list in this result; putCount counts rows whose Status is
            // "1".
            currentSubClassCount = result.data.list.size
            val putCount = result.data.list.count { goods -> goods.Status == BatchType.onShelf.type }
            currentSubClassPutCount = putCount
            resetCount(currentSubClassCount, putCount)
            // An empty page, or index plus one equal to total, ends paging, e.g. index 2 with
            // total 3.
            if (list.isEmpty() || result.data.index + 1 == result.data.total) {
                goodsAdapter.loadMoreEnd()
            }
            // Runs any scroll requested before this load.
            scroll2Item()
        })
        // 单个商品上下架
        vModel.statusData.observe(this, Observer { success ->
            if (success) {
                // Updates the row in the visible list using the position and status recorded
                // before the request.
                val curAdapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
                val item = curAdapter.getItem(selectedGoodsPos)
                // The counters move only when the status really changed, e.g. an on-shelf count of
                // 7 becomes 6 after a row goes from "1" to "0".
                val isChanged = item?.Status != modifyStatus
                item?.Status = modifyStatus
                curAdapter.notifyItemChanged(selectedGoodsPos)
                if (isChanged) {
                    if (modifyStatus == BatchType.onShelf.type) {
                        currentSubClassPutCount++
                    } else {
                        currentSubClassPutCount--
                    }
                    resetCount(currentSubClassCount, currentSubClassPutCount)
                }
            }
        })
        // 删除商品
        vModel.goodsDeleteData.observe(this, Observer { success ->
            if (success) {
                // Either adapter may not exist yet, so isInitialized guards the choice.
                val curAdapter = if (vBinding.rvSearchGoods.isShown) {
                    if (::searchGoodsAdapter.isInitialized) searchGoodsAdapter else null
                } else {
                    if (::goodsAdapter.isInitialized) goodsAdapter else null
                }
                if (curAdapter != null) {
                    // The main list reloads page one, except for the isYunFan ERP type; that type
                    // and the search list remove the row locally and adjust the counts.
                    if (!vBinding.rvSearchGoods.isShown && !ErpVersionType.isYunFan()) {
                        getItemList(0)
                    } else {
                        // The status is read before removal, since the row is gone afterwards.
                        val isOnShelf = curAdapter.data[selectedGoodsPos].Status == BatchType.onShelf.type
                        curAdapter.data.removeAt(selectedGoodsPos)
                        curAdapter.notifyDataSetChanged()
                        showToast("删除成功")
                        currentSubClassCount--
                        if (isOnShelf) {
                            currentSubClassPutCount--
                        }
                        resetCount(currentSubClassCount, currentSubClassPutCount)
                    }
                }
            }
        })
        // 搜索结果
        vModel.searchGoodsData.observe(this, Observer {
            showSearchAdapter(true)
            // A new adapter is built for each search, and the recycler view's adapter is set to
            // null first so it detaches the old one before attaching the new one.
            searchGoodsAdapter = getGoodsAdapter(true)
            searchGoodsAdapter.emptyView = goodsEmptyView()
            searchGoodsAdapter.setNewData(null)
            searchGoodsAdapter.setNewData(it)
            searchGoodsAdapter.selectPos = -1
            vBinding.rvSearchGoods.adapter = null
            vBinding.rvSearchGoods.adapter = searchGoodsAdapter
        })
        // 热卖爆品 / 新品推荐状态
        vModel.itemPromotionState.observe(this, Observer { type ->
            if (!vBinding.rvSearchGoods.isShown && isPromotionClass()) {
                // In the main list of a promotion category, the goods are fetched again from page
                // one so the list reflects the changed flag.
                pageIndex = 0
                vModel.getGoodsList(null, pageIndex, getPromotionType())
            } else {
                val curAdapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
                // Otherwise the recorded row's local flag is flipped to match the request that
                // succeeded.
                val goods = curAdapter.data[selectedGoodsPos]
                if (type == "hot") {
                    goods.HotSaleState = goods.reversalState(goods.HotSaleState)
                } else if (type == "new") {
                    goods.NewItemRecommend = goods.reversalState(goods.NewItemRecommend)
                }
                curAdapter.notifyItemChanged(selectedGoodsPos)
            }
        })
    }

    /**
     * 获取更多包装并展示弹窗
     */
    private fun showMorePackageDialog(item: WholesaleGoods) {
        // Fetches the item's other packages and opens the package dialog with them.
        vModel.getOtherPackage(item.ItemId) { otherPackageResp ->
            showOtherPackageDialog(item, otherPackageResp)
        }
    }

    /**
     * 从详情页返回后刷新当前商品信息
     */
    private fun refreshPageData(data: Intent) {
        //  商品图片
        val mainImg = data.getStringExtra("intent_image")
        //  详情图片
        val otherImgs = data.getStringExtra("intent_images")
        // A missing description becomes empty, and a missing minimum order quantity becomes 0.
        val itemDesc = data.getStringExtra("intent_str") ?: ""
        // 起订量
        val miniNum = data.getIntExtra("intent_int", 0)
        val productLabel = data.getStringExtra("PRODUCT_LABEL")
        val productDate = data.getStringExtra("PRODUCT_DATE")

        // Updates the row opened by toGoodsDetail, which stored its index in selectedGoodsPos; a
        // null item is skipped.
        val curAdapter = if (vBinding.rvSearchGoods.visibility == View.VISIBLE) {
            if (::searchGoodsAdapter.isInitialized) searchGoodsAdapter else null
        } else {
            if (::goodsAdapter.isInitialized) goodsAdapter else null
        }
        if (curAdapter != null) {
            val childAt = curAdapter.getItem(selectedGoodsPos)
            if (childAt != null) {
                childAt.mainImg = mainImg
                childAt.otherImgs = otherImgs
                childAt.onlineMemo = itemDesc
                childAt.minOrdQua = miniNum
                childAt.ProductLabel = productLabel
                childAt.ProductDate = productDate
            }
            // Full redraw after the fields are changed in place.
            curAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 3 reloads the categories and 1012 copies the detail screen's data into the
        // current row; request codes are not checked.
        if (resultCode == 3) {
            // 重新获取分类
            vModel.getCategory(true)
        } else if (resultCode == 1012) {
            data?.let { refreshPageData(it) }
        }
    }

    /**
     * 切换商品的批量选中状态
     */
    private fun updateBatchItemList(itemList: List<WholesaleGoods>, position: Int = -1) {
        // Runs in lifecycleScope, so the work is cancelled with the activity; each item flips,
        // with a selected one leaving batchSelectedGoods and an unselected one joining it.
        lifecycleScope.launch {
            val batchAdapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
            itemList.forEach {
                if (it.isSelected) {
                    batchSelectedGoods.remove(it)
                } else {
                    // 多包装商品按批量类型设置各包装状态
                    if ("1" == it.UnitFlag && batchAdapter.batchType != BatchType.multiDelete) {
                        it.itemSubInfosItem = getMulPackageStatus(it, batchAdapter.batchType)
                    }
                    batchSelectedGoods.add(it)
                }
                it.isSelected = !it.isSelected
            }
            withContext(Dispatchers.Main) {
                // A single tapped row is refreshed alone; select-all passes -1 and refreshes
                // everything.
                if (position != -1) {
                    batchAdapter.notifyItemChanged(position)
                } else {
                    batchAdapter.notifyDataSetChanged()
                }
                // Enables the confirm button only when something is selected.
                updateBtnShelf()
            }
        }
    }

    override fun onBackPressed() {
        // In search mode, back clears any batch and returns to the category view instead of
        // closing the screen.
        if (vBinding.rvSearchGoods.isShown) {
            clearBatch()
            showSearchAdapter(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 清除已选模式，返回到默认模式
     */
    fun clearBatch() {
        // The adapter is chosen by visibility, so this has to run while the batch list is still
        // the one shown.
        val batchAdapter = if (vBinding.rvSearchGoods.isShown) {
            searchGoodsAdapter
        } else {
            goodsAdapter
        }
        batchSelectedGoods.clear()
        batchAdapter.clearBatchType()
        // Labels, buttons and the select-all box go back to normal before the counts are rebuilt.
        updateBatchBtn(BatchType.normal)
        // 修改商品数量的信息
        resetCountByData()
    }

    /**
     * 下载商品及单位
     */
    private fun downloadItemUnit() {
        // Starts a download of items and item units when the screen opens.
        DownloadManager().apply {
            add(DownloadItem())
            add(DownloadItemUnit())
            start()
        }
    }

    /**
     * The first tap of a batch button enters that mode, tapping the other button during a mode
     * cancels it, and tapping the same button again confirms when goods are selected.
     */
    private fun batchUpdateGoods(batchType: BatchType) {
        if (ButtonUtils.isShortFastClick()) {
            return
        }
        val isSearch = vBinding.rvSearchGoods.isShown
        val batchAdapter = if (isSearch) searchGoodsAdapter else goodsAdapter
        if (batchAdapter.data.isEmpty()) {
            showToast("没有商品可进行操作")

            return
        }
        // A different type during a batch is the cancel path, e.g. in on-shelf mode the off-shelf
        // button reads cancel and lands here.
        if (batchAdapter.isBatch && batchAdapter.batchType != batchType) {
            clearBatch()

            return
        }
        // Buttons are relabelled before batchType is stored, which is why updateBtnShelf receives
        // the type explicitly.
        updateBatchBtn(batchType)
        // The prompt names the action and the count, e.g. three selected goods in on-shelf mode
        // give a question with 上架 and 3.
        if (batchSelectedGoods.isNotEmpty() && batchAdapter.isBatch) {
            PromptDialog(
                    activity,
                    "共${getBatchTypeText(batchType)}${batchSelectedGoods.size}个商品？"
            )
                    .setCallBack(BatchUpdateCallBack(batchType, this))
                    .show()
        } else {
            // Entering a new mode discards any old selection.
            if (!batchAdapter.isBatch) {
                batchSelectedGoods.clear()
            }
            batchAdapter.batchType = batchType
            showToast("请选中想要${getBatchTypeText(batchType)}的商品")
        }
    }

    /**
     * In on-shelf mode the left button confirms and the right one cancels; off-shelf and delete
     * swap these roles, and normal restores the default labels.
     */
    private fun updateBatchBtn(batchType: BatchType) {
        when (batchType) {
            BatchType.onShelf -> {
                vBinding.tvOnShelf.text = "确认${getBatchTypeText(batchType)}"
                vBinding.tvOutShelf.text = "取消${getBatchTypeText(batchType)}"

                // Shows select-all with the unselected icon only when it was hidden, so
                // relabelling keeps an existing select-all state.
                if (!vBinding.ivCheckBox.isShown) {
                    vBinding.ivCheckBox.visibility = View.VISIBLE
                    vBinding.ivCheckBox.setImageResource(R.mipmap.ic_role_permission_default)
                }
            }
            BatchType.outShelf, BatchType.multiDelete -> {
                vBinding.tvOnShelf.text = "取消${getBatchTypeText(batchType)}"
                vBinding.tvOutShelf.text = "确认${getBatchTypeText(batchType)}"
                if (!vBinding.ivCheckBox.isShown) {
                    vBinding.ivCheckBox.visibility = View.VISIBLE
                    vBinding.ivCheckBox.setImageResource(R.mipmap.ic_role_permission_default)
                }
            }
            else -> {
                vBinding.tvOnShelf.text = "批量上架"
                vBinding.tvOnShelf.isEnabled = true
                vBinding.tvOutShelf.text = "批量下架"
                vBinding.tvOutShelf.isEnabled = true

                // Leaving batch mode resets select-all and hides its box.
                isBatchAll = false
                vBinding.ivCheckBox.visibility = View.GONE
                vBinding.ivCheckBox.setImageResource(R.mipmap.ic_role_permission_total_select)
            }
        }
        // Disables the confirm button while nothing is selected.
        updateBtnShelf(batchType)
    }

    /**
     * An explicit batchType overrides the adapter's, for callers that relabel before storing the
     * type; normal leaves both buttons untouched.
     */
    fun updateBtnShelf(batchType: BatchType? = null) {
        val adapter = if (vBinding.rvSearchGoods.isShown) searchGoodsAdapter else goodsAdapter
        val curBatchType = (batchType ?: adapter.batchType)
        when (curBatchType) {
            BatchType.onShelf -> vBinding.tvOnShelf
            BatchType.outShelf, BatchType.multiDelete -> vBinding.tvOutShelf
            else -> null
        }?.run {
            // Only the confirm button of the current mode is toggled.
            isEnabled = batchSelectedGoods.isNotEmpty()
        }
    }

    /**
     * 更新多包装信息（已有包装）
     * @param itemSubInfosItem 内容
     * @param modifyStatus 具体是上下架
     */
    private fun updateMorePackageItemState(
            item: WholesaleGoods,
            itemSubInfosItem: MutableList<ItemSubInfosItem>,
            modifyStatus: String
    ) {
        // Stores the package list on the item so it is sent along with modifyStatus.
        item.itemSubInfosItem = itemSubInfosItem
        // 对包装进行上下架
        vModel.batchUpdateItemInfos(arrayListOf(item), modifyStatus)
    }

    /**
     * @param isShow 是否展示搜索Adapter
     */
    private fun showSearchAdapter(isShow: Boolean) {
        // Search mode hides the category lists and the count bar but keeps the bottom batch bar
        // visible.
        if (isShow) {
            vBinding.rvSearchGoods.visibility = View.VISIBLE
            vBinding.rvGoods.visibility = View.GONE
            vBinding.rvClass.visibility = View.GONE
            vBinding.llSecondClass.visibility = View.GONE
            vBinding.clGoodsNum.visibility = View.GONE
            vBinding.llBottom.visibility = View.VISIBLE
        } else {
            // Leaving search reloads the main list: promotion categories by type from page one,
            // others from page one of the selected sub-category.
            vBinding.etSearch.clearFocus()
            vBinding.rvSearchGoods.visibility = View.GONE
            vBinding.rvGoods.visibility = View.VISIBLE
            vBinding.rvClass.visibility = View.VISIBLE
            vBinding.llSecondClass.visibility = View.VISIBLE
            if (isPromotionClass()) {
                pageIndex = 0
                vModel.getGoodsList(null, pageIndex, getPromotionType())
            } else {
                getItemList(0)
            }
        }
    }

    /**
     * A fresh view per call, since a view can have only one parent and each adapter needs its own.
     */
    private fun goodsEmptyView(): View =
            LayoutInflater.from(this)
                    .inflate(R.layout.layout_no_goods_list_empty_view, null, false)

    /**
     * For pages above 0, stops once page reaches the last result's total, or 1 if there is none,
     * e.g. a total of 3 allows pages 0 to 2.
     */
    fun getItemList(page: Int) {
        if (page != 0) {
            val result = vModel.goodsResult.value
            if (page >= (result?.data?.total ?: 1)) {
                goodsAdapter.loadMoreEnd()

                return
            }
        }
        // pageIndex is set only for pages that are actually requested.
        pageIndex = page
        // 加载商品列表数据
        val subId = if (subClassAdapter.data.isNotEmpty()) {
            if (subClassAdapter.data.size > selectedSubClassPos) {
                subClassAdapter.data[selectedSubClassPos].id
            } else {
                null
            }
        } else {
            null
        }
        val promotionType = getPromotionType()
        // Promotion categories add the type; others pass only the sub-category id.
        if (promotionType != null) vModel.getGoodsList(subId, pageIndex, promotionType) else vModel.getGoodsList(subId, pageIndex)
    }

    /**
     * 加载完分类之后，加载出来每个分类下面的商品数据
     */
    private fun loadGoods(pos: Int) {
        // Clears the list first so old goods are not shown while the new category loads; the
        // empty-view text depends on the case.
        goodsAdapter.setNewData(emptyList())
        val emptyView = goodsAdapter.emptyView.findViewById<TextView>(R.id.tv_no_list)

        when {
            // 如果是 热卖爆品 / 新品推荐
            isPromotionClass() -> {
                // Promotion categories have no sub-categories: the strip and the batch bar are
                // hidden, and goods are fetched by type.
                emptyView.text = "暂无商品\n请去分类页左滑商品添加" + getClassName()

                subClassAdapter.setNewData(emptyList())
                vBinding.llSecondClass.visibility = View.GONE
                vBinding.llBottom.visibility = View.GONE
                selectedSubClassPos = 0
                pageIndex = 0
                vModel.getGoodsList(null, pageIndex, getPromotionType())
            }
            // 如果有二级分类
            classAdapter.data.isNotEmpty() && !classAdapter.data[pos].subList.isNullOrEmpty() -> {
                // A category with sub-categories shows the strip, selects the first one and loads
                // page one.
                emptyView.text = "暂无商品"

                vBinding.llSecondClass.visibility = View.VISIBLE
                vBinding.llBottom.visibility = View.VISIBLE
                // 二级分类
                subClassAdapter.setNewData(classAdapter.data[pos].subList)
                selectedSubClassPos = 0
                // 商品列表
                getItemList(0)
            }
            else -> {
                // With no sub-categories nothing is requested, and the count bar is hidden as
                // well.
                emptyView.text = "暂无商品\n请先在左侧添加二级类别"

                subClassAdapter.setNewData(emptyList())
                selectedSubClassPos = 0
                vBinding.llSecondClass.visibility = View.GONE
                vBinding.llBottom.visibility = View.GONE
                vBinding.clGoodsNum.visibility = View.GONE
            }
        }
    }

    /**
     * 更多包装的弹窗
     */
    private fun showOtherPackageDialog(
            item: WholesaleGoods,
            otherPackageResp: MutableList<OtherPackageRespItem>
    ) {
        // Shows the dialog first, then attaches the callback that sends the edited package
        // statuses.
        val dialog = ItemPackageDialog(
                this,
                otherPackageResp,
                item
        )
        dialog.show()
        dialog.setItemCallBack(object : ItemPackageDialog.ItemCallBack {
            override fun otherPackageResp(
                    otherPackageResp: MutableList<OtherPackageRespItem>,
                    item: WholesaleGoods
            ) {
                // The head-branch check runs when the dialog reports back, not when it opens.
                if (!checkIsWholesaleHqDesign()) return
                // 全部包装都为下架时为 true
                var isShelf = true

                val itemSubInfosItem = mutableListOf<ItemSubInfosItem>()

                otherPackageResp.forEach {
                    // isShelf stays true only while every package status is "0"; then the item is
                    // sent off shelf, otherwise on shelf, e.g. "0" and "1" give "1", and an empty
                    // list gives "0".
                    isShelf = isShelf && BatchType.outShelf.type == it.status
                    itemSubInfosItem.add(
                            ItemSubInfosItem(
                                    it.UnitNo,
                                    it.itemSubNo,
                                    it.status,
                                    it.ItemName
                            )
                    )
                }

                // Set before the request, for the statusData observer.
                modifyStatus = (if (isShelf) BatchType.outShelf else BatchType.onShelf).type
                updateMorePackageItemState(item, itemSubInfosItem, modifyStatus)
            }
        })
    }

    /**
     * Changes the whole window's alpha through its layout params; assigning the attributes back
     * applies the change.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Returns the name at selectedClassPos minus the header, or null when classAdapter is not
     * built or the index is out of range; the exception is logged.
     */
    private fun getClassName(): String? {
        var className: String? = null
        if (::classAdapter.isInitialized) {
            try {
                className = classAdapter.data[selectedClassPos - 1].name
            } catch (e: Exception) {
                e.logFile()
            }
        }
        return className
    }

    /**
     * The promotion categories are recognised only by their exact names.
     */
    private fun isHot() = getClassName() == "热卖爆品"

    private fun isNew() = getClassName() == "新品推荐"

    /**
     * Returns "hot", "new" or null, the code passed to the view model.
     */
    private fun getPromotionType(): String? {
        return if (isPromotionClass()) {
            if (isHot()) {
                "hot"
            } else if (isNew()) {
                "new"
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 更新批量上下架未选中选中状态图标
     */
    fun updateBatchIv() {
        // Filled icon while select-all is on, empty icon otherwise.
        vBinding.ivCheckBox.setImageResource(if (isBatchAll) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default)
    }

    /**
     * 批量操作类型对应的文字
     */
    private fun getBatchTypeText(batchType: BatchType): String = when (batchType) {
        // Used in button labels, prompts and toasts; normal gives an empty string.
        BatchType.onShelf -> "上架"
        BatchType.outShelf -> "下架"
        BatchType.multiDelete -> "删除"
        else -> ""
    }

    /**
     * 打开更多选择弹窗
     */
    private fun showMorePopupWindow() {
        // The popup is built and wired once; later calls only dim the window and show it again.
        if (popupWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.popup_wholesale_classify, null)
            popupWindow = PopupWindow(view).apply {
                setBackgroundDrawable(BitmapDrawable(null as Resources?, null as Bitmap?))
            }
            popupWindow?.isFocusable = true
            // 设置
            view.findViewById<View>(R.id.tv_setting).click {
                popupWindow?.dismiss()
                startActivity(Intent(this, WholeSaleMallSettingActivity::class.java))
            }
            // 批量删除
            view.findViewById<View>(R.id.tv_multiple_delete).click {
                popupWindow?.dismiss()
                // Batch delete is refused in promotion categories.
                if (isPromotionClass()) {
                    showToast("新品或热卖类别不支持批量删除")
                    return@click
                }
                batchUpdateGoods(BatchType.multiDelete)
            }
            // Restores full window alpha whenever the popup closes.
            popupWindow?.setOnDismissListener { setBackgroundAlpha(1f) }
            popupWindow?.apply {
                // 120 dp converted to pixels.
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Dims the window to half alpha and shows the popup under the top bar, raised by 5 dp.
        setBackgroundAlpha(0.5f)
        popupWindow?.showAsDropDown(
                vBinding.top.viewFocus,
                0,
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        )
    }

    private fun initTopRightClick() {
        // Shows the settings icon; a tap is blocked in batch mode or on a non-head branch under
        // unified design.
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setImageResource(R.drawable.ic_setting_white)
        vBinding.top.ivRight.setOnClickListener {
            if (!checkBatch("批量操作商品时不允许更改设置") || !checkIsWholesaleHqDesign()) {
                return@setOnClickListener
            }
            showMorePopupWindow()
        }
    }

    /**
     * 滑动到对应位置
     */
    private fun scroll2Item() {
        // Skipped while the search list is shown or when no scroll is pending (-1).
        val isOnShowAll = vBinding.rvSearchGoods.isShown
        if (!isOnShowAll && scrollGoodsPos != -1) {
            // Waits 500 ms on the computation scheduler, then on the main thread scrolls,
            // highlights the row and clears the pending position; the subscription is bound to the
            // lifecycle and errors are ignored.
            Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this)
                    .subscribe({
                        vBinding.rvGoods.scrollToPosition(scrollGoodsPos)
                        goodsAdapter.selectPos = scrollGoodsPos
                        scrollGoodsPos = -1
                    }, {
                    })
        }
    }

    /**
     * Remembers the row so refreshPageData can update it; the detail screen is started with
     * request code 1011.
     */
    private fun toGoodsDetail(position: Int, item: WholesaleGoods) {
        selectedGoodsPos = position
        startActivityForResult(
                Intent(activity, WholesaleGoodsDetailActivity::class.java)
                        .apply { putExtra("intent_select_goods", item) },
                1011
        )
    }

    /**
     * Underlines the first occurrence of spanStr; empty input or no match leaves plain text.
     */
    private fun underlineSpan(str: String, spanStr: String): SpannableString = SpannableString(str).apply {
        if (str.isNotEmpty() && spanStr.isNotEmpty()) {
            val start = str.indexOf(spanStr)
            if (start != -1) {
                val end = start + spanStr.length
                setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 重置商品数量统计
     */
    private fun resetCount(subCount: Int, subPutCont: Int) {
        // The count bar shows only when a valid sub-category is selected, e.g. counts 10 and 7
        // read as 10 goods, 7 on shelf and 3 off, each number underlined.
        if (subClassAdapter.data.isNotEmpty()) {
            if (subClassAdapter.data.size > selectedSubClassPos) {
                vBinding.clGoodsNum.visibility = View.VISIBLE
                vBinding.tvGoodsNumTotal.text = underlineSpan("共 ${subCount}" + " 个商品", subCount.toString())
                vBinding.tvGoodsNumOn.text = underlineSpan("，上架 ${subPutCont}" + " 个", subPutCont.toString())
                // The off-shelf count is derived as total minus on-shelf.
                vBinding.tvGoodsNumOut.text = underlineSpan("，下架 ${subCount - subPutCont}" + " 个", (subCount - subPutCont).toString())
            } else {
                vBinding.clGoodsNum.visibility = View.GONE
            }
        } else {
            vBinding.clGoodsNum.visibility = View.GONE
        }
    }

    /**
     * 根据已获取到的商品重新统计上架数量
     */
    private fun resetCountByData() {
        // Recounts the rows with status "1" in the last result; the total stays as it was.
        val curGetList = vModel.goodsResult.value?.data?.list
        var subPutCont = 0
        if (!curGetList.isNullOrEmpty()) {
            curGetList.forEach { it ->
                if (it.Status == BatchType.onShelf.type) {
                    subPutCont += 1
                }
            }
        }

        currentSubClassPutCount = subPutCont
        resetCount(currentSubClassCount, currentSubClassPutCount)
    }

    companion object {
        const val REQUEST_FOR_ADD_ITEM = 1001

        /**
         * True for the isYuShangOrZhiYing and isYunFan ERP types; the sort screen then gets the
         * list without its first two categories.
         */
        fun supportHotSale() = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()

        /**
         * onShelf and outShelf codes are compared directly with goods Status ("1" and "0"); normal
         * is "-1" and multiDelete "-2".
         */
        enum class BatchType(val type: String) {
            normal("-1"), onShelf("1"), outShelf("0"), multiDelete("-2")
        }
    }
}
