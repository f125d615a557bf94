package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Map;

import org.parceler.Parcel;

/**
 * A menu label of a store with its disclaimer text (built from MenuLabelData). images maps an
 * image group name to an image URL.
 */
@Parcel
public class Disclaimer {
    public String code;
    public String disclaimer;
    public Map<String, String> images;
    public String name;

    public Disclaimer() {
    }

    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name) {
        this.code = code;
        this.disclaimer = disclaimer;
        this.images = images;
        this.name = name;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}
