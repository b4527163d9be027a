/*
 * Pairs a day name with its day number, both held as plain strings.
 */
package com.aldevel.animeson.screens.releasecalendar

data class ReleaseCalendarItem(val dayName: String, val dayNumber: String)
