/*
 * Shows the cloud printers in a list and lets the user add, edit or delete them. It also has a
 * switch that stores whether cloud printing is on. The list is backed by mData. The adapter wraps
 * that same list, so updatePrinterList refills it in place and the item click handlers look up
 * rows by position. Adding or editing opens PrintCloudAddActivity and reloads the list through the
 * presenter only when that screen returns RESULT_OK. Deleting asks for confirmation in a
 * PromptDialog before handing the printer to the presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityPrintCloudSettingBinding
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract
import com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudSettingPresenter
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import prefs.SpHelper
import app.util.CollectionUtils

@AndroidEntryPoint
class PrintCloudSettingActivity :
    Hilt_PrintCloudSettingActivity<PrintCloudSettingPresenter>(),
    PrintCloudSettingContract.View {
    /**
     * Backing list shared with CloudBoundAdapter; it must be mutated in place, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private val mData = ArrayList<CloudPrinterListResp>()
    private lateinit var mAdapter: CloudBoundAdapter
    private lateinit var mBinding: ActivityPrintCloudSettingBinding

    private fun refreshPrinters() {
        mPresenter.getCouldPrintDevice()
    }

    override fun initData() {
        mBinding = ActivityPrintCloudSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.ivAdd.click {
            addCloudPrinter()
        }
        // The switch starts from CollectionUtils.isCloudPrintOpen(), and each toggle writes the
        // new value straight to preferences under "CloudPrint_open" without going through the
        // presenter.
        mBinding.sbCloudPrinter.isChecked = CollectionUtils.isCloudPrintOpen()
        mBinding.sbCloudPrinter.setOnCheckedChangeListener { _, isChecked: Boolean ->
            SpHelper.getInstance("").put("CloudPrint_open", isChecked)
        }
        // The adapter is attached before refreshPrinters runs, so a later updatePrinterList call
        // has an adapter to notify.
        mAdapter = CloudBoundAdapter(mData)
        // The position indexes mData directly, which works because the adapter displays that same
        // list.
        mAdapter.setOnItemChildClickListener { _, view, position: Int ->
            when (view.id) {
                R.id.cl -> {
                    addCloudPrinter(mData[position])
                }
                R.id.btn_delete -> {
                    deletePrinter(mData[position])
                }
            }
        }
        mBinding.recyclerDeviceList.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerDeviceList.adapter = mAdapter
        refreshPrinters()
    }

    /**
     * Clearing and refilling the shared list keeps the adapter's reference valid;
     * notifyDataSetChanged then rebinds every row.
     */
    override fun updatePrinterList(list: List<CloudPrinterListResp>) {
        mData.clear()
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    inner class CloudBoundAdapter(mData: List<CloudPrinterListResp>) :
        BaseQuickAdapter<CloudPrinterListResp, BaseViewHolder>(R.layout.recycler_item_printer_cloud, mData) {
        override fun convert(helper: BaseViewHolder, item: CloudPrinterListResp) {
            // A printer named "A" in branch "B" shows as "A(B)"; registering both the row
            // container and the delete button routes their taps to the child click listener set in
            // initData.
            helper.setText(R.id.tvPrinterName, "${item.name}(${item.branchName})")
                .addOnClickListener(R.id.cl, R.id.btn_delete)
        }
    }

    // 开启/关闭云打印
    private fun showCloudPrintOpen() {
        // The activity is passed as lifecycle owner, so the switch follows openState only while
        // this screen is alive.
        mPresenter.openState.observe(this) { b: Boolean ->
            mBinding.sbPrintOpen.isChecked = b
        }
        // 开关点击监听
        mBinding.sbPrintOpen.click {
            mPresenter.updateCloudPrintOpenState()
        }
        // 更新开关状态
        mPresenter.getCloudPrintOpenState()
    }

    /**
     * A null printerData opens the screen to create a printer, and a list item opens it to edit
     * that one; a cancelled result leaves the list untouched.
     */
    private fun addCloudPrinter(printerData: CloudPrinterListResp? = null) {
        // 新建或修改云打印机
        PrintCloudAddActivity.startActivityForResult(this, printerData, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                if (resultCode == RESULT_OK) {
                    refreshPrinters()
                }
            }
        })
    }

    /**
     * The presenter's delete runs only from the confirm button of the dialog; cancelling does
     * nothing.
     */
    private fun deletePrinter(printer: CloudPrinterListResp) {
        PromptDialog(this, "确认要删除 ${printer.name} 吗")
            .setBtn("取消", "删除")
            .setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    // do nothing
                }

                override fun btnOk() {
                    mPresenter.deletePrinter(printer)
                }
            }).show()
    }

}
