/*
 * Holds one question and its answer, both as plain strings.
 */
package com.aldevel.animeson.screens.profile.help

data class FaqViewItem(
    val question: String,
    val answer: String
)
