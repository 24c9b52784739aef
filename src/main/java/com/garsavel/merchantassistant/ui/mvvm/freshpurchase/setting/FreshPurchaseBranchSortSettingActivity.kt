/*
 * Shows a screen where the user builds and orders a list of branch area entries.
 * getBranchSortDetail loads the saved list into the model's branchList LiveData and records it as
 * the original. The observer in initRecyclerView copies every new value into the draggable
 * adapter. Deletes, drags and selector results all go back through the model, and saving calls
 * either a delete or an insert request depending on whether the list is empty. Leaving with
 * unsaved changes, by the back key or the title-bar arrow, first asks whether to save.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseBranchSortSettingBinding
import com.garsavel.merchantassistant.net.response.DeleteCollectResponse
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchSortDetailResponseList
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.ItemBottomDialog
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils
import javax.inject.Inject

/**
 * 生鲜订货 -- 分拣门店顺序
 */
@AndroidEntryPoint
class FreshPurchaseBranchSortSettingActivity : Hilt_FreshPurchaseBranchSortSettingActivity() {
    /**
     * Inflated in initData, so every method that touches views must run after it.
     */
    private lateinit var bingdding: ActivityFreshPurchaseBranchSortSettingBinding

    /**
     * Built in initRecyclerView; its data is replaced each time branchList emits.
     */
    private lateinit var mAdapter: BaseItemDraggableAdapter<GetBranchAreaDetailResponse, BaseViewHolder>

    /**
     * Injected by Hilt; holds branchList and the change check used before saving or leaving.
     */
    @Inject
    lateinit var freshPurchaseBranchSortSettingModel: FreshPurchaseBranchSortSettingModel

    /**
     * Makes setRecyclerViewMaxHeight run only once, on the first window focus.
     */
    private var isSetRecycleViewMaxHeight = false

