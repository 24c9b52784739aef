/*
 * Fetches promotion sheet types from the remote service and turns them into a flat list of section
 * rows wrapped in a result. The flow emits the raw HTTP result, or, if the request throws, an
 * empty HttpResult carrying an error message. It then maps that result through dealResponse, which
 * picks the success, logout or failure branch. On success each category from DATA_1 becomes a
 * header row followed by rows for the DATA_2 items whose SheetType matches it. A final catch turns
 * any error from the mapping stage into a Failure, so collectors receive a result value instead of
 * an exception.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.bean.PromotionType
import com.garsavel.merchantassistant.bean.PromotionTypeSection
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.response.SheetTypeResponse
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * 数据仓库
 */
class MallPromotionListRepository {
    /**
     * One service instance is created per repository and reused for every call.
     */
    private val api: PromotionService = PromotionService.create()

    /**
     * 获取营销方式
     */
    suspend fun getMallTypeList(request: CommonRequest<PromotionSheetTypeRequest>): Flow<PromotionTypeResult> = flow {
        val response = api.getMallPromotionSheetType(request.realUrl(), request)
        emit(response)
    }.catch {
        // 拦截网络请求异常
        it.printStackTrace()
        // The fallback carries only a message, which getMessage can later return as the failure
        // text.
        emit(HttpResult<SheetTypeResponse>().apply {
            message = ApiResultUtils.getHttpErrorMsg(it)
        })
    }.map { response ->
        var result: PromotionTypeResult? = null

        // dealResponse runs exactly one of the three callbacks, so result is set before the unwrap
        // below.
        dealResponse(response, { result = PromotionTypeResult.Failure(getMessage(it)) },
            {
                result = it
            },
            {
                val sections = mutableListOf<PromotionTypeSection>()

                // Example: categories A and B with items a1(A), b1(B) and a2(A) give rows A, a1,
                // a2, B, b1; items matching no category are dropped.
                response.data.DATA_1.forEach { category ->
                    // 添加分类头
                    sections.add(PromotionTypeSection(true, category.SheetTypeName))
                    // 添加该分类下的优惠工具
                    val promotions = response.data.DATA_2.filter { it.SheetType == category.SheetType }
                    sections.addAll(promotions.map {
                        PromotionTypeSection(
                            PromotionType(
                                promotionType = it.PromotionType,
                                promotionName = it.PromotionName,
                                promotionDesc = it.PromotionDesc
                            )
                        )
                    })
                }
                result = PromotionTypeResult.Success(sections)
            })
        // 安全解包（若出现 null，抛出异常可在外部统一处理）
        result!!
    }.catch { e ->
        // 捕获后补发 Failure 以保证返回类型一致
        e.printStackTrace()
        emit(PromotionTypeResult.Failure(e.message ?: "未知错误"))
    }

    /**
     * 处理服务端返回的数据
     *
     * @param response 返回数据
     * @param failureCall 失败回调
     * @param logOutCall 登陆失效回调
     * @param successCall 成功回调
     *
     */
    internal fun dealResponse(
        response: HttpResult<*>,
        failureCall: (result: HttpResult<*>) -> Unit,
        logOutCall: (result: PromotionTypeResult) -> Unit,
        successCall: () -> Unit,
    ) = if (ApiResultUtils.isSucceeded(response)) successCall() else  if ("-23" == response.StatusNo) logOutCall(PromotionTypeResult.Logout(response.message))  else failureCall(response)

    /**
     * 获取错误信息
     */
    internal fun getMessage(response: HttpResult<*>?): String =
            if (response == null || response.message.isNullOrBlank() ) MyApplication.getApplication().getString(R.string.exception_network) else response.message!!

}
