/*
 * Realm-stored promotion with a code, spend and discount values, display text and images, an
 * OfferEntity schedule and a list of MenuItem2 rules.
 */
package app.model3;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Promotion extends RealmObject {
    private String promoCode;
    private String kind;
    private double minimumSpend;
    private double discountRate;
    private String footer;
    private String imageUrl;
    private boolean enabled;
    private int maxUses;
    private String subtitle;
    /**
     * New instances start at 1; the hand-written setter takes the place of Lombok's.
     */
    private int priority = 1;
    private String titleText;
    private String thumbnailUrl;
    private String terms;
    private OfferEntity schedule;
    private RealmList<MenuItem2> rules;

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
