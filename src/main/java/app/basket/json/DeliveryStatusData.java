/*
 * Reads a delivery's status, driver name and phone, and delivery service from JSON and hands them
 * to the SDK delivery status model. Every key is required; a missing one throws JSONException
 * before any model exists.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class DeliveryStatusData {

    private long id;
    private String status;
    private String driverName;
    private String driverPhoneNumber;
    private String deliveryService;

    public DeliveryStatusData(JSONObject jObject) throws JSONException {
        this.id = JsonUtils.getLong(jObject, "id");
        this.status = jObject.getString("status");
        this.driverName = jObject.getString("drivername");
        this.driverPhoneNumber = jObject.getString("driverphonenumber");
        this.deliveryService = jObject.getString("deliveryservice");
    }

    public DeliveryStatus toDeliveryStatus() {
        // Argument order must match the model constructor: id, status, driver name, driver phone,
        // service.
        return new DeliveryStatus(id, status, driverName, driverPhoneNumber,deliveryService);
    }
}
