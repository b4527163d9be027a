/*
 * Places an element in a ConstraintLayout next to the referenced logo. Its start sits 8.dp after
 * the logo's end, its end is linked to the parent's end, and its top and bottom follow the logo's
 * edges.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AyaLogoConstraints(
    private val ayaLogo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        constrainScope.start.linkTo(ayaLogo.end, 8.dp)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Linking both the bottom and the top to the logo keeps this element vertically aligned
        // with it.
        constrainScope.bottom.linkTo(ayaLogo.bottom)
        constrainScope.top.linkTo(ayaLogo.top)
    }
}
