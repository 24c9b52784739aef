/*
 * Queues download tasks on one DownloadManager and starts them. The ERP version checks decide
 * whether price and supplier data are fetched per branch or as a whole dataset. Each sync method
 * adds its tasks, then either starts the manager itself or, when an activity is given and the data
 * is not yet downloaded, passes the manager to a download dialog. In that dialog, retry starts the
 * manager and cancel stops it. All methods of one instance add to the same manager field.
 */
package com.garsavel.merchantassistant.module.function.download.helper

import android.app.Activity
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory
import com.garsavel.merchantassistant.module.function.download.AbstractDownload
import com.garsavel.merchantassistant.module.function.download.DownloadItem
import com.garsavel.merchantassistant.module.function.download.DownloadItemGrade
import com.garsavel.merchantassistant.module.function.download.DownloadItemPrice
import com.garsavel.merchantassistant.module.function.download.DownloadItemPriceByBranch
import com.garsavel.merchantassistant.module.function.download.DownloadItemSup
import com.garsavel.merchantassistant.module.function.download.DownloadItemSupByBranch
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnit
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.DownloadPosVipTypeDisc
import com.garsavel.merchantassistant.module.function.download.DownloadUnitItemPrice
import com.garsavel.merchantassistant.module.function.download.DownloadVipType
import com.garsavel.merchantassistant.module.function.download.promote.DownloadPromoteMaster
import com.garsavel.merchantassistant.ui.dialog.DownLoadDialog
import com.garsavel.merchantassistant.ui.helper.DownLoadDialogHelper
import androidx.appcompat.app.AppCompatActivity
import dispatch.DispatcherFactory
import kotlin.jvm.functions.Function0

class DeltaUpdatesHelper {

    /**
     * Shared by every sync method, so calling several methods on one instance puts their tasks
     * into the same manager.
     */
    val downloadManager: DownloadManager = DownloadManager()

    companion object {
        @JvmStatic
        fun canUpdatePriceByBranch(): Boolean {
            // True for any listed ERP version. It selects the per-branch price task over the
            // whole-dataset DownloadItemPrice task.
            return ErpVersionType.isYuShangOrZhiYing()
                    || ErpVersionType.isYunFanOrYuYun()
                    || ErpVersionType.isZhiHaiJingOrYunJing()
                    || ErpVersionType.isWaXiao()
                    || ErpVersionType.isYunDing()
        }
    }

    fun syncItemPrice(activity: Activity?, branchId: String?, vararg downloads: AbstractDownload) {
        // The template download runs on its own here, outside downloadManager and whether or not
        // prices were downloaded before.
        DownloadTemplateHelper.getInstance().download(branchId)
        var isDownLoadPrice = false
        if (canUpdatePriceByBranch()) {
            val branch = DownloadItemPriceByBranch(branchId, false, false, false)
            // The flag only decides whether the dialog is shown. The task is queued either way.
            isDownLoadPrice = branch.isAlreadyDownloaded(branchId)
            downloadManager.add(branch)
        } else {
            isDownLoadPrice = DownloadItemPrice.isAlreadyDownloaded()
            downloadManager.add(DownloadItemPrice())
        }

        if (downloads.isNotEmpty()) {
            downloads.forEach {
                downloadManager.add(it)
            }
        }
        if (activity != null) {
            // On this path the method never calls start itself. The dialog receives the manager,
            // and its retry and cancel callbacks start and stop it.
            if (!isDownLoadPrice) {
                DownLoadDialogHelper.showDownloadDialog(activity, object : DownLoadDialog.CallBack {
                    override fun success() {
                    }

                    override fun retry() {
                        downloadManager.start()
                    }

                    override fun cancel() {
                        downloadManager.stop()
                    }
                }, downloadManager)
            } else {
                downloadManager.start()
            }
        } else {
            downloadManager.start()
        }
    }

    /**
     * 与 [syncItemPrice] 相同地同步价格，下载完成或已开始后回调 [onSuccess]。
     */
    fun syncItemPriceByAi(
        activity: Activity?,
        branchId: String?,
        onSuccess: Function0<Any?>
    ) {
        DownloadTemplateHelper.getInstance().download(branchId)
        val isDownLoadPrice: Boolean
        if (canUpdatePriceByBranch()) {
            val branch = DownloadItemPriceByBranch(branchId, false, false, false)
            isDownLoadPrice = branch.isAlreadyDownloaded(branchId)
            downloadManager.add(branch)
        } else {
            isDownLoadPrice = DownloadItemPrice.isAlreadyDownloaded()
            downloadManager.add(DownloadItemPrice())
        }
        if (activity != null) {
            if (!isDownLoadPrice) {
                DownLoadDialogHelper.showDownloadDialog(activity, object : DownLoadDialog.CallBack {
                    override fun success() {
                        onSuccess.invoke()
                    }

                    override fun retry() {
                        downloadManager.start()
                    }

                    override fun cancel() {
                        downloadManager.stop()
                    }
                }, downloadManager)
            } else {
                // onSuccess fires right after start is called, not when the download ends. On the
                // dialog path it fires only from the success callback.
                downloadManager.start()
                onSuccess.invoke()
            }
        } else {
            downloadManager.start()
            onSuccess.invoke()
        }
    }

