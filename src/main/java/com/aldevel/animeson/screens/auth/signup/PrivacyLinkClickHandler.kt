/*
 * Opens the link under a tapped character. The offset selects the first annotation tagged URL2
 * that covers that position, and its item is passed to the URI handler; with no match, nothing
 * happens.
 */
package com.aldevel.animeson.screens.auth.signup

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class PrivacyLinkClickHandler(
    private val linkString2: AnnotatedString,
    private val uriHandler: UriHandler
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        linkString2
            .getStringAnnotations("URL2", offset, offset)
            .firstOrNull()
            ?.let { stringAnnotation ->
                uriHandler.openUri(stringAnnotation.item)
            }
    }
}
