/*
 * Fetches templates for two branch codes passed in by the caller and lists them for selection.
 * loadData reads the "branch" and "dBranch" extras and sends them as Branch_no and Dbranch_no in a
 * CommonRequest to getGoodRequestTemplates. The ktCallback success handler then wraps each entry
 * of the reply's list with its Id and Name and updates the adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.TemplateItemResp
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil

class SelectRequestGoodTemplateActivity : BaseSelectActivity<TemplateItemResp>() {

    override fun loadData() {
        // A missing extra becomes an empty string, so the request is still sent, just with a blank
        // code.
        val branchNo = intent.getStringExtra("branch") ?: ""
        val dBranchNo = intent.getStringExtra("dBranch") ?: ""
        val map = mapOf("Dbranch_no" to dBranchNo, "Branch_no" to branchNo)
        val commonRequest = CommonRequest("ma_pr_get_request_template", map)
        GlobeUtil.api.commonService.getGoodRequestTemplates(
            commonRequest.realUrl(),
            commonRequest
        ).ktCallback(
            this,
            { response ->
                response?.list?.let {
                    // If the response or its list is null, this block is skipped, updateAdapter is
                    // not called, and the screen keeps what it already showed.
                    val itemSelectBeans = it.map { item ->
                        ItemSelectBean(item, item.Id, item.Name)
                    }
                    updateAdapter(itemSelectBeans)
                }
            }
        )
    }
}
