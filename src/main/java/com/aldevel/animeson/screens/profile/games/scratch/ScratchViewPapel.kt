/*
 * Renders one scratch-game paper card: a background image with the amount and a fixed "Point"
 * label stacked at its centre, plus an optional win or lose badge pinned to the bottom-end corner.
 * The font size is chosen from the amount's length, and the enabled flag fades the paper and text
 * but not the badge. The preview shows a losing card worth 99.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aldevel.animeson.R

@Composable
@Preview
fun SWPapelPreview(){
    SWPapel(amount = 99, isWin = false)
}

@Composable
fun SWPapel(
    modifier: Modifier = Modifier,
    amount: Int,
    isWin: Boolean? = null,
    isEnabled:Boolean = true
) {

    // Long amounts get a smaller font so they fit on the paper
    var amountTextSize = 20.sp
    var amountBottomTextSize = 20.sp
    // Counts characters of the decimal string, including any minus sign: 123456 and -12345 both
    // have six, so both lines drop to 15sp, while 12345 stays at 20sp.
    if (amount.toString().length > 5) {
        amountTextSize = 15.sp
        amountBottomTextSize = 15.sp
    }

    // The same alpha goes to the background image and to the text column; the win/lose badge below
    // is always drawn at full opacity.
    val alpha = if (isEnabled){
        1f
    } else {
        0.3f
    }


    Box(
        modifier = modifier.wrapContentSize(), contentAlignment = Alignment.Center
    ) {

        Image(
            painter = painterResource(id = R.drawable.sw_papel_bg),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            alpha = alpha
        )

        // Start alignment here is overridden by each Text's CenterHorizontally, so both lines sit
        // centred over the background.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The opposite 2dp offsets nudge the amount down and the label up, pulling the two
            // lines closer without changing their measured layout.
            Text(
                text = amount.toString(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = 2.dp)
                ,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.error,
                      fontSize = amountTextSize
                ),
                textAlign = TextAlign.Center
            )
            Text(
                text = "Point",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-2).dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = amountBottomTextSize
                ),
                textAlign = TextAlign.Center
            )
        }
        
        // A null isWin draws no badge; true shows sw_win and false shows sw_lose.
        isWin?.let { isWin->
         Image(
             painter = painterResource(id = if (isWin) R.drawable.sw_win else R.drawable.sw_lose),
             contentDescription = "",
             modifier = Modifier
                 .align(Alignment.BottomEnd),
             contentScale = ContentScale.Inside
         )
        }
    }

}
