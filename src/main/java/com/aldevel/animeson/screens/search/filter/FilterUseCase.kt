/*
 * Fetches the filter lists from the repository and returns them after the mapper's genre-list
 * mapping.
 */
package com.aldevel.animeson.screens.search.filter

import javax.inject.Inject

class FilterUseCase @Inject constructor(
    private val filterMapper: FilterMapper,
    private val filterRepository: FilterRepository
) {

    suspend fun getFilterLists() =
        filterMapper.mapGenreList(filterRepository.getFilterLists())
}
