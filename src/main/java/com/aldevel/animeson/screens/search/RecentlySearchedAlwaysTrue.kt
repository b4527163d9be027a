/*
 * Singleton predicate that accepts every RecentlySearchedModel and returns true whatever the model
 * holds.
 */
package com.aldevel.animeson.screens.search

import com.aldevel.animeson.data.model.RecentlySearchedModel

internal object RecentlySearchedAlwaysTrue : (RecentlySearchedModel) -> Boolean {
    override fun invoke(it: RecentlySearchedModel): Boolean = true
}
