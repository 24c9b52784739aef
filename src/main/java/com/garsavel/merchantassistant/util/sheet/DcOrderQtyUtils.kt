/*
 * Fetches one item's stock quantity at a distribution center and decides whether a sheet may go
 * over inventory. The request Observable stores its subscription in the shared
 * getDcBranchItemQtyDis field. When a new subscriber starts, it disposes any earlier request that
 * is still running. The field is cleared once the request ends. overInventory reads ErpVersionType
 * and SysSettingUtil each time it is called, so its result follows the current version and
 * settings.
 */
package com.garsavel.merchantassistant.util.sheet

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import app.settings.SysSettingUtil

object DcOrderQtyUtils {

    /**
     * Holds the Disposable of the most recently subscribed request, and every Observable this
     * object returns shares it.
     */
    private var getDcBranchItemQtyDis: Disposable? = null

    @JvmStatic
    fun getDcBranchItemStockQty(
        sheetType: String,
        dBranchNo: String? = null,
        branchNo: String? = null,
        detailBean: DetailBean
    ): Observable<GetDcBranchItemQtyResp> {
        return GlobeUtil.api
            .getDcBranchItemQty(
                sheetType,
                dBranchNo,
                detailBean.itemId,
                branchNo,
                detailBean.itemSubno,
                detailBean.unitFactor
            ).doFinally {
                // Runs on completion, error or disposal, so a request that has ended no longer
                // counts as pending.
                getDcBranchItemQtyDis = null
            }
            .doOnSubscribe {
                // 取消上一次尚未结束的请求
                getDcBranchItemQtyDis?.takeIf {
                    !it.isDisposed
                }?.dispose()
                // Assigned only after the older request is disposed, so the older request's
                // doFinally, which fires during dispose, cannot clear this new reference.
                getDcBranchItemQtyDis = it
            }
    }

    private fun isDeliveryCenter(property: String?): Boolean {
        // Under isYunFan only a property of "1" counts as a delivery center; every other version
        // treats any branch as one.
        return if (ErpVersionType.isYunFan()) {
            "1".equals(property)
        } else {
            true
        }
    }

    @JvmStatic
    fun overInventory(sheetType: String, property: String?, isFresh: Boolean): Boolean {
        // Returns true whenever no rule below applies. For example, with isYunFan, sheet "SS",
        // property "1", a setting of "2" and isFresh true, the result is isOvFr(). The same case
        // with a setting of "1" falls through to true.
        if (ErpVersionType.isYunFan()) {
            if ("SS" == sheetType || "YH" == sheetType) {
                // The outer check admits only "SS" or "YH", so "YH" always passes here, while "SS"
                // needs a delivery center.
                if (isDeliveryCenter(property) || "SS" != sheetType) {
                    if (!SysSettingUtil.getBusDcStockInsufficGoods().equals("0")) {
                        if ("SS" == sheetType
                            && SysSettingUtil.getBusDcStockInsufficGoods().equals("2")
                        ) {
                            return if (isFresh) {
                                SysSettingUtil.isOvFr()
                            } else {
                                SysSettingUtil.isOvUnfr()
                            }
                        } else if ("YH" == sheetType) {
                            if (SysSettingUtil.getBusDcStockInsufficGoods()
                                    .equals("1") || SysSettingUtil.getBusDcStockInsufficGoods()
                                    .equals("2")
                            ) {
                                return if (isFresh) {
                                    SysSettingUtil.isOvFr()
                                } else {
                                    SysSettingUtil.isOvUnfr()
                                }
                            }
                        }
                    }
                }
            }
        } else if (!ErpVersionType.isZhiYing() && !ErpVersionType.isYuYun()) {
            if ("YH" == sheetType) {
                return if (isFresh) {
                    SysSettingUtil.isOvFr()
                } else {
                    SysSettingUtil.isOvUnfr()
                }
            }
        }
        return true
    }

}
