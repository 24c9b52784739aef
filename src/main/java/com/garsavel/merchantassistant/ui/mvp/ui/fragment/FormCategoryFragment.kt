/*
 * Shows the grid of function groups that serves as the app's function menu and turns each tapped
 * OrderKind into the screen, dialog or check it needs. setData builds the adapter from the
 * presenter's groups and adds either a banner header and footer or, when
 * CartPrefs.screenOrientation is true, a paged quick-switch bar of eight groups per page with dot
 * indicators. The quick-switch bar and the main list keep each other's selection in step through
 * scroll listeners and the shared isClickScrolling flag. A tap goes to toPage, which hands the
 * kind to every create*Page method; each one reacts only to its own kinds. The fresh-purchase path
 * chains network calls: pick a distribution branch, check its sheet status, then pick a wave
 * before opening the delivery-out detail screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.AD_LIST
import com.garsavel.merchantassistant.bean.AD_XIAO_WA_LIST
import com.garsavel.merchantassistant.bean.FunctionGroup
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.databinding.FragmentFormCategoryBinding
import com.garsavel.merchantassistant.databinding.LayoutCategoryHeadBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.event.ReceiverNewWaiMaiNumEvent
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.FormCategoryAdapter
import com.garsavel.merchantassistant.ui.adapter.FormCategoryQuickSwitchAdapter
import com.garsavel.merchantassistant.ui.adapter.HomeAdBannerAdp
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectWaveDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ADWebAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AddVipActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BreakageActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientManageActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CollarUsedActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshGoodsPricingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsListActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsQueryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemBrandActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MoveStoreHouseActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.NewProductListActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrepareInventoryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementPlanActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseInStorageBatchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.QuickInventoryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ReturnActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleQueryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShiftWorkStatisticActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShoppeManageActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.StockQueryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.StoreInventoryActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSalePaymentActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleSalesActivity
import com.garsavel.merchantassistant.ui.mvvm.branchArchive.BranchArchiveListActivity
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerActivity
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInActivity
import com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInActivity
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeListActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.FreshOperationLogActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeActivity
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchListActivity
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListActivity
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListActivity
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListActivity
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountAty
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupManageActivity
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceActivity
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanActivity
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsActivity
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceAty
import com.garsavel.merchantassistant.ui.mvvm.sort.SortGroupActivity
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderAddActivity
import com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity
import com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.DeliverCarListAty
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DeliveryTaskHistoryActivity
import com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInActivity
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListActivity
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListAty
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderList.WorkOrderListAty
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.uber.autodispose.AutoDispose
import app.util.CommonUtils
import app.config.CartPrefs
import prefs.SpHelper
import dispatch.DispatcherFactory
import app.config.AppSettings
import app.defaults.AppHelper

/**
 * Fragment behind the function menu; mActivity, showToast and the initData hook are inherited from
 * the base class, and initData must run before any click handler because it sets mPresenter.
 */
class FormCategoryFragment : Hilt_FormCategoryFragment() {

    /**
     * Created in setData and null until then; every navigation and event handler that reads it
     * with !! assumes setData has already run.
     */
    private var formCategoryAdapter: FormCategoryAdapter? = null
    /**
     * Login branch record looked up in setData from the shop code; createCaiGouPage refuses two
     * purchase screens while it is null or has a blank property.
     */
    private var branchInfo: BranchInfo? = null

    /**
     * View binding set in onCreateView and cleared in onDestroyView, so the fragment holds no view
     * tree after its view is destroyed.
     */
    private var binding: FragmentFormCategoryBinding? = null
    /**
     * Exists only after initQuickSwitchList has run, which happens only when
     * CartPrefs.screenOrientation is true and the layout contains rv_quick_switch; code that uses
     * it checks for null first.
     */
    private var quickSwitchAdapter: FormCategoryQuickSwitchAdapter? = null

    /**
     * Set in initData through ViewModelProvider, so it lives in this fragment's ViewModel store
     * and survives configuration changes; it must be assigned before setData calls getFromData.
     */
    private lateinit var mPresenter: FormCategoryPresenter

    // 标记是否正在点击快捷切换导致的滚动
    private var isClickScrolling = false

    // 待滚动的目标分类（通过arguments传递）
    private var pendingScrollTarget: OrderKind? = null

    /**
     * 封装的通用跳转方法
     */
    private fun <T : Activity> startActivity(target: Class<T>?) {
        // A null class is ignored, which lets callers pass a target without checking it first.
        if (target == null) return
        // Built on mActivity rather than on the fragment, so the new screen is launched from the
        // hosting activity and no result comes back to this fragment.
        val intent = Intent(mActivity, target)
        mActivity.startActivity(intent)
    }

    /**
     * Returns the data index of the first group whose function list holds the given kind, or -1
     * when there is no adapter, no data or no match; for example a kind that sits in the third
     * group returns 2.
     */
    private fun findGroupIndexByOrderKind(orderKind: OrderKind?): Int {
        val adapter = formCategoryAdapter ?: return -1
        val data = adapter.data ?: return -1
        data.forEachIndexed { position, group ->
            group?.functionList?.forEach { bean ->
                if (bean?.orderKind == orderKind) {
                    // The non-local return leaves both forEach loops at the first hit, so later
                    // groups holding the same kind are never reached.
                    return position
                }
            }
        }
        return -1
    }


