/*
 * Pairs a product id with a token; either may be null.
 */
package com.aldevel.animeson.data.model

data class ProductsDetail(
    val productId: String?,
    val token: String?
)
