/*
 * Lists the two ticket tabs, each with its label's string resource ID.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import com.aldevel.animeson.R

enum class MyTicketsTab(val text: Int) {
    ACTIVE(R.string.sw_tab_active_tickets),
    PLAYED(R.string.sw_played_games)
}
