/*
 * Reusable constraint block that centers an element both horizontally and vertically within its
 * ConstraintLayout parent.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.centerVerticallyTo(constrainScope.parent)
    }
}
