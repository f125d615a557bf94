/*
 * Holds an auto-reload setting as a Realm object that Parceler can also serialize: threshold,
 * amount, source, start and end dates, active flag and billing zip. Public getters and setters go
 * through the realmGet$ and realmSet$ accessors. Here those accessors read and write plain fields,
 * but a RealmObjectProxy subclass can override them. autoReload() and the copying constructor
 * convert between this class and the AutoReload model field by field.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmAutoReload extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {
    private double threshold;
    private double amount;
    private String source;
    private Date startDate;
    private Date endDate;
    private boolean active;

    @Override
    public String realmGet$billingZip() {
        return billingZip;
    }

    @Override
    public void realmSet$billingZip(String value) {
        billingZip = value;
    }

    private String billingZip;

    /**
     * Builds a new AutoReload through the public getters, so on a proxy instance it copies the
     * values the accessors return rather than these fields. This method does not copy the Date
     * objects themselves.
     */
    public AutoReload autoReload() {
        AutoReload autoReload = new AutoReload();
        autoReload.threshold = getThreshold();
        autoReload.amount = getAmount();
        autoReload.source = getSource();
        autoReload.startdate = getStartDate();
        autoReload.enddate = getEndDate();
        autoReload.active = isActive();
        autoReload.billingZip = getBillingZip();
        return autoReload;
    }

    /**
     * Every getter and setter delegates to its realmGet$ or realmSet$ accessor instead of touching
     * the field, which lets a proxy subclass intercept each one.
     */
    public double getAmount() {
        return realmGet$amount();
    }

    public String getBillingZip() {
        return realmGet$billingZip();
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public String getSource() {
        return realmGet$source();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public double getThreshold() {
        return realmGet$threshold();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean value) {
        realmSet$active(value);
    }

    public void setAmount(double value) {
        realmSet$amount(value);
    }

    public void setBillingZip(String value) {
        realmSet$billingZip(value);
    }

    public void setEndDate(Date value) {
        realmSet$endDate(value);
    }

    public void setSource(String value) {
        realmSet$source(value);
    }

    public void setStartDate(Date value) {
        realmSet$startDate(value);
    }

    public void setThreshold(double value) {
        realmSet$threshold(value);
    }

    /**
     * Copies each AutoReload field in by direct field access, so passing null throws a
     * NullPointerException.
     */
    public RealmAutoReload(AutoReload autoReload) {
        // The context is injected before the realmSet$ calls below, so on a proxy instance those
        // calls already run with it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$threshold(autoReload.threshold);
        realmSet$amount(autoReload.amount);
        realmSet$source(autoReload.source);
        realmSet$startDate(autoReload.startdate);
        realmSet$endDate(autoReload.enddate);
        realmSet$active(autoReload.active);
        realmSet$billingZip(autoReload.billingZip);
    }

    /**
     * RealmAutoReload$$Parcelable.read calls this and then fills every field through the setters.
     */
    public RealmAutoReload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a plain instance these accessors are the only code that reads or writes the private
     * fields.
     */
    @Override
    public double realmGet$threshold() {
        return threshold;
    }

    @Override
    public void realmSet$threshold(double value) {
        threshold = value;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double value) {
        amount = value;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String value) {
        source = value;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date value) {
        startDate = value;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(Date value) {
        endDate = value;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean value) {
        active = value;
    }

}