    /**
     * 同步商品基础数据：价格、供应商、商品、单位、等级
     *
     * @param branchId 门店 ID，为空时不按门店同步价格和供应商。
     */
    fun syncItemRelation(
        activity: Activity?,
        branchId: String?,
        vararg downloads: AbstractDownload
    ) {
        // A null or empty id becomes an empty list, so no price, supplier or template task is
        // queued. One id becomes a one-element list and takes the per-branch path.
        syncItemRelationMulti(
            activity,
            if (branchId.isNullOrEmpty()) emptyList() else listOf(branchId),
            *downloads
        )
    }

    /**
     * 多门店版本：仅在单个门店时按门店同步价格、供应商和模板。
     */
    fun syncItemRelationMulti(
        activity: Activity?,
        branchIds: List<String>?,
        vararg downloads: AbstractDownload
    ) {
        // Both flags start true, so with no branch ids the dialog is skipped and the manager
        // starts directly.
        var isDownLoadPrice = true
        var isDownLoadSup = true

        if (!branchIds.isNullOrEmpty()) {
            if (canUpdatePriceByBranch()) {
                // 单元素走分店级
                if (branchIds.size == 1) {
                    val id = branchIds[0]
                    val branch = DownloadItemPriceByBranch(id, false, false, false)
                    isDownLoadPrice = branch.isAlreadyDownloaded(id)
                    downloadManager.add(branch)
                } else {
                    // With two or more branches on a per-branch ERP, no price task is queued, yet
                    // the flag is set false.
                    isDownLoadPrice = false
                }
            } else{ //不分店级走全量
                isDownLoadPrice = DownloadItemPrice.isAlreadyDownloaded()
                downloadManager.add(DownloadItemPrice())
            }

            if (DownloadItemSupHelper.canUpdateByBranch()){
                // YunFan never gets the per-branch supplier task, even for a single branch. Its
                // flag is set false instead.
                if (branchIds.size == 1 && !ErpVersionType.isYunFan()) {
                    val id = branchIds[0]
                    val branch = DownloadItemSupByBranch(id, false, false)
                    isDownLoadSup = branch.isAlreadyDownloaded(id)
                    downloadManager.add(branch)
                } else {
                    isDownLoadSup = false
                }
            } else{ //不分店级走全量
                isDownLoadSup = DownloadItemSup.isAlreadyDownloaded()
                downloadManager.add(DownloadItemSup())
            }

            // Only a single branch gets a template download, using the id returned by
            // YunFanFactory.getRealBranchId.
            if (DownloadTemplateHelper.canDownloadByBranch() && branchIds.size == 1) {
                val realId = YunFanFactory.getRealBranchId(branchIds[0])
                DownloadTemplateHelper.getInstance().download(realId)
            }

        }
            // Item, unit and unit-price tasks are queued on every call, whatever the branch ids.
            downloadManager.add(DownloadItem())
            downloadManager.add(DownloadItemUnit())
            downloadManager.add(DownloadUnitItemPrice())
            if (ErpVersionType.isYunFan()) {
                downloadManager.add(DownloadItemGrade())
            }

        if (!downloads.isNullOrEmpty()) {
            downloads.forEach {
                downloadManager.add(it)
            }
        }
        if (activity != null) {
            // The dialog is shown only when both flags are false. For example, if price is already
            // downloaded but supplier is not, the manager starts without a dialog.
            if (!isDownLoadPrice && !isDownLoadSup) {
                DownLoadDialogHelper.showDownloadDialog(activity, object : DownLoadDialog.CallBack {
                    override fun success() {}

                    override fun retry() {
                        downloadManager.start()
                    }

                    override fun cancel() {
                        downloadManager.stop()
                    }
                }, downloadManager)
            } else {
                downloadManager.start()
            }
        } else {
            downloadManager.start()
        }
    }

    /**
     * Does nothing when promotions are disabled. clearAll is passed unchanged to all three tasks.
     */
    fun syncPromoteData(aty: AppCompatActivity?, clearAll: Boolean = false) {
        if (!DispatcherFactory.isPromoteEnabled()) {
            return
        }
        downloadManager.add(DownloadPromoteMaster(clearAll))
        downloadManager.add(DownloadVipType(clearAll))
        downloadManager.add(DownloadPosVipTypeDisc(clearAll))
        if (aty == null) {
            downloadManager.start()
            return
        }
        // Unlike the other methods, any non-null activity always gets the dialog, with no
        // already-downloaded check.
        DownLoadDialogHelper.showDownloadDialog(aty, object : DownLoadDialog.CallBack {
            override fun success() {
            }

            override fun retry() {
                downloadManager.start()
            }

            override fun cancel() {
                downloadManager.stop()
            }
        }, downloadManager)
    }
}
