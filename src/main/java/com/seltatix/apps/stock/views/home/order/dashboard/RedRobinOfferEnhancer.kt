/*
 * Enriches loyalty offers with reward data from a repository. Each offer whose title matches a
 * reward name, ignoring case, takes that reward's short description and image. Every other offer
 * gets the image of the reward with id "00000". A failed fetch is logged and treated as an empty
 * reward list, while cancellation is rethrown so coroutine cancellation still propagates. The
 * result puts offers with an expiration time first, earliest first.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import app.loyalty.AppLoyaltyOffer
import app.loyalty.OffersRefresher
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

class RedRobinOfferEnhancer(private val redRobinRewardRepository: RewardRepository) : OffersRefresher {

    override suspend fun refreshOffers(offers: List<AppLoyaltyOffer>): List<AppLoyaltyOffer> {
        val rewards = try {
            // A null result or a null rewards list both become an empty list, so every offer then
            // goes down the unmatched branch.
            redRobinRewardRepository.fetchRewards().getOrNull()?.rewards ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log.error(e, "Failed to fetch RedRobin rewards for enhancing offers")
            emptyList()
        }

        // The reward with id "00000" supplies the fallback image
        val defaultReward = rewards.find { it.id == "00000" }
        val defaultImage = defaultReward?.lifestyleImage.orEmpty()

        val mapped = offers.map { offer ->
            val matched = rewards.find { it.name.equals(offer.title, ignoreCase = true) }
            if (matched != null) {
                offer.copy(
                    shortDescription = matched.shortDescription ?: "",
                    previewImageUrl = if (!matched.lifestyleImage.isNullOrEmpty()) matched.lifestyleImage else defaultImage
                )
            } else {
                offer.copy(
                    previewImageUrl = defaultImage
                )
            }
        }

        // Example: expirations null, 5 and 2 sort to 2, 5, null, because the null check ranks
        // false before true and ties are then ordered by time.
        return mapped.sortedWith(
            FallbackDescriptionComparator(DescriptionNullComparator())
        )
    }

    private class DescriptionNullComparator : Comparator<AppLoyaltyOffer> {
        override fun compare(o1: AppLoyaltyOffer, o2: AppLoyaltyOffer): Int {
            return kotlin.comparisons.compareValues(o1.expirationTime == null, o2.expirationTime == null)
        }
    }

    private class FallbackDescriptionComparator(
        private val comparator: Comparator<AppLoyaltyOffer>
    ) : Comparator<AppLoyaltyOffer> {
        override fun compare(o1: AppLoyaltyOffer, o2: AppLoyaltyOffer): Int {
            val result = comparator.compare(o1, o2)
            return if (result == 0) kotlin.comparisons.compareValues(o1.expirationTime, o2.expirationTime)
            else result
        }
    }
}
