/*
 * Holds one schedule range's start text, end text and weekday, all required keys; ScheduleData
 * later parses the two time strings into dates.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleRange {
    public String startTime;
    public String endTime;
    public String weekday;

    public ScheduleRange(JSONObject jObject) throws JSONException {
        startTime = jObject.getString("start");
        endTime = jObject.getString("end");
        weekday = jObject.getString("weekday");

    }
}
