/*
 * Fetches settings for the current customer, applies each one through SysSettingUtil, and on
 * YunFan derives the ovUnfr and ovFr flags from two stock keys. A single setting can be updated
 * remotely and is applied locally once the server responds. getSysKeys builds the key list, which
 * varies by ERP type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import app.defaults.AppHelper
import io.reactivex.Observable
import app.settings.SysSettingUtil
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.ktExpand.logFile

class YsSettingRepository(private val api:Api) {
   fun getYsSetting(request: GetYunShangSettingRequest):Observable<MutableList<GetYunShangSettingResponse>> = api.getYunShangSysSettingList(request)
   fun getYsSettingAndSave(values:List<String>):Observable<MutableList<GetYunShangSettingResponse>>{
      // Keys are sent as one comma-joined string, so [a, b] becomes "a,b"; errors are logged and
      // still reach the subscriber.
      return getYsSetting(GetYunShangSettingRequest(AppHelper.getCustId(),values.joinToString(separator=","), null)).doOnNext {
         saveCache(it)
      }.doOnError {
         logFile(it)
      }.compose(
         RxNetUtils.rxSchedulerHelper()
      )
   }
   fun updateYsSetting(key:String, value:String):Observable<Any>{
      val request = InsertOrUpdateSysSettingRequest(
            key,
            null,
            value,
            null,
            AppHelper.getCustId(),
            AppHelper.getShopCode(),
         )
      val observable = api.insertOrUpdateYunShangSysSetting(request)

      // SysSettingUtil changes only after the API emits, so a failed request leaves local state as
      // it was.
      return observable.doOnNext {
         SysSettingUtil.applySysSetting(key,value)
      }
   }
   private fun saveCache(list:MutableList<GetYunShangSettingResponse>){
      // If the response lacks the stock keys, ovUnfr stays "0" and ovFr stays false, so on YunFan
      // both flags end up true.
      var ovUnfr = "0"
      var ovFr= false
      for (item in list) {
         if ("busDCStockInsufficGoods"==item.VarId){
            ovUnfr =item.VarValue
         }
         if ("busDCStockInsufficOnlyNomal"==item.VarId){
            ovFr =item.VarValue=="1"
         }
         SysSettingUtil.applySysSetting(item.VarId, item.VarValue)
      }
      if (ErpVersionType.isYunFan()){
         // Example: Goods "2" with OnlyNomal "1" gives ovUnfr false and ovFr true; any other Goods
         // value sets both flags true.
         if (ovUnfr=="1"||ovUnfr=="2"){
            SysSettingUtil.setOvUnfr(false)
            SysSettingUtil.setOvFr(ovFr)

         }else{
            SysSettingUtil.setOvFr(true)
            SysSettingUtil.setOvUnfr(true)
         }
      }

   }
   companion object{
      /**
       * The last two keys depend on the ERP type; on YunFan they are the ids that saveCache reads.
       */
      fun getSysKeys():MutableList<String>{
         val list = mutableListOf<String>()
         list.add("must_pi_req_order")
         list.add("kgToCattyControl")
         list.add("MPYouPiAutoApprove")
         list.add("mp_money")
         list.add("wholesale_hq_design")
         list.add("wholesale_display")
         list.add("wholesaleSalePrice")
         list.add("store_display")
         list.add("store_stock")
         list.add("store_daily_sales")
         list.add("storeSalePrice")
         if (ErpVersionType.isYunFan()){
            list.add("busDCStockInsufficOnlyNomal")
            list.add("busDCStockInsufficGoods")
         }else{
            list.add("ov_unfr")
            list.add("ov_fr")
         }
         return list
      }
   }
}
