/*
 * Constraint block that places an element in the space below the wheel, with its top on the
 * wheel's bottom edge and its bottom on the parent's bottom, with no margins.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WheelViewBottomToParentAndTopToWheel(private val wheel: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(parent.bottom)
            top.linkTo(wheel.bottom)
        }
    }
}
