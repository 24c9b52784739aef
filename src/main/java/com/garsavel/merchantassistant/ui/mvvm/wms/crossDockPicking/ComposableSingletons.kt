package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garsavel.merchantassistant.R

// Close icon shown on the cross-dock warehouse screen.
internal val crossDockCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_svg),
        contentDescription = stringResource(R.string.cross_dock_close),
        modifier = Modifier.size(20.dp),
        tint = Color.Gray
    )
}
