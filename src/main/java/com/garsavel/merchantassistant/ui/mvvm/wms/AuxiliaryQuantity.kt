/*
 * Renders a vertical stack of quantity-and-unit pairs, one row per list entry, each with a bold
 * red 18sp quantity followed by a 12sp unit label in the secondary text color.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import colors.ComposeColorHelper

@Composable
fun AuxiliaryQuantity(dataList: List<AuxiliaryQuantityDataClass>) {

    Column {
        dataList.forEachIndexed { index, data ->
            if (index != 0) {
                // A 1dp gap goes between consecutive rows; the index check skips it before the
                // first row, so three entries get two gaps and an empty list leaves an empty
                // Column.
                Spacer(modifier = Modifier.height(1.dp))
            }

            // Bottom alignment keeps the smaller unit text level with the foot of the larger
            // quantity, and its 3dp bottom padding lifts it slightly.
            Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = data.qty,
                color = ComposeColorHelper.color(R.color.red),
                fontSize = 18.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = data.unitNo,
                modifier = Modifier.padding(bottom = 3.dp),
                color = ComposeColorHelper.color(R.color.secondary_text),
                fontSize = 12.sp
            )
            }
        }
    }

}


@Preview
@Composable
private fun AuxiliaryQuantityPreview() {
    val dataList: MutableList<AuxiliaryQuantityDataClass> = ArrayList()
    // Three entries give three rows separated by two spacers; only qty and unitNo are shown.
    dataList.add(AuxiliaryQuantityDataClass("4", "件", 3.00))
    dataList.add(AuxiliaryQuantityDataClass("3", "条", 2.00))
    dataList.add(AuxiliaryQuantityDataClass("1", "瓶", 1.00))

    AuxiliaryQuantity(dataList)
}
