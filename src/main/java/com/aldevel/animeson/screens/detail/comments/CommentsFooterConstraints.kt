/*
 * Constraint block for a ConstraintLayout child that pins it to the parent's bottom edge and
 * centers it horizontally, with no top link set.
 */
package com.aldevel.animeson.screens.detail.comments

import androidx.constraintlayout.compose.ConstrainScope

internal object CommentsFooterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
        constraintScope.centerHorizontallyTo(constraintScope.parent)
    }
}
