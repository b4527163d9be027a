/*
 * Callback that asks the view model to load its next page of items.
 */
package com.aldevel.animeson.screens.videoplayer

class LoadNextItemsAction(private val viewModel: VideoPlayerViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.loadNextItems()
    }
}
