/*
 * Activity base whose subclasses override defaultStatusBar to return true to get the default page
 * background as status bar colour, a text colour setting and the soft keyboard hidden right after
 * creation.
 */
package com.garsavel.merchantassistant.base

import android.os.Bundle
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.StatusBarUtil
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 页面基类
 *
 */
abstract class BaseTitleBarActivity : BaseActivity() {
    //获取默认的状态样式
    open fun defaultStatusBar(): Boolean {
        // False by default, so subclasses skip this styling unless they override it.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (defaultStatusBar()) {
            StatusBarUtil.setStatusBarColor(this, R.color.default_page_bg)
            StatusBarUtil.setStatusBarTextColor(this, true)
            findViewById<android.view.View>(android.R.id.content)?.let { KeyboardUtils.hideSoftInput(it) }
        }
    }
}
