package cn.calmebex.yoyobase.sp

import android.content.Context
import android.content.SharedPreferences
import cn.calmebex.yoyobase.App

class CommonPref private constructor() {

    companion object {
        @Volatile
        var instance: CommonPref? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        field = CommonPref()
                    }
                }
                return field
            }
            private set
    }

    /**
     * The preferences file is opened on the first read of prefs, so App.instance must already be set
     * by then.
     */
    val prefs: SharedPreferences by lazy { App.instance.getSharedPreferences("SharedRecordUtil", Context.MODE_PRIVATE) }

}
