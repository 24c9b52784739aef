/*
 * Refreshes three price tables: item sm price, customer price and special price. A full refresh
 * deletes the first two tables and their version stamps instead of downloading them. An
 * incremental refresh queues each of those two only when its stamp shows a past download. Special
 * price is queued in every case, and the YunFan version skips the first two tables both here and
 * in the per-shop sync.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.DownloadCustPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadItemSmPrice;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.library.base.base.IView;

public class DownloadWholeHelper {

    public static DownloadWholeHelper getInstance() {
        return new DownloadWholeHelper();
    }

    /**
     * Removing the stamps together with the rows makes both tables count as never downloaded.
     */
    public void clear() {
        DBManager dbManager = GlobeUtil.dbManager;
        dbManager.getSession().getItemSmpriceDao().deleteAll();
        dbManager.getSession().getCustPriceDao().deleteAll();
        SystemStampHelper.clearSpecTableVersionStamp("itemsmprice");
        SystemStampHelper.clearSpecTableVersionStamp("custprice");
    }

    public void download(DownloadManager downloadManager, boolean all) {
        if (!ErpVersionType.isYunFan()) {
            if (all) {
                clear();
            } else {
                // A blank or "-1" stamp means the table was never downloaded, so no incremental
                // download is queued for it; each stamp is read from the database twice.
                if (CommonUtils.isNotBlank(SystemStampHelper.getVersionStamp("itemsmprice").getParamValue())
                        && !"-1".equals(SystemStampHelper.getVersionStamp("itemsmprice").getParamValue())) {
                    downloadManager.add(new DownloadItemSmPrice(false));
                }
                if (CommonUtils.isNotBlank(SystemStampHelper.getVersionStamp("custprice").getParamValue())
                        && !"-1".equals(SystemStampHelper.getVersionStamp("custprice").getParamValue())) {
                    downloadManager.add(new DownloadCustPrice(false));
                }
            }
        }
        // Queued for every version and in both modes, with the full flag passed through.
        downloadManager.add(new DownloadSpecPrice(all));
    }

    public void download(IView activity, String shopCode) {
        if (ErpVersionType.isYunFan()) {
            // For YunFan the per-shop sync gets no item sm price or customer price downloads.
            new DeltaUpdatesHelper().syncItemRelation(activity.getActivity(), shopCode);
        } else {
            new DeltaUpdatesHelper()
                    .syncItemRelation(activity.getActivity(), shopCode, new DownloadItemSmPrice(), new DownloadCustPrice());
        }
    }
}
