/*
 * Stateless constraint block that pins an element to the parent's top-start corner with an 8 dp
 * margin on each of those two sides; one shared object serves every use.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object WheelViewTopStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top, margin = 8.dp)
            start.linkTo(parent.start, margin = 8.dp)
        }
    }
}
