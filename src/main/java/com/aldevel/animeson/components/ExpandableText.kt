/*
 * Collapsible text: each tap flips an expanded flag, and the line limit follows that flag.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows the first lines of text; a tap shows all of it, another tap collapses it again.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    collapsedMaxLines: Int = 3
) {
    // Starts collapsed and survives configuration changes. With the default of 3, the text shows
    // three lines and then an ellipsis; expanded uses Int.MAX_VALUE, so all lines show.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.clickable { expanded = !expanded },
        style = style,
        color = color,
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines,
        overflow = TextOverflow.Ellipsis
    )
}
