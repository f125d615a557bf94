package app.model3;

import io.realm.RealmObject;
import io.realm.t3_2;

/**
 * One DateRange per weekday. x1 is Monday, R2 Tuesday, I0 Wednesday, M1 Thursday, l3 Friday, y1
 * Saturday and M2 Sunday; a returns id.
 */
public class WeeklyHours extends RealmObject implements t3_2 {
    private long id;

    public WeeklyHours() {
    }

    private DateRange mondayHours;
    private DateRange tuesdayHours;
    private DateRange wednesdayHours;
    private DateRange thursdayHours;
    private DateRange fridayHours;
    private DateRange saturdayHours;
    private DateRange sundayHours;

    
    @Override
    public DateRange I0() {
        return wednesdayHours;
    }

   
    @Override
    public DateRange M1() {
        return thursdayHours;
    }

  
    @Override
    public DateRange M2() {
        return sundayHours;
    }

  
    @Override
    public DateRange R2() {
        return tuesdayHours;
    }

   
    @Override
    public long a() {
        return id;
    }

   
    @Override
    public DateRange l3() {
        return fridayHours;
    }

    
    @Override
    public DateRange x1() {
        return mondayHours;
    }
    

    @Override
    public DateRange y1() {
        return saturdayHours;
    }
}
