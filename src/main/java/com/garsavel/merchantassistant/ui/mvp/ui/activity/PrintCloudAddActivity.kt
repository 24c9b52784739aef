/*
 * Collects the details of a cloud printer and sends them to the presenter, either to create a new
 * printer or to update an existing one. The mode depends on whether a CloudPrinterListResp arrived
 * under the "Printer_Key" extra; in edit mode the form is prefilled and the brand, SN and scan
 * controls are disabled. Brand, store and paper width are chosen on other screens, whose results
 * are written into Supplier, branch and PagerWidth, while name and SN are read straight from the
 * form. On save, addOrUpdatePrinter checks the form and calls the presenter, which reports back
 * through operateSuccess; the brand list comes back through updateBrands.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.defaults.AppHelper
import com.garsavel.merchantassistant.databinding.ActivityPrintCloudAddBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract
import com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudAddPresenter
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import logging.AppLog
import com.blankj.utilcode.util.CollectionUtils
import com.garsavel.merchantassistant.util.ScanUtils
import prefs.SpHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * 新增Print
 */
@AndroidEntryPoint
class PrintCloudAddActivity : Hilt_PrintCloudAddActivity<PrintCloudAddPresenter>(), PrintCloudAddContract.View {

    private val printerBean: CloudPrinterListResp? by lazy { intent.getParcelableExtra("Printer_Key") }
    /**
     * Computed once, on first use. True means the screen creates a printer; false means it edits
     * printerBean.
     */
    private val add: Boolean by lazy { printerBean == null }
    private lateinit var mBinding: ActivityPrintCloudAddBinding
    private var branch: BranchInfo? = null
    /**
     * Brand id sent as Supplier when adding. It stays "-1" until a brand is picked, either
     * directly when only one brand exists or through PrintBrandActivity.
     */
    private var Supplier: String = "-1"
    /**
     * Paper width string. Only its first two characters are sent as Size, so "58" and "58mm" both
     * give "58".
     */
    private var PagerWidth: String = "58"

