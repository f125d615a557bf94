/*
 * Holds a store's opening hours as seven weekday StartEndTime entries plus an ordered list of
 * dated slots, and answers whether the store is open and what text to show about its next opening.
 * Every weekday lookup goes through getStoreScheduleForDate, which picks the field matching a
 * date's US short day name and attaches the previous day's hours so hours running past midnight
 * still count. isOpenAtTime uses the time-of-day check in isOpenNowHoursOnly when
 * StoreManager.loaded is set, and plain Date comparisons otherwise. The display builders combine
 * that with willOpenToday, isOpenTomorrow and searches of later days. convertToDate turns strings
 * into dates by trying the formats StoreManager supplies.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.core.DateUtils;
import app.database.migration.FormatUtils;
import app.store.StoreManager;
import logging.Logger;

import org.joda.time.LocalTime;
import org.parceler.Parcel;

/**
 * Parceler handles this class through StoreSchedule$$Parcelable, which reads and writes the fields
 * directly, so a field added here is not carried through a parcel unless that wrapper writes and
 * reads it.
 */
@Parcel
public class StoreSchedule implements Serializable {
    private long storeId;
    private StartEndTime sunday;
    private StartEndTime saturday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    public String label;
    public String type;
    private StartEndTime monday;
    /**
     * Dated slots in list order; the parcel wrapper can restore this as null, which
     * getNextAvailableDay tolerates but hasSchedule, isASAPTimeValid, isClosingSoon and
     * getOrderAheadSchedule require non-null.
     */
    ArrayList<StartEndTime> mSchedule;
    /**
     * Milliseconds in one minute, used to turn a minute count into a time offset.
     */
    public static final int MinutesInMillis = 60000;

    /**
     * Searches two to six days ahead, skipping today and tomorrow which callers test first, and
     * returns the first date whose weekday entry has hours; each date keeps the current time of
     * day. Returns null when none of those five days has hours.
     */
    private Date checkForNextOpenDay() {

        // Next few days from today's date
        for (int dayIndex = 2; dayIndex < 7; dayIndex++) {

            // Calculate date by adding days to current
            Calendar cal = Calendar.getInstance();
            // Calendar.add rolls over month and year ends, e.g. adding 2 days to 30 December gives
            // 1 January.
            cal.add(Calendar.DATE, dayIndex);

            // Get date object
            Date nextDate = cal.getTime();

            // Get corresponding hours for date
            StartEndTime nextDateHours = getStoreScheduleForDate(nextDate);

            if (nextDateHours != null) {
                if (nextDateHours.hasHours()) {
                    return nextDate;
                }
            }
        }

        return null;
    }
    /**
     * Always returns a non-null entry: the matching weekday field, or an empty StartEndTime when
     * that field is unset, with the day before attached as prevDay. A Tuesday date yields tuesday
     * with prevDay set to monday, and Monday wraps back to sunday.
     */
    private StartEndTime getStoreScheduleForDate(Date specificDateTime)
    {
        // Locale.US keeps the short names in English so the case labels match on any device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.US);
        String nextDateDayName = sdf.format(specificDateTime);

        StartEndTime nextDateHours;

        StartEndTime prevDateHours;

        switch (nextDateDayName) {

            case "Mon":
                nextDateHours = getMonday();
                prevDateHours = getSunday();
                break;

            case "Tue":
                nextDateHours = getTuesday();
                prevDateHours = getMonday();
                break;

            case "Wed":
                nextDateHours = getWednesday();
                prevDateHours = getTuesday();
                break;

            case "Thu":
                nextDateHours = getThursday();
                prevDateHours = getWednesday();
                break;

            case "Fri":
                nextDateHours = getFriday();
                prevDateHours = getThursday();
                break;

            case "Sat":
                nextDateHours = getSaturday();
                prevDateHours = getFriday();
                break;

            case "Sun":
                nextDateHours = getSunday();
                prevDateHours = getSaturday();
                break;

            default:
                nextDateHours = null;
                prevDateHours = null;
        }

        if (nextDateHours == null) {
            nextDateHours = new StartEndTime(null,null);
        }

        // This mutates the stored weekday object itself, so its prevDay is overwritten on every
        // lookup.
        nextDateHours.setPrevDay(prevDateHours);

        return nextDateHours;
    }


