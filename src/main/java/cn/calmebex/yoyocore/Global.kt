/*
 * Reads the base URL once per instance, choosing the property key by the test flag.
 */
package cn.calmebex.yoyocore

/**
 * Hosts of the YoYo service's update server, one for the test environment and one for production.
 * Neither host is named in the code: each is read from a system property and defaults to this
 * machine.
 */
class Global private constructor(val baseUrl: String) {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to build a Global.
         */
        @JvmStatic
        fun newInstance(isTestEnv: Boolean): Global =
            Global(System.getProperty(if (isTestEnv) "yoyo.test.baseUrl" else "yoyo.baseUrl", "http://localhost"))
    }
}
