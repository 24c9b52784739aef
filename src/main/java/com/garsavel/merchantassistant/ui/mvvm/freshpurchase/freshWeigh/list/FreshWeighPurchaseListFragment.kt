/*
 * Shows a fresh-weigh purchase list and wires its search box, status tabs, category picker and
 * add-goods button to FreshWeighPurchaseListViewModel, which owns the rows and search text. The
 * activity-scoped FreshWeighMainViewModel holds the sheet, wave and saved collect selection, and
 * it triggers every bill reload. Each reload comes back through adapterList, whose observer
 * replaces the adapter data, then shows any deferred add-success prompt and handles scanner
 * auto-open. For goods delivery the fragment also takes part in UUAI scale recognition: the
 * scale-empty state starts or stops the handler, and match results open the detail screen or a
 * selection dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.defaults.AppHelper
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUMatchingCall
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.FragmentFreshWeighPurchaseListBinding
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.AIResultSelectDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighMainMultiItemEntity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighPurchaseListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import kotlinx.coroutines.flow.filterNotNull
import logging.AppLog
import app.util.bindLifecycle

/**
 * Implements UUMatchingCall so UUAI can push recognition results into onEventAIMatching while the
 * fragment is registered.
 */
class FreshWeighPurchaseListFragment : Hilt_FreshWeighPurchaseListFragment(), UUMatchingCall {

    private val mPresenter: FreshWeighPurchaseListViewModel by viewModels()
    private lateinit var binding: FragmentFreshWeighPurchaseListBinding
    private lateinit var adapter: FreshWeighPurchaseListAdapter
    /**
     * Main-looper handler used only to delay the multi-result AI dialog; mRunTask holds the last
     * posted task so that a newer result can cancel it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunTask: Runnable? = null
    /**
     * Set while the observer writes view-model text into etSearch, so afterTextChanged does not
     * send that same text back and refilter.
     */
    private var isUpdatingSearchText = false
    private var aiDialog: AIResultSelectDialog? = null
    /**
     * True while a single match is being resolved or the selection dialog is open;
     * dealAiMatchedResult drops new results while it is set.
     */
    private var aiDialogShowing = false
    private val sharedViewModel: FreshWeighMainViewModel by activityViewModels()
    /**
     * Item id of newly added goods whose row was not in the list yet; it is kept until a list
     * emission contains that row.
     */
    private var pendingAddSuccessItemId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreshWeighPurchaseListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        binding.etSearch.clearFocus()
        binding.tvCls.click {
            clickCls()
        }
        binding.rbTotal.click {
            // Each tab passes its own index, 0, 1 or 2, to filterData.
            mPresenter.filterData(0)
        }
        binding.rbWaitDelivery.click {
            mPresenter.filterData(1)
        }
        binding.rbDeliveryDone.click {
            mPresenter.filterData(2)
        }
        // The add button appears only when the shared view model reports the purchase-order grant.
        binding.tvAddGoods.visibility = if (sharedViewModel.getCaiGouDingDanGrant()) View.VISIBLE else View.GONE
        binding.tvAddGoods.click {
            addGoods()
        }
        mPresenter.searchContent.observe(this) { searchContent ->
            // 避免在TextWatcher中触发的更新导致循环
            if (!isUpdatingSearchText) {
                isUpdatingSearchText = true
                // 保持光标位置
                val cursorPosition = binding.etSearch.selectionStart
                binding.etSearch.setText(searchContent)
                // 确保光标位置有效
                val newPosition = cursorPosition.coerceAtMost(searchContent.length)
                // Example: with the cursor at 8 and a new 5-character text, newPosition becomes 5,
                // because setSelection past the text length would throw.
                binding.etSearch.setSelection(newPosition)
                isUpdatingSearchText = false
            }
        }

        // initDeliveryType sets the hint and category visibility and also issues the first bill
        // request.
        initDeliveryType()
        initSearch()
        initSearchEditorActionListener()
        initRecyclerViewAdapter()
        initAIMatchingProcess()

