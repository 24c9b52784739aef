/*
 * Turns UI intents posted to requestFlow into PromotionColumnResult values that the screen
 * collects from result. Each intent maps to a repository call, wrapped in a CommonRequest that
 * carries a procedure name, and the repository returns a flow of results. Inserting a promotion
 * may also attach a local image as a multipart upload. shareIn keeps no replay, so a collector
 * that subscribes late misses results emitted before it started.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.util.UploadImageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import java.io.File
import java.util.HashMap

class MallPromotionListViewModel(private val repository: MallPromotionListRepository) :
    BaseViewModel() {

    /**
     * The UI starts every request by assigning an IntentEvent here. Because this is a StateFlow,
     * it keeps only the latest intent and skips a value equal to the current one.
     */
    val requestFlow = MutableStateFlow<IntentEvent>(IntentEvent.Default)
    /**
     * One pipeline is built with the view model and shared eagerly in viewModelScope. The starting
     * Default value is dropped, so loading is shown only for real intents. flatMapLatest cancels a
     * running request when a newer intent arrives.
     */
    val result: SharedFlow<PromotionColumnResult?> =
            requestFlow
                .filter { it !is IntentEvent.Default }
                .onEach { showLoading() }
                .flatMapLatest { intentEvent ->
                    when (intentEvent) {
                        is IntentEvent.LoadPromotionColumn -> getPromotionColumn(intentEvent.request)
                        is IntentEvent.LoadPromotionColumnArea2 -> getMallPromotionDetail(intentEvent.request)
                        is IntentEvent.InsertMallPromotion -> inertMallPromotion(intentEvent.map)
                        is IntentEvent.ApproveMallPromotion -> approveMallPromotion(intentEvent.request)
                        else ->
                            flowOf(
                                PromotionColumnResult.UnknownRequest("未知请求，可以忽略")
                            )
                    }
                }
                .catch {
                    // Exceptions from any upstream stage end up here, including those thrown
                    // inside the repository flows. Each becomes a Failure whose message
                    // ApiResultUtils builds from the throwable.
                    it.printStackTrace()
                    emit(PromotionColumnResult.Failure(ApiResultUtils.getHttpErrorMsg(it)))
                }
                .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Both loading helpers send the same procedure name. They differ only in which repository
     * method is called, and so in how the response becomes a result.
     */
    private suspend fun getPromotionColumn(request: PromotionColumnRequest) =
        repository.getMallPromotionColumn(
            CommonRequest("ma_pr_get_promotion_column_WholeSale", request)
        )

    private suspend fun getMallPromotionDetail(request: PromotionColumnRequest) =
        repository.getMallPromotionDetail(
            CommonRequest("ma_pr_get_promotion_column_WholeSale", request)
        )

    /**
     * Returns the repository's flow for one of two paths. When there is a device image, the
     * promotion fields and the file are sent together; otherwise only the fields are sent. The
     * upload happens only when PromotionPic contains that path prefix, so any other value takes
     * the plain insert.
     */
    private suspend fun inertMallPromotion(map: HashMap<String, String>): Flow<PromotionColumnResult?> {
        // A picture stored on the device is uploaded together with the promotion
        if (map.containsKey("PromotionPic") &&
            map["PromotionPic"]!!.contains("/data/user/0/")) {
            val file = File(map["PromotionPic"]!!)
            val requestmap = HashMap<String, String>()
            requestmap["Key"] = UploadImageUtils.getValueEncoded()
            requestmap["FileName"] = UploadImageUtils.getValueEncoded()
            // The MD5 digest of the file's bytes goes into the upload metadata as a hex string.
            requestmap["FileMd5"] = UploadImageUtils.bytes2HexString(UploadImageUtils.encryptMD5File(file))
            requestmap["ProductCode"] = "IMG_DWT"
            requestmap["Type"] = "2"
            // Declares the whole file as one range; for example, a 2048-byte file gives "bytes
            // 0-2047/2048".
            requestmap["Content-Range"] =
                "bytes 0-" + (file.length() - 1) + "/" + file.length()
            val requestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            return repository.insertMallPromotionWithPic(
                CommonRequest("ma_pr_insert_promotion_WholeSale", map), requestmap, requestBody)
        } else {
            return repository.insertMallPromotion(
                CommonRequest("ma_pr_insert_promotion_WholeSale", map))

        }

    }

    /**
     * Approval sends the ApprovePromotionRequest unchanged under the approve procedure name.
     */
    private suspend fun approveMallPromotion(map: ApprovePromotionRequest) =
        repository.approveMallPromotion(
            CommonRequest("ma_pr_approve_promotion_WholeSale", map)
        )
}
