/*
 * Draws a bottom navigation bar that slides in and out with bottomBarState, with a diamond-shaped
 * notch erased from the middle of its top edge and a matching floating action button sitting in
 * that notch. The notch outline is built once from a 70dp square CutCornerShape, and the same
 * shape is passed to the button so the two line up. While the bar draws, it uses an offscreen
 * layer so clearing the outline removes only bar pixels. Tapping an item navigates to its route;
 * the button calls superAppClick.
 */
package com.aldevel.animeson.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.aldevel.animeson.R
import com.aldevel.animeson.navigation.bottombar.NavBarItems
import com.aldevel.animeson.ui.theme.Malachite
import com.aldevel.animeson.util.drawWithLayer

@Composable
fun BottomBarWithCutOutShape(
    navController: NavHostController,
    bottomBarState: Boolean,
    superAppClick: () -> Unit
) {

    val localDensity = LocalDensity.current
    val fabSizePx = with(localDensity) {70.dp.toPx()}
    // A 50 percent cut on every corner of a square meets at the edge midpoints, so the outline is
    // a diamond.
    val shape = CutCornerShape(50)
    // At density 2.0, fabSizePx is 140, so the outline bounds are a 140 by 140 pixel square.
    val shapePath = shape.createOutline(Size(fabSizePx, fabSizePx), LocalLayoutDirection.current, localDensity)

    // Passing the full height as the offset makes the bar enter from just below its final position
    // and leave the same way.
    AnimatedVisibility(
        visible = bottomBarState,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // The Box stacks the button over the bar so the button can overhang the bar's top edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            BottomNavigation(
                modifier = Modifier.drawWithLayer {
                    with(drawContext.canvas.nativeCanvas) {
                        // Offscreen layer so the cleared outline only cuts through the bar
                        val checkPoint = saveLayer(null, null)
                        val path = shapePath.bounds
                        val pathHeight = path.height
                        val pathWidth = path.width

                        // With a 1080 pixel bar and a 140 pixel outline, cutOutXOffset is (1080 -
                        // 140) / 2 = 470, which centres the notch horizontally.
                        val cutOutEdge = size.width
                        val cutOutOffset = cutOutEdge - pathWidth

                        val cutOutXOffset = (cutOutOffset) / 2f
                        // Shifting up by half the outline height puts the diamond's centre on the
                        // bar's top edge, so only its lower half cuts into the bar.
                        val cutOutYOffset = -pathHeight / 2f

                        // The bar content must be drawn before the clear, or there would be
                        // nothing in the layer to erase.
                        drawContent()
                        with(drawContext) {
                            val rectSize = size
                            // The save and restore pair keeps the translation from leaking into
                            // later drawing.
                            canvas.save()
                            transform.translate(
                                left = cutOutXOffset,
                                top = cutOutYOffset
                            )
                            // BlendMode.Clear ignores the colour and zeroes the pixels inside the
                            // outline, leaving a transparent hole.
                            drawOutline(
                                outline = shapePath,
                                color = Color.Transparent,
                                blendMode = BlendMode.Clear
                            )
                            canvas.restore()
                            // Reassigns the size read before the translation to the draw context.
                            size = rectSize
                        }
                        // Returns the canvas to its state before saveLayer and composites the
                        // layer, hole included, onto the screen.
                        restoreToCount(checkPoint)
                    }
                },
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.secondary
            ) {
                // Observing the back stack as state makes the selected item update after each
                // navigation.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination?.route
                // The weighted spacer before the item at index 2 opens an empty middle slot under
                // the button, so the first two items sit to its left.
                NavBarItems.BarItems.forEachIndexed { index, navItem ->
                    if (index == 2) Spacer(
                        Modifier.weight(1f)
                    )
                    // Unselected items use the same green at 30 percent alpha.
                    val color = Malachite.copy(0.3f)
                    BottomNavigationItem(
                        selected = currentDestination == navItem?.route,
                        onClick = {
                            navItem?.route?.let {
                                navController.navigate(it) {

                                    // Pop up to the start destination of the graph to
                                    // avoid building up a large stack of destinations
                                    // on the back stack as users select items
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Avoid multiple copies of the same destination when
                                    // reselecting the same item
                                    launchSingleTop = true
                                    // Restore state when reselecting a previously selected item
                                    restoreState = true
                                }
                            }
                        },
                        icon = {
                            navItem?.let {
                                // Items without an icon or title simply omit that slot instead of
                                // failing.
                                Icon(
                                    imageVector = it.image,
                                    contentDescription = null
                                )
                            }
                        },
                        label = {
                            navItem?.title?.let {
                                Text(
                                    text = it,
                                    color = MaterialTheme.colorScheme.secondary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        },
                        selectedContentColor = Malachite,
                        unselectedContentColor = color
                    )
                }
            }
            // The fixed 56dp is treated as the bar height. At density 2.0 it is 112 pixels, so the
            // button is lifted by 56 pixels.
            val bottomNavigationHeight = with(LocalDensity.current) { 56.dp.roundToPx() }
            // Aligned top centre and lifted by half the bar height, the button is centred on the
            // top edge, matching where the notch is centred.
            FloatingActionButton(
                onClick = superAppClick,
                shape = shape,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset { IntOffset(x = 0, y = -(bottomNavigationHeight / 2)) }
            ) {
                // The image size uses integer division of the pixel height, for example 112 / 3 =
                // 37 pixels, which is then converted to dp.
                BaseAsyncImage(
                    model = R.drawable.aya,
                    modifier = Modifier
                        .size(with(LocalDensity.current) { (bottomNavigationHeight / 3).toDp() })
                )
            }
        }
    }
}
