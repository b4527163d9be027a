/*
 * Wraps the Material 3 Scaffold so that every screen gets the same full-size layout, theme
 * background and top-bar look. The top bar is a plain Row, not an app bar component, holding an
 * optional back button and then the title. snackbarHost defaults to BlankContent, so no snackbar
 * shows unless a host is passed in.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The screens' scaffold: a top bar with the back icon (when hasBack) and the title. The padding is
 * handed to content, which applies it itself.
 */
@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector = Icons.Default.ArrowBack,
    title: String = "",
    hasBack: Boolean = true,
    onBackClick: () -> Unit = {},
    snackbarHost: @Composable () -> Unit = BlankContent.content,
    content: @Composable (PaddingValues) -> Unit
) {
    // fillMaxSize is chained after the caller's modifier, so the scaffold always fills its
    // available space.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With hasBack false the title starts at the row's 8 dp edge, and onBackClick can
                // never fire.
                if (hasBack) {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = navigationIcon,
                            contentDescription = "BackButton",
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
                // An empty title still lays out a padded Text, so the top bar keeps its height.
                Text(
                    text = title,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = MaterialTheme.colorScheme.background,
        content = content
    )
}
