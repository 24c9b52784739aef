package com.garsavel.merchantassistant.ui.mvvm.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R

// 标题栏返回图标
internal val titleBarBackIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.title_bar_back),
        contentDescription = "",
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .size(18.dp)
    )
}
