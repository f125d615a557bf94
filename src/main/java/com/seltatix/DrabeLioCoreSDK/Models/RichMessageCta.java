package com.seltatix.DrabeLioCoreSDK.Models;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * A call-to-action button of an inbox message, from one entry of the message's "cta" array.
 */
@Parcel
public class RichMessageCta {
    public String ctaType;
    public String label;
    public String link;
    public String type;

    public RichMessageCta() {
    }

    public RichMessageCta(JSONObject json) {
        ctaType = json.optString("cta_type", null);
        label = json.optString("label", null);
        link = json.optString("link", null);
        type = json.optString("type", null);
    }
}
