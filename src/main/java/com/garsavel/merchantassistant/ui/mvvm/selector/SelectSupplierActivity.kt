/*
 * Lets the user pick one or several suppliers, taken either from the server or from local storage.
 * Both companion starters build an intent carrying a permission flag and a sheet type, and the
 * single-choice starter can also add a promotion type. loadData reads these back. When intent_bool
 * is true it calls GlobeUtil.api.getSupData, bound to the activity lifecycle, and otherwise it
 * uses SupInfoHelper's supList. Both paths end in transformUpdate, which wraps each SupInfo with
 * supId and supName and calls updateAdapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.SupInfoHelper
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 选择供应商
 */
class SelectSupplierActivity : BaseSelectActivity<SupInfo>() {
    /**
     * Read lazily from the intent the first time loadData uses it. Null when the starter passed no
     * sheet type.
     */
    private val sheetType: String? by lazy { intent.getStringExtra("sheetType") }
    /**
     * Comes from the generic intent_str key, which only startSupplierForSingle sets.
     */
    private val promotionType: String? by lazy { intent.getStringExtra("intent_str") }

    override fun loadData() {
        setHintText("供应商名称/编码")
        // A missing extra counts as false, so a single-choice start with checkPermission null uses
        // local data.
        if (intent.getBooleanExtra("intent_bool", false)) {
            // The first argument to getSupData is "2" when ErpVersionType.isYuYun() is true and
            // "1" otherwise.
            val flag = if (ErpVersionType.isYuYun()) "2" else "1"
            // AutoDispose ends the subscription at ON_DESTROY, so a reply that arrives after
            // destruction never reaches transformUpdate.
            GlobeUtil.api.getSupData(flag, sheetType, promotionType).`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            ).subscribe(
                ProgressSubscriber<List<SupInfo>>().ktCallback {
                    // Here this is the received supplier list, the receiver of the ktCallback
                    // lambda.
                    transformUpdate(this)
                }
            )
        } else {
            // Local path: supList is read from a new SupInfoHelper, with no network call.
            transformUpdate(SupInfoHelper().supList)
        }
    }


    /**
     * A null list passes null to updateAdapter, not an empty list.
     */
    private fun transformUpdate(list: List<SupInfo>?) {
        val itemSelectBeans = list?.map {
            ItemSelectBean(
                it, it.supId, it.supName
            )
        }
        updateAdapter(itemSelectBeans)
    }

    companion object {

        /**
         * 多选
         */
        @JvmStatic
        fun startSupplierForMultiple(
            activity: Activity,
            checkPermission: Boolean,
            selectedBranch: String?,
            splitSymbol: String,
            isShowSelectAll: Boolean,
            sheetType: String? = null,
            onMultipleResult: (List<SupInfo>) -> Unit
        ) {
            val intent = Intent(activity, SelectSupplierActivity::class.java)
            // The multi-select start always sets this flag, so the caller must choose between
            // server and local data.
            intent.putExtra("intent_bool", checkPermission)
            intent.putExtra("sheetType", sheetType)
            // The base starter's second callback argument is dropped, and only the SupInfo list
            // reaches onMultipleResult.
            startActivityForMultipleWithNames<SupInfo>(
                activity,
                intent,
                selectedBranch,
                splitSymbol,
                isShowSelectAll
            ) { result, _ ->
                onMultipleResult.invoke(
                    result
                )
            }
        }


        @JvmStatic
        fun startSupplierForSingle(
            activity: Activity,
            checkPermission: Boolean? = null,
            sheetType: String? = null,
            promotionType: String? = null,
            onSingleResult: (SupInfo) -> Unit
        ) {
            val intent = Intent(activity, SelectSupplierActivity::class.java)
            // Each extra is added only when it is given, so loadData falls back to false or null
            // for the ones left out.
            checkPermission?.also { intent.putExtra("intent_bool", it) }
            sheetType?.also { intent.putExtra("sheetType", it) }
            promotionType?.also { intent.putExtra("intent_str", it) }
            startActivityForSingle(activity, intent, onSingleResult)
        }
    }

}
