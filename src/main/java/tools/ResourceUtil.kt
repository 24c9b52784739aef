/*
 * Gives the application context, which outlives any single screen.
 */
package tools

import android.content.Context
import com.garsavel.merchantassistant.app.MyApplication

object ResourceUtil {
    /** 应用的 Context，取资源用 */
    @JvmStatic
    fun getContext(): Context = MyApplication.getApplication()
}
