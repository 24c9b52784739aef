/*
 * Lets the user pick Operator records from a list filled either by a network request or from the
 * local database. The "intent_bool" extra chooses the source. Both sources go through
 * transformUpdate, which wraps each operator in an ItemSelectBean keyed by operId and labelled by
 * operName before handing the list to the base adapter. The companion launchers only build the
 * Intent and pass result delivery to BaseSelectActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Lifecycle

import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class SelectBusinessActivity:BaseSelectActivity<Operator>() {

    override fun loadData() {
        setHintText("业务员名称/编码")
        // The default is false, so a launch without the extra reads the database. For example,
        // startBusinessForSingle with checkPermission = null adds no extra and takes the else
        // branch.
        if(intent.getBooleanExtra("intent_bool", false)){
            // The subscription is tied to ON_DESTROY, so opListCallback cannot run after the
            // activity is destroyed.
            GlobeUtil.api.getOperatorManList("-1", app.defaults.AppHelper.getShopCode())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ProgressSubscriber<List<Operator>>().ktCallback(::opListCallback))
        }else{
            // Reads every stored operator synchronously, with no filtering.
            transformUpdate(GlobeUtil.dbManager.session.operatorDao.loadAll())
        }
    }

    private fun opListCallback(list: List<Operator>){
        // Posts the adapter update to the main thread whichever thread the subscriber calls back
        // on.
        runOnUiThread {
            transformUpdate(list)
        }
    }

    private fun transformUpdate(list:List<Operator>?){
        // A null list stays null and is passed to updateAdapter as null instead of an empty list.
        val tmpList = list?.map { BaseSelectActivity.ItemSelectBean(it, it.operId, it.operName) }
        updateAdapter(tmpList)
    }

    companion object{
        /**
         * 只能单选
         * @param checkPermission 不为 null 时作为 "intent_bool" 传递, 为 true 时从线上取数据, 否则从本地数据库取数据
         */
        @JvmStatic
        fun startBusinessForSingle(activity: Activity,checkPermission:Boolean? = null, onSingleResult:(List<Operator>) -> Unit ){
            // The extra is set only when checkPermission is non-null, so null falls back to the
            // database default in loadData.
            Intent(activity,SelectBusinessActivity::class.java).also { if(checkPermission !=null) it.putExtra(
                "intent_bool",checkPermission) }.also {
                BaseSelectActivity.startActivityForSingle(activity, it,onSingleResult)
            }
        }

        /**
         * 多选时的开启 Activity 方法
         * @param checkPermission 作为 "intent_bool" 传递, 为 true 时从线上取数据, 否则从本地数据库取数据
         * @param sheetType 作为 "sheetType" 传递
         */
        @JvmStatic
        fun startBusinessForMultiple(activity: Activity, checkPermission:Boolean, selectedBusiness:String?, splitSymbol:String, isShowSelectAll:Boolean
                                     ,sheetType:String? = null
                                     ,onMultipleResult:(List<Operator>) -> Unit
        ){
            // "intent_bool" is always set here, and the second callback argument from the base
            // launcher is dropped.
            Intent(activity,SelectBusinessActivity::class.java).also { it.putExtra("intent_bool",checkPermission)}
                .also { it.putExtra("sheetType",sheetType)}
                .also { BaseSelectActivity.startActivityForMultipleWithNames(activity,it,selectedBusiness,splitSymbol,isShowSelectAll) { result, _ -> onMultipleResult(result) } }
        }

    }

}
