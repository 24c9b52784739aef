/*
 * Holds one shared composable for the goods property search screen: a 32dp icon drawn from the
 * vector that d_2.p() returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2

internal object ComposableSingletonsPurchaseGoodsPropertySearchScreenKt {
    /**
     * Color.Unspecified leaves the vector's own colours as drawn instead of applying the content
     * colour.
     */
    internal val vectorIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = d_2.p(),
                contentDescription = "",
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified
            )
        }

}