    private String getDayName(Date dateTime) {

        // Get full day name for the date
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("EEEE", Locale.US);
        return currentDateFormat.format(dateTime);
    }

    /**
     * Tomorrow's weekday entry through the same lookup, so it is never null.
     */
    private StartEndTime getTomorrowHours() {

        // Calculate tomorrow's date
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);

        Date tomorrowDate = cal.getTime();

        return getStoreScheduleForDate(tomorrowDate);
    }


    private String getTomorrowDayName() {

        // Calculate tomorrow's date
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        Date tomorrowsDate = cal.getTime();

        return sdf.format(tomorrowsDate);
    }

    private boolean isEmptyString(String string) {
        return (string == null || string.isEmpty());
    }

    /**
     * Tries the StoreManager formats in array order and returns the first successful parse; null
     * when every format fails or the array is empty.
     */
    public static Date convertToDate(String dateStr) {

        Date convertedDate = null;

        String[] acceptedFormats = StoreManager.getInstance().getTimeFormats();

        for (String acceptedFormat : acceptedFormats) {

            convertedDate = getFormattedDate(dateStr, acceptedFormat);
            if (convertedDate != null) {
                break;
            }
        }

        return convertedDate;
    }

    /**
     * Parses with the default locale, then copies hour and minute onto the current moment, and
     * year, month and day only for the two date-bearing patterns. With a time-only pattern,
     * parsing 21:30 yields today's date at 21:30:00.000. Any exception is logged and mapped to
     * null so convertToDate can move on to the next format.
     */
    private static Date getFormattedDate(String dateStr, String simpleDateFormat) {

        Date convertedDate;

        DateFormat df;
        try {
            df = new SimpleDateFormat(simpleDateFormat);
            // Convert String to Date
            Calendar parsedCal = Calendar.getInstance();
            Calendar convertedCal = Calendar.getInstance();
            Date parsedDate = df.parse(dateStr);
            // parsedCal holds the parsed value and convertedCal starts as now; fields are copied
            // from the first into the second.
            parsedCal.setTime(parsedDate);

            // Formats that include a date keep the parsed date, others keep today's date
            if (simpleDateFormat.equals("yyyyMMdd hh:mm") || simpleDateFormat.equals("yyyyMMdd HH:mm")) {
                convertedCal.set(Calendar.YEAR, parsedCal.get(Calendar.YEAR));
                convertedCal.set(Calendar.MONTH, parsedCal.get(Calendar.MONTH));
                convertedCal.set(Calendar.DAY_OF_MONTH, parsedCal.get(Calendar.DAY_OF_MONTH));
            }

            convertedCal.set(Calendar.MINUTE, parsedCal.get(Calendar.MINUTE));
            convertedCal.set(Calendar.HOUR_OF_DAY, parsedCal.get(Calendar.HOUR_OF_DAY));
            // Removes seconds
            convertedCal.set(Calendar.SECOND, 0);
            convertedCal.set(Calendar.MILLISECOND, 0);

            convertedDate = convertedCal.getTime();

        } catch (Exception ex) {
            Logger.error("Invalid date format. May use fallback format: " + ex.getMessage());
            convertedDate = null;
        }

        return convertedDate;
    }


    private boolean isOpenTomorrow() {

        StartEndTime tomorrowHours = getTomorrowHours();

        return (tomorrowHours != null && tomorrowHours.hasHours());
    }

    /**
     * Both null counts as equal, a null first with a non-null second does not, and otherwise
     * StartEndTime.equals decides.
     */
    private boolean isEqual(StartEndTime hours1, StartEndTime hours2) {

        if(hours1==null && hours2==null)
        {
            // If both are null, they are equal
            return true;
        }

        // Only test if not null
        if(hours1!=null){

            return hours1.equals(hours2);
        }

        return false;
    }

    /**
     * Compares only the seven weekday entries; storeId, label, type and the dated list are
     * ignored. It overloads rather than overrides Object.equals, so collections and Object-typed
     * calls do not use it.
     */
    public boolean equals(StoreSchedule schedule) {

        if (schedule == null) {
            return true;
        }

        return isEqual(monday, schedule.monday)
                && isEqual(tuesday, schedule.tuesday)
                && isEqual(wednesday, schedule.wednesday)
                && isEqual(thursday, schedule.thursday)
                && isEqual(friday, schedule.friday)
                && isEqual(saturday, schedule.saturday)
                && isEqual(sunday, schedule.sunday);
    }

    /**
     * Keys are matched case-insensitively by substring in Monday-to-Sunday order, and each key
     * sets at most one day. A day already set is never replaced, so with keys Tue and Tuesday both
     * present, whichever the map yields first wins and the other is dropped.
     */
    public void fillValues(Map<String, StartEndTime> result) {

        for (Map.Entry<String, StartEndTime> entry : result.entrySet()) {

            String key = entry.getKey().toLowerCase();

            if (key.contains("mon") && monday == null) {
                setMonday(entry.getValue());
            } else if (key.contains("tue") && tuesday == null) {
                setTuesday(entry.getValue());
            } else if (key.contains("wed") && wednesday == null) {
                setWednesday(entry.getValue());
            } else if (key.contains("thu") && thursday == null) {
                setThursday(entry.getValue());
            } else if (key.contains("fri") && friday == null) {
                setFriday(entry.getValue());
            } else if (key.contains("sat") && saturday == null) {
                setSaturday(entry.getValue());
            } else if (key.contains("sun") && sunday == null) {
                setSunday(entry.getValue());
            }
        }
    }

    /**
     * Full English day name of the device's current date, e.g. Friday.
     */
    public String getCurrentDayName() {

        return new SimpleDateFormat("EEEE", Locale.US).format(Calendar.getInstance().getTime());
    }

    /**
     * Passes no store, so the hours are shown without DateUtils conversion.
     */
    public String getImmediateStoreOpenTimings() {
        return getImmediateStoreOpenTimings(null);
    }

    /**
     * With an empty prefix, the open-today case yields only the time range.
     */
    public String getImmediateStoreOpenTimingsAlternative() {

        return getImmediateStoreOpenTimingsAlternative("");
    }

    /**
     * Same today-then-tomorrow choice as getImmediateStoreOpenTimings, but with no later-day
     * search or store conversion, formatted through formatDateWithHour; returns an empty string
     * when neither today nor tomorrow qualifies.
     */
    public String getImmediateStoreOpenTimingsTwentyFourHourFormat() {

        String openDayName = "";
        StartEndTime openDayHours = null;

        // Open now only counts when today itself has hours, which excludes being open solely
        // through the previous day's overnight hours.
        if ((isOpenNow() && getTodayHours().hasHours()) || willOpenToday()) {
            openDayName = getCurrentDayName();
            openDayHours = getTodayHours();

        } else if (isOpenTomorrow()) {
            openDayName = getTomorrowDayName();
            openDayHours = getTomorrowHours();
        }

        // Default
        String openTimings = "";

        if (!openDayName.isEmpty() && openDayHours != null) {

            Date startTime = openDayHours.getStartTime();
            Date endTime = openDayHours.getEndTime();
            openTimings = "Open " + openDayName + " " + FormatUtils.formatDateWithHour(startTime, FormatUtils.DateFormatType.Time, true) + " - " + FormatUtils.formatDateWithHour(endTime, FormatUtils.DateFormatType.Time, true);
        }

        return openTimings;
    }

    /**
     * Takes the day from the slot's own start date, so a dated slot reports its actual weekday
     * rather than today's.
     */
    private String getDayName(StartEndTime hours) {

        // Get day name from start time
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        return sdf.format(hours.getStartTime());
    }

    public StartEndTime getFriday() {
        return friday;
    }

    public StartEndTime getMonday() {
        return monday;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    public ArrayList<StartEndTime> getSchedule() {
        return mSchedule;
    }

    public long getStoreId() {
        return storeId;
    }

    public StartEndTime getSunday() {
        return sunday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    /**
     * Returns the first slot in list order that has hours and has not yet ended, which includes a
     * slot already in progress; null when the list is null or no slot qualifies.
     */
    public StartEndTime getNextAvailableDay() {

        StartEndTime nextAvailableDay = null;

        if (mSchedule != null)
        {
            Date now = new Date();

            for (int i = 0; i < mSchedule.size(); i++) {

                StartEndTime startEndTime = mSchedule.get(i);

                if (startEndTime.hasHours()) {

                    if (startEndTime.getEndTime().after(now)) {
                        nextAvailableDay = startEndTime;
                        break;
                    }
                }

            }
        }

        return nextAvailableDay;
    }

    /**
     * Keys are slot start times formatted with the given pattern, kept in list order by
     * LinkedHashMap. Slots formatting to the same key collapse: with EEEE, two Monday slots leave
     * one Monday key holding the later slot at the first one's position.
     */
    public Map<String, StartEndTime> getOrderAheadSchedule(String dateFormat) {

        Map<String, StartEndTime> timings = new LinkedHashMap<>();

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        for (StartEndTime startEndTime : mSchedule) {

            timings.put(sdf.format(startEndTime.getStartTime()), startEndTime);
        }

        return timings;
    }

    public String getStoreOpenStatus() {
        return isOpenNow() ? "Open Now" : "Closed Now";
    }

    public String getStoreOpenStatusAlternative() {
        return isOpenNow() ? "Open today" : "Closed Now.";
    }

    /**
     * Never null, because getStoreScheduleForDate substitutes an empty entry.
     */
    public StartEndTime getTodayHours() {
        return getStoreScheduleForDate(Calendar.getInstance().getTime());

    }

    /**
     * Requires mSchedule to be non-null.
     */
    public boolean hasSchedule() {
        return mSchedule.size() > 0;
    }

    /**
     * Only the first list slot's end time is compared with the given date; the isEmpty test runs
     * first so get(0) is not reached on an empty list.
     */
    public boolean isASAPTimeValid(Date date) {
        return isOpenNow() && !mSchedule.isEmpty() && mSchedule.get(0).getEndTime().after(date);
    }

    /**
     * True when open and the first slot ends before now plus the given minutes; for 30 minutes the
     * limit is now + 1,800,000 ms. The product is int arithmetic, so it stays exact only up to
     * 35,791 minutes.
     */
    public boolean isClosingSoon(int minutes) {
        Date now = new Date();
        if (!isOpenNow() || mSchedule.isEmpty()) {
            return false;
        }
        return mSchedule.get(0).getEndTime().before(new Date(now.getTime() + minutes * MinutesInMillis));
    }

    /**
     * With StoreManager.loaded set, the argument is ignored and the current time of day decides.
     * Otherwise the date is compared with today's entry, not the entry for its own weekday, and
     * the bounds are strict, so the exact start or end instant counts as closed.
     */
    public boolean isOpenAtTime(Date specificDateTime)
    {
        if(StoreManager.loaded)
            return isOpenNowHoursOnly();

        boolean isOpen;

        StartEndTime dateHours = getTodayHours();

        if (dateHours == null) {

            isOpen = false;
        } else {

            // Takes into account if hours extend into next day
            StartEndTime previousDayTimings = dateHours.getPrevDay();

            // Yesterday's hours that run past midnight keep the store open until their end time.
            if (previousDayTimings != null && previousDayTimings.overlapsDay()) {

                if (specificDateTime.before(previousDayTimings.getEndTime())) {

                    // Extends into next day so open even into the early morning hours
                    return true;
                }
            }

            if (dateHours.hasHours()) {
                isOpen = (specificDateTime.after(dateHours.getStartTime()) && specificDateTime.before(dateHours.getEndTime()));
            } else {
                isOpen = false;
            }
        }

        return isOpen;
    }

    public boolean isOpenNow() {
        return isOpenAtTime(new Date());
    }

    // We only care about hours here.
    public boolean isOpenNowHoursOnly() {
        boolean isOpen;

        StartEndTime dateHours = getTodayHours();

        if (dateHours == null) {

            isOpen = false;
        } else {
            LocalTime jodaNow = LocalTime.now();

            // Takes into account if hours extend into next day
            StartEndTime previousDayTimings = dateHours.getPrevDay();

            if (previousDayTimings != null && previousDayTimings.overlapsDay()) {

                LocalTime previousDayEndTime = previousDayTimings.getLocalEndTime();

                if (jodaNow.isBefore(previousDayEndTime)) {

                    // Extends into next day so open even into the early morning hours
                    return true;
                }
            }

            if (dateHours.hasHours()) {
                LocalTime startTime = dateHours.getLocalStartTime();
                LocalTime endTime = dateHours.getLocalEndTime();
                // An end earlier than the start means hours running past midnight, e.g. 18:00 to
                // 02:00; here only the part after the start counts, and the early-morning part is
                // covered by the next day's prevDay check.
                if (endTime.isBefore(startTime)) {
                    isOpen = jodaNow.isAfter(startTime);
                } else if (endTime.isEqual(startTime)) {
                    // Equal start and end, such as 00:00 to 00:00, is taken as open all day.
                    isOpen = true;
                } else {
                    isOpen = (jodaNow.isAfter(startTime) && jodaNow.isBefore(endTime));
                }


            } else {
                isOpen = false;
            }
        }
        return isOpen;
    }

    /**
     * True only before today's opening time of day; once the store has opened this returns false
     * even while it is still open.
     */
    public boolean willOpenToday() {

        boolean willOpen;
        StartEndTime dateHours = getTodayHours();
        if (dateHours != null && dateHours.hasHours()) {
            LocalTime createStart = dateHours.getLocalStartTime();
            LocalTime jodaNow = LocalTime.now();
            willOpen = jodaNow.isBefore(createStart);

        } else {
            willOpen = false;
        }
        return willOpen;
    }


    /**
     * Picks the first match of: open now or later today, tomorrow, then two to six days ahead,
     * giving Open <day> <start> - <end>, or an empty string when none of these qualifies.
     */
    public String getImmediateStoreOpenTimings(Store store) {

        // Opens today?
        String openDayName;
        StartEndTime openDayHours;

        if ((isOpenNow() && getTodayHours().hasHours()) || willOpenToday()) {

            openDayName = getCurrentDayName();
            openDayHours = getTodayHours();

        } else if (isOpenTomorrow()) {

            openDayName = getTomorrowDayName();
            openDayHours = getTomorrowHours();

        } else {

            // Check the next few days for open time
            Date nextOpenDay = checkForNextOpenDay();

            if (nextOpenDay != null) {

                openDayName = getDayName(nextOpenDay);
                openDayHours = getStoreScheduleForDate(nextOpenDay);

            } else {

                openDayName = "";
                openDayHours = null;
            }
        }

        // Conversion applies only when a store is passed.
        if (store != null && openDayHours != null) {
            openDayHours = DateUtils.convertStartEndTime(openDayHours, store);
        }

        // Default
        String openTimings;

        if (!openDayName.isEmpty() && openDayHours != null) {

            // A time range
            Date startTime = openDayHours.getStartTime();
            Date endTime = openDayHours.getEndTime();
            openTimings = "Open " + openDayName + " " + FormatUtils.formatDate(startTime, FormatUtils.DateFormatType.Time) + " - " + FormatUtils.formatDate(endTime, FormatUtils.DateFormatType.Time);
        } else if (!openDayName.isEmpty()) {

            // Just the day
            openTimings = "Opens on " + openDayName;

        } else {

            openTimings = "";
        }

        return openTimings;
    }

    /**
     * When open now or later today the caller's prefix is kept and no day name is added; otherwise
     * the prefix becomes Opens <Day> from the next available dated slot, or is emptied when there
     * is none.
     */
    public String getImmediateStoreOpenTimingsAlternative(String openTimePrefix) {

        // Opens today?
        String openDayName;
        StartEndTime openDayHours;

        if ((isOpenNow() && getTodayHours().hasHours()) || willOpenToday()) {

            openDayHours = getTodayHours();

        } else {

            // Next scheduled day that still has hours ahead
            openDayHours = getNextAvailableDay();

            if (openDayHours != null) {

                openDayName = getDayName(openDayHours);
                openTimePrefix = "Opens " + openDayName + " ";

            } else {

                openTimePrefix = "";
            }
        }

        // Default
        String openTimings;

        if (openDayHours != null) {

            // A time range
            Date startTime = openDayHours.getStartTime();
            Date endTime = openDayHours.getEndTime();
            openTimings = openTimePrefix + FormatUtils.formatDate(startTime, FormatUtils.DateFormatType.Time) + " - " + FormatUtils.formatDate(endTime, FormatUtils.DateFormatType.Time);
        } else {

            openTimings = "";
        }

        return openTimings;
    }

    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through every
     * lookup.
     */
    public void setSchedule(ArrayList<StartEndTime> schedule) {
        this.mSchedule = schedule;
    }

    public void setStoreId(long id) {
        this.storeId = id;
    }

    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }

    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }
}
