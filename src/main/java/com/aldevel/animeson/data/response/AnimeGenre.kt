/*
 * One genre with id, name and photo link, each tied to its JSON key by @SerializedName and each
 * nullable.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class AnimeGenre(
    @SerializedName("id")
      var id: Int?,
      @SerializedName("genreName")
      var genreName: String?,
      @SerializedName("genrePhotolink")
      var genrePhotolink: String?
)
