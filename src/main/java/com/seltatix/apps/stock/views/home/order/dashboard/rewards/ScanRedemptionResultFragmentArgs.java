/*
 * Reads the scan-redemption-result screen's two required string arguments, rewardsCount and
 * redemptionTrackingCode, from a navigation Bundle and exposes them with value equality.
 * fromBundle is the only way to create an instance; it checks rewardsCount first and then
 * redemptionTrackingCode. It throws IllegalArgumentException when a key is absent or maps to null,
 * so both getters always return non-null strings. These are the same keys that
 * RedeemBankedRewardsDirections writes.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class ScanRedemptionResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ScanRedemptionResultFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ScanRedemptionResultFragmentArgs fromBundle(Bundle bundle) {
        ScanRedemptionResultFragmentArgs __result = new ScanRedemptionResultFragmentArgs();
        bundle.setClassLoader(ScanRedemptionResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rewardsCount")) {
            String rewardsCount;
            rewardsCount = bundle.getString("rewardsCount");
            // A key that is present with a null value is rejected separately from a missing key,
            // with a different message.
            if (rewardsCount == null) {
                throw new IllegalArgumentException("Argument \"rewardsCount\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("rewardsCount", rewardsCount);
        } else {
            throw new IllegalArgumentException("Required argument \"rewardsCount\" is missing and does not have an android:defaultValue");
        }
        // Reached only after rewardsCount has passed, so a bundle missing both keys reports
        // rewardsCount.
        if (bundle.containsKey("redemptionTrackingCode")) {
            String redemptionTrackingCode;
            redemptionTrackingCode = bundle.getString("redemptionTrackingCode");
            if (redemptionTrackingCode == null) {
                throw new IllegalArgumentException("Argument \"redemptionTrackingCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("redemptionTrackingCode", redemptionTrackingCode);
        } else {
            throw new IllegalArgumentException("Required argument \"redemptionTrackingCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        ScanRedemptionResultFragmentArgs that = (ScanRedemptionResultFragmentArgs) object;
        // Presence checks come before value checks; since fromBundle always stores both keys, only
        // the two strings decide equality in practice.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Base-31 fold of the two string hashes: rewardsCount "3" (51) and code "A" (65) give
        // 31*(31+51)+65 = 2607.
        result = 31 * result + (getRewardsCount() != null ? getRewardsCount().hashCode() : 0);
        result = 31 * result + (getRedemptionTrackingCode() != null ? getRedemptionTrackingCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both values as stored, for example
        // ScanRedemptionResultFragmentArgs{rewardsCount=3, redemptionTrackingCode=A}.
        return "ScanRedemptionResultFragmentArgs{"
            + "rewardsCount=" + getRewardsCount()
            + ", redemptionTrackingCode=" + getRedemptionTrackingCode()
            + "}";
    }

}
