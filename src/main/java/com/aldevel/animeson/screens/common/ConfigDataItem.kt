/*
 * Data holder carrying a single string field named version6.
 */
package com.aldevel.animeson.screens.common

data class ConfigDataItem(
    val version6: String
)
