/*
 * Offers a fixed, local choice of three log statuses with the search box hidden; no request is
 * made.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity

class SelectFreshLogStatusActivity : BaseSelectActivity<SelectFreshLogStatusBean>() {

    private val mData: ArrayList<SelectFreshLogStatusBean> = ArrayList()

    override fun loadData() {
        hideSearch()
        // The ids "0", "1" and "-1" become the item values; mData is only ever appended to and is
        // never cleared.
        mData.add(SelectFreshLogStatusBean("0", "取消"))
        mData.add(SelectFreshLogStatusBean("1", "完成"))
        mData.add(SelectFreshLogStatusBean("-1", "全部"))
        val list = mData.map {
            val id = it.id
            val name = it.name
            ItemSelectBean(it, id, name)
        }
        updateAdapter(list, false)
    }
}
