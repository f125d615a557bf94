/*
 * Reads the redeem-banked-rewards screen's one argument, a float banked currency amount, out of a
 * navigation Bundle and exposes it with value equality. fromBundle is the only way to build an
 * instance, and it rejects a bundle without the key, so getBankedCurrencyAmount always finds a
 * value.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class RedeemBankedRewardsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RedeemBankedRewardsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RedeemBankedRewardsFragmentArgs fromBundle(Bundle bundle) {
        RedeemBankedRewardsFragmentArgs __result = new RedeemBankedRewardsFragmentArgs();
        bundle.setClassLoader(RedeemBankedRewardsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bankedCurrencyAmount")) {
            float bankedCurrencyAmount;
            bankedCurrencyAmount = bundle.getFloat("bankedCurrencyAmount");
            __result.arguments.put("bankedCurrencyAmount", bankedCurrencyAmount);
        } else {
            throw new IllegalArgumentException("Required argument \"bankedCurrencyAmount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public float getBankedCurrencyAmount() {
        // The Object from the map is unboxed straight to float; fromBundle guarantees the key, so
        // this never sees null.
        return (float) arguments.get("bankedCurrencyAmount");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RedeemBankedRewardsFragmentArgs that = (RedeemBankedRewardsFragmentArgs) object;
        if (arguments.containsKey("bankedCurrencyAmount") != that.arguments.containsKey("bankedCurrencyAmount")) {
            return false;
        }
        // Float.compare here and floatToIntBits in hashCode agree: NaN equals NaN, while 0.0f and
        // -0.0f differ, which keeps equal objects at equal hashes.
        if (Float.compare(that.getBankedCurrencyAmount(), getBankedCurrencyAmount()) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an amount of 1.0f, floatToIntBits gives 1065353216, so the hash is 31 + 1065353216 =
        // 1065353247.
        result = 31 * result + (Float.floatToIntBits(getBankedCurrencyAmount()));
        return result;
    }

    @Override
    public String toString() {
        return "RedeemBankedRewardsFragmentArgs{"
            + "bankedCurrencyAmount=" + getBankedCurrencyAmount()
            + "}";
    }

}
