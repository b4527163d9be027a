/*
 * Shows a release calendar: a row of day cells running from the current date to the end of the
 * month, with the anime the view model returns for the chosen day below it. When the screen is
 * entered, one launched effect builds the day list and requests releases for the first day. A tap
 * in CalendarRow stores the day number and sets the view model's event to ChangeDay. A second
 * effect turns that event into a query for that day, then resets the event to Clean. Content is
 * drawn only while the collected state is Success.
 */
package com.aldevel.animeson.screens.releasecalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonScaffold
import com.aldevel.animeson.components.EmptyScreen
import com.aldevel.animeson.components.ReleaseScreenAnimeCardList
import com.aldevel.animeson.extansions.dayOfMonth
import com.aldevel.animeson.extansions.toDayOfWeekName
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.ui.theme.Malachite
import com.aldevel.animeson.ui.theme.Mirage
import com.aldevel.animeson.util.BaseLaunchedEffect
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters

@Composable
fun ReleaseCalendarScreen(router: Router){

   var currentDayOfNumber by remember { mutableStateOf(0) }
   var lastDayOfNumber by remember { mutableStateOf(0) }
   var dayOfAdd by remember { mutableStateOf(0L) }
   // Captured once and kept by remember, so every day name and the month end come from the same
   // moment even across recompositions.
   val current by remember { mutableStateOf(LocalDateTime.now()) }
   var today by remember { mutableStateOf(current.dayOfWeek) }
   // Filled by the launch effect each time the screen is entered; a state list, so filling it
   // redraws the day strip.
   val daysNumberList = remember { mutableStateListOf<ReleaseCalendarItem>() }
   val viewModel = hiltViewModel<ReleaseCalendarViewModel>()
   val animeList = viewModel.animeList.collectAsStateWithLifecycle()
   val event = viewModel.event
   // Despite its name, this holds the day number that CalendarRow reports (item.dayNumber parsed
   // to Int), not a position in the row.
   var selectedIndex by remember { mutableStateOf(0) }

   BaseLaunchedEffect(Unit){
      currentDayOfNumber = today.dayOfMonth()
      // Day of the month of the month's last day. For example, if current falls in a 31-day month,
      // the loop below runs from currentDayOfNumber up to 31.
      lastDayOfNumber = current.with(TemporalAdjusters.lastDayOfMonth()).dayOfMonth
      // One calendar item per day from today until the end of the month
      for (day in currentDayOfNumber..lastDayOfNumber ) {
         // DayOfWeek.plus wraps around the week, so an offset of 1 from SUNDAY gives MONDAY. The
         // name string is then mapped back through toDayOfWeekName.
         today = current.dayOfWeek.plus(dayOfAdd).name.toDayOfWeekName()
         daysNumberList.add(ReleaseCalendarItem(
            dayName = "${today.name}", dayNumber = "${day}"))
         dayOfAdd += 1
      }
      // If the range above was empty, the list has no items and the fallback string is passed
      // instead of a day number.
      viewModel.getReleasingAnime(firsDay = daysNumberList.getOrNull(0)?.dayNumber ?: "")
   }

   // Keyed on the event, so this reruns whenever the value read during composition changes.
   BaseLaunchedEffect(event){
      when (event) {
         is ReleaseCalendarEvent.Clean -> return@BaseLaunchedEffect
         is ReleaseCalendarEvent.AddList -> Unit
         is ReleaseCalendarEvent.ChangeDay -> viewModel.getSelectedDayAnime(selectedIndex.toString())
      }
      // Resetting to Clean lets a later tap set ChangeDay again and still change the key. If the
      // event stayed ChangeDay, repeated taps would not rerun the effect.
      viewModel.event = ReleaseCalendarEvent.Clean
   }

   // Every state except Success renders nothing, so the screen stays blank while loading or after
   // an error.
   when (animeList.value) {
       is ReleaseCalendarState.Initial -> Unit
       is ReleaseCalendarState.Error -> Unit
       is ReleaseCalendarState.Exception -> Unit
       ReleaseCalendarState.Loading -> Unit
       is ReleaseCalendarState.Success ->
           AnimesonScaffold(
               modifier = Modifier.padding(
                   top = 0.dp,
                   bottom = 58.dp
               ),
               title = "Release Calendar",
               iconClick = {}){ paddingValues ->
               Column(modifier = Modifier
                  .fillMaxSize()
                  .padding(
                     start = 16.dp,
                     top = 16.dp,
                     end = 16.dp,
                  ),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start,
               ){
                  // At most the first eight days are shown. The click sets selectedIndex before
                  // changing the event, because the event effect reads selectedIndex when it runs.
                  CalendarRow(paddingValues, daysNumberList.take(8).toMutableList()) {
                     selectedIndex = it
                     viewModel.event = ReleaseCalendarEvent.ChangeDay
                  }
                  Spacer(modifier = Modifier.height(16.dp))
                  // The list shown is read straight from copyAnimeList rather than from the
                  // collected state.
                  if (viewModel.copyAnimeList.isEmpty()){
                     EmptyScreen(
                        modifier = Modifier.padding(
                           top = paddingValues.calculateTopPadding()
                        ),
                        emptyText = stringResource(id = R.string.there_is_no_anime_to_release))
                  }else{
                     ReleaseScreenAnimeCardList(viewModel.copyAnimeList, Modifier){
                        router.goToDetailScreen(it)
                     }
                  }
               }
           }

   }

}

@Composable
private fun CalendarRow(
   paddingValues: PaddingValues,
   list : List<ReleaseCalendarItem>,
   clickDayAction: (day: Int) -> Unit) {

   // Tracks the highlighted cell by its position in the row, separately from the screen's
   // selectedIndex. It starts at 0, so the first day is highlighted before any tap.
   var selected by remember { mutableStateOf(0) }

   LazyRow(
      modifier = Modifier
         .fillMaxWidth()
         .padding(
            start = 2.dp,
            top = paddingValues.calculateTopPadding(),
            end = 2.dp,
            bottom = paddingValues.calculateBottomPadding()
         )
   ) {
      itemsIndexed(list){index, item ->
         Column(modifier = Modifier
            .height(80.dp)
            .width(55.dp)
            .clip(CircleShape)
            .background(if (selected == index) Malachite else Color.Transparent)
            .border(2.dp, if (selected != index) Mirage else Malachite, CircleShape)
            .clickable {
               selected = index
               // The day strings were built from the integer loop variable, so the parse back to
               // Int always gets digits.
               clickDayAction(item.dayNumber.toInt())
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
         ){
            // Shows the first three characters of the day name. A name shorter than three
            // characters would make subSequence throw.
            Text(text = item.dayName.subSequence(0,3).toString(), color = MaterialTheme.colorScheme.secondary)
            Text(text = item.dayNumber, color = MaterialTheme.colorScheme.secondary)
         }
         // Placed inside each item, so a gap also follows the last cell.
         Spacer(modifier = Modifier.width(16.dp))
      }
   }
}
