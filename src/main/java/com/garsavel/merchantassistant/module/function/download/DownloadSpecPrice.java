/*
 * Downloads the shop's special price table into the local database. onNext optionally empties the
 * table, replaces stored rows per item and branch, and reports success; onError or an exception
 * during setup reports failure with the error message.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.SpecPrice;
import com.garsavel.merchantassistant.db.bean.SpecPriceDao;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import app.defaults.AppHelper;

/**
 * 特价表下载：当前门店的特价整表，按商品和门店替换本地行
 */
public class DownloadSpecPrice extends AbstractDownload {

    public DownloadSpecPrice() {
    }

    public DownloadSpecPrice(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            ProgressSubscriber<List<SpecPrice>> listener = new ProgressSubscriber<>(new AbstractOnNextListener<List<SpecPrice>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }

                @Override
                public void onNext(List<SpecPrice> specPrices) {
                    SpecPriceDao dao = getDbManager().getSession().getSpecPriceDao();
                    // clearAllData empties the table even when the response is empty, leaving no
                    // special prices at all.
                    if (isClearAllData()) {
                        dao.deleteAll();
                    }
                    // A null or empty list writes nothing more but still counts as success.
                    if (specPrices != null && !specPrices.isEmpty()) {
                        List<SpecPrice> toDelete = new ArrayList<>();
                        // One query per downloaded row collects every stored row with the same
                        // item and branch, so old rows for that pair are removed even when their
                        // keys differ from the new ones; for example, three old rows for item 7 at
                        // branch 2 all go before the one new row is written.
                        for (SpecPrice price : specPrices) {
                            toDelete.addAll(dao.queryBuilder().where(SpecPriceDao.Properties.ItemId.eq(price.getItemId()),
                                    SpecPriceDao.Properties.BranchId.eq(price.getBranchId())).list());
                        }
                        dao.deleteInTx(toDelete);
                        dao.insertOrReplaceInTx(specPrices);
                        // detachAll empties the DAO's identity scope, so later reads load rows
                        // fresh instead of returning cached entities.
                        dao.detachAll();
                    }
                    downloadSuccess();
                }
            });
            // If the download has already been stopped, the request is cancelled as soon as it is
            // subscribed.
            getApi().getSpecPrice(AppHelper.getShopCode()).doOnSubscribe(disposable -> {
                if (isStop()) {
                    disposable.dispose();
                }
            }).subscribe(listener);
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "特价表";
    }
}
