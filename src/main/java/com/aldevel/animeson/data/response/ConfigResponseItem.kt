/*
 * One configuration entry whose payload is a nested ConfigJson; every field is nullable.
 */
package com.aldevel.animeson.data.response

data class ConfigResponseItem(
    val configCreateTime: String?,
    val configInfo: String?,
    val configJson: ConfigJson?,
    val configName: String?,
    val configUpdateTime: String?,
    val configVersion: Int?
)
