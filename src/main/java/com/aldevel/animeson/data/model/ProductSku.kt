/*
 * Groups product details in a nullable list, so absent and empty differ.
 */
package com.aldevel.animeson.data.model

data class ProductSku(
    val productSku:List<ProductsDetail>?
)
