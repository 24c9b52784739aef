/*
 * Hosts the help center Compose screen, set as content in initData, with finish passed as its back
 * action.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine

import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("my-help_center")
class HelpCenterActivity : BaseActivity() {

    override fun initData() {
        // The title bar's back arrow closes the screen.
        setContent {
            HelpCenterScreen { finish() }
        }
    }
}
