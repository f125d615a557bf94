/*
 * Parses a store schedule from JSON and converts it to the SDK StoreSchedule for a given store id.
 * Each range's start and end text is read with the yyyyMMdd HH:mm pattern into a Date with seconds
 * and milliseconds cleared. Ranges with an empty weekday or an unparseable time are dropped; the
 * rest go into the schedule list in input order, and the first range for each weekday also goes
 * into a per-weekday map passed to fillValues.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class ScheduleData {
    private final String dateFormatPattern = "yyyyMMdd HH:mm";

    public String type;
    public String label;
    public ScheduleRange[] ranges;

    /**
     * type is required, while ranges and label may be missing or JSON null, leaving ranges or
     * label null.
     */
    public ScheduleData(JSONObject jObject) throws JSONException {
        this.type = jObject.getString("type");

        if (!jObject.isNull("ranges")) {
            JSONArray scheduleRangesArray = jObject.getJSONArray("ranges");
            this.ranges = new ScheduleRange[scheduleRangesArray.length()];
            for (int i = 0; i < scheduleRangesArray.length(); i++) {
                this.ranges[i] = new ScheduleRange(scheduleRangesArray.getJSONObject(i));
            }
        }
        if (!jObject.isNull("label")) {
            this.label = jObject.getString("label");
        }
    }

    /**
     * Gives a Date or null; never throws.
     */
    private Date parseDefaultDate(String dateString) {
        // Attempt to parse the date with the default format
        Date resultDate = parseDate(dateString, dateFormatPattern);

        if (resultDate != null) {
            return resultDate;
        } else {

            return null;
        }
    }

    /**
     * Starts from the current time, then copies year, month and day (only when format is the
     * default pattern) plus hour and minute from the parsed value, and zeroes seconds and
     * milliseconds. Any failure, null text included, is logged and gives null.
     */
    private Date parseDate(String dateString, String format) {
        try {
            DateFormat formatter = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            Calendar resultCal = Calendar.getInstance();
            cal.setTime(formatter.parse(dateString));
            if (format.equals(dateFormatPattern)) {
                resultCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                resultCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                resultCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
            }
            resultCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
            resultCal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
            resultCal.set(Calendar.SECOND, 0);
            resultCal.set(Calendar.MILLISECOND, 0);
            return resultCal.getTime();

        } catch (Exception e) {
            Logger.log("Invalid date format. May use fallback format: " + e.getMessage());
            return null;
        }
    }

    public StoreSchedule toStoreSchedule(long storeId) {
        StoreSchedule schedule = new StoreSchedule();
        schedule.setStoreId(storeId);
        schedule.label = this.label;
        schedule.type = this.type;

        ArrayList<StartEndTime> scheduleArray = new ArrayList<>();
        HashMap<String, StartEndTime> mapRanges = new HashMap<>();

        if (this.ranges != null) {
            for (ScheduleRange range : this.ranges) {
                String weekday = range.weekday;
                Date startDate = parseDefaultDate(range.startTime);
                Date endDate = parseDefaultDate(range.endTime);

                // Both times must parse and the weekday must be non-empty, otherwise the range is
                // skipped in both outputs without any error.
                if(weekday!=null && !weekday.isEmpty() && startDate !=null && endDate!=null) {
                    StartEndTime startEndTime = new StartEndTime(startDate, endDate);
                    scheduleArray.add(startEndTime);
                    // Only the first range for a weekday enters the map; later ranges for the same
                    // day stay only in scheduleArray.
                    if (mapRanges.get(weekday) == null) {
                        mapRanges.put(weekday, startEndTime);
                    }
                }
            }
        }
        schedule.setSchedule(scheduleArray);
        schedule.fillValues(mapRanges);
        return schedule;
    }
}
