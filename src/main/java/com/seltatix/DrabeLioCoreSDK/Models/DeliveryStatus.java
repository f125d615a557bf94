package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * Delivery progress of a dispatch order (built by DeliveryStatusData.toDeliveryStatus).
 */
public class DeliveryStatus {
    public final long id;
    public final String status;
    public final String driverName;
    public final String driverPhoneNumber;
    public final String deliveryService;

    public DeliveryStatus(long id, String status, String driverName, String driverPhoneNumber, String deliveryService) {
        this.id = id;
        this.status = status;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.deliveryService = deliveryService;
    }
}
