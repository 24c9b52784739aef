/*
 * Holds the share button's state: type 1, enabled by default, labelled 分享. copy() builds a
 * separate instance with identical type, enable and content.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 * @Describe 分享按钮
 */
data class ShareButton(
        override var type: Int = 1,
        override var enable: Boolean = true,
        override var content: String = "分享"
) : IOrderButton {
    override fun copy(): ShareButton {
        return ShareButton(type, enable, content)
    }
}
