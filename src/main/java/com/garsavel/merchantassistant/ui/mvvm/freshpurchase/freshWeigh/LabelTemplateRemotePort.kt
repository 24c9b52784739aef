package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import sg.g

/**
 * 远程获取标签模板。
 */
interface LabelTemplateRemotePort {
        /**
         * defaultTemplateId may be null; the result comes wrapped in g.
         */
        fun fetch(defaultTemplateId: String?): g<RemoteLabelTemplateResult>
}
