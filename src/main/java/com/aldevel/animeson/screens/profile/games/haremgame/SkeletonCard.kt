/*
 * Any removal callback the card fires becomes a plain card tap, with its two arguments ignored,
 * and selected changes only the size.
 */
package com.aldevel.animeson.screens.profile.games.haremgame

import androidx.compose.runtime.Composable
import com.aldevel.animeson.screens.profile.harem.HaremCard

/** A face-down card of the spin row, drawn like the placeholder card; the selected one is drawn larger. */
@Composable
fun SkeletonCard(randomId: Int, selected: Boolean, onCardClick: () -> Unit) {
    HaremCard(image = "???", name = "", id = "$randomId", power = "????", removeAction = { _, _ -> onCardClick() },
        scale = if (selected) 1.1f else 1f)
}
