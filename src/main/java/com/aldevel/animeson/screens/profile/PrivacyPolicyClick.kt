/*
 * A click callback that passes the fixed privacy policy document address to Compose's UriHandler
 * to open.
 */
package com.aldevel.animeson.screens.profile

import androidx.compose.ui.platform.UriHandler

internal class PrivacyPolicyClick(
    private val uriHandler: UriHandler
) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri("https://policy-host.example/assets/img/privacypolicy.docx")
    }
}
