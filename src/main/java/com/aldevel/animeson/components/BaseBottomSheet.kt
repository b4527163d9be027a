/*
 * Wraps a screen in a Material modal bottom sheet with a shared header style, so callers supply
 * only the sheet body, the screen behind it and the sheet state. The caller's contentScreen
 * becomes the layout's main content inside a theme-background Box. The sheetContent stacks a short
 * bar, the title and a wide divider above the caller's content column. Opening and closing go
 * through the passed ModalBottomSheetState.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because the Material 2 ModalBottomSheetLayout is experimental, while the
 * colors still come from the Material 3 theme.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseBottomSheet(
    title: String,
    sheetState: ModalBottomSheetState,
    content: @Composable ColumnScope.() -> Unit,
    showBottomSheet: Boolean,
    modifier: Modifier,
    contentScreen: @Composable BoxScope.() -> Unit
) {

    // These are captured here and reused by the sheet lambda and by the layout's sheet background.
    val surfaceColor = MaterialTheme.colorScheme.background
    val secondaryColor = MaterialTheme.colorScheme.secondary

    val sheetContent: @Composable ColumnScope.() -> Unit = {
        // Header: drag handle, title and separator
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At only 16dp wide, this divider acts as the short handle bar centered above the
            // title.
            Divider(
                color = secondaryColor,
                modifier = Modifier
                    .width(16.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            AnimesonTitle(text = title,
                color = secondaryColor,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Unlike the handle, this divider spans the full width less 8dp on each side.
            Divider(
                color = secondaryColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .heightIn(min = 180.dp)
        ) {
            // heightIn keeps this column at least 180dp tall, so short or empty content still
            // opens a sheet of usable size.
            content()
        }

    }

    // The caller's modifier comes first, so the background fills whatever size and padding it
    // sets.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Only the top corners are rounded, by 16dp, and contentScreen stays drawn behind the
        // sheet.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetBackgroundColor = surfaceColor,
            sheetContent = sheetContent,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            content = {
                contentScreen()
            }
        )
    }


}
