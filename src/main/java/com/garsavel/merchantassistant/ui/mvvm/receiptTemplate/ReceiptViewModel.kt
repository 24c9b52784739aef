/*
 * Loads the data behind the receipt template screens into LiveData and answers grant checks by
 * delegating to ReceiptSettingModel. Each fetch builds a request and hands both the service call
 * and the LiveData it should fill to launch from BaseVModel. Screens observe sheetTypeData,
 * templateData and columnData, and repeating a fetch feeds the same LiveData again.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.service.LabelService
import com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetType
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetTypeInfo
import javax.inject.Inject

class ReceiptViewModel @Inject constructor(
    private val receiptSettingModel: ReceiptSettingModel
) : BaseVModel() {

    /**
     * These fields are declared var, so assigning a new instance would leave existing observers
     * attached to the old one.
     */
    var sheetTypeData = MutableLiveData<BaseData1<SheetTypeInfo>>()

    var templateData = MutableLiveData<MutableList<TemplateBean>>()

    var columnData = MutableLiveData<ReceiptColumnData>()

    /**
     * The sheet type code is wrapped in PostSheetType and sent under the
     * "ma_pr_get_SheetBill_PrintColumn" name. The URL comes from request.realUrl().
     */
    fun getReceiptPrintColumn(sheetType: String) {
        val request =
            CommonRequest("ma_pr_get_SheetBill_PrintColumn", PostSheetType(sheetType))
        launch(
            api.templateService
                .getSheetPrintColumn(request.realUrl(), request), columnData
        )
    }

    fun getSheetType() {
        // This call needs no parameters, so an empty Any() object goes out as the payload.
        val request = CommonRequest<Any?>("ma_pr_get_SheetBill_List", Any())
        launch(
            api.templateService
                .getSheetTypeList(request.realUrl(), request), sheetTypeData
        )
    }

    fun getTemplateList(tempType: String) {
        // The request passes the customer id from AppHelper, the fixed strings "0" and "9999", and
        // the given template type.
        val req = GetAttachmentListReq(AppHelper.getCustId(), "0", "9999", tempType)
        launch(
            api.labelService
                .getAttachmentList(LabelService.getAttachmentList, req), templateData
        )
    }

    /**
     * The grant checks keep no state here, and each call asks ReceiptSettingModel again. The
     * Label-named methods map onto the receipt view, delete, add and update grants.
     */
    fun hasViewLabelGrant(): Boolean {
        return receiptSettingModel.viewReceiptGrant()
    }

    fun hasDeleteLabelGrant(): Boolean {
        return receiptSettingModel.deleteReceiptGrant()
    }

    fun hasAddNewLabelGrant(): Boolean {
        return receiptSettingModel.addReceiptGrant()
    }

    fun hasUpdateLabelGrant(): Boolean {
        return receiptSettingModel.updateReceiptGrant()
    }
}
