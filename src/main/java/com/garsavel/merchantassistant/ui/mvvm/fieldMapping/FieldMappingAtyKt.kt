/*
 * Lays out the field-mapping screen as a title bar with a save action above the mapping list, and
 * passes the caller's callbacks straight through. The default arguments let the preview render it
 * from mockData alone.
 */
@file:JvmName("FieldMappingAtyKt")

package com.garsavel.merchantassistant.ui.mvvm.fieldMapping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem

@Composable
fun FieldMappingContent(list: List<FieldMappingItem> = arrayListOf(), onSave: () -> Unit = {}, onBack: () -> Unit = {}, onUpdate: (String, String) -> Unit = { _, _ -> }) {

    Column(Modifier.fillMaxSize()) {
        BaseTitleBar(title = "字段对应规则", rightText = "保存", onRightClick = onSave, onBack = onBack)
        FieldMappingScreen(list, onUpdate)
    }

}

@Preview
@Composable
fun PreviewFieldMappingContent() {
    FieldMappingContent(mockData)
}
