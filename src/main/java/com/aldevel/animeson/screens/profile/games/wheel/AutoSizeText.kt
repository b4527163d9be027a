/*
 * Fits a single unwrapped line by measuring, shrinking and measuring again.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

/** One line of text whose font shrinks by a tenth per pass until it fits the width it is given. */
@Composable
fun AutoSizeText(text: String) {
    var style by remember { mutableStateOf<TextStyle?>(null) }
    val current = style ?: LocalTextStyle.current
    // maxLines 1 with softWrap false makes long text overflow in width instead of wrapping. Each
    // overflow stores a style 10% smaller, which lays out again; for example, 20 sp goes to 18 sp,
    // then 16.2 sp, and stops at the first size that fits.
    Text(text = text, maxLines = 1, softWrap = false, style = current, onTextLayout = {
        if (it.didOverflowWidth) style = current.copy(fontSize = current.fontSize * 0.9f)
    })
}
