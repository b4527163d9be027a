/*
 * Shows an error popup with the adult-content message; its dismiss action sets the shared
 * showPopup flag to false so the caller hides it.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.aldevel.animeson.R
import com.aldevel.animeson.components.ErrorPopup

@ExperimentalAnimationApi
@Composable
internal fun AnimatedVisibilityScope.AdultsContentPopup(
    showPopup: MutableState<Boolean>,
    ) {
    // remember keyed on showPopup keeps one action instance for each state object across
    // recompositions.
    ErrorPopup(stringResource(id = R.string.adults_content), remember(showPopup) { HidePopupAction(showPopup) })
}
