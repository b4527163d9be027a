/*
 * Generic key-based pager for one list. Each loadNextItems call asks onRequest for the page at
 * currentKey and routes the ApiResult to onSuccess or onError. It reports loading on and off
 * through onLoadUpdated around the request. currentKey and isMakingRequest are its only state and
 * are plain fields, so one paginator serves one list from one coroutine context.
 */
package com.aldevel.animeson.data.paging

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess

/**
 * Loads one page per call from the current key; a call made while a page is loading is dropped.
 * The next key comes from the items just loaded.
 */
class DefaultPaginator<Key, Item>(
    initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> ApiResult<List<Item>>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) {
    private var currentKey = initialKey
    private var isMakingRequest = false

    suspend fun loadNextItems() {
        // The call is dropped, not queued; two scroll triggers in a row fetch only one page.
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)
        // The flag is cleared before the result is handled, so onSuccess may itself start the next
        // load.
        isMakingRequest = false
        // For ApiError, the message is wrapped in an Exception so onError gets a Throwable;
        // ApiException passes its own e.
        when (result) {
            is ApiSuccess -> {
                // The key advances only on success, and an error leaves currentKey as it was, so
                // the next call retries the same page. For example, if getNextKey returns 3 for
                // the loaded items, the following call requests key 3.
                currentKey = getNextKey(result.data)
                onSuccess(result.data, currentKey)
            }
            is ApiError -> onError(Exception(result.message))
            is ApiException -> onError(result.e)
        }
        onLoadUpdated(false)
    }
}
