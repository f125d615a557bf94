/*
 * Models the outcome of a loyalty action as three success cases carrying their payload, or one
 * error case carrying the throwable; toResource wraps any case in Resource.
 */
package com.seltatix.drabelio.feature.loyalty.viewmodel

import resource.Resource as Event
import app.loyalty.CheckinResult
import app.loyalty.AppRedemptionDetails
import galberia.GalberiaMessage

sealed class LoyaltyResult {
    fun toResource() = Event(this)
    data class CheckinComplete(val checkinResult: CheckinResult) : LoyaltyResult()
    data class LoyaltyError(val throwable: Throwable) : LoyaltyResult()
    data class MessageDeletionComplete(val message: GalberiaMessage) : LoyaltyResult()
    data class BankedRedemptionComplete(val details: AppRedemptionDetails) : LoyaltyResult()
}
