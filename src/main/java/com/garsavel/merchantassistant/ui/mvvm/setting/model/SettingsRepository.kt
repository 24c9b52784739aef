/*
 * Loads the local and remote setting categories in parallel on the IO dispatcher and merges them
 * into one list. It also loads a category's items, recording each item's memo as loaded, and saves
 * edited items to the remote source first, then the local one.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SettingsRepository(private val remoteSource: RemoteSettingsDataSource, private val localSource: LocalSettingsDataSource) {

    suspend fun loadCombinedSettingCategories(): List<SettingCategory> {
        return withContext(Dispatchers.IO) {
            // Both fetches start before either await, so they run concurrently; if one fails, the
            // failure propagates out of withContext.
            val sysSettingsCategories = async { remoteSource.fetchSettingCategories()  }
            val localSettingCategories = async { localSource.fetchSettingList()  }
            val localList = localSettingCategories.await()
            val combinedList  =  sysSettingsCategories.await()
            // remote categories go right after the local settings entry, or at the end if it is missing
            val indexLocal =localList.indexOfFirst { it== LocalSettingCategoryEnum.LocalSetting.settingCategory  }
            if (indexLocal!=-1){
                val tempList =localList.toMutableList()
                // Example: local [A, LocalSetting, B] with remote [R1, R2] gives [A, LocalSetting,
                // R1, R2, B].
                tempList.addAll(indexLocal+1,combinedList)
                tempList
            }else{
                localList+combinedList
            }

        }
    }

    suspend fun loadCombinedSettingDetails(category: SettingCategory) : List<SettingItem>{
        val combinedSettingDetailList =  remoteSource.getSettingItems(category)
        return combinedSettingDetailList.map { settingItem ->
            settingItem.oldValueMemo =settingItem.settingValueMemo
            settingItem
        }
    }

    suspend fun saveSetting(settings:List<SettingItem>){
        // If the remote update throws, the local update is skipped.
        remoteSource.updateSettings(settings)
        localSource.updateSettings(settings)
    }
}
