/*
 * Draws one tab cell for a horizontal tab strip: a label, an underline indicator, and an optional
 * red count badge, all recoloured from isSelected. Because Tab extends RowScope, it can only be
 * called inside a Row, and each call takes weight 1f, so every tab gets an equal share of the row
 * width. The caller owns the selection state and passes in isSelected plus an onClick that updates
 * it, as the preview does with one remembered index.
 */
@file:JvmName("TabKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.ktExpand.formatBadgeQty
import colors.ComposeColorHelper

@Composable
fun RowScope.Tab(
    text: String,
    qty: Int = 0,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    // Selection only swaps colour resource ids and font weight; ComposeColorHelper turns these ids
    // into Compose colours at draw time.
    val textColor = if (isSelected) R.color.main_text_color else R.color.secondary_text
    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
    // The indicator is drawn for every tab; an unselected tab gives it the white resource instead
    // of removing it.
    val indColor = if (isSelected) R.color.mainColor else R.color.white
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The click handler sits on this Row, so only the label and badge area responds to taps,
        // not the empty space of the weighted cell around it.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoBackground(onClick)
        ) {
            // The label and indicator share this full-height Box, so the indicator sits 4.5dp
            // above the tab's bottom edge rather than directly under the text;
            // RoundedCornerShape(50) on the 28dp by 2dp bar gives 1dp corner radii.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text,
                    color = ComposeColorHelper.color(textColor),
                    fontSize = 16.sp,
                    fontWeight = fontWeight
                )
                // selection indicator under the label
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 4.5.dp)
                        .width(28.dp)
                        .height(2.dp)
                        .background(
                            color = ComposeColorHelper.color(indColor),
                            shape = RoundedCornerShape(50)
                        )
                )
            }

            // A qty of zero or less hides the badge entirely.
            if (qty > 0) {
                // CircleShape rounds by half the smaller side, so a badge wider than its 20dp
                // minimum height becomes a pill with 10dp-radius ends.
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp, top = 4.dp)
                        .heightIn(min = 20.dp)
                        .background(
                            color = ComposeColorHelper.color(R.color.red),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        qty.formatBadgeQty(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun TabPreview() {
    // The preview holds the selected index here; each tab's lambda writes its own index, and
    // isSelected compares against it.
    val tabState = remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .height(48.dp)
    ) {
        Tab("全部", qty = 0, isSelected = tabState.intValue == 0) {
            tabState.intValue = 0
        }
        Tab("未审核", qty = 2, isSelected = tabState.intValue == 1) {
            tabState.intValue = 1
        }
        Tab("已审核", qty = 3, isSelected = tabState.intValue == 2) {
            tabState.intValue = 2
        }
    }
}
