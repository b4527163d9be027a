/*
 * Constraint block for an element stacked between the money text and the wheel, centered
 * horizontally in the parent.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class WheelViewMoneyTextLayout(
    private val wheel: ConstrainedLayoutReference,
    private val moneyText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // The 8 dp margin keeps a gap above the wheel, while the top link to the money text's
            // bottom has no margin, so the element sits flush under that text.
            bottom.linkTo(wheel.top, margin = 8.dp)
            centerHorizontallyTo(parent)
            top.linkTo(moneyText.bottom)
        }
    }
}
