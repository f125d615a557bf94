package app.model3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.j3_2;

import java.util.Date;

/**
 * Realm record of an account with its history, address and cards. It has no setters, so every
 * field is only read, each through its accessor override.
 */
public class AccountSummary extends RealmObject implements j3_2 {

    private String accountId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    /**
     * Reads 0 until a value is stored.
     */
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
     * Realm needs a no-argument constructor. Lists, dates and the address stay null until stored.
     */
    public AccountSummary() {
    }

    @Override
    public int d1() {
        return visitCount;
    }

    @Override
    public RealmList E1() {
        return history;
    }

    @Override
    public Date e() {
        return lastSeenAt;
    }

    @Override
    public PostalAddress d3() {
        return address;
    }

    @Override
    public RealmList H1() {
        return cards;
    }

    @Override
    public Date F1() {
        return startedAt;
    }

    @Override
    public Date r3() {
        return endedAt;
    }

    @Override
    public boolean D2() {
        return active;
    }

    @Override
    public String U2() {
        return accountId;
    }

    @Override
    public String i() {
        return firstName;
    }

    @Override
    public String t0() {
        return lastName;
    }

    @Override
    public String b3() {
        return phoneNumber;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Date j3() {
        return updatedAt;
    }
}
