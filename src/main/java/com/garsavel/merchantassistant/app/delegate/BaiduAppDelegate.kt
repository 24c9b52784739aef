/*
 * Starts Baidu mobile statistics with an app key and channel, but skips it while the settings
 * report first use.
 */
package com.garsavel.merchantassistant.app.delegate

import com.baidu.mobstat.StatService
import com.garsavel.merchantassistant.app.MyApplication
import app.config.AppSettings

class BaiduAppDelegate:ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        if (!AppSettings.isFirstUse()) {
            StatService.init(app, "YOUR_BAIDU_APP_KEY", "DWT")
        }
    }
}
