/*
 * Builds the bottom bar entries once, when NavBarItems is first accessed, by reading the stored
 * user name. Later changes to that name do not alter the list.
 */
package com.aldevel.animeson.navigation.bottombar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search

import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.navigation.Screens

object NavBarItems {
	/**
	 * The list always has four slots. Home and Search become null when the user name equals
	 * "googlePlay", which leaves Chat and Profile as the only non-null entries, so consumers must
	 * skip nulls.
	 */
	val BarItems: List<BottomBarItem?> = listOf(
		if (AppPreferences.userName != "googlePlay"){
			BottomBarItem(
				title = "Home",
				image = Icons.Filled.Home,
				route = Screens.Home.route
			)
		} else null,

		if (AppPreferences.userName != "googlePlay"){
			BottomBarItem(
				title = "Search",
				image = Icons.Filled.Search,
				route = Screens.SearchScreen.route
			)
		} else null,

		BottomBarItem(
			title = "Chat",
			image = Icons.Filled.Chat,
			route = Screens.ChatScreen.route
		),
		BottomBarItem(
			title = "Profile",
			image = Icons.Filled.Person,
			route = Screens.Profile.route
		)
	)


}
