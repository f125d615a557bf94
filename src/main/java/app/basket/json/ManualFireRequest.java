/*
 * Carries a manual-fire flag and a point in time split into separate integer parts, and serialises
 * them into a flat JSON object.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualFireRequest {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public ManualFireRequest(boolean manualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = manualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Values are written exactly as given, without range checks, so the caller decides how month
     * and hour are numbered.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put("ismanualfire", isManualFire);
        jObject.put("year", year);
        jObject.put("month", month);
        jObject.put("day", day);
        jObject.put("hour", hour);
        jObject.put("minute", minute);
        return jObject;
    }
}
