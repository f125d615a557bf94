package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A tier of the loyalty programme, with the point range it covers and how points are earned in it.
 */
@Parcel
public class LoyaltyTier {
    private long tierId;
    private String name;
    private String description;
    private String backgroundImageUrl;
    private double pointsMultiplier;
    private int maximumPoints;
    private int minimumPoints;
    private double currencyEarned;
    private int pointsConversionThreshold;

    public LoyaltyTier() {
    }

    public long getTierId() {
        return tierId;
    }

    public void setTierId(long tierId) {
        this.tierId = tierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public double getPointsMultiplier() {
        return pointsMultiplier;
    }

    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    public int getMaximumPoints() {
        return maximumPoints;
    }

    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public int getMinimumPoints() {
        return minimumPoints;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public double getCurrencyEarned() {
        return currencyEarned;
    }

    public void setCurrencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public int getPointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }
}
