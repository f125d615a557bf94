/*
 * Stores a loyalty tier as a Realm object that Parceler can also serialize: id, name, description,
 * background image URL, points multiplier, minimum and maximum points, currency earned and
 * conversion threshold. The public getters and setters delegate to realmGet$ and realmSet$
 * accessors. Here those accessors touch plain fields, but a RealmObjectProxy subclass may override
 * them. loyaltyTier() and the copying constructor convert to and from the LoyaltyTier model one
 * property at a time.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface;

import org.parceler.Parcel;

@Parcel
public class RealmLoyaltyTier extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {
    /**
     * This accessor pair sits above the field declarations; Java allows members in any order, so
     * this has no effect on behaviour.
     */
    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public void realmSet$backgroundImageUrl(String value) {
        backgroundImageUrl = value;
    }


    /**
     * Nothing here checks that minimumPoints is at most maximumPoints or that pointsMultiplier is
     * positive; every value is stored as given.
     */
    private long tierId;
    private String name;
    private String description;
    private String backgroundImageUrl;
    private double pointsMultiplier;
    private int maximumPoints;
    private int minimumPoints;
    private double currencyEarned;
    private int pointsConversionThreshold;

    /**
     * Builds a LoyaltyTier through the public getters and setters on both sides. On a proxy
     * instance it copies the values the accessors return, not these fields.
     */
    public LoyaltyTier loyaltyTier() {
        LoyaltyTier loyaltyTier = new LoyaltyTier();
        loyaltyTier.setTierId(getTierId());
        loyaltyTier.setName(getName());
        loyaltyTier.setDescription(getDescription());
        loyaltyTier.setBackgroundImageUrl(getBackgroundImageUrl());
        loyaltyTier.setPointsMultiplier(getPointsMultiplier());
        loyaltyTier.setMaximumPoints(getMaximumPoints());
        loyaltyTier.setMinimumPoints(getMinimumPoints());
        loyaltyTier.setCurrencyEarned(getCurrencyEarned());
        loyaltyTier.setPointsConversionThreshold(getPointsConversionThreshold());
        return loyaltyTier;
    }

    /**
     * Each public getter and setter calls only its realmGet$ or realmSet$ counterpart, so
     * behaviour changes belong in the accessors.
     */
    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public double getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    public long getTierId() {
        return realmGet$tierId();
    }

    public void setBackgroundImageUrl(String value) {
        realmSet$backgroundImageUrl(value);
    }

    public void setCurrencyEarned(double value) {
        realmSet$currencyEarned(value);
    }

    public void setDescription(String value) {
        realmSet$description(value);
    }

    public void setMaximumPoints(int value) {
        realmSet$maximumPoints(value);
    }

    public void setMinimumPoints(int value) {
        realmSet$minimumPoints(value);
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public void setPointsConversionThreshold(int value) {
        realmSet$pointsConversionThreshold(value);
    }

    public void setPointsMultiplier(double value) {
        realmSet$pointsMultiplier(value);
    }

    public void setTierId(long value) {
        realmSet$tierId(value);
    }

    /**
     * Reads every property through LoyaltyTier's getters, so a null argument throws a
     * NullPointerException.
     */
    public RealmLoyaltyTier(LoyaltyTier loyaltyTier) {
        // Injecting the context first means the realmSet$ calls that follow already run with it on
        // a proxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tierId(loyaltyTier.getTierId());
        realmSet$name(loyaltyTier.getName());
        realmSet$description(loyaltyTier.getDescription());
        realmSet$backgroundImageUrl(loyaltyTier.getBackgroundImageUrl());
        realmSet$pointsMultiplier(loyaltyTier.getPointsMultiplier());
        realmSet$maximumPoints(loyaltyTier.getMaximumPoints());
        realmSet$minimumPoints(loyaltyTier.getMinimumPoints());
        realmSet$currencyEarned(loyaltyTier.getCurrencyEarned());
        realmSet$pointsConversionThreshold(loyaltyTier.getPointsConversionThreshold());
    }

    /**
     * RealmLoyaltyTier$$Parcelable.read creates tiers with this constructor and then sets all nine
     * properties.
     */
    public RealmLoyaltyTier() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * tierId is a long here and in the parcel, unlike the int point fields.
     */
    @Override
    public long realmGet$tierId() {
        return tierId;
    }

    @Override
    public void realmSet$tierId(long value) {
        tierId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public double realmGet$pointsMultiplier() {
        return pointsMultiplier;
    }

    @Override
    public void realmSet$pointsMultiplier(double value) {
        pointsMultiplier = value;
    }

    @Override
    public double realmGet$currencyEarned() {
        return currencyEarned;
    }

    @Override
    public void realmSet$currencyEarned(double value) {
        currencyEarned = value;
    }

    /**
     * The minimum and maximum point bounds are plain ints.
     */
    @Override
    public int realmGet$minimumPoints() {
        return minimumPoints;
    }

    @Override
    public void realmSet$minimumPoints(int value) {
        minimumPoints = value;
    }

    @Override
    public int realmGet$maximumPoints() {
        return maximumPoints;
    }

    @Override
    public void realmSet$maximumPoints(int value) {
        maximumPoints = value;
    }

    /**
     * pointsConversionThreshold is an int, while currencyEarned and pointsMultiplier are doubles,
     * and the parcel uses matching writeInt and writeDouble calls.
     */
    @Override
    public int realmGet$pointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    @Override
    public void realmSet$pointsConversionThreshold(int value) {
        pointsConversionThreshold = value;
    }
}
