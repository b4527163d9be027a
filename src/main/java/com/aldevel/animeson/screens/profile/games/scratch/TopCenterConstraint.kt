/*
 * Reusable constraint block that pins an element's top to its parent's top and centers it
 * horizontally in that parent.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.constraintlayout.compose.ConstrainScope

object TopCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.centerHorizontallyTo(constrainScope.parent)
    }
}
