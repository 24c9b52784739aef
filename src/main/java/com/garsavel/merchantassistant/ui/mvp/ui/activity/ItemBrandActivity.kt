/*
 * Shows the list of item brands loaded through the presenter, in one of two modes set by the
 * "intent_bool" extra. In modify mode, tapping a row highlights it and opens AddBrandActivity to
 * edit that brand, and the list reloads when that screen returns "1". Otherwise, tapping a row
 * hands the brand back to the caller with result code 9 and finishes. Selection is kept in two
 * places: selectedBrandId survives reloads and searches, and setItemBrandBean turns it back into
 * currentSelectPos, which convert compares with each row's position. Adding, keyword search and
 * confirmed deletion all refill the same adapter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.databinding.ActivityItemBrandBinding
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import toast.ToastUtils2

/**
 * 品牌管理
 */
@UIPath("main-goods_brand")
@AndroidEntryPoint
class ItemBrandActivity : Hilt_ItemBrandActivity() {

    /**
     * Obtained through viewModels, so it outlives configuration changes; it supplies the list,
     * search, delete and permission checks used below.
     */
    private val mPresenter by viewModels<ItemBrandPresenter>()
    /**
     * Copied once from the extra in initData; every choice between the edit flow and the
     * pick-and-return flow reads this field.
     */
    private var isModify = false
    /**
     * Kept across reloads so the highlight can be found again by brand code after row positions
     * shift.
     */
    private var selectedBrandId: String? = null // 使用品牌ID标识选中状态
    private lateinit var adapter: BaseQuickAdapter<ItemBrandBean, BaseViewHolder>
    private lateinit var mBinding: ActivityItemBrandBinding
    /**
     * Adapter index of the highlighted row, or -1 for none; setItemBrandBean rebuilds it from
     * selectedBrandId when new data arrives.
     */
    private var currentSelectPos = -1
    private var clearEditText: ClearEditText? = null
    /**
     * The binding must be inflated before initTopRightView touches mBinding.top, and the adapter
     * must exist before loadBrandList, because its result calls adapter.setNewData on the lateinit
     * field.
     */
    override fun initData() {
        mBinding = ActivityItemBrandBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        isModify = modify
        initTopRightView()
        
        clearEditText = mBinding.top.edSearch
        // The search field is made visible here only in landscape; otherwise it keeps the
        // visibility set by the layout.
        if (this.isLandscape()) {
            clearEditText?.setVisibility(View.VISIBLE)
        }
        clearEditText?.setHint(R.string.itemBrandHint.getKMString())
        mBinding.top.tvTitle.setText(R.string.itemBrand.getKMString())

        // Starts empty; rows arrive later through setNewData from a load or a search.
        adapter = object : BaseQuickAdapter<ItemBrandBean, BaseViewHolder>(R.layout.adp_item_brand, emptyList<ItemBrandBean>()) {
            override fun convert(helper: BaseViewHolder, item: ItemBrandBean) {
                val tv = helper.getView<TextView>(R.id.tv_class_name)
                val tv_delete = helper.getView<TextView>(R.id.tv_class_id)
                // 判断选中状态
                val isSelected = currentSelectPos == helper.layoutPosition
               val isIdSelected = selectedBrandId == item.itemBrand
                // Only the position decides the highlight; with currentSelectPos 2, only the third
                // row is drawn bold.
                if (isSelected) {
                    // 选中状态：字体加粗
                    if (tv != null) tv.setTypeface(null, Typeface.BOLD)
                    if (tv != null) {
                        tv.setTextColor(getKMColor(R.color.main_text_color))
                    }
                    if (tv_delete != null) tv_delete.setTypeface(null, Typeface.BOLD)
                    if (tv_delete != null) {
                        tv_delete.setTextColor(getKMColor(R.color.main_text_color))
                    }
                } else {
                    // 非选中状态：常规字体，使用selector背景
                    if (tv != null) tv.setTypeface(null, Typeface.NORMAL)
                    if (tv_delete != null) tv_delete.setTypeface(null, Typeface.NORMAL)
                }
                
                // 设置文本内容
                helper.setText(R.id.tv_class_name, item.itemBrandName)
                    .setText(R.id.tv_class_id, item.itemBrand)
                    .setBackgroundRes(R.id.clContent,
                        if (isSelected)  R.color.item_select_bg
                        else R.drawable.selector_order_list_item_check)//selector中的样式
                    .addOnClickListener(R.id.tv_delete, R.id.clContent)

                // 如果不是修改模式，直接禁用滑动功能
                val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
                // The swipe that reveals delete is turned off only in picker mode; isModify is not
                // changed after initData.
                if (!isModify) {
                    swipeMenuLayout.setSwipeEnable(false)
                }
            }
        }
        
        // The position is an index into adapter.getData(), and the view id picks between delete
        // and row tap.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_delete) {//删除
                val itemBean = adapter.getData()[position]
                showDeleteConfirmDialog(itemBean)
                return@OnItemChildClickListener
            }

