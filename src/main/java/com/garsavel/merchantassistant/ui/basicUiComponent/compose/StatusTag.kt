/*
 * Draws a small status label whose colour comes from the status and whose style comes from the
 * variant. Filled gives white text on a solid colour. Outline gives coloured text, a transparent
 * background and a coloured border. Any other variant gives coloured text with no fill and no
 * border. Sizes, corners and padding come from dimension resources.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.garsavel.merchantassistant.R

@Composable
fun StatusTag(
    text: String,
    status: TagStatus,
    variant: TagVariant = TagVariant.Outline,
    modifier: Modifier = Modifier
) {
    // This when is an expression with no else branch, so every TagStatus value needs a branch.
    // Pairs of statuses share a colour.
    val palette = when (status) {
        TagStatus.PendingShip, TagStatus.PendingReceive -> colorResource(R.color.component_color_status_yellow)
        TagStatus.Shipped, TagStatus.Received -> colorResource(R.color.component_color_status_blue)
        TagStatus.Unaudited -> colorResource(R.color.component_color_status_red)
        TagStatus.Audited -> colorResource(R.color.component_color_status_green)
    }

    val contentColor = if (variant == TagVariant.Filled) Color.White else palette
    val containerColor = if (variant == TagVariant.Filled) palette else Color.Transparent

    // One shape is used for both the background and the border so their corners line up.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.component_dimen_tag_corner))
    val border =
        if (variant == TagVariant.Outline) BorderStroke(
            dimensionResource(R.dimen.component_dimen_tag_border_width),
            palette
        ) else null

    val textSize = dimensionResource(R.dimen.component_text_size_14)
    val textLineHeight = dimensionResource(R.dimen.component_line_height_20)
    // Dp to sp through density divides by the font scale, so the text keeps a fixed pixel size. At
    // a font scale of 1.3, 14dp becomes about 10.77sp, which renders back at 14dp.
    val density = LocalDensity.current

    // The caller's modifier is applied first, and the padding last, so the text sits inside the
    // fill and the border.
    Box(
        modifier = modifier
            .background(containerColor, shape)
            .then(
                if (border != null) Modifier.border(
                    width = border.width, brush = border.brush, shape = shape
                ) else Modifier
            )
            .padding(
                horizontal = dimensionResource(R.dimen.component_dimen_tag_padding_h),
                vertical = dimensionResource(R.dimen.component_dimen_tag_padding_v)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The fixed width keeps tags the same width whatever their text. Text longer than that
        // width wraps, because no maxLines is set.
        Text(
            text = text,
            color = contentColor,
            fontSize = with(density) { textSize.toSp() },
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(dimensionResource(R.dimen.component_dimen_tag_text_width)),
            lineHeight = with(density) { textLineHeight.toSp() }
        )
    }
}
