package config

import app.defaults.AppHelper
import com.garsavel.merchantassistant.config.AppConfig

/** 当前操作的门店号 */
fun AppConfig.currentBranchNo(): String = AppHelper.getShopCode()
