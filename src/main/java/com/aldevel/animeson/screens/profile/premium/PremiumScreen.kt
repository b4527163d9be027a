/*
 * Renders the premium-subscription screen. A base scaffold with a back-arrow icon and a fixed
 * title wraps a column. The column holds a title in the primary colour and a subtitle in the
 * secondary colour, both read from string resources and separated by an 8 dp gap.
 */
package com.aldevel.animeson.screens.profile.premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.navigation.Router

@Composable
fun PremiumScreen(router: Router) {
    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Filled.ArrowBack,
        title = "Premium",
        onBackClick = {}
    ) {
        // Only the top inset from the padding the scaffold passes in is applied; the bottom and
        // sides get none.
        Column(
            modifier = Modifier.padding(top = it.calculateTopPadding())
        ) {
            // stringResource resolves the text during composition, so it follows the current
            // locale.
            AnimesonTitle(
                text = stringResource(id = R.string.subscribe_to_premium),
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(8.dp))
            AnimesonTitleSmall(
                text = stringResource(id = R.string.premium_subtitle),
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier
            )
        }
    }
}
