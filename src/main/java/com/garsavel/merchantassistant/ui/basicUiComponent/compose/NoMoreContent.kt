/*
 * Draws an end-of-list footer: an optional title line above a fixed end-of-content message, both
 * centered. The caller's modifier controls outer padding and size, and the preview shows the
 * footer with a date-range title and without one.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R

@Composable
fun NoMoreContent(title:String? = null,modifier: Modifier = Modifier) {
    // Content is pushed to the bottom only when the caller's modifier gives the Column more height
    // than the text needs. Otherwise the Column wraps its content.
    Column(
        modifier =  modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        // A null title skips this Text entirely. An empty string still adds a Text with 4dp top
        // and bottom padding.
        title?.apply {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = this,
                color = colorResource(id = R.color.secondary_color),
                fontSize = 13.sp
            )
        }
        // This line is always shown, with 8dp below it, whether or not a title is given.
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = "已经到底啦～",
            color = colorResource(id = R.color.secondary_color),
            fontSize = 13.sp
        )
    }
}

@Preview
@Composable
private fun PreviewNoMoreContent(){
    Column {
        // The first call shows the title case and the second the default with no title. Both get
        // 16dp of padding from the modifier.
        NoMoreContent("2024-03-20 00:00:00 至 2024-03-20 23:59:59",Modifier.padding(16.dp))
        NoMoreContent(modifier = Modifier.padding(16.dp))
    }
}
