/*
 * Loads an image from any Coil-accepted model, decoding GIFs via GifDecoder, cropped to fill its
 * bounds, with the logo drawable as placeholder. BaseImageView also passes each successfully
 * loaded drawable to Constants.calcDominantColor and forwards the result to getColor;
 * AnimeCardImageView centers the image and computes no color.
 */
package com.aldevel.animeson.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import com.aldevel.animeson.R
import com.aldevel.animeson.util.Constants

@Composable
fun BaseImageView(
    image: Any,
    modifier: Modifier,
    getColor: (Color) -> Unit
) {
    val ctx = LocalContext.current
    // Stays black until a load succeeds; it is only forwarded to getColor, never drawn.
    var dominantColor by remember {
        mutableStateOf(Color.Black)
    }

    val imageRequest = ImageRequest.Builder(ctx)
        .data(image)
        .crossfade(false)
        .decoderFactory(GifDecoder.Factory())
        .build()
    // getColor runs only after a successful load and after calcDominantColor calls back, so a
    // failed load never reports a color.
    AsyncImage(
        modifier = modifier,
        model = imageRequest,
        contentScale = ContentScale.Crop,
        contentDescription = null,
        placeholder = painterResource(id = R.drawable.logo),
        onSuccess = { success ->
            val currentDrawable = success.result.drawable
            Constants.calcDominantColor(
                drawable = currentDrawable,
                onFinish = { color ->
                    dominantColor = color
                    getColor(dominantColor)
                })
        }
    )
}

@Composable
fun AnimeCardImageView(
    image: Any,
    modifier: Modifier
) {
    val ctx = LocalContext.current
    // Same request as BaseImageView's, but no success handler is attached.
    val imageRequest = ImageRequest.Builder(ctx)
        .data(image)
        .crossfade(false)
        .decoderFactory(GifDecoder.Factory())
        .build()
    AsyncImage(
        modifier = modifier,
        model = imageRequest,
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        contentDescription = null,
        placeholder = painterResource(id = R.drawable.logo)
    )
}
