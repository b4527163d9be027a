/*
 * Holds one entry's image Int, title, enabled and new-badge flags, and click handler.
 */
package com.aldevel.animeson.components

data class SuperAppItem(
    val image: Int,
    val title: String,
    val isEnabled: Boolean = true,
    val isNewBadge: Boolean = false,
    val onclickAction: () -> Unit
)
