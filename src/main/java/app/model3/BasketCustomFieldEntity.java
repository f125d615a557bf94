package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import io.realm.RealmObject;
import io.realm.t1_2;

import app.core.DateUtils;

/**
 * Realm copy of BasketCustomField. It carries a localId in addition to the id received from the
 * field.
 */
public class BasketCustomFieldEntity extends RealmObject implements t1_2 {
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
     * J1 is the only reader of localId, and there is no public getter.
     */
    @Override
    public long J1() {
        return localId;
    }

    @Override
    public String V() {
        return scope;
    }

   
    @Override
    public long c() {
        return id;
    }

    @Override
    public String g() {
        return value;
    }
    public long getId() {
        return c();
    }

   
    @Override
    public String h2() {
        return validationRegex;
    }

  

    @Override
    public boolean r2() {
        return required;
    }

    /**
     * Only id and the five field values go back to the model; localId stays with the entity.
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
     * label has no getter of its own; it is read through x.
     */
    public String getLabel() {
        return x();
    }

    public String getScope() { return V(); }

    public String getValidationRegex() {
        return h2();
    }

    public String getValue() {
        return g();
    }



    @Override
    public String x() {
        return label;
    }

    private long localId;

 public boolean isRequired(){return r2();}


    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public BasketCustomFieldEntity(BasketCustomField customField) {

        // Every construction draws a new localId, independent of customField.getId(), so
        // converting the same field twice gives two entities with separate local ids.
        this.setLocalId(DateUtils.nextRandomLong());
        this.setId(customField.getId());
        this.setRequired(customField.isRequired());
        this.setLabel(customField.getLabel());
        this.setScope(customField.getScope());
        this.setValidationRegex(customField.getValidationRegex());
        this.setValue(customField.getValue());
    }
}
