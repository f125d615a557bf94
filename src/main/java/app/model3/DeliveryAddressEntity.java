package app.model3;

import app.drabelio.model.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.x1_2;

/**
 * Realm copy of a DeliveryAddress. Each interface getter delegates to the matching short-named
 * override, so both paths read the same field.
 */
public class DeliveryAddressEntity extends RealmObject implements DeliveryAddress, x1_2 {

    public void setId(long id) {
        this.id = id;
    }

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

    private long id;

    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    @Override
    public long B2() {
        return id;
    }

    @Override
    public String C() {
        return specialInstructions;
    }

    @Override
    public String P0() {
        return building;
    }

    @Override
    public String V1() {
        return phoneNumber;
    }

    @Override
    public String a1() {
        return streetAddress;
    }

    @Override
    public String f() {
        return city;
    }

    @Override
    public String getBuilding() {
        return P0();
    }

    @Override
    public String getCity() {
        return f();
    }

    @Override
    public long getId() {
        return B2();
    }

    @Override
    public String getPhoneNumber() {
        return V1();
    }

    @Override
    public String getSpecialInstructions() {
        return C();
    }

    @Override
    public String getStreetAddress() {
        return a1();
    }

    /**
     * The zip code is read through t, not through a name close to zipCode.
     */
    @Override
    public String getZipCode() {
        return t();
    }

    @Override
    public String t() {
        return zipCode;
    }

    /**
     * deliveryAddress must be non-null. All seven fields are copied, including id, so the entity
     * keeps the source's id.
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
