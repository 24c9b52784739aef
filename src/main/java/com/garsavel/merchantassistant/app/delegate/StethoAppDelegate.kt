/*
 * Always initializes SoLoader, then sets up Flipper debugging with layout inspector, database and
 * network plugins. The plugins are attached only when both useStetho and FlipperUtils allow it.
 */
package com.garsavel.merchantassistant.app.delegate

import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import com.garsavel.merchantassistant.app.MyApplication


/**
 * Created on first access and reused after that, so any code reading netWorkPlugin shares the
 * instance the client holds.
 */
val netWorkPlugin:NetworkFlipperPlugin by lazy {
    NetworkFlipperPlugin()
}

class StethoAppDelegate:ApplicationDelegate {

    private fun useStetho(): Boolean {
        return false
    }

    override fun onCreate(app: MyApplication) {
        SoLoader.init(app, false)
        if (useStetho() && FlipperUtils.shouldEnableFlipper(app)) {

            val client = AndroidFlipperClient.getInstance(app)
            client.addPlugin(InspectorFlipperPlugin(app, DescriptorMapping.withDefaults()))
            client.addPlugin(DatabasesFlipperPlugin(app))

            client.addPlugin(netWorkPlugin)

            // Started only after every plugin has been added.
            client.start()
        }
    }
}
