/*
 * Holds two reusable row-scoped composables for the skip and continue labels. Both draw in the
 * secondary color with the label-medium style.
 */
package com.aldevel.animeson.screens.usersetup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R

/**
 * Uses a literal label rather than a string resource.
 */
val `skipButtonLambda`: @Composable (RowScope.() -> Unit) = {
 Text(
                        text = "Skip",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.labelMedium
                    ) 
} 

/**
 * Takes its label from string resources, so it follows the device locale.
 */
val `continueButtonLambda`: @Composable (RowScope.() -> Unit) = {
 Text(
                        text = stringResource(id = R.string.continue_text),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.labelMedium
                    ) 
}
