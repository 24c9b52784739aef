/*
 * Draws the fixed header row of a bulk-purchase table: goods, quantity, price per unit and amount
 * labels on a light grey 40dp strip. Column widths come from Row weights 11:9:7:6 after a 24dp
 * leading spacer, so rows meant to line up beneath it need the same spacer and weights. Labels
 * come from string resources, and the price label carries a red asterisk.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R

@Composable
fun FreshPurchaseBulkPurchaseTitleView() {
    // Background comes before padding in the chain, so the grey fills the full width while the
    // labels are inset 10dp on each side.
    Row(
        modifier =
            Modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(color = Color(0xFFF0F0F0))
                .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer's fixed 24dp is taken out before the weights split what remains among the
        // four labels.
        Spacer(modifier = Modifier.width(24.dp))
        // Weight 11 of 33 gives goods a third of the leftover width; on a 400dp row that is (400 −
        // 20 − 24) × 11/33 ≈ 118.7dp, with 4dp of it used by the inner padding.
        Text(
            text = stringResource(R.string.goods),
            modifier =
                Modifier.weight(11f).padding(horizontal = 2.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        )
        Text(
            text = stringResource(R.string.quantity),
            modifier = Modifier.weight(9f).padding(horizontal = 2.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // Unlike the other columns this one has no inner padding, and only the appended asterisk
        // takes the red span style.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.price_unit))
                withStyle(style = SpanStyle(color = Color.Red)) {
                    append("*")
                }
            },
            modifier = Modifier.weight(7f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.amount),
            modifier =
                Modifier.weight(6f).padding(horizontal = 2.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The title row as a view, for the list header of FreshPurchaseBulkPurchaseAty (Java), which cannot
 * reach the composable lambda itself.
 */
fun createFreshPurchaseBulkPurchaseTitleView(context: Context): View =
    ComposeView(context).apply { setContent(ComposableSingletons.FreshPurchaseBulkPurchaseAtyKt.`lambda$-1851008440`) }

/**
 * 1080×2340px at 440dpi previews at about 393×851dp.
 */
@Preview(device = "spec:width=1080px,height=2340px,dpi=440")
@Composable
fun FreshPurchaseBulkPurchaseTitleViewPreview() {
    FreshPurchaseBulkPurchaseTitleView()
}
