/*
 * Supplies a reusable ConstraintLayout constraint block that centers a child both horizontally and
 * vertically within its parent.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.constraintlayout.compose.ConstrainScope

internal object WheelViewConstrain : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
