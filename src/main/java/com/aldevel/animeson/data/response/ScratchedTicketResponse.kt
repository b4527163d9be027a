/*
 * Holds the parsed result of scratching a ticket; the JSON key kazanc fills profit.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class ScratchedTicketResponse(val status : String?,
                                   @SerializedName("kazanc" ) val profit :Int?)
