/*
 * Finds the first item unit whose sub-number matches a given value, either exactly or through a
 * SQL LIKE pattern, and returns null for empty input or when the query fails. Both queries take
 * the first of possibly several rows rather than demanding a unique one.
 */
package com.garsavel.merchantassistant.db.helper

import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile

object ItemUnitHelper {
    private val itemUnitDao: ItemUnitDao = GlobeUtil.dbManager.session.itemUnitDao

    fun queryItemUnitByItemSubNo(itemSubNo: String): ItemUnit? {
        return if (itemSubNo.isEmpty()) {
            null
        } else {
            try {
                itemUnitDao.queryBuilder()
                    .where(ItemUnitDao.Properties.ItemSubno.eq(itemSubNo.trim()))
                    .list().firstOrNull()
            } catch (e: Exception) {
                logFile(e)
                null
            }
        }
    }

    fun queryLikeItemUnit(itemSubno: String?=null): ItemUnit? {
        return if (itemSubno.isNullOrEmpty())
            null
        else {
            try {
                itemUnitDao.queryBuilder()
                    .where(ItemUnitDao.Properties.ItemSubno.like(itemSubno.trim()))
                    .list().firstOrNull()
            } catch (e: Exception) {
                logFile(e)
                null
            }
        }
    }
}
