/*
 * Implementations do their start-up work when onCreate receives the application.
 */
package com.garsavel.merchantassistant.app.delegate

import com.garsavel.merchantassistant.app.MyApplication

/**
 * application 代理类,拆分 application 里面的代码
 */
interface ApplicationDelegate {
    fun onCreate(app: MyApplication)
}
