/*
 * Checks form input and returns a string resource id for the first failed rule, or null when the
 * input passes. Rules are tested in order, so a short input reports only the length error.
 */
package com.aldevel.animeson.screens.auth

import android.util.Patterns
import com.aldevel.animeson.R

object InputValidator {
    fun getEmailErrorIdOrNull(input: String): Int? {
        return if (input.length < 2) {
            R.string.name_too_short
        } else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            R.string.email_format_not_match
        } else {
            null
        }
    }

    fun getPasswordErrorIdOrNull(input: String): Int? {
        return if (input.length < 8) {
            R.string.card_number_too_short
        } else {
            null
        }
    }

    fun getNickNameErrorIdOrNull(input: String): Int? {
        // Accepts 2 to 13 ASCII letters or digits: "ab_c" passes both length checks and then fails
        // the regex.
        val regex = "^[a-zA-Z0-9]+\$".toRegex()
        return if (input.length < 2) {
            R.string.name_too_short
        } else if (input.length > 13) {
            R.string.name_too_long
        } else if (!input.matches(regex)) {
            R.string.name_contains_non_letter
        } else {
            null
        }
    }

    fun getYourHeroNameErrorIdOrNull(input: String): Int? {
        return if (input.length < 2) {
            R.string.name_too_short
        } else if (input.length > 13) {
            R.string.name_too_long
        } else null
    }

    fun getRePasswordErrorIdOrNull(input1: String, input2: String): Int? {
        return when {
            // Length is checked before equality, so "abc" against "abc" still returns the length
            // error.
            input1.length < 8 -> R.string.card_number_too_short
            input1 != input2 -> R.string.passwords_not_match
            else -> null
        }
    }
}
