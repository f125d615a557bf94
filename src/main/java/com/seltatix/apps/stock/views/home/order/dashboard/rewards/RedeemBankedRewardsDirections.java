/*
 * Builds the navigation action from the redeem-banked-rewards screen to the scan-redemption-result
 * screen. toScanRedemptionResult creates a ToScanRedemptionResultAction, which checks two string
 * arguments and stores them in a map. The navigation library then reads getActionId and
 * getArguments. getArguments copies the map into a Bundle under the same keys that
 * ScanRedemptionResultFragmentArgs.fromBundle requires on the other side.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.redrobin.appstore.R;

import java.util.HashMap;

public class RedeemBankedRewardsDirections {
    /**
     * Both arguments are required; a null for either makes the constructor throw
     * IllegalArgumentException.
     */
    public static ToScanRedemptionResultAction toScanRedemptionResult(String rewardsCount,
                                                                      String redemptionTrackingCode) {
        return new ToScanRedemptionResultAction(rewardsCount, redemptionTrackingCode);
    }

    public static class ToScanRedemptionResultAction implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor fills both keys, and no other code in
         * this class changes it.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToScanRedemptionResultAction(String rewardsCount,
                                             String redemptionTrackingCode) {
            // The null checks run in order, so a null rewardsCount is reported even when the
            // tracking code is also null.
            if (rewardsCount == null) {
                throw new IllegalArgumentException("Argument \"rewardsCount\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rewardsCount", rewardsCount);
            if (redemptionTrackingCode == null) {
                throw new IllegalArgumentException("Argument \"redemptionTrackingCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("redemptionTrackingCode", redemptionTrackingCode);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores both keys, so both branches run; for example,
            // rewardsCount "3" becomes the bundle string "3" under "rewardsCount".
            if (arguments.containsKey("rewardsCount")) {
                String rewardsCount = (String) arguments.get("rewardsCount");
                __result.putString("rewardsCount", rewardsCount);
            }
            if (arguments.containsKey("redemptionTrackingCode")) {
                String redemptionTrackingCode = (String) arguments.get("redemptionTrackingCode");
                __result.putString("redemptionTrackingCode", redemptionTrackingCode);
            }
            return __result;
        }

        // Navigation action id of this direction
        @Override
        public int getActionId() {
            return R.id.action_nav_redeem_banked_rewards_to_nav_scan_redemption_result;
        }

        @SuppressWarnings("unchecked")
        public String getRewardsCount() {
            return (String) arguments.get("rewardsCount");
        }

        @SuppressWarnings("unchecked")
        public String getRedemptionTrackingCode() {
            return (String) arguments.get("redemptionTrackingCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToScanRedemptionResultAction that = (ToScanRedemptionResultAction) object;
            // Key presence is compared before the values, so an action missing a key never matches
            // one that holds it, even when both getters return null.
            if (arguments.containsKey("rewardsCount") != that.arguments.containsKey("rewardsCount")) {
                return false;
            }
            if (getRewardsCount() != null ? !getRewardsCount().equals(that.getRewardsCount()) : that.getRewardsCount() != null) {
                return false;
            }
            if (arguments.containsKey("redemptionTrackingCode") != that.arguments.containsKey("redemptionTrackingCode")) {
                return false;
            }
            if (getRedemptionTrackingCode() != null ? !getRedemptionTrackingCode().equals(that.getRedemptionTrackingCode()) : that.getRedemptionTrackingCode() != null) {
                return false;
            }
            // The action id is compared last; for two instances of this class it is the same
            // constant, so only the two strings decide.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each string hash and then the action id in base 31, with a null counting as 0.
            // For rewardsCount "3" (hash 51) and code "A" (hash 65), the result is
            // 31*(31*(31+51)+65)+actionId = 80817 + actionId.
            result = 31 * result + (getRewardsCount() != null ? getRewardsCount().hashCode() : 0);
            result = 31 * result + (getRedemptionTrackingCode() != null ? getRedemptionTrackingCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavRedeemBankedRewardsToNavScanRedemptionResult(actionId=" + getActionId() + "){"
                    + "rewardsCount=" + getRewardsCount()
                    + ", redemptionTrackingCode=" + getRedemptionTrackingCode()
                    + "}";
        }
    }
}
