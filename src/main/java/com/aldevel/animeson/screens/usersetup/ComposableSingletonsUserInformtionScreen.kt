/*
 * Defines a reusable composable that renders the localized go-on label as centered,
 * secondary-colored text.
 */
package com.aldevel.animeson.screens.usersetup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aldevel.animeson.R

/**
 * The receiver is RowScope, which matches the content slot of Compose buttons, so this lambda can
 * be passed directly as button content.
 */
val `goOnButtonLambda`: @Composable (RowScope.() -> Unit) = {
 Text(
                text = stringResource(R.string.go_on),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
}
