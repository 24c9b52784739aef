/*
 * Screen for editing one fresh-purchase collection, showing either its item classes or its goods
 * in a single list where the user can add, delete and save entries. The injected presenter is
 * bound as the layout's view model and is filled from the collection row passed in the intent
 * before it loads the detail. Its classList and goodList LiveData feed one shared adapter list,
 * but only the list for the current tab is copied in. New entries come from a class tree picker or
 * a goods import screen and go to the presenter. Every exit path returns RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemClassGroupDetailBinding
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponseDATA1
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectListResponseDATA1
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FreshPurchaseItemClassGroupDetailActivity : Hilt_FreshPurchaseItemClassGroupDetailActivity() {

    /**
     * Lazy, so setContentView runs the first time binding is touched, which is the first line of
     * initData.
     */
    private val binding: ActivityFreshPurchaseItemClassGroupDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_fresh_purchase_item_class_group_detail)
    }
    @Inject
    lateinit var mPresenter: FreshPurchaseItemClassGroupDetailPresenter
    /**
     * Backing list handed to the adapter; it is refilled in place and rows are removed from it
     * directly, so it must stay the same instance the adapter holds.
     */
    private val mAdapterData: MutableList<GetFreshPrBillCollectDetailResponseDATA1> = mutableListOf()
    private lateinit var mAdapter: BaseQuickAdapter<GetFreshPrBillCollectDetailResponseDATA1, BaseViewHolder>
    // 0: item classes, 1: goods
    private var selected = 0
    /**
     * Snapshots of the memo and name as loaded from the intent; onBackPressed compares the
     * presenter's current values against them to detect unsaved edits.
     */
    private var tempMemo: String? = null
    private var tempWaveName = ""
    override fun initData() {
        binding.lifecycleOwner = this
        binding.viewModel = mPresenter
        AdapterHelpers.setTitle("编辑", getKMString(R.string.fresh_collect), binding.layoutTitle.tvTitle)
        binding.layoutTitle.ivBack.click { onBackPressed() }
        binding.layoutTitle.tvRightTx.apply {
            text = "保存"
            click { mPresenter.saveCollect() }
        }

        // Styles the tabs for the initial selection of 0 (item classes).
        flushSelectedBtn()
        initItemClassAdapter()
        // Closes the screen after any successful save, whether it came from the Save button or
        // from the back-press dialog.
        mPresenter.saveSuccess.observe(this) { finishAndFresh() }
        // When the extra is absent, the presenter fields stay unset and no detail is loaded.
        val data = intent.getSerializableExtra(COLLECT_DATA)
        if (data != null) {
            with(data as GetFreshPrBillCollectListResponseDATA1) {
                mPresenter.collectName.value = CollectName
                // Read back with the same null-to-"" rule that onBackPressed uses, so an unedited
                // null name does not count as a change.
                tempWaveName = mPresenter.collectName.value ?: ""
                mPresenter.collectMemo.value = Memo
                tempMemo = mPresenter.collectMemo.value
                mPresenter.collectDetail.value = data
                mPresenter.loadCollectDetail(CollectNo)
            }
        }

        binding.ivAddClassOrGood.click { addClassOrGoods() }
        binding.tvCategory.click { updateSelected(0) }
        binding.tvGood.click { updateSelected(1) }

    }

    private fun initItemClassAdapter() {
        mAdapter = object : BaseQuickAdapter<GetFreshPrBillCollectDetailResponseDATA1, BaseViewHolder>(
            R.layout.item_delivery_area_branch_list,
            mAdapterData
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: GetFreshPrBillCollectDetailResponseDATA1
            ) {
                // Reuses a branch row layout: the move icon is hidden and only the delete button
                // reports clicks.
                helper.setText(R.id.tv_branch_name, item.ItemClsName)
                    .setGone(R.id.iv_move_branch, false)
                    .addOnClickListener(R.id.btn_delete)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    // The index is valid for the presenter's list too, because mAdapterData is a
                    // copy of the list for the tab being shown.
                    mAdapterData.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                    if (selected == 0) {
                        mPresenter.removeClass(position)
                    } else {
                        mPresenter.removeGood(position)
                    }
                }
            }

        }
        // The divider is added only if the drawable resolves.
        getKMDrawable(R.drawable.divider_with_15_padding)?.let {
            binding.rvClass.addItemDecoration(
                LinearDividerItemDecoration(
                    DividerItemDecoration.VERTICAL,
                    it
                )
            )
        }
        binding.rvClass.adapter = mAdapter

        // Both observers write into the same adapter; updateAdapterData drops emissions for the
        // hidden tab, and updateSelected reloads that tab's value when the user switches to it.
        mPresenter.classList.run {
            observe(this@FreshPurchaseItemClassGroupDetailActivity) {
                updateAdapterData(it.orEmpty(), 0)
            }
        }
        mPresenter.goodList.run {
            observe(this@FreshPurchaseItemClassGroupDetailActivity) {
                updateAdapterData(it.orEmpty(), 1)
            }
        }
    }

    /**
     * Copies data in only when temp matches the shown tab; for example, with selected = 1, a
     * classList emission (temp 0) is ignored.
     */
    private fun updateAdapterData(
        data: List<GetFreshPrBillCollectDetailResponseDATA1>,
        temp: Int
    ) {
        if (selected == temp) {
            mAdapterData.clear()
            mAdapterData.addAll(data)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The active tab gets a visible underline and bold main-colour text, and the other tab gets
     * none.
     */
    private fun flushSelectedBtn() {
        binding.lineTvCategory.visibility = if (selected == 0) View.VISIBLE else View.GONE
        binding.lineTvGoods.visibility = if (selected == 1) View.VISIBLE else View.GONE
        textViewCheck(selected == 0, binding.tvCategory)
        textViewCheck(selected == 1, binding.tvGood)
    }

    private fun textViewCheck(check: Boolean, textView: TextView) {
        textView.setTextColor(getKMColor(if (check) R.color.main_text_color else R.color.secondary_text))
        textView.setTypeface(null, if (check) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Called with 0 or 1 from the two tab taps; it restyles the tabs and then swaps the list
     * contents.
     */
    private fun updateSelected(temp: Int) {
        selected = temp
        flushSelectedBtn()
        if (selected == 0) {
            updateAdapterData(mPresenter.classList.value ?: mutableListOf(), 0)
        } else if (selected == 1) {
            updateAdapterData(mPresenter.goodList.value ?: mutableListOf(), 1)
        }
    }

    private fun addClassOrGoods() {
        if (selected == 0) {
            addClass()
        } else {
            addGoods()
        }
    }

    /**
     * Single-selection class picker; the chosen class is wrapped in a one-element list and passed
     * with selected, which is 0 here.
     */
    private fun addClass() {
        ItemClassTreeActivity.startForSingle(this, true) {
            mPresenter.addClassOrGoods(arrayListOf(it), selected)
        }
    }

    /**
     * Opens the goods import screen with request code 1001, passing the trimmed ItemClsNo of each
     * current good as intent_map; that extra is omitted when there are no goods.
     */
    private fun addGoods() {
        startActivityForResult(Intent(this, WholesaleGoodsImportActivity::class.java).apply {
            putExtra("intent_bool", true)
            putExtra("intent_str", "itemClassGroup")
            mPresenter.goodList.value?.let { data ->
                if (data.isNotEmpty()) {
                    val map = arrayListOf<String>()
                    data.forEach {
                        map.add(it.ItemClsNo.trim())
                    }
                    putExtra("intent_map", map)
                }
            }
        }, 1001, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // The returned map is turned entry by entry into ItemClsBean(key, value); the
                // result code is not checked, only the presence of the extra.
                data?.getSerializableExtra("intent_map")?.let { map ->
                    map as HashMap<*, *>
                    mPresenter.addClassOrGoods(
                        ArrayList(map.entries.map { ItemClsBean(it.key as String, it.value as String) }),
                        selected
                    )
                }
            }
        })
    }

    /**
     * Edits count as unsaved if the presenter's whether_to_save flag is set or the memo or name
     * differ from the snapshots.
     */
    override fun onBackPressed() {
        if (mPresenter.whether_to_save || tempMemo != mPresenter.collectMemo.value
            || tempWaveName != (mPresenter.collectName.value ?: "")
        ) {
            PromptDialog(this@FreshPurchaseItemClassGroupDetailActivity, "修改没有保存，是否需要保存?")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    // Leaving without saving still goes through finishAndFresh.
                    override fun btnCancel() {
                        finishAndFresh()
                    }

                    override fun btnOk() {
                        // The screen is closed later by the saveSuccess observer, not here.
                        mPresenter.saveCollect()
                    }
                }).show()
        } else {
            finishAndFresh()
        }
    }

    /**
     * The caller receives RESULT_OK whether or not anything was saved.
     */
    private fun finishAndFresh() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Intent key for the serialized collection row that initData reads.
         */
        const val COLLECT_DATA = "collectData"
    }
}
