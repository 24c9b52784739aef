/*
 * Renders the TestViewModel's list as rows showing an index, a value and a button, and sends each
 * button's row position back to the view model's updateData. The preview feeds the same layout
 * from TestRepository and keeps the default no-op click.
 */
@file:JvmName("LTestAtyKt")

package com.garsavel.merchantassistant.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun TestScreen() {
    val vm: TestViewModel = viewModel()
    val dataList by vm.dataList.collectAsState()
    Extracted(dataList, vm::updateData)
}

@Composable
private fun Extracted(
    dataList: List<TestData>,
    click: (Int) -> Unit = {},
) {
    LazyColumn {
        items(dataList) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "序号：" + it.index,
                    modifier = Modifier.weight(1.0f),
                    color = Color.DarkGray
                )
                Text(
                    text = "值：" + it.age,
                    modifier = Modifier.weight(1.0f),
                    color = Color.DarkGray
                )
                // indexOf relies on TestData equality, which compares only index, so it returns
                // the first row with that index. With loadData's rows, the button on the row with
                // index "3" passes 2.
                Button(onClick = { click(dataList.indexOf(it)) }) {
                    Text("按钮")
                }
            }
        }
    }
}

@Preview
@Composable
private fun Prev() {
    Extracted(TestRepository().loadData())
}
