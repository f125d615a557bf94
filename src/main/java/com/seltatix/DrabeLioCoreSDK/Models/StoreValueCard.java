/*
 * Holds one stored-value card's data: identifiers, number, PIN, balance and its date, status,
 * design, the linked AutoReload and CreditCard, and flags such as selected and preferred. The
 * parcel wrapper rebuilds a card through the public no-argument constructor and the setters.
 * Equality and hashing use only cardId, cardNumber, cardName, cardPin and accountId, so two cards
 * that differ only in balance or status compare equal. Helper methods build display text from the
 * tail of cardNumber. An accountId of -1 marks a card with no saved billing account.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCard {
    /**
     * Sentinel for accountId meaning no saved billing account; isSavedBillingAccount compares
     * against it.
     */
    private static final int StoreValueNoAccount = -1;
    private double amount;
    private AutoReload autoReload;
    private CreditCard creditCard;
    private long designId;
    private String suffix;
    private Date updatedAt;
    private Date createdAt;
    private double tip;
    private String design;
    private String cardId = "";
    private String cardNumber = "";
    private String cardPin;
    /**
     * Starts as Unknown, but reading a parcel that holds a null status sets it to null.
     */
    private StoreValueCardStatus status = StoreValueCardStatus.Unknown;
    private double balance = 0.0;
    private Date balanceDate;
    private String cardName = "";
    private String image = "";
    private boolean preferred;
    /**
     * Starts at -1, so a new card reports isSavedBillingAccount false until setAccountId changes
     * it.
     */
    private long accountId = StoreValueNoAccount;
    private boolean isSelected = false;
    /**
     * New cards default to being saved on file.
     */
    private boolean saveOnFile = true;

    public StoreValueCard() {
    }

    public boolean isPreferred() {
        return preferred;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public long getDesignId() {
        return designId;
    }

    @SuppressWarnings("unused")
    public void setDesignId(long desginId) {
        this.designId = desginId;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    // The suffix is stored in its own field, apart from the design.
    public String getSuffix() {
        return suffix;
    }

    @SuppressWarnings("unused")
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public String getCardName() {
        return cardName;
    }

    @SuppressWarnings("unused")
    public void setCardName(String cardNamee) {
        this.cardName = cardNamee;
    }

    /**
     * Copies only twelve fields: cardId, cardNumber, status, balance, balanceDate, cardName,
     * designId, image, preferred, createdAt, updatedAt and cardPin. The rest keep their defaults;
     * for example, accountId stays -1, autoReload and creditCard stay null, and saveOnFile stays
     * true. The Date references are shared with the source, not cloned.
     */
    public StoreValueCard(StoreValueCard storeValueCard) {
        this.cardId = storeValueCard.cardId;
        this.cardNumber = storeValueCard.cardNumber;
        this.status = storeValueCard.status;
        this.balance = storeValueCard.balance;
        this.balanceDate = storeValueCard.balanceDate;
        this.cardName = storeValueCard.cardName;
        this.designId = storeValueCard.designId;
        this.image = storeValueCard.image;
        this.preferred = storeValueCard.preferred;
        this.createdAt = storeValueCard.createdAt;
        this.updatedAt = storeValueCard.updatedAt;
        this.cardPin = storeValueCard.cardPin;
    }


    /**
     * Cards match on accountId plus a null-safe comparison of cardId, cardNumber, cardName and
     * cardPin; balance, status and dates are ignored. The getClass check means a subclass instance
     * never equals a plain StoreValueCard.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoreValueCard that = (StoreValueCard) o;
        if (accountId != that.accountId) return false;
        if (cardId != null ? !cardId.equals(that.cardId) : that.cardId != null) return false;
        if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null)
            return false;
        if (cardName != null ? !cardName.equals(that.cardName) : that.cardName != null)
            return false;
        return cardPin != null ? cardPin.equals(that.cardPin) : that.cardPin == null;
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal cards hash alike.
     * The long accountId is cast to int, which keeps its low 32 bits; the default -1 contributes
     * -1.
     */
    @Override
    public int hashCode() {
        int result;
        result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (cardPin != null ? cardPin.hashCode() : 0);
        result = 31 * result + (int) accountId;
        return result;
    }

    public boolean getSaveOnFile() {
        return saveOnFile;
    }

    // region Getters/Setters
    public String lastFourDigits() {
        // Needs more than four characters. For example, "1234567890" gives "7890", while a number
        // of exactly four characters, or null, gives an empty string.
        if (cardNumber != null && cardNumber.length() > 4) {
            return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        }
        return "";
    }

    public String lastThreeDigits() {
        // Same rule with three characters: "12345" gives "345", while "123" or null gives "".
        if (cardNumber != null && cardNumber.length() > 3) {
            return cardNumber.substring(cardNumber.length() - 3, cardNumber.length());
        }
        return "";
    }

    public String maskedCardNumber() {
        // A fixed mask followed by the last three characters, so "12345" gives "XXXX XXXX XXXX
        // 345". A number of three characters or fewer leaves just the mask with a trailing space.
        return "XXXX XXXX XXXX " + lastThreeDigits();
    }

    public String nameAndLastThreeDigits() {
        // Preferred cards get " (preferred)" after the name, for example "Gift (preferred) - 345".
        // A null name is printed as "null" by string concatenation.
        return isPreferred() ? (getCardName() + " (preferred) - " + lastThreeDigits()) : getCardName() + " - " + lastThreeDigits();
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public StoreValueCardStatus getStatus() {
        return status;
    }

    public void setStatus(StoreValueCardStatus status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Date getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public AutoReload getAutoReload() {
        return autoReload;
    }

    public void setAutoReload(AutoReload autoReload) {
        this.autoReload = autoReload;
    }
    //endregion

    // region Saved Billing Accounts Helpers
    public boolean isSavedBillingAccount() {
        // True whenever accountId holds anything other than -1, including 0.
        return accountId != StoreValueNoAccount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    // endregion

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public enum StoreValueCardStatus {
        Exists("EXISTS"), Active("ACTIVE"), Disabled("DISABLED"), Exchanged("EXCHANGED"), Unknown("Unknown");

        public String value;

        StoreValueCardStatus(String value) {
            this.value = value;
        }

        /**
         * Matches text case-insensitively against each value string, not the constant name, so
         * "active" gives Active and "unknown" gives Unknown. Null or unmatched text also gives
         * Unknown.
         */
        public static StoreValueCardStatus fromString(String text) {
            if (text != null) {
                for (StoreValueCardStatus b : StoreValueCardStatus.values()) {
                    if (text.equalsIgnoreCase(b.value)) {
                        return b;
                    }
                }
            }
            return Unknown;
        }
    }
}
