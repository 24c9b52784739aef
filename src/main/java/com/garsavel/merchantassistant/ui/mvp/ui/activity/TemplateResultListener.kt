/*
 * Copies a picked template into the client editor: it shows the template name, stores templateNo
 * on clientData, and shows the clear icon only when the displayed name is non-empty.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.View
import com.garsavel.merchantassistant.net.response.ClientTemplateBean

internal class TemplateResultListener(
    private val activity: ClientEditorActivity
) : TemplateSelectActivity.OnTemplateResult {

    override fun onTempResult(clientTemplateBean: ClientTemplateBean) {
        this.activity.vBinding.tvTempGuide.text = clientTemplateBean.templateName
        this.activity.clientData.templateNo = clientTemplateBean.templateNo
        this.activity.vBinding.ivClearTemp.visibility =
            if (this.activity.vBinding.tvTempGuide.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
