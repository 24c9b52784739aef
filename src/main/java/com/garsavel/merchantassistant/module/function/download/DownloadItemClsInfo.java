/*
 * Replaces the whole local item category table with the list returned by the server, then reports
 * success.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

public class DownloadItemClsInfo extends AbstractDownload {

    public DownloadItemClsInfo() {
    }

    public DownloadItemClsInfo(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            getApi().getItemClsList()
                    .doOnSubscribe(new DownloadSubscribeConsumer(this, 12))
                    .subscribe(
                            new ProgressSubscriber<>(
                                    new AbstractOnNextListener<List<ItemCls>>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            downloadFailed(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(List<ItemCls> list) {
                                            // A null response leaves the table untouched, while an
                                            // empty list clears it completely, because deleteAll
                                            // runs before the insert.
                                            if (list != null) {
                                                getDbManager()
                                                        .getSession()
                                                        .getItemClsDao()
                                                        .deleteAll();
                                                getDbManager()
                                                        .getSession()
                                                        .getItemClsDao()
                                                        .insertOrReplaceInTx(list);
                                            }
                                            // Success is reported whether or not anything was
                                            // written, including for a null response.
                                            downloadSuccess();
                                        }
                                    }));
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "商品类别表";
    }

}