        // After each dialog the flow is reset, and filterNotNull drops that reset null, so each
        // bean produces one dialog.
        mPresenter.showCantAddItemDialog.filterNotNull().collectIn(this) { detailBean ->
            showCantAddItemHintDialog(detailBean)
            mPresenter.clearShowCantAddItemDialog()
        }
    }

    private fun showCantAddItemHintDialog(detailBean: DetailBean) {
        PromptDialog(
            mActivity,
            getString(R.string.fresh_weigh_add_failed_item_exists_format, detailBean.getItemName() ?: "")
        ).setOkBtn(getKMString(R.string.ok))
            .hideCancel()
            .show()
    }

    private fun initDeliveryType() {
        // Any deliveryType other than the two constants falls back to the goods hint and a visible
        // category control.
        val deliveryType = mPresenter.deliveryType

        val hint = when (deliveryType) {
            GOODS_DELIVERY -> getKMString(R.string.please_input_goods_name_or_barcode)
            BRANCH_DELIVERY -> getKMString(R.string.please_input_branch_name_or_id)
            else -> getKMString(R.string.please_input_goods_name_or_barcode)
        }
        binding.etSearch.hint = hint
        // 分店配送时，仅特定ERP版本显示类别控件，其他配送方式都显示
        val visible = when (deliveryType) {
            GOODS_DELIVERY -> true
            BRANCH_DELIVERY -> ErpVersionType.isYuShang() || ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()
            else -> true
        }

        binding.tvCls.visibility = if (visible) View.VISIBLE else View.GONE
        // The indices follow the argument order of saveCollect in clickCls: 0 class number, 1
        // label, 2 collect number, 3 supplier id. With nothing saved, the label reads all and the
        // bill loads with three empty strings.
        val collect = sharedViewModel.getCollect()
        if (collect != null) {
            binding.tvCls.text = collect[1]
            sharedViewModel.getFreashPrBillPurchaseBill(collect[0],collect[2],collect[3])
        } else {
            binding.tvCls.text = getKMString(R.string.order_status_all)
            sharedViewModel.getFreashPrBillPurchaseBill("","","")
        }
    }

    private fun initSearch(){
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit that the observer did not cause stores the text and calls filterData with
            // no argument.
            override fun afterTextChanged(s: Editable?) {
                if (!isUpdatingSearchText) {
                    mPresenter.updateSearchContent(s?.toString() ?: "")
                    mPresenter.filterData()
                }
            }
        })
    }

    private fun initSearchEditorActionListener() {
        // Only a hardware Enter key-down with a non-null event is handled; IME actions without an
        // event return false and fall through to default handling.
        binding.etSearch.setOnEditorActionListener { view, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 分店配送不响应回车搜索
                if (mPresenter.deliveryType == BRANCH_DELIVERY) {
                    return@setOnEditorActionListener true
                }
                mPresenter.searchFilterData(view.text.toString())
                true
            } else {
                false
            }
        }
    }

    private fun initRecyclerViewAdapter() {
        // The adapter is built on the first emission so that its callback, click listener and
        // empty view are attached once; later emissions only swap the data.
        mPresenter.adapterList.observe(this) { list ->
            if (!this::adapter.isInitialized) {
                adapter = FreshWeighPurchaseListAdapter(
                    mutableListOf(),
                    mPresenter.adapterCallback
                )
                adapter.setOnItemClickListener { _, _, position ->
                    if (ButtonUtils.isLongFastClick()) {
                        return@setOnItemClickListener
                    }
                    startDetailActivity(adapter.data[position])
                }
                adapter.setEmptyView(createEmptyView())
                binding.rvGoodsList.adapter = adapter
            }
            adapter.setNewData(list)
            // Runs on every list emission, so an add-success prompt deferred until a refresh
            // appears as soon as a list containing the item arrives.
            consumePendingAddSuccessAction()
            // After a scanner search the flag is cleared first so later emissions do not repeat
            // this step. Exactly one row opens its detail and empties the search box; otherwise
            // the box regains focus and is emptied for the next scan.
            if (mPresenter.isScannerSearching) {
                mPresenter.isScannerSearching = false
                if (adapter.data.isNotEmpty() && adapter.data.size == 1) {
                    adapter.data[0].let {
                        startDetailActivity(it)
                        binding.etSearch.setText("")
                    }
                } else {
                    if (!binding.etSearch.hasFocus()) {
                        binding.etSearch.requestFocus()
                    }
                    if ((binding.etSearch.text?.length ?: 0) > 0) {
                        binding.etSearch.setText("")
                    }
                }
            }
        }
    }

    private fun consumePendingAddSuccessAction() {
        // Both early returns keep the pending id, so a list that does not yet contain the row
        // leaves the prompt waiting for a later emission.
        val pendingItemId = pendingAddSuccessItemId ?: return
        val entity = mPresenter.findGoodsEntityByItemId(pendingItemId) ?: return
        pendingAddSuccessItemId = null
        showAddSuccessConfirmDialog(entity)
    }

    private fun createEmptyView(): View {
        return LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_no_goods_list_empty_view_fresh_weigh, null, false)
    }

    /**
     * Builds the filter-screen intent with the saved collect number (index 2), the current sheet
     * number and the selected wave number, which is null when no wave is selected.
     */
    private fun getIn(): Intent {
        val intent = Intent(this.mActivity, FreshPurchaseListItemFilterActivity::class.java)
        sharedViewModel.getCollect()?.let {
            intent.putExtra("intent_str", it[2])
        }
        intent.putExtra("SheetNo", sharedViewModel.curSheetNo)
        val waveBean = sharedViewModel.selectedWave.value?.WaveNo
        intent.putExtra("waveNo", waveBean)
        return intent
    }

    private fun clickCls() {
        // Request code 103 identifies this filter result within ActivityResultUtil.
        ActivityResultUtil(this).startForResult(
            103,
            getIn(),
            object : ActivityResultCallback {
                override fun onActivityResult(
                    requestCode: Int,
                    resultCode: Int,
                    resultIntent: Intent?
                ) {
                    // A "class" extra wins and returns at once. Otherwise "collectData" and "sup"
                    // are both checked, and if both are present the supplier's label and load come
                    // last. Each choice saves only its own slot and blanks the others.
                    resultIntent?.getSerializableExtra("class")?.let { clsBean ->
                        clsBean as ItemClsBean
                        sharedViewModel.saveCollect(clsBean.getItemClsNo(),clsBean.ItemClsName,"","")
                        binding.tvCls.text = clsBean.ItemClsName
                        sharedViewModel.getFreashPrBillPurchaseBill(clsBean.getItemClsNo(),"","")
                        return
                    }
                    val collect = resultIntent?.getSerializableExtra("collectData") as? GetFreshPrBillCollectListResponseDATA1
                    if (collect != null) {
                        sharedViewModel.saveCollect("",collect.CollectName,collect.CollectNo,"")
                        binding.tvCls.text = collect.CollectName
                        sharedViewModel.getFreashPrBillPurchaseBill("",collect.CollectNo,"")
                    }
                    val fresh = resultIntent?.getSerializableExtra("sup") as? FreshPrSupInfo
                    if (fresh != null) {
                        sharedViewModel.saveCollect("",fresh.SupName,"",fresh.SupId)
                        binding.tvCls.text = fresh.SupName
                        sharedViewModel.getFreashPrBillPurchaseBill("","",fresh.SupId)
                    }
                }
            })
    }


    private fun addGoods() {
        val params = SearchItemAty.Params()
        params.setBranchNo(AppHelper.getShopCode())
        SearchItemAty.startActivityForSearchGoods(
            mActivity,
            params
        ) { detailBean ->
            mPresenter.checkItem(detailBean).bindLifecycle(this)
                .subscribe(ProgressSubscriber<AddGoodsResult>(mActivity).ktCallback {
                    // Inside ktCallback the receiver this is the emitted AddGoodsResult.
                    handleAddGoodsResult(this)
                })
        }
    }

    private fun initAIMatchingProcess() {
        val deliveryType = mPresenter.deliveryType
        // AI matching is set up only for goods delivery; branch delivery never registers or
        // collects here.
        if (deliveryType != GOODS_DELIVERY) return

        UUAI.registerMatchCall(this)

        // An empty scale closes any dialog, clears the showing flag and stops recognition; a
        // loaded scale restarts it with a zero delay.
        mPresenter.scaleEmptyState.collectIn(this) { isEmpty ->
            if (isEmpty) {
                AppLog.log("YYAI --> 秤上没有东西了，关闭弹框")
                aiDialog?.dismiss()
                aiDialogShowing = false
                UUAI.stopHandler()
            } else {
                AppLog.log("YYAI --> 秤上有东西，开始AI识别")
                UUAI.startHandler(0L)
            }
        }

        mPresenter.aiMatchResult.collectIn(this) { newAiMatchResult ->
            if (newAiMatchResult.isNotEmpty()) {
                // Results are used only when the scale is not reported empty; a null state also
                // passes, because only true blocks them.
                if (mPresenter.scaleEmptyState.value != true) {
                    dealAiMatchedResult(newAiMatchResult)
                }
            }
        }
    }

    private fun dealAiMatchedResult(aiMatchResult: List<YoYoCoreAIContentBean>) {
        // Skips results while a match is already being handled or the dialog is open, so one
        // weighing does not stack dialogs.
        if (aiDialogShowing) return

        // A single result stops recognition and resolves its sku at once. Several results are
        // debounced by 50 ms: a newer list within that window cancels the pending runnable, so
        // only the latest list is shown.
        if (aiMatchResult.size == 1) {
            aiDialogShowing = true

            UUAI.stopHandler()
            val skuCode = aiMatchResult.first().sku_code ?: ""
            dealAiMatchedBarcode(skuCode)
        } else {
            mRunTask?.let {
                mHandler.removeCallbacks(it)
            }
            mRunTask = Runnable {
                UUAI.stopHandler()
                AppLog.log("YYAI --> 弹框商品弹框")
                aiDialogShowing = true
                aiDialog?.dismiss()
                // Cancel clears the flag and restarts recognition. A selection goes through
                // dealAiMatchedBarcode, which clears the flag and restarts recognition itself.
                val dialog = AIResultSelectDialog(mActivity, aiMatchResult.toMutableList(), {
                    AppLog.log("YYAI --> 弹框取消")
                    aiDialogShowing = false
                    UUAI.startHandler()
                }, {
                    dealAiMatchedBarcode(it)
                })
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                aiDialog = dialog
                dialog.show()
            }
            mHandler.postDelayed(mRunTask!!, 50)
        }
    }

    private fun dealAiMatchedBarcode(barcode: String) {
        // A row matches when any ItemExtInfo entry of its goods has ItemId equal to the barcode;
        // rows with null goods or null ItemExtInfo never match. For example, sku "123" selects the
        // first row that lists ItemId "123".
        val index = adapter.data.indexOfFirst {
            it.goods?.ItemExtInfo?.any { itemExt -> itemExt.ItemId == barcode } == true
        }

        if (index > -1) {
            AppLog.log("YYAI --> AI识别商品[$barcode]识别成功，跳转分拣详情页面")
            // The flag is cleared on both outcomes so the next recognition can raise a dialog
            // again.
            aiDialogShowing = false
            startDetailActivity(adapter.data[index])
        } else {
            AppLog.log("YYAI --> AI识别商品[$barcode]不在当前商品列表，继续AI识别")
            showToastWithVibrator("当前列表不存在此商品")
            aiDialogShowing = false
        }
        // 重启UUAI进程，持续识别商品
        UUAI.startHandler()
    }

    private fun handleAddGoodsResult(result: AddGoodsResult) {
        // Branch success shows a toast and reloads. For goods, the confirm prompt either waits for
        // a refresh through pendingAddSuccessItemId or shows immediately.
        when (result) {
            AddGoodsResult.BranchAddSuccess -> {
                showToast(getKMString(R.string.fresh_weigh_add_success))
                sharedViewModel.getFreashPrBillPurchaseBill()
            }
            is AddGoodsResult.GoodsNeedConfirm -> {
                if (result.shouldRefresh) {
                    pendingAddSuccessItemId = result.itemId
                    sharedViewModel.getFreashPrBillPurchaseBill()
                } else {
                    showAddSuccessConfirmDialog(result.itemId)
                }
            }
        }
    }

    private fun showAddSuccessConfirmDialog(itemId: String) {
        // If the row is not loaded yet, this falls back to the deferred path: it stores the id and
        // reloads, and consumePendingAddSuccessAction shows the prompt later.
        val entity = mPresenter.findGoodsEntityByItemId(itemId)
        if (entity != null) {
            showAddSuccessConfirmDialog(entity)
        } else {
            pendingAddSuccessItemId = itemId
            sharedViewModel.getFreashPrBillPurchaseBill()
        }
    }

    /**
     * Yes opens the item's detail screen; No only closes the prompt.
     */
    private fun showAddSuccessConfirmDialog(entity: FreshWeighMainMultiItemEntity) {
        PromptDialog(
            mActivity,
            getKMString(R.string.fresh_weigh_add_success_jump_prompt)
        )
            .setBtn(getKMString(R.string.no), getKMString(R.string.yes))
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                }

                override fun btnOk() {
                    startDetailActivity(entity)
                }
            }).show()
    }

    private fun startDetailActivity(entity: FreshWeighMainMultiItemEntity) {
        AppLog.log("FreshWeighPurchaseListFragment-->startDetailActivity-->mPresenter.deliveryType.value=${mPresenter.deliveryType} | entity.itemType=${entity.itemType}")
        // Class, collect and supplier numbers from the shared view model are passed only for
        // branch delivery; goods delivery sends empty strings.
        val isBranch = mPresenter.deliveryType == BRANCH_DELIVERY
        FreshWeighPurchaseDetailActivity.startActivityForResult(
            mActivity,
            sharedViewModel.curSheetNo,
            mPresenter.sheetStatus.value,
            sharedViewModel.selectedWave.value?.WaveNo,
            entity, sharedViewModel.selectedDeliveryCenter.value?.getBranchNo(),
            sharedViewModel.selectedDeliveryCenter.value?.getBranchName(),
            if (isBranch) sharedViewModel.clsNo else "",
            if (isBranch) sharedViewModel.colNo else "",
            if (isBranch) sharedViewModel.supNo else "",
            ActivityResultCallback { _, resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK from the detail screen reloads the bill; any other result
                    // leaves the list as it is.
                    sharedViewModel.getFreashPrBillPurchaseBill()
                }
            }
        )
    }

    companion object {
        /**
         * Compared against mPresenter.deliveryType to choose the hint, category visibility, Enter
         * handling and AI setup.
         */
        const val GOODS_DELIVERY = 0
        const val BRANCH_DELIVERY = 1

        /**
         * Both factories return a plain new instance; the fragment reads its delivery type from
         * the view model.
         */
        fun createGoodsDeliveryFragment(): FreshWeighPurchaseListFragment {
            return FreshWeighPurchaseListFragment()
        }

        fun createBranchDeliveryFragment(): FreshWeighPurchaseListFragment {
            return FreshWeighPurchaseListFragment()
        }

    }

    override fun onEventAIMatching(tag: String, resultList: MutableList<YoYoCoreAIContentBean>?) {
        // UUAI callback: the tag is ignored, and the list, possibly null, goes to the view model
        // and returns to the UI through aiMatchResult.
        mPresenter.updateAiMatchResult(resultList)
    }

    override fun onResume() {
        super.onResume()
        UUAI.registerMatchCall(this)
    }

    override fun onPause() {
        super.onPause()
        // Recognition stops while the fragment is not visible. Resetting to an empty list leaves
        // no stale match to process on resume, and the aiMatchResult collector ignores empty
        // lists.
        UUAI.unregisterMatchCall(this)
        UUAI.stopHandler()
        mPresenter.updateAiMatchResult(mutableListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment also unregisters when its view is torn down, so UUAI holds no callback into
        // a destroyed view.
        UUAI.unregisterMatchCall(this)
    }

}
