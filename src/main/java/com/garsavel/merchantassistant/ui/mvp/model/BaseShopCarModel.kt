/*
 * Serves shop-cart and item data from two sources. Cart, item list and delete calls go straight to
 * the injected Api as Observables. Item class lookups query the local database session
 * synchronously. The lookups read the bigClass and smallClass levels from SpHelper, so those
 * stored settings decide which classes appear. With no big class level stored, big classes come
 * from the current operator's granted classes, or all level 1 classes if none are granted.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import android.text.TextUtils
import io.reactivex.Observable
import app.util.CommonUtils
import app.util3.BaseModel
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.ItemClsDao
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq
import com.garsavel.merchantassistant.net.request.GetItemList2Req
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvp.contract.IBaseShopCarModel
import io.reactivex.exceptions.UserSession
import javax.inject.Inject
import prefs.SpHelper

/**
 * Open so that subclasses can reuse these operations; both dependencies are field-injected, so
 * using either before injection throws.
 */
open class BaseShopCarModel : BaseModel(), IBaseShopCarModel {
    @Inject
    lateinit var mApi: Api
    @Inject
    lateinit var mDBManager: DBManager

    /**
     * 查询购物车列表信息
     */
    override fun getItemInfoList(shopCartReq: ShopCartReq): Observable<List<DetailBean>> {
        return mApi.getShopCart("GetShoppingCartList", shopCartReq)

    }

    /**
     * 删除商品
     */
    override fun deleteItemInfo(request: DeleteItemInfoReq): Observable<Any> {
        return mApi.deleteItemInfo(request)
    }

    override fun getItemInfoList(shopCartReq: GetItemList2Req): Observable<List<ItemInfo>> {
        return mApi.getItemInfoList(shopCartReq)
    }

    /**
     * 获取所有大类
     */
    override fun getBigItemClass(): List<ItemCls> {
        val itemClses: MutableList<ItemCls> = ArrayList()
        try {
            var itemClsLevel = SpHelper.getInstance("").getString("bigClass")
            // Keeps the raw stored value, because itemClsLevel is overwritten with a default below
            // and the branch must test what was actually stored.
            val storedLevel = itemClsLevel
            if (CommonUtils.isEmpty(itemClsLevel)) {
                itemClsLevel = "1"
            }
            // This branch runs for any non-blank stored level and returns every class
            // at that level.
            if (CommonUtils.isNotBlank(storedLevel)) {
                return mDBManager.session.itemClsDao.queryBuilder()
                    .where(ItemClsDao.Properties.ItemClsLevel.eq(itemClsLevel))
                    .list()
            } else {
                // Fall back to the classes granted to the current operator
                val itemOperList: MutableList<String?> = ArrayList()
                // unique() yields null when no operator matches; if several rows share the id,
                // greenDAO throws and the catch below returns an empty list.
                val operatorInfo = mDBManager.session.operatorDao.queryBuilder()
                    .where(OperatorDao.Properties.OperId.eq(UserSession.getOperId()))
                    .build()
                    .unique() as Operator?
                if (operatorInfo != null && CommonUtils.isNotBlank(
                        operatorInfo.grantCls
                    )
                ) {
                    val itemCls = operatorInfo.grantCls
                    // Each semicolon-separated entry is a class number, so "01;05" yields two
                    // lookups, one for 01 and one for 05.
                    val itemClsSp = itemCls!!.split(";").toTypedArray()
                    for (i in itemClsSp.indices) {
                        itemOperList.add(itemClsSp[i])
                    }
                }
                if (itemOperList.size > 0) {
                    for (i in itemOperList.indices) {
                        val classNo = itemOperList[i]
                        val itemCls = mDBManager.session.itemClsDao.queryBuilder()
                            .where(ItemClsDao.Properties.ItemClsNo.eq(classNo))
                            .build().unique()
                        // Granted numbers with no matching class row are skipped, so the result
                        // can be shorter than the grant list.
                        if (itemCls != null) {
                            itemClses.add(itemCls)
                        }
                    }
                    return itemClses
                } else {
                    // An operator with no grant string, or no operator row at all, gets every
                    // level 1 class.
                    return mDBManager.session.itemClsDao.queryBuilder()
                        .where(ItemClsDao.Properties.ItemClsLevel.eq("1"))
                        .list()
                }
            }
        } catch (e: java.lang.Exception) {
            // Returns whatever was collected before the failure, which may be a partial list of
            // granted classes.
            e.printStackTrace()
            return itemClses
        }
    }

    /**
     * 获取小类
     */
    override fun getSmallItemClass(bigCls: String): List<ItemCls> {
        var smallItemClsLevel: String
        // The big class setting decides where the small level comes from: if it is unset the level
        // is 2, and if it is set the stored smallClass value is used.
        if (TextUtils.isEmpty(SpHelper.getInstance("").getString("bigClass"))) {
            smallItemClsLevel = "2"
        } else {
            // The !! needs smallClass to be present whenever bigClass is set; otherwise a
            // NullPointerException propagates, since this method has no catch.
            smallItemClsLevel = SpHelper.getInstance("").getString("smallClass")!!
        }
        val itemCls: MutableList<ItemCls> = ArrayList()
        if (!TextUtils.isEmpty(smallItemClsLevel)) {
            // Parent numbers are matched by prefix, so bigCls "01" matches parents "01" and "0103"
            // alike.
            return mDBManager.session.itemClsDao.queryBuilder()
                .where(ItemClsDao.Properties.ItemClsLevel.eq(smallItemClsLevel),
                    ItemClsDao.Properties.ItemClsParentNo.like(
                        "$bigCls%"
                    )
                )
                .list()
        }
        return itemCls
    }
}
