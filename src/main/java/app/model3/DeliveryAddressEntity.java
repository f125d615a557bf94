/*
 * Persists a delivery address in Realm and also implements the app's DeliveryAddress interface, so
 * an entity can be passed wherever that interface is expected. The converting constructor reads
 * the seven interface getters of any DeliveryAddress, including another DeliveryAddressEntity, and
 * stores the values through the setters. The interface getters then read them back through the
 * realmGet$ accessors.
 */
package app.model3;

import app.drabelio.model.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.app_model3_DeliveryAddressEntityRealmProxyInterface;

/**
 * Realm copy of a DeliveryAddress. Each interface getter delegates to the matching realmGet$
 * override, so both paths read the same field.
 */
public class DeliveryAddressEntity extends RealmObject implements DeliveryAddress, app_model3_DeliveryAddressEntityRealmProxyInterface {

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Public no-argument constructor for Realm. id starts at 0 and the six strings start as null.
     */
    public DeliveryAddressEntity() {
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Taken from the source's getId rather than generated, so copying the same address twice gives
     * two entities with the same id.
     */
    private long id;

    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    @Override
    public String realmGet$building() {
        return building;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String getBuilding() {
        return realmGet$building();
    }

    @Override
    public String getCity() {
        return realmGet$city();
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    @Override
    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    @Override
    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    /**
     * The zip code is read through realmGet$zipCode.
     */
    @Override
    public String getZipCode() {
        return realmGet$zipCode();
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    /**
     * deliveryAddress must not be null. All seven values are copied unchanged, nulls included, and
     * no field is derived or checked. For example, a source with a null zip code keeps getZipCode
     * returning null.
     */
    public DeliveryAddressEntity(DeliveryAddress deliveryAddress) {

        this.setId(deliveryAddress.getId());
        this.setBuilding(deliveryAddress.getBuilding());
        this.setStreetAddress(deliveryAddress.getStreetAddress());
        this.setCity(deliveryAddress.getCity());
        this.setZipCode(deliveryAddress.getZipCode());
        this.setPhoneNumber(deliveryAddress.getPhoneNumber());
        this.setSpecialInstructions(deliveryAddress.getSpecialInstructions());
    }
}
