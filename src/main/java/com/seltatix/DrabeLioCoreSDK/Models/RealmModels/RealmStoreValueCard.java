/*
 * Holds a stored copy of a StoreValueCard as a Realm object, including an account id, a design
 * string and an optional linked RealmAutoReload. storeValueCard() builds the plain model from
 * these fields and converts the auto-reload only when it is present. The copying constructor goes
 * the other way and skips a null status, balance date or auto-reload, leaving the defaults set by
 * the no-arg constructor. Public getters and setters route through realmGet$ and realmSet$
 * accessors, which read the plain fields here and which a managed RealmObjectProxy subclass can
 * override. @Parcel pairs the class with the Parcelable wrapper in this package.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCard extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardRealmProxyInterface {
    private String cardId;
    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    /**
     * Link to a separate RealmAutoReload object. It stays null when the source card had no
     * auto-reload.
     */
    private RealmAutoReload autoReload;
    /**
     * Epoch milliseconds of the balance date. It stays 0 when the source had no balance date.
     */
    private long balanceTimestamp;
    private long designId;
    private String design;
    private String imageURL;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;
    private long accountId;
    /**
     * Primitive, so unlike the boxed form in the pending card it has no null state and defaults to
     * false.
     */
    private boolean saveOnFile;

    public long getAccountId() {
        return realmGet$accountId();
    }

    public void setAccountId(long accountId) {
        realmSet$accountId(accountId);
    }

    public RealmAutoReload getAutoReload() {
        return realmGet$autoReload();
    }

    public void setAutoReload(RealmAutoReload autoReload) {
        realmSet$autoReload(autoReload);
    }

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

    public String getDesign() {
        return realmGet$design();
    }

    public void setDesign(String design) {
        realmSet$design(design);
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

    public boolean getSaveOnFile() {
        return realmGet$saveOnFile();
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
     * Copies every stored field into a new StoreValueCard. The status string goes back through
     * StoreValueCardStatus.fromString, and the millisecond timestamp becomes a Date.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        // A card copied from a source with no balance date still has timestamp 0, so it comes back
        // with a Date at the epoch instead of null.
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        storeValueCard.setAccountId(getAccountId());
        // Converts the linked object only when present. With no link, the model's auto-reload is
        // never set and keeps its own default.
        RealmAutoReload autoReload = getAutoReload();
        if (autoReload != null) {
            storeValueCard.setAutoReload(autoReload.autoReload());
        }
        storeValueCard.setDesign(getDesign());
        storeValueCard.setSaveOnFile(getSaveOnFile());
        return storeValueCard;
    }

    /**
     * Realm and the Parcelable reader both construct the card through this constructor. The id,
     * number, name, status and image start as "" and the balance as 0. The remaining fields keep
     * Java defaults of 0, false or null.
     */
    public RealmStoreValueCard() {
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
     * this() runs first, so the proxy context and empty-string defaults exist before the copy.
     * Each guarded field below keeps its default when the source value is null.
     */
    public RealmStoreValueCard(StoreValueCard storeValueCard) {
        this();
        setCardId(storeValueCard.getCardId());
        setCardNumber(storeValueCard.getCardNumber());
        setCardName(storeValueCard.getCardName());
        // Without a status, the stored status stays "", and storeValueCard() later passes "" to
        // fromString.
        if (storeValueCard.getStatus() != null) {
            setStatus(storeValueCard.getStatus().value);
        }
        setBalance(storeValueCard.getBalance());
        // Without a balance date, the timestamp stays 0.
        if (storeValueCard.getBalanceDate() != null) {
            setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        }
        setDesignId(storeValueCard.getDesignId());
        setImage(storeValueCard.getImage());
        setPreferred(storeValueCard.isPreferred());
        setCreatedAt(storeValueCard.getCreatedAt());
        setUpdatedAt(storeValueCard.getUpdatedAt());
        setCardPin(storeValueCard.getCardPin());
        setAccountId(storeValueCard.getAccountId());
        AutoReload autoReload = storeValueCard.getAutoReload();
        if (autoReload != null) {
            // Wraps the model auto-reload in a new RealmAutoReload. The link is left null when the
            // source has none.
            setAutoReload(new RealmAutoReload(autoReload));
        }
        setDesign(storeValueCard.getDesign());
        setSaveOnFile(storeValueCard.getSaveOnFile());
    }

    /**
     * The accessor pairs below read and write the plain fields directly, and every public getter
     * and setter goes through them.
     */
    @Override
    public long realmGet$accountId() {
        return accountId;
    }

    @Override
    public RealmAutoReload realmGet$autoReload() {
        // May return null. storeValueCard() checks for this before converting.
        return autoReload;
    }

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
    public String realmGet$design() {
        return design;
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
    public boolean realmGet$saveOnFile() {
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
     * The setters store values as given, with no validation. A null autoReload clears the link.
     */
    public void realmSet$accountId(long accountId) {
        this.accountId = accountId;
    }

    public void realmSet$autoReload(RealmAutoReload autoReload) {
        this.autoReload = autoReload;
    }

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

    public void realmSet$design(String design) {
        this.design = design;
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

    public void realmSet$saveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
