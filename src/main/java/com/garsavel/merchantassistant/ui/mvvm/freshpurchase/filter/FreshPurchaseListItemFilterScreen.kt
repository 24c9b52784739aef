package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garsavel.merchantassistant.R

// Icon shown for editing a sort group
internal val editGroupIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.modify),
        contentDescription = "编辑分组",
        modifier = Modifier.size(15.dp)
    )
}

// Icon shown for deleting a sort group
internal val deleteGroupIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_blue_delete),
        contentDescription = "删除分组",
        modifier = Modifier.size(15.dp)
    )
}
