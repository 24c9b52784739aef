/*
 * Shows a searchable list of WMS stores for the branch number passed in the launching intent, and
 * returns the store the user taps to the caller. initData builds the adapter, sends search text to
 * the view model's filter, and shows every list the view model's uiState emits. The store query
 * runs only when a non-empty branch number was passed. getWMSDefaultStore hands back the saved
 * default store at once; if there is none, it asks the user and then opens this screen, saving the
 * picked store as the default before calling back.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityStoreListBinding
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.AppHelper

/**
 * 仓库列表
 * */
@AndroidEntryPoint
class StoreListActivity : Hilt_StoreListActivity() {

    private lateinit var storeApt: BaseQuickAdapter<WMSStoreInfo, BaseViewHolder>
    private val mBinding by lazy { ActivityStoreListBinding.inflate(layoutInflater) }
    private val vModel by viewModels<StoreListViewModel>()

    /**
     * Returns the chosen store to the caller with result code 2. The store goes in a bundle under
     * "branch", the key getWMSDefaultStore passes to singleSelected, and REQUESTCODE from the
     * launching intent is echoed back, or -1 when it was absent.
     */
    private fun getStoreItem(storeInfo: WMSStoreInfo) {
        val intent = Intent()
        val bdl = Bundle()
        bdl.putSerializable("branch", storeInfo)
        intent.putExtras(bdl)

        intent.putExtra(REQUESTCODE, getIntent().getIntExtra(REQUESTCODE, -1))
        setResult(2, intent)
        finish()
    }

    override fun initData() {

        setContentView(mBinding.root)

        val title = intent.getStringExtra(TITLE)

        mBinding.top.tvTitle.text = title ?: "选择WMS出货仓库"
        mBinding.top.ivBack.setOnClickListener { finish() }

        storeApt = object : BaseQuickAdapter<WMSStoreInfo,BaseViewHolder>(R.layout.adp_branch){
            override fun convert(helper: BaseViewHolder, item: WMSStoreInfo) {
                helper.setText(R.id.tv_clien_name,item.storeName)
                helper.setText(R.id.tv_link_man,item.storeCode)
            }
        }

        // The position indexes the adapter's current, possibly filtered list, so the store
        // returned is the one shown on screen.
        storeApt.setOnItemClickListener { _, _, position -> getStoreItem(storeApt.data[position]) }
        mBinding.rvList.adapter = storeApt

        mBinding.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming drops leading and trailing characters up to space, so " A01 " filters
                // as "A01".
                vModel.filterWMSStoreList(s.toString().trim { it <= ' ' })
            }
        })

        vModel.uiState.collectIn(this){ storeApt.setNewData(it) }

        val branchNo = intent.getStringExtra(BRANCHNO)

        // Without a branch number no query is made, so the list stays at the view model's initial
        // empty state.
        if (branchNo.isNullOrEmpty()){
            showToast("请选择配送中心")
            return
        }

        vModel.queryWMSStoreList(branchNo)
    }

    companion object {

        //查询wms出货仓库
        const val BRANCHNO = "BranchNo"
        const val REQUESTCODE = "REQUESTCODE"
        const val TITLE = "TITLE"

        /**获取默认仓库*/
        @JvmStatic
        fun getWMSDefaultStore(activity: Activity, callback: (WMSStoreInfo) -> Unit){
            val store = WMSConfig.defaultStoreBean
            if (null != store){
                callback(store)
                return
            }

            PromptDialog(activity, "请先选择默认WMS仓库，是否前往?")
                .setBtn("否", "是")
                .apply {
                    setCallBack(object : PromptDialog.OkCallBack(){
                        override fun btnOk() {
                            val intent = Intent(activity, StoreListActivity::class.java)
                            intent.putExtra(BRANCHNO, AppHelper.getShopCode())
                             activity.singleSelected<WMSStoreInfo>(intent, "branch") {
                                WMSConfig.defaultStoreBean = it
                                callback(it!!)
                            }
                        }
                    })
                }.show()
        }

    }

}
