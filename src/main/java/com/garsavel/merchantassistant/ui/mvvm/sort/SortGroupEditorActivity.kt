/*
 * Edits one sort group: its code, name, branch, whole-or-bulk flag, operator list and goods list.
 * If the intent carries an id, the view model loads the group and `observeData` fills the form.
 * Otherwise the form starts empty, with the branch set to the current shop. Goods come from two
 * places: hardware scanner key events passed to a `ScanGoodsView`, and a search screen. Operators
 * come from a picker screen, and the search and picker screens share one result launcher. `save`
 * checks the form and posts a `PostSortGroup`. After a successful save, the returned gather id is
 * stored so later saves carry it, and a flag is set that `onBackPressed` reports to the caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.AppHelper
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivitySortGroupEditorBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostGatherId
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortGroup
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupItem
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupOperator
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.blankj.utilcode.util.KeyboardUtils

class SortGroupEditorActivity : BaseVMActivity<SortViewModel, ActivitySortGroupEditorBinding>() {

    private lateinit var operatorAdapter: BaseQuickAdapter<SortGroupOperator, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<SortGroupItem, BaseViewHolder>
    private lateinit var mScanGoodsView: ScanGoodsView
    /**
     * Null until `initView` sets the default shop or the loaded detail replaces it. `save` refuses
     * to run while it is null, and its `branchId` goes into the post.
     */
    private var mBranchInfo: BranchInfo? = null
    /**
     * Null for a new group until a save returns a `PostGatherId` or the detail loads. It is sent
     * as the first field of `PostSortGroup`.
     */
    private var mGatherId: String? = null
    /**
     * Set after any successful save and never cleared, so one save is enough for `onBackPressed`
     * to report result code 400.
     */
    private var isRefreshList = false
    /**
     * Read from the `newSortGroup` extra. When it is true, `onSaveClicked` skips the operator
     * grant check.
     */
    private var isAdd = false
    /**
     * Used only for the YunFan ERP, and only on goods picked through the search screen. A true
     * return drops the picked item.
     */
    private lateinit var arrayInterceptor: IArrayInterceptor<DetailBean>

    override fun initView() {
        arrayInterceptor=ArrayInterceptor()
        arrayInterceptor.registerInterceptor(ItemClsInterceptor(true))
        isAdd = intent.getBooleanExtra(newSortGroup, false)
        vBinding.top.tvRightTx.text = "保存"
        initAdapter()
        initOnClick()
        // A non-empty id means an existing group. Its detail arrives asynchronously through
        // `groupDetail`, so the fields stay blank until the observer runs.
        val stringExtra = intent.getStringExtra("intent_id")
        if (!stringExtra.isNullOrEmpty()) {
            vModel.getSortGroupDetail(stringExtra)
        } else {
            mBranchInfo = BranchInfo(AppHelper.getShopCode(), AppHelper.getShopName())
            vBinding.tvAreaSelect.run {
                text = mBranchInfo?.branchName
            }
            vBinding.rbBulk.isChecked = true
            // The code field is limited to the characters in `digits_code` only on the new-group
            // path. Loaded groups disable the field instead.
            vBinding.etCode.keyListener =
                DigitsKeyListener.getInstance(getString(R.string.digits_code))
            // Waits 300 ms before showing the soft keyboard on the code field.
            Handler().postDelayed({
                KeyboardUtils.showSoftInput(vBinding.etCode)
            }, 300)
        }
        // Receives every key event forwarded by `onKeyDown`. `onResult` gets the resolved
        // `DetailBean`, and `searchCondition` tells the lookup which branch to use.
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detailBean: DetailBean) {
                var isIntoList = false;
                // Compares trimmed item ids. If any row matches, a toast naming the item is shown
                // and nothing is added.
                for ((index, item) in goodsAdapter.data.withIndex()) {
                    if (item.ItemId.trim() == detailBean.itemId.trim()) {
                        showToastWithVibrator("【${item.ItemName}】已经在列表中 ");
                        isIntoList = true
                    }

                }
                if (!isIntoList) {
                    goodsAdapter.addData(SortGroupItem(detailBean.itemId, detailBean.itemName))
                }


            }

            // Limits the scan lookup to the current branch. While `mBranchInfo` is null,
            // `branchId` is left null.
            override fun searchCondition(): SearchBean {
                val searchBean = SearchBean()
                searchBean.branchId = mBranchInfo?.branchId

                return searchBean
            }
        }

    }

    override fun observeData() {
        vModel.groupDetail.observe(this) {
            // The header comes from the first row of `DATA_1`. `DATA_2` and `DATA_3` replace the
            // operator and goods lists wholesale.
            val detail = it.DATA_1[0]
            mGatherId = detail.GatherId
            // The code is locked once the group exists, the same as after the first successful
            // save.
            vBinding.etCode.isEnabled = false
            vBinding.etCode.setText(detail.GatherNo)
            vBinding.etName.setText(detail.GatherName)
            vBinding.tvAreaSelect.setText(detail.BranchName)
            // Only the value "1" maps to whole. Anything else, including null, shows bulk. This
            // matches the `entireFlag` that `save` builds.
            if ("1" == detail.EntireFlag) {
                vBinding.rbWhole.isChecked = true
            } else {
                vBinding.rbBulk.isChecked = true
            }
            operatorAdapter.setNewData(it.DATA_2)
            goodsAdapter.setNewData(it.DATA_3)
            // The branch is rebuilt from the detail so that saving without picking a branch again
            // still sends this group's branch.
            mBranchInfo = BranchInfo(detail.BranchNo, detail.BranchName)
        }
        vModel.saveResult.observe(this) {
            isRefreshList = true
            showToast(getKMString(R.string.save_success))
            // A null `single` leaves the code editable and `mGatherId` unchanged. A non-null value
            // locks the code and stores the id for the next save.
            val data = it.single as PostGatherId?
            if (data != null) {
                vBinding.etCode.isEnabled = false
                mGatherId = data.GatherId
            }
        }
    }

    override fun onBackPressed() {
        // Without a prior save no result is set, so the caller receives the default
        // `RESULT_CANCELED`.
        if (isRefreshList) {
            setResult(400)
        }
        finish()
    }

    // Hardware scanner input arrives as key events
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key goes to the scanner view first and still reaches the default handling, so the
        // return value is always the superclass's.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The row is removed only after the dialog is confirmed. The position is the one captured when
     * the delete icon was clicked.
     */
    private fun onDeleteOperatorClicked(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        PromptDialog(activity, "确定删除？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    operatorAdapter.data.removeAt(position)
                    operatorAdapter.notifyItemRemoved(position)
                }
            }).show()
    }

    private fun initAdapter() {
        vBinding.rvOperator.layoutManager = LinearLayoutManager(this)
        operatorAdapter =
            object : BaseQuickAdapter<SortGroupOperator, BaseViewHolder>(R.layout.adp_shoppe_operator) {
                override fun convert(helper: BaseViewHolder, item: SortGroupOperator) {
                    helper.setText(R.id.tv_name, item.OperId + "  " + item.OperName)
                    // Registers the delete icon so that taps on it reach the item-child click
                    // listener set below.
                    helper.addOnClickListener(R.id.iv_delete)
                }
            }
        vBinding.rvOperator.adapter = operatorAdapter
        operatorAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDeleteOperatorClicked(adapter, view, position)
        }
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        goodsAdapter = object : BaseQuickAdapter<SortGroupItem, BaseViewHolder>(R.layout.adp_shoppe_goods) {
            override fun convert(helper: BaseViewHolder, item: SortGroupItem) {
                helper.setText(R.id.tv_name, item.ItemId + "  " + item.ItemName)
                // Passing false hides the delete icon on goods rows, so goods added here cannot be
                // removed from this screen.
                helper.setGone(R.id.iv_delete, false)
            }
        }
        vBinding.rvGoods.adapter = goodsAdapter
    }

    fun initOnClick() {
        // One launcher serves both the goods search and the operator picker, and
        // `onOperatorResult` tells them apart by result code. Activity result registration must
        // happen before the activity reaches STARTED.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onOperatorResult(it) }
        vBinding.imgAddGoods.setOnClickListener { onAddGoodsClicked(this, launcher, it) }
        vBinding.imgAddOper.setOnClickListener { onAddOperatorClicked(launcher, this, it) }
        // Only these ERP versions can change the branch. Elsewhere the default or loaded branch
        // stays fixed.
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            vBinding.imgAreaArrow.visibility = View.VISIBLE
            vBinding.tvAreaSelect.setOnClickListener { onBranchClicked(this, it) }
        }
        vBinding.top.tvRightTx.click { onSaveClicked(this, it) }
    }

    // 1013 carries a picked operator, RESULT_OK a picked goods item
    private fun onOperatorResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 1013) {
            data?.run {
                val getBean = getParcelableExtra<SortGroupOperator>("intent_selected")
                getBean?.run {
                    var isInList = false
                    for (i in operatorAdapter.data) {
                        // Both ids are trimmed and null is turned into empty before comparing, so
                        // " 001" matches "001".
                        if (CommonUtils.trimNullToEmpty(getBean.OperId) == CommonUtils.trimNullToEmpty(i.OperId)) {
                            isInList = true
                        }
                    }
                    if (isInList) {
                        showToastWithVibrator("【${getBean.OperName}】已经在列表中 ")
                        // Leaves only the inner `run` lambda, which skips adding the duplicate.
                        return@run
                    }
                    operatorAdapter.addData(getBean)
                    operatorAdapter.notifyDataSetChanged()
                }

            }
        } else if (result.resultCode == Activity.RESULT_OK) {
            val sortBean = data?.getSerializableExtra("result") as? DetailBean
            sortBean?.run {
                if (ErpVersionType.isYunFan()) {
                    // A bare `return` leaves `onOperatorResult` entirely when the interceptor
                    // rejects the item. Other ERP versions skip this check.
                    if (arrayInterceptor.interceptor(sortBean)) return
                }
                var isInList = false
                for ((index, item) in goodsAdapter.data.withIndex()) {
                    if (CommonUtils.trimNullToEmpty(item.ItemId) == CommonUtils.trimNullToEmpty(sortBean.itemId)) {
                        showToastWithVibrator("【${sortBean.itemName}】已经在列表中 ");
                        isInList = true
                        break
                    }

                }
                if (!isInList) {
                    // `itemId` and `itemName` resolve against the `DetailBean` receiver of `run`.
                    val item = SortGroupItem(itemId, itemName)
                    goodsAdapter.addData(item)
                    goodsAdapter.notifyDataSetChanged()
                }


            }
        }
    }

    private fun onAddGoodsClicked(activity: SortGroupEditorActivity, launcher: ActivityResultLauncher<Intent>, v: View?) {
        val param = SearchItemAty.Params()
        // The search parameters carry the shop code from `AppHelper` and are passed as a
        // serializable under "param".
        param.setBranchNo(AppHelper.getShopCode())
        val intent = Intent(activity, SearchItemAty::class.java)
        val bundle = Bundle()
        bundle.putSerializable("param", param)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    private fun onAddOperatorClicked(launcher: ActivityResultLauncher<Intent>, activity: SortGroupEditorActivity, v: View?) {
        val intent = Intent(activity, SelectOperatorActivity::class.java)
        launcher.launch(intent)
    }

    private fun onBranchClicked(activity: SortGroupEditorActivity, v: View?) {
        // Picks a single branch. The callback replaces `mBranchInfo` and the label shown.
        SelectBranchActivity.startBranchForSingle(
            activity,
            "配送中心",
            false
        ) { onBranchSelected(activity, it) }
    }

    private fun onBranchSelected(activity: SortGroupEditorActivity, branch: BranchInfo) {
        activity.run {
            mBranchInfo = branch
            vBinding.tvAreaSelect.text = branch.branchName
        }
    }

    private fun onSaveClicked(activity: SortGroupEditorActivity, it: TextView) {
        // New groups save without a check. Editing saves only when `checkSaveGrant` for
        // `SORT_GROUP` returns true.
        if (activity.isAdd || OperatorGrantHelper.checkSaveGrant(OrderKind.SORT_GROUP)) activity.save()
    }

    private fun save() {
        val gatherNo = vBinding.etCode.text.toString()
        val gatherName = vBinding.etName.text.toString()
        // "1" means whole and "0" means bulk, matching how `observeData` reads `EntireFlag`.
        val entireFlag = if (vBinding.rbWhole.isChecked) {
            "1"
        } else {
            "0";
        }
        // The checks run in order, and only the first failure is reported. For example, an empty
        // name together with no operators shows only the name prompt.
        if (gatherNo.isEmpty()) {
            showToast("请输入编码");
            return
        } else if (gatherName.isEmpty()) {
            showToast("请输入名称");
            return
        } else if (mBranchInfo == null) {
            showToast("请选择配送中心");
            return
        } else if (operatorAdapter.data.isEmpty()) {
            showToast("请选择分拣员");
            return;
        } else if (goodsAdapter.data.isEmpty()) {
            showToast("请选择商品");
            return;
        }
        // Operator ids are joined with commas, so [A, B] gives "A,B". Goods ids are sent as a list
        // instead.
        var operIds = ""
        for ((index, it) in operatorAdapter.data.withIndex()) {
            if (operIds.isNotEmpty()) operIds = operIds + ","
            operIds = operIds + it.OperId
        }
        val itemIds = ArrayList<String>()
        for ((index, it) in goodsAdapter.data.withIndex()) {
            itemIds.add(it.ItemId)
        }
        val post = PostSortGroup(
            mGatherId,
            gatherNo,
            gatherName,
            mBranchInfo!!.branchId,
            entireFlag,
            operIds,
            itemIds
        )
        // The outcome comes back through the `saveResult` observer, which stores the gather id and
        // sets the refresh flag.
        vModel.saveSortGroup(post)
    }

    companion object {
        /**
         * The intent extra key that `initView` reads as a boolean into `isAdd`.
         */
        const val newSortGroup = "newSortGroup"
    }
}
