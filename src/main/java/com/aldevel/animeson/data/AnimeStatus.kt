/*
 * Lists anime airing states, each paired with a display label.
 */
package com.aldevel.animeson.data

enum class AnimeStatus(val status: String) {
    ON_GOING("On Going"),
    FINISHED("Finished"),
    NEW("New"),
    UNDEFINED("Undefined")
}
