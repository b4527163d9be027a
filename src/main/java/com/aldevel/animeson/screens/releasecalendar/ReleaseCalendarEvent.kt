/*
 * A sealed set of three singleton events (Clean, ChangeDay and AddList), none carrying data.
 */
package com.aldevel.animeson.screens.releasecalendar

sealed class ReleaseCalendarEvent {
    object Clean : ReleaseCalendarEvent()
    object ChangeDay : ReleaseCalendarEvent()
    object AddList : ReleaseCalendarEvent()
}
