package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A card design offered for a stored-value (gift) card.
 */
@Parcel
public class StoreValueCardDesign {
    private String backgroundImageUrl;
    private String cardType;
    private long designId;
    private String name;

    public StoreValueCardDesign() {
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
