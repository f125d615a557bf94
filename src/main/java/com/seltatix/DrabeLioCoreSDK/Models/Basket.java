/*
 * Holds one order basket's state: amounts, products, fees, discounts, rewards, delivery details,
 * store and the last validation result. It is marked for Parceler so its wrapper can parcel it.
 * Its methods derive the tip from the subtotal, turn ready-time strings in yyyyMMdd HH:mm form
 * into countdown or clock text, count products, and check required custom fields and applied
 * rewards. Time fields come in as strings and are parsed only when formatted, and a parse failure
 * is logged and gives an empty string.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.migration.FormatUtils;

import app.core.DateUtils;

import app.drabelio.model.DeliveryAddress;

import app.model2.LegacyDeliveryMode;

import rx.Observable;

import rx.functions.Func1;

import logging.Logger;

import org.parceler.Parcel;

@Parcel
public class Basket {
    public double subtotal;
    public double salesTax;
    public double total;
    public double deliveryFee;

    public String timeWanted;
    public String deliveryMode;
    /**
     * isAsapOrder starts as true and isDeliveryModeSelected as false for a new basket; when a
     * basket is rebuilt from a parcel, the values read there replace these.
     */
    public boolean isDeliveryModeSelected = false;
    /**
     * Stored as a ParcelDeliveryAddress so the parcel wrapper can write it; the getter hands it
     * out as a DeliveryAddress.
     */
    public ParcelDeliveryAddress deliveryAddress;
    public String contactNumber;

    public FavoriteOrder favoriteOrder;
    public FavoriteOrder initialFavoriteOrder;
    public List<BasketProduct> initialFavoriteProducts;

    public String basketId;
    public List<BasketProduct> products;
    public boolean isAsapOrder = true;
    public List<BasketDonation> oloDonations;
    public List<OrderFee> fees;
    public List<BasketCustomField> customFields;
    public List<Discount> appliedDiscounts;
    public List<LoyaltyReward> appliedRewards;

    public String earliestReadyTime;
    public BasketValidationResult lastValidationResult;
    public double leadEstimateTimeInMins;

    public double suggestedTipPercentage;
    public double suggestedTipAmount;
    public double tip;
    public double tipPercentage;
    public double discount;
    public double totalFees;
    public double totalDonations;
    public long vendorId;
    public BasketCoupon coupon;
    public Donation donation;
    public boolean allowsTip;
    public Store store;
    public boolean vendorOnline;
    public double couponDiscount;


    /**
     * Returns tipPercentage percent of the current subtotal, worked out by DateUtils.percentOf,
     * and changes no field.
     */
    public double calculateTip(double tipPercentage) {
        return DateUtils.percentOf(subtotal, tipPercentage);
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (deliveryAddress == null) {
            this.deliveryAddress = null;
        } else {
            // Any DeliveryAddress is wrapped into a ParcelDeliveryAddress so that the stored field
            // can always be parcelled.
            this.deliveryAddress = new ParcelDeliveryAddress(deliveryAddress);
        }
    }

    /**
     * Stores the percentage and the amount derived from the current subtotal; a later call to
     * update does not recompute tip, so call setTip again after the subtotal changes.
     */
    public void setTip(double tipPercentage) {
        this.tipPercentage = tipPercentage;
        this.tip = calculateTip(tipPercentage);
    }

    public String getFormattedRemainingReadyTime() {
        return getFormattedRemainingReadyTime(false);
    }

    public String getFormattedRemainingReadyTime(boolean zoneConvertRequired) {
        String earliestReadyTime = this.earliestReadyTime;
        // The literal text "null" is treated the same as a missing value and gives an empty
        // string.
        if (earliestReadyTime == null || "null".equals(earliestReadyTime)) {
            return "";
        }

        return formatTime(earliestReadyTime, zoneConvertRequired);
    }

    /**
     * Gives an empty string when there is no validation result. Otherwise it formats the validated
     * ready time as a countdown or as a clock time, depending on format.
     */
    public String getFormattedRemainingValidatedReadyTime(boolean zoneConvertRequired, ReadyTimeFormat format) {
        if (lastValidationResult != null) {
            switch (format) {
                case CountDownFormat:
                    return formatTime(this.lastValidationResult.getReadytime(), zoneConvertRequired);
                case ClockFormat:
                    return formatTimeClockTime(this.lastValidationResult.getReadytime(), zoneConvertRequired);

            }
        }
        return "";
    }

    private String formatTimeClockTime(String clockTime, boolean zoneConvertRequired) {
        String formattedTime = "";
        // The input must match yyyyMMdd HH:mm; a ParseException is logged and the method returns
        // "".
        DateFormat sdf = FormatUtils.newDateFormat("yyyyMMdd HH:mm");

        try {
            Date readyTime = sdf.parse(clockTime);

            if (zoneConvertRequired) {
                readyTime = DateUtils.toStoreLocal(readyTime, this.store);
            }

            // The output is a 12-hour time with an AM/PM marker, formatted with the default time
            // zone and locale of SimpleDateFormat.
            sdf = new SimpleDateFormat("hh:mm a");
            formattedTime = sdf.format(readyTime);
        } catch (ParseException e) {
            Logger.logError(e);
        }

        return formattedTime;
    }


    private String formatTime(String readyTimeString, boolean zoneConvertRequired) {

        long now = System.currentTimeMillis();
        String formattedTime = "";
        DateFormat sdf = FormatUtils.newDateFormat("yyyyMMdd HH:mm");

        try {
            Date readyTime = sdf.parse(readyTimeString);

            if (zoneConvertRequired) {
                readyTime = DateUtils.toStoreLocal(readyTime, this.store);
            }

            // The difference is in whole seconds and is negative once the ready time has passed;
            // then no part is positive and the result is "".
            long diff = (readyTime.getTime() - now) / 1000;


            // For example, a diff of 93780 s gives 1 day, 26 total hours minus 24 = 2 hours, and
            // 1563 minutes minus 26*60 = 3 minutes, so "1 day, 2 hours, 3 minutes". Leftover
            // seconds are dropped, so 45 s gives "".
            int days = (int) TimeUnit.SECONDS.toDays(diff);
            long hours = TimeUnit.SECONDS.toHours(diff) - days * 24;
            long minutes = TimeUnit.SECONDS.toMinutes(diff) - TimeUnit.SECONDS.toHours(diff) * 60;

            String[] parts = new String[]{"", "", ""};

            if (days > 0) {
                parts[0] = days + (days > 1 ? " days" : " day");
            }
            if (hours > 0) {
                parts[1] = hours + (hours > 1 ? " hours" : " hour");
            }
            if (minutes > 0) {
                parts[2] = minutes + (minutes > 1 ? " minutes" : " minute");
            }
            // Join only the non-empty parts
            formattedTime = TextUtils.join(", ", Observable.from(parts)
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String part) {
                            if (part == null || part.isEmpty()) {
                                return false;
                            }

                            return true;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<>()));


        } catch (ParseException e) {
            Logger.logError(e);

        }

        return formattedTime;

    }

    /**
     * Counts product lines, not units, and gives 0 when products is null.
     */
    public int getTotalDifferentProductsCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Adds up the quantity of each line, so lines of 2 and 3 give 5.
     */
    public int getTotalProductsCount() {
        int total = 0;
        if (this.products == null) {
            return total;
        }

        for (BasketProduct basketProduct : this.products) {
            total += basketProduct.quantity;
        }

        return total;
    }

    /**
     * Replaces only these three amounts; tip and the other totals stay as they were.
     */
    public void update(double subtotal, double salesTax, double total) {
        this.subtotal = subtotal;
        this.salesTax = salesTax;
        this.total = total;
    }

    /**
     * Iterates customFields directly, so the list must be non-null. Returns true at the first
     * field that is required and whose scope equals the given scope.
     */
    public boolean needCustomFields(String scope) {
        for (BasketCustomField cf : customFields) {
            if (cf.isRequired() && cf.getScope().equals(scope)) {
                return true;
            }
        }
        return false;
    }

    public LegacyDeliveryMode getDeliveryMode() {
        return LegacyDeliveryMode.fromString(this.deliveryMode);
    }

    /**
     * Matches rewards by equal, non-null references. A null reward, a null list, or references
     * that are null on either side all give false.
     */
    public boolean hasApplied(final LoyaltyReward reward) {
        if (reward == null || this.appliedRewards == null) {
            return false;
        }

        LoyaltyReward r = Observable.from(this.appliedRewards)
                .filter(new Func1<LoyaltyReward, Boolean>() {
                    @Override
                    public Boolean call(LoyaltyReward r) {
                        return reward.getReference() != null &&
                                r.getReference() != null &&
                                reward.getReference().equals(r.getReference());
                    }
                }).toBlocking()
                .firstOrDefault(null);

        return r != null;
    }

    public enum ReadyTimeFormat {
        CountDownFormat,
        ClockFormat
    }
}
