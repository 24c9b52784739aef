/*
 * Robolectric starts the help center activity and idles the main looper so its first composition
 * runs. The test then walks the window's view tree depth first to the first Compose root and fires
 * the OnClick action of that root's first clickable semantics node. It passes when the activity is
 * finishing afterwards.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help center's title bar arrow leaves the screen. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterActivityTest {

    @Test
    fun theBackArrowClosesTheHelpCenter() {
        val activity = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clickFirst(activity.window.decorView)
        assertTrue(activity.isFinishing)
    }

    /** The arrow is the first clickable node: the title bar comes before the help items. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun clickFirst(view: View): Boolean {
        if (view is RootForTest) {
            // Semantics nodes reflect the last layout, so the root is measured and laid out before
            // the search.
            view.measureAndLayoutForTest()
            // The nodes are taken merged, and first throws if the root has no node with OnClick.
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        // Because any short-circuits, the walk stops at the first subtree that returns true, so
        // only one root is ever clicked.
        return view is ViewGroup && (0 until view.childCount).any { clickFirst(view.getChildAt(it)) }
    }
}
