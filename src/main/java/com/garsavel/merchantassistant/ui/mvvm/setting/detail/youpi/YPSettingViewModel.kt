/*
 * Holds the promotion image list for the settings screen and passes setting calls through to the
 * two repositories. Upload, delete and load run in coroutines started by launch. An upload or
 * delete that succeeds ends by reloading the list, so imgs follows the server state. The setting
 * methods return Observables without subscribing, so the caller must subscribe for the request to
 * run.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.httpResult.handlerResult
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.response.GetPromotionImgListResponse
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel
import java.io.File

class YPSettingViewModel(
    private val ypRepository: YPSettingRepository,
    private val ysRepository: YsSettingRepository
) :
    BaseViewModel() {

    /**
     * Every list posted here ends with an empty placeholder item added by loadYouPiImgs.
     */
    private val _imgs = MutableLiveData<MutableList<GetPromotionImgListResponse>>()
    val imgs: LiveData<MutableList<GetPromotionImgListResponse>> = _imgs

    fun uploadImage(file: File) {
        launch {
            // Upload comes first. The returned value is passed through getImageUrl before it is
            // registered. If the upload fails, nothing is registered and the list is not reloaded.
            val imgUrl = ypRepository.upLoadImageCoroutine(file = file)
            WholesaleService.service
                .insertPromotionImg(imgUrl = WholesaleClassifyViewModel.getImageUrl(imgUrl, false))
                .handlerResult()
            loadYouPiImgs()
        }
    }

    // 获取云闪付信息
    fun getYsSetting(values: MutableList<String>): io.reactivex.Observable<MutableList<GetYunShangSettingResponse>> {
        return ysRepository.getYsSettingAndSave(values)
    }

    fun loadYouPiImgs() {
        launch {
            // postValue hands the list to the main thread, so it works whichever thread the
            // coroutine runs on.
            _imgs.postValue(
                WholesaleService.service.getPromotionImgList()
                    .handlerResult().toMutableList().apply {
                        // The placeholder goes after the server items. With 3 images the list has
                        // 4 entries, and index 3 is the placeholder.
                        add(GetPromotionImgListResponse("", "", ""))
                    }
            )
        }
    }

    // 删除图片
    fun deleteImg(position: Int) {
        launch {
            // Returns only when no list has been loaded yet. A position outside the list still
            // throws.
            val img = _imgs.value?.get(position) ?: return@launch
            WholesaleService.service.deletePromotionImg(id = img.id)
                .handlerResult()

            loadYouPiImgs()
        }
    }

    // 更新商厦配置 云闪付
    fun updateYsSetting(key: String, value: String): io.reactivex.Observable<Any> {
        return ysRepository.updateYsSetting(key, value)
    }

    // 更新商厦配置 普通配置入口
    fun updateErpSetting(key: String, value: String): io.reactivex.Observable<Any> {
        return ypRepository.updateErpSetting(key, value)
    }
}