    companion object {
        /**
         * Starts the screen with no extras; all data is loaded from the model afterwards.
         */
        fun startActivity(context: BaseActivity) {
            val intent = Intent(context, FreshPurchaseBranchSortSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * setContentView must come before initOnClick and initRecyclerView, which use binding views.
     * getBranchSortDetail runs last, so mAdapter and the observer already exist when the loaded
     * list arrives.
     */
    override fun initData() {
        bingdding = ActivityFreshPurchaseBranchSortSettingBinding.inflate(layoutInflater)
        setContentView(bingdding.root)
        initOnClick()
        initRecyclerView()
        getBranchSortDetail()
    }

    /**
     * 设置RecyclerView最大高度
     */
    private fun setRecyclerViewMaxHeight() {
        // Adds up the heights of every container child except the list and its empty view. For
        // example, a 1000 px container holding a 120 px title and an 80 px add row gives
        // contentHeight 200, so the list may grow to at most 800 px.
        var contentHeight = 0
        for (i in 0 until bingdding.clFreshPurchaseBranchSort.childCount) {
            when (bingdding.clFreshPurchaseBranchSort.getChildAt(i).id) {
                bingdding.rvFreshPurchaseBranchSort.id -> {
                    continue
                }
                bingdding.emptyLtFreshPurchaseBranchSort.id -> {
                    continue
                }
                else -> contentHeight += bingdding.clFreshPurchaseBranchSort.getChildAt(i).height
            }
        }
        val rvContentHeight = bingdding.clFreshPurchaseBranchSort.height - contentHeight
        val scrollView = bingdding.clFreshPurchaseBranchSort
        val child = bingdding.rvFreshPurchaseBranchSort
        val layoutParams = child.layoutParams

        // The cap only applies to ConstraintLayout params, but the flag below is set either way,
        // so this is not retried.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val targetHeight = rvContentHeight
            layoutParams.matchConstraintMaxHeight = targetHeight
            scrollView.requestLayout()
        }
        isSetRecycleViewMaxHeight = true
    }

    /**
     * Child heights are still zero before the first layout pass, so the measurement waits until
     * the window gains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !isSetRecycleViewMaxHeight) {
            setRecyclerViewMaxHeight()
        }
    }

    override fun onBackPressed() {
        // Same logic as the title-bar back arrow. Confirming saves; cancelling finishes without
        // saving.
        if (freshPurchaseBranchSortSettingModel.branchListIsChange()) {
            showConfirmDialog(btnOk = {
                saveBranchSort()
            }, btnCancel = {
                finish()
            })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Starts empty; the branchList observer fills it.
        val listData = arrayListOf<GetBranchAreaDetailResponse>()

        mAdapter = object : BaseItemDraggableAdapter<GetBranchAreaDetailResponse, BaseViewHolder>(
            R.layout.item_delivery_area_edit, listData
        ) {
            override fun convert(helper: BaseViewHolder, item: GetBranchAreaDetailResponse) {
                // Registers the delete button as a child view so the item child click listener
                // below receives its taps.
                helper.setText(R.id.tv_branch_name, item.BranchName)
                    .addOnClickListener(R.id.btn_delete)
            }
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_delete) {
                // Only passes the adapter position to the model; the list on screen changes only
                // when branchList emits again.
                freshPurchaseBranchSortSettingModel.removeBranch(position)
            }
        }

        val callback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(bingdding.rvFreshPurchaseBranchSort)
        // Dragging starts only from the iv_move_branch handle, and the last argument makes a long
        // press on that handle begin the drag.
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_move_branch, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener{
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            // The model's list is only updated when a drag is released. A new list copied from the
            // adapter's reordered data is set as branchList's value.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val list = arrayListOf<GetBranchAreaDetailResponse>()
                list.addAll(mAdapter.data)
                // Setting the value triggers the observer, so the adapter then holds this copied
                // list.
                freshPurchaseBranchSortSettingModel.branchList.value = list
            }

        })


        bingdding.rvFreshPurchaseBranchSort.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bingdding.rvFreshPurchaseBranchSort.adapter = mAdapter

        // Every emission replaces the adapter data. The empty-state view is shown only when the
        // list has no items.
        freshPurchaseBranchSortSettingModel.branchList.observe(this) { list ->
            mAdapter.setNewData(list)
            bingdding.emptyLtFreshPurchaseBranchSort.visibility = if (list.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 验证 没有修改则不提交
     */
    private fun saveBranchSort() {

        // Nothing is sent when the model reports no change.
        if (!freshPurchaseBranchSortSettingModel.branchListIsChange()) {
            showToast("未进行修改")
            return
        }

        // An empty list is saved with the delete request instead of insert. A null value makes the
        // check false, so it takes the insert branch.
        if (freshPurchaseBranchSortSettingModel.branchList.value?.isEmpty() == true) {// 没有门店
            // The request is bound to this activity's lifecycle. Only success is handled here: it
            // shows a toast and closes the screen.
            CommonUtils.bindToLifecycle(
                freshPurchaseBranchSortSettingModel.getDelBranchAreaDetail(), this
            ).subscribe(
                ProgressSubscriber(this, object : AbstractOnNextListener<DeleteCollectResponse?>() {
                    override fun onNext(response: DeleteCollectResponse?) {
                        showToast(getKMString(R.string.save_success))
                        finish()
                    }
                })
            )
        } else {
            // A non-empty list is sent through insertBranchArea; success closes the screen the
            // same way.
            CommonUtils.bindToLifecycle(
                freshPurchaseBranchSortSettingModel.insertBranchArea(), this
            ).subscribe(
                ProgressSubscriber(this, object : AbstractOnNextListener<InsertBranchAreaResponse?>() {
                    override fun onNext(response: InsertBranchAreaResponse?) {
                        showToast(getKMString(R.string.save_success))
                        finish()
                    }
                })
            )
        }


    }


    private fun initOnClick() {
        // Sets the title-bar text and wires save, back and add actions.
        bingdding.titleBar.tvTitle.text = "分拣门店顺序"
        bingdding.titleBar.tvRightTx.text = "保存"

        bingdding.titleBar.tvRightTx.click {
            saveBranchSort()
        }

        bingdding.titleBar.ivBack.click {
            // Mirrors onBackPressed so both ways of leaving apply the same unsaved-changes check.
            if (freshPurchaseBranchSortSettingModel.branchListIsChange()) {
                showConfirmDialog(btnOk = {
                    saveBranchSort()
                }, btnCancel = {
                    finish()
                })
            } else {
                finish()
            }
        }

        // When ErpVersionType.isYuYun() is true only branches can be added; otherwise customers
        // can be added too.
        val mutableListOf = if (ErpVersionType.isYuYun()) mutableListOf("添加门店")
        else mutableListOf("添加门店", "添加客户")

        bingdding.ltFreshPurchaseBranchAdd.click {
            // Each label is mapped to itself, and the callback gets back the chosen title. Any
            // title other than "添加门店" opens the customer selector.
            ItemBottomDialog(
                this, "选择添加类型", mutableListOf.map { it to it }.toMap(), null
            ) { title: String ->
                if (title == "添加门店") {
                    // 先跳门店
                    val intent = Intent(this, SelectBranchActivity::class.java)
                    // Extras for the branch selector; the selected BranchInfo list is handed to
                    // the model in the callback.
                    intent.putExtra("intent_return_all_id", true) //返回的值，是否根据id返回多个值
                    intent.putExtra("TITLE", title)
                    intent.putExtra("sheetType", "DS")
                    intent.putExtra("ColumnType", "BranchIdDb")
                    // The callback receives the BranchInfo items chosen in the selector and passes
                    // them to chooseBranchList.
                    BaseSelectActivity.startActivityForMultiple(this, intent, "0", "", true) { list: List<BranchInfo> ->
                        // 选择完成的回调
                        freshPurchaseBranchSortSettingModel.chooseBranchList(list)
                    }
                } else {
                    // The customer selector only sets the multi-return flag; its ClientInfo
                    // results go to chooseCustomerList.
                    val intent = Intent(this, SelectCustomerActivity::class.java)
                    intent.putExtra("intent_return_all_id", true)
                    BaseSelectActivity.startActivityForMultiple(
                        this, intent, "0", ",", true
                    ) { list: List<ClientInfo> ->
                        // 选择完成的回调
                        freshPurchaseBranchSortSettingModel.chooseCustomerList(list)
                    }
                }
            }.show()
        }
    }

    private fun getBranchSortDetail() {
        // Loads the saved entries once, when the screen opens.
        CommonUtils.bindToLifecycle(freshPurchaseBranchSortSettingModel.getBranchAreaDetail(), this)
            .subscribe(

                ProgressSubscriber(this, object : AbstractOnNextListener<GetBranchSortDetailResponseList?>() {
                    override fun onNext(response: GetBranchSortDetailResponseList?) {
                        // A null response or a null DATA_1 becomes a new empty list, so the
                        // empty-state view shows.
                        val list = (response?.DATA_1 ?: ArrayList<GetBranchAreaDetailResponse>()) as MutableList<GetBranchAreaDetailResponse>
                        freshPurchaseBranchSortSettingModel.branchList.value = list
                        // The loaded list is stored as the original right after loading, before
                        // any edits, and becomes the baseline for the change checks on save and
                        // back.
                        freshPurchaseBranchSortSettingModel.setOrgBranchList(list)
                    }
                })
            )
    }

    /**
     * 是否需要保存的对话框
     */
    private fun showConfirmDialog(
        btnOk: () -> Unit,
        btnCancel: (() -> Unit)? = null
    ) {
        // A touch outside cannot close the dialog, so the user must pick a button. Cancel runs
        // btnCancel only when one was passed in.
        PromptDialog(this, "修改没有保存，是否需要保存？")
            .setBtn("取消", "确定")
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    btnOk.invoke()
                }

                override fun btnCancel() {
                    btnCancel?.invoke()
                }
            })
            .show()
    }
}