    /**
     * Scrolls the main list so that the item at the given adapter position ends up flush with the
     * top edge, not merely somewhere on screen.
     */
    private fun scrollToCategory(groupIndex: Int) {
        val rv = binding?.rvList ?: return
        val lm = rv.layoutManager
        if (lm !is LinearLayoutManager) {
            // Without a LinearLayoutManager the custom scroller cannot be used, so this falls back
            // to the default smooth scroll, which only brings the item into view.
            rv.smoothScrollToPosition(groupIndex)
            return
        }
        // 处于布局阶段时不能执行平滑滚动，直接定位对齐
        if (rv.isComputingLayout) {
            // Offset 0 puts the item's top at the list's top, the same end state the smooth
            // scroller below aims for.
            lm.scrollToPositionWithOffset(groupIndex, 0)
            return
        }
        val smoothScroller = object : LinearSmoothScroller(rv.context) {
            // SNAP_TO_START is a LinearSmoothScroller constant; the override below ignores the
            // preference anyway.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Always aligns the item's start with the list's start: an item whose top is at
                // 340 px in a list starting at 0 gives -340, so it is moved up by 340 px whether
                // it starts above or below the visible area.
                return boxStart - viewStart
            }
        }
        // The target position is what lets the scroller keep scrolling until the view exists and
        // can then be aligned by calculateDtToFit.
        smoothScroller.targetPosition = groupIndex
        lm.startSmoothScroll(smoothScroller)
    }

    /**
     * 列表滚动停止后，同步一次快捷切换栏的选中项
     */
    private fun attachAutoScrollBottomSync(targetGroupIndex: Int) {
        // The listener fires only once: on the first idle state it removes itself, then posts the
        // selection update so it runs after the scroll has fully settled.
        val rv = binding?.rvList ?: return
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    recyclerView.post {
                        // The value passed is treated as a main-list position;
                        // updateQuickSwitchSelectionByGroupIndex subtracts one from it before
                        // choosing a quick-switch group.
                        updateQuickSwitchSelectionByGroupIndex(targetGroupIndex)
                    }
                }
            }
        }
        rv.addOnScrollListener(listener)
    }

    private fun initQuickSwitchList(groups: List<FunctionGroup>) {
        // Both views are looked up by id because they only exist in some layouts; a null
        // rv_quick_switch skips the whole setup, and with it all selection syncing.
        val rvQuickSwitch = binding!!.root.findViewById<RecyclerView>(R.id.rv_quick_switch)
        val llIndicator = binding!!.root.findViewById<LinearLayout>(R.id.ll_indicator)
        if (rvQuickSwitch != null) {
            // 数据分页
            val chunkedGroups = mutableListOf<List<FunctionGroup>>()
            // Page size of the horizontal quick-switch bar; the divisions by 8 in
            // syncBottomSelection and updateQuickSwitchSelectionByGroupIndex depend on this value.
            val chunkSize = 8
            val tempList = mutableListOf<FunctionGroup>()
            groups.forEachIndexed { index, it ->
                tempList.add(it)
                // A page is closed when it reaches eight groups or at the last group, so 19 groups
                // give pages of 8, 8 and 3; an empty list gives no pages.
                if (tempList.size == chunkSize || index == groups.size - 1) {
                    // A copy is stored because tempList is cleared and reused for the next page.
                    chunkedGroups.add(tempList.toMutableList())
                    tempList.clear()
                }
            }

            // The adapter gets the paged list but reports clicks with a flat group index, which
            // the click handler maps onto a main-list position.
            quickSwitchAdapter = FormCategoryQuickSwitchAdapter(chunkedGroups)
            rvQuickSwitch.adapter = quickSwitchAdapter
            rvQuickSwitch.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

            // Selection is set at once so the bar reacts to the tap immediately, instead of
            // waiting for the main list to scroll.
            quickSwitchAdapter?.setOnItemClickListener { _, groupIndex ->
                // 设置标志，表明是点击导致的滚动
                isClickScrolling = true
                // The flag stays raised until the main list becomes idle, so the scroll listener
                // below leaves this selection alone during the animated scroll.
                quickSwitchAdapter?.setSelection(groupIndex)

                // 点击时，定位到目标标题
                scrollToCategory(groupIndex + 1)
            }

            // The snap helper makes the bar stop on whole pages, which is what lets the first
            // fully visible item be read as the current page number.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(rvQuickSwitch)

            // 初始化指示器
            if (llIndicator != null && chunkedGroups.isNotEmpty()) {
                // The indicator has one dot per page and starts with the first dot selected.
                setupIndicator(llIndicator, chunkedGroups.size, rvQuickSwitch)

                // 监听快捷切换列表的翻页滑动
                if (chunkedGroups.size >= 2) {
                    llIndicator.visibility = View.VISIBLE
                    rvQuickSwitch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                                if (layoutManager != null) {
                                    // Each item of the bar is a whole page, so this position is
                                    // also the page number that gets highlighted; NO_POSITION
                                    // happens when no page is fully visible and is skipped.
                                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                                    if (position != RecyclerView.NO_POSITION) {
                                        updateIndicator(llIndicator, position)
                                    }
                                }
                            }
                        }
                    })
                } else {
                    // INVISIBLE rather than GONE keeps the space the dots use, so the layout does
                    // not shift.
                    llIndicator.visibility = View.INVISIBLE
                }
            }

            // 监听分类列表滚动，同步快捷切换栏的选中项
            binding!!.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Keeps the bar's selection in step with the group at the top of the main list
                // while the user drags or flings it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 点击快捷切换引发的滚动中不同步
                    if (isClickScrolling) return

                    syncBottomSelection(recyclerView)
                }

                // Once the list is idle, a click-driven scroll only clears the flag, keeping the
                // group the user tapped; any other scroll syncs one more time on the final
                // position.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isClickScrolling) {
                            isClickScrolling = false
                            return
                        }
                        syncBottomSelection(recyclerView)
                    }
                }

                // Maps the first visible main-list position back to a group index and, when the
                // selection changes, pages the bar so the selected group can be seen.
                private fun syncBottomSelection(recyclerView: RecyclerView) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                    // findFirstVisibleItemPosition counts partly visible items, so a group whose
                    // title has mostly scrolled away still counts as current.
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    // 减去头布局的偏移量，对齐到分组本身的 index
                    val groupIndex = firstVisiblePos - 1

                    val adapter = quickSwitchAdapter
                    // Position 0 gives -1 and is skipped, so the selection is left unchanged while
                    // the list is at its first position; setting an unchanged selection is avoided
                    // too.
                    if (groupIndex != -1 && adapter != null && adapter.getSelection() != groupIndex) {
                        adapter.setSelection(groupIndex)
                        // Integer division turns the group index into its page: group 10 lies on
                        // page 1, which holds groups 8 to 15.
                        val targetPageIndex = groupIndex / 8
                        val qsrvLayoutManager = rvQuickSwitch.layoutManager as LinearLayoutManager?
                        if (qsrvLayoutManager != null) {
                            val firstQsrvVisible = qsrvLayoutManager.findFirstVisibleItemPosition()
                            val lastQsrvVisible = qsrvLayoutManager.findLastVisibleItemPosition()
                            // The bar only scrolls when the target page is outside the visible
                            // range, which avoids restarting an animation on every scroll
                            // callback.
                            if (targetPageIndex < firstQsrvVisible || targetPageIndex > lastQsrvVisible) {
                                rvQuickSwitch.smoothScrollToPosition(targetPageIndex)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Rebuilds the dots from scratch, so calling it again with a new page count never leaves extra
     * dots behind.
     */
    private fun setupIndicator(llIndicator: LinearLayout, count: Int, rvQuickSwitch: RecyclerView?) {
        llIndicator.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(mActivity)
            imageView.setImageDrawable(mActivity.getDrawable(R.drawable.indicator_unselected))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, not dp, so the gap between dots changes with screen density.
            params.setMargins(10, 0, 10, 0)
            imageView.layoutParams = params
            if (i == 0) {
                imageView.setImageDrawable(mActivity.getDrawable(R.drawable.indicator_selected))
            }
            // Each dot captures its own page index, so tapping dot 2 scrolls the bar to page 2;
            // with a null bar the tap does nothing.
            imageView.setOnClickListener {
                rvQuickSwitch?.smoothScrollToPosition(i)
            }
            llIndicator.addView(imageView)
        }
    }

    /**
     * Highlights exactly one dot; a currentPage outside 0 until childCount leaves every dot
     * unselected.
     */
    private fun updateIndicator(llIndicator: LinearLayout, currentPage: Int) {
        for (i in 0 until llIndicator.childCount) {
            // The cast holds because setupIndicator adds nothing but ImageViews to this container.
            val imageView = llIndicator.getChildAt(i) as ImageView
            if (i == currentPage) {
                imageView.setImageDrawable(mActivity.getDrawable(R.drawable.indicator_selected))
            } else {
                imageView.setImageDrawable(mActivity.getDrawable(R.drawable.indicator_unselected))
            }
        }
    }

    /**
     * Used after a programmatic scroll to a pending target, when the scroll listeners may have
     * been held back, to set the selection and page the bar once.
     */
    private fun updateQuickSwitchSelectionByGroupIndex(groupIndex: Int) {
        val adapter = quickSwitchAdapter ?: return
        val root = binding?.root ?: return

        // 减去头布局的偏移量，对齐到分组本身的 index
        val targetGroupIndex = groupIndex - 1
        // A main-list position of 0 gives -1, which has no group, so nothing is selected or
        // scrolled.
        if (targetGroupIndex < 0) return

        if (adapter.getSelection() != targetGroupIndex) {
            adapter.setSelection(targetGroupIndex)
        }

        // Looked up again because the bar is not kept in a field; layouts without it stop here
        // after the selection has already been updated.
        val rvQuickSwitch = root.findViewById<RecyclerView>(R.id.rv_quick_switch) ?: return
        // Position 10 becomes group 9 and then page 1.
        val targetPageIndex = targetGroupIndex / 8 // 8 = chunkSize
        val layoutManager = rvQuickSwitch.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // 目标页不在可见范围内时才滚动
            if (targetPageIndex < firstVisible || targetPageIndex > lastVisible) {
                rvQuickSwitch.smoothScrollToPosition(targetPageIndex)
            }
        } else {
            // Without a LinearLayoutManager the visible range cannot be read, so the bar always
            // scrolls.
            rvQuickSwitch.smoothScrollToPosition(targetPageIndex)
        }
    }

    /**
     * Reads the optional scroll target before inflating; it stays pending until setData has built
     * the list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 获取待滚动的目标分类
        arguments?.let { args ->
            pendingScrollTarget = args.getSerializable("scroll_target") as OrderKind?
        }

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFormCategoryBinding.inflate(inflater, container, false)
        // The binding was just assigned, so the !! cannot fail here.
        return binding!!.root
    }

    /**
     * Order matters here: the presenter must exist before setData asks it for groups, and
     * registering with EventBus first lets receiverNewWaiMaiNum see the adapter that setData
     * creates.
     */
    override fun initData() {
        mPresenter = ViewModelProvider(this)[FormCategoryPresenter::class.java]

        // Registration is what delivers ReceiverNewWaiMaiNumEvent to the @Subscribe method below;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this)

        binding!!.tvBranchName.text = AppHelper.getShopName()
        binding!!.tvOperName.text = io.reactivex.exceptions.UserSession.getOperName()

        // XiaoWa builds switch both header labels to the main text color.
        if (ErpVersionType.erpIsXiaoWa()) {
            binding!!.tvBranchName.setTextColor(getKMColor(R.color.main_text_color))
            binding!!.tvOperName.setTextColor(getKMColor(R.color.main_text_color))
        }

        // The finish button exists only in this layout mode; it starts hidden and is shown by the
        // edit-mode listener attached in setData.
        if (CartPrefs.screenOrientation) {

            //"完成"
            val tvFinish = binding!!.root.findViewById<View>(R.id.tv_finish)
            if (tvFinish != null) {
                tvFinish.visibility = View.INVISIBLE
                tvFinish.setOnClickListener {
                    // Leaving edit mode through the adapter fires its edit-mode listener, which
                    // hides this button again.
                    formCategoryAdapter?.setEditMode(false)
                }
            }
        }

        // A null result makes setData return early, which leaves the list without an adapter.
        setData(mPresenter.getFromData(mActivity))
    }

    /**
     * Unregistering here pairs with the register call in initData, so events that arrive after the
     * view is gone are not delivered to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    /**
     * 创建头布局
     */
    private fun createHeaderView(): View {
        // Builds the banner header used only when CartPrefs.screenOrientation is false; it
        // auto-plays, hides its own indicator and loops through a fixed ad list.
        val bind = LayoutCategoryHeadBinding.inflate(layoutInflater)
        val adapter = HomeAdBannerAdp()
        bind.bannerView.setAdapter(adapter)
        //设置生命周期管理器
        lifecycle.addObserver(bind.bannerView)
        bind.bannerView.setAutoPlay(true)
        // 隐藏指示器
        bind.bannerView.setIndicatorVisibility(View.GONE)
        // create is called after the adapter and options are set and before refreshData supplies
        // the pages.
        bind.bannerView.create()
        var homeAdBeans: List<HomeAdBean> = AD_LIST
        // XiaoWa builds show AD_XIAO_WA_LIST with no click handling; every other build shows
        // AD_LIST and opens the ad page on tap.
        if (ErpVersionType.erpIsXiaoWa()) {
            homeAdBeans = AD_XIAO_WA_LIST
        } else {
            bind.bannerView.setOnPageClickListener { _, position ->
                ADWebAty.startADActivity(adapter.getItem(position)!!)
            }
        }
        bind.bannerView.refreshData(homeAdBeans)
        bind.bannerView.startLoop()
        return bind.root
    }

    /**
     * 创建尾布局
     */
    private fun createFooterView(): View {
        // Plain centered footer with a support line; the padding is in pixels and textSize 10 is
        // read as sp.
        val tv = TextView(mActivity)
        tv.gravity = Gravity.CENTER
        tv.setPadding(0, 25, 0, 25)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.text = getString(R.string.text_it_support)
        tv.textSize = 10.0f
        tv.setTextColor(resources.getColor(R.color.color_9))
        tv.layoutParams = lp
        return tv
    }


    /**
     * Builds the main list and, in CartPrefs.screenOrientation mode, the quick-switch bar, then
     * starts the counter-grant check and the pending scroll; a null group list leaves everything
     * unset.
     */
    private fun setData(group: MutableList<FunctionGroup>?) {
        if (group == null) return

        // Read each time the list is built, so the purchase checks in createCaiGouPage use the
        // branch that matches the current shop code.
        branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())
        formCategoryAdapter = object : FormCategoryAdapter(group) {
            override fun formItemClickListener(orderKind: OrderKind) {
                // Taps within 500 ms of the last one are dropped, so a double tap cannot open the
                // same screen twice.
                if (ButtonUtils.isFastDoubleClick(500)) return
                toPage(orderKind)
            }
        }
        // The adapter reports the edited function layout as a string, and the presenter is the
        // only one that stores it.
        formCategoryAdapter!!.setOnSaveFunctionListener { saveStr ->
            mPresenter.saveUserFunctions(saveStr)
        }

        if (CartPrefs.screenOrientation) {
            // The finish button follows the adapter's edit mode: shown while editing and hidden
            // otherwise.
            formCategoryAdapter!!.setOnEditModeChangeListener { editMode ->
                val tvFinish = binding!!.root.findViewById<View>(R.id.tv_finish)
                tvFinish?.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
            }
        }

        if (!CartPrefs.screenOrientation) {
            // Header and footer are added only when CartPrefs.screenOrientation is false, so the
            // banner never appears in the quick-switch mode.
            formCategoryAdapter!!.setHeaderView(createHeaderView())
            //设置尾布局
            formCategoryAdapter!!.addFooterView(createFooterView())
        }

        val rvList = binding!!.rvList
        if (!CartPrefs.screenOrientation) {
            var hasTransportLine = false
            // Scans the existing decorations so that building the list again on the same
            // RecyclerView does not stack a second divider.
            for (i in 0..<rvList.itemDecorationCount) {
                if (rvList.getItemDecorationAt(i) is DividerItemDecoration) {
                    hasTransportLine = true
                    break
                }
            }
            if (!hasTransportLine) {
                // Divider drawn between vertical items; the last argument is passed to
                // DividerItemDecoration as is.
                val itemDecoration = DividerItemDecoration(requireActivity(), OrientationHelper.VERTICAL, getKMDrawable(R.drawable.divider_transport), 12)
                rvList.addItemDecoration(itemDecoration)
            }
        }

        rvList.adapter = formCategoryAdapter
        // Nested scrolling is turned off so the list does not take part in nested-scroll dispatch
        // with its parents.
        rvList.setNestedScrollingEnabled(false)
        // Fixed size is claimed only when CartPrefs.screenOrientation is false.
        rvList.setHasFixedSize(!CartPrefs.screenOrientation)

        if (CartPrefs.screenOrientation) {
            // With state saving off the list does not restore an earlier scroll position, and the
            // posted call then starts it at the top after layout.
            rvList.isSaveEnabled = false
            // 滚动到列表顶部
            rvList.post {
                // The binding is read again inside the post because the lambda runs after the
                // current frame.
                val layoutManager = binding!!.rvList.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    binding!!.rvList.scrollToPosition(0)
                }
            }
        }

        // 初始化快捷切换列表
        if (CartPrefs.screenOrientation) {
            initQuickSwitchList(mPresenter.getQuickFromData())
        }

        // The existing comment requires the adapter to be set first; createCashierPage later reads
        // the isCounterGrant preference for shoppe operators.
        mPresenter.getCounterGrant() // 在设置完adapter后调用

        //设置完全部数据, 定位到待滚动的目标分类
        if (pendingScrollTarget != null) {
            // Posted so the adapter's data is in place and laid out before the group is looked up
            // and scrolled to.
            rvList.post {
                val groupIndex = findGroupIndexByOrderKind(pendingScrollTarget)
                if (groupIndex >= 0) {
                    // groupIndex is a data index here and goes straight to the adapter position,
                    // and attachAutoScrollBottomSync then runs the quick-switch sync once the
                    // scroll settles.
                    scrollToCategory(groupIndex)
                    attachAutoScrollBottomSync(groupIndex)
                }
                // Cleared whether or not a match was found, so the scroll target is used at most
                // once per fragment instance.
                pendingScrollTarget = null
            }
        }
    }


    /**
     * 跳转到页面
     */
    fun toPage(kind: OrderKind) {
        // Every handler gets the kind and each ignores kinds it does not list, so a tap runs
        // whichever handler knows the kind; a kind that none of them lists does nothing.
        createBasicPage(kind)
        createCashierPage(kind)
        createMarketingPage(kind)
        createSalesModel(kind)
        createInfoSearchPage(kind)
        createStockPage(kind)
        createWmsPage(kind)
        createTmsPage(kind)
        createDiaoBoModel(kind)
        createDeliveryModel(kind)
        createCaiGouPage(kind)
        createSystemManagerPage(kind)
        createSortPage(kind)
        createFreshPurchasePage(kind)
    }

    private fun createBasicPage(kind: OrderKind) {
        when (kind) {
            // Kinds that need no extras go through the private startActivity(Class) helper.
            OrderKind.SHANG_PING_LEI_BIE -> startActivity(ItemClsActivity::class.java)
            OrderKind.SHANGPINGDANGAN -> startActivity(GoodsListActivity::class.java)
            OrderKind.ZONG_HE_TIAO_JIA -> startActivity(GoodsPricingActivity::class.java)
            OrderKind.SHENGXIAN_TIAO_JIA -> startActivity(FreshGoodsPricingActivity::class.java)
            OrderKind.NEW_PRODUCT_APPLY -> startActivity(NewProductListActivity::class.java)
            OrderKind.BRANCH_ARCHIVE -> startActivity(BranchArchiveListActivity::class.java)
            OrderKind.SHANG_PIN_PIN_PAI -> {
                val intent2 = Intent(mActivity, ItemBrandActivity::class.java)
                // This entry point is the only one that passes intent_bool = true to the brand
                // screen.
                intent2.putExtra("intent_bool", true)
                mActivity.startActivity(intent2)
            }

            else -> {}
        }
    }

    private fun createCashierPage(kind: OrderKind) {
        when (kind) {
            // Shoppe operators may open the sale screen only if the stored isCounterGrant flag is
            // true; the flag defaults to false, and anyone else opens it without the check.
            OrderKind.LING_SHOU_KAI_DAN -> if (mPresenter.isShoppe()) {
                if (SpHelper.getInstance("").preferences.getBoolean("isCounterGrant", false)) {
                    startSaleAty()
                } else {
                    PromptDialog(mActivity, "您不是此专柜下的操作员，请联系专柜管理员").hideCancel().show()
                }
            } else {
                startSaleAty()
            }

            OrderKind.LING_SHOU_TUI_HUO -> startActivity(ReturnActivity::class.java)
            OrderKind.XIAO_SHOU_CHA_XUN -> startActivity(SaleQueryActivity::class.java)
            OrderKind.JIAO_BAN_TONG_JI -> startActivity(ShiftWorkStatisticActivity::class.java)
            OrderKind.HUI_YUAN_KAI_KA -> startActivity(AddVipActivity::class.java)
            // Checks the cashier recharge grant first; without it only a toast is shown.
            OrderKind.HUI_YUAN_CHONG_ZHI -> if (CashierGrantUtils.checkVipRecharge()) startActivity(VipChargeActivity::class.java) else showToast("您没有会员充值权限")
            OrderKind.SHANG_CHENG_DING_DAN -> {
                // Resets the stored new-order count to 0 and refreshes the list, so the corner
                // badge is cleared before the order screen opens.
                SpHelper.getInstance("").putInt(0, "ReceiverNewWaiMaiNum")
                formCategoryAdapter!!.notifyDataSetChanged() // 刷新列表
                startActivity(TakeAwayActivity::class.java)
            }

            OrderKind.DISCOUNT_CODE -> startActivity(DiscountCodeListActivity::class.java)
            OrderKind.PRICE_TAG_DISCOUNT -> {
                // 先查询平台设置
                val allow = SysSettingHelper.querySetting("cpos_dis_code_reduce")
                val go = if (allow != null) {
                    // toBoolean is resolved inside SysSettingHelper's scope, so how the stored
                    // value becomes a Boolean depends on that helper.
                    with(SysSettingHelper) { allow.toBoolean() }
                } else {
                    // 数据库无该数据，查local
                    SpHelper.getInstance("").preferences.getBoolean("cpos_dis_code_reduce", false)
                }
                if (go) {
                    startActivity(PriceTagDiscountAty::class.java)
                } else {
                    // When the feature is off, the dialog's positive button opens the retail
                    // settings page on YuShang builds and the general settings screen on all
                    // others.
                    HintMsgDialog(mActivity).setMsg("未开启\"POS端支持扫价签折扣码进行销售\"请进行设置").setPositiveLister {
                        if (ErpVersionType.isYuShang()) {
                            SettingDetailActivity.startAty(mActivity, SettingCategory("零售设置", null, 0))
                        } else {
                            startActivity(SettingActivity::class.java)
                        }
                    }.show()
                }
            }

            else -> {}
        }
    }

    private fun createMarketingPage(kind: OrderKind) {
        when (kind) {
            // versionType "2" only gets a toast; every other version opens the promotion list.
            OrderKind.CU_XIAO_DAN -> if ("2" == ErpVersionType.versionType) {
                showToast("御商V9暂不支持促销单，请升级ERP")
            } else {
                // An Intent argument resolves to the Fragment's own startActivity(Intent), not to
                // the private Class-based helper.
                startActivity(PromotionListActivity.intentPromotionListActivity(requireContext()))
            }

            // Same list screen with the extra argument "AA" passed to its intent factory.
            OrderKind.CHANG_SHANG_CU_XIAO -> startActivity(PromotionListActivity.intentPromotionListActivity(requireContext(), "AA"))
            OrderKind.SHANG_CHENG_CU_XIAO -> startActivity(Intent(requireContext(), MallPromotionListActivity::class.java))
            OrderKind.CU_XIAO_END -> startActivity(Intent(requireContext(), PromotionEndListActivity::class.java))
            else -> {}
        }
    }

    private fun createSalesModel(kind: OrderKind) {
        when (kind) {
            OrderKind.KEHUGUANLI -> startActivity(ClientManageActivity::class.java)
            OrderKind.PI_FA_DING_DAN -> startActivity(WholeSaleOrdersActivity::class.java)
            OrderKind.PI_FA_XIAO_SHOU_DAN -> startActivity(WholeSaleSalesActivity::class.java)
            OrderKind.PI_FA_TUI_HUO -> startActivity(WholeSaleReturnActivity::class.java)
            OrderKind.SOU_KUAN_TONG_JI -> startActivity(WholeSalePaymentActivity::class.java)
            OrderKind.MALL_MANAGEMENT -> startActivity(WholesaleClassifyActivity::class.java)
            else -> {}
        }
    }

    private fun createInfoSearchPage(kind: OrderKind) {
        when (kind) {
            OrderKind.SHANG_PIN_CHA_XUN -> startActivity(GoodsQueryActivity::class.java)
            OrderKind.KUCUNCHAXUN -> startActivity(StockQueryActivity::class.java)
            OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN -> startActivity(StoreInventoryActivity::class.java)
            else -> {}
        }
    }

    private fun createStockPage(kind: OrderKind) {
        when (kind) {
            OrderKind.YUPAN -> startActivity(PrepareInventoryActivity::class.java)
            OrderKind.PANDIANPICI -> startActivity(InventoryBatchListActivity::class.java)
            OrderKind.PICIPANDIAN -> startActivity(InventoryEntryListActivity::class.java)
            OrderKind.KUAISUPANDIAN -> startActivity(QuickInventoryActivity::class.java)
            OrderKind.JIAQIANDAYIN -> startActivity(PriceTagPrintActivity::class.java)
            OrderKind.BAOSUNDAN -> startActivity(BreakageActivity::class.java)
            OrderKind.LINGYONGDAN -> startActivity(CollarUsedActivity::class.java)
            OrderKind.KUCUNDAN -> startActivity(InventoryManagementActivity::class.java)
            OrderKind.YICHANG -> startActivity(MoveStoreHouseActivity::class.java)
            OrderKind.HUO_WEI_GUAN_LI -> startActivity(ShelfManagerActivity::class.java)
            OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI -> startActivity(GoodsShelfManagerActivity::class.java)
            OrderKind.PAI_MIAN_GUAN_LI -> startActivity(GoodsArrangeActivity::class.java)
            OrderKind.HUO_WEI_SHUN_XU -> startActivity(ShelfSequenceAty::class.java)
            OrderKind.KU_CHUN_SHANG_XIA_XIAN -> startActivity(StockLimitSetActivity::class.java)
            OrderKind.JIA_GONG_DAN -> startActivity(WorkOrderListAty::class.java)
            else -> {}
        }
    }

    private fun createWmsPage(kind: OrderKind) {
        when (kind) {
            // Kinds that wrap the launch in getWMSDefaultStore open their screen only when its
            // callback runs, so they depend on a default WMS store being supplied.
            OrderKind.WMS_SHOU_HUO -> StoreListActivity.getWMSDefaultStore(requireActivity()) { _ ->
                startActivity(WmsProcurementStorageListAty::class.java)
            }

            OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN -> startActivity(ShelfInventoryQueryAty::class.java)
            OrderKind.WMS_SHANG_JIA -> StoreListActivity.getWMSDefaultStore(requireActivity()) { _ ->
                startActivity(ShelvesOnListAty::class.java)
            }

            OrderKind.WMS_XIA_JIA -> StoreListActivity.getWMSDefaultStore(requireActivity()) { _ ->
                startActivity(ShelvesOutListAty::class.java)
            }

            OrderKind.WMS_BU_HUO -> StoreListActivity.getWMSDefaultStore(requireActivity()) { _ ->
                startActivity(RestockActivity::class.java)
            }

            OrderKind.WMS_RECHECK -> StoreListActivity.getWMSDefaultStore(requireActivity()) { _ ->
                val intent = Intent(mActivity, SortRecheckListActivity::class.java)
                // The recheck list gets WMS_RECHECK as its OrderKind extra; SORT_RECHECK opens the
                // same screen without one.
                intent.putExtra("OrderKind", OrderKind.WMS_RECHECK)
                mActivity.startActivity(intent)
            }

            OrderKind.WMS_HUO_WEI_PAN_DIAN -> startActivity(ShelvesInventoryListAty::class.java)
            OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN -> startActivity(ShelvesQuickInventoryListAty::class.java)
            OrderKind.WMS_CONTAINER_CODE_PRINT -> startActivity(WmsContainerCodePrintActivity::class.java)
            OrderKind.WMS_SHE_ZHI -> startActivity(WMSSettingActivity::class.java)
            else -> {}
        }
    }

    private fun createTmsPage(kind: OrderKind) {
        when (kind) {
            OrderKind.TMS_TODAY_TASK -> startActivity(TodayDeliveryTaskActivity::class.java)
            OrderKind.TMS_HISTORY_TASK_QUERY -> startActivity(DeliveryTaskHistoryActivity::class.java)
            else -> {}
        }
    }

    private fun createDiaoBoModel(kind: OrderKind) {
        when (kind) {
            OrderKind.DIAO_BO_SHEN_QING -> startActivity(TransferRequestListActivity::class.java)
            OrderKind.DIAO_BO_DAN -> startActivity(TransferOutActivity::class.java)
            OrderKind.DIAO_BO_ZHUAN_RU_DAN -> startActivity(TransferInActivity::class.java)
            else -> {}
        }
    }

    private fun createDeliveryModel(kind: OrderKind) {
        when (kind) {
            OrderKind.YAOHUOSHENQING -> startActivity(RequestGoodsActivity::class.java)
            OrderKind.PEISONGCHUKU -> startActivity(DeliveryOutActivity::class.java)
            OrderKind.PEISONGSHOUHUO -> startActivity(DeliveryInActivity::class.java)
            OrderKind.PEITUICHUKU -> startActivity(DeliveryReturnActivity::class.java)
            OrderKind.PEITUISHOUHUO -> startActivity(DeliveryReturnInActivity::class.java)
            else -> {}
        }
    }

    private fun createCaiGouPage(kind: OrderKind) {
        when (kind) {
            // Supplier management and purchase orders both need a known login branch with a
            // non-blank property; otherwise a toast explains which of the two is missing.
            OrderKind.GONGYINGSHANGGUANGLI -> if (branchInfo != null) {
                if (CommonUtils.isNotBlank(branchInfo!!.property)) {
                    startActivity(SupManageActivity::class.java)
                } else {
                    // The toast names the branch through branchName, so the user can see which
                    // branch record lacks the property.
                    showToast(" 【" + branchInfo!!.branchName + "】机构属性未录入，请在ERP检查该机构属性")
                }
            } else {
                showToast("登录机构不存在")
            }

            OrderKind.CAIGOUJIHUA -> startActivity(ProcurementPlanActivity::class.java)
            OrderKind.CAIGOUDINGDAN -> if (branchInfo != null) {
                if (CommonUtils.isNotBlank(branchInfo!!.property)) {
                    startActivity(ProcurementOrderActivity::class.java)
                } else {
                    showToast(" 【" + branchInfo!!.branchName + "】机构属性未录入，请在ERP检查该机构属性")
                }
            } else {
                showToast("登录机构不存在")
            }

            OrderKind.CAIGOURUKU -> startActivity(ProcurementStorageActivity::class.java)
            OrderKind.TUIHUOJIHUA -> startActivity(PurchaseReturnPlanActivity::class.java)
            OrderKind.CAIGOUTUIHUO -> startActivity(PurchaseReturnActivity::class.java)
            else -> {}
        }
    }

    private fun createSystemManagerPage(kind: OrderKind) {
        when (kind) {
            OrderKind.JUE_SE_QUAN_XIAN -> startActivity(RolePermissionsActivity::class.java)
            OrderKind.YONG_HU_GUAN_LI -> startActivity(UserManagerActivity::class.java)
            OrderKind.ZHUAN_GUI_GUANLI -> startActivity(ShoppeManageActivity::class.java)
            OrderKind.SYSTEM_SETTING -> startActivity(SettingActivity::class.java)
            // This kind opens no screen here; the presenter runs the check and handles what
            // follows.
            OrderKind.SXC_CHUAN_CHEN -> mPresenter.checkKmBalanceRun(mActivity)
            OrderKind.SHOU_QUAN_GUAN_LI -> startActivity(AuthManagerActivity::class.java)
            else -> {}
        }
    }

    private fun createSortPage(kind: OrderKind) {
        when (kind) {
            OrderKind.SORT_GROUP -> startActivity(SortGroupActivity::class.java)
            OrderKind.SORT_ADD_ORDER -> startActivity(SortOrderAddActivity::class.java)
            // Both picking lists are blocked while the presenter reports a conflict between
            // recheck and packing during picking.
            OrderKind.SORT_LIST_ORDER -> if (mPresenter.recheckAndPickingConflict()) {
                showToast("已开启“启用拣货时装箱”设置，请先在【我的-设置-拣货设置】中关闭复核，再进行拣货")
            } else {
                startActivity(SortOrderListActivity::class.java)
            }

            OrderKind.SORT_SOWING_ORDER -> if (mPresenter.recheckAndPickingConflict()) {
                showToast("已开启“启用拣货时装箱”设置，请先在【我的-设置-拣货设置】中关闭复核，再进行拣货")
            } else {
                val i = Intent(activity, SortOrderListActivity::class.java)
                // The sowing list is the same screen started with intent_type "1".
                i.putExtra("intent_type", "1")
                // Intent argument, so this is the Fragment's startActivity(Intent) and not the
                // private helper.
                startActivity(i)
            }

            OrderKind.SORT_RECHECK -> startActivity(SortRecheckListActivity::class.java)
            OrderKind.SORT_CARGO_LOADING -> startActivity(DeliverCarListAty::class.java) // 装车排序
            else -> {}
        }
    }

    private fun createFreshPurchasePage(kind: OrderKind) {
        when (kind) {
            OrderKind.SHENG_XIAN_CAI_PEI ->                     //弹出选择框，做采配送
                if (BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) {
                    startActivity(FreshPurchaseActivity::class.java)
                } else {
                    selectHeadBranchOrCenterBranch()
                }

            OrderKind.CAI_PEI_BAO_GAO -> {
                val intent1 = Intent(mActivity, PurchaseInStorageBatchActivity::class.java)
                mActivity.startActivity(intent1)
            }

            OrderKind.KUAI_SU_TIAO_JIA -> {
                // Quick price adjustment needs the purchase-price grant and opens with
                // SHENGXIAN_TIAO_JIA as its OrderKind extra; without the grant it shows a toast
                // with vibration.
                if (GrantUtils.getInstance().checkPurchasingPriceGrant()) {
                    val intent = Intent(mActivity, QuickAdjustPriceActivity::class.java)
                    intent.putExtra("OrderKind", OrderKind.SHENGXIAN_TIAO_JIA)
                    mActivity.startActivity(intent)
                } else {
                    showToastWithVibrator("您没有查看进价权限，不能使用快速调价！")
                }
            }

            OrderKind.CAI_PEI_SHANG_PIN_SHU_XING -> startActivity(PurchaseGoodsPropertySetActivity::class.java)
            OrderKind.KE_HU_JIA_GE -> startActivity(CustPriceMgmtActivity::class.java)
            OrderKind.CAI_PEI_SHE_ZHI -> startActivity(FreshSettingActivity::class.java)
            OrderKind.FEN_JIAN_RI_ZHI -> startActivity(FreshOperationLogActivity::class.java)
            // All three weighing entries open the same screen and differ only in the mode string
            // passed to start.
            OrderKind.JIGOU_FENJIAN_FUNCTION -> FreshWeighMainActivity.start(mActivity, "branch_delivery")
            OrderKind.JIGOU_SHANGPIN_FUNCTION -> FreshWeighMainActivity.start(mActivity, "goods_delivery")
            OrderKind.SHENGXIAN_SHOUHUO_FUNCTION -> FreshWeighMainActivity.start(mActivity, "purchase_receipt")
            else -> {}
        }
    }

    /**
     * 启动销售开单页
     */
    private fun startSaleAty() {
        // Chooses the promotion-aware sale screen only when shouldStartPromoteActivity allows it;
        // otherwise the plain sale screen opens.
        if (shouldStartPromoteActivity()) {
            startActivity(SalePromoteActivity::class.java)
        } else {
            startActivity(SaleActivity::class.java)
        }
    }

    /**
     * 是否打开营销
     */
    private fun shouldStartPromoteActivity(): Boolean {
        // Both conditions must hold: the DispatcherFactory flag must be on and the ERP must be
        // XiaoWa or YuShang.
        return DispatcherFactory.isPromoteEnabled() && (ErpVersionType.erpIsXiaoWa() || ErpVersionType.isYuShang())
    }

    /**
     * 广播右上角消息数量改变(新外卖订单)
     * @param newWaiMaiNum
     */
    @Subscribe
    fun receiverNewWaiMaiNum(newWaiMaiNum: ReceiverNewWaiMaiNumEvent?) {
        // A null event is ignored; a non-null event is only a trigger, because the count itself is
        // read from preferences.
        if (newWaiMaiNum == null) {
            return
        }
        // Requires setData to have built the adapter before an event arrives.
        val list = formCategoryAdapter!!.data
        for (i in list.indices) {
            val functionGroup = list[i]
            for (functionBean in functionGroup.functionList) {
                if (OrderKind.SHANG_CHENG_DING_DAN == functionBean.orderKind) {
                    // The badge shows the stored ReceiverNewWaiMaiNum count, 0 when none is
                    // stored, the same key that createCashierPage resets to 0.
                    val receiverNewWaiMaiNum: Int = SpHelper.getInstance("").preferences.getInt("ReceiverNewWaiMaiNum", 0)
                    functionBean.cornerMarkNum = receiverNewWaiMaiNum
                    formCategoryAdapter!!.notifyDataSetChanged() // 刷新列表
                    // Only the first SHANG_CHENG_DING_DAN entry found gets the badge, after which
                    // the whole list is redrawn.
                    return
                }
            }
        }
    }

    /**
     * 选择上级总公司
     */
    private fun selectHeadBranchOrCenterBranch() {
        // First step of the fresh-purchase chain for non-head branches: load the distribution
        // branches, then let showSelectHeadBranchDialog choose one.
        val observable = mPresenter.loadFreshPurchaseBranch()
        // AutoDispose ends the subscription with this fragment's scope, so a late response is not
        // delivered once the scope has ended.
        observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(activity) { list ->
                if (list != null) {
                    // A null list stops the chain without any message.
                    showSelectHeadBranchDialog(list)
                }
            })
    }

    /**
     * 显示选择总公司信息
     * @param branchList
     */
    private fun showSelectHeadBranchDialog(branchList: List<GetFreashPrBillPsBranchResp>?) {
        // An empty or null list ends the chain silently.
        if (branchList.isNullOrEmpty()) return
        if (branchList.size == 1) { //只有一条数据默认获取采配单
            // With exactly one branch there is nothing to choose, so its sheet status is requested
            // at once.
            getFreshPurchaseSheet(branchList[0])
            return
        }
        // The dialog lists branches by name; two branches with the same branchName share one key,
        // and only the later one stays selectable.
        val headBranchData = HashMap<String, GetFreashPrBillPsBranchResp>()
        for (branch in branchList) {
            headBranchData[branch.branchName] = branch
        }
        val dialog = ItemSelectDialog(mActivity, "选择配送中心", headBranchData, object : ItemSelectDialog.OnItemSelectCall<GetFreashPrBillPsBranchResp> {
            override fun onItemSelected(item: GetFreashPrBillPsBranchResp) {
                getFreshPurchaseSheet(item)
            }
        })
        dialog.show()
    }

    /**
     * 查询配送中心的采配单状态
     */
    private fun getFreshPurchaseSheet(branch: GetFreashPrBillPsBranchResp) {
        // The chosen branch is stored globally before the status request and cleared again in the
        // filter below if no sheet exists yet.
        AppSettings.setFreshPurchaseBranch(branch)
        val branchNo = branch.branchNo
        val observable = mPresenter.getFreashPrBillStatus(branchNo)
        // Status "A" is dropped here with a toast, so whetherHaveWave only ever receives sheets
        // that have a status other than "A".
        val data = observable.filter { sheet ->
            if ("A" == sheet.status) { // 单据未生成
                showToast("该配送中心还未生成采配清单")
                AppSettings.setFreshPurchaseBranch(null)
                false
            } else {
                true
            }
        }
        data.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber<GetFreashPrBillStatusResp>(mActivity) { sheet ->
                whetherHaveWave(sheet)
            })
    }

    /**
     * 查询是否有波次
     */
    private fun whetherHaveWave(sheet: GetFreashPrBillStatusResp) {
        // When setting 2 is enabled the waves are loaded first; otherwise the detail screen opens
        // at once with no wave.
        if (AppSettings.isSettingEnabled(2)) {
            // 查询波次列表
            val observable = mPresenter.getFreshPurchaseWaveList(sheet.sheetNo)
            observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<WaveBean>?>() {
                override fun onNext(waves: List<WaveBean>?) {
                    // No waves means no wave argument, one wave is used without asking, and two or
                    // more open the selection dialog.
                    if (waves.isNullOrEmpty()) {
                        toGenerateDeliveryOutDetailActivity(sheet, null)
                    } else if (waves.size == 1) {
                        toGenerateDeliveryOutDetailActivity(sheet, waves[0])
                    } else {
                        showWaveSelectDialog(sheet, waves)
                    }
                }
            }))
            return
        }
        toGenerateDeliveryOutDetailActivity(sheet, null)
    }

    /**
     * 显示波次选择弹框
     */
    private fun showWaveSelectDialog(sheet: GetFreashPrBillStatusResp, waveList: List<WaveBean>) {
        // The chosen wave goes to the detail screen; "4" and the trailing null are passed to the
        // dialog as they stand.
        val dialog = SelectWaveDialog(mActivity, waveList, "4", { wave ->
            toGenerateDeliveryOutDetailActivity(sheet, wave)
        }, null)
        dialog.show()
    }

    /**
     * 跳转
     */
    private fun toGenerateDeliveryOutDetailActivity(sheet: GetFreashPrBillStatusResp, wave: WaveBean?) {
        // Opens the detail screen for the sheet, passing the wave number or null when there is no
        // wave, plus the current shop code and name and the sheet status.
        GenerateDeliveryOutDetailActivity.startActivity(
            mActivity, sheet.sheetNo, wave?.WaveNo, AppHelper.getShopCode(), AppHelper.getShopName(), null, sheet.status, false, null
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): FormCategoryFragment {
            // Same as passing null: the fragment gets an empty bundle and no pending scroll.
            return newInstance(null)
        }

        @JvmStatic
        fun newInstance(kind: OrderKind?): FormCategoryFragment {
            // A bundle is always attached, so arguments is never null here; scroll_target is
            // written only for a non-null kind, and onCreateView reads it back as
            // pendingScrollTarget.
            val bundle = Bundle()
            if (kind != null) {
                bundle.putSerializable("scroll_target", kind)
            }
            val fragment = FormCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
