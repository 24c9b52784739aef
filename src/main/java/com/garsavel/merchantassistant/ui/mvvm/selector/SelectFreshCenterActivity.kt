/*
 * Lets the user pick a distribution center. The injected FreshPurchaseModel supplies the branch
 * stream, which is bound to this screen's lifecycle and consumed through a progress subscriber.
 * Each response row becomes a selectable item valued by branchNo and labelled by branchName.
 * startForSingle opens the screen by class alone, with no extras, and hands the chosen row to its
 * callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel

import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import javax.inject.Inject

@AndroidEntryPoint
class SelectFreshCenterActivity : Hilt_SelectFreshCenterActivity<GetFreashPrBillPsBranchResp>() {
    /**
     * Hilt fills this field by injection; reading it before injection throws, so loadData depends
     * on injection having already run.
     */
    @Inject
    lateinit var freshPurchaseModel: FreshPurchaseModel

    override fun loadData() {
        setHintText("配送中心名称/编码")
        freshPurchaseModel.freashPrBillPsBranch
                .bindToLifecycle(this)
                .subscribe(ProgressSubscriber(this, object : OnSuccessListener<List<GetFreashPrBillPsBranchResp>> {
                    override fun onNext(response: List<GetFreashPrBillPsBranchResp>) {
                        val list = response.map {
                            val branchNo = it.branchNo
                            val branchName = it.branchName
                            ItemSelectBean(it, branchNo, branchName)
                        }
                        updateAdapter(list)
                    }
                }))
    }

    companion object {
        fun startForSingle(
            activity: Activity,
            onSingleResult: ((GetFreashPrBillPsBranchResp) -> Unit)
        ) {
            startActivityForSingle(activity, SelectFreshCenterActivity::class.java, onSingleResult)
        }
    }
}
