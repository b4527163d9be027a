/*
 * Draws the app's text-and-icon buttons in filled or outlined form. It also provides a small
 * outlined icon button for adding a card to the user's list or removing it.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A button with an optional leading icon; filled when isButton, outlined otherwise. A given width
 * fixes the button's width.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    icon: ImageVector? = null,
    width: Dp = Dp.Unspecified,
    isEnabled: Boolean = true,
    isButton: Boolean = true
) {
    // Built once and used by both button kinds, so they lay out icon and text the same way.
    val content: @Composable () -> Unit = {
        if (icon != null) {
            // No content description, because the text beside the icon already labels the button.
            Icon(imageVector = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = text)
    }
    // Dp.Unspecified means no width was given, so the caller's modifier alone sizes the button.
    val sized = if (width != Dp.Unspecified) modifier.width(width) else modifier
    if (isButton) Button(onClick = onClick, modifier = sized, enabled = isEnabled) { content() }
    else OutlinedButton(onClick = onClick, modifier = sized, enabled = isEnabled) { content() }
}

/**
 * The add/remove my-list icon button of a card; the icon shows the action a tap takes.
 */
@Composable
fun MyListAddButton(
    onMyList: Boolean,
    vectorDrawable: ImageVector,
    addToList: () -> Unit
) {
    // A tap always runs addToList; the caller decides what it adds or removes.
    OutlinedButton(onClick = addToList) {
        Icon(imageVector = vectorDrawable, contentDescription = if (onMyList) "Remove" else "Add")
    }
}
