package com.garsavel.merchantassistant.net.ktExt

import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.utils.ApiResultUtils


/**
 * Unchecked cast: the callback's value is returned as D without a type check. Failures throw
 * LoginExpiredException when logged out, otherwise CodeException.
 */
private fun <T, D> HttpResult<T>.returnSuccessData(successCallback: () -> Any?): D {
    if (ApiResultUtils.isSucceeded(this)) {
        return successCallback() as D
    } else {
        if (ApiResultUtils.isLogout(this)) {
            throw LoginExpiredException(this)
        } else {
            throw CodeException(this)
        }
    }
}

/**
 * 请求处理的过程中 无返回结果的 action
 */
fun <T> HttpResult<T>.handlerNoResult(  ) {
       this.returnSuccessData<T, Unit >{ }
}

fun <T> HttpResult<T>.handlerNoResult2(  ) {
       this.returnSuccessData<T, Unit >{ }
}


/**
 * 请求结果 返回 Data 中的 集合列表对象
 */
fun <T> HttpResult<BaseData1<T>>.handlerResult(  ): List<T>{
    // A missing list becomes an empty list, not an error.
    return  this.returnSuccessData { Data.list ?: emptyList<T>() }
}

/**
 * 请求结果 返回 Data 中的 单个Bean对象
 * Data 中 只有一个Bean对象
 */
fun <T> HttpResult<BaseData1<T>>.handlerSingleDataResult(  ): T  {
    // A succeeded result with no single object still throws CodeException.
    return  this.returnSuccessData { Data.single ?: throw CodeException(this) }
}

/**
 * 请求结果 返回 Data
 */
fun <T> HttpResult<T>.handlerResultValue( ): T  {
    return  this.returnSuccessData { Data }
}

/**
 * 请求结果 返回非空 Data
 */
fun <T> HttpResult<T?>.handlerResultNotNull(): T {
    // A succeeded result with null Data still throws CodeException, as in handlerSingleDataResult.
    return this.returnSuccessData { Data ?: throw CodeException(this) }
}
