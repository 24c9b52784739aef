/*
 * Screen for setting per-goods price markups, either for one customer or price level passed in
 * through the launch intent, or for the default delivery center when no type is passed. A vertical
 * big-class list, a horizontal small-class strip with a grid popup, and a paged goods list are
 * wired to PurchaseGoodsPropertyViewModel: class clicks call updateSelectItemCls, and the view
 * model's classList and goodsList flows drive what the adapters show. Tapping a goods row opens
 * PurchaseGoodsPropertyDialog and saves through savePriceMarkup, patching the row in place on
 * success. The info button opens a detail screen whose result is copied back into the same row
 * object.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.databinding.ActivityPurchaseGoodsPropertySetBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseSelectDeliveryCenterDialog
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.bindLifecycle

/**
 * 一级页面
 * 进货-设置商品分销价
 */
@UIPath("main-goods_attributes")
@AndroidEntryPoint
class PurchaseGoodsPropertySetActivity : Hilt_PurchaseGoodsPropertySetActivity() {

    /**
     * Lazy so that initData can attach the Compose title content before
     * setContentView(binding.root) runs.
     */
    private val binding by lazy {
        ActivityPurchaseGoodsPropertySetBinding.inflate(layoutInflater)
    }
    private val viewModel: PurchaseGoodsPropertyViewModel by viewModels()

