/*
 * Downloads the member-type base discount table from the server into posVipTypdDiscDao in a single
 * request. download() turns a blank stored stamp, or a clear request, into "-1", which means a
 * full download. getVipTypeList then posts that row version and writes the returned list. A full
 * download deletes the local table before inserting; an incremental one only upserts.
 */
package com.garsavel.merchantassistant.module.function.download

import com.garsavel.merchantassistant.db.bean.PosVipTypdDisc
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.VipTypeReq
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil

class DownloadPosVipTypeDisc(clearData: Boolean) : AbstractDownload(clearData) {

    private val urlVipTypeDisc = "ma_pr_get_viptypedisc"    // 获取 会员基础优惠表 Url

    internal val paramCode = "VipTypeDisc" //会员基础优惠参数名称

    override fun download() {
        val stamp = SystemStampHelper.getVersionStamp(paramCode)
        // A blank stamp or clearAllData both force a full reload by using "-1".
        if (stamp.paramValue.isNullOrBlank() || isClearAllData()) {
            stamp.paramValue = "-1"
        }
        getVipTypeList(stamp.paramValue)
    }

    /**
     *  获取会员基础优惠信息
     * */
    private fun getVipTypeList(currentRowVersion: String) {
        val request = CommonRequest(urlVipTypeDisc, VipTypeReq(currentRowVersion))
        // Sends the request to the URL built from the procedure name, and maps the response to a
        // list through ioData1ListMap before it reaches the subscriber.
        api.apiService.getPosVipTypeDiscList(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap())
                .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<PosVipTypdDisc>>() {
                    override fun onError(e: Throwable?) {
                        downloadFailed(e?.message ?: "下载失败！")
                    }

                    override fun onNext(items: List<PosVipTypdDisc>) {
                        // The local table is emptied only when the request was a full one; an
                        // incremental result is merged into the existing rows.
                        if ("-1" == currentRowVersion) { //如果是全量
                            GlobeUtil.dbManager.session.posVipTypdDiscDao.deleteAll()
                        }
                        GlobeUtil.dbManager.session.posVipTypdDiscDao.insertOrReplaceInTx(items)
                        // Unlike the item unit download, this passes an empty list with true, so
                        // the rows just received are not used here.
                        resetRowVersion(paramCode, emptyList(), true)
                    }
                }))
    }

    override fun getTableName(): String = "会员基础优惠表"

}
