/*
 * Wraps the Material 3 Scaffold with a fixed top bar and passes the scaffold's inner padding on to
 * the caller's content. The bar shows an optional back-arrow button, a title, and an optional
 * trailing icon button. Nothing is stored here: the bar is rebuilt from the arguments on every
 * recomposition, and the clicks go straight to the caller's lambdas.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The modifier has no default, so every caller must pass one, and iconClick is required even when
 * the back button is hidden.
 */
@Composable
fun AnimesonScaffold(
    modifier: Modifier,
    isIconVisible: Boolean = true,
    isSecondIconVisible: Boolean = false,
    secondIcon: ImageVector = Icons.Default.Pending,
    title: String = "",
    iconClick: () -> Unit,
    secondIconClick: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // The caller's modifier is applied first, with fillMaxSize and an 8 dp shadow chained after
    // it.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .shadow(elevation = 8.dp),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When this is false, the title starts right after the 24 dp row padding and the 8
                // dp spacer.
                if (isIconVisible) {
                    IconButton(
                        onClick = { iconClick() },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.ArrowBackIosNew,
                                contentDescription = "BackButton",
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    )
                }
                // This gap is kept even without the back button.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // The width left after the title splits 2:1 between this spacer and the trailing
                // button, so the button gets a third. When the button is hidden, the spacer takes
                // all of it and the title stays at the start.
                Spacer(modifier = Modifier.weight(2f))
                if (isSecondIconVisible) {
                    IconButton(
                        onClick = { secondIconClick() },
                        modifier = Modifier.weight(1f)
                    ) {
                        // With a null contentDescription, accessibility services get no label for
                        // this button.
                        Icon(
                            imageVector = secondIcon,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { innerPadding -> content(innerPadding) }
    )
}
