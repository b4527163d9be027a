package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall

internal object ComposableSingletonsWheelViewKt {
    // Content of a close button
    val closeLabel: @Composable RowScope.() -> Unit = {
        AnimesonTitleSmall(
            stringResource(R.string.close),
            MaterialTheme.colorScheme.secondary,
            Modifier
        )
    }

    /**
     * Same content as closeLabel, rendered as the close-button label in the secondary colour; both
     * lambdas are stateless, so each is held once and reused across recompositions.
     */
    val secondCloseLabel: @Composable RowScope.() -> Unit = {
        AnimesonTitleSmall(
            stringResource(R.string.close),
            MaterialTheme.colorScheme.secondary,
            Modifier
        )
    }
}
