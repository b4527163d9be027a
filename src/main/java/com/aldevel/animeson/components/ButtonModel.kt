/*
 * Pairs a string resource id with a click handler.
 */
package com.aldevel.animeson.components

data class ButtonModel(
    val stringResource: Int,
    val onClick: () -> Unit
)
