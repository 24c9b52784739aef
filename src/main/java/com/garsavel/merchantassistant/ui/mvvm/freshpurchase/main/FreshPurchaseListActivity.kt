/*
 * Shows one bill's goods list and lets the user filter it, open single items, and act on a checked
 * subset. The presenter loads the bill, and the full item list is kept in totalList; a filtered
 * copy is mirrored into lefList and contentList so the two lists stay index-aligned and scroll
 * together, under a header row built from the bill's branches. Category, collect or supplier picks
 * trigger a new request, while the status filter and search text only re-filter locally. Checked
 * items, collected by selectGoodsList, feed sharing, Excel export, ticket and label printing, and
 * bulk purchase. A one-minute poll flags new request bills with a flashing icon and a sound tip,
 * and requests are bound to this activity's AutoDispose scope.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.uber.autodispose.AutoDispose
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseListBinding
import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.SupInfoHelper
import com.garsavel.merchantassistant.module.business.takeaway.MediaPlayerUtils
import com.garsavel.merchantassistant.module.function.label.LabelFactory
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.label.TemplateView
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoReq
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoResp
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import java.io.File
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListLeftAdapter
import com.garsavel.merchantassistant.ui.dialog.FreshCheckGoodsDialog
import com.garsavel.merchantassistant.ui.dialog.FreshPurchaseSearchDialog
import com.garsavel.merchantassistant.ui.dialog.FreshPurchaseShareOrPrintDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PurchasedItemDialog
import com.garsavel.merchantassistant.ui.helper.ShareHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.ObservableScrollView
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils

import app.util.CommonUtils
import app.defaults.AppHelper
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.KeyboardUtil
import toast.ToastUtils2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * initData is the entry point: it creates binding and mPresenter before wiring anything else, and
 * almost every member below relies on both being set.
 */
class FreshPurchaseListActivity : Hilt_FreshPurchaseListActivity() {


    /**
     * Assigned in initData; reading it before then throws.
     */
    lateinit var binding: ActivityFreshPurchaseListBinding
    private lateinit var leftAdapter: FreshPurchaseListLeftAdapter
    private lateinit var contentAdapter: FreshPurchaseListAdapter
    private lateinit var topAdapter: FreshPurchaseListTopAdapter
    private lateinit var mPresenter: FreshPurchaseListPresenter
    /**
     * The last non-null or null response from getFreashPrBillPurchaseBill, handed whole to
     * exportExcel; it stays null until the first load returns.
     */
    private var freshPurchaseData: GetFreashPrBillPurchaseBillResp? = null
    /**
     * Header entries: five fixed column titles followed by one entry per branch, rebuilt on every
     * load.
     */
    private val topList = ArrayList<FreshPurchaseListTopAdapter.TopBean?>()
    /**
     * Always refilled together with contentList from the same result, so index i in the left list
     * and in the right list is the same item; paired selection and synced scrolling depend on
     * this.
     */
    private val lefList = ArrayList<GetFreashPrBillPurchaseBillResp.ItemListBean>()
    private val contentList = ArrayList<GetFreashPrBillPurchaseBillResp.ItemListBean>() //右侧列表展示的数据。
    /**
     * itemClsno, collectNo and supNo are the three mutually cleared filter keys; clickCls sets one
     * and empties the other two before reloading, and all three go into the load request.
     */
    private var itemClsno: String? = ""
    private var collectNo: String? = ""
    private var supNo: String? = ""
    /**
     * prStatus and reStatus start at "1" and are replaced only by the extras returned under
     * request code 102.
     */
    private var prStatus: String? = "1"
    private var reStatus: String? = "1"
    private var sheetNo: String? = ""
    /**
     * Taken from the selectWaveData extra; it stays null when that extra is missing and is passed
     * as-is to presenter calls and child intents.
     */
    var waveNo: String? = null
    private val branchList = ArrayList<GetFreashPrBillPurchaseBillResp.BranchBean>()
    /**
     * Unfiltered items from the last successful load; the status filter, search, duplicate check
     * and checked-item selection all start from this list.
     */
    private val totalList = ArrayList<GetFreashPrBillPurchaseBillResp.ItemListBean>()
    /**
     * Four flags shared by reference with FreshPurchaseSearchDialog; all zeros means no status
     * filter is active, which also selects the default filter icon.
     */
    private val statusArray = intArrayOf(0, 0, 0, 0) //更多筛选中选择的状态
    /**
     * Bound to this activity's lifecycle; used to store shared and label-printed marks.
     */
    private val markDetailHelper: MarkDetailHelper = MarkDetailHelper(lifecycle)
    private val usbPrinter = UsbPrinter
    /**
     * Size of the last announced new-request-bill list; the sound tip plays only when a non-empty
     * poll result has a different size.
     */
    private var newOrderSize = 0

    private var time: String? = null
    /**
     * Created on the first item tap and reused for later order-screen launches.
     */
    private var activityResultUtil: ActivityResultUtil? = null
    private var branchId: String? = null
    /**
     * Subscription of the running label print job, disposed before a new job starts so two jobs
     * never fill the shared template view at once.
     */
    private var printDi: Disposable? = null


    //region 打印标签
    private var templateViewWidth = 0//商品标签的宽度
    /**
     * templateViewWidth and templateViewHeight are measured once, after the template view's first
     * layout, and used to scale the label to the screen.
     */
    private var templateViewHeight = 0 //商品标签的高度
    /**
     * Set from the presenter's label profile; labelPrint refuses to start while it is null, and
     * printTask reads it with !!.
     */
    private var templateProfile: LabelProfile? = null//模板详情
    //endregion

    private fun addGoods() {
        // The chosen goods bean goes to checkItem with the current sheetNo; the search is scoped
        // to the shop code from AppHelper.
        val params: SearchItemAty.Params = SearchItemAty.Params()
        params.setBranchNo(AppHelper.getShopCode())
        SearchItemAty.startActivityForSearchGoods(this, params) { bean -> checkItem(sheetNo, bean) }
    }

