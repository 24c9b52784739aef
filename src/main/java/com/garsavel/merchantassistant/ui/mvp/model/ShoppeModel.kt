/*
 * Serves the counter screen by fetching and saving counter data through Api. It also turns the
 * comma-joined code, name and sub-number fields of a ShoppeDetailResp into one ShoppeGoods per
 * entry. Entries are paired by position, so the three strings must list items in the same order.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import android.text.TextUtils
import io.reactivex.Observable
import app.util.CommonUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq
import com.garsavel.merchantassistant.net.request.InsertCounterInfoReq
import com.garsavel.merchantassistant.net.response.InsertCounterInfoResp
import com.garsavel.merchantassistant.net.response.ShoppeDetailResp
import com.garsavel.merchantassistant.util.GlobeUtil

class ShoppeModel {

    /**
     * Taken from GlobeUtil when the model is constructed, not passed in.
     */
    private val api: Api = GlobeUtil.api

    /**
     * 获取柜台商品详情
     */
    fun getCounterDetail(req: GetCounterDetailReq): Observable<ShoppeDetailResp> {
        return api.getCounterDetail(req)
    }

    /**
     * 保存柜台商品信息
     */
    fun insertCounterInfo(req: InsertCounterInfoReq): Observable<InsertCounterInfoResp> {
        return api.insertCounterInfo(req)
    }


    /**
     * 处理用,隔开分项成为对象集合
     */
    fun shoppeDetailRespConvertItem(shoppeDetailResp: ShoppeDetailResp?): List<ShoppeGoods> {
        // Returns an empty list when the response is null, when the code or name is blank, or when
        // the code and name counts differ.
        val list = ArrayList<ShoppeGoods>()
        if (shoppeDetailResp != null) {
            try {
                var counterItem = shoppeDetailResp.counterItem ?: ""
                var counterItemName = shoppeDetailResp.counterItemName ?: ""
                val counterItemSubNo = shoppeDetailResp.counterItemSubNo ?: ""
                if (CommonUtils.isNotBlank(counterItem) && CommonUtils.isNotBlank(counterItemName)) {
                    // The comma in the code string alone decides between splitting and the
                    // single-item path; the name string is not checked for one.
                    if (counterItem!!.contains(",")) {
                        val nos = counterItem.split(",").toTypedArray()
                        val names = counterItemName.split(",").toTypedArray()
                        val subNOs = if (!TextUtils.isEmpty(counterItemSubNo)) {
                            counterItemSubNo.split(",").toTypedArray()
                        } else {
                            null
                        }
                        // Example: codes "A,B" with names "x" split to 2 and 1 parts, so nothing
                        // is added.
                        if (nos.size == names.size) {
                            for (i in nos.indices) {
                                if (subNOs != null) {
                                    // Example: codes "A,B", names "x,y" and sub numbers "1,2" give
                                    // ShoppeGoods(A,x,1) and ShoppeGoods(B,y,2); with no sub
                                    // numbers each gets an empty subNo.
                                    list.add(ShoppeGoods(nos[i], names[i], subNOs[i]))
                                } else {
                                    list.add(ShoppeGoods(nos[i], names[i], ""))
                                }
                            }
                        }
                    } else {
                        // The single-item path keeps the sub number exactly as read, so it is
                        // empty when the response had none.
                        list.add(ShoppeGoods(counterItem, counterItemName, counterItemSubNo))
                    }
                }
            } catch (e: Exception) {
                // Any exception during parsing is printed, and the list built up to that point is
                // returned.
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * One counter entry with mutable, non-null fields; when the response lists several codes,
     * shoppeDetailRespConvertItem gives each instance a single code.
     */
    class ShoppeGoods(
        /**
         * 商品编码,有多个项目编码用,分隔
         */
        var no: String,
        /**
         * 商品名称
         */
        var name: String,
        var subNo: String
    )

}
