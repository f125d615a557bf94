package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Automatic reload setting of a stored-value card: when the balance falls under threshold,
 * amount is charged to source.
 */
@Parcel
public class AutoReload {
    public double amount;
    public Date enddate;
    public boolean active;
    public double threshold;
    public String source;
    public Date startdate;
    public String billingZip;

    public AutoReload() {
    }
}
