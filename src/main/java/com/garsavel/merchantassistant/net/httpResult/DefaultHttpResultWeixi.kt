/*
 * Fixes HttpResultWeixi's second type argument to String, leaving only the data type open.
 */
package com.garsavel.merchantassistant.net.httpResult

class DefaultHttpResultWeixi<T> : HttpResultWeixi<T, String>()
