/*
 * Checks whether a list of items may go on one sheet or must first be split by department. Outside
 * YunFan or YuShang, or when the sheet type does not force department ordering, any list passes. A
 * list with more than one department opens SelectDeptDialog. Either way detailsCallBack receives
 * the items to use and whether to go on.
 */
package com.garsavel.merchantassistant.util.interceptor

import android.content.Context
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.SelectDeptDialog

/**
 *
 * @description 拦截不同部门的商品
 *
 */

object ItemDeptInterceptorUtil {

    // 是不是云饭、玉尚版本 且需要拦截
    @JvmStatic
    fun itemListOnlyOneDept(itemList: List<DetailBean>, sheetType: String): Boolean =
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuShang()) {
            // Department ordering is not forced, so mixed departments are accepted.
            if (!SysSettingHelper.isForceDptOrder(sheetType)) {
                true
            } else {
                itemListOnlyOneDept(itemList)
            }
        } else {
            true
        }

    // 检查拦截
    // 判断当前部门选项中 itemList 商品是不是只有一个部门
    // 如果只有一个部门商品，则不需要选择部门了，直接回调 detailsCallBack
    // 反之，则需要弹出选择部门对话框
    @JvmStatic
    fun toSelectItemDept(
        itemList: List<DetailBean>,
        sheetType: String,
        context: Context,
        detailsCallBack: (List<DetailBean>, Boolean) -> Unit,
    ) {
        if (itemListOnlyOneDept(itemList, sheetType)) {
            detailsCallBack.invoke(itemList, true)// 回调
        } else {
            // The dialog returns its chosen items through setCallBack.
            SelectDeptDialog(context)// 多部门时需要
                .setData(itemList as MutableList<DetailBean>).setCallBack { status, beans ->
                    if (status) {
                        detailsCallBack.invoke(beans, true)// 回调
                    } else {
                        // A negative dialog result sends an empty list with false.
                        detailsCallBack.invoke(emptyList(), false)// 回调
                    }
                }.show()
        }
    }

    // 入参 商品单只有 一个部门
    @JvmStatic
    fun itemListOnlyOneDept(itemList: List<DetailBean>): Boolean {
        // An empty or one-item list has at most one department.
        if (itemList.size <= 1) {
            return true
        }
        val first = itemList.first().itemDeptno
        // Values are compared without trimming, so "01" and " 01" count as different. Null
        // department numbers all match each other.
        return itemList.all { it.itemDeptno == first }
    }

}
