// Stand-in for the vendor bot-defence SDK's error codes (com.evreren.mobile_sdk.EvreRenErrorCode).
package com.evreren.mobile_sdk

enum class EvreRenErrorCode(private val text: String) {
    INTERNAL_ERROR("Internal error");

    fun message(): String = text
}
