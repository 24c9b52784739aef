/*
 * Shows a single-choice list that the caller supplies instead of one fetched from the server.
 * startSupplierForSingle stores the caller's ItemSelectBean list in the intent as a Serializable
 * and starts this screen through startActivityForSingle. loadData hides search, reads the list
 * back, wraps each bean again and updates the adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import java.io.Serializable

class SelectSingleActivity : BaseSelectActivity<BaseSelectActivity.ItemSelectBean<*>>() {

    companion object {
        @JvmStatic
        fun startSupplierForSingle(
            activity: Activity,
            list: List<ItemSelectBean<*>>,
            onSingleResult: (Any?) -> Unit
        ) {
            val intent = Intent(activity, SelectSingleActivity::class.java)
            // The cast requires the runtime list to be Serializable, otherwise it throws
            // ClassCastException here.
            intent.putExtra("intent_serializable", list as Serializable)
            startActivityForSingle(activity, intent, onSingleResult)
        }
    }

    override fun loadData() {
        hideSearch()
        // If the extra is absent this is null, so the mapping below also gives null.
        val list: List<ItemSelectBean<*>>? = intent.getSerializableExtra("intent_serializable") as List<ItemSelectBean<*>>?
        val selectBeanList = list?.map {
           // The caller's bean becomes the payload, and its own id and name are reused.
           ItemSelectBean(it, it.id, it.name)
        }
        updateAdapter(selectBeanList,false)
    }
}
