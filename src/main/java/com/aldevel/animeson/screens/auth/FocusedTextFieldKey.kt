/*
 * Identifies which auth text field has focus, with NONE meaning none.
 */
package com.aldevel.animeson.screens.auth

enum class FocusedTextFieldKey {
    NAME,
    MAIL,
    PASSWORD,
    RE_PASSWORD,
    YOUR_HERO,
    NICK_NAME,
    NONE
}
