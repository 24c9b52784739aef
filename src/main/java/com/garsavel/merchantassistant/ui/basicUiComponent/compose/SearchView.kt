/*
 * Draws a full-width 52dp search bar whose rounded grey field holds a search icon, a single-line
 * text field and, once something is typed, a clear button. The typed text lives in remembered
 * local state that starts empty, so the caller cannot preset it. Each edit and each clear updates
 * that state and then passes the new text to onValueChange. The text parameter does double duty as
 * the placeholder hint and as the message passed to showToast when a keyboard action fires on
 * blank input.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.util.theme.ThemeUtil

@Composable
fun SearchView(text: String = "", onValueChange: (String) -> Unit = {}) {
    val context = LocalContext.current
    // remember has no key, so the field keeps its own text across recompositions and ignores later
    // changes to any parameter.
    val input = remember { mutableStateOf("") }
    // May be null when no keyboard controller is available, hence the safe call when hiding it.
    val keyboard = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(colorResource(R.color.line2_bg), RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Padding comes before background, so the grey rounded pill is inset 16dp from both sides
        // of the outer bar rather than filling it.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .padding(horizontal = 16.dp)
                .background(Color(0xFFE8E8E8), RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically){
            // Decorative icon, so contentDescription is null.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp).size(18.dp),
            )
            BasicTextField(
                value = input.value,
                onValueChange = {
                    input.value = it
                    onValueChange(it)
                },
                singleLine = true,
                modifier = Modifier.weight(1f).fillMaxHeight().padding(end = 10.dp),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                // Every IME action shows the hint as a toast on blank input, otherwise hides the keyboard
                keyboardActions = KeyboardActions(onAny = {
                    if (input.value.isBlank()) {
                        // Blank also covers whitespace-only input such as three spaces: the
                        // placeholder is already hidden then, since it checks isEmpty, yet this
                        // branch still runs.
                        showToast(text)
                    } else {
                        keyboard?.hide()
                    }
                }),
                textStyle = TextStyle.Default.copy(
                    fontSize = 14.sp,
                    color = colorResource(R.color.main_text_color),
                    textAlign = TextAlign.Start,
                ),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.weight(1f).padding(start = 4.dp), contentAlignment = Alignment.CenterStart){
                        // The hint shows only for a truly empty value, matching the condition that
                        // shows the clear button below.
                        if (input.value.isEmpty()) {
                            Text(text = text,color = Color(0xFFB8BABE),style = TextStyle(fontSize = 14.sp))
                        }
                        // innerTextField is called after the hint so the editable text and cursor
                        // draw on top of it in the same Box.
                        innerTextField()
                    }
                },
                cursorBrush = SolidColor(colorResource(ThemeUtil.getThemeCustomResId(context,R.attr.theme_main_color)))
            )
            // The clear button takes space only while there is text, so the field's weight(1f)
            // widens again once it is cleared.
            if (input.value.isNotEmpty()) {
                Box(
                    modifier = Modifier.size(36.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Resets the local state and reports "" upward, so the parent sees clearing as
                    // an ordinary value change.
                    IconButton(
                        onClick = {
                            input.value = ""
                            onValueChange("")
                        },
                        modifier = Modifier.size(36.dp)
                    ) {
                        Icon(painter = painterResource(R.drawable.ic_search_clear), contentDescription = null)
                    }
                }
            }
        }
    }
}
