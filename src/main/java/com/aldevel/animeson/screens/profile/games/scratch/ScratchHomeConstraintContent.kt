/*
 * Builds the scratch-game home screen inside a ConstraintLayout scope owned by the caller, with an
 * animated slot, a ticket section, a buy button and a card summarising tickets, each bound to its
 * own reference and constraint set. Content clears the scope, creates four references, emits the
 * children, and then compares the scope's helper hash from before and after. When the two differ
 * it calls onHelpersChanged. Click actions are objects built from the router, coroutine scope and
 * sheet states passed in at construction. The card reads its ticket data from the screen state
 * supplied with them.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingBasket
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.home.CustomButton

import kotlinx.coroutines.CoroutineScope

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // helpersHashCode is internal in constraintlayout-compose 1.1
class ScratchHomeConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val screenWidth: Int,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetState: MutableState<BottomSheetState>,
    private val router: Router,
    private val safeScreenState: MyTicketScreenState
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun Content() {
        // Snapshot of the helper hash taken before reset, so the check after all children are
        // composed can tell whether the helpers changed.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // Destructures four fresh references after the reset; each child below binds to one of
        // them.
        val ( ref_animation,ref_ticket_section,ref_buy,ref_card) = scope.createRefs()
        val data = remember { mutableStateOf(true) }
        //ANIMATION-----------------------------------------------------------------------------------------
        AnimatedContent(
            targetState = data.value,
            modifier = with(scope) { Modifier.constrainAs(ref_animation, TicketTopConstraints) }
        ) {
        }
        //TICKET--------------------------------------------------------------------------------------------
        val ticketConstraints = remember(ref_animation) { TitleImageConstraint(ref_animation) }
        // Placed by constraints built from ref_animation and remembered per that reference; the
        // question click shows the question sheet through the coroutine scope and sheet states.
        TicketSection(
            modifier = with(scope) { Modifier.constrainAs(ref_ticket_section, ticketConstraints) },
            questionClick = ShowQuestionSheet(coroutineScope, sheetState, bottomSheetState),
            scratchClick = EmptyAction
        )
        //BUY------------------------------------------------------------------------------------------------
        CustomButton(
            icon = Icons.Default.ShoppingBasket,
            text = stringResource(R.string.buy),
            modifier = with(scope) {
                Modifier
                    .padding(16.dp)
                    .constrainAs(ref_buy, BottomCenterConstraint)
            },
            onClick = GoToBuyTicketScreen(router),
            width  = screenWidth.dp
        )
        //CARD LAST -----------------------------------------------------------------------------------
        Card(
            modifier = with(scope) {
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .constrainAs(ref_card, CenterConstraint)
            },
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Counts only tickets whose status is true; for example, three tickets with two
                // true give a title count of 2. This local shadows the outer data state.
                val data =
                    (safeScreenState as MyTicketScreenState.Success).ticketList.filter { it.status == true }
                AnimesonTitle(
                    text = stringResource(R.string.you_have_tickets, data.size),
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Banner loaded asynchronously from a remote image at a fixed 350 by 70 dp.
                BaseAsyncImage(
                    model = "https://files.catbox.moe/ycjv56.png",
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .width(350.dp)
                        .height(70.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Enabled whenever the ticket list has any entry, inactive ones included, and
                // opens the my-ticket screen.
                CustomButton(
                    icon = Icons.Default.ShoppingBasket,
                    text = stringResource(R.string.scratch),
                    modifier = Modifier.padding(16.dp),
                    onClick = GoToMyTicketScreen(router),
                    width = screenWidth.dp,
                    isEnabled = safeScreenState.ticketList.isNotEmpty()
                )
            }

        }

        val currentHelpersHashCode = scope.helpersHashCode
        // Notifies the caller only when composing the children changed the scope's helpers; an
        // equal hash skips the callback.
        if (currentHelpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
