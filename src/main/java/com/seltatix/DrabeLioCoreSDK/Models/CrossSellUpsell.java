/*
 * Parses a JSON response into product ids, external ids and cross-sell modal settings, and does
 * all of its work in the constructor. Required keys are read with the throwing org.json getters,
 * so a response missing one makes the constructor fail with JSONException. Only productIds has a
 * getter here.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from either of two response shapes. A "drabelio" object fills productIds and the modal
 * settings, and otherwise "upsellitems" fills productIds and externalIds.
 */
public class CrossSellUpsell {

    /**
     * Starts as an empty list, so an empty "cross_sell" or "upsellitems" array yields an empty
     * list rather than null.
     */
    private List<Long> productIds = new ArrayList<>(); // chain product ids of cross-sell or upsell products
    private List<Long> externalIds = new ArrayList<>();
    /**
     * Stays false unless a metadata entry with key "show_crosssell_modal" and a value is found.
     */
    private Boolean showCrossSellModal = false;
    private String crossSellSource;
    private String crossSellSourceUsed;

    public CrossSellUpsell(JSONObject objects) throws JSONException {
        if (objects.has("drabelio")) {
            JSONObject includes = objects.getJSONObject("drabelio");
            // "cross_sell" must exist inside "drabelio", and each element must carry
            // "chainproductid", or a JSONException is thrown.
            JSONArray listX = includes.getJSONArray("cross_sell");
            for (int i = 0; i < listX.length(); i++) {
                productIds.add(listX.getJSONObject(i).getLong("chainproductid"));
            }
            if (includes.has("metadata")){
                JSONArray listMeta = includes.getJSONArray("metadata");
                for (int i = 0; i < listMeta.length(); i++) {
                    JSONObject metadata = listMeta.getJSONObject(i);
                    // If several entries match, the last one read wins; org.json getBoolean also
                    // accepts the strings "true" and "false".
                    if (metadata.has("key") && metadata.getString("key").equals("show_crosssell_modal") && metadata.has("value")) {
                        showCrossSellModal = metadata.getBoolean("value");
                    }
                }
            }
            // optString gives an empty string, not null, when the key is absent.
            crossSellSource = includes.optString("cross_sell_source");
            crossSellSourceUsed = includes.optString("cross_sell_source_used");
        }else {
            // When "drabelio" is absent, "upsellitems" is required.
            JSONArray listUpsell = objects.getJSONArray("upsellitems");
            for (int i = 0; i < listUpsell.length(); i++) {
                JSONObject up = listUpsell.getJSONObject(i);
                // Any type other than "product" is taken as external and must carry "externalid";
                // an element without "type" makes get throw.
                if (up.get("type").equals("product")) {
                    productIds.add(up.getLong("chainproductid"));
                } else {
                    externalIds.add(up.getLong("externalid"));
                }
            }
        }
    }

    /**
     * Returns the field itself, so changes made by the caller show up in this object.
     */
    public List<Long> getProductIds() {
        return productIds;
    }
}
