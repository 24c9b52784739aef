/*
 * Screen for editing a purchase wave: an optional WaveBean from the launching intent seeds the
 * presenter's name, memo and wave data, and the presenter then loads the wave's class list. The
 * presenter's classList LiveData drives the row list, and a local copy in mAdapterData backs the
 * adapter. New entries come either from a class tree picker or a goods import screen, chosen by a
 * stored add-item mode. Saving is handed to the presenter: success finishes with result 111, and
 * an error value highlights the row whose class number matches it. Going back compares the current
 * name and memo with the values captured at load to decide whether to ask about saving.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseWaveEditBinding
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveDetailResponse
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.config.AppSettings

/**
 * 进货波次编辑
 */
@AndroidEntryPoint
class FreshPurchaseWaveEditActivity :
    Hilt_FreshPurchaseWaveEditActivity<FreshPurchaseWaveEditPresenter>() {
    companion object {
        private const val REQUEST_CODE_100 = 100
        const val WAVE_DATA = "WaveData"

        /**
         * Launches with request code 100; when data is null no WAVE_DATA extra is added, so
         * initData skips the block that fills name, memo and class list.
         */
        fun startActivityForResult(
            context: Activity,
            data: WaveBean? = null
        ) {
            val intent = Intent(context, FreshPurchaseWaveEditActivity::class.java)
            data?.let {
                intent.putExtra(WAVE_DATA, data)
            }
            context.startActivityForResult(
                intent,
                REQUEST_CODE_100
            )
        }
    }

    /**
     * 已添加的分类/商品
     */
    private val mAdapterData = mutableListOf<GetFreashPrBillWaveDetailResponse>()

    /**
     * 是否以分类的形式添加，"0"-分类
     */
    val isCate: Boolean = AppSettings.getAddItemMode() == "0"

    /**
     * 临时名字
     */
    private var tempWaveName: String = ""

    /**
     * 临时描述
     */
    private var tempMemo: String? = null


    private lateinit var mBinding: ActivityFreshPurchaseWaveEditBinding

    /**
     * Built in initData over the same mAdapterData instance, so edits to that list show up after a
     * notify call.
     */
    private lateinit var mAdapter: BaseQuickAdapter<GetFreashPrBillWaveDetailResponse, BaseViewHolder>

    /**
     * 重复添加的 Id
     */
    private var mDuplicateItemId: String? = null


    /**
     * 添加分类或商品
     */
    private fun addClassOrGoods() {
        // Class mode opens a single-select tree; the chosen item goes straight to the presenter,
        // and the early return keeps the goods screen from also opening.
        if (isCate) {
            /**
             * 以分类的形式添加
             */
            ItemClassTreeActivity.startForSingle(
                this,
                true
            ) { item ->
                mPresenter.addClass(item)
            }
            return
        }

        /**
         * 以商品的形式添加
         * 将已添加的分类编号传递过去
         */
        val intent = Intent(this, WholesaleGoodsImportActivity::class.java).apply {
            putExtra("intent_bool", true)
            // The current class numbers are passed, trimmed, only when classList has a non-empty
            // value; a null value makes the safe call yield null, so no list is sent.
            mPresenter.classList.value?.isNullOrEmpty()?.let {
                if (it.not()) {
                    val map = arrayListOf<String>()
                    mPresenter.classList.value?.forEach { item ->
                        map.add(item.ItemClsNo.trim())
                    }
                    putExtra("intent_map", map)
                }
            }
        }
        // The result is handled under request code 1001 and only the presence of the "intent_map"
        // extra decides whether anything is added; each map entry becomes ItemClsBean(key, value).
        ActivityResultUtil(this).startForResult(1001, intent,
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    data?.apply {
                        getSerializableExtra("intent_map")?.let {
                            @Suppress("UNCHECKED_CAST")
                            it as HashMap<String, String>
                            /**
                             * 把添加的所有的分类一并添加到已有的分类里面
                             */
                            mPresenter.addItems(
                                it.entries.map { itClass ->
                                    ItemClsBean(itClass.key, itClass.value)
                                }
                            )
                        }
                    }
                }
            })
    }

    private fun finishAndFresh() {
        // Result 111 is set on save success and also when leaving without saving, so the caller
        // sees the same code either way.
        setResult(111)
        finish()
    }

    override fun initData() {
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_fresh_purchase_wave_edit)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mPresenter
        with(mBinding) {
            layoutTitle.tvTitle.text = "编辑波次"
            /**
             * 返回
             */
            layoutTitle.ivBack.click { onBackPressed() }
            /**
             * 保存，点击时先保存波次
             */
            layoutTitle.tvRightTx.apply {
                text = "保存"
                click {
                    // The outcome comes back through the saveWaveSuccess and saveWaveError
                    // observers registered below.
                    mPresenter.saveWave()
                }
            }
            /**
             * 分类/商品
             */
            if (isCate.not()) {
                tvCate.text = "商品"
            }
            /**
             * 设置波次分类列表Adapter
             */
            mAdapter = object :
                BaseQuickAdapter<GetFreashPrBillWaveDetailResponse, BaseViewHolder>(
                    R.layout.item_delivery_area_branch_list,
                    mAdapterData
                ) {
                override fun convert(helper: BaseViewHolder, item: GetFreashPrBillWaveDetailResponse) {
                    // Both sides are trimmed so padded numbers still match; when mDuplicateItemId
                    // is null the left side is null and never equals the item's trimmed string, so
                    // the row stays white.
                    if (mDuplicateItemId?.trim() == item.ItemClsNo.trim()) {
                        helper.setBackgroundColor(
                            R.id.cl,
                            resources.getColor(R.color.item_focus)
                        )
                    } else {
                        helper.setBackgroundColor(
                            R.id.cl,
                            resources.getColor(R.color.white)
                        )
                    }
                    helper.setText(R.id.tv_branch_name, item.ItemClsName)
                        .setGone(R.id.iv_move_branch, false)
                        .addOnClickListener(R.id.btn_delete)
                }
            }
            mAdapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    /**
                     * 删除指定分类
                     */
                    if (view.id == R.id.btn_delete) {
                        // The row is removed locally first, then the presenter removes by the same
                        // index, which relies on mAdapterData being filled from classList in the
                        // same order.
                        mAdapterData.removeAt(position)
                        mAdapter.notifyItemRemoved(position)
                        /**
                         * 移除这个已经添加的分类
                         */
                        mPresenter.removeClass(position)
                    }
                }
            rvClass.adapter = mAdapter

            /**
             * 保存成功
             */
            mPresenter.saveWaveSuccess.observe(this@FreshPurchaseWaveEditActivity) {
                finishAndFresh()
            }
            /**
             * 保存失败，标记重复添加的项
             */
            mPresenter.saveWaveError.observe(this@FreshPurchaseWaveEditActivity) {
                // Jumps to the last row, then stores the duplicate number and redraws every row so
                // convert reapplies the highlight to the matching one.
                rvClass.scrollToPosition(mAdapter.data.size - 1)
                mDuplicateItemId = it
                mAdapter.notifyDataSetChanged()
            }

            /**
             * 分类列表发生了变化
             */
            mPresenter.classList.observe(this@FreshPurchaseWaveEditActivity) {
                // Cleared and refilled in place rather than reassigned, because the adapter holds
                // this exact list instance.
                mAdapterData.clear()
                mAdapterData.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
            /**
             * 接收传递过来的数据
             */
            intent.getSerializableExtra(WAVE_DATA)?.let {
                it as WaveBean
                layoutTitle.tvTitle.text = "编辑波次"
                /**
                 * 名称
                 */
                mPresenter.waveName.value = it.WaveName
                // The baseline is taken after assignment and a null name becomes "", matching the
                // same defaulting in onBackPressed so an untouched null name counts as unchanged.
                tempWaveName = mPresenter.waveName.value ?: ""
                /**
                 * 描述
                 */
                mPresenter.waveMemo.value = it.Memo
                // The memo baseline keeps null as null; onBackPressed compares it directly against
                // the presenter's memo value.
                tempMemo = mPresenter.waveMemo.value
                /**
                 * 传递这个对象
                 */
                mPresenter.waveData.value = it
                /**
                 * 加载分类列表
                 */
                mPresenter.loadWaveClassList(it)
            }
            /**
             * 添加分类或商品
             */
            ivAddBranch.click { addClassOrGoods() }
        }
    }

    /**
     * 监听返回按钮时候 是否需要保存
     */
    override fun onBackPressed() {
        /**
         * 没有主动保存 且 备注信息没有发生改变
         */
        if (mPresenter.whether_to_save.not() &&
            tempMemo == mPresenter.waveMemo.value &&
            tempWaveName == mPresenter.waveName.value ?: ""
        ) {
            // Reached only when the presenter's whether_to_save flag is false and both name and
            // memo equal their load-time values; list edits are not compared here.
            finishAndFresh()
        } else {
            // Choosing "是" only starts the save, and the screen closes later through the
            // saveWaveSuccess observer; choosing "否" closes at once and drops the edits.
            PromptDialog(
                this,
                "修改没有保存，是否需要保存?"
            ).setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                        /**
                         * 保存
                         */
                        mPresenter.saveWave()
                    }

                    override fun btnCancel() {
                        finishAndFresh()
                    }
                })
                .show()
        }
    }

}
