package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import app.drabelio.model.Product2;

/**
 * A menu product, as built by ProductData.toProduct from the menu JSON. Quantity limits that the
 * menu leaves out are -1.
 */
@Parcel
public class Product implements Product2 {
    public long productId;
    public long chainProductId;
    public String name;
    public String description;
    public String shortDescription;
    public String slug;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public int startHour;
    public int endHour;
    public boolean featured;
    public String imageUrl;
    public Map<String, String> imagesHash;
    public Map<String, Map<String, String>> menuLabelsHash;
    public List<ProductMetaData> metaDataList;
    public List<String> unavailableHandoffModes;
    public ProductAvailability availability = new ProductAvailability();
    public List<ProductModifierDefault> productDefaults = new ArrayList<>();
    public int minimumQuantity = -1;
    public int maximumQuantity = -1;
    public int minimumBasketQuantity = -1;
    public int maximumBasketQuantity = -1;
    public int quantityIncrement = -1;
    public String customData;

    public Product() {
    }

    @Override
    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getChainProductId() {
        return chainProductId;
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getProductName() {
        return name;
    }

    public void setFullName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getBaseCalories() {
        return baseCalories;
    }

    public void setBaseCalories(String baseCalories) {
        this.baseCalories = baseCalories;
    }

    public String getMaxCalories() {
        return maxCalories;
    }

    public void setMaxCalories(String maxCalories) {
        this.maxCalories = maxCalories;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public boolean hasMaximumQuantity() {
        return maximumQuantity > 0;
    }

    public int getMinimumBasketQuantity() {
        return minimumBasketQuantity;
    }

    public void setMinimumBasketQuantity(int minimumBasketQuantity) {
        this.minimumBasketQuantity = minimumBasketQuantity;
    }

    public int getMaximumBasketQuantity() {
        return maximumBasketQuantity;
    }

    public void setMaximumBasketQuantity(int maximumBasketQuantity) {
        this.maximumBasketQuantity = maximumBasketQuantity;
    }

    public int getQuantityIncrement() {
        return quantityIncrement;
    }

    public void setQuantityIncrement(int quantityIncrement) {
        this.quantityIncrement = quantityIncrement;
    }

    /**
     * Puts each image of fromMap into imagesHash under its group name, with baseUrl in front of the
     * file name. imagesHash must already be non-null.
     */
    public void copyImagesHashWithBaseURL(String baseUrl, Map<String, String> fromMap) {
        for (Map.Entry<String, String> entry : fromMap.entrySet()) {
            imagesHash.put(entry.getKey(), baseUrl + entry.getValue());
        }
    }

    /**
     * Each outer key gets a new inner HashMap. menuLabelsHash must already be non-null.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> fromMap) {
        for (Map.Entry<String, Map<String, String>> entry : fromMap.entrySet()) {
            menuLabelsHash.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
    }

    public Product copy() {
        Product duplicate = new Product();
        duplicate.productId = productId;
        duplicate.chainProductId = chainProductId;
        duplicate.name = name;
        duplicate.description = description;
        duplicate.shortDescription = shortDescription;
        duplicate.slug = slug;
        duplicate.cost = cost;
        duplicate.baseCalories = baseCalories;
        duplicate.maxCalories = maxCalories;
        duplicate.startHour = startHour;
        duplicate.endHour = endHour;
        duplicate.featured = featured;
        duplicate.imageUrl = imageUrl;
        duplicate.imagesHash = imagesHash == null ? null : new HashMap<>(imagesHash);
        if (menuLabelsHash != null) {
            duplicate.menuLabelsHash = new HashMap<>();
            duplicate.copyMenuLabels(menuLabelsHash);
        }
        if (metaDataList != null) {
            duplicate.metaDataList = new ArrayList<>();
            for (ProductMetaData metaData : metaDataList) {
                duplicate.metaDataList.add(metaData.copy());
            }
        }
        duplicate.unavailableHandoffModes = unavailableHandoffModes == null ? null : new ArrayList<>(unavailableHandoffModes);
        duplicate.availability = availability == null ? null : availability.copy();
        duplicate.productDefaults = productDefaults == null ? null : new ArrayList<>(productDefaults);
        duplicate.minimumQuantity = minimumQuantity;
        duplicate.maximumQuantity = maximumQuantity;
        duplicate.minimumBasketQuantity = minimumBasketQuantity;
        duplicate.maximumBasketQuantity = maximumBasketQuantity;
        duplicate.quantityIncrement = quantityIncrement;
        duplicate.customData = customData;
        return duplicate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Product && productId == ((Product) o).productId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(productId);
    }
}
