/*
 * Draws a small status tag showing the given title in Malachite over a 10%-opacity Malachite fill,
 * so the text and its background share one hue. The box wraps its width to the text and rounds its
 * corners at 4dp.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.ui.theme.Malachite

@Composable
fun StatusBox(title: String) {
    // The clip comes before the background so the tinted fill is cut to the rounded corners;
    // reversing them would paint square corners.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(4.dp))
        .background(
            Malachite.copy(alpha = 0.1f)
        )
        .wrapContentWidth(), contentAlignment = Alignment.TopStart) {
        // The padding sits inside the tinted box, so the fill extends 8dp beside and 4dp above and
        // below the text.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Malachite,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
