/*
 * Plain exception carrying a message, which may be null.
 */
package com.garsavel.merchantassistant.net.httpResult

class YunShangApiHttpException(msg: String?) : Exception(msg)
