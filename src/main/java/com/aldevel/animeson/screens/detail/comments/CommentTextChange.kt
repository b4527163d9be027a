/*
 * Writes each edited text into the shared comment state, replacing its previous value.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.compose.runtime.MutableState

internal class CommentTextChange(
    private val comment: MutableState<String>
) : (String) -> Unit {
    override fun invoke(txt: String) {
        comment.value = txt
    }
}
