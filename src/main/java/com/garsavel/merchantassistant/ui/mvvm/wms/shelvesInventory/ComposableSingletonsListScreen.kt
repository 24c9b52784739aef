/*
 * Keeps the list screen's fixed composable pieces as values on one object: three title-bar icons
 * loaded from drawable resources and an end-of-list label. Because each piece is stored in a val,
 * every caller reads the same lambda instance instead of building a new one. The last value is a
 * LazyItemScope extension, so it can be used only where a lazy list item body is expected.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R

internal object ComposableSingletonsListScreen {
    // Title bar search icon
    internal val lambda183842012: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.title_bar_search), ""
        )
    }

    // Title bar add icon
    internal val lambda318886939: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.title_bar_add), ""
        )
    }

    // Title bar back icon
    internal val lambda390921939: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.title_bar_back), "",
            Modifier.padding(horizontal = 12.dp).size(18.dp)
        )
    }

    // Footer item shown at the end of the list
    internal val lambda1680278996: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The surrounding Box fills the row width and centers its content, so this label sits
            // horizontally centered with 8dp of padding above and below it.
            Text(
                text = "已经到底啦～",
                color = colorResource(R.color.explanatory_text),
                fontSize = 14.sp
            )
        }
    }
}
