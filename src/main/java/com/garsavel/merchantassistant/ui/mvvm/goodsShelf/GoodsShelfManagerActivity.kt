/*
 * Lets the user view, add and remove the shelf locations assigned to one goods item in one branch.
 * The static starters check the ERP edition and the view grant before opening the screen. initData
 * takes the branch from the intent or the saved preference, and each later change of branch or
 * item goes through getDetail, whose result replaces the list through the shelfDetail observer.
 * Shelves are added from the picker or a scanned barcode through addShelfNo, and removed from each
 * row's clear button. Any add or remove sets isModify, so leaving the screen posts an event on the
 * default EventBus.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.databinding.ActivityGoodsShelfManagerBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.addDividerMargin15
import com.garsavel.merchantassistant.util.ktExpand.click
import prefs.SpHelper
import util.StringUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@UIPath("main-goods_location")
@AndroidEntryPoint
class GoodsShelfManagerActivity : Hilt_GoodsShelfManagerActivity() {
    private val vBinding by lazy { ActivityGoodsShelfManagerBinding.inflate(layoutInflater) }
    private val vModel by viewModels<GoodsShelfModel>()
    private lateinit var shelfAdapter: ShelfAdapter
    private lateinit var scanView: ScanGoodsView
    private var mBranchId: String? = null
    private var mItemId: String? = null
    /**
     * Preference key holding the last picked branch as "branchId,branchName"; written when a
     * branch is picked and read by initData.
     */
    private val defaultBranchKey = "goods_shelf_branch"

    companion object {
        @JvmStatic
        fun startShelfManager(
            context: Context,
            itemId: String,
            itemName: String,
            branchId: String?,
            branchName: String?
        ) {
            // The cast throws ClassCastException for any Context that is not a BaseActivity.
            startShelfManager2(context as BaseActivity, itemId, itemName, branchId, branchName)
        }

        @JvmStatic
        fun startShelfManager2(
            context: BaseActivity,
            itemId: String,
            itemName: String,
            branchId: String?,
            branchName: String?,
            onDataCallback: () -> Unit = {},
        ) {
            // Only the YuShang/ZhiYing, ZhiHaiJing/YunJing and YunFan editions can open the
            // screen; every other edition only gets a toast.
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan()) {
                if (GrantUtils.getInstance()
                        .checkOrderView(OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI.orderName)
                ) {
                    val intent = Intent(context, GoodsShelfManagerActivity::class.java)
                    intent.putExtra("itemid", itemId)
                    intent.putExtra("itemName", itemName)
                    intent.putExtra("intent_id", branchId)
                    intent.putExtra("intent_str", branchName)
                    // onDataCallback runs from the result callback of the opened screen, so
                    // callers can refresh their own data.
                    context.startActivityForResult(intent) {
                        onDataCallback()
                    }

                } else {
                    showToast("您没有货位管理权限，请在后台端配置！")
                }
            } else {
                showToast("线下产品暂未对接商品货位管理")
            }
        }
    }

    /**
     * Set after a shelf is added or cleared; onBackPressed reads it to decide whether to post the
     * change event.
     */
    private var isModify = false
    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initAdapter()
        initOnClick()
        initScanView()
        mBranchId = intent.getStringExtra("intent_id")
        // With no branch in the intent, the saved branch is used. For example, "001,Main" splits
        // into two parts and is used only if 001 is among the operator's granted branches.
        // Otherwise the shop branch is used and the stale key is removed. A YunFan build with
        // nothing saved splits "" into one part, so no branch is preset.
        if (mBranchId.isNullOrEmpty()) {
            // the last chosen branch is saved as "branchId,branchName"
            val defaultValue =
                if (ErpVersionType.isYunFan()) "" else "${AppHelper.getShopCode()},${AppHelper.getShopName()}"
            val spHelper = SpHelper.getInstance("")
            val split = spHelper.preferences.getString(defaultBranchKey, defaultValue).split(",")
            if (split.size > 1) {
                val branchList = BranchInfoHelper.findOperatorGrantBranchList(io.reactivex.exceptions.UserSession.getOperId())
                if (branchList.isNotEmpty() && branchList.any { it.branchId == split[0] }) {
                    mBranchId = split[0]
                    vBinding.rowBranch.setLabelText(split[1])
                } else {
                    mBranchId = AppHelper.getShopCode()
                    vBinding.rowBranch.setLabelText(AppHelper.getShopName())
                    SpHelper.getInstance("").remove(defaultBranchKey)
                }
            }
        } else {
            // A launcher that passes a branch also passes the item, so the detail loads at once.
            // Both rows are locked, and the scan handler later reads that lock.
            vBinding.rowBranch.setLabelText(intent.getStringExtra("intent_str"))
            mItemId = intent.getStringExtra("itemid")
            vBinding.rowGoods.setLabelText(intent.getStringExtra("itemName"))
            getDetail()
            vBinding.rowGoods.clIndex.isClickable = false
            vBinding.rowBranch.clIndex.isClickable = false
            vBinding.rowGoods.setHideArrow(true)
            vBinding.rowBranch.setHideArrow(true)
            vBinding.tvAdd.isEnabled = true
        }


        // Each emission replaces the whole list, so local adds and removes last only until the
        // next getDetail.
        vModel.shelfDetail.observe(this) {
            shelfAdapter.setNewData(it.list)
        }
    }

    private fun initAdapter() {
        shelfAdapter = ShelfAdapter()
        shelfAdapter.emptyView = EmptyViewFactory.create()
        vBinding.rvGoods.adapter = shelfAdapter
        shelfAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvClear) {
                if (vModel.checkDeletePermission()) {
                    PromptDialog(activity, "是否解除货位关系？").setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            // Rows only exist after an item and branch were set, because getDetail
                            // and the add button both need them, so the non-null assertions hold
                            // here.
                            vModel.clearShelf(
                                mBranchId!!,
                                mItemId!!,
                                shelfAdapter.data[position].ShelfNo
                            ).ktCallback(activity) {
                                // The row is removed only after the server call succeeds, at the
                                // index captured when the button was tapped.
                                shelfAdapter.remove(position)
                                isModify = true
                            }
                        }
                    }).show()
                }
            }
        }
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this@GoodsShelfManagerActivity)
        vBinding.rvGoods.addDividerMargin15()
    }

    private fun initOnClick() {
        vBinding.rowGoods.clIndex.click {
            val params = SearchItemAty.Params()
            params.setOrderKind(OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI)
            params.setBranchNo(mBranchId)
            params.setDeptNo("")
            params.setSheetType("")
            SearchItemAty.startActivityForSearchGoods(this@GoodsShelfManagerActivity, params) { bean ->
                val orderEditInterceptorFactory = OrderEditInterceptorFactory<DetailBean>(this, "")
                orderEditInterceptorFactory.changeInterceptorItemDeptStatus(false)
                if (orderEditInterceptorFactory.interceptor(bean!!)) {
                    orderEditInterceptorFactory.interceptorWithDialog(bean) {
                        if (it) {
                            mItemId = bean.itemId
                            vBinding.rowGoods.setLabelText(bean.itemName)
                            getDetail()
                            vBinding.tvAdd.isEnabled = true
                        }
                    }
                }
            }
        }

        vBinding.rowBranch.clIndex.click {
            // YunFan builds pass GM as the sheet type and all others pass PI.
            val sheetType = if (ErpVersionType.isYunFan()) "GM" else "PI"
            SelectBranchActivity.startBranchQueryForSingle(
                this,
                "选择仓库",
                sheetType,
                true
            ) {
                mBranchId = it.branchId
                vBinding.rowBranch.setLabelText(it.branchName)
                getDetail()
                // The same "id,name" format that initData splits on comma.
                SpHelper.getInstance("")
                    .put(defaultBranchKey, "${it.getBranchId()},${it.getBranchName()}")
            }
        }

        vBinding.tvAdd.click {
            if (vModel.checkAddPermission()) {
                SelectShelfActivity.startActivityForResult(
                    this,
                    null,
                    if (ErpVersionType.isZhiHaiJingOrYunJing()) "2" else null,
                    mBranchId
                ) {
                    addShelfNo(it.shelfNo)
                }
            }
        }
    }

    private fun addShelfNo(shelfNo: String) {
        // Existing numbers are trimmed before comparing, but the new one is not. For example, a
        // row " A01 " blocks adding "A01".
        val duplicateItem = shelfAdapter.data.firstOrNull { it.ShelfNo.trim() == shelfNo }
        if (duplicateItem != null) {
            showToastWithVibrator("货位已存在")
            return
        }
        launch {
            val result = vModel.saveShelf(mBranchId!!, mItemId!!, shelfNo)
            // handlerResult runs before the list is touched, so the list only changes once the
            // result has been handled.
            result.handlerResult()
            // YunFan reloads the full list from the server. Other editions append the row locally
            // and scroll to it; for example, with 3 rows the new one lands at index 3.
            if (ErpVersionType.isYunFan()) {
                this@GoodsShelfManagerActivity.getDetail()
            } else {
                shelfAdapter.addData(GoodsShelfData.Detail(shelfNo))
                vBinding.rvGoods.scrollToPosition(shelfAdapter.data.size - 1)
            }

            isModify = true
            // A non-empty extInfo from the server replaces the default toast text.
            showToast(if (StringUtil.isEmpty(result.extInfo)) "货位已追加" else result.extInfo)
        }
    }

    fun getDetail() {
        // Does nothing until both an item and a branch are known, so picking only one of them
        // leaves the list as it is.
        if (!mItemId.isNullOrEmpty() && !mBranchId.isNullOrEmpty()) {
            vModel.getShelfDetail(mBranchId!!, mItemId!!)
        }
    }

    inner class ShelfAdapter() : BaseQuickAdapter<GoodsShelfData.Detail, BaseViewHolder>(
        R.layout.item_goods_shelf_manager,
        listOf()
    ) {
        override fun convert(helper: BaseViewHolder, item: GoodsShelfData.Detail) {
            helper.setText(R.id.tvShelfNo, item.ShelfNo)

                // Routes taps on each row's clear button to the child-click listener set up in
                // initAdapter.
                helper.addOnClickListener(R.id.tvClear)
        }
    }

    private fun initScanView() {
        scanView = object : ScanGoodsView(this@GoodsShelfManagerActivity) {
            override fun beforeSearch(barcode: String) {
                // Only null is checked here, so an empty branch id still reaches searchShelf.
                if (mBranchId == null) {
                    showToast("请先选择仓库"); return
                }
                vModel.searchShelf(mBranchId!!, barcode).ktCallback(activity) {
                    val data = it.single
                    if (data != null) {
                        // A Count above zero means the barcode names a shelf in this branch, so it
                        // is offered for adding. That needs an item already chosen and the add
                        // permission.
                        if (data.Count.toInt() > 0) {
                            if (mItemId.isNullOrEmpty()) showToast("请先选择商品") else
                                if (vModel.checkAddPermission()) {
                                    PromptDialog(activity, "是否追加货位$barcode？").setCallBack(object : PromptDialog.OkCallBack() {
                                        override fun btnOk() {
                                            addShelfNo(barcode)
                                        }
                                    }).show()
                                }
                        } else if (vBinding.rowGoods.clIndex.isClickable) {
                            scanView.searchItem(barcode, {
                                vBinding.tvAdd.isEnabled = true
                                mItemId = it.itemId
                                vBinding.rowGoods.setLabelText(it.itemName)
                                getDetail()
                            }) { showToastWithVibrator("【$barcode】未查询到货位或商品") }
                        }else{
                            showToastWithVibrator("不能修改商品")
                        }
                    }
                }
            }

            // Left empty because all results are handled in beforeSearch.
            override fun onResult(detail: DetailBean) {
            }
        }.apply {
            // Turns off the view's own no-result toast, since the handler above shows its own
            // messages.
            showNoResultToast(false)
        }

        scanView.setSearchLocal(false)
    }

    /**
     * Every key event is handed to the scan view first, then the default handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        scanView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted only when a shelf was added or cleared here, so subscribers can
        // refresh their shelf data.
        if (isModify) {
            postBaseEvent(EventBus.getDefault())
        }
    }
}
