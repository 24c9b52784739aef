/*
 * Contract for the inventory entry detail screen. View receives the results of a batch lookup and
 * of an order audit. Model lists the Observable-returning calls for saving an order, fetching
 * batches, auditing, and querying item suppliers.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

public interface InventoryEntryDetailContract {

    interface View extends IView {

        /**
         * 获取批次
         *
         * @param inventoryBatchBean
         */
        void getInventoryBatch(InventoryBatchBean inventoryBatchBean);

        /**
         * These two form the audit outcome pair; the failure callback carries the Throwable.
         */
        void onAuditOrderSuccess();

        void onAuditOrderFail(Throwable throwable);

        /**
         * Redeclared so that callers of this view get an FragmentActivity from getActivity().
         */
        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        io.reactivex.Observable<SaveRespBean> saveOrder3(MasterInventoryReq masterInventoryReq);

        io.reactivex.Observable<List<InventoryBatchBean>> getInventoryBatch(BatchNoReq req);

        /**
         * Emits a plain Object, so callers can rely only on completion or error, not on a typed
         * result.
         */
        io.reactivex.Observable<Object> auditOrder(AuditOrderReq req);

        io.reactivex.Observable<List<ItemSup>> queryItemSupList(String compId, String itemId, String supId);
    }
}
