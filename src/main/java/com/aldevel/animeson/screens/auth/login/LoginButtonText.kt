/*
 * Supplies the login button label as a reusable composable lambda that draws one centered text
 * from a string resource.
 */
package com.aldevel.animeson.screens.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aldevel.animeson.R

/**
 * The RowScope receiver lets this be passed directly as a button's content slot, styled in the
 * theme's secondary color and bodyMedium.
 */
val loginButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.login_button_text),
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
