/*
 * Lists delivery areas from DeliveryAreaPresenter and lets the user choose one, choose all, add,
 * edit or delete areas. initData wires the toolbar, a checkbox bound to a FreshWeighConfig flag,
 * and an adapter over mAdapterData. The presenter's areaList observer replaces that list
 * wholesale, and loadAreaData starts the first load. Every way out (choosing, choosing all, the
 * back icon, the system back key) sets RESULT_CODE so the caller can refresh. An edit screen that
 * returns RESULT_CODE triggers a reload.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityDeliveryAreaBinding
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaPresenter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils

/**
 * 配送分区
 */
@AndroidEntryPoint
class DeliveryAreaActivity : Hilt_DeliveryAreaActivity<DeliveryAreaPresenter>() {
    private lateinit var mBinding: ActivityDeliveryAreaBinding
    internal lateinit var mAdapter: BaseQuickAdapter<GetBranchAreaListResponse, BaseViewHolder>
    /**
     * This is the list the adapter holds; loads and deletions change it in place and then notify
     * the adapter.
     */
    internal val mAdapterData: MutableList<GetBranchAreaListResponse> = ArrayList()

    private fun chooseArea(data: GetBranchAreaListResponse) {
        mPresenter.saveChooseArea(data)
        finishAndFreshData()
    }

    /**
     * 退出界面并刷新数据
     */
    private fun finishAndFreshData() {
        // The result is the launching intent itself with no extras added; callers recognise it
        // only by RESULT_CODE (111).
        setResult(RESULT_CODE, intent)
        finish()
    }

    private val emptyView: View
        get() {
            // Each read of the property inflates a fresh view; the parent is null because the
            // adapter attaches it as its empty view.
            val v_empty = LayoutInflater.from(this).inflate(R.layout.layout_no_goods_list_empty_view, null, false)
            (v_empty.findViewById<View>(R.id.tv_no_list) as TextView).setText("暂无分区")
            return v_empty
        }

    override fun initData() {
        mBinding = ActivityDeliveryAreaBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.tvTitle.setText("配送分区")

        mBinding.ivBack.click { finishAndFreshData() }

        mBinding.ivRight.also {
            it.visibility = View.VISIBLE
            // The add icon opens the edit screen without an area, while the row edit icon passes
            // the tapped area.
            it.click { DeliveryAreaEditActivity.startActivityForResult(this) }
        }

        mBinding.tvRightTx.also {
            it.text = "全部"
            it.visibility = View.VISIBLE
            it.click {
                mPresenter.chooseAll()
                finishAndFreshData()
            }
        }

        // The checkbox is set before its listener exists, so this initial value is not written
        // back; later toggles write the shared config flag directly.
        mBinding.cb.isChecked = FreshWeighConfig.isFilterNoDeliveryAndRequest
        // setOnCheckedChangeListener
        mBinding.cb.setOnCheckedChangeListener { _, isChecked ->
            FreshWeighConfig.isFilterNoDeliveryAndRequest = isChecked
        }

        mAdapter = object : BaseQuickAdapter<GetBranchAreaListResponse, BaseViewHolder>(R.layout.item_delivery_area, mAdapterData) {
            protected override fun convert(helper: BaseViewHolder, item: GetBranchAreaListResponse) {
                // All three child ids are registered so that the single child-click listener below
                // can route on view id.
                helper.setText(R.id.tv_area_name, item.BranchAreaName)
                    .addOnClickListener(R.id.iv_edit)
                    .addOnClickListener(R.id.btn_delete)
                    .addOnClickListener(R.id.cl)
            }
        }
        // A delete runs the presenter's request bound to this activity's lifecycle, with a
        // ProgressSubscriber. On success the presenter is told, then the row at the index tapped
        // earlier is removed locally instead of reloading the list.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.btn_delete) {
                // 删除
                CommonUtils.bindToLifecycle(mPresenter.deleteArea(mAdapterData[position].BranchAreaNo), this)
                    .subscribe(
                        ProgressSubscriber(this, object : AbstractOnNextListener<BaseRespData<String>>() {
                            override fun onNext(t: BaseRespData<String>) {
                                mPresenter.deleteAreaSuccess(mAdapterData[position].BranchAreaNo)
                                mAdapterData.removeAt(position)
                                mAdapter.notifyItemRemoved(position)
                                showToast("删除成功")
                            }
                        })
                    )
            } else if (view.getId() == R.id.iv_edit) {
                // 编辑
                DeliveryAreaEditActivity.startActivityForResult(this, mAdapterData[position])
            } else if (view.getId() == R.id.cl) {
                // 选中
                chooseArea(mAdapterData[position])
            }
        }
        val rv = mBinding.rv
        rv.adapter = mAdapter
        // 监听数据
        mPresenter.areaList.observe(this) { it: List<GetBranchAreaListResponse>? ->
            mAdapterData.clear()
            mAdapterData.addAll(it!!)
            mAdapter.notifyDataSetChanged()
            // 设置空布局
            if (mAdapterData.isEmpty()) {
                // The empty view is assigned only when a load produces no areas.
                mAdapter.emptyView = emptyView
            }
        }
        // 加载数据
        mPresenter.loadAreaData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CODE from a child screen reloads the list; requestCode is not checked, and
        // other results are ignored.
        if (resultCode == RESULT_CODE) mPresenter.loadAreaData()
    }

    override fun onBackPressed() {
        setResult(RESULT_CODE, intent)
        // The system back key also reports RESULT_CODE, so the caller refreshes even when no area
        // was chosen.
        super.onBackPressed()
    }

    companion object {
        private const val REQUEST_CODE = 110
        const val RESULT_CODE: Int = 111

        @JvmStatic
        fun startActivityForResult(fragment: Fragment) {
            val intent = Intent(fragment.activity, DeliveryAreaActivity::class.java)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        fun startActivityForResult(activity: Activity, callback: ActivityResultCallback) {
            val util = ActivityResultUtil(activity)
            util.startForResult(REQUEST_CODE, DeliveryAreaActivity::class.java, callback)
        }
    }
}
