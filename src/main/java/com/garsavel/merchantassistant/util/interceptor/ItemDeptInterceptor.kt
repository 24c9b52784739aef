/*
 * Blocks adding an item whose department differs from the sheet's department. strategy returns
 * true to block. It checks departments only when needInterception is set, the edition is YunFan or
 * YuShang, and the sheet type forces department ordering. Otherwise it returns false.
 */
package com.garsavel.merchantassistant.util.interceptor

import com.garsavel.merchantassistant.app.ErpVersionType
import com.blankj.utilcode.util.ToastUtils
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
/**
 *
 * @description 拦截添加不同部门的商品
 *
 */
class ItemDeptInterceptor<T : DetailBean>(
    var deptNo: String?, var deptName: String?, var sheetType: String,
    var needInterception: Boolean = true, var isShowToast: Boolean = true
) : ItemAddInterceptor<T> {

    override fun strategy(t: T): Boolean {
        if (!needInterception) {
            return false
        }
        if (!(ErpVersionType.isYunFan() || ErpVersionType.isYuShang())) {
            return false
        }
        if (!SysSettingHelper.isForceDptOrder(sheetType)) {
            return false
        }

        // Null and surrounding spaces count as empty, so an item with no department passes when
        // deptNo is null or blank.
        val same = (t.itemDeptno ?: "").trim() == (deptNo ?: "").trim()
        if (isShowToast && !same) {
            // The toast appears only on a mismatch, and only when isShowToast is set.
            ToastUtils.showShort("商品${t.itemName.trim()}，不属于当前部门 ${(deptName ?: "").trim()}")
        }
        // 不是同一个部门的商品
        return !same
    }

}
