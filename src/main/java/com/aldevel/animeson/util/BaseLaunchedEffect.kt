/*
 * A thin wrapper over a single-key LaunchedEffect. A key change cancels the running block before
 * starting it again.
 */
package com.aldevel.animeson.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Runs block when it enters composition and again whenever key changes. */
@Composable
fun BaseLaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key, block)
}
