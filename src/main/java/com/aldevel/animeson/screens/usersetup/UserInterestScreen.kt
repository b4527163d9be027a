/*
 * Shows a setup step where the user picks interests from a grid of toggleable chips inside a
 * BaseScaffold, with two half-screen-width buttons underneath. A fixed list of labels is wrapped
 * into CustomChipListItem values, all unselected at first, and kept in remembered Compose state.
 * Each chip click replaces that state with the list returned by checkIsSelected for the clicked
 * index, and the grid redraws from the new list. The Next button hands control to the Router to
 * move on to the user information screen.
 */
package com.aldevel.animeson.screens.usersetup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.extansions.checkIsSelected
import com.aldevel.animeson.navigation.Router

/**
 * Takes the Router as its only way to leave this screen; the chosen chips stay in local state
 * inside this composable.
 */
@Composable
fun UserInterestScreen(router: Router) {
    // remember keeps the chip list across recompositions; without it every redraw would rebuild
    // the list with every isSelected set to false, wiping the user's choices.
    val interest = remember {
        mutableStateOf(
            listOf(
                "Bilim Kurgu",
                "Aksiyon",
                "Psikoloji",
                "Romantizm",
                "Dram",
                "Macera",
                "Polisiye",
                "Ecchi",
                "Okul",
                "Spor",
                "Vampir",
                "Seinen",
                "Shounen",
                "Tarihi",
                "Yemek",
                "Doğa Üstü",
                "Komedi",
                "Korku",
                "Büyü",
                "Fantastik",
                "Harem",
                "Müzik",
                "Shounen-Ai",
                "Shoujo-Ai",
                "Yaşamdan Kesitler"
            ).map { CustomChipListItem(it, false) })
    }
    // The content lambda gets the scaffold's paddingValues, and only the top value is applied
    // below so the content starts under the app bar.
    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Default.Close,
        hasBack = true,
        title = stringResource(id = R.string.choose_your_interest),
        onBackClick = {},
    ) { paddingValues ->
        Spacer(modifier = Modifier.height(24.dp))
        // Horizontal padding of 16dp on each side leaves, for example, 328dp of width on a
        // 360dp-wide screen for the grid and buttons.
        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp, top = paddingValues.calculateTopPadding())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.choose_your_interest_text),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Adaptive columns fit as many cells of at least 100dp as the width allows, so 328dp
            // gives 3 columns of about 109dp each, while a wider screen gains columns instead of
            // stretching chips.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 100.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Reading interest.value here ties the grid to the state, so assigning a new list
                // in onClick recomposes these chips; the index passed to checkIsSelected is the
                // item's position in that same list.
                itemsIndexed(interest.value) { index, movie ->
                    OutlinedButton(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                        shape = RoundedCornerShape(16.dp),
                        onClick = {
                            interest.value = interest.value.checkIsSelected(index)
                        },
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = if (!movie.isSelected) Color.Transparent else MaterialTheme.colorScheme.primary,
                            disabledContentColor = Color.Transparent
                        ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
                    ) {
                        Text(
                            text = movie.title,
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
            // Weighted children are measured after the title, spacer and grid, so the leftover
            // height is split one part to this Spacer and two parts to the button Row, pushing the
            // buttons toward the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // screenWidthDp is an Int, so halving it rounds down before conversion, e.g. 411
                // becomes 205.dp for each button.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .width((LocalConfiguration.current.screenWidthDp / 2).dp)
                        .height(40.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.surface
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.ignore).uppercase(),
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier.wrapContentSize(),
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // This is the only button with a navigation action; it calls
                // router.goToUserInformationScreen() without reading the interest state.
                Button(
                    onClick = {
                        router.goToUserInformationScreen()
                    },
                    modifier = Modifier
                        .width((LocalConfiguration.current.screenWidthDp / 2).dp)
                        .height(40.dp),
                    shape = RoundedCornerShape(16.dp),
                    elevation = ButtonDefaults.elevation(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    // The label comes from a string resource and is upper-cased at runtime, so it
                    // follows the active locale's text rather than a fixed spelling.
                    Text(
                        text = stringResource(id = R.string.next).uppercase(),
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier.wrapContentSize(),
                    )
                }
            }
        }
    }
}
