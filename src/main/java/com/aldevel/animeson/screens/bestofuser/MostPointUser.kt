/*
 * Displays a user ranking by points. The view model's point state is read as lifecycle-aware
 * Compose state, and each value is drawn inside a scaffold whose back button calls the router.
 * Error and exception states get error screens, and success gets a numbered list. While the state
 * is Initial, the screen asks the model to load the ranking, and another branch is drawn once the
 * state moves on.
 */
package com.aldevel.animeson.screens.bestofuser

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.components.ErrorScreen
import com.aldevel.animeson.components.ServerExceptionScreen
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.common.CommonViewModel
import com.aldevel.animeson.screens.common.MostPointState

@Composable
fun MostPointScreen(router: Router) {
    // Hilt supplies the view model scoped to the current ViewModelStoreOwner, so the same instance
    // and its state outlive recompositions.
    val model = hiltViewModel<CommonViewModel>()
    // Collection pauses below the STARTED lifecycle state. Delegated properties can't be
    // smart-cast, so the branches below cast pointState explicitly.
    val pointState by model.userPointInfo.collectAsStateWithLifecycle()

    BaseScaffold(
        modifier = Modifier,
        navigationIcon = Icons.Default.ArrowBack,
        title = stringResource(R.string.point_ranking_title),
        onBackClick = { router.goBack() },
        content = { paddingValues ->
            when (pointState) {
                is MostPointState.Error -> {
                    ErrorScreen((pointState as MostPointState.Error).message.toString(),stringResource(R.string.error))
                }
                is MostPointState.Exception -> {
                    ServerExceptionScreen()
                }
                // The load call runs during composition, so it repeats on every recomposition
                // while the state stays Initial.
                MostPointState.Initial -> {
                    // Nothing loaded yet: request the ranking
                    model.getMostPointUser()
                }
                is MostPointState.Success -> {
                    // Only the scaffold's top padding is applied, which keeps the first row below
                    // the top bar.
                    LazyColumn(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                        // Rank comes from list position, so the list must arrive already sorted:
                        // index 0 shows "1" and gets isFirstIndex, and index 2 shows "3".
                        itemsIndexed((pointState as MostPointState.Success).profileViewItem) { index, item ->
                            MostPointOfUserView(item.userimage,item.username,item.userPuan, isFirstIndex = index == 0, modifier = Modifier, index = (index + 1).toString())
                        }
                    }
                }
            }
        }
    )
}
