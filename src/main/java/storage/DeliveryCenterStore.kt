/*
 * Keeps the chosen delivery center in a preference cache so the stock-in screen can read it back
 * later.
 */
package storage

import app.util.PrefStore
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp

/**
 * 入库管理当前的配送中心：存于缓存 `KMACachePDA` 的 `manageStockPcsDeliveryCenter`（入库管理页读取同一键），
 * 传 null 时清除。
 */
object DeliveryCenterStore {

    private const val KEY = "manageStockPcsDeliveryCenter"

    @JvmStatic
    fun save(center: GetFreashPrBillPsBranchResp?) {
        val store = PrefStore.get(MyApplication.getContext(), "KMACachePDA")
        // Passing null removes the key, so a later read finds no center.
        if (center == null) store.remove(KEY) else store.put(KEY, center as Any)
    }
}
