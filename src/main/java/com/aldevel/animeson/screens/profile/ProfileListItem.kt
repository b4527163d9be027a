/*
 * Holds the data for one row of the profile list, including the lambda the row runs when clicked.
 */
package com.aldevel.animeson.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Callers must pass startIcon, title, iconsColor and onclickAction; the other fields have
 * defaults, such as a forward-arrow end icon.
 */
data class ProfileListItem(
    val startIcon: ImageVector,
    val title: String,
    val selectedItem: String = "",
    val iconsColor: Color,
    val endIcon: ImageVector = Icons.Default.ArrowForwardIos,
    val isEnabled: Boolean = true,
    val isNewBadge: Boolean = false,
    val onclickAction: () -> Unit
)
