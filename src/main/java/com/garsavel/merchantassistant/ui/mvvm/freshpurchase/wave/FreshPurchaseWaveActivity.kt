/*
 * Shows a list of waves and lets the user add, edit or delete them, with each action first checked
 * against a permission on the injected model. initData builds the screen and the adapter, then
 * calls loadWaveData, which fetches the list and refills mAdapterData, the list the adapter reads.
 * Row taps go to modifyWave or deleteWave, and both the add icon and modifyWave open
 * FreshPurchaseWaveEditActivity for a result. A result with RESULT_CODE makes the screen fetch the
 * list again, while a delete removes its row locally. Network calls are bound to the activity
 * lifecycle and run through ProgressSubscriber.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseWaveBinding
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import app.util.bindToLifecycle
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 波次管理
 */
@AndroidEntryPoint
class FreshPurchaseWaveActivity : Hilt_FreshPurchaseWaveActivity() {

    /**
     * Created in initData; because it is lateinit, any access before initData runs throws.
     */
    private lateinit var mBinding: ActivityFreshPurchaseWaveBinding

    @Inject
    lateinit var model: FreshPurchaseWaveModel

    private lateinit var mAdapter: BaseQuickAdapter<WaveBean, BaseViewHolder>

    /**
     * The adapter is given this same list instance, so it is only changed in place (clear, addAll,
     * removeAt) and never reassigned. A new list would leave the adapter showing the old one.
     */
    private val mAdapterData: MutableList<WaveBean> = arrayListOf<WaveBean>()

    companion object {
        // onActivityResult compares against this value to decide whether to reload the list.
        const val RESULT_CODE = 111
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {

        mBinding = ActivityFreshPurchaseWaveBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.tvTitle.text = "波次管理"

        mBinding.ivBack.click { finish() }

        mBinding.ivRight.visibility = View.VISIBLE
        mBinding.ivRight.click {

            // The editor opens only when the model grants add permission; otherwise the tap does
            // nothing here.
            if (model.checkAddWavePermission()) {
                FreshPurchaseWaveEditActivity.startActivityForResult(this)
            }

        }


        // Rows reuse the delivery-area item layout and bind only the wave name. The whole row (cl)
        // and the delete button are registered as child clicks and handled below.
        mAdapter = object : BaseQuickAdapter<WaveBean, BaseViewHolder>(R.layout.item_delivery_area, mAdapterData) {
            override fun convert(helper: BaseViewHolder, item: WaveBean) {

                helper.getView<View>(R.id.cl).setBackgroundResource(R.drawable.select_main_bg)

                helper.setText(R.id.tv_area_name, item.WaveName)
                    .setGone(R.id.iv_edit, false)

                    .addOnClickListener(R.id.cl)   // 编辑
                    .addOnClickListener(R.id.btn_delete)
            }


        }

        // position indexes mAdapterData directly, which matches the adapter because both share one
        // list. A null WaveNo is sent as an empty string.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cl) {
                modifyWave(mAdapterData[position])
            } else if (view.id == R.id.btn_delete) {
                deleteWave(position, mAdapterData[position].WaveNo ?: "")
            }
        }

        mBinding.rv.adapter = mAdapter

        loadWaveData()
    }




    private fun loadWaveData() {

        model.getWaveList()
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<List<WaveBean>>(this@FreshPurchaseWaveActivity, object : AbstractOnNextListener<List<WaveBean>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(response: List<WaveBean>) {

                        // Clearing and then adding keeps the shared list reference, and
                        // notifyDataSetChanged redraws every row. The empty view is attached only
                        // when the response has no items.
                        mAdapterData.clear()
                        mAdapterData.addAll(response)
                        mAdapter.notifyDataSetChanged()
                        if (mAdapterData.isEmpty()) {
                            mAdapter.setEmptyView(getEmptyView())
                            return
                        }

                    }
                }))


    }


    private fun getEmptyView(): View {
        val emptyView = LayoutInflater.from(this@FreshPurchaseWaveActivity).inflate(R.layout.layout_no_goods_list_empty_view, null, false)
        val tvNoList = emptyView.findViewById<TextView>(R.id.tv_no_list)
        tvNoList.text = "暂无波次"
        return emptyView
    }

    /**
     * 修改波次
     */
    private fun modifyWave(modifyBean: WaveBean) {

        if (model.checkModifyWavePermission()) {
            FreshPurchaseWaveEditActivity.startActivityForResult(this, modifyBean)
        }
    }


    /**
     * 删除波次
     */
    private fun deleteWave(deletePosition: Int, waveNo: String) {

        if (model.checkDeleteWavePermission()) {
            model.deleteWave(waveNo)
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber<BaseRespData<String>>(this@FreshPurchaseWaveActivity, object : AbstractOnNextListener<BaseRespData<String>>() {
                    override fun onNext(response: BaseRespData<String>) {
                        // deletePosition was captured at tap time. The row at that index is
                        // removed only after the server call succeeds, and the list is not fetched
                        // again.
                        mAdapterData.removeAt(deletePosition)
                        mAdapter.notifyItemRemoved(deletePosition)
                        showToast("删除成功")
                    }
                }))
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode is not checked, so any activity returning with result code 111 triggers a
        // reload. Other codes leave the list as it is.
        if (resultCode == RESULT_CODE) {
            loadWaveData()
        }


    }


}
