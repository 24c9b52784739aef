package com.garsavel.merchantassistant.app.delegate

import com.baidu.mobstat.StatService
import com.garsavel.merchantassistant.app.MyApplication
import app.config.SettingsHolder

class BaiduAppDelegate:ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        // Statistics are initialized only when this is not the first use.
        if (!SettingsHolder.isFirstUse()) {
            StatService.init(app, "YOUR_BAIDU_APP_KEY", "DWT")
        }
    }
}
