/*
 * Constraint block for an element that sits between the wheel pointer above it and the bet section
 * below it, centered horizontally in the parent.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WheelViewPointerLayout(
    private val betSection: ConstrainedLayoutReference,
    private val wheelPointer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            centerHorizontallyTo(parent)
            // With both the top and bottom links at zero margin, the element is centered
            // vertically in the gap between the two references.
            bottom.linkTo(betSection.top)
            top.linkTo(wheelPointer.bottom)
        }
    }
}
