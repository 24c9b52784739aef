/*
 * Lets the user load a delivery order, review its goods and generate a pick order from it. The
 * order can be loaded by scanning a sheet number or by choosing one from a picker. initView
 * restores the saved pick mode and branch, then builds the scanner, the list adapter and the click
 * handlers. Both loading paths go through selectedOrder to the view model, and observeData turns
 * each result into mOrderInfo and list rows. A non-null mOrderInfo locks the branch and allows
 * generation. The save result opens a dialog that leads to either the recheck list or the pick
 * order list.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import app.defaults.AppHelper
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivitySortOrderAddBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderItem
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.addDividerMargin15
import com.garsavel.merchantassistant.util.ktExpand.click
import prefs.SpHelper
import io.reactivex.exceptions.UserSession

@UIPath("main-generate_pick")
class SortOrderAddActivity : BaseVMActivity<SortViewModel, ActivitySortOrderAddBinding>() {

    /**
     * Receives every key event from onKeyDown; beforeSearch sends each scanned code to
     * selectedOrder, and onResult is left empty.
     */
    private lateinit var mScanGoodsView: ScanGoodsView
    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Remark edited from the top-right menu and sent with saveSortOrder; it starts empty.
     */
    var mMemo: String = ""
    /**
     * Set to true once a sheet number starting with "SO" is looked up; it is read only when
     * deciding whether to go to recheck.
     */
    private var isSelectedSO = false
    /**
     * Branch passed to the delivery order picker. It starts as the shop code and can be replaced
     * by the saved branch, the user's choice or the loaded order's PBranchNo.
     */
    private var mBranchId: String = AppHelper.getShopCode()
    /**
     * Both lateinit fields are assigned at the start of initView and must not be read before it
     * runs.
     */
    private lateinit var defaultType: String
    private lateinit var defaultBranch: String
    /**
     * Holds "0" for radio0 or "1" for radio1.
     */
    private val defaultTypeKey = "sort_order_add_type"
    private val defaultBranchKey = "sort_order_add_branch"

    /**
     * First DATA_1 row of the last successful lookup; it stays null until one succeeds.
     */
    private var mOrderInfo: SortOrderInfo? = null

    override fun initView() {
        // Any stored value other than "1", including the default "0", checks radio0.
        defaultType = SpHelper.getInstance("").preferences.getString(defaultTypeKey, "0")
        if ("1" == defaultType) {
            vBinding.radio1.isChecked = true
        } else {
            vBinding.radio0.isChecked = true
        }
        // stored as "branchId,branchName"
        defaultBranch = SpHelper.getInstance("").preferences
            .getString(defaultBranchKey, AppHelper.getShopCode() + "," + AppHelper.getShopName())
        // For example, "B01,Main" splits into ["B01","Main"]. A value without a comma gives size
        // 1, so mBranchId stays the shop code and the label is not touched.
        val branch = defaultBranch.split(",")
        if (branch.size > 1) {
            val findOperatorGrantBranchList = BranchInfoHelper.findOperatorGrantBranchList(UserSession.getOperId())
            // A null grant list counts as not granted through the == true comparison, so the saved
            // branch is restored only while the operator still has it.
            val contains = findOperatorGrantBranchList?.any { it.branchId == branch[0] } == true
            if (contains) {
                mBranchId = branch[0]
                vBinding.rowSender.setLabelText(branch[1])
            } else {
                mBranchId = AppHelper.getShopCode()
                vBinding.rowSender.setLabelText(AppHelper.getShopName())
                // Drops the saved pair so the next launch starts from the shop defaults.
                SpHelper.getInstance("").remove(defaultBranchKey)
            }
        }
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detailBean: DetailBean) {
            }

            override fun beforeSearch(barcode: String) {
                selectedOrder(barcode)
            }

        }
        mScanGoodsView.setSearchLocal(false)
        // The pick-mode section shows only for the two ERP version types checked here.
        if (!ErpVersionType.isYuShang() && !ErpVersionType.isYunDing()) {
            vBinding.clType.visibility = View.GONE
        }
        // goodsAdapter is lateinit and is used by the deliveryOrderDetail observer, so initAdapter
        // must run before any result arrives.
        initAdapter()
        initOnClick()
    }

    fun initAdapter() {
        goodsAdapter = GoodsAdapter(this)
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.adapter = goodsAdapter
        vBinding.rvList.addDividerMargin15()
    }

    fun initOnClick() {
        vBinding.top.ivRight.setImageResource(R.mipmap.more)
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.click {
            object : MoreMenuWindow(activity, vBinding.top.ivRight) {
                /**
                 * Every menu entry opens the remark editor; pos and title are ignored.
                 */
                override fun onMenuClick(pos: Int, title: String) {
                    RemarkActivity.startActivityForRemark(this@SortOrderAddActivity.activity, mMemo) {
                        // The !! throws if the remark callback passes null.
                        mMemo = it!!
                    }
                }
            }
        }
        // Shows a help dialog that explains the two picking modes and has only a confirm button.
        vBinding.imgQuestion.click {
            PromptDialog(this).apply {
                setTitle("拣货模式帮助")
                setPromptText(
                    "摘果式拣货：摘果式拣货作业是拣选人员或工具巡回于各个储存点并将单个门店所需货物取出。\n" +
                            "\n" +
                            "播种拣货：播种式拣货作业是分货人员或工具从储存点集中取出各个门店共同需要的货物，然后巡回于各门店的货位之间，将货物按门店需求量放在各门店的货位上，再取出下一种共同需求商品，如此反复进行直至按门店需求将全部货物取出并分放完毕。"
                )
                hideCancel()
                show()
            }
        }
        // Saves the choice on every check change, including the checks that the
        // deliveryOrderDetail observer sets itself.
        vBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio0) {
                SpHelper.getInstance("").put(defaultTypeKey, "0")
            } else if (checkedId == R.id.radio1) {
                SpHelper.getInstance("").put(defaultTypeKey, "1")
            }
        }
        vBinding.rowSender.clIndex.click {
            // Once an order is loaded, its PBranchNo decides the branch, so manual changes are
            // refused.
            if (mOrderInfo != null) {
                showToastWithVibrator("不能修改配送中心")
                return@click
            }
            SelectBranchActivity.startBranchForSingle(
                this,
                "选择配送中心",
                false,
                true
            ) {
                vBinding.rowSender.setLabelText(it.branchName)
                mBranchId = it.branchId
                // Saved as "id,name", the format that initView splits.
                SpHelper.getInstance("").put(defaultBranchKey, it.branchId + "," + it.branchName)
            }
        }
        vBinding.tvOrderDetail.click {
            // The picker is filtered by the current branch and mode. After a pick, both radios are
            // disabled so the mode cannot change.
            SelectDeliveryOrderActivity.startForSheetNos(this, mBranchId, vBinding.radio0.isChecked) {
                vBinding.radio0.isEnabled = false
                vBinding.radio1.isEnabled = false
                selectedOrder(it.toString())
            }
        }
        vBinding.tvGenerate.click {
            // Generation goes ahead only when checkAddGrant returns true.
            if (OperatorGrantHelper.checkAddGrant(OrderKind.SORT_LIST_ORDER)) {
                if (mOrderInfo == null) {
                    showToast("请选择配送单")
                    return@click
                }
                // mOrderInfo was checked just above, so the !! cannot fail here; the mode is sent
                // as "1" for radio1 and "0" otherwise.
                vModel.saveSortOrder(mOrderInfo!!.SheetNo, if (vBinding.radio1.isChecked) "1" else "0", mMemo)
            }
        }
    }

    /**
     * Both the scanner and the picker paths end here.
     */
    fun selectedOrder(sheetNos: String) {
        if (sheetNos.startsWith("SO")) {
            isSelectedSO = true
        }
        vModel.getDeliveryOrderDetail(sheetNos)
    }

    override fun observeData() {
        vModel.apply {
            deliveryOrderDetail.observe(this@SortOrderAddActivity) { t ->
                if (t.DATA_1.isNullOrEmpty() || t.DATA_2.isNullOrEmpty()) {
                    showToastWithVibrator("查不到此单据")
                    return@observe
                }
                mOrderInfo = t.DATA_1[0]
                vBinding.rowSender.setLabelText(mOrderInfo?.PBranchName)
                goodsAdapter.setNewData(t.DATA_2)
                vBinding.tvGenerate.isEnabled = true
                vBinding.tvOrderDetail.text = mOrderInfo?.SheetNo
                // The branch follows the loaded order, even when it differs from the one the user
                // chose.
                if (t.DATA_1[0].PBranchNo != mBranchId) {
                    mBranchId = t.DATA_1[0].PBranchNo
                    vBinding.rowSender.setLabelText(t.DATA_1[0].PBranchName)
                }
                // A non-empty PuType forces the mode, saves it and locks the radios. An empty
                // PuType leaves the current choice.
                if (!t.DATA_1[0].PuType.isNullOrEmpty()) {
                    if ("1" == t.DATA_1[0].PuType) {
                        vBinding.radio1.isChecked = true
                        SpHelper.getInstance("").put(defaultTypeKey, "1")
                    } else {
                        vBinding.radio0.isChecked = true
                        SpHelper.getInstance("").put(defaultTypeKey, "0")
                    }
                    vBinding.radio0.isEnabled = false
                    vBinding.radio1.isEnabled = false
                }
            }
            saveOrderResult.observe(this@SortOrderAddActivity) {
                // Disabling generate stops the same order from being saved twice.
                vBinding.tvGenerate.isEnabled = false
                // orders that skip allocation but require recheck go straight to the recheck list
                var goReCheck = false
                // && binds tighter than ||. The test is true when an SO was chosen with SO
                // allocation off and SO recheck on, or when PS allocation is off and PS recheck is
                // on, whatever isSelectedSO is.
                if (isSelectedSO && !SysSettingHelper.isSoMustAllocate() && SysSettingHelper.isSoMustReCheck()
                    || !SysSettingHelper.isPsMustAllocate() && SysSettingHelper.isPsMustReCheck()
                ) {
                    goReCheck = true
                }
                val promptDialog = PromptDialog(activity, "拣货单已生成")
                // The second button label follows goReCheck.
                promptDialog.setBtn("确定", if (goReCheck) "去复核" else "去拣货")
                promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        if (goReCheck) {
                            val intent = Intent(activity, SortRecheckListActivity::class.java)
                            // Passes the sheet number of the generated order to the next screen.
                            intent.putExtra("SheetNo", it.single?.SheetNo)
                            startActivity(intent)
                            // finish closes this form so Back does not return to an order that was
                            // already used.
                            finish()
                        } else {
                            val intent =
                                Intent(activity, SortOrderListActivity::class.java)
                            intent.putExtra("SheetNo", it.single?.SheetNo)
                            // Carries the pick mode as "1" or "0", the same encoding used for
                            // saving.
                            intent.putExtra("intent_type", if (vBinding.radio1.isChecked) "1" else "0")
                            startActivity(intent)
                            finish()
                        }
                    }
                }).show()
            }
        }
    }

    /**
     * Binds each SortOrderItem from DATA_2 to one item_sort_goods row.
     */
    class GoodsAdapter(activity: Activity) :
        BaseQuickAdapter<SortOrderItem, BaseViewHolder>(R.layout.item_sort_goods) {

        init {
            // Shown until an order's goods are loaded.
            this.setEmptyView(EmptyViewFactory.create("请选择单据"))
        }

        override fun convert(helper: BaseViewHolder, item: SortOrderItem) {
            helper.setText(R.id.tv_name, item.ItemName)
            helper.setText(
                R.id.tv_spec,
                if (item.UnitFactor.toFloat() > 1f) "1 * " + item.UnitFactor else item.ItemSize
            )
            helper.setText(R.id.tv_barcode, item.ItemSubNo)
            helper.setText(R.id.tv_shelf, "货位：${item.ShelfNo}")
            helper.setText(R.id.tv_amount, item.PsQty)
            helper.setText(R.id.tv_amount_desc, item.UnitNo)
            helper.setText(R.id.tv_sort_label, item.GatherName)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each key event goes to the scanner first, then to the default handling, whose result is
        // returned.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }
}
