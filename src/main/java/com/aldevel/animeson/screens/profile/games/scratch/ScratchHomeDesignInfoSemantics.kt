// Measurer and designInfoProvider are internal in constraintlayout-compose 1.1
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that hands a Measurer to the layout's design-info provider; being a function
 * object, it can be passed straight to a semantics modifier.
 */
class ScratchHomeDesignInfoSemantics(
    val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
