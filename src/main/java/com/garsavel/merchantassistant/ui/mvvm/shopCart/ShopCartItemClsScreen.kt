/*
 * Draws category chips in two horizontal rows: primary categories always, and secondary categories
 * only when the state holds any. A chip is highlighted when its itemClsNo equals the selected id
 * for its row. A click only passes the tapped ItemCls to the callback, so the caller must update
 * CategorySelectionState before the highlight moves.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 分类选择：上一行大类，下一行所选大类的小类；选中的分类以主题色显示。
 */
@Composable
fun CategorySelectionUI(
    categorySelectionState: CategorySelectionState,
    onCategorySelected: (ItemCls) -> Unit,
    onSmallCategorySelected: (ItemCls) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white))) {
        CategoryRow(
            categorySelectionState.primaryCategories,
            categorySelectionState.selectedPrimaryCategoryId,
            onCategorySelected
        )
        // An empty secondary list, for example a primary category with no subcategories, leaves
        // out the second row entirely rather than drawing an empty strip.
        if (categorySelectionState.secondaryCategories.isNotEmpty()) {
            CategoryRow(
                categorySelectionState.secondaryCategories,
                categorySelectionState.selectedSecondaryCategoryId,
                onSmallCategorySelected
            )
        }
    }
}

@Composable
private fun CategoryRow(list: List<ItemCls>, selectedNo: String?, onSelected: (ItemCls) -> Unit) {
    // The theme's main color is resolved from the current context's theme attribute, so selected
    // chips follow the active theme.
    val mainColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)) {
        items(list) { cls ->
            val selected = cls.itemClsNo == selectedNo
            // Modifier order matters: the outer end padding leaves a gap between chips outside the
            // rounded background, the click covers the chip, and the inner padding sits inside the
            // colored pill.
            Text(
                text = cls.itemClsName ?: "",
                fontSize = 14.sp,
                color = if (selected) colorResource(R.color.white) else colorResource(R.color.secondary_text),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .background(
                        if (selected) mainColor else colorResource(R.color.default_page_bg),
                        RoundedCornerShape(14.dp)
                    )
                    .clickableNoBackground { onSelected(cls) }
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    }
}
