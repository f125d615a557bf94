/*
 * Records one stored-value card event: its date, amount, balance, the card involved, and its event
 * type, name and description. StoreValueCardTransaction$$Parcelable uses these plain accessors to
 * take a transaction apart and rebuild it.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardTransaction {
    private Date date;
    private double amount;
    private double balance;
    private StoreValueCard card;
    private StoreValueCardTransactionEventType eventType;
    private String eventName;
    private String description;

    // region Getters/Setters
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public StoreValueCard getCard() {
        return card;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public StoreValueCardTransactionEventType getEventType() {
        return eventType;
    }

    public void setEventType(StoreValueCardTransactionEventType eventType) {
        this.eventType = eventType;
    }
    //endregion

    public enum StoreValueCardTransactionEventType {
        /**
         * Each constant carries a lower-case val that fromString matches; the parcel wrapper uses
         * the constant name instead.
         */
        Reloaded("reloaded"), Added("card_added"), Transferred("transferred"), Redeeemed("redemption"), Unknown("unknown");

        public String val;

        StoreValueCardTransactionEventType(String val) {
            this.val = val;

        }

        /**
         * Matches text case-insensitively against val, so "REDEMPTION" gives Redeeemed. Null or
         * unmatched text gives Unknown.
         */
        public static StoreValueCardTransactionEventType fromString(String text) {
            if (text != null) {
                for (StoreValueCardTransactionEventType b : StoreValueCardTransactionEventType.values()) {
                    if (text.equalsIgnoreCase(b.val))
                        return b;
                }
            }
            return Unknown;
        }
    }
}
