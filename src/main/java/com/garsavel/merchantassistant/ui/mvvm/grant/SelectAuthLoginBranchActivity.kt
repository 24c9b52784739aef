/*
 * Shows a list of branches to pick from. loadData checks the current cust id with AuthInfo,
 * fetches that cust id's branch list through BranchSettingModel, and maps each branch to an
 * ItemSelectBean. The request stream is bound to this activity's lifecycle and subscribed with a
 * ProgressSubscriber whose callback updates the adapter. Other screens open it through start,
 * passing an onSelected callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import android.app.Activity
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import app.config.AuthInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.CommonUtils
import app.defaults.AppHelper

@AndroidEntryPoint
class SelectAuthLoginBranchActivity : Hilt_SelectAuthLoginBranchActivity<GetBranchListForSettingBean>() {
    @Inject
    lateinit var branchSettingModel: BranchSettingModel
    private fun loadBranchList() {
        AuthInfo.checkCustId(AppHelper.getCustId())

        val destination = CommonUtils.bindToLifecycle(
            branchSettingModel.getBranchListForSetting("https://shopservice.example/api/MerchantAssistantApi/", AppHelper.getCustId())
                .map { list -> toItemSelectList(list) },
            this
        )
        destination.subscribe(
            ProgressSubscriber<List<ItemSelectBean<GetBranchListForSettingBean>>>(this).ktCallback {
                updateAdapter(this, true)
            }
        )
    }

    override fun getSearchHintText(): String {
        return "请输机构编码/机构名称"
    }

    override fun loadData() {
        loadBranchList()
    }

    companion object {
        /**
         * Wraps each bean with its own branchId and branchName and keeps the list order, so an
         * empty list yields no items.
         */
        private fun toItemSelectList(list: List<GetBranchListForSettingBean>): List<ItemSelectBean<GetBranchListForSettingBean>> {
            return list.map {
                ItemSelectBean(
                    it, it.branchId, it.branchName
                )
            }
        }

        /**
         * Launches this screen through BaseSelectActivity.startActivityForSingle and passes
         * onSelected along unchanged.
         */
        fun start(activity: Activity, onSelected: (GetBranchListForSettingBean) -> Unit) {
            BaseSelectActivity.startActivityForSingle(activity, SelectAuthLoginBranchActivity::class.java, onSelected)
        }
    }
}
