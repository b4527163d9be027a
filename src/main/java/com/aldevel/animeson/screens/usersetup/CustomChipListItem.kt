/*
 * An immutable chip entry that pairs a display title with its selection flag.
 */
package com.aldevel.animeson.screens.usersetup

data class CustomChipListItem(val title:String, val isSelected:Boolean)
