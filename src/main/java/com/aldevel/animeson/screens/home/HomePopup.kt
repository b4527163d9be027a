/*
 * Shows an ErrorPopup with the adults-content text; the lambda passed to it writes false into the
 * given state, so the caller can hide the popup.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R
import com.aldevel.animeson.components.ErrorPopup

@Composable
fun AnimatedVisibilityScope.HomePopup(showPopupState: MutableState<Boolean>) {
    val adultsContent = stringResource(id = R.string.adults_content)
    ErrorPopup(
        adultsContent,
        { showPopupState.value = false }
    )
}
