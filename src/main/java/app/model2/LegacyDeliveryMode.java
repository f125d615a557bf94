package app.model2;

import com.seltatix.drabelio.core.api.DeliveryMode;

import app.delivery.DeliveryModeType;

/**
 * Each mode pairs a DeliveryModeType with its lowercase string used by fromString.
 */
@Deprecated
public enum LegacyDeliveryMode {
    Pickup(DeliveryModeType.PICKUP, "pickup"),
    Curbside(DeliveryModeType.CURBSIDE, "curbside"),
    Dispatch(DeliveryModeType.DISPATCH, "dispatch"),
    Delivery(DeliveryModeType.DELIVERY, "delivery"),
    DriveThru(DeliveryModeType.DRIVE_THRU, "drivethru"),
    DineIn(DeliveryModeType.DINEIN, "dinein"),
    Unknown(DeliveryModeType.UNKNOWN, "UNKNOWN");

    public final DeliveryModeType deliveryModeType;
    public final String val;

    LegacyDeliveryMode(DeliveryModeType type, String s) {
        this.deliveryModeType = type;
        this.val = s;
    }


    /**
     * Compares by identity against each DeliveryModeType constant. Null or any other mode returns
     * Unknown.
     */
    public static LegacyDeliveryMode fromDeliveryMode(DeliveryMode mode) {
        if (DeliveryModeType.CURBSIDE == mode) {
            return Curbside;
        } else if (DeliveryModeType.DISPATCH == mode) {
            return Dispatch;
        } else if (DeliveryModeType.PICKUP == mode) {
            return Pickup;
        } else if (DeliveryModeType.DRIVE_THRU == mode) {
            return DriveThru;
        } else if (DeliveryModeType.DELIVERY == mode) {
            return Delivery;
        } else if (DeliveryModeType.DINEIN == mode) {
            return DineIn;
        }
        return Unknown;
    }

    /**
     * Matches val ignoring case. Null or unmatched input yields Unknown, never null.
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
     * Delivery, Curbside, DriveThru and Dispatch map to the OrderType of the same name. Every
     * other mode, including Pickup, DineIn and Unknown, becomes Business. A null argument throws.
     */
    public static OrderType getCalenderType(LegacyDeliveryMode fromString) {
        return fromString.equals(Delivery.val) || fromString.equals(Delivery) ? OrderType.Delivery :
                fromString.equals(Curbside.val) || fromString.equals(Curbside) ? OrderType.Curbside :
                        fromString.equals(DriveThru.val) || fromString.equals(DriveThru) ? OrderType.DriveThru :
                                fromString.equals(Dispatch.val) || fromString.equals(Dispatch) ? OrderType.Dispatch : OrderType.Business;
    }
}
