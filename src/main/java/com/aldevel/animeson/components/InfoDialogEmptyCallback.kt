/*
 * A no-op callback object; invoking it does nothing at all.
 */
package com.aldevel.animeson.components

private object InfoDialogEmptyCallback : () -> Unit {
    override fun invoke() {}
}
