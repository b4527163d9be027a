/*
 * Shows a two-option theme picker whose radio buttons write the chosen mode to
 * AppPreferences.isDark and confirm it with a toast. Which row is marked is kept only in local
 * Compose state, and the back arrow returns through the router.
 */
package com.aldevel.animeson.screens.profile.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router

@Composable
fun ThemeScreen(
    router: Router
) {
    // The value -1 matches no row index, so both buttons start unmarked each time the screen is
    // composed. The stored preference is not read back here.
    var selectedItem by remember { mutableStateOf(-1) }
    // List order fixes the indices: dark is 0 and light is 1. The radio buttons compare
    // selectedItem against these indices.
    val languageList = listOf(
        stringResource(id = R.string.dark),
        stringResource(id = R.string.light)
    )
    // The context is captured here because the onClick lambda runs outside composition and needs
    // it to resolve strings and show the toast.
    val context = LocalContext.current

    BaseScaffold(
        modifier = Modifier,
        title = stringResource(id = R.string.theme),
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = {
            router.goBack()
        }
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = it.calculateTopPadding()
                )
        ) {
            LazyColumn {
                itemsIndexed(languageList) { index, language ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically

                    ) {
                        AnimesonTitleSmall(
                            text = language,
                            color = MaterialTheme.colorScheme.secondary,
                            modifier = Modifier
                        )

                        RadioButton(
                            selected = selectedItem == index,
                            onClick = {
                                selectedItem = index
                                if (language == context.getString(R.string.light)) {
                                    AppPreferences.isDark = false
                                    context.toast(R.string.theme_change_success)
                                } else if (language == context.getString(R.string.dark)) {
                                    AppPreferences.isDark = true
                                    context.toast(R.string.theme_change_success)
                                }

                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = MaterialTheme.colorScheme.primary,
                                unselectedColor = MaterialTheme.colorScheme.primary.copy(0.4f)
                            )
                        )
                        // As a third child under SpaceBetween, this zero-width spacer takes the
                        // end slot. That places the radio button midway between the title and the
                        // row's edge.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
