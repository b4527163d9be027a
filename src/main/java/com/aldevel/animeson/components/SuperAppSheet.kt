/*
 * Builds a two-column grid of tiles, each pairing a raw-resource image and a title with a click
 * action, plus a separate composable that shapes a picture by masking it with a bitmap. A tap on a
 * tile runs the caller's routeAction and then that tile's own action, which either navigates
 * through the Router or shows a toast. Squircle draws its child first and then blends the mask
 * image over it with DstIn, keeping only the pixels where the mask is opaque.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.drawWithLayer

@Composable
fun SuperAppSheet(
    router: Router,
    routeAction: () -> Unit,
) {
    val context = LocalContext.current
    // The list is rebuilt on every recomposition. Its titles are read here because stringResource
    // can only be called inside a composable.
    val superAppList = listOf(
        SuperAppItem(
            R.raw.joistick,
            stringResource(R.string.games),
            onclickAction = { router.goToGameScreen() }
        ),
        SuperAppItem(
            R.raw.heart,
            "Soulmate",
            onclickAction = {
                context.toast(R.string.you_will_find_your_soulmate_soon)
            }
        ),
        SuperAppItem(
            R.raw.medal,
            "Ranking",
            onclickAction = { router.goToBestOfUserScreen() }
        )
    )
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {

        items(superAppList) {
            Box(modifier = Modifier
                .padding(16.dp)
                .background(
                    MaterialTheme.colorScheme.secondary,
                    RoundedCornerShape(16.dp)
                )
                .clickable {
                    // routeAction runs before the tile action, so whatever the caller does there
                    // happens first. For example, tapping Ranking calls routeAction() and then
                    // router.goToBestOfUserScreen().
                    routeAction()
                    it.onclickAction()
                }
            ) {
                Row(
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(

                    ) {
                        // it.image holds the raw resource id from the list and is passed straight
                        // in as the model, drawn at 40 dp square.
                        BaseAsyncImage(
                            model = it.image, modifier = Modifier.size(
                                size = 40.dp
                            )
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    AnimesonTitleSmall(it.title, MaterialTheme.colorScheme.background, Modifier)
                }
            }
            // This spacer has no size of its own, so its footprint comes only from the 8 dp of
            // padding on each side, giving 16 dp in each direction.
            Spacer(Modifier.padding(8.dp))
        }

    }
}

@Composable
fun Squircle() {
    // The bitmap is only the alpha mask; its own colours never show, because DstIn keeps the
    // destination's colours.
    val squircleImage = ImageBitmap.imageResource(R.drawable.super_app_button)
    Box(
        modifier = Modifier
            .size(size = 150.dp)
            .drawWithLayer {
                // The content must be drawn before the mask, because DstIn keeps existing pixels
                // and has nothing to keep if the content comes after.
                drawContent()

                // masks the drawn content with the squircle shape image
                drawImage(
                    image = squircleImage,
                    dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                    blendMode = BlendMode.DstIn
                )
            }
    ) {
        // The picture is cropped to the same 150 dp as the box, so the mask stretched to the draw
        // size covers it fully. At density 3, both are 450 by 450 px.
        Image(
            painter = painterResource(R.drawable.asuka),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(150.dp)
        )
    }
}
