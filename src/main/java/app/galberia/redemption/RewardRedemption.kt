/*
 * Redeems a reward by id; rewardId defaults to 0.
 */
package app.galberia.redemption

data class RewardRedemption(val rewardId: Long = 0, val redemptionLocation: RedemptionLocation? = null) :
    Redemption()
