/*
 * Converts the SDK's reward, redemption, challenge, account history, user and check-in models into
 * the app's own types, with one extension function for each source. Most fields are copied as they
 * are, except where defaults fill gaps and where a date or the metadata is parsed.
 */
package app.loyalty

import app.galberia.checkin.GalberiaCheckinResult
import com.google.gson.JsonParser
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import logging.Logger
import org.joda.time.DateTime
import galberia.GalberiaChallengeDetails
import galberia.GalberiaAccountHistoryItem
import galberia.GalberiaAccountHistoryItem.EventType2
import galberia.GalberiaRedemptionDetails
import galberia.GalberiaReward

/**
 * Mapper functions for converting SDK models to app models.
 */

fun GalberiaRedemptionDetails.toRedemptionDetails(): AppRedemptionDetails {
    return AppRedemptionDetails(
        redemptionId = this.redemptionId,
        redeemableId = this.redeemableId,
        redeemableName = this.redeemableName,
        redemptionTrackingCode = this.redemptionTrackingCode
    )
}

/**
 * Only the first progress entry is used; any later entries are ignored.
 */
fun GalberiaChallengeDetails.toChallengeDetails(): AppChallengeDetails {
    // An empty progress list from the SDK gives 0 of 0.
    return AppChallengeDetails(
        name = this.name,
        description = this.description,
        progress = ChallengeProgress(this.progress.firstOrNull()?.completedSteps ?: 0, this.progress.firstOrNull()?.totalSteps ?: 0),
        pastCompletions = this.pastCompletions,
        challengeStatus = this.challengeStatus
    )
}

fun GalberiaAccountHistoryItem.toHistoryItem(): AppLoyaltyHistoryItem {
    // A null event type becomes EventType2.Unknown, the same value as the app model's own default.
    return AppLoyaltyHistoryItem(
        title = this.eventTitle,
        date = this.date,
        eventType = this.eventType ?: EventType2.Unknown,
        eventValue = this.eventValue,
        expirationTime = this.eventExpiry,
        description = this.description
    )
}

fun DrabeLioUser.toUserProfile(): AppLoyaltyUser {

    // If DateTime.parse rejects createdAt, the error is logged and the member-since date is null,
    // so the mapping does not fail. The time of day is dropped.
    val memberSince = try {
        DateTime.parse(this.createdAt).toLocalDate()
    } catch (exception: Throwable) {
        Logger.log.e(exception)
        null
    }

    // A null email subscription counts as not opted in.
    return AppLoyaltyUser(
        userId = this.userId,
        firstName = this.firstName,
        createdAt = memberSince,
        birthdayDate = this.birthdayDate,
        contactNumber = this.contactNumber,
        emailOptIn = this.emailSubscription ?: false
    )
}

fun GalberiaReward.toOffer(): AppLoyaltyOffer {

    // If the text contains "ordering_apps" anywhere, it is parsed as a JSON object and only that
    // key's string is kept. For example, {"ordering_apps":"all"} gives all. Other text is returned
    // unchanged.
    fun parseOrderingApps(text: String): String {
        return if (text.contains("ordering_apps")) {
            val parser = JsonParser()
            val json = parser.parse(text).asJsonObject
            json.get("ordering_apps").asString
        } else {
            text
        }
    }

    // The reward id is turned into a string. A null readAt stays null and does not become text.
    return AppLoyaltyOffer(
        id = this.rewardId.toString(),
        title = this.name,
        description = this.description,
        previewImageUrl = this.rewardImageUrl,
        expirationTime = this.expiringAt,
        redemptionDetails = this.redemptionDetails?.toRedemptionDetails(),
        metaData = parseOrderingApps(this.metaData),
        readAt = this.readAt?.toString()
    )
}

/**
 * Only the check-in id is carried over.
 */
fun GalberiaCheckinResult.toCheckinResult(): CheckinResult {
    return CheckinResult(checkinId = this.checkinId)
}