    //小分类的adapter
    private val mItemSmallClsAdapter: ItemSmallClsAdapter by lazy { ItemSmallClsAdapter() }
    /**
     * Builds the grid popup's adapter over the same data list as the small-class strip, so a
     * position picked here indexes the strip directly. A pick syncs both selections, scrolls the
     * strip to it, reloads that class and closes the popup.
     */
    private fun getPopWindowItemSmallClsAdapter(popupWindow: PopupWindow): PopWindowItemSmallClsAdapter {
        val popWindowItemSmallClsAdapter =
            PopWindowItemSmallClsAdapter(mItemSmallClsAdapter.data)
        popWindowItemSmallClsAdapter.setOnItemClickListener { adapter, view, position ->
            mItemSmallClsAdapter.selectPos = position
            popWindowItemSmallClsAdapter.selectPos = position
            binding.rvSmallClass.scrollToPosition(position)
            viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[position])
            popupWindow.dismiss()
        }
        //当前item
        popWindowItemSmallClsAdapter.selectPos = mItemSmallClsAdapter.selectPos
        return popWindowItemSmallClsAdapter
    }

    /**
     * Both starters put the same three extras; only the CustType value differs ("0" for a
     * customer, "1" for a price level, per the note in initData). An empty or absent CustType is
     * what selects the default delivery-center mode.
     */
    companion object {
        const val CustNo = "CustNo"
        const val CustName = "CustName"
        const val CustType = "CustType"
        //商超进入详情时
        fun startAtyFromCust(aty: Activity, custNo: String, custName: String) {
            val intent = Intent(aty, PurchaseGoodsPropertySetActivity::class.java)
            intent.putExtra(CustNo, custNo)
            intent.putExtra(CustName, custName)
            intent.putExtra(CustType, "0")
            aty.startActivity(intent)
        }
        //从默认像进入详情时
        fun startAtyFromPriceLevel(aty: Activity, levelNo: String, levelName: String) {
            val intent = Intent(aty, PurchaseGoodsPropertySetActivity::class.java)
            intent.putExtra(CustNo, levelNo)
            intent.putExtra(CustName, levelName)
            intent.putExtra(CustType, "1")
            aty.startActivity(intent)
        }
    }

    /**
     * All three adapters and their flow collectors are set up before any load is started, so the
     * first class and goods emissions already have adapters to land in.
     */
    override fun initData() {
        binding.titleView.setContent {
            PurchaseGoodsPropertySetScreen(
                { finish() },
                { showDeliveryCenterList() },
                {
                    // The search screen gets the customer number, name and type from the view
                    // model, not from this activity's intent, so it follows whatever the view
                    // model currently holds.
                    val intent = Intent(
                        this@PurchaseGoodsPropertySetActivity,
                        PurchaseGoodsPropertySearchActivity::class.java
                    )
                    intent.putExtra(CustNo, viewModel.custNo)
                    intent.putExtra(CustName, viewModel.custName)
                    intent.putExtra(CustType, viewModel.custType)
                    startActivity(intent)
                },
                { modifyCustomerTypePriceAdd() },
                ErpVersionType.isYuShang()
            )
        }
        setContentView(binding.root)

        subscribeShowLoading(viewModel.showDialog)
        //看是否携带了客户信息过来
        val custNo = intent.getStringExtra(CustNo)
        val custName = intent.getStringExtra(CustName)
        val custType = intent.getStringExtra(CustType)
        initClassAdapt()
        initSmallAdapt()
        initGoodsAdapt()
        //customType, 固定是0:客户,1:价格等级
        if (!custType.isNullOrEmpty()) {
            viewModel.loadWholesaleGoodsPrice(this, custName, custNo, custType)
        } else {
            //加载默认的配送中心
            viewModel.loadDefaultDeliveryCenter(this)
        }
    }

    //初始化大分类列表
    private fun initClassAdapt() {
        // Anonymous adapter that keeps its own highlighted index; it starts at 0, so the first big
        // class is highlighted before any click.
        val itemBigClsAdapter =
            object : BaseAdapter<ItemCls, BaseViewHolder>(R.layout.cart_goods_class_item, emptyList()) {
                private var selectPos = 0
                fun resetSelectPos() {
                    selectPos = 0
                }

                fun setSelectPos(posi: Int) {
                    val oldPosition = selectPos
                    selectPos = posi
                    // Both indices are bounds-checked because the list may have been replaced by a
                    // shorter one since the index was stored.
                    if (oldPosition < data.size) {
                        notifyItemChanged(oldPosition)
                    }
                    if (selectPos < data.size) {
                        notifyItemChanged(selectPos)
                    }
                }

                override fun convert(helper: BaseViewHolder, item: ItemCls) {
                    helper.setText(R.id.tv_class_name, item.itemClsName)
                    // Highlight is decided at bind time by comparing with layoutPosition, which is
                    // why setSelectPos must refresh both the old and the new row.
                    if (selectPos == helper.layoutPosition) {
                        helper.setTextColor(
                            R.id.tv_class_name, ThemeUtil.getThemeCustomResId(
                                mContext,
                                R.attr.theme_main_color
                            ).getKMColor()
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
            }
        // Debounced. A big class with sub-classes shows the strip and selects its first small
        // class; one without hides the strip and selects the big class itself. For example, if
        // position 2 has three sub-classes, small class 0 of those three is sent to the view
        // model.
        itemBigClsAdapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
            itemBigClsAdapter.setSelectPos(position)
            val currentSmallCls = itemBigClsAdapter.data[position].subItemCls
            if (currentSmallCls.isEmpty()) {
                binding.clSmallClass.visibility = View.GONE
            } else {
                binding.clSmallClass.visibility = View.VISIBLE
            }
            mItemSmallClsAdapter.resetSelectPos()
            mItemSmallClsAdapter.setNewData(currentSmallCls)

            if (currentSmallCls.isNotEmpty()) {
                mItemSmallClsAdapter.selectPos = 0
                viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[0])
            } else {
                viewModel.updateSelectItemCls(itemBigClsAdapter.data[position])
            }
        }
        //关闭item的切换动画
        (binding.rvClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.isFocusable = false
        binding.rvClass.adapter = itemBigClsAdapter

        lifecycleScope.launch {
            viewModel.classList.collect {
                // Empty emissions are ignored, so the lists keep their old contents. A non-empty
                // list resets the highlight to the first big class and repeats the click logic for
                // position 0.
                it.takeIf { data -> data.isNotEmpty() }?.also { data ->
                    itemBigClsAdapter.resetSelectPos()
                    itemBigClsAdapter.setNewData(data)
                    //将第一个加上
                    val currentSmallCls = data[0].subItemCls
                    if (currentSmallCls.isEmpty()) {
                        binding.clSmallClass.visibility = View.GONE
                    } else {
                        binding.clSmallClass.visibility = View.VISIBLE
                    }

                    mItemSmallClsAdapter.resetSelectPos()
                    mItemSmallClsAdapter.setNewData(currentSmallCls)
                    //将第一个加上
                    if (currentSmallCls.isNotEmpty()) {
                        mItemSmallClsAdapter.selectPos = 0
                        viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[0])
                    } else {
                        viewModel.updateSelectItemCls(itemBigClsAdapter.data[0])
                    }
                }
            }
        }
    }

    private fun initGoodsAdapt() {
        // selectPos uses -1 for "no row highlighted", unlike the big-class adapter's 0 default.
        val goodsAdapter =
            object :
                BaseAdapter<GetPriceMarkupGoodsListResponse, BaseViewHolder>(R.layout.item_purchase_goods_property, emptyList()) {
                var selectPos: Int = -1
                // Read in convert, so it must be set before rows are bound; initGoodsAdapt sets it
                // before attaching the adapter.
                var isSwipeEnable = true //是否开启侧滑
                fun resetPos() {
                    selectPos = -1
                }

                fun setPos(posi: Int) {
                    val oldPosition = selectPos
                    selectPos = posi
                    // -1 and out-of-range indices are skipped so that notifyItemChanged only gets
                    // valid positions.
                    if (oldPosition != -1 && oldPosition < data.size) {
                        notifyItemChanged(oldPosition)
                    }
                    if (selectPos != -1 && selectPos < data.size) {
                        notifyItemChanged(selectPos)
                    }
                }

                override fun convert(
                    helper: BaseViewHolder,
                    item: GetPriceMarkupGoodsListResponse
                ) {
                    if (selectPos == helper.layoutPosition) {
                        helper.setBackgroundRes(R.id.cl_layout, R.color.item_select_bg)
                    } else {
                        helper.setBackgroundRes(
                            R.id.cl_layout,
                            R.drawable.selector_chart_detail_order_list_item_click
                        )
                    }
                    // The markup text is hidden when getPriceAddDetail is empty. The two unit
                    // badges are gone when their flag equals "1" and kept otherwise.
                    helper.setText(R.id.goodsName, item.ItemName)
                        .setText(R.id.tv_itemSize, item.getItemSize())
                        .setText(R.id.tv_price_add, item.getPriceAddDetail())
                        .setVisible(R.id.tv_price_add, item.getPriceAddDetail().isNotEmpty())
                        .setGone(R.id.tv_double_unit, item.DoubleUnit == "1")
                        .setGone(R.id.tv_calibrate_item, item.CalibrateItem == "1")
                        .addOnClickListener(com.garsavel.merchantassistant.R.id.btn_info)
                        .addOnClickListener(R.id.cl_layout)
                    // Applied on every bind because recycled holders may carry the swipe state of
                    // another row.
                    helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).setSwipeEnable(isSwipeEnable)
                }
            }
        // The touched row is highlighted first, then the click is routed: the info button opens
        // the detail screen and the row body opens the markup dialog.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            goodsAdapter.setPos(position)
            val item = goodsAdapter.data[position]
            when (view.id) {
                R.id.btn_info -> {
                    jumpGoodsPropertyDetailAty(item, position)
                }
                R.id.cl_layout -> {
                    showPriceStrategyDialog(item, position)
                }
            }
        }
        //设置空内容提示
        goodsAdapter.setEmptyView(EmptyViewFactory.create(R.string.empty_view_normal.getKMString()))

        binding.rvGoodsList.layoutManager = LinearLayoutManager(this)
        R.drawable.divider_with_15_padding.getKMDrawable()?.apply {
            val itemDecoration = LinearDividerItemDecoration(
                LinearLayout.VERTICAL,
                this
            )
            binding.rvGoodsList.addItemDecoration(itemDecoration)
        }

        val custType = intent.getStringExtra(CustType)
        // Swipe is enabled only in default delivery-center mode, that is, when no CustType was
        // passed.
        goodsAdapter.isSwipeEnable = custType.isNullOrEmpty()
        binding.rvGoodsList.adapter = goodsAdapter
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.searchPriceMarkupGoodsList(loadType = LoadType.NextPage)
        }
        // Pull-to-refresh is off; reloads come only from class or delivery-center changes that
        // emit LoadType.Reload.
        binding.refreshLayout.setEnableRefresh(false)

        //监听商品列表变化
        lifecycleScope.launch {
            // Each emission carries one page plus how to apply it. Reload replaces the list and
            // scrolls to the top; NextPage appends.
            viewModel.goodsList.collect { listState ->
                when (listState.loadType) {
                    LoadType.Reload -> {
                        goodsAdapter.resetPos()
                        goodsAdapter.setNewData(listState.curPageGoodsList)
                        binding.rvGoodsList.scrollToPosition(0)
                        binding.refreshLayout.finishLoadMore(true)
                        // A page of fewer than 20 rows is taken as the last one. For example, 20
                        // rows keeps load-more enabled, while 12 rows marks no more data. Reload
                        // also clears a previous no-more-data state.
                        if (listState.curPageGoodsList.size < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                    LoadType.NextPage -> {
                        goodsAdapter.addData(listState.curPageGoodsList)
                        if (listState.curPageGoodsList.size < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
            }
        }
    }

    //初始化小分类列表
    private fun initSmallAdapt() {
        // Debounced. Only the strip's selection and the view model's class change here; the popup
        // adapter is rebuilt with the current selection each time it opens.
        mItemSmallClsAdapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
            mItemSmallClsAdapter.selectPos = position
            viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[position])
        }
        // Horizontal so the small classes scroll as a single strip above the goods list.
        binding.rvSmallClass.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // 关闭item的切换动画
        (binding.rvSmallClass.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvSmallClass.adapter = mItemSmallClsAdapter

        //打开小分类列表
        binding.ivView2.setOnClickListener {
            showSmallItemClassPopWindow()
        }
    }

    private fun jumpGoodsPropertyDetailAty(item: GetPriceMarkupGoodsListResponse, position: Int) {
        val args = Intent(this, PurchaseGoodsPropertyDetailActivity::class.java)
        args.putExtra(
            "DeliveryPriceStrategySetDetailKey",
            item
        )
        // The callback runs for any result code. Only RESULT_OK copies the three edited fields
        // into the row object, but the row is redrawn either way.
        startActivityForResult(args) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.apply {
                    val lastItem = getSerializableExtra(
                        "DeliveryPriceStrategySetDetailKey",
                    ) as GetPriceMarkupGoodsListResponse
                    item.StockPcs = lastItem.StockPcs
                    item.DoubleUnit = lastItem.DoubleUnit
                    item.CalibrateItem = lastItem.CalibrateItem
                }
            }
            binding.rvGoodsList.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Applies a markup to the whole selected small class, and only in the YuShang edition; other
     * editions return silently.
     */
    private fun modifyCustomerTypePriceAdd() {
        if (!ErpVersionType.isYuShang()) {
            return
        }
        // -1 means no small class is chosen, so a toast is shown instead of indexing the list.
        if (mItemSmallClsAdapter.selectPos == -1) {
            showShortToast("请选择商品分类")
            return
        }
        val itemClsNo = mItemSmallClsAdapter.data[mItemSmallClsAdapter.selectPos].itemClsNo
        val itemClsName = mItemSmallClsAdapter.data[mItemSmallClsAdapter.selectPos].itemClsName

        //将更新的价格从弹窗返回
        val priceStrategyResponse: GetPriceMarkupGoodsListResponse =
            GetPriceMarkupGoodsListResponse(
                "",
                "", "", "0", "", "0", "0", "0", "", "",
                "", itemClsNo, itemClsName
            )
        PurchaseGoodsPropertyDialog(
            priceStrategyResponse
        ) { priceType, priceAdd ->
            viewModel.savePriceMarkup(priceStrategyResponse, priceType, priceAdd) {
                // After a successful save, the current small class is sent to the view model again
                // so the goods list shows the new markup.
                mItemSmallClsAdapter.selectPos = mItemSmallClsAdapter.selectPos
                viewModel.updateSelectItemCls(mItemSmallClsAdapter.data[mItemSmallClsAdapter.selectPos])
            }
        }.showNow(this)
    }

    //点击切换配送中心
    private fun showDeliveryCenterList() {
        // Tied to the activity lifecycle through bindLifecycle. Inside ktCallback the receiver is
        // the loaded list, so isEmpty and the dialog argument refer to it.
        viewModel.loadDeliveryCenterList().bindLifecycle(this)
            .subscribe(
                ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(this)
                    .ktCallback {
                        if (isEmpty()) {
                            showToast("当前操作员没有配送中心")
                        } else {
                            showDeliveryCenterSelectDialog(this)
                        }
                    }
            )
    }

    //打开配送中心列表
    private fun showDeliveryCenterSelectDialog(deliveryCenterList: List<GetFreashPrBillPsBranchResp>) {
        if (deliveryCenterList.isNotEmpty()) {
            // The dialog is given the current branch number and name from the view model as the
            // preselected entry. The chosen center goes to switchDeliveryCenter.
            FreshPurchaseSelectDeliveryCenterDialog(
                this,
                GetFreashPrBillPsBranchResp(
                    viewModel.deliveryBranchNo,
                    viewModel.deliveryBranchName
                ),
                deliveryCenterList
            ) { deliveryCenter ->
                viewModel.switchDeliveryCenter(deliveryCenter, this)
            }.show()
        }
    }

    //设置加价
    private fun showPriceStrategyDialog(
        item: GetPriceMarkupGoodsListResponse,
        adapterPosition: Int
    ) {
        //非渝商版本，只能配送单商超，不能配置全网商品的员工价
        if (!ErpVersionType.isYuShang() && viewModel.custType.isNullOrEmpty()) {
            return
        }
        // The row's PriceType and PriceAdd are changed only inside the save's success callback, so
        // a failed save leaves the row as it was.
        PurchaseGoodsPropertyDialog(item) { priceType, priceAdd ->
            viewModel.savePriceMarkup(item, priceType, priceAdd) {
                item.PriceType = priceType
                item.PriceAdd = priceAdd
                binding.rvGoodsList.adapter?.notifyItemChanged(adapterPosition)
            }
        }.showNow(this)
    }

    //小分类列表
    private fun showSmallItemClassPopWindow() {
        // The arrow flips up while the popup is open; the dismiss listener in getPopupWindow flips
        // it back.
        binding.ivView2.setImageResource(R.mipmap.up_jiantou)
        val view = LayoutInflater.from(this).inflate(R.layout.small_class_popup_window, null)
        val popupWindow = getPopupWindow(view)
        //popwinow的分类
        val popWindowItemSmallClsAdapter = getPopWindowItemSmallClsAdapter(popupWindow)
        val listView = view.findViewById<RecyclerView>(R.id.rv_list)

        // 创建一个 GridLayoutManager
        val layoutManager = GridLayoutManager(this, 3)
        listView.layoutManager = layoutManager
        listView.adapter = popWindowItemSmallClsAdapter
        //点击蒙层销毁dialog
        val v_view1 = view.findViewById<View>(R.id.v_view1)
        // The dimmed area of the popup layout acts as an outside tap and closes the popup.
        v_view1.setOnClickListener {
            popupWindow.dismiss()
        }
        // 计算 Y 方向的偏移量
        val offsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f, // 需要向上偏移的距离，这里是 5dp
            resources.displayMetrics
        ).toInt()
        // 向上偏移 PopupWindow
        popupWindow.showAsDropDown(binding.rvSmallClass, 0, -offsetPx)
        // The window alpha is set to full opacity when showing, and the dismiss listener sets it
        // again, so the screen behind is never left dimmed.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 1.0f
        window.attributes = lp
    }

    /**
     * Sized to the goods list's current width and height, so it must be called after layout has
     * measured that list.
     */
    private fun getPopupWindow(view: View): PopupWindow {
        val popupWindow = PopupWindow(view)
        val drawable = BitmapDrawable()
        // A non-null background together with isFocusable lets the popup take the back key and
        // outside touches, so it can close on them.
        popupWindow.setBackgroundDrawable(drawable)
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
            binding.ivView2.setImageResource(R.mipmap.down_jiantou)
        }
        popupWindow.width = binding.rvGoodsList.width
        popupWindow.height = binding.rvGoodsList.height
        return popupWindow
    }
}
