/*
 * Holds one required Int, puan, in a single-field data class.
 */
package com.aldevel.animeson.data.request

data class WheelPostBody(
    val puan : Int
)
