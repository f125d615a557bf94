/*
 * Holds a stored copy of a StoreValueCard's fields as a Realm object, and converts in both
 * directions with storeValueCard() and the copying constructor. @Parcel pairs it with the
 * Parcelable wrapper in this package. Each public getter and setter goes through a realmGet$ or
 * realmSet$ accessor, which reads or writes the plain fields here and which a managed
 * RealmObjectProxy subclass can override to reach the database. The balance date is kept as epoch
 * milliseconds and the status as its string value. saveOnFile is a nullable Boolean that the
 * getter reports as false when unset.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStorePendingValueCard extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface {
    private String cardId;
    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    /**
     * Epoch milliseconds taken from StoreValueCard.getBalanceDate().getTime(). It stays 0 unless
     * set.
     */
    private long balanceTimestamp;
    private long designId;
    /**
     * Exposed as getImage and setImage.
     */
    private String imageURL;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;
    /**
     * Boxed, so it stays null on a card built with the no-arg constructor until something sets it.
     */
    private Boolean saveOnFile;

    public double getBalance() {
        return realmGet$balance();
    }

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    public long getBalanceTimeStamp() {
        return realmGet$balanceTimestamp();
    }

    /**
     * The argument is the balance date in epoch milliseconds, not an amount.
     */
    public void setBalanceTimeStamp(long balance) {
        realmSet$balanceTimestamp(balance);
    }

    public String getCardId() {
        return realmGet$cardId();
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    public String getCardName() {
        return realmGet$cardName();
    }

    public void setCardName(String cardName) {
        realmSet$cardName(cardName);
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public void setCardNumber(String cardNumber) {
        realmSet$cardNumber(cardNumber);
    }

    public String getCardPin() {
        return realmGet$cardPin();
    }

    public void setCardPin(String cardPin) {
        realmSet$cardPin(cardPin);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public long getDesignId() {
        return realmGet$designId();
    }

    public void setDesignId(long designId) {
        realmSet$designId(designId);
    }

    public String getImage() {
        return realmGet$imageURL();
    }

    public void setImage(String image) {
        realmSet$imageURL(image);
    }

    /**
     * Unboxes safely: a null field yields false. Both the Parcelable writer and storeValueCard()
     * depend on this getter never throwing.
     */
    public boolean getSaveOnFile() {
        Boolean saved = realmGet$saveOnFile();
        return saved != null && saved;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        realmSet$saveOnFile(saveOnFile);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public boolean isPreferred() {
        return realmGet$preferred();
    }

    public void setPreferred(boolean preferred) {
        realmSet$preferred(preferred);
    }

    /**
     * Builds a detached StoreValueCard field by field, and getSaveOnFile gives false for a null. A
     * timestamp of 1700000000000 becomes a Date at that instant. A timestamp left at 0 becomes a
     * Date at the epoch, not null.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        // Maps the stored status string back to the enum through StoreValueCardStatus.fromString.
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        storeValueCard.setSaveOnFile(getSaveOnFile());
        return storeValueCard;
    }

    /**
     * Realm and the Parcelable reader both build the card through this constructor. The id,
     * number, name, status and image start as "" and the balance as 0, so these getters return
     * empty strings instead of null. The timestamp and design id stay 0, preferred stays false,
     * and the dates, pin and saveOnFile stay null.
     */
    public RealmStorePendingValueCard() {
        // Managed proxies need their Realm context before any field is set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCardId("");
        setCardNumber("");
        setCardName("");
        setStatus("");
        setBalance(0);
        setImage("");
    }

    /**
     * this() runs first, so proxy context injection and the empty-string defaults happen before
     * any value is copied over them. The source must carry a non-null status and balance date,
     * because both are dereferenced directly.
     */
    public RealmStorePendingValueCard(StoreValueCard storeValueCard) {
        this();
        setCardId(storeValueCard.getCardId());
        setCardNumber(storeValueCard.getCardNumber());
        setCardName(storeValueCard.getCardName());
        setStatus(storeValueCard.getStatus().value);
        setBalance(storeValueCard.getBalance());
        setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        setDesignId(storeValueCard.getDesignId());
        setImage(storeValueCard.getImage());
        setPreferred(storeValueCard.isPreferred());
        setCreatedAt(storeValueCard.getCreatedAt());
        setUpdatedAt(storeValueCard.getUpdatedAt());
        setCardPin(storeValueCard.getCardPin());
        // Passes the value to the Boolean-typed accessor instead of setSaveOnFile(boolean).
        realmSet$saveOnFile(storeValueCard.getSaveOnFile());
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only code in this class that touches the
     * fields. Every public getter and setter routes through them.
     */
    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public long realmGet$balanceTimestamp() {
        return balanceTimestamp;
    }

    @Override
    public String realmGet$cardId() {
        return cardId;
    }

    @Override
    public String realmGet$cardName() {
        return cardName;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    @Override
    public String realmGet$cardPin() {
        return cardPin;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public long realmGet$designId() {
        return designId;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public boolean realmGet$preferred() {
        return preferred;
    }

    @Override
    public Boolean realmGet$saveOnFile() {
        // Can return null. Callers wanting a primitive use getSaveOnFile.
        return saveOnFile;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * The setters assign the field and do no validation. Nulls and any numeric value are stored as
     * given.
     */
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    public void realmSet$balanceTimestamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public void realmSet$cardId(String cardId) {
        this.cardId = cardId;
    }

    public void realmSet$cardName(String cardName) {
        this.cardName = cardName;
    }

    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void realmSet$cardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$designId(long designId) {
        this.designId = designId;
    }

    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void realmSet$preferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void realmSet$saveOnFile(Boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
