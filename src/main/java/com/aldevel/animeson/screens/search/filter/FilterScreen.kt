/*
 * Lets the user pick filters in a sheet and reports them once, on Apply. Every choice lives in
 * remembered state local to this composable. An index holds the highlighted chip and a label holds
 * the value passed on; -1 and "" mean no genre or no year. Genres come from FilterViewModel, which
 * keeps them across reopenings, while types, years and sorts are built here.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitleSmall
import com.aldevel.animeson.screens.home.CustomButton
import com.aldevel.animeson.screens.usersetup.CustomChipListItem
import com.aldevel.animeson.util.BaseLaunchedEffect
import java.util.Calendar

/**
 * These labels are passed on as the type value; index 0, "Series", is the default.
 */
private val types = listOf("Series", "Movie")
// Labels String.handleOrdering() turns into an API ordering; "Year" is its default.
private val sorts = listOf("Year", "A-Z", "Newest", "Popular")

// The item classes are called from lambdas: the Compose compiler gives a class implementing a
// composable function type no generic invoke, so passing the instance itself fails at run time.

/**
 * Filter sheet of the search screen: a genre (loaded from the server), the type, a release year
 * and the sort. Apply passes (genre, type, sort, year); an unchosen genre or year is "".
 */
@Composable
fun FilterScreen(onApply: (genre: String, type: String, sort: String, year: String) -> Unit) {
    val viewModel: FilterViewModel = hiltViewModel()
    val genreState by viewModel.genreList.collectAsStateWithLifecycle()
    // -1 marks that no genre chip is selected yet.
    val genreIndex = remember { mutableStateOf(-1) }
    val genre = remember { mutableStateOf("") }
    val typeIndex = remember { mutableStateOf(0) }
    val type = remember { mutableStateOf(types[0]) }
    val sortIndex = remember { mutableStateOf(0) }
    val sort = remember { mutableStateOf(sorts[0]) }
    // Built once per entry into composition, newest first, one chip per year down to 2000. The
    // count is therefore the current year minus 1999.
    val years = remember {
        (Calendar.getInstance().get(Calendar.YEAR) downTo 2000).map { CustomChipListItem(it.toString(), false) }
    }
    val yearIndex = remember { mutableStateOf(-1) }
    val year = remember { mutableStateOf("") }
    // Holds the chips' selection flags for YearItemContent, starting from the all-unselected list.
    val yearList = remember { mutableStateOf(years) }

    // Keyed on Unit, so this runs once per entry. A list the view model already holds is not
    // fetched again.
    BaseLaunchedEffect(key = Unit) {
        if (genreState !is FilterState.Success) viewModel.loadGenreList()
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AnimesonTitleSmall(text = stringResource(R.string.genre), isBold = true)
        (genreState as? FilterState.Success)?.title?.let { genres ->
            val genreList = remember(genres) { mutableStateOf(genres.map { CustomChipListItem(it, false) }) }
            // A lazy grid inside a Column needs a bounded height. The 160 dp cap provides it, and
            // genres beyond it scroll.
            LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.heightIn(max = 160.dp)) {
                items(genres.size) { GenreItemContent(genres, genreIndex, genre, genreList)(this, it) }
            }
        }
        AnimesonTitleSmall(text = stringResource(R.string.type), isBold = true)
        // The fixed 40 dp height bounds the single-row horizontal grid, which scrolls sideways.
        LazyHorizontalGrid(rows = GridCells.Fixed(1), modifier = Modifier.height(40.dp)) {
            items(types.size) { FilterTypeItem(types, typeIndex, type)(this, it) }
        }
        AnimesonTitleSmall(text = stringResource(R.string.release_year), isBold = true)
        LazyHorizontalGrid(rows = GridCells.Fixed(1), modifier = Modifier.height(40.dp)) {
            items(years.size) { YearItemContent(years, yearIndex, year, yearList)(this, it) }
        }
        AnimesonTitleSmall(text = stringResource(R.string.sort), isBold = true)
        LazyHorizontalGrid(rows = GridCells.Fixed(1), modifier = Modifier.height(40.dp)) {
            items(sorts.size) { FilterSortItem(sorts, sortIndex, sort)(this, it) }
        }
        // Values are read at click time, so only the last chip chosen in each group is passed on.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onApply(genre.value, type.value, sort.value, year.value) },
            text = stringResource(R.string.apply),
        )
    }
}
