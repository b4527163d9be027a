/*
 * Constraint block that pins an element 8.dp below its parent's top edge and centers it
 * horizontally within that parent.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TicketTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 8.dp)
        constrainScope.centerHorizontallyTo(constrainScope.parent)
    }
}
