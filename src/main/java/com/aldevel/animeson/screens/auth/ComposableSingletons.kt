/*
 * Holds two stateless button labels as row-scoped composable lambdas, each built once when the
 * object loads and then reused. Each label reads a string resource and theme values during
 * composition, so a change of locale or theme shows on recomposition. The cast narrows each
 * wrapped lambda to the three-argument form that a row content slot accepts.
 */
package com.aldevel.animeson.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aldevel.animeson.R

// Button contents used by the auth landing screen.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsAuthLandingScreenKt {

    /**
     * Label for the login action, drawn in the theme's tertiary color.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -210071343,
            false,
            @Composable fun RowScope.() {
                // The string is looked up again on each composition rather than cached in the
                // object.
                Text(
                    stringResource(R.string.login_button_text),
                    color = MaterialTheme.colorScheme.tertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Label for the register action, styled like lambda_1 but in the secondary color.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1803677178,
            false,
            @Composable fun RowScope.() {
                Text(
                    stringResource(R.string.register_text),
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        ) as Function3<RowScope, Composer, Int, Unit>
}
