/*
 * Lets the user pick item classifications (ItemCls), with the search box hidden. The "intent_bool"
 * extra, which defaults to true, picks between two requests. One is a common procedure request
 * built from PostClassify that filters by operator, and the other posts a ClientReq to the
 * GetItemclsList endpoint. Both results go through transformUpdate, which keys each entry by
 * itemClsNo and labels it with itemClsName. The companion launchers write the extras that loadData
 * reads.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.ClientReq
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostClassify
import com.garsavel.merchantassistant.util.GlobeUtil

class SelectClassifyActivity:BaseSelectActivity<ItemCls>() {

    override fun loadData() {
        setHintText("类别名称/编码")
        showSearch(false)
        // Both booleans default to true when absent. startClassifyForMultiple stores its
        // isFilterEndLevel argument under "intent_bool", so that argument is what picks the branch
        // here.
        val isFilterOperator = intent.getBooleanExtra("intent_bool", true)
        val isFilterLength = intent.getBooleanExtra("intent_bool_two", true)
        val itemDeptNos = intent.getStringExtra("DeptNo")
        if(isFilterOperator){
            // The third argument becomes "1" or "0" from "intent_bool_two". startClassifyForSingle
            // with its defaults gives "1", and startClassifyForMultiple with its default
            // onlyEndLevel = false gives "0".
            val postClassify = PostClassify(io.reactivex.exceptions.UserSession.getOperId(), "-1", if (isFilterLength)"1" else "0")
            // DeptNo is applied only for the YunFan ERP version, and it may be null. Other
            // versions ignore the extra.
            if(ErpVersionType.isYunFan()){
                postClassify.ItemDeptNos = itemDeptNos
            }
            val request = CommonRequest("ma_pr_get_itemcls_list", postClassify)
            GlobeUtil.api.commonService.getItemClassifyList(request.realUrl(), request)
                .ktCallback(this) { transformUpdate(it.list) }
        }else{
            val req = ClientReq()
            req.RowVersion = "-1"
            req.OperId = io.reactivex.exceptions.UserSession.getOperId()
            // The endpoint URL is built from finalNetUrl plus a fixed path, and this response is
            // the list itself.
            GlobeUtil.api.apiService.getItemCls(NetUrl.finalNetUrl() + "MerchantAssistant/GetItemclsList", req).ktCallback(this) { transformUpdate(it) }
        }
    }

    private fun transformUpdate(list:List<ItemCls>?){
        val tmpList = list?.map { BaseSelectActivity.ItemSelectBean(it, it.itemClsNo, it.itemClsName) }
        updateAdapter(tmpList)
    }

    companion object{
        /**
         * 只能单选
         * @param isFilterByOperator 作为 "intent_bool" 传递
         * @param onlyEndLevel 作为 "intent_bool_two" 传递
         */
        @JvmStatic
        fun startClassifyForSingle(activity: Activity,isFilterByOperator:Boolean = true, onlyEndLevel:Boolean = true, onSingleResult:(ItemCls) -> Unit){
            // With the defaults, a single-select launch takes the operator-filtered branch and
            // limits it to end-level classes ("1").
            Intent(activity,SelectClassifyActivity::class.java).also { it.putExtra("intent_bool",isFilterByOperator)}
                .also { it.putExtra("intent_bool_two",onlyEndLevel) }.also {
                BaseSelectActivity.startActivityForSingle(activity, it,onSingleResult)
            }
        }

        /**
         * 多选时的开启 Activity 方法
         * @param isFilterEndLevel 作为 "intent_bool" 传递
         * @param isReturnAllId 作为 "intent_return_all_id" 传递
         */
        @JvmStatic
        fun startClassifyForMultiple(activity: Activity, selectedClassify:String?, isFilterEndLevel:Boolean,onlyEndLevel:Boolean = false ,splitSymbol:String, isShowSelectAll:Boolean
                                     , itemDeptNos:String? = null
                                     , isReturnAllId:Boolean = false
                                     , onMultipleResult:(List<ItemCls>) -> Unit
        ){
            // selectedClassify, splitSymbol and isShowSelectAll are not stored as extras. They go
            // straight to the base multiple-select launcher together with the result callback.
            Intent(activity,SelectClassifyActivity::class.java).also { it.putExtra("intent_bool",isFilterEndLevel)}
                .also { it.putExtra("intent_bool_two",onlyEndLevel)}
                .also { it.putExtra("DeptNo",itemDeptNos) }
                .also { it.putExtra("intent_return_all_id",isReturnAllId)}
                .also { BaseSelectActivity.startActivityForMultiple(activity,it,selectedClassify,splitSymbol,isShowSelectAll,onMultipleResult) }
        }

    }

}
