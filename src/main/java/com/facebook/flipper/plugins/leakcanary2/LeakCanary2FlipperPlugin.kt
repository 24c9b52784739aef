/*
 * A plugin with no-op connect and disconnect hooks that returns the companion's ID from getId and
 * asks to run in background.
 */
package com.facebook.flipper.plugins.leakcanary2

import com.facebook.flipper.core.FlipperConnection
import com.facebook.flipper.core.FlipperPlugin

class LeakCanary2FlipperPlugin : FlipperPlugin {
    override fun getId() = ID

    override fun onConnect(connection: FlipperConnection?) {
    }

    override fun onDisconnect() {
    }

    override fun runInBackground() = true

    companion object {
        @JvmStatic
        val ID = ""
    }
}
