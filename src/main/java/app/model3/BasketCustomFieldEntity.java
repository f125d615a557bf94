/*
 * Stores a basket custom field in Realm and converts it both ways: the SDK id, required flag,
 * label, scope, validation regex and value. The BasketCustomField constructor copies those six SDK
 * values and also stamps a separate localId from DateUtils.nextRandomLong. toBasketCustomField
 * copies the six values back through the public getters, each of which calls its realmGet$
 * accessor, and leaves localId behind.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import io.realm.RealmObject;
import io.realm.app_model3_BasketCustomFieldEntityRealmProxyInterface;

import app.core.DateUtils;

public class BasketCustomFieldEntity extends RealmObject implements app_model3_BasketCustomFieldEntityRealmProxyInterface {
    /**
     * Realm needs this public no-argument constructor. Fields start at 0, false and null, and
     * localId stays 0 until setLocalId is called.
     */
    public BasketCustomFieldEntity() {
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void setValue(String value) {
        this.value = value;
    }

    

    /**
     * realmGet$localId is the only reader of localId, and there is no public getter.
     */
    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public String realmGet$scope() {
        return scope;
    }

   
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$value() {
        return value;
    }
    public long getId() {
        return realmGet$id();
    }

   
    @Override
    public String realmGet$validationRegex() {
        return validationRegex;
    }

  

    @Override
    public boolean realmGet$required() {
        return required;
    }

    /**
     * Builds a new BasketCustomField on each call, so id, required, label, scope, regex and value
     * carry across. localId exists only on this side and is dropped.
     */
    public BasketCustomField toBasketCustomField() {
        BasketCustomField basketCustomField = new BasketCustomField();
        basketCustomField.setId(getId());
        basketCustomField.setRequired(isRequired());
        basketCustomField.setLabel(getLabel());
        basketCustomField.setScope(getScope());
        basketCustomField.setValidationRegex(getValidationRegex());
        basketCustomField.setValue(getValue());
        return basketCustomField;
    }


    /**
     * The SDK's id, copied unchanged in both directions. It is separate from localId, which this
     * class assigns itself.
     */
    private long id;
    /**
     * 'true' if field is required, otherwise 'false'
     */

    private boolean required;
    /**
     * Title to be displayed for the field
     */

    private String label;
    /**
     * Scope name of the input field
     */

    private String scope;
    /**
     * Field validation regex
     */
    private String validationRegex;
    /**
     * Value associated with the input field
     */

    private String value;




    /**
     * label has no getter of its own; it is read through realmGet$label.
     */
    public String getLabel() {
        return realmGet$label();
    }

    public String getScope() { return realmGet$scope(); }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public String getValue() {
        return realmGet$value();
    }



    @Override
    public String realmGet$label() {
        return label;
    }

    /**
     * Set only by the converting constructor or setLocalId and never derived from id. Each
     * conversion stamps whatever DateUtils.nextRandomLong returns at that moment.
     */
    private long localId;

 public boolean isRequired(){return realmGet$required();}


    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    /**
     * customField must not be null. setLocalId runs first, and the other six setters copy the SDK
     * values unchanged, including a null label, scope, regex or value.
     */
    public BasketCustomFieldEntity(BasketCustomField customField) {

        this.setLocalId(DateUtils.nextRandomLong());
        this.setId(customField.getId());
        this.setRequired(customField.isRequired());
        this.setLabel(customField.getLabel());
        this.setScope(customField.getScope());
        this.setValidationRegex(customField.getValidationRegex());
        this.setValue(customField.getValue());
    }
}
