/*
 * Reads and writes the field-mapping columns through FieldMappingService. Each call wraps its body
 * in a CommonRequest that names a server procedure and supplies the URL through realUrl(). Both
 * methods suspend and unwrap the reply with handlerResultValue.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.FieldMappingService
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingInsertParam
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingResp

class FieldMappingRepository {

    /**
     * The request body is an empty Any(), so only the procedure name selects the data.
     */
    suspend fun loadFieldMappingData(): FieldMappingResp {
        val request = CommonRequest("ma_pr_get_PrBill_Ocr", Any())
        return FieldMappingService.create().loadFieldMappingData(
                request.realUrl(), request
            ).handlerResultValue()
    }

    /**
     * The column numbers and the descriptions are each sent as one string, wrapped in
     * FieldMappingInsertParam and sent under the update procedure.
     */
    suspend fun uploadFiledMappingData(columnNos: String, columnDescs: String): Any? {

        val param = FieldMappingInsertParam(columnNos, columnDescs)
        val request = CommonRequest("ma_pr_update_PrBill_Ocr", param)

        return FieldMappingService.create().updateFieldMappingData(request.realUrl(), request).handlerResultValue()


    }
}
