package com.alvorio.dailyhoroscope.model

/** One item of the cart list; prices and discounts are kept as the server's strings. */
data class CartDataModel(
    val basePrice: String,
    val defaultDiscount: String,
    val appDiscount: String,
    val subscriptionDiscount: String,
    val couponDiscount: String,
    val consultationData: String?,
    val productSku: String,
    val productImage: String?,
    val reportLanguage: String?,
    val userProfile: String?
)
