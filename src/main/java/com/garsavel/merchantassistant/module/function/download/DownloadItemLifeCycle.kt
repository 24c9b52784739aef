/*
 * Copies lifecycle flags from the server onto Item rows that already exist locally, paging by
 * itemId. download() takes the stored stamp, using "-1" when it is blank, and starts from itemId
 * "-1". Each response is processed in chunks of 1000. For each chunk, the matching local items are
 * loaded, their lifecycleFlag is overwritten and they are saved back; ids the server lists that
 * are not present locally are skipped. A response of 5000 rows or more requests the next page from
 * its last itemId with the same version. A shorter response ends the chain with resetRowVersion on
 * an empty list.
 */
package com.garsavel.merchantassistant.module.function.download

import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.ItemLifeCycleReq
import com.garsavel.merchantassistant.net.response.ItemLifeCycleResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import app.util.CommonUtils.isNullOrBlank

class DownloadItemLifeCycle : AbstractDownload() {

    override fun getTableName(): String {
        return "档案机构生命周期表"
    }

    override fun download() {
        val systemStamp = SystemStampHelper.getVersionStamp(paramCode)
        if (isNullOrBlank(systemStamp.paramValue)) {
            systemStamp.paramValue = "-1"
        }
        val rowVersion = systemStamp.paramValue
        downloadItemLifeCycle(rowVersion, "-1")
    }

    private fun downloadItemLifeCycle(version: String, itemId: String) {
        // Checked before every page, so stopping takes effect between requests.
        if (isStop) {
            return
        }
        val request = CommonRequest<ItemLifeCycleReq>(
            url,
            ItemLifeCycleReq(rowVersion = version, itemId = itemId)
        )
        val realUrl = request.realUrl()
        api.apiService.getItemLifeCycle(realUrl, request).compose(RxNetUtils.ioData1ListMap())
            .doOnSubscribe { setDisposable(it) }
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<ItemLifeCycleResp>>() {
                override fun onNext(response: List<ItemLifeCycleResp>) {
                    // Chunking bounds the size of each IN query. For example, 2500 rows give
                    // chunks of 1000, 1000 and 500.
                    response.chunked(1000).forEach { chunk ->
                        val respById = chunk.associateBy { it.itemId }//id -> response
                        val find = GlobeUtil.dbManager.session.itemDao.queryBuilder().where(ItemDao.Properties.ItemId.`in`(*(chunk.map {
                            it.itemId
                        }.toTypedArray()))).list()
                        find.forEach {
                            // Only items found locally are updated; nothing new is inserted.
                            respById[it.itemId]?.apply { it.lifecycleFlag = this.lifeCycleFlag }
                        }
                        GlobeUtil.dbManager.session.itemDao.insertOrReplaceInTx(find)
                    }
                    // Fewer than 5000 rows is taken as the final page. A response of exactly 5000
                    // triggers another request, which may come back empty.
                    if (response.size < 5000) {
                        resetRowVersion(paramCode, emptyList(), true)
                    } else {
                        // The version stays fixed, and only the itemId cursor advances.
                        downloadItemLifeCycle(version, response.last().itemId)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    downloadFailed(e.message)
                }
            }))
    }

    /**
     * Declared after use but set at construction, so both values are ready before download() runs.
     */
    private val url = "ma_pr_get_item_lifecycle_flag"
    private val paramCode = "BrhItem"
}
