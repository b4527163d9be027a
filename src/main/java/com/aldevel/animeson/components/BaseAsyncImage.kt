/*
 * Shared image loader for screens, showing the logo drawable as a placeholder.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.aldevel.animeson.R

/**
 * Loads model (a URL or a drawable id) cropped to the modifier's size, with the logo while loading.
 */
@Composable
fun BaseAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    alpha: Float = 1f
) {
    // No contentDescription, so accessibility services skip the image; an alpha of 1 draws it
    // fully opaque.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(id = R.drawable.logo),
        contentScale = ContentScale.Crop,
        alpha = alpha
    )
}
