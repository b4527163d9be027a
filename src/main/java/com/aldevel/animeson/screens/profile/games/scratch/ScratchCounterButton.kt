/*
 * Draws a small rounded square button that shows a drawable resource icon. When disabled it fades
 * its primary background to half opacity and ignores clicks; the click action defaults to doing
 * nothing.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ScratchCounterButton(icon: Int, enabled: Boolean = true, onClick: () -> Unit = {}){
    // copy(0.5f) changes only the alpha, so the disabled fill is the same primary colour; the 26dp
    // size bounds both the fill and the click area.
    Box(modifier = Modifier.background(if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(0.5f), shape = RoundedCornerShape(8.dp)).size(26.dp).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center){
        // The image has no size of its own, so it is bounded by the 26dp box and Crop trims
        // whatever does not fit.
        Image(painter = painterResource(id = icon), contentDescription = "", alignment = Alignment.Center, contentScale = ContentScale.Crop)
    }
}
