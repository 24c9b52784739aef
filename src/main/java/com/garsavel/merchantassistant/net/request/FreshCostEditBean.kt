package com.garsavel.merchantassistant.net.request

import android.os.Parcelable
import io.reactivex.exceptions.UserSession

/**
 * Inherits the base parcel methods, so AddType and OperId are never written to a Parcel.
 */
class FreshCostEditBean(Id: String?, Name: String, Memo: String?, private val AddType: String,private val OperId: String = UserSession.getOperId()) : FreshCostBean(Id, Name, Memo),
    Parcelable {

    companion object {
        /** 添加 */
        const val TYPE_ADD = "1"

        /** 编辑 */
        const val TYPE_EDIT = "0"

        /** 删除 */
        const val TYPE_DELETE = "2"
    }
}
