/*
 * Refreshes the local member-type table and the member-type-to-branch table through two server
 * calls. download() reads the stored version stamp for "vipType", falls back to "-1" when it is
 * blank or a full clear was asked, and sends it with the member-type request. On "-1" that table
 * is emptied before the response is inserted; otherwise rows are merged by insertOrReplace. The
 * branch request carries no version, and its response always replaces the whole branch table.
 */
package com.garsavel.merchantassistant.module.function.download

import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfo
import com.garsavel.merchantassistant.db.bean.VipTypeInfo
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.VipTypeReq
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil

class DownloadVipType(clearData: Boolean) : AbstractDownload(clearData) {
    private val urlVipType = "ma_pr_get_viptype"
    private val urlVipTypeBranch = "ma_pr_get_vipbranch"
    override fun download() {
        val systemStamp = SystemStampHelper.getVersionStamp(paramCode)
        // Example: a stamp of "" or an isClearAllData() of true both send "-1", which onNext below
        // treats as a full reload.
        if (systemStamp.paramValue.isNullOrBlank() || isClearAllData()) {
            systemStamp.paramValue = "-1"
        }
        getVipTypeList(systemStamp.paramValue)
    }

    private fun getVipTypeList(rowVersion: String) {
        val commonRequest = CommonRequest(urlVipType , VipTypeReq(rowVersion))
        getApi().apiService.getVipTypeList(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.ioData1ListMap())
            .subscribe(
                ProgressSubscriber<List<VipTypeInfo>>(object : AbstractOnNextListener<List<VipTypeInfo>>() {
                    override fun onError(e: Throwable?) {
                        downloadFailed(e?.message ?: "下载失败！")
                    }

                    override fun onNext(t: List<VipTypeInfo>) {
                        if ("-1" == rowVersion) {
                            GlobeUtil.dbManager.session.vipTypeInfoDao.deleteAll()
                        }
                        GlobeUtil.dbManager.session.vipTypeInfoDao.insertOrReplaceInTx(t)
                        resetRowVersion(paramCode, emptyList(), true)
                    }
                }))
        // This request is sent right after the first one without waiting for it, so the two can
        // finish in either order and each reports its own failure through downloadFailed.
        val commonRequest1 = CommonRequest(urlVipTypeBranch,  Any())
        getApi().apiService.getVipTypeBranchList(commonRequest1.realUrl(), commonRequest1)
            .compose(RxNetUtils.ioData1ListMap())
            .subscribe(
                ProgressSubscriber<List<VipTypeBranchInfo>>(object :
                    AbstractOnNextListener<List<VipTypeBranchInfo>>() {
                    override fun onError(e: Throwable?) {
                        downloadFailed(e?.message ?: "下载失败！")
                    }

                    override fun onNext(t: List<VipTypeBranchInfo>) {
                        GlobeUtil.dbManager.session.vipTypeBranchInfoDao.deleteAll()
                        GlobeUtil.dbManager.session.vipTypeBranchInfoDao.insertOrReplaceInTx(t)
                    }
                }))
    }

    override fun getTableName(): String {
        return "会员类别表"
    }

    /**
     * Declared after its uses, but property initializers run during construction, so it is set
     * before download() reads it.
     */
    private val paramCode = "vipType"
}
