/*
 * Each call fetches through SearchRepository and hands the raw result straight to SearchMapper, so
 * callers only see mapped results. Plain and filtered searches both go through mapAllAnimeList and
 * come back in the same shape.
 */
package com.aldevel.animeson.screens.search

import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val searchMapper: SearchMapper,
    private val searchRepository: SearchRepository,
) {
    suspend fun getAnimeList(ordering: String, query: String) =
        searchMapper.mapAllAnimeList(searchRepository.getAllAnimeList(ordering, query))

    suspend fun getFilteredAnimeList(ordering: String, genre: String, publishYear: String, isFilm: Boolean) =
        searchMapper.mapAllAnimeList(searchRepository.getFilteredAnimeList(ordering, genre, publishYear, isFilm))

    suspend fun addAnimeToMyList(animeId: String) =
        searchMapper.addMyListAction(searchRepository.addAnimeToMyList(animeId))
}
