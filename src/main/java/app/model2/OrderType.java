/*
 * Order kinds paired with lowercase strings, with fromString turning text back into a constant.
 */
package app.model2;

public enum OrderType {
    Business("business"),
    Curbside("curbsidepickup"),
    Delivery("delivery"),
    Dispatch("dispatch"),
    DriveThru("drivethru"),
    Pickup("pickup"),
    DineIn("dinein"),
    Unknown("UNKNOWN");

    public String val;

    OrderType(String s) {
        this.val = s;
    }

    /**
     * Case-insensitive match on val; since Curbside's string is "curbsidepickup", the input
     * "curbside" returns Unknown. Null or unmatched text also returns Unknown.
     */
    public static OrderType fromString(String str) {
        if (str != null) {
            for (OrderType next : values()) {
                if (str.equalsIgnoreCase(next.val)) {
                    return next;
                }
            }
        }
        return Unknown;
    }
}
