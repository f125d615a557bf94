package app.model3;

import io.realm.RealmObject;
import io.realm.n3_2;

import java.util.Date;

/**
 * Realm date pair: j0 returns startDate and v2 returns endDate.
 */
public class DateRange extends RealmObject implements n3_2 {
    private Date startDate;
 private Date endDate;

    public DateRange() {
    }

    @Override
    public Date j0() {
        return startDate;
    }

    @Override
    public Date v2() {
        return endDate;
    }
}
