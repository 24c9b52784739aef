/*
 * Holds two composable lambdas that are built once and reused. One draws the shelves-out list
 * screen and the other draws a settings icon. Each lambda is created by composableLambdaInstance
 * with a fixed key, stored in a private val and handed out through an internal getter. Both
 * content functions use the same check on the composer's change bits to decide whether to run
 * their body or skip it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R

object ComposableSingletons {

    public object ShelvesOutListAtyKt {

        /**
         * Built once when the object is initialized, with a fixed integer key and false passed as
         * the second argument.
         */
        private val lambda578260266: Function2<Composer, Int, Any?> =
                composableLambdaInstance(
                        -578260266,
                        false,
                        { composer: Composer, changed: Int -> shelvesOutListContent(composer, changed) }
                )

        /**
         * Returns the same stored instance on every access, so callers never get a new lambda.
         */
        internal val lambda578260266Value: Function2<Composer, Int, Any?>
            get() = lambda578260266

        private fun shelvesOutListContent(composer: Composer, changed: Int) {
            // Run the body only when the composer reports changes; otherwise skip the group.
            val parametersChanged = (changed and 3) != 2
            // Only the lowest bit of changed is passed on to shouldExecute.
            val flags = changed and 1
            if (composer.shouldExecute(parametersChanged, flags)) {
                ShelvesOutListScreen(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    public object ShelvesOutListScreenKt {

        private val lambda256616159: Function2<Composer, Int, Any?> =
                composableLambdaInstance(
                        256616159,
                        false,
                        { composer: Composer, changed: Int -> settingsIconContent(composer, changed) }
                )

        internal val lambda256616159Value: Function2<Composer, Int, Any?>
            get() = lambda256616159

        private fun settingsIconContent(composer: Composer, changed: Int) {
            // Run the body only when the composer reports changes; otherwise skip the group.
            val parametersChanged = (changed and 3) != 2
            val flags = changed and 1
            if (composer.shouldExecute(parametersChanged, flags)) {
                // The icon has no content description. Because padding comes before size, the 26
                // dp icon sits inside 5 dp on each side, which takes up 36 dp in total.
                Icon(
                        painterResource(
                                R.drawable.ic_settings,
                                composer,
                                0
                        ),
                        null,
                        Modifier.padding(5.dp).size(26.dp),
                        Color(
                                0
                        ),
                        composer,
                        432,
                        8
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
