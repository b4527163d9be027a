/*
 * Holds two ready-made composable lambdas, a muted search hint and a small search icon, as
 * top-level values that can be passed straight into composable slots. The file-level Suppress
 * silences unused-symbol warnings for them.
 */
@file:Suppress("unused")

package com.aldevel.animeson.screens.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R

/**
 * Resolves the text from string resources during composition, so it follows the device locale, and
 * takes its color and style from the current MaterialTheme.
 */
internal val searchPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.search_some_thing),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
        modifier = Modifier.size(15.dp)
    )
}
