/*
 * Realm-stored account balance with Lombok accessors; the hand-written setAccountId takes the
 * place of the generated setter.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AccountBalance extends RealmObject {
    /**
     * A new instance holds 1 until the setter is called.
     */
    private int accountId = 1;
    private double balance;
    private double pendingBalance;
    private double creditLimit;
    private int points;
    private int rewardsCount;
    private int level;
    private String tier;
    private String currency;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
