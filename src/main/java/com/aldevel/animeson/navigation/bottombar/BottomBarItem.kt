/*
 * Holds one bottom bar entry: a label, an icon, a destination route and an isActive flag that
 * defaults to true.
 */
package com.aldevel.animeson.navigation.bottombar

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomBarItem(
	val title: String,
	val image: ImageVector,
	val route: String,
	val isActive: Boolean = true

)
