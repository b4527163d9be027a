/*
 * Stateless constraint block that centers an element both horizontally and vertically in its
 * parent; being an object, one shared instance serves every use.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.constraintlayout.compose.ConstrainScope

private object WheelViewCenterLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
        }
    }
}
