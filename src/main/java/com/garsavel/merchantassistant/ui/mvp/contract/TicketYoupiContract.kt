package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import app.defaults.Observable2
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.library.base.base.ActivityClickHandler
import com.library.base.base.ActivityLazyInitializer

interface TicketYoupiContract {

    interface View :ActivityClickHandler{
        override fun getActivity(): FragmentActivity

        /**
         * status and inTime are independent flags. attachmentName is the attachment text to show.
         */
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

    interface Model : ActivityLazyInitializer {
        /**
         * 插入或修改云打印附赠设置
         */
        fun insertOrUpdateCPA(request: InsertOrUpdateCPAReq): Observable2<Boolean>
        /**
         * Returns the same type used for writing, so a loaded setting can be edited and passed to
         * insertOrUpdateCPA.
         */
        fun getCloudPrintAttachment(): Observable2<List<InsertOrUpdateCPAReq>>

    }
}
