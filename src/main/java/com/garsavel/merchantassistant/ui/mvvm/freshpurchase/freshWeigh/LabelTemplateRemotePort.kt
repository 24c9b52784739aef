package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import io.reactivex.Observable

/**
 * 远程获取标签模板。
 */
interface LabelTemplateRemotePort {
        /**
         * defaultTemplateId may be null; the result comes wrapped in Observable.
         */
        fun fetch(defaultTemplateId: String?): Observable<RemoteLabelTemplateResult>
}