    private fun loadStatus() {
        // The returned status decides whether the request-price and purchase buttons are enabled.
        val d = mPresenter.loadStatus(waveNo, branchId.orEmpty())
        d.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this) { resp -> setRequestPriceBtnClickble(resp.status) }
            )
    }

    private fun setRequestPriceBtnClickble(status: String?) {
        // Both buttons are enabled only for a non-empty status outside 9, 2, 3 and 4, for example
        // "1" enables them, while "3", "" or null disables them; visibility is handled separately
        // in initClicks.
        val empty = TextUtils.isEmpty(status)
        var clickable = false
        if (!empty) {
            if ("9" != status && "2" != status && "3" != status && "4" != status) {
                clickable = true
            }
            binding.tvRequestPrice.isEnabled = clickable
            binding.tvPurchase.isEnabled = clickable
            return
        }
        binding.tvRequestPrice.isEnabled = false
        binding.tvPurchase.isEnabled = false
    }

    private fun clickFlash(responseList: List<GetfreashPrBillCheckNewRequestBillResponse?>) {
        // Looks up the goods for the current sheet, then shows them in FreshCheckGoodsDialog;
        // responseList is passed through unchanged.
        val d = mPresenter.checkAddGoodsWave(sheetNo.orEmpty())
        d.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this) { names -> showFreshCheckGoodsDialog(names, responseList) }
            )
    }

    private fun clickCls() {
        // Opens the filter screen with the saved collect number preselected; the result carries
        // one of the "class", "collectData" or "sup" extras, checked in that order.
        val intent = getIn()
        ActivityResultUtil(this)
            .startForResult(RequestCode.CODE_103, intent) { requestCode, resultCode, data ->
                if (data != null) {
                    // A "class" result returns right after it is handled, so any collectData or
                    // sup extras in the same result are ignored.
                    val serializableExtra = data.getSerializableExtra("class") as ItemClsBean?
                    if (serializableExtra != null) {
                        collectNo = ""
                        supNo = ""
                        itemClsno = serializableExtra.getItemClsNo()
                        // The four arguments (class no, name, collect no, supplier id) line up
                        // with collect[0] through collect[3], which initData restores on the next
                        // start.
                        mPresenter.saveCollectByGoods(
                            serializableExtra.ItemClsNo,
                            serializableExtra.ItemClsName,
                            "",
                            ""
                        )
                        binding.tvCls.text = serializableExtra.ItemClsName
                        getFreashPrBillPurchaseBill(false)
                        return@startForResult
                    }
                    // This branch does not return, so if collectData and sup both come back, the
                    // sup branch runs second, its values stand, and two loads are issued.
                    val collectData =
                        data.getSerializableExtra("collectData") as GetFreshPrBillCollectListResponseDATA1?
                    if (collectData != null) {
                        itemClsno = ""
                        supNo = ""
                        mPresenter.saveCollectByGoods("", collectData.CollectName, collectData.CollectNo, "")
                        binding.tvCls.text = collectData.CollectName
                        collectNo = collectData.CollectNo
                        getFreashPrBillPurchaseBill(false)
                    }
                    val supInfo = data.getSerializableExtra("sup") as FreshPrSupInfo?
                    if (supInfo != null) {
                        collectNo = ""
                        itemClsno = ""
                        mPresenter.saveCollectByGoods("", supInfo.SupName, "", supInfo.SupId)
                        binding.tvCls.text = supInfo.SupName
                        supNo = supInfo.SupId
                        getFreashPrBillPurchaseBill(false)
                    }
                }
            }
    }

    /**
     * Passes collect[2], the saved collect number, as intent_str, plus the sheet and wave so the
     * filter screen lists options for this bill.
     */
    private fun getIn(): Intent {
        val intent = Intent(this, FreshPurchaseListItemFilterActivity::class.java)
        val collect = mPresenter.getCollect()
        if (collect != null) {
            intent.putExtra("intent_str", collect[2])
        }
        intent.putExtra("SheetNo", sheetNo)
        intent.putExtra(C.WAVE_NO, waveNo)
        return intent
    }

    private fun clickMoreSearch() {
        // The dialog receives statusArray itself, so it starts from the current selection.
        val dialog = FreshPurchaseSearchDialog(this, statusArray)
        dialog.setCallback(object : FreshPurchaseSearchDialog.Callback {
            override fun checkResult(result: IntArray?) {
            // A null result leaves the filter and the lists unchanged.
            val statuses = result ?: return
            // The flags are copied into the existing array so the same instance is still shared
            // with the next dialog.
            statusArray[0] = statuses[0]
            statusArray[1] = statuses[1]
            statusArray[2] = statuses[2]
            statusArray[3] = statuses[3]
            // Only an all-zero result shows the default icon; any non-zero flag shows the checked
            // icon.
            if (statuses[0] == 0 && statuses[1] == 0 && statuses[2] == 0 && statuses[3] == 0) {
                binding.ivFilter.setImageResource(R.drawable.ic_more_search_default)
            } else {
                binding.ivFilter.setImageResource(R.drawable.ic_more_search_checked)
            }
            filterAndShow()
            }
        })
        dialog.show()
    }

    private fun filterAndShow() {
        // Rebuilds both lists from totalList using only statusArray; search text in etSearch is
        // not applied here, and the empty view is not updated.
        val result: MutableList<GetFreashPrBillPurchaseBillResp.ItemListBean> =
            ArrayList()
        for (itemListBean in totalList) {
            if (mPresenter.filter(statusArray, itemListBean)) {
                result.add(itemListBean)
            }
        }
        contentList.clear()
        contentList.addAll(result)
        contentAdapter.notifyDataSetChanged()
        lefList.clear()
        lefList.addAll(result)
        leftAdapter.notifyDataSetChanged()
    }

    /**
     * Rejects duplicates locally, lets the presenter's goods interceptor veto, then asks the
     * server whether the item may be added before adding it.
     */
    private fun checkItem(billNo: String?, listBean: DetailBean?) {
        if (listBean == null) {
            return
        }
        //需要校验当前点击的商品是否在商品列表中。
        for (i in totalList.indices) {
            if (Objects.equals(
                    totalList[i]?.itemId,
                    listBean.getItemId()
                )
            ) {
                showToast("采配清单中已存在商品，不能继续添加")
                setLeftListSelected(i)
                setContentListSelected(i)
                binding!!.contentRecyclerView.scrollToPosition(i)
                binding!!.leftRecyclerView.scrollToPosition(i)
                return
            }
        }
        // A true result from the interceptor ends the add with no server call.
        if (mPresenter.getGoodsInterceptor(this).interceptor(listBean)) {
            return
        }

        // InfreashPrBill "0" lets the add proceed; "1" shows the already-present dialog; any other
        // value is dropped silently, so neither the add nor the success toast happens.
        val addItemObservable: Observable<GetFreashPrBillItemCheckResponse> =
            mPresenter.addItem(billNo.orEmpty(), listBean)
        addItemObservable
            .filter { response ->
                if ("0" == response.InfreashPrBill) {
                    return@filter true
                }
                if ("1" == response.InfreashPrBill) {
                    showCantAddItemHintDialog(listBean)
                }
                false
            }
            .flatMap(
                { mPresenter.addItemForFreshPurchaseList(billNo.orEmpty(), waveNo, listBean.getItemId()) },
                Integer.MAX_VALUE
            )
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this) { realAddItem(listBean) }
            )
    }

    /**
     * A null bean does nothing; otherwise the search is cleared and the bill is reloaded with a
     * progress dialog before the success toast.
     */
    private fun realAddItem(bean: DetailBean?) {
        if (bean == null) {
            return
        }
        refreshData()
        showToast("添加成功")
    }

    private fun showCantAddItemHintDialog(bean: DetailBean) {
        PromptDialog(this, "添加失败：" + bean.getItemName() + " 在采配清单中已存在")
            .setOkBtn("知道了")
            .hideCancel()
            .show()
    }

    /**
     * After a successful delete the bill is reloaded without a progress dialog, keeping the
     * current filters.
     */
    private fun deleteGoods(billNo: String?, itemId: String?) {
        val d = mPresenter.deleteGoods(billNo.orEmpty(), itemId.orEmpty())
        d.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this) { getFreashPrBillPurchaseBill(false) }
            )
    }

    /**
     * The order matters: the binding must exist before any view access, and the presenter before
     * the adapters, because initContentAdapter and initLeftAdapter read it.
     */
    override fun initData() {
        binding = ActivityFreshPurchaseListBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        mPresenter = ViewModelProvider(this)[FreshPurchaseListPresenter::class.java]
        binding.tvTitle.setText("采配清单")
        binding.imgAddGoods.setVisibility(View.VISIBLE)
        // SheetNo, time and branchNo come from the launching intent; any of them can be null.
        sheetNo = getIntent().getStringExtra("SheetNo")
        time = getIntent().getStringExtra("time")
        branchId = getIntent().getStringExtra("branchNo")
        val single = getIntent().getSerializableExtra("selectWaveData") as WaveBean?
        if (single != null) {
            waveNo = single.WaveNo
        }

        initTopAdapter()
        initLeftAdapter()
        initRecyclerViewScroll()
        initContentAdapter()
        initEmptyView()
        initClicks()
        loadStatus()
        initTemplateView()
        // The viewScroll overlay is shown while the scroll view is dragging or settling and hidden
        // when it goes idle, using RecyclerView's scroll-state constants.
        binding.scrollView.setOnScrollListener(object : ObservableScrollView.OnScrollListener {
            override fun onScroll(
                view: ObservableScrollView?,
                firstVisibleItem: Boolean,
                visibleItemCount: Int,
                totalItemCount: Int,
                firstVisibleHeight: Int,
                visibleRange: Int
            ) {
            }

            override fun onScrollStateChanged(view: ObservableScrollView?, scrollState: Int) {
                if (RecyclerView.SCROLL_STATE_IDLE == scrollState) {
                    binding!!.viewScroll.setVisibility(View.GONE)
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == scrollState ||
                    RecyclerView.SCROLL_STATE_SETTLING == scrollState
                ) {
                    binding!!.viewScroll.setVisibility(View.VISIBLE)
                }
            }
        })

        // Every keystroke re-filters totalList in memory; no request is made.
        binding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                filterData(s.toString())
            }
        })
        // The field's delete action resets the list to the full totalList.
        binding.etSearch.setDeleteListener { filterData("") }
        // This replaces the VISIBLE set above; the add button is only kept when the presenter
        // reports the grant.
        binding.imgAddGoods.setVisibility(
            if (mPresenter.caiGouDingDanGrant) View.VISIBLE else View.GONE
        )
        // Restoring the saved class, collect and supplier before the first load makes that load
        // use the last selection.
        val collect = mPresenter.getCollect()
        if (collect != null) {
            itemClsno = collect[0]
            binding.tvCls.text = collect[1]
            collectNo = collect[2]
            supNo = collect[3]
        }
        // The bill loads first, then a one-off new-bill check, then the repeating poll.
        getFreashPrBillPurchaseBill(false)
        checkNewRequestBill()
        checkNewRequestBillPolling()
        // The check-mode flag switches the toggle icon and shows the select-all box only while
        // check mode is on.
        mPresenter.goodsCheckOpen.observe(this) { isOpen ->
            binding.ivGoods.setImageResource(if (isOpen) R.drawable.ic_switch else R.drawable.ic_switch_default)
            binding.cbSelectAllGood.setVisibility(if (isOpen) View.VISIBLE else View.GONE)
        }
        //监听批量采购操作开关
    }

    /**
     * interval(0, 1 minute) fires at once and then every minute on the computation scheduler; the
     * grant is read once here, so a grant change needs a new subscription to take effect. Each
     * tick's errors are turned into an empty result, so one failed check does not end the poll.
     */
    fun checkNewRequestBillPolling() {
        val caiGouDingDanGrant = mPresenter.caiGouDingDanGrant
        val outerObservable = BehaviorSubject.createDefault(caiGouDingDanGrant)
        // 每分钟检查一次是否有新的要货单，检查出错时跳过本次
        val observable = Observable.interval(
            0L,
            1L,
            TimeUnit.MINUTES,
            Schedulers.computation()
        )
        observable
            .flatMap({
                // When the grant is false, the filter passes nothing and the tick produces no
                // request.
                outerObservable
                    .filter { grant -> grant }
                    .flatMap({ mPresenter.checkNewRequestBill(sheetNo.orEmpty(), waveNo) }, Integer.MAX_VALUE)
                    .onErrorResumeNext(Observable.empty())
            }, Integer.MAX_VALUE)
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber<List<GetfreashPrBillCheckNewRequestBillResponse>> { list ->
                    showNewRequestBillHint(list)
                }
            )
    }

    /**
     * One-shot version of the poll: it is skipped when the grant is false, and errors reach the
     * ProgressSubscriber instead of being swallowed.
     */
    private fun checkNewRequestBill() {
        val observable = Observable.just(mPresenter.caiGouDingDanGrant)
        observable
            .filter { grant -> grant }
            .flatMap({ mPresenter.checkNewRequestBill(sheetNo.orEmpty(), waveNo) }, Integer.MAX_VALUE)
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber<List<GetfreashPrBillCheckNewRequestBillResponse>>(this) { list ->
                    showNewRequestBillHint(list)
                }
            )
    }

    /**
     * Keeps items whose itemName contains the query (raw or trimmed), or whose PyStr contains it
     * case-insensitively; for example " ab " matches a name containing "ab" or a PyStr of "XABY".
     * A name match skips the PyStr test, so no item is added twice.
     */
    private fun filterData(query: String) {
        contentList.clear()
        lefList.clear()
        // A blank query restores the full totalList, which also drops any status filter from
        // statusArray.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim { it <= ' ' })) {
            contentList.addAll(totalList)
            contentAdapter.notifyDataSetChanged()
            lefList.addAll(totalList)
            leftAdapter.notifyDataSetChanged()
            setEmptyViewVisible(totalList.isEmpty())
            return
        }
        for (itemListBean in totalList) {
            if (itemListBean.itemName != null &&
                (itemListBean.itemName!!.contains(query) ||
                        itemListBean.itemName!!.contains(query.trim { it <= ' ' }))
            ) {
                contentList.add(itemListBean)
                continue
            }
            // Both sides are upper-cased with the default locale so PyStr matching ignores case;
            // itemName matching above is case-sensitive.
            if (itemListBean!!.PyStr != null
                && (itemListBean.PyStr!!.uppercase(Locale.getDefault())
                    .contains(query.uppercase(Locale.getDefault()))
                        || itemListBean.PyStr!!.uppercase(Locale.getDefault()).contains(
                    query.trim { it <= ' ' }.uppercase(
                        Locale.getDefault()
                    )
                ))
            ) {
                contentList.add(itemListBean)
            }
        }
        // The left list mirrors the matched content list so the indices stay aligned.
        lefList.addAll(contentList)
        leftAdapter.notifyDataSetChanged()
        contentAdapter.notifyDataSetChanged()
        setEmptyViewVisible(contentList.isEmpty())
    }

    private fun setLeftListSelected(index: Int) {
        leftAdapter.setSelectedIndex(index)
    }

    private fun setContentListSelected(index: Int) {
        contentAdapter.setSelectedIndex(index)
    }

    /**
     * The lists become INVISIBLE rather than GONE, so they keep their layout space while the
     * tappable empty view is shown.
     */
    private fun setEmptyViewVisible(isEmpty: Boolean) {
        binding.leftRecyclerView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        binding.clGoodsCls.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        binding.scrollView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        binding.clEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun initEmptyView() {
        binding.tvNoList.setText("暂无数据，点击重试")
    }

    /**
     * Each list forwards its scroll delta to the other. The target's own listener is removed
     * during scrollBy and then re-added, otherwise the forwarded scroll would bounce back and
     * loop; the two-slot array lets each listener refer to the other.
     */
    private fun initRecyclerViewScroll() {
        //处理左右滑动，两个列表联动的问题
        val onScrollListeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
        onScrollListeners[0] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.contentRecyclerView.removeOnScrollListener(
                    onScrollListeners[1]!!
                )
                binding.contentRecyclerView.scrollBy(dx, dy)
                binding.contentRecyclerView.addOnScrollListener(
                    onScrollListeners[1]!!
                )
            }
        }
        onScrollListeners[1] = object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.leftRecyclerView
                    .removeOnScrollListener(onScrollListeners[0]!!)
                binding.leftRecyclerView.scrollBy(dx, dy)
                binding.leftRecyclerView.addOnScrollListener(
                    onScrollListeners[0]!!
                )
            }
        }
        binding.leftRecyclerView
            .addOnScrollListener(onScrollListeners[0]!!)
        binding.contentRecyclerView
            .addOnScrollListener(onScrollListeners[1]!!)
    }

    /**
     * The request-price button is hidden for the YunFan and YuYun types; the purchase button stays
     * only for YunFan or ZhiHaiJing when the CAIGOUDINGDAN add grant holds, and is hidden in every
     * other case.
     */
    private fun initClicks() {
        binding.imgLeft.setOnClickListener { finish() }
        binding.imgAddGoods.setOnClickListener { addGoods() }
        binding.tvCls.setOnClickListener { clickCls() }
        binding.clEmptyView.setOnClickListener { refreshData() }
        binding.tvExport.setOnClickListener { showExportExcelDialog() }
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuYun()) {
            binding.tvRequestPrice.setVisibility(View.GONE)
        }
        if (ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
            if (!GrantUtils.getInstance()
                    .checkOrderAddSilent(OrderKind.CAIGOUDINGDAN.orderName)
            ) {
                binding.tvPurchase.setVisibility(View.GONE)
            }
        } else {
            binding.tvPurchase.setVisibility(View.GONE)
        }
        binding.tvRequestPrice.setOnClickListener { requestPrice() }
        binding.ivFilter.setOnClickListener { clickMoreSearch() }
        binding.clGoodsCls.setOnClickListener { mPresenter.switchGoodsCheck() }
        binding.tvShare.setOnClickListener { showShareOrPrintDialog() }
        binding.tvPurchase.setOnClickListener { bulkPurchase() }
    }

    private fun initTopAdapter() {
        topAdapter = FreshPurchaseListTopAdapter(topList)
        binding.topRecyclerView.adapter = topAdapter
    }

    /**
     * Five fixed column titles come first, then one entry per branch; three branches give eight
     * entries, and a null list gives just the five titles.
     */
    private fun generateTopBeans(
        list: List<GetFreashPrBillPurchaseBillResp.BranchBean>?
    ): List<FreshPurchaseListTopAdapter.TopBean> {
        val topBeans = ArrayList<FreshPurchaseListTopAdapter.TopBean>()
        topBeans.add(FreshPurchaseListTopAdapter.TopBean("要货/库存"))
        topBeans.add(FreshPurchaseListTopAdapter.TopBean("应采/实采"))
        topBeans.add(FreshPurchaseListTopAdapter.TopBean("实收/实配"))
        topBeans.add(FreshPurchaseListTopAdapter.TopBean("待配"))
        topBeans.add(FreshPurchaseListTopAdapter.TopBean("销售"))
        if (list != null) {
            for (bean in list) {
                topBeans.add(FreshPurchaseListTopAdapter.TopBean(bean))
            }
        }
        return topBeans
    }

    /**
     * Fast repeat taps are ignored; in check mode a tap toggles the row's check through
     * check(position), otherwise it selects the row in both lists and opens the item after a
     * status check.
     */
    private fun initLeftAdapter() {
        leftAdapter = FreshPurchaseListLeftAdapter(lefList)
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            if (java.lang.Boolean.TRUE == mPresenter.goodsCheckOpen.value) {
                leftAdapter.check(position)
                return@setOnItemClickListener
            }
            setLeftListSelected(position)
            setContentListSelected(position)
            checkStatus(leftAdapter.getItem(position))
        }
        binding.leftRecyclerView.addItemDecoration(divider)
        binding.leftRecyclerView.adapter = leftAdapter
        // Keeps the row checkboxes in step with the check-mode flag.
        mPresenter.goodsCheckOpen.observe(this) { isOpen -> leftAdapter.changeGoodsCheckVisible(isOpen) }
    }

    private fun initContentAdapter() {
        // The adapter gets branchList itself only when the presenter allows branch request
        // columns, so later loads refilling branchList reach it; otherwise it gets a private empty
        // list.
        val list = if (mPresenter!!.freshPurchaseListShowBranchRequest()) branchList else ArrayList()
        contentAdapter = FreshPurchaseListAdapter(
            contentList,
            list,
            mPresenter!!.adapterCallback
        )
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            setLeftListSelected(position)
            setContentListSelected(position)
            checkStatus(contentAdapter.getItem(position))
        }
        // Delete is offered only for rows with an empty item name; other long presses return false
        // and are not consumed.
        contentAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = contentList[position]
            if (TextUtils.isEmpty(item!!.itemName)) {
                PromptDialog(this, "是否删除该商品？")
                    .setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            deleteGoods(sheetNo, item.itemId)
                        }
                    }).show()
                return@setOnItemLongClickListener true
            }
            false
        }
        binding.contentRecyclerView.addItemDecoration(divider)
        binding.contentRecyclerView.adapter = contentAdapter
        // The select-all box checks or clears every row in the left adapter.
        binding.cbSelectAllGood.setOnCheckedChangeListener { buttonView, isChecked ->
            leftAdapter.selectAll(isChecked)
        }
    }

    /**
     * Builds a new decoration on each access, so each list gets its own; the default divider is
     * kept when the drawable cannot be loaded.
     */
    private val divider: RecyclerView.ItemDecoration
        get() {
            val itemDecoration = DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
            val drawable =
                getDrawable(R.drawable.divider_no_padding)
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            return itemDecoration
        }

    /**
     * Sends the current class, status, sheet, wave, collect and supplier keys, then rebuilds the
     * branches, header, totalList and both filtered lists; a null response leaves everything as it
     * was.
     */
    private fun getFreashPrBillPurchaseBill(isShowProgressDialog: Boolean) {
        val body = GetFreashPrBillPurchaseBillReq(
            itemClsno,
            "",
            io.reactivex.exceptions.UserSession.getOperId(),
            prStatus,
            reStatus,
            sheetNo,
            waveNo,
            collectNo,
            supNo
        )
        val observable = mPresenter.getFreashPrBillPurchaseBill(body)
            .observeOn(AndroidSchedulers.mainThread())
        observable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(
                    this,
                    isShowProgressDialog
                ) { resp: GetFreashPrBillPurchaseBillResp? ->
                    freshPurchaseData = resp
                    if (resp != null) {
                        branchList.clear()
                        if (resp.BranchList != null) {
                            branchList.addAll(resp.BranchList!!)
                        }
                        topList.clear()
                        topList.addAll(generateTopBeans(branchList))
                        topAdapter.notifyDataSetChanged()
                        totalList.clear()
                        if (resp.ItemList != null) {
                            totalList.addAll(resp.ItemList)
                        }
                        val result: MutableList<GetFreashPrBillPurchaseBillResp.ItemListBean> = ArrayList()
                        for (itemListBean in totalList) {
                            if (mPresenter.filter(statusArray, itemListBean)) {
                                result.add(itemListBean)
                            }
                        }
                        contentList.clear()
                        contentList.addAll(result)
                        contentAdapter.notifyDataSetChanged()
                        lefList.clear()
                        lefList.addAll(result)
                        leftAdapter.notifyDataSetChanged()
                        // Emptiness is judged on the raw ItemList, so when the status filter
                        // removes every item the lists stay visible but empty.
                        setEmptyViewVisible(resp.ItemList == null || resp.ItemList.isEmpty())
                    }
                }
            )
    }

    private fun getSupInfo(bean: DetailBean): Observable<SupInfo> {
        if (ErpVersionType.isYunFan()) {
            val req = GetBranchSupInfoReq("CP", branchId.orEmpty(), bean.getItemId(), "1")
            return YunFanService.create().getBranchSupInfo(req)
                .compose(RxNetUtils.ioMainMap())
                .map { list: List<*>? ->
                    if (list == null || list.isEmpty()) {
                        throw Exception("未查询到商品主供应商信息")
                    }
                    val info = SupInfo()
                    info.setSupId((list[0] as GetBranchSupInfoResp).SupId)
                    info.setSupName((list[0] as GetBranchSupInfoResp).SupName)
                    info
                }
        }
        val info = SupInfo()
        info.setSupId(bean.getSupNo())
        info.setSupName(SupInfoHelper().getSupName(bean.getSupNo()))
        return Observable.just(info)
    }

    /**
     * Needs at least one visible item with a non-zero yPurchaseQty; an empty visible list does
     * nothing, and all zero quantities show a toast.
     */
    private fun requestPrice() {
        if (contentList != null && !contentList.isEmpty()) {
            var shouldCancel = true
            for (itemListBean in contentList) {
                if (itemListBean!!.yPurchaseQty != 0.0) {
                    shouldCancel = false
                    break
                }
            }
            if (shouldCancel) {
                showToast("所有商品应采数量都为0")
                return
            }
            val intent =
                Intent(this, FreshPurchaseRequestPriceSupActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra(C.WAVE_NO, waveNo)
            ActivityResultUtil(this).startForResult(
                123,
                intent
            ) { requestCode, resultCode, data ->
                if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
                    // The returned "sup" extra is read as a SupInfo; the share end date is the
                    // presenter status endDate reduced to yyyy-MM-dd, or "" when no status is
                    // held.
                    val serializableExtra = data.getSerializableExtra("sup")
                    if (serializableExtra != null) {
                        val status = mPresenter.status
                        val endDate: String
                        if (status == null) {
                            endDate = ""
                        } else {
                            val date = DateUtil.str2Date(
                                status.endDate,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            endDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                        }
                        val info = serializableExtra as SupInfo
                        ShareHelper.shareRequestPrice(this, sheetNo, info.getSupId(), endDate, waveNo)
                    }
                }
            }
        }
    }

    /**
     * Clears the template view and adds one label view per template property, sized through the
     * view's sizeRate; properties for which LabelFactory returns null are skipped.
     */
    private fun addLabelView(template: LabelProfile?) {
        if (template != null) {
            templateView.removeAllViews()
            val templateProperties = template.properties
            if (templateProperties != null) {
                for (property in templateProperties) {
                    property.setEnableAdapterWidthAndHeight(true)
                    val labelView = LabelFactory.createLabel(
                        this,
                        templateView.sizeRate, property, template
                    )
                    if (labelView != null) {
                        templateView.addView(labelView)
                        templateView.requestLayout()
                        templateView.invalidate()
                        labelView.setSelect(false)
                    }
                }
            }
        }
    }

    /**
     * Current epoch milliseconds serve as expireTime, sent as text with the checked goods and then
     * reused for the share link.
     */
    private fun shareH5() {
        if (ButtonUtils.isShortFastClick()) {
            return
        }
        val expireTime = System.currentTimeMillis()
        mPresenter.insertFreashPrBillSupItem(
            sheetNo.orEmpty(),
            expireTime.toString(),
            selectGoodsList
        )
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(
                    this,
                    true
                ) { result -> shareH5Result(expireTime, result) }
            )
    }

    /**
     * The result body is not inspected; reaching here means the insert call succeeded, after which
     * the checked goods are marked as shared.
     */
    private fun shareH5Result(expireTime: Long, result: HttpResult<*>?) {
        ShareHelper.newBuilder(OrderKind.SHENG_XIAN_CAI_PEI)
            .build()
            .freshPurchaseShare(activity, sheetNo, expireTime)
        markSharedGoods()
    }

    /**
     * On grant, builds an Excel of the checked goods with branch columns and shares the file once
     * created; markSharedGoods runs right after subscribing, before the file exists. Denial does
     * nothing.
     */
    private fun share() {
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                mPresenter.createGoodsExcel(sheetNo.orEmpty(), selectGoodsList, branchList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@FreshPurchaseListActivity)))
                    .subscribe(ProgressSubscriber<File>(this@FreshPurchaseListActivity) { file ->
                        FileShareWeChartUtil.shareWechatFriend(this@FreshPurchaseListActivity, file)
                    })
                markSharedGoods()
            }

            override fun onDenied() {
            }
        }).request()
    }

    /**
     * Recomputed on each access: walks totalList in order and keeps items whose id maps to true in
     * the left adapter's checkList, so a checked item stays selected even when it is hidden by a
     * filter.
     */
    private val selectGoodsList: List<GetFreashPrBillPurchaseBillResp.ItemListBean>
        get() {
            val resultList: MutableList<GetFreashPrBillPurchaseBillResp.ItemListBean> =
                ArrayList()
            //读取选中状态。然后筛选出并返回
            val checkList = leftAdapter.checkList
            for (itemListBean in totalList) {
                val aBoolean = checkList[itemListBean!!.itemId]
                if (aBoolean != null && aBoolean) {
                    resultList.add(itemListBean)
                }
            }
            return resultList
        }

    private fun showExportExcelDialog() {
        PromptDialog(this, "是否要导出采配清单excel？")
            .setBtn("取消", "导出")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    exportExcel()
                }
            }).show()
    }

    /**
     * After storage permission is granted, the presenter exports the whole last response with the
     * branch list; denial does nothing.
     */
    private fun exportExcel() {
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                mPresenter.exportExcel(getActivity(), freshPurchaseData, branchList)
            }

            override fun onDenied() {
            }
        }).request()
    }

    /**
     * Code 102 returns new status filters; code 103 is the return from the bulk-purchase screen,
     * which may send back processed item ids.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            prStatus = data.getStringExtra("prStatus")
            reStatus = data.getStringExtra("reStatus")
            getFreashPrBillPurchaseBill(false)
        }
        if (requestCode == RequestCode.CODE_103 && resultCode == RESULT_OK && data != null
        ) {
            val itemId = data.getStringExtra("itemid")
            // The reload is asynchronous, so the checkbox pass below runs on the rows that are
            // still in the adapter.
            refreshData()
            if (CommonUtils.isNullOrBlank(itemId)) {
                return
            }
            // Wrapping in commas makes the test exact per id: with "12,34" the text becomes
            // ",12,34,", which contains ",12," but not ",1,".
            val ids: String = ",$itemId,"//取出来的id，同时在前后加上辅助符号。
            val checkList = leftAdapter.checkList
            // check(i) is called for every still-checked row whose id is missing from the returned
            // ids, then the share/print dialog reopens.
            for (i in leftAdapter.data.indices) {
                val id = leftAdapter.data[i].itemId
                if (!ids.contains(",${id},")) {
                    if (checkList.containsKey(id)) {
                        if (java.lang.Boolean.TRUE == checkList[id]) {
                            leftAdapter.check(i)
                        }
                    }
                }
            }
            showShareOrPrintDialog()
        }
    }

    /**
     * Clearing the text fires the watcher and resets the lists before the reload, which shows a
     * progress dialog.
     */
    private fun refreshData() {
        binding!!.etSearch.setText("")
        getFreashPrBillPurchaseBill(true)
    }

    /**
     * The template view is set INVISIBLE rather than GONE so it still lays out, and its size can
     * be read in the one-shot global layout listener, which removes itself after the first call.
     * The view is then scaled to the label's millimetre size and filled with label views.
     */
    @SuppressLint("CheckResult")
    private fun initTemplateView() {
        var d = mPresenter.loadLabelProfile()
        d = d.doOnNext { profile -> templateProfile = profile }
        d.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ labelProfile ->
                templateView.setDrag(false)
                templateView.visibility = View.INVISIBLE
                templateView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        templateViewWidth = templateView.measuredWidth
                        templateViewHeight = templateView.measuredHeight
                        templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (templateProfile != null) {
                            templateView.resolveWidthAndHeight(
                                labelProfile.labelWidthMM.toFloat(),
                                labelProfile.labelHeightMM.toFloat(),
                                templateViewWidth.toFloat(),
                                templateViewHeight.toFloat()
                            )
                            addLabelView(labelProfile)
                        }
                    }
                })
            }, { e -> e.printStackTrace() })
    }

    /**
     * Opens the single-item order screen with the bill, wave, branch, status and stock figures; an
     * OK result marks this screen OK and reloads it, and any result with non-blank search text
     * hides the keyboard.
     */
    fun startFreshPurchaseOrderActivity(
        itemListBean: GetFreashPrBillPurchaseBillResp.ItemListBean?, statusResp: GetFreashPrBillStatusResp
    ) {
        if (itemListBean != null) {
            val intent2 = Intent(
                getActivity(),
                FreshPurchaseOrderActivity::class.java
            )
            intent2.putExtra("branch", branchId)
            intent2.putExtra("SheetNo", sheetNo)
            intent2.putExtra("FreshPurchaseStatus", statusResp.getStatus())
            intent2.putExtra("itemListBean", itemListBean)
            intent2.putExtra(C.WAVE_NO, waveNo)
            intent2.putExtra("statusResp", statusResp)
            intent2.putExtra("stock", itemListBean.stockQty)
            intent2.putExtra("purchase", itemListBean.receiveQty)
            if (activityResultUtil == null) {
                activityResultUtil = ActivityResultUtil(this)
            }
            activityResultUtil!!.startForResult(
                100,
                intent2
            ) { requestCode, resultCode, data ->
                if (requestCode == 100) {
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK)
                        getFreashPrBillPurchaseBill(false)
                    }
                    if (!TextUtils.isEmpty(binding.etSearch.text.toString().trim())) {
                        binding.etSearch.clearFocus()
                        KeyboardUtil.hideSoftInput(binding.etSearch)
                    }
                }
            }
        }
    }

    /**
     * With check mode off, this only switches check mode on, showing a toast if nothing is
     * checked. With it on, it asks the server which checked items already have purchase orders and
     * builds the list to order from the flags in the reply.
     */
    private fun bulkPurchase() {
        if (java.lang.Boolean.TRUE == mPresenter.goodsCheckOpen.value) {
            if (leftAdapter.noOneSelect()) {
                showToast("请选择商品")
                return
            }
            val selectGoodsList = this.selectGoodsList
            val purchaseItem = mPresenter.getFreshPurchaseBulkPurchaseBeanList(selectGoodsList)
            val freshPrBillPurchasedItems = mPresenter.getFreshPrBillPurchasedItems(purchaseItem)
            mPresenter.getFreshPrBillPurchasedItem(sheetNo.orEmpty(), freshPrBillPurchasedItems)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(
                    ProgressSubscriber(this, true) { resp ->
                        if (!resp.isEmpty()) {
                            val notPurchasedItems =
                                mPresenter.getFreshPurchaseBulkPurchaseBeanListFilter(resp, "0")
                            val purchasedItemTemp =
                                mPresenter.getFreshPurchaseBulkPurchaseBeanListFilter(resp, "1")
                            // Items flagged "0" open a dialog: OK removes only the "1" items,
                            // Cancel removes every item in the reply; for example, with five
                            // checked and "1" on two, OK proceeds with three.
                            if (!notPurchasedItems.isEmpty()) {
                                PurchasedItemDialog(getActivity(), notPurchasedItems)
                                    .setCallBack(object : PurchasedItemDialog.CallBack {
                                        override fun ok() {
                                            if (!purchasedItemTemp.isEmpty()) {
                                                startFreshPurchaseBulkPurchase(
                                                    mPresenter.getFreshPurchaseBulkPurchaseBeanListRemove(
                                                        purchaseItem,
                                                        purchasedItemTemp
                                                    )
                                                )
                                                return
                                            }
                                            startFreshPurchaseBulkPurchase(purchaseItem)
                                        }

                                        override fun cancel() {
                                            startFreshPurchaseBulkPurchase(
                                                mPresenter.getFreshPurchaseBulkPurchaseBeanListRemove(purchaseItem, resp)
                                            )
                                        }
                                    }).show()
                                return@ProgressSubscriber
                            }
                            // With no "0" items: if every checked item is flagged "1", nothing is
                            // ordered; if the reply is shorter than the selection, the reply's
                            // items are removed and the rest proceed; otherwise nothing happens.
                            if (purchasedItemTemp.size == purchaseItem.size) {
                                showToast("选择的商品已经生成采购订单")
                                return@ProgressSubscriber
                            }
                            if (resp.size < purchaseItem.size) {
                                startFreshPurchaseBulkPurchase(
                                    mPresenter.getFreshPurchaseBulkPurchaseBeanListRemove(purchaseItem, resp)
                                )
                            }
                            return@ProgressSubscriber
                        }
                        startFreshPurchaseBulkPurchase(purchaseItem)
                    }
                )
            return
        }
        if (leftAdapter.noOneSelect()) {
            showToast("请选择商品")
        }
        mPresenter.switchGoodsCheck()
    }

    /**
     * An empty list only shows a toast; a single item uses its own supplier, with blank values
     * replaced by ""; several items ask the server for the suppliers they share, and an empty
     * answer means they cannot be ordered together.
     */
    private fun startFreshPurchaseBulkPurchase(responseList: List<FreshPurchaseBulkPurchaseBean>) {
        if (responseList.isEmpty()) {
            showToast("没有需要订货的商品")
        } else if (responseList.size == 1) {
            val itemId = responseList[0].ItemId
            val supNo = responseList[0].SupId
            val sup =
                if (CommonUtils.isNullOrBlank(supNo)) "" else supNo
            val supName = responseList[0].SupName
            val name = if (CommonUtils.isNullOrBlank(supName)) "" else supName
            val infos: MutableList<FreshPrSupInfo> = ArrayList()
            infos.add(FreshPrSupInfo(sup.orEmpty(), name.orEmpty(), ""))
            startFreshPurchaseBulkPurchaseActivity(infos, itemId)
        } else {
            val freshPrBillPurchasedItems: String? =
                mPresenter.getFreshPrBillPurchasedItems(responseList)
            mPresenter.getFreshPrBillPurchasedSupList(sheetNo.orEmpty(), null, freshPrBillPurchasedItems.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(
                    ProgressSubscriber(
                        this,
                        true
                    ) { list ->
                        if (list != null && !list.isEmpty()) {
                            startFreshPurchaseBulkPurchaseActivity(list, freshPrBillPurchasedItems)
                            return@ProgressSubscriber
                        }
                        showToast("选择的商品没有共同的供应商供货,不能订货")
                    }
                )
        }
    }

    /**
     * Supplier ids and names are joined by the presenter into strings for the intent; the launch
     * uses CODE_103 so onActivityResult can reconcile the checked rows afterwards.
     */
    private fun startFreshPurchaseBulkPurchaseActivity(freshPrSups: List<FreshPrSupInfo>, itemIds: String?) {
        val sups: String? =
            mPresenter.getFreshPrBillPurchasedSups(freshPrSups)
        val names: String? =
            mPresenter.getFreshPrBillPurchasedSupNames(freshPrSups)
        val intent =
            Intent(getActivity(), FreshPurchaseBulkPurchaseAty::class.java)
        intent.putExtra("SheetNo", sheetNo)
        intent.putExtra("itemid", itemIds)
        intent.putExtra("sup", sups)
        intent.putExtra("NAME", names)
        intent.putExtra("branch", branchId)
        startActivityForResult(intent, RequestCode.CODE_103)
    }

    /**
     * A null item does nothing; otherwise the wave status is fetched first so the order screen
     * receives it.
     */
    private fun checkStatus(itemListBean: GetFreashPrBillPurchaseBillResp.ItemListBean?) {
        if (itemListBean == null) {
            return
        }
        val d = mPresenter.checkStatus(waveNo, branchId)
        d.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this) { resp -> startFreshPurchaseOrderActivity(itemListBean, resp) }
            )
    }

    /**
     * Same gate as bulkPurchase: outside check mode this only turns check mode on; inside it, at
     * least one checked item is needed before the dialog offers share, ticket print, label print
     * and link share.
     */
    private fun showShareOrPrintDialog() {
        if (java.lang.Boolean.TRUE == mPresenter.goodsCheckOpen.value) {
            if (leftAdapter.noOneSelect()) {
                showToast("请选择商品")
                return
            }
            FreshPurchaseShareOrPrintDialog(
                this,
                { share() }, { ticketPrint() },
                { labelPrint() }, { shareH5() }
            ).show()
            return
        }
        if (leftAdapter.noOneSelect()) {
            showToast("请选择商品")
        }
        mPresenter.switchGoodsCheck()
    }

    /**
     * Needs a label template; when the template-label printer is not connected it falls back to a
     * USB printer, opening print settings when no device is found and showing a toast when the USB
     * connection fails.
     */
    private fun labelPrint() {
        if (templateProfile == null) {
            showToast("请先设置分拣标签默认模板，再打印")
            return
        }
        val rxSchedulerHelper = PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
            .compose(RxNetUtils.rxSchedulerHelper())
        rxSchedulerHelper.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                ProgressSubscriber(this, true, true) { isConnected: Boolean ->
                    if (isConnected) {
                        realLabelPrint()
                        return@ProgressSubscriber
                    }
                    usbPrinter.getPrinter(this) { device ->
                        if (device == null) {
                            ToastUtils2.show(MyApplication.getContext().getString(R.string.print_notice))
                            startActivity(Intent(getActivity(), PrintSettingActivity::class.java))
                        } else {
                            usbPrinter.connectUsbDevice(this, device) { connected ->
                                if (connected) {
                                    realLabelPrint()
                                } else {
                                    ToastUtils2.showShort("USB打印机连接失败")
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Disposes any previous job, builds one data map per label, and for each map, serialised by
     * concatMap, waits 500 ms, fills the template on the main thread, waits another 500 ms so it
     * can redraw, then captures and prints the bitmap. Three maps take at least three seconds.
     * Completion reloads the bill.
     */
    @SuppressLint("CheckResult")
    private fun realLabelPrint() {
        if (printDi != null) {
            printDi!!.dispose()
        }
        val selectGoodsList = this.selectGoodsList
        // 逐条填充模板，每条间隔500毫秒后在主线程刷新模板并生成图片打印
        Observable.just(selectGoodsList)
            .map { mPresenter.createPrintDataMap(it.toMutableList()) }
            .flatMap({ Observable.fromIterable(it) }, Integer.MAX_VALUE)
            .concatMap { map ->
                Observable.just(map).delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .map { map ->
                LabelUtil.setTemplateViewColumn(templateView, map)
                templateView.requestLayout()
                templateView.invalidate()
                map
            }
            .concatMap { map ->
                Observable.just(map).delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .map { templateView.bitmap }
            .flatMap({ bitmap -> printTask(bitmap) }, Integer.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                printDi = disposable
                // Goods are marked as label-printed when the job is subscribed, before any label
                // is printed.
                markLabelPrintGoods(selectGoodsList)
            }
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(
                { isSuccess ->
                    if (!isSuccess && !SunmiDevice.supportLabelPrint()) {
                        ToastUtils2.show("打印失败,请重新连接后再试")
                    }
                },
                { e -> ToastUtils2.show("打印失败【" + e.message + "】") },
                { getFreashPrBillPurchaseBill(false) }
            )
    }

    /**
     * Sets labelPrintMark on each item in memory, stores matching mark details, and then redraws
     * the left list.
     */
    private fun markLabelPrintGoods(labelPrintGoods: List<GetFreashPrBillPurchaseBillResp.ItemListBean>) {
        if (labelPrintGoods.isEmpty()) {
            return
        }
        for (bean in labelPrintGoods) {
            bean!!.labelPrintMark = true
        }
        val markDetailList = mPresenter
            .convertLabelPrintMarkDetails(sheetNo, labelPrintGoods)
        markDetailHelper.insertMarkDetail(markDetailList) {
            leftAdapter.notifyDataSetChanged()
        }
    }

    private val templateView: TemplateView
        get() = binding.templateView

    /**
     * A connected USB printer gets a raw bitmap command built from the profile's size, gap and
     * black-line settings; otherwise PrinterUtils prints the template. templateProfile is non-null
     * because labelPrint checks it before starting.
     */
    private fun printTask(bitmap: Bitmap?): Observable<Boolean> {
        val profile = templateProfile
        if (usbPrinter.isDeviceConnected()) {
            return usbPrinter.sendData(
                PrinterUtils.getInstance().createBitmapCmdWithConfig(
                    bitmap,
                    profile!!
                        .labelWidthMM, profile.labelHeightMM,
                    profile.space, profile.blackLine
                )
            )
        }
        return PrinterUtils.getInstance().printTemplate(
            this,
            bitmap, profile!!.labelWidthMM,
            profile.labelHeightMM, profile.space,
            profile.blackLine
        )
    }

    /**
     * Prints the checked goods together with the time extra from the launching intent.
     */
    private fun ticketPrint() {
        PrinterUtils.getInstance().freshPurchaseGoodsPrint(this, selectGoodsList, time)
    }

    private fun showFreshCheckGoodsDialog(
        names: CommonData.ItemNames?,
        responseList: List<GetfreashPrBillCheckNewRequestBillResponse?>
    ) {
        // Confirming reloads the bill and repeats the new-request-bill check.
        object : FreshCheckGoodsDialog(this, names) {
            override fun onConfirm() {
                getFreashPrBillPurchaseBill(false)
                checkNewRequestBill()
            }
        }
    }

    /**
     * Runs on every poll result, even an empty one: it shows the icon, restarts its endless
     * one-second fade, and binds a click to the latest list. The sound tip appears only when the
     * list is non-empty and its size changed; for example, 3 then 3 gives one tip, and 3 then 4
     * gives a second.
     */
    private fun showNewRequestBillHint(responseList: List<GetfreashPrBillCheckNewRequestBillResponse?>) {
        binding!!.ivFlash.setVisibility(View.VISIBLE)
        binding.ivFlash.setImageResource(R.mipmap.ic_broadcast)
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        alphaAnimation.setDuration(1000)
        alphaAnimation.setRepeatCount(Animation.INFINITE)
        alphaAnimation.setRepeatMode(Animation.RESTART)
        binding.ivFlash.startAnimation(alphaAnimation)
        binding.ivFlash.setOnClickListener { clickFlash(responseList) }
        if (!responseList.isEmpty() && newOrderSize != responseList.size) {
            newOrderSize = responseList.size
            showNewOrderTip(responseList)
        }
    }

    /**
     * Plays the new-order sound and shows the tip bar; tapping the bar hides it and opens the
     * goods check, while the right icon only hides it.
     */
    private fun showNewOrderTip(responseList: List<GetfreashPrBillCheckNewRequestBillResponse?>) {
        MediaPlayerUtils.playNewOrderTip()
        val root = binding.includeMsgTip.root
        val ivMsgTipRight =
            binding.includeMsgTip.ivMsgTipRight
        root.visibility = View.VISIBLE
        root.setOnClickListener { v ->
            root.visibility = View.GONE
            clickFlash(responseList)
        }
        ivMsgTipRight.setOnClickListener { root.visibility = View.GONE }
    }

    /**
     * Flags each checked item as shared in memory and records one MarkDetail per item under the
     * shared-goods business tag, then redraws the left list.
     */
    private fun markSharedGoods() {
        val selectGoods: List<GetFreashPrBillPurchaseBillResp.ItemListBean> = selectGoodsList
        if (selectGoods.isEmpty()) {
            return
        }
        val markDetailList: MutableList<MarkDetail> = ArrayList()
        for (bean in selectGoods) {
            bean!!.sharedMark = true
            val markDetail = MarkDetail(sheetNo, bean.itemId, "")
            markDetail.setBusiness("采配清单商品分享")
            markDetailList.add(markDetail)
        }
        markDetailHelper.insertMarkDetail(markDetailList) {
            leftAdapter.notifyDataSetChanged()
        }
    }

    /**
     * CODE_103 is used both for the filter screen launched by clickCls and for the bulk-purchase
     * screen.
     */
    object RequestCode {
        const val CODE_103 = 103
    }

    object C {
        /**
         * Intent key for the wave number, shared by every child screen launched from here.
         */
        const val WAVE_NO = "waveNo"
    }

    companion object {
        const val REQUEST_PRICE: String = "enquiry"
    }
}
