/*
 * Wraps a no-argument lambda as a Function0 that forwards each invocation to it.
 */
package com.aldevel.animeson.screens.profile.games.scratch

internal class QuestionClickHandler(
    private val questionClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = questionClick()

}
