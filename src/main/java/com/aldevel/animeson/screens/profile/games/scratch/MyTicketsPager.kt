/*
 * Shows a tab row above a horizontal pager, with one tab and one page for each MyTicketsTab value,
 * and both are driven by one shared pager state. Tapping a tab animates the pager to that page in
 * a coroutine. The pager's current page then decides which tab is drawn as selected, so swiping
 * and tapping stay in step. When the pager rests on a page, the caller's activeTab callback gets
 * that tab, and the caller's content lambda draws each page for its tab. The styling treats ACTIVE
 * as the tab rounded on the left and every other tab as rounded on the right.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.aldevel.animeson.ui.theme.Amethyst
import com.aldevel.animeson.ui.theme.FuelYellow
import com.aldevel.animeson.ui.theme.LaserLemon
import com.aldevel.animeson.ui.theme.White
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyTicketsPager(
    activeTab: (MyTicketsTab) -> Unit,
    modifier: Modifier = Modifier,
    isWinnings: Boolean? = false,
    content: @Composable (MyTicketsTab) -> Unit,
) {
    // Only an explicit false starts on page 0. Both true and null start on page 1, because null !=
    // false is true. The initial page is read only when the state is first remembered, so a later
    // change to isWinnings does not move the pager.
    val state = rememberPagerState(initialPage = if (isWinnings != false) 1 else 0)
    // This scope is tied to this composable and runs the tab-click animations, which are cancelled
    // if the composable leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection follows the pager instead of a separate variable, so a swipe updates the tab
        // row as well as a tap does.
        val selectedTabIndex = state.currentPage
        // The built-in indicator is emptied because each tab draws its own selected look: a filled
        // background and a gradient underline, or a top strip when unselected.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier
                .height(52.dp)
                .padding(horizontal = 16.dp)
                .border(width = 1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                .background(
                    White.copy(alpha = 0.55f), RoundedCornerShape(8.dp)
                ),
            backgroundColor = Color.Transparent,
            indicator = {},
        ) {
            // Tabs follow the enum's declaration order. Each index equals the pager page index
            // because the pager below builds its pages from the same values() list.
            MyTicketsTab.values().forEachIndexed { index, tab ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends until the animation ends, which is why
                            // it runs inside launch rather than directly in the click handler.
                            state.animateScrollToPage(index)
                        }
                    },
                ) {
                    // Report the tab once the pager has settled on it
                    if (state.currentPage == index && state.currentPageOffset.toDouble() == 0.0) {
                        // The offset is exactly zero only while the page is at rest, so frames in
                        // the middle of a swipe do not report. The check runs again on every
                        // recomposition of this tab, so the callback can fire more than once for
                        // the same tab.
                        activeTab(MyTicketsTab.values()[index])
                    }
                    // The selected tab gets the primary fill. ACTIVE rounds its left corners and
                    // any other tab its right corners, so the fill matches the 8dp rounded border
                    // of the whole row on that tab's outer side.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (state.currentPage == index) Modifier.background(
                                    MaterialTheme.colorScheme.primary,
                                    if (index == MyTicketsTab.ACTIVE.ordinal) RoundedCornerShape(
                                        topStart = 8.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 8.dp
                                    ) else RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 8.dp,
                                        bottomEnd = 8.dp,
                                        bottomStart = 0.dp
                                    )
                                ) else Modifier
                            )
                    ) {
                        // The underline reference is used only by the selected tab and the
                        // indicator reference only by an unselected one, so each tab lays out just
                        // two of the three.
                        val (text, underline, indicator) = createRefs()
                    
                        Text(
                            modifier = Modifier.constrainAs(text) {
                                // The label is centred both ways in the tab and sized to its text.
                                linkTo(parent.start, parent.end)
                                linkTo(parent.top, parent.bottom)
                                width = Dimension.wrapContent
                                height = Dimension.wrapContent
                            },
                            text = stringResource(id = tab.text),
                            style = MaterialTheme.typography.bodyMedium,
                            color = if (state.currentPage == index) Color.White else MaterialTheme.colorScheme.primary,
                            textAlign = TextAlign.Center,
                        )
                        if (state.currentPage == index) {
                            Box(
                                modifier = Modifier
                                    .background(brush = Brush.verticalGradient(
                                        listOf(LaserLemon, FuelYellow)
                                    ), shape = RoundedCornerShape(6.dp))
                                    .constrainAs(underline) {
                                        // The underline spans the tab width minus 24dp on each
                                        // side, is 2dp tall and sits 4dp below the label. For
                                        // example, a 160dp wide tab gives an underline 112dp wide.
                                        linkTo(parent.start, parent.end, 24.dp, 24.dp)
                                        top.linkTo(text.bottom, 4.dp)
                                        width = Dimension.fillToConstraints
                                        height = Dimension.value(2.dp)
                                    }
                            )
                        } else {
                            // An unselected tab gets a 4dp Amethyst strip along its top edge,
                            // rounded only at the row's outer top corner.
                            Box(
                                modifier = Modifier
                                    .background(
                                        Amethyst, if (index == MyTicketsTab.ACTIVE.ordinal) RoundedCornerShape(
                                            topStart = 8.dp,
                                            topEnd = 0.dp,
                                            bottomEnd = 0.dp,
                                            bottomStart = 0.dp
                                        ) else RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 8.dp,
                                            bottomEnd = 0.dp,
                                            bottomStart = 0.dp
                                        )
                                    )
                                    .constrainAs(indicator) {
                                        // The 3dp margin is put on the outer side of the row, at
                                        // the start for ACTIVE and at the end for other tabs,
                                        // which is the same side as the strip's rounded corner.
                                        if (index == MyTicketsTab.ACTIVE.ordinal) {
                                            linkTo(
                                                parent.start,
                                                parent.end,
                                                startMargin = 3.dp,
                                            )
                                        } else {
                                            linkTo(
                                                parent.start,
                                                parent.end,
                                                endMargin = 3.dp,
                                            )
                                        }
                                        
                                        top.linkTo(parent.top)
                                        width = Dimension.fillToConstraints
                                        height = Dimension.value(4.dp)
                                    }
                            )
                        }
                    }
                }
            }
        }
        
        // The page count comes from the enum size, so each tab has exactly one page. The padding
        // is 16dp on the sides and top, with none at the bottom, and pages have 16dp gaps between
        // them.
        HorizontalPager(
            modifier = Modifier
                .fillMaxSize(),
            count = MyTicketsTab.values().size,
            state = state,
            reverseLayout = false,
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 0.dp),
            itemSpacing = 16.dp,
        ) { pageIndex ->
            content(MyTicketsTab.values()[pageIndex])
        }
    }
}


@Preview
@Composable
fun MyTicketsPagerPreview() {

}
