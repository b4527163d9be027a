/*
 * Two text helpers that default to the theme's secondary color: a bold titleLarge title and a
 * bodyMedium variant with optional bold and click.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * A screen or section title in bold.
 */
@Composable
fun AnimesonTitle(
    text: String,
    color: Color = MaterialTheme.colorScheme.secondary,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Body-sized text; with isClickable a tap runs clickAction.
 */
@Composable
fun AnimesonTitleSmall(
    text: String,
    color: Color = MaterialTheme.colorScheme.secondary,
    modifier: Modifier = Modifier,
    isClickable: Boolean = false,
    clickAction: () -> Unit = {},
    isBold: Boolean = false
) {
    // clickable is only added when isClickable is true, so with false the clickAction is ignored
    // and the text gets no click handling or click semantics.
    Text(
        text = text,
        modifier = if (isClickable) modifier.clickable { clickAction() } else modifier,
        color = color,
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium
    )
}
