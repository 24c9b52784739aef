/*
 * Saves edited setting items and chooses which setting categories are shown. updateSettings runs
 * on the IO dispatcher: it first writes item values into matching SysSetting rows, then saves each
 * item through SysSettingHelper. fetchSettingList returns one of three lazily built category
 * lists, picked by ErpVersionType checks. The DAO comes from a session taken once at construction
 * and is shared by every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.util.ktExpand.logFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地设置的数据源
 * 内部处理数据库和本地数据更新
 *
 */
class LocalSettingsDataSource(dbManager: DBManager) {

    private val sysSettingDao: SysSettingDao =
        dbManager.newSession.sysSettingDao

    private fun updateDb(item: List<SettingItem>) {
        try {
            val list = buildList {
                item.forEach {
                    val sysVarId = it.sysVarId
                    if (sysVarId.isNullOrEmpty()) return@forEach
                    this.add(it)
                }
            }
            if (list.isNotEmpty()) {

                val idList = list.mapNotNull { it.sysVarId?.trim()?.toString() }

                // Only rows that already exist are updated; ids with no stored row are dropped,
                // and no new row is created.
                val find = sysSettingDao.queryBuilder().where(SysSettingDao.Properties.SysVarId.`in`(*idList.toTypedArray())).list()

                // Stored ids are trimmed as well, so a row whose id has surrounding spaces still
                // matches the trimmed item id.
                val map = find.associateBy { it.sysVarId.trim().toString() }

                val update =
                    list.map {
                        // A null value is written to the database as an empty string, while
                        // updateSp skips such items.
                        val value = it.value?:""
                        val sysVarId = it.sysVarId?.trim()?.toString()

                        map[sysVarId]?.apply {
                            this.sysVarValue = value
                        }

                    }.filterNotNull()

                if (update.isEmpty().not()) {
                    sysSettingDao.insertOrReplaceInTx(update)
                }

            }
        }catch (e:Exception){
            // Errors are logged and swallowed, so updateSp still runs after a failed database
            // write.
            e.logFile()
        }


    }


    private fun updateSp(items: List<SettingItem>) {
        items.forEach {
            // Unlike updateDb, an empty id is not filtered out here.
            if (it.sysVarId != null && it.value != null) {
                val sysVarId = it.sysVarId!!
                val value = it.value?:""
                SysSettingHelper.saveSettingToLocal(sysVarId, value)
            }
        }
    }

    /**
     * 提供更新协程
     *
     */
    suspend fun updateSettings(items: List<SettingItem>) {
        withContext(Dispatchers.IO) {
            updateDb(items)
            updateSp(items)
        }
    }


    fun fetchSettingList(): List<SettingCategory> {
        return getLocalSettingCategory()
    }

    companion object {

        //首次访问时初始化
        private val xiaoWaSettingCategories: List<SettingCategory> by lazy {
            listOf(
                LocalSettingCategoryEnum.LocalSetting.settingCategory,
                LocalSettingCategoryEnum.SystemSetting.settingCategory
            )
        }

        /**
         * 普通版本
         */
        private val normalSettingCategories: List<SettingCategory> by lazy {
            // This list holds all four enum entries in declaration order.
            LocalSettingCategoryEnum.entries.map {
                it.settingCategory
            }
        }

        private val yunFanSettingCategories: List<SettingCategory> by lazy {
            listOf(
                LocalSettingCategoryEnum.LocalSetting.settingCategory,
                LocalSettingCategoryEnum.YouPiSetting.settingCategory,
                LocalSettingCategoryEnum.SystemSetting.settingCategory
            )
        }

        private fun getLocalSettingCategory(): List<SettingCategory> {
            // The XiaoWa check runs first, so it wins if both checks are true.
            if (ErpVersionType.isXiaoWaSaas()) {
                return xiaoWaSettingCategories
            }
            if (ErpVersionType.isYunFan()) {
                return yunFanSettingCategories
            }
            return normalSettingCategories
        }
    }

}
