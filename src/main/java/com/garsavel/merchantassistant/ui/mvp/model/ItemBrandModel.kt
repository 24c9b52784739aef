/*
 * Backs the item-brand screen. It loads the brand list through Api, deletes a brand through a
 * suspending ItemBrandService call, and answers add, delete and modify permission questions. Each
 * permission is granted if either of two brand order kinds allows it, using the silent GrantUtils
 * checks.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.service.ItemBrandService

class ItemBrandModel(private val mApi: Api) : BaseModel() {

    /**
     * Goes through ItemBrandService rather than mApi. It suspends until handlerNoResult has
     * processed the reply.
     */
    suspend fun deleteItemBrand(bean: ItemBrandBean) {
        // One request object supplies both the URL, through realUrl, and the body, so the two
        // cannot disagree.
        val request = CommonRequest("ma_pr_delete_item_brand", bean)
        // handlerNoResult processes the reply, so failures surface from this suspend call instead
        // of from a returned value.
        ItemBrandService.create().deleteItemBrand(
            request.realUrl(),
            request
        ).handlerNoResult()
    }

    fun getItemBrand(): Observable<List<ItemBrandBean>> {
        return mApi.getItemBrandBean()
    }

    /**
     * The two order kinds are alternatives, so add rights on either one is enough.
     */
    fun hasAddPermission(): Boolean {
        val itemBrandAdd =
            GrantUtils.getInstance().checkOrderAddSilent(OrderKind.SHANG_PIN_PIN_PAI.orderName)
        val productBrandAdd =
            GrantUtils.getInstance().checkOrderAddSilent(OrderKind.SHANGPIN_BRNAD.orderName)
        return itemBrandAdd || productBrandAdd
    }

    fun hasDeletePermission(): Boolean {
        val itemBrandDelete =
            GrantUtils.getInstance().checkOrderDeleteSilent(OrderKind.SHANG_PIN_PIN_PAI.orderName)
        val productBrandDelete =
            GrantUtils.getInstance().checkOrderDeleteSilent(OrderKind.SHANGPIN_BRNAD.orderName)
        return itemBrandDelete || productBrandDelete
    }


    /**
     * Modify is decided by the save checks, and despite their names both locals hold save results.
     */
    fun hasModifyGrant(): Boolean {
        val itemBrandDelete =
            GrantUtils.getInstance().checkOrderSaveSilent(OrderKind.SHANG_PIN_PIN_PAI.orderName)
        val productBrandDelete =
            GrantUtils.getInstance().checkOrderSaveSilent(OrderKind.SHANGPIN_BRNAD.orderName)
        return itemBrandDelete || productBrandDelete
    }

}
