/*
 * Looks up members for a card number by first querying the VIP list and, if that gives no usable
 * result, falling back to a gift-card query. Either reply becomes a single VipQueryState emitted
 * from a cold Flow, and exceptions end as an Error state.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardParam
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardReq
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryParams
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryReq
import com.garsavel.merchantassistant.net.youshu.bean.convertVipInfoResp
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class VipQueryRepository {
    private val api = YouShuService.create()

    // 拿到会员列表
    suspend fun getVipList(cardNo: String, manualInput: Int): Flow<VipQueryState> {
        val req = VipQueryReq(params = VipQueryParams(cardNo))
        // The request runs only when the returned flow is collected, not when this function is
        // called.
        return flow { emit(api.queryVipList(BaseYSRequest.create(req))) }
            .catch { e ->
                e.printStackTrace()
                // A thrown request becomes a result with code -9999 and null data, which the
                // mapping below routes to the gift-card fallback.
                emit(
                    HttpYSResult(
                        code = -9999, msg = ApiResultUtils.getHttpErrorMsg(e), data = null
                    )
                )
            }
            .map { result ->
                when {
                    // Success without results, any other code, or the -9999 above falls through to
                    // the gift-card query.
                    result.code == 0
                            && result.data?.results != null -> {
                        VipQueryState.VipList(result.data?.results?.convertVipInfoResp(manualInput) ?: emptyList())
                    }

                    result.code == 20021 -> {
                        // 登录过期，直接返回
                        VipQueryState.Logout(result.data?.message ?: "登录超时，请重新登录")
                    }

                    else -> getGiftCard(cardNo, manualInput)
                }
            }.catch { e ->
                e.printStackTrace()
                // Catches exceptions from getGiftCard, which has no handler of its own, and from
                // the conversion.
                emit(VipQueryState.Error(e.message ?: "未知错误"))
            }
    }

    private suspend fun getGiftCard(cardNo: String, manualInput: Int): VipQueryState {
        // Treats the same cardNo as a gift-card entity number.
        val card = GiftCardParam(cardCategoryId = "2", entityNo = cardNo)
        val req = GiftCardReq(params = card)
        val result = api.queryGiftCard(BaseYSRequest.create(req))
        return when {
            result.code == 0 && result.data?.results != null -> {
                VipQueryState.VipList(
                    result.data?.results?.convertVipInfoResp(manualInput) ?: emptyList()
                )
            }

            // Unlike the VIP query, success without results here ends with an empty list.
            result.code == 0 -> VipQueryState.VipList(emptyList())

            result.code == 20021 -> {
                // 登录过期，直接返回
                VipQueryState.Logout(result.data?.message ?: "登录超时，请重新登录")
            }

            else -> {
                VipQueryState.Error(result.msg ?: "未知错误")
            }
        }
    }
}
