package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A custom field the store asks for on a basket or order, such as a vehicle description for
 * curbside pickup. scope tells at which step it is asked.
 */
@Parcel
public class BasketCustomField {
    private long id;
    private boolean required;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    public BasketCustomField() {
    }

    public BasketCustomField(long id, boolean required, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.required = required;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
