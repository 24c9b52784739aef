/*
 * Draws the date search page: a title bar with back, the date picking area and a round confirm
 * button, stacked in a full-screen column on the page background. The view holds no state of its
 * own. It shows the dates passed in and forwards every tap to the callbacks, which default to
 * no-ops so the preview can call it with dates alone.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Sample dates only, with every callback left as its empty default.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewOCRSearchScreen() {
    OCRSearchView(startDate = "2023-08-23", endDate = "2023-09-23")
}

@Composable
fun OCRSearchView(
    startDate: String,
    endDate: String,
    onBack:()-> Unit = {},
    onQuickSelect:(Int)-> Unit = {},
    onConfirm:()-> Unit = {},
    onDateDialog:() -> Unit = {},
) {
    Column (modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.default_page_bg)),){
        BaseTitleBar(title = "查询", onBack = onBack)
        // Receives the dates plus the quick-select and dialog callbacks; onConfirm and onBack are
        // handled at this level.
        OCRSearchScreen(
            startDate,
            endDate,
            onQuickSelect,
            onDateDialog,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The fill colour is resolved from the theme's main colour attribute through the current
        // context, so it follows the active theme; zero content padding keeps the label centered
        // within the 48dp height.
        TextButton(
            onClick = onConfirm,
            modifier = Modifier
                .padding(18.dp)
                .height(48.dp)
                .fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    id = ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                ),
                contentColor = colorResource(id = R.color.white)
            ),
            contentPadding = PaddingValues(0.dp),
            content = ComposableSingletons.confirmButtonContent
        )
    }

}