            if (view.id == R.id.clContent) {//编辑
                val itemBrandBean = adapter.getData()[position]
                if (isModify) {
                    // 修改模式：刷新当前选择和新选择的项
                    val oldSelectPos = currentSelectPos
                    currentSelectPos = position
                    selectedBrandId = itemBrandBean.itemBrand
                    
                    
                    if (oldSelectPos != -1 && oldSelectPos < adapter.data.size) {
                        adapter.notifyItemChanged(oldSelectPos)
                    }
                    
                    if (currentSelectPos != -1 && currentSelectPos < adapter.data.size) {
                        adapter.notifyItemChanged(currentSelectPos)
                    }
                    // The list is reloaded only when the edit screen returns "1" under
                    // "intent_str".
                    AddBrandActivity.startAtyForResult(this@ItemBrandActivity, adapter.data[position]) { result ->
                        if (result.data?.getStringExtra("intent_str") == "1") {
                            loadBrandList()
                        }
                    }
                } else {//选品页点击后直接返回
                    // Picker mode: the chosen bean goes back under the key "Brand" with result
                    // code 9, and the screen closes.
                    selectedBrandId = itemBrandBean.itemBrand
                    adapter.notifyDataSetChanged()
                    val bundle = Bundle()
                    bundle.putSerializable("Brand", adapter.data[position])
                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(9, intent)
                    finish()
                }
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvList.adapter = adapter
        loadBrandList()
        initListener()
    }
    

    private fun initTopRightView() {
        mBinding.top.ivRight.visibility = View.VISIBLE
        mBinding.top.ivRight.click {
            // Permission is checked before anything is launched, so no add screen opens without
            // it.
            if (!mPresenter.hasAddPermission()) {
                showToast("您没有新增权限！")
                return@click
            }
            val intent = Intent(this, AddBrandActivity::class.java)
            // The "intent_str" value "1" is passed to AddBrandActivity as input for this add flow.
            intent.putExtra("intent_str", "1")
            ActivityResultUtil(this).startForResult(0, intent) { _, resultCode, data ->
                if (resultCode == 1004 && data != null) {
                    val brand = data.getSerializableExtra("Brand") as? ItemBrandBean
                    if (brand != null) {
                        selectedBrandId = brand.itemBrand//会在数据加载完成之后选中当前项

                        // The reload goes through setItemBrandBean, which finds the new brand by
                        // its code, highlights it and scrolls to it.
                        if (isModify) {
                            // 修改模式：完全刷新列表，确保选择状态正确
                            loadBrandList()
                        }else{
                            // 非修改模式：直接返回结果
                            val bundle = Bundle()
                            bundle.putSerializable("Brand", brand)
                            intent.putExtras(bundle)
                            setResult(9, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        clearEditText?.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // In picker mode a new search drops the remembered brand. In modify mode the code
                // is kept, so the brand can be highlighted again if it is in the results. The
                // position is reset in both modes.
                if (!isModify) {
                    selectedBrandId = null
                }
                currentSelectPos = -1
                // Each text change starts a new keyword query, and its result fills the list
                // through the same setItemBrandBean path as a full load.
                mPresenter.searchBrandByKeyword(s.toString())
                    .bindToLifecycle(this@ItemBrandActivity)
                    .subscribe(ProgressSubscriber(object : OnSuccessListener<List<ItemBrandBean>> {
                        override fun onNext(response: List<ItemBrandBean>) {
                            setItemBrandBean(response)
                        }
                    }))
            }
        })

        mBinding.top.ivBack.setOnClickListener { finish() }
    }

    /**
     * Read from the launch intent on each access; a missing extra means picker mode.
     */
    private val modify: Boolean
        get() = intent.getBooleanExtra("intent_bool", false)

    /**
     * Fetches the full list and passes it to setItemBrandBean, the same path that search results
     * take.
     */
    private fun loadBrandList() {
        mPresenter.getItemBrand()
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(object : OnSuccessListener<List<ItemBrandBean>> {
                override fun onNext(response: List<ItemBrandBean>) {
                    setItemBrandBean(response)
                }
            }))
    }

    private fun setItemBrandBean(itemList: List<ItemBrandBean>) {
        // 如果需要选中某个品牌，更新选中位置（使用品牌ID进行比较）
        if (selectedBrandId != null) {
            // indexOfFirst gives -1 when the brand is missing, which clears the highlight; if
            // brand "B2" is at index 3, the highlight goes to 3. When no brand is remembered, the
            // old position is left as it is.
            currentSelectPos = itemList.indexOfFirst { it.itemBrand == selectedBrandId }
        }
        adapter.setNewData(itemList)
        
        // 数据加载完成后，如果有选中的品牌，滚动到该位置
        if (currentSelectPos != -1 && currentSelectPos < adapter.data.size) {
            // Posting delays the scroll until the RecyclerView has handled the new data.
            mBinding.rvList.post {
                mBinding.rvList.scrollToPosition(currentSelectPos)
            }
        }
    }

    private fun deleteItemBrand(itemBrandBean: ItemBrandBean, onSuccess: () -> Unit = {}) {
        // The list reloads and the toast shows only from the presenter's success callback.
        mPresenter.deleteItemBrand(itemBrandBean) {
            loadBrandList()
            ToastUtils2.show("删除品牌成功")
            onSuccess()
        }
    }

    private fun showDeleteConfirmDialog(itemBrandBean: ItemBrandBean) {
        // The permission check runs before the dialog, so a user without permission never sees the
        // prompt.
        if (!mPresenter.hasDeletePermission()) {
            ToastUtils2.show("您没有删除品牌的权限")
            return
        }
        
        // 如果删除的是当前选中的品牌，清除选中状态
        if (itemBrandBean.itemBrand == selectedBrandId) {
            // The selection is cleared now, before the user confirms in the dialog.
            selectedBrandId = null
            currentSelectPos = -1
        }

        PromptDialog(this, "确定删除该品牌?").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                // The delete request is sent only when the dialog's OK button is pressed.
                deleteItemBrand(itemBrandBean)
            }
        }).show()
    }

}
