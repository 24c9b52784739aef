/*
 * Declares the contract for cloud print attachment settings: the model saves or reads settings as
 * InsertOrUpdateCPAReq objects, and the view shows status, timing and attachment name.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.library.base.base.IView
import com.library.base.base.IModel

interface TicketYoupiContract {

    interface View :IView{
        override fun getActivity(): FragmentActivity

        fun updatePrintAttachment(
            status: Boolean,
            inTime: Boolean,
            attachmentName: String
        )
        /**
         * 操作成功
         */
        fun operateSuccess()
    }

    interface Model : IModel {
        /**
         * 插入或修改云打印附赠设置
         */
        fun insertOrUpdateCPA(request: InsertOrUpdateCPAReq): Observable<Boolean>
        /**
         * Returns the stored settings in the same request type that is used for saving them.
         */
        fun getCloudPrintAttachment(): Observable<List<InsertOrUpdateCPAReq>>

    }
}
