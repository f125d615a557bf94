package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A named token of the user (for example the token of one ordering or loyalty provider).
 */
@Parcel
public class UserToken {
    private String name;
    private String value;

    public UserToken() {
    }

    public UserToken(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
