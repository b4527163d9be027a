/*
 * Constraint block that places an element just below titleImage. Its start and end are tied to
 * titleImage's edges, so it is centered horizontally beneath that image.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleImageConstraint(private val titleImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(titleImage.start)
        constrainScope.end.linkTo(titleImage.end)
        constrainScope.top.linkTo(titleImage.bottom)
    }
}
