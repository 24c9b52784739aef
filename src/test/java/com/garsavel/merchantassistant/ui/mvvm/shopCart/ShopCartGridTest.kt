/*
 * ProductGridWithSearch is hosted in a bare ComponentActivity whose inputs are Compose snapshot
 * state. Assigning products or loading from the test therefore recomposes the grid on the next
 * frames. The grid starts empty and loading, then gets sixty goods with loading off. onLoadMore
 * calls are counted before and after the grid's ScrollToIndex action is driven to index 60.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.garsavel.merchantassistant.net.response.DetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shop cart's goods grid asks for the next page when its end comes into view, once the page before has loaded. */
@RunWith(RobolectricTestRunner::class)
class ShopCartGridTest {

    @Test
    fun theEndOfTheGridAsksForMoreOnceTheFirstPageHasLoaded() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // These are snapshot state delegates: writing them from the test schedules a
        // recomposition, which frames() lets run.
        var products by mutableStateOf(emptyList<DetailBean>())
        var loading by mutableStateOf(true)
        // Plain counter that the onLoadMore callback bumps; it needs no state because it is only
        // read by the asserts.
        var asked = 0
        activity.setContent {
            ProductGridWithSearch(products = products, searchText = "", onSearchTextChanged = {}, isLoading = loading,
                hasMore = true, onLoadMore = { asked++ })
        }
        frames()
        products = (1..60).map { DetailBean().apply { setItemId("$it"); setItemName("goods $it"); setActuralPrice("1.00"); setUnitNo("pc") } }
        loading = false
        frames()
        // After the first page lands, and before any scroll, the grid has not asked for more.
        assertEquals(0, asked)
        scrollTo(activity.window.decorView, 60)
        frames()
        // Exactly one request after the scroll: reaching the end once asks once.
        assertEquals(1, asked)
    }

    private fun frames() {
        // Advances the main looper clock by 20 ms twenty times, 400 ms in all, so frame callbacks
        // and recompositions get their turns.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun scrollTo(view: View, index: Int) {
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.ScrollToIndex in it.config }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        }
        // Unlike clickFirst in the help center test, this keeps walking every child after a root.
        // Each Compose root found is therefore scrolled, and each must hold a ScrollToIndex node
        // or first throws.
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollTo(view.getChildAt(it), index) }
    }
}
