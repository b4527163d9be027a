/*
 * Pairs an integer icon and a name with the callback a click runs.
 */
package com.aldevel.animeson.screens.profile.help

data class ContactViewItem(
    val icon: Int,
    val name: String,
    val clickAction: () -> Unit
)
