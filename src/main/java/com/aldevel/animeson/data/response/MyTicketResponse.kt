/*
 * Describes one held ticket as Gson reads it, nesting a full MyTicketItem and binding each
 * property to its SerializedName key.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Unlike the other properties, myTicketNumberList is typed as a non-null java.util.ArrayList of
 * Int, holding the JSON number array.
 */
data class MyTicketResponse(
    @SerializedName("id")
    var id: Int?,

    @SerializedName("myTicketItem")
    var myTicketItem: MyTicketItem?,

    @SerializedName("myTicketEnabled")
     var myTicketEnabled: Boolean?,

    @SerializedName("myTicketNumberList")
     var myTicketNumberList: ArrayList<Int>,

    @SerializedName("myTicketProfid")
     var myTicketProfid: Int?,

    @SerializedName("myTicketCreateTime")
     var myTicketCreateTime: String?,

    @SerializedName("myTicketUpdateTime")
     var myTicketUpdateTime: String?,

    @SerializedName("myTicketUser")
     var myTicketUser: Int?

)
