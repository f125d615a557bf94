/*
 * Holds one account's stored profile as a Realm object: identity and contact strings, a visit
 * count, a list of LabelEntity history entries, an address, a list of CardDetails, an active flag,
 * and last-seen, start, end, creation and update dates. Each realmGet$ accessor implements the
 * Realm proxy interface by returning its field unchanged, with no defaults or checks, so an unset
 * date, address or list comes back null.
 */
package app.model3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_model3_AccountSummaryRealmProxyInterface;

import java.util.Date;

public class AccountSummary extends RealmObject implements app_model3_AccountSummaryRealmProxyInterface {

    private String accountId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private int visitCount;
    private RealmList<LabelEntity> history;
    private Date lastSeenAt;
    private PostalAddress address;
    private RealmList<CardDetails> cards;
    private Date startedAt;
    private Date endedAt;
    private boolean active;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Realm creates instances through a public no-argument constructor; every field starts at its
     * Java default of null, zero or false.
     */
    public AccountSummary() {
    }

    @Override
    public int realmGet$visitCount() {
        return visitCount;
    }

    @Override
    public RealmList realmGet$history() {
        return history;
    }

    @Override
    public Date realmGet$lastSeenAt() {
        return lastSeenAt;
    }

    @Override
    public PostalAddress realmGet$address() {
        return address;
    }

    @Override
    public RealmList realmGet$cards() {
        return cards;
    }

    @Override
    public Date realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public Date realmGet$endedAt() {
        return endedAt;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$accountId() {
        return accountId;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }
}
