/*
 * Subclasses ArrayList so the element type AnimeGenreResponseItem stays readable at runtime
 * through the generic superclass.
 */
package com.aldevel.animeson.data.response

import java.util.ArrayList

class AnimeGenreResponse : ArrayList<AnimeGenreResponseItem>()
