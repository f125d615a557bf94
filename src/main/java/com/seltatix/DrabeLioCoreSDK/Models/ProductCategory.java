/*
 * Holds one product category with its products, image URLs and key/value metadata, and is marked
 * for Parceler so ProductCategory$$Parcelable can copy it across a Parcel. Identity is the numeric
 * id alone. The metadata entries drive the donation and hidden checks. The raw name is read
 * through DateUtils.getBeforePipe for the group and DateUtils.getAfterPipe for the display name.
 * The static grouping method buckets a list of categories by that group part.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import app.core.DateUtils;
import app.drabelio.model.Product2;

@Parcel
public class ProductCategory {
    private long productCategoryId;
    private String name;
    public String description;
    public List<Product> products;
    private String imageBaseUrl;
    private String imageUrl;
    public Map<String, String> imagesHash;
    public List<ProductMetaData> metaDataList;
    public String slug;

    /**
     * The no-argument constructor is what the Parcel reader calls before it fills the fields.
     */
    public ProductCategory() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two categories are equal when their ids match, whatever their names, products or
        // metadata.
        if (obj instanceof ProductCategory) {
            return productCategoryId == ((ProductCategory) obj).productCategoryId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, consistent with
        // equals; for example, id 5 hashes to 5.
        return (int) (productCategoryId ^ (productCategoryId >>> 32));
    }

    public ProductCategory(long productCategoryId, String name, String description, List<Product> products) {
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    @SuppressWarnings("unchecked")
    public List<Product2> getCategoryProducts() {
        // The list is cast unchecked, not converted, so its elements stay whatever objects were
        // stored, and a mismatch only surfaces when one is used as a Product2.
        return (List) products;
    }

    public String getDescription() {
        return description;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ProductMetaData> getMetaDataList() {
        return metaDataList;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public boolean isDonation() {
        // True only if some metadata entry has key "type" and value "donations"; a null or empty
        // list yields false.
        if(metaDataList !=null && metaDataList.size() >0) {
            for (ProductMetaData productMetaData : metaDataList) {
                if("type".equals(productMetaData.getKey()) && "donations".equals(productMetaData.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isHidden() {
        // Same scan as isDonation, looking for key "display" with value "hidden".
        if(metaDataList !=null && metaDataList.size() >0) {
            for (ProductMetaData productMetaData : metaDataList) {
                if("display".equals(productMetaData.getKey()) && "hidden".equals(productMetaData.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void copyImagesHashWithBaseURL(String imgBaseUrl, Map<String, String> imgHash) {
        // Each image path is prefixed with imgBaseUrl and stored under its key in imagesHash.
        // imageUrl is set only while it is still null or empty, so the first entry visited sets
        // it: base "h/" with entry "s" -> "a.png" gives imageUrl "h/a.png".
        for (String key : imgHash.keySet()) {
            if(imageUrl == null || imageUrl.isEmpty()) {
                imageUrl = imgBaseUrl + imgHash.get(key);
            }
            imagesHash.put(key, imgBaseUrl + imgHash.get(key));
        }
    }

    public String getGroupName() {
        return DateUtils.getBeforePipe(name);
    }

    public String getName() {
        return DateUtils.getAfterPipe(name);
    }

    // Groups categories by group name; the group with an empty name is moved to the front.
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> productCategories) throws CloneNotSupportedException {
        // LinkedHashMap keeps groups in order of first appearance. When the empty group first
        // appears, the map is cloned, cleared and refilled with that group first, so groups A, "",
        // B come out as "", A, B.
        LinkedHashMap<String, List<ProductCategory>> parsedMap = new LinkedHashMap<>();
        for (ProductCategory pc : productCategories) {
            String groupName = pc.getGroupName();
            if (parsedMap.containsKey(groupName)) {
                parsedMap.get(groupName).add(pc);
            } else {
                List<ProductCategory> productCategoryList = new ArrayList<>();
                productCategoryList.add(pc);
                if (groupName.isEmpty()) {
                    LinkedHashMap<String, List<ProductCategory>> previousMap = (LinkedHashMap<String, List<ProductCategory>>) parsedMap.clone();
                    parsedMap.clear();
                    parsedMap.put(groupName, productCategoryList);
                    parsedMap.putAll(previousMap);
                } else {
                    parsedMap.put(groupName, productCategoryList);
                }
            }

        }
        return parsedMap;
    }
}
