/*
 * Lists four action kinds: delete, add, update and an undefined value.
 */
package com.aldevel.animeson.data.request

enum class ActionStatus {
    DELETE,
    ADD,
    UNDEFINED,
    UPDATE
}
