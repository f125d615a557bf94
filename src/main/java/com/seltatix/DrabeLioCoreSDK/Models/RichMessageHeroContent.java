package com.seltatix.DrabeLioCoreSDK.Models;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * The hero image or animation of an inbox message, from the message's "hero_content" object.
 */
@Parcel
public class RichMessageHeroContent {
    public String altText;
    public String initialFrame;
    public String type;
    public String url;

    public RichMessageHeroContent() {
    }

    public RichMessageHeroContent(JSONObject json) {
        altText = json.optString("alt_text", null);
        initialFrame = json.optString("initial_frame", null);
        type = json.optString("type", null);
        url = json.optString("url", null);
    }
}
