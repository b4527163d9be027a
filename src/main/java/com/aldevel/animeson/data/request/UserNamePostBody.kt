/*
 * Gson serializes the userName property under the JSON key "username".
 */
package com.aldevel.animeson.data.request

import com.google.gson.annotations.SerializedName

data class UserNamePostBody(
    @SerializedName("username") val userName: String
)
