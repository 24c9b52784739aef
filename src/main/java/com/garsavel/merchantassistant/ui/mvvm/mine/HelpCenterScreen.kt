/*
 * Draws the help center as a title bar above a list of tappable rows. HelpCenterScreen builds the
 * row labels and actions once. HelpItemsList lays them out in a tablet or phone style, and RowItem
 * draws each row with an arrow and a divider. Most rows open ADWebAty with a HomeAdBean entry, and
 * the last row opens PrintIssueActivity. The back action comes from the caller and is used only by
 * the non-compact title bar.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.HomeAdBean
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BarTitle
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ADWebAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintIssueActivity
import androidx.compose.ui.res.colorResource
import com.blankj.utilcode.util.DeviceUtils

@Composable
fun HelpCenterScreen(
    composeBack: () -> Unit = {},
) {
    // The cast needs the composition to sit directly in an AppCompatActivity. Any other context
    // type throws ClassCastException.
    val activity = LocalContext.current as AppCompatActivity
    // This is true on tablets, so tablets get the plain title and phones get the title bar with
    // the back action.
    val compactLayout = DeviceUtils.isTablet()
    // The list is kept across recompositions, so its click lambdas keep the activity captured on
    // the first composition.
    val helpItems = remember {
        listOf(
            HelpItem("小蜜优拍1") {
                ADWebAty.startADActivity(HomeAdBean.XMYP1)
            },
            HelpItem("小蜜优拍2") {
                ADWebAty.startADActivity(HomeAdBean.XMYP2)
            },
            HelpItem("小蜜优采") {
                ADWebAty.startADActivity(HomeAdBean.XMYC1)
            },
            HelpItem("异业联盟") {
                ADWebAty.startADActivity(HomeAdBean.YYLM)
            },
            HelpItem("生鲜采配") {
                ADWebAty.startADActivity(HomeAdBean.SXCP)
            },
            HelpItem("打印常见问题") {
                activity.startActivity(Intent(activity, PrintIssueActivity::class.java))
            },
        )
    }
    Column(
      modifier = Modifier.fillMaxSize(),
    ) {
      // The compact layout shows a plain title without a back action
      if (compactLayout) {
          BarTitle("帮助中心")
      } else {
          BaseTitleBar("帮助中心", onBack = {
              composeBack()
          })
      }
      HelpItemsList(helpItems)
    }
}

@Composable
private fun HelpItemsList(helpItems: List<HelpItem>) {
        // This repeats the tablet check. Tablets get a padded, rounded, translucent card, and
        // phones get a full-bleed white background.
        val modifier = if (DeviceUtils.isTablet()) {
          Modifier.fillMaxSize()
            .padding(start = 8.dp, end = 10.dp)
            .background(colorResource(R.color.whiteTransparent90), RoundedCornerShape(10.dp))
        } else {
          Modifier.fillMaxSize()
            .background(colorResource(R.color.white))
        }
        Column(
              modifier = modifier
        ) {
          // Rows render in list order, one per item, and nothing scrolls here.
          for (helpItem in helpItems) {
            RowItem(helpItem.title, helpItem.onClick)
          }
        }
}

@Composable
private fun RowItem(title: String = "", onClick: () -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    // clickable comes before padding, so the whole 50dp row, padding included, responds to taps.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .clickable(onClick = onClick)
        .padding(start = 12.dp, end = 18.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = title,
        fontSize = 15.sp,
        color = colorResource(R.color.main_text_color),
      )
      Image(
        painterResource(R.drawable.arrow_right_98), contentDescription = "", modifier = Modifier.size(12.dp)
      )
    }
    // A divider follows every row, including the last, with the same 12dp and 18dp insets as the
    // row content.
    HorizontalDivider(
      modifier = Modifier
        .padding(start = 12.dp, end = 18.dp)
        .fillMaxWidth(),
      thickness = 0.2.dp,
      color = DividerDefaults.color,
    )
  }
}
