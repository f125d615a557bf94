/*
 * Realm-stored copy of an SDK OrderChoice. The constructor copies the name, the quantity and the
 * three ids, and gives each record a new random UUID. toOrderChoice copies those five fields back
 * but leaves the UUID behind.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.UUID;

@Getter
@Setter
public class OrderChoiceRecord extends RealmObject {
    /**
     * Random for each record, so two records built from the same choice still differ here.
     */
    private String uuid;

    private long id;
    private long chainChoiceId;
    private long optionId;
    private String name;
    private int quantity;

    /**
     * Leaves every field at its default, with uuid null.
     */
    public OrderChoiceRecord() {
    }

    public OrderChoice toOrderChoice() {
        OrderChoice choice = new OrderChoice();
        choice.name = getName();
        choice.quantity = getQuantity();
        choice.id = getId();
        choice.chainChoiceId = getChainChoiceId();
        choice.optionId = getOptionId();
        return choice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setChainChoiceId(long chainChoiceId) {
        this.chainChoiceId = chainChoiceId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public OrderChoiceRecord(OrderChoice choice) {
        setName(choice.name);
        setQuantity(choice.quantity);
        setUuid(UUID.randomUUID().toString());
        setId(choice.id);
        setChainChoiceId(choice.chainChoiceId);
        setOptionId(choice.optionId);
    }
}
