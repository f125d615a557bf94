/*
 * Stores one string key/value pair attached to a product category. Equality covers both fields, so
 * two entries with the same key and value count as equal and hash alike.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductMetaData {
    private String key;
    private String val;
    public ProductMetaData() {
    }

    public ProductMetaData copy() {
        return new ProductMetaData(key, val);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductMetaData that = (ProductMetaData) o;

        // Null-safe comparison: two null keys, or two null values, count as equal.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return val != null ? val.equals(that.val) : that.val == null;

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        // Combines both hashes with the multiplier 31, treating a null field as 0.
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductMetaData ( " + key + ", " + val + " )";
    }

    public ProductMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return val;
    }
}
