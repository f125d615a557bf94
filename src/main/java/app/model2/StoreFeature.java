/*
 * Store features, each with a display label, plus lookup from loosely formatted text.
 */
package app.model2;

public enum StoreFeature {

    MobileApp("Mobile App"),
    Wifi("WiFi"),
    DriveThru("Drive-Thru"),
    Treat("Treat Only"),
    OutdoorSeating("Outdoor Seating"),
    Food("Food & Treat"),
    Breakfast("Breakfast"),
    MobileDeals("Mobile Deals"),
    MobileOrderingRewards("Mobile Ordering & Rewards"),
    Unknown("unknown"),
    Tipping("Tipping");


    public final String value;

    StoreFeature(String value) {
        this.value = value;
    }

    /**
     * Both sides lose all whitespace and are lowercased, so "treat only" and "TreatOnly" both
     * match Treat's "Treat Only"; hyphens stay, so "drive thru" does not match DriveThru. Null
     * becomes "", which matches no label and returns Unknown.
     */
    public static StoreFeature fromString(String str) {
        str = removeWhiteSpaces(str).toLowerCase();
        for (StoreFeature feature : StoreFeature.values()) {
            if (removeWhiteSpaces(feature.value).toLowerCase().equals(str)) {
                return feature;
            }
        }
        return Unknown;
    }

    public static String removeWhiteSpaces(String str) {
        if (str != null) {
            return str.replaceAll("\\s+", ""); //removes white spaces
        }
        return "";
    }
}
