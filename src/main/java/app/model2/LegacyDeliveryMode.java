/*
 * Old delivery-mode enum with three ways in. fromDeliveryMode maps an API DeliveryMode, fromString
 * maps text, and getCalenderType maps a mode to the app.model2 OrderType. Each direction ends in a
 * fallback: Unknown for the first two and Business for the third.
 */
package app.model2;

import com.seltatix.drabelio.core.api.DeliveryMode;

import app.model.OrderType;

/**
 * Each mode pairs an OrderType with its lowercase string used by fromString.
 */
@Deprecated
public enum LegacyDeliveryMode {
    Pickup(OrderType.PICKUP, "pickup"),
    Curbside(OrderType.CURBSIDE, "curbside"),
    Dispatch(OrderType.DISPATCH, "dispatch"),
    Delivery(OrderType.DELIVERY, "delivery"),
    DriveThru(OrderType.DRIVE_THRU, "drivethru"),
    DineIn(OrderType.DINEIN, "dinein"),
    Unknown(OrderType.UNKNOWN, "UNKNOWN");

    public final OrderType deliveryModeType;
    public final String val;

    LegacyDeliveryMode(OrderType type, String s) {
        this.deliveryModeType = type;
        this.val = s;
    }


    /**
     * Compares by identity against each OrderType constant. Null or any other mode returns
     * Unknown.
     */
    public static LegacyDeliveryMode fromDeliveryMode(DeliveryMode mode) {
        if (OrderType.CURBSIDE == mode) {
            return Curbside;
        } else if (OrderType.DISPATCH == mode) {
            return Dispatch;
        } else if (OrderType.PICKUP == mode) {
            return Pickup;
        } else if (OrderType.DRIVE_THRU == mode) {
            return DriveThru;
        } else if (OrderType.DELIVERY == mode) {
            return Delivery;
        } else if (OrderType.DINEIN == mode) {
            return DineIn;
        }
        return Unknown;
    }

    /**
     * Matches case-insensitively against val, so "DriveThru" and "DRIVETHRU" both give DriveThru,
     * and "unknown" gives Unknown; null or unmatched text also gives Unknown.
     */
    public static LegacyDeliveryMode fromString(String str) {
        if (str != null) {
            for (LegacyDeliveryMode next : values()) {
                if (str.equalsIgnoreCase(next.val)) {
                    return next;
                }
            }
        }
        return Unknown;
    }

    /**
     * Delivery, Curbside, DriveThru and Dispatch map to the same-named OrderType; Pickup, DineIn
     * and Unknown all fall through to Business. A null argument throws NullPointerException,
     * because equals is called on it.
     */
    public static app.model2.OrderType getCalenderType(LegacyDeliveryMode fromString) {
        return fromString.equals(Delivery.val) || fromString.equals(Delivery) ? app.model2.OrderType.Delivery :
                fromString.equals(Curbside.val) || fromString.equals(Curbside) ? app.model2.OrderType.Curbside :
                        fromString.equals(DriveThru.val) || fromString.equals(DriveThru) ? app.model2.OrderType.DriveThru :
                                fromString.equals(Dispatch.val) || fromString.equals(Dispatch) ? app.model2.OrderType.Dispatch : app.model2.OrderType.Business;
    }
}
