/*
 * A list of ConfigResponseItem; extending ArrayList gives it every list operation.
 */
package com.aldevel.animeson.data.response

class ConfigResponse : ArrayList<ConfigResponseItem>()
