/*
 * Holds a list of genre items as a single response type.
 */
package com.aldevel.animeson.data.response

class GenresResponse : ArrayList<GenresResponseItem>()
