/*
 * Shows a list of language names, each with a radio button, under a scaffold whose back icon calls
 * router.goBack. Tapping a radio button records its row index as the selection. It then stores a
 * language code in AppPreferences, makes that locale the JVM default, writes it into the context's
 * resource configuration and shows a toast. The selection lives only in remembered composition
 * state, so the saved preference is never read back here.
 */
package com.aldevel.animeson.screens.profile.language

import android.content.res.Configuration
import android.content.res.Resources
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import java.util.Locale

@Composable
fun LanguageScreen(router: Router) {

    // Starts at -1, which matches no row index, so no radio button shows as selected on entry,
    // even when a language was saved earlier.
    var selectedItem by remember { mutableStateOf(-1) }

    // Row order sets the mapping in the click handler: index 0 is English and stores "en", index 1
    // is Turkish and stores "tr". A label added here without a matching when branch could be
    // selected but would change nothing. Labels are resolved through the current resources, so
    // they appear in the active locale.
    val languageList =
        listOf(
            stringResource(R.string.english),
            stringResource(R.string.turkish)
        )

    val configuration = LocalConfiguration.current

    // Captured here because the click lambda is not composable and cannot read LocalContext
    // itself, but it needs the context for resources and the toast.
    val context = LocalContext.current

    BaseScaffold(
        Modifier,
        Icons.Default.ArrowBack,
        title = stringResource(R.string.language),
        onBackClick = { router.goBack() }
    ) { paddingValues ->

        Column(
            modifier = Modifier.padding(start = 16.dp, top = paddingValues.calculateTopPadding(), end = 16.dp)
        ) {
            LazyColumn {
                itemsIndexed(languageList) { index, item ->

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AnimesonTitleSmall(text = item, color = MaterialTheme.colorScheme.secondary, modifier = Modifier)
                        // Shown as checked only while its index equals selectedItem. A tap
                        // re-renders the radio group, so exactly one row is checked afterwards.
                        RadioButton(
                            selected = (selectedItem == index),
                            onClick = {
                                selectedItem = index

                                when (index) {
                                    // The match uses the row position, which follows
                                    // languageList order and does not depend on the locale.
                                    0 -> {
                                        AppPreferences.language = "en"
                                        val locale = Locale("en")
                                        java.util.Locale.setDefault(locale)
                                        // The configuration object from resources is changed in
                                        // place and then passed back through updateConfiguration,
                                        // which applies the new locale to these resources.
                                        val resources: Resources = context.resources
                                        val config: Configuration = resources.configuration
                                        config.locale = locale
                                        resources.updateConfiguration(config, resources.displayMetrics)
                                        context.toast(R.string.lanugage_success_toast)
                                    }
                                    // Same steps as the English branch, but the locale is created
                                    // before the preference is stored. The two steps are
                                    // independent, so their order has no effect.
                                    1 -> {
                                        val locale = Locale("tr")
                                        AppPreferences.language = "tr"
                                        java.util.Locale.setDefault(locale)
                                        val resources: Resources = context.resources
                                        val config: Configuration = resources.configuration
                                        config.locale = locale
                                        resources.updateConfiguration(config, resources.displayMetrics)
                                        context.toast(R.string.lanugage_success_toast)
                                    }
                                }
                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = MaterialTheme.colorScheme.primary,
                                unselectedColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                            )
                        )
                        // Inside the Row this spacer has no width and is only 8dp tall. It adds no
                        // gap between rows and counts only as a third child in the SpaceBetween
                        // arrangement.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
