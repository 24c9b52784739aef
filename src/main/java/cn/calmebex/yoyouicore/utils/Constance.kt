/*
 * Keeps shared settings in one lazily created instance, which newInstance returns on every call
 * using double-checked locking. Both flags query YoYoUtils on each read and give false when the
 * returned data is null.
 */
package cn.calmebex.yoyouicore.utils

import cn.calmebex.yoyocore.utils.YoYoUtils

class Constance {

    var maxLearnSkuNum = 50

     val isActivateStatusAi: Boolean
        get() {
            return YoYoUtils.isActivateStatus().data ?: false
        }


    val isOpenScanCodeActivation: Boolean
        get() {
            return YoYoUtils.getOpenScanCodeActivationStatus().data ?: false
        }

    companion object {

        @Volatile
        private var instance: Constance? = null

        fun newInstance(): Constance =
            instance ?: synchronized(this) {
                instance ?: Constance().also { instance = it }
            }
    }
}
