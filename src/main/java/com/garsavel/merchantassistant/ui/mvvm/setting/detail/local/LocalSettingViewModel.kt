/*
 * Reports whether the user may see system settings by returning OrderKind.SYSTEM_SETTING.show().
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind

class LocalSettingViewModel : BaseViewModel() {

    fun haveSuperPermission(): Boolean = OrderKind.SYSTEM_SETTING.show()

}
