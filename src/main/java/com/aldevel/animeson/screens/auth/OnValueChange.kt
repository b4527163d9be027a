/*
 * Names the callback type that receives a field's updated InputWrapper.
 */
package com.aldevel.animeson.screens.auth

typealias OnValueChange = (inputWrapper: InputWrapper) -> Unit
