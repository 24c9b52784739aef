/*
 * Callback interface that passes a source DetailBean and a target DetailBean together.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 *  @ClassName:     DetailCall
 */
interface DetailCall {
    fun onCall(sourceDetail:DetailBean,targetDetail: DetailBean)

}
