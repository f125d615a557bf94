package com.seltatix.DrabeLioCoreSDK.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A person related to the user (such as a child), as read by Gson from "user_relations".
 */
@Parcel
public class UserRelation {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("relation")
    public String relation;
    @SerializedName("birthday")
    public String birthday;

    public UserRelation() {
    }
}
