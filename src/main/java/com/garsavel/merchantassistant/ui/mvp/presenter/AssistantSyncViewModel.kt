/*
 * Sends sync-job timing requests for the current customer and shop to the server, to insert a job,
 * delete it or change its interval. Each method builds a PostAssistantSync from the AppHelper
 * customer id and shop code plus the sync id stored in preferences. It then passes the service
 * call to launch together with the LiveData that should receive the result of that operation, so
 * each operation reports to its own observable field.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.net.response.PostAssistantSync
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import app.defaults.AppHelper
import prefs.SpHelper

class AssistantSyncViewModel : BaseVModel() {

    var insertData=MutableLiveData<Any>()
    var deleteData=MutableLiveData<Any>()
    var updateData=MutableLiveData<Any>()

    fun delJobTimeInfo(){
        val postAssistantSync = PostAssistantSync(AppHelper.getCustId(),AppHelper.getShopCode(),
            SpHelper.getInstance("").preferences.getInt("PREF_ASSISTANT_SYNC_ID", -1),null)
        launch(api.commonService.insertJobTimeInfo("https://shopservice.example/api/MerchantAssistantApi/merchantassistant2/DelJobTimeInfo",postAssistantSync),deleteData)
    }
    fun insertJobTimeInfo(){
        val postAssistantSync = PostAssistantSync(AppHelper.getCustId(),AppHelper.getShopCode(),
            SpHelper.getInstance("").preferences.getInt("PREF_ASSISTANT_SYNC_ID", -1))
        launch(api.commonService.insertJobTimeInfo("https://shopservice.example/api/MerchantAssistantApi/merchantassistant2/InsertJobTimeInfo",postAssistantSync),insertData)
    }

    fun updateJobTimeInfoInterval(time:String){
        val postAssistantSync = PostAssistantSync(AppHelper.getCustId(),AppHelper.getShopCode(),
            SpHelper.getInstance("").preferences.getInt("PREF_ASSISTANT_SYNC_ID", -1),time)
        launch(api.commonService.insertJobTimeInfo("https://shopservice.example/api/MerchantAssistantApi/merchantassistant2/UpdateJobTimeInfoInterval",postAssistantSync),updateData)
    }
}
