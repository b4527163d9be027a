/*
 * Lists the seven user status values that a ProfileViewItem carries.
 */
package com.aldevel.animeson.screens.profile

enum class UserStatusType {
    UYE, DESTEKCI, PREMIUM, SUPER_USER, UNDEFINED, MOD, GIFTED
}
