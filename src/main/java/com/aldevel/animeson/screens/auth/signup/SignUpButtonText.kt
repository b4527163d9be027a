/*
 * Supplies the sign-up button label as a reusable composable lambda that draws one centered text
 * from a string resource.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aldevel.animeson.R

/**
 * Styled like the login label, in secondary color and bodyMedium; the RowScope receiver fits a
 * button's content slot.
 */
val signUpButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.register_button_text),
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