    override fun initData() {
        mBinding = ActivityPrintCloudAddBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        printerBean?.apply {
            mBinding.etPrinterName.setText(name)
            mBinding.tvPrinterBrand.text = supplierName
            mBinding.tvStore.text = branchName
            mBinding.tvPrinterSn.setText(sn)
            mBinding.sbPrinterDefault.isChecked = isDefault == "1"
            Supplier = supplier
            // In edit mode the brand and SN cannot be changed, and the update request does not
            // carry them.
            mBinding.containerBrand.isEnabled = false
            mBinding.tvPrinterSn.isEnabled = false
            mBinding.btnScan.isEnabled = false
            mBinding.tvPagerWidth.text = size
            // Stored with a unit suffix: a size of "80" gives "80mm", which the save step trims
            // back to "80".
            PagerWidth = "${size}mm"
            branch = BranchInfo().apply {
                branchId = printerBean?.branchNo
                branchName = printerBean?.branchName
            }
        }
        // Replaces the text set above. Edit mode shows the saved size plus "mm"; add mode shows
        // the default "58mm".
        mBinding.tvPagerWidth.text = "${printerBean?.run { size } ?: run { PagerWidth }}mm"
        // Opens the width picker with the current width. Any returned value replaces PagerWidth
        // and the label, and is also saved to preferences under "PrintType".
        mBinding.containerPagerWidth.click { PrintTypeActivity.startActivityForResult(this, PagerWidth, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                resultIntent?.let {
                    // The returned width is shown exactly as the picker sent it, with no "mm"
                    // added.
                    PagerWidth = it.getStringExtra("new_pager_width")!!
                    mBinding.tvPagerWidth.text = PagerWidth
                    SpHelper.getInstance("").apply {
                        put("PrintType", PagerWidth)
                    }
                }
            }
        }) }
        // The brand list arrives later, in updateBrands.
        mBinding.containerBrand.click { mPresenter.getPrinterBrands() }
        mBinding.btnSave.click { addOrUpdatePrinter() }
        // A scanned SN is written only when it is non-empty, so an empty scan result keeps the
        // current text.
        mBinding.btnScan.click { ScanUtils.getInstance().initScan(this) { sn ->
            if (!TextUtils.isEmpty(sn)) {
                mBinding.tvPrinterSn.setText(sn)
            }
        } }
        mBinding.containerPrinterStore.click {
            PrintCloudStoreActivity.startActivityForResult(this, object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                    // Only a successful result for request code 100 updates the store. The
                    // returned BranchInfo supplies the id and name sent on save.
                    if (requestCode == PRINTER_ADD_REQUEST && resultCode == Activity.RESULT_OK) {
                        resultIntent?.let {
                            branch = it.getSerializableExtra("Branch") as BranchInfo?
                            branch?.let {
                                mBinding.tvStore.text = branch!!.branchName
                            }
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Used to start this screen, and also the code that the store picker's result is checked
         * against.
         */
        private const val PRINTER_ADD_REQUEST = 100
        private const val Printer_Key = "Printer_Key"

        /**
         * Passing null printerData opens the screen in add mode; passing a printer opens it in
         * edit mode. The callback receives the result set by operateSuccess.
         */
        fun startActivityForResult(activity: Activity, printerData: CloudPrinterListResp? = null, callback: ActivityResultCallback) {
            val intent = Intent(activity, PrintCloudAddActivity::class.java).apply {
                putExtra(Printer_Key, printerData)
            }
            ActivityResultUtil(activity).startForResult(PRINTER_ADD_REQUEST, intent, callback)
        }
    }


    /**
     * 新增或更新打印机
     */
    private fun addOrUpdatePrinter() {
        // Checks the fields in this order: name, brand, SN, store, width. The first empty one
        // shows a toast and stops the save without sending any request.
        val name = mBinding.etPrinterName.text
        if (TextUtils.isEmpty(name)) {
            showToast("请输入打印机名称")
            return
        }
        if (TextUtils.isEmpty(mBinding.tvPrinterBrand.text)) {
            showToast("请选择打印机品牌")
            return
        }
        val sn = mBinding.tvPrinterSn.text
        if (TextUtils.isEmpty(sn)) {
            showToast("请扫描打印机底部SN号条码")
            return
        }
        if (TextUtils.isEmpty(mBinding.tvStore.text)) {
            showToast("请选择使用门店")
            return
        }
        if (TextUtils.isEmpty(mBinding.tvPagerWidth.text)) {
            showToast("请选择打印纸宽度")
            return
        }
        if (add) {
            // Size takes the first two characters of PagerWidth. IsDefault is sent as an int here
            // but as a string in the update request. A missing branch is sent as empty strings.
            mPresenter.addPrinter(
                CloudPrinterAddReq(
                    CustId = AppHelper.getCustId(),
                    BranchNo = branch?.branchId ?: "",
                    BranchName = branch?.branchName ?: "",
                    Supplier = Supplier,
                    Sn = sn.toString(),
                    Name = name.toString(),
                    VoiceType = "2",
                    Size = PagerWidth.substring(0, 2),
                    IsDefault = if (mBinding.sbPrinterDefault.isChecked) 1 else 0
                )
            )
        } else {
            printerBean?.apply {
                // The update sends only id, name, default flag, store and size, which are the
                // fields left editable in edit mode.
                mPresenter.updatePrinter(UpdateCloudPrinterReq(
                    id = id,
                    Name = mBinding.etPrinterName.text.toString(),
                    IsDefault = if (mBinding.sbPrinterDefault.isChecked) "1" else "0",
                    BranchNo = branch?.branchId ?: "",
                    BranchName = branch?.branchName ?: "",
                    Size = PagerWidth.substring(0, 2)
                ))
            }
        }
    }

    /**
     * Sets RESULT_OK so the caller's callback sees a success, then closes the screen.
     */
    override fun operateSuccess() {
        showToast("操作成功")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The list is used only when it is non-empty and the error message is empty; otherwise a toast
     * says no printer brand is configured.
     */
    override fun updateBrands(list: MutableList<CloudPrinterBrandListResp>?, errMsg: String) {
        if (TextUtils.isEmpty(errMsg) && !CollectionUtils.isEmpty(list)) {
            list?.let {
                when (it.size) {
                    // When there is exactly one brand, it is selected directly and the picker is
                    // not opened.
                    1 -> {
                        Supplier = it[0].id.toString()
                        mBinding.tvPrinterBrand.text = it[0].name
                    }

                    else -> {
                        // With two or more brands, PrintBrandActivity is opened with the list
                        // copied into an ArrayList. In edit mode the current supplier is also
                        // passed as "CurrentBrand".
                        val intent = Intent(this@PrintCloudAddActivity, PrintBrandActivity::class.java)
                        with(ArrayList<CloudPrinterBrandListResp>()) {
                            addAll(it)
                            intent.putParcelableArrayListExtra("BrandList", this)
                        }
                        printerBean?.let {
                            intent.putExtra("CurrentBrand", it.supplier)
                        }
                        // Only a RESULT_OK reply to request 300 that carries a "Brand" replaces
                        // Supplier and the brand label.
                        startActivityForResult(intent, 300, object : ActivityResultCallback {
                            override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                                resultIntent?.let { data ->
                                    if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
                                        data.getParcelableExtra<CloudPrinterBrandListResp>("Brand")?.let { brand ->
                                            Supplier = brand.id.toString()
                                            mBinding.tvPrinterBrand.text = brand.name
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
                AppLog.d("打印机厂商信息：${it.size}")
            } ?: run { showToast("暂未配置打印厂商信息！") }
            // Returns here so that the toast below runs only when the error message is non-empty
            // or the list is empty.
            return
        }
        showToast("暂未配置打印厂商信息！")
    }

}
