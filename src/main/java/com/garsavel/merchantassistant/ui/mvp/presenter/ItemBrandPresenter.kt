/*
 * Keeps an in-memory copy of the brand list and filters it locally by keyword. getItemBrand must
 * have emitted before a search finds anything, because the copy is filled only in its doOnNext;
 * until then every search returns an empty list. A delete changes the copy only after the model
 * delete has finished inside launch. Searches reuse one result list, so each call clears and
 * refills the list that the previous call returned.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.text.TextUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel
import io.reactivex.Observable
import app.util.CommonUtils
import java.util.Locale

class ItemBrandPresenter(private val mModel: ItemBrandModel) : BaseViewModel() {
    /**
     * Replaced as a whole on each getItemBrand emission and trimmed by deleteItemBrand; it is the
     * only source for searches.
     */
    private val originalItemBrandBeans = ArrayList<ItemBrandBean>()
    /**
     * A single shared buffer; its contents are cleared and rebuilt on every search call.
     */
    private val searchItemBrand = ArrayList<ItemBrandBean>()

    fun deleteItemBrand(
        bean: ItemBrandBean,
        onSuccess: () -> Unit = {},
    ) {
        // The local removal and onSuccess run after mModel.deleteItemBrand returns, so if that
        // call throws, the copy keeps the brand and onSuccess is not called.
        launch(true, true) { mModel.deleteItemBrand(bean); originalItemBrandBeans.remove(bean); onSuccess() }
    }

    fun getItemBrand() = mModel.getItemBrand()
        .doOnNext {
            originalItemBrandBeans.clear(); originalItemBrandBeans.addAll(it)
        }

    fun hasAddPermission(): Boolean = mModel.hasAddPermission()
    fun hasDeletePermission(): Boolean = mModel.hasDeletePermission()

    fun searchBrandByKeyword(keyword: String): Observable<List<ItemBrandBean>> {
        searchItemBrand.clear()
        // An empty keyword skips filtering and copies every brand.
        if (!TextUtils.isEmpty(keyword)) {
            searchItemBrand.let {
                // a keyword of only whitespace lists every brand
                val filter = keyword.trim()
                if (!TextUtils.isEmpty(filter)) {
                    for (itemBrandBean in originalItemBrandBeans) {
                        if (isFilter(itemBrandBean, filter)) {
                            it.add(itemBrandBean)
                        }
                    }
                } else {
                    it.addAll(originalItemBrandBeans)
                }
            }
        } else {
            searchItemBrand.addAll(originalItemBrandBeans)
        }
        // Emits the shared list itself, not a snapshot, so the next search changes what the
        // earlier subscriber holds.
        return Observable.just(searchItemBrand)
    }

    /**
     * Matches when the keyword is a case-insensitive substring of itemBrand, otherwise of
     * itemBrandName; for example, keyword "ab" matches an itemBrand of "TAB01" because "tab01"
     * contains "ab".
     */
    private fun isFilter(
        itemBrandBean: ItemBrandBean,
        keyword: String,
    ): Boolean {
        val itemBrand = itemBrandBean.itemBrand
        // Blank fields are skipped rather than compared, so a brand is tested on whichever field
        // holds text.
        if (CommonUtils.isNotBlank(itemBrand)) {
            if (itemBrand.lowercase(Locale.getDefault())
                    .contains(keyword.lowercase(Locale.getDefault()))
            ) {
                return true
            }
        }
        val itemBrandName = itemBrandBean.itemBrandName
        if (CommonUtils.isNotBlank(itemBrandName)) {
            return itemBrandName.lowercase(Locale.getDefault())
                .contains(keyword.lowercase(Locale.getDefault()))
        }
        // Reached only when itemBrandName is blank and itemBrand did not match.
        return false
    }

}
