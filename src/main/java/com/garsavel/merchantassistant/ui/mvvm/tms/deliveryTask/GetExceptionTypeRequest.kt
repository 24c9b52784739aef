package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * 异常信息
 */
class GetExceptionTypeRequest : RowBaseReq()
