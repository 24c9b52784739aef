package com.garsavel.merchantassistant.ui.mvvm.mine

import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("my-help_center")
class HelpCenterActivity : BaseActivity() {

    override fun initData() {
        // composeBack keeps its no-op default here, so the title bar's back arrow does nothing.
        setContent {
            HelpCenterScreen()
        }
    }
}
