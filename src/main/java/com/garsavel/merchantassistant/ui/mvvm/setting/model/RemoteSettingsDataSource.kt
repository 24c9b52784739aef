/*
 * Wraps the remote settings calls: each request is a CommonRequest naming a procedure, sent
 * through SettingService and checked by handlerResult or handlerNoResult. A separate Api call
 * updates one ERP setting and mirrors it into SysSettingHelper, and the companion holds fixed
 * sample data.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.ui.mvvm.setting.net.SettingService

class RemoteSettingsDataSource(private val api: Api) {
    private val service: SettingService = SettingService.createService()

    suspend fun fetchSettingCategories(): List<SettingCategory> {
        // Unit is the payload, so only the procedure name is sent.
        val request = CommonRequest("ma_pr_get_system_type", Unit)
        return service.getSettingCategories(request.realUrl(), request).handlerResult()
    }

    suspend fun getSettingItems(category: SettingCategory): List<SettingItem> {
        // The whole category object is passed as the payload.
        val request = CommonRequest("ma_pr_get_system_type_info", category)
        return service.getSettingItems(request.realUrl(), request).handlerResult()
    }

    suspend fun updateSettings(item: List<SettingItem>) {
        // Ids and values are joined in the same order with ';', so position n in one matches
        // position n in the other; a null value becomes an empty slot, e.g. ids a,b with values
        // 1,null give "a;b" and "1;".
        val request = UpdateSettingRequest(
            item.joinToString(";") { it.id },
            item.joinToString(";") { it.value ?: "" }
        )
        // Memos are sent only in this branch; each item's newValueMemo is overwritten in place
        // with settingValueMemo, changing the caller's list, and memos are joined with '~&z'
        // rather than ';'.
        if (ErpVersionType.isYunFan()) {
            item.forEach {
                it.newValueMemo = it.settingValueMemo
            }
            request.oldValueMemos = item.joinToString("~&z") {
                it.oldValueMemo ?: ""
            }
            request.newValueMemos = item.joinToString("~&z") {
                it.newValueMemo ?: ""
            }
        }
        val commonRequest = CommonRequest("ma_pr_update_mulitisystem", request)
        service.updateSettings(
            commonRequest.realUrl(),
            commonRequest
        ).handlerNoResult()
    }

    /**
     * SysSettingHelper stores the new key/value only when the returned stream emits, so a failed
     * call leaves the local setting unchanged.
     */
    fun updateErpSetting(key: String, value: String) =
        api.updateSystemSet(UpdateSystemSetRequest(key, value)).doOnNext {
            SysSettingHelper.updateSetting(key, value)
        }

    companion object {
        val mockSettingCategoryList = listOf(
            SettingCategory("档案设置", "", 0),
            SettingCategory("采购设置", "", 0),
            SettingCategory("零售设置", "", 0),
            SettingCategory("批发设置", "", 0),
            SettingCategory("配送设置", "", 0),
            SettingCategory("库管设置", "", 0)
        )
        /**
         * Four sample items carry an otherDesc JSON array of value/showValue pairs and a preset
         * value "1", one of the listed values.
         */
        val mockSettingItemList = ArrayList<SettingItem>().apply {
            add(SettingItem("", "", "零售设置", "-1", isStatic = 0))
            add(SettingItem("", "", "开关", "0", isStatic = 0))
            add(SettingItem("", "", "文本", "1", isStatic = 0))
            add(
                SettingItem(
                    "", "", "单选", "2",
                    isStatic = 0,
                    otherDesc = """[{"value": "0","showValue": "微商城"},{"value": "1","showValue": "享钱外卖"}]"""
                ).apply { value = "1" })
            add(
                SettingItem(
                    "", "", "多选", "3",
                    isStatic = 0,
                    otherDesc = """[{"value": "0","showValue": "微商城"},{"value": "1","showValue": "享钱外卖"}]"""
                ).apply { value = "1" })
            add(
                SettingItem(
                    "", "", "弹框单选", "4",
                    isStatic = 0,
                    otherDesc = """[{"value": "0","showValue": "微商城"},{"value": "1","showValue": "享钱外卖"}]"""
                ).apply { value = "1" })
            add(
                SettingItem(
                    "", "", "弹框多选", "5",
                    isStatic = 0,
                    otherDesc = """[{"value": "0","showValue": "微商城"},{"value": "1","showValue": "享钱外卖"}]"""
                ).apply { value = "1" })
            add(SettingItem("", "", "采购设置", "-1", isStatic = 0))
        }
    }
}
