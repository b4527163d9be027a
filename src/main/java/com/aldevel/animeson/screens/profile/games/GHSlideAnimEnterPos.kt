/*
 * Edge from which CustomSlideAnim slides its content in.
 */
package com.aldevel.animeson.screens.profile.games

enum class GHSlideAnimEnterPos {
    TOP, BOTTOM, START, END
}
