/*
 * Wraps ConfigResponseItem's payload: a nullable list of nullable strings.
 */
package com.aldevel.animeson.data.response

data class ConfigJson(
    val result: List<String?>?
)
