/*
 * Shows a full-size empty-state placeholder, made of an image with a short message under it. The
 * message can be replaced by the caller, and the image and text color come from app resources.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R

/**
 * 数据空列表项
 */
@Composable
fun ListEmpty(
    message :String = "暂无数据"
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The Column is centered in a Box that fills the parent, so the image and text sit in the
        // middle of all the space the caller gives.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decoration, so only the message is read aloud.
            Image(painter = painterResource(id = R.mipmap.shopcar_no), contentDescription = null)
            Text(text = message, fontSize = 12.sp, color = colorResource(id = R.color.explanatory_text))
        }
    }
}
