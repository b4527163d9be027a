/*
 * Reusable constraint block that pins an element's bottom to its parent's bottom and centers it
 * horizontally in that parent.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.constraintlayout.compose.ConstrainScope

object BottomCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.centerHorizontallyTo(constrainScope.parent)
    }
}
