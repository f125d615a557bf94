/*
 * A displayable message: title, subtitle, body, hero content, call-to-action list, launch and
 * take-down times, rank, dismissable flag and tags. It is built from JSON, from explicit values,
 * or empty for parceling. Tags double as key=value settings: getValueFromTagForKey scans them, and
 * the date and time helpers parse the values found. When a value is absent or will not parse,
 * those helpers fall back to launchTime or takeDownTime. isVisibleNow compares the effective start
 * and end against the current clock.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RichMessage {

    public List<String> tags;

    public boolean dismissable;
    public String messageId;
    public String title;
    public String body;
    public Date readAt;

    public List<RichMessageCta> ctas;
    public Date launchTime;
    public Date createdAt;
    public RichMessageHeroContent heroContent;
    public Date deletedAt;
    public Date takeDownTime;


    public String subtitle;
    public int rank;

    /**
     * Static parsers shared by every instance: yyyy-MM-dd for start_date/end_date tag values and
     * HH:mm for start_time/end_time.
     */
    private static SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat TimeFormatter = new SimpleDateFormat("HH:mm");

    /**
     * Empty constructor used by the parceling code.
     */
    public RichMessage() {}

    /**
     * Keys id, hero_content, title, subtitle, body, cta, launch_time, take_down_time, dismissable
     * and tags are required, and JSONObject throws if one is missing or of the wrong type. rank
     * may be absent or null, and then becomes 0.
     */
    public RichMessage(int id, JSONObject data) throws Exception {
        messageId = data.getString("id");
        // An id of "0" is replaced by the id argument, so id 7 gives messageId "7".
        if (messageId.equals("0")) {
            messageId = "" + id;
        }

        JSONObject heroContentObj = data.getJSONObject("hero_content");
        heroContent = new RichMessageHeroContent(heroContentObj);

        this.title = data.getString("title");
        this.subtitle = data.getString("subtitle");
        this.body = data.getString("body");
        List<RichMessageCta> ctaList = new ArrayList<>();

        JSONArray ctas = data.getJSONArray("cta");
        for (int i = 0; i < ctas.length(); i++) {
            JSONObject cta = ctas.getJSONObject(i);
            ctaList.add(new RichMessageCta(cta));
        }
        this.ctas = ctaList;

        // A launch or take-down value that does not match this pattern throws ParseException out
        // of the constructor.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.launchTime = format.parse(data.getString("launch_time"));
        this.takeDownTime = format.parse(data.getString("take_down_time"));
        this.rank = data.isNull("rank") ? 0 : data.getInt("rank");

        this.dismissable = data.getBoolean("dismissable");

        JSONArray tagArray = data.getJSONArray("tags");
        List<String> tagList = new ArrayList<>();

        for (int i = 0; i < tagArray.length(); i++) {
            tagList.add(tagArray.getString(i));
        }
        this.tags = tagList;
    }

    public RichMessage(PlaceholderModel model) {
        throw null;
    }

    /**
     * Sets the given values only; readAt, createdAt and deletedAt stay null.
     */
    public RichMessage(String messageId,
                       RichMessageHeroContent heroContent,
                       String title,
                       String subtitle,
                       String body,
                       List<RichMessageCta> ctas,
                       Date launchTime,
                       Date takeDownTime,
                       int rank,
                       boolean dismissable,
                       List<String>tags) {
        this.messageId = messageId;
        this.heroContent = heroContent;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.ctas = ctas;
        this.launchTime = launchTime;
        this.takeDownTime = takeDownTime;
        this.rank = rank;
        this.dismissable = dismissable;
        this.tags = tags;
    }

    /**
     * Needs tags non-null; matches a whole tag equal to "featured" ignoring case, not a substring.
     */
    public boolean isFeatured() {
        for (String tag : tags){
            if(tag.equalsIgnoreCase("featured")){
                return true;
            }
        }
        return false;
    }

    /**
     * Visible only when now is strictly after the effective start and not after the effective end.
     * A null start makes it never visible, and a null end means no end. With start 1 June and end
     * null, any moment after 1 June 00:00 counts as visible.
     */
    public boolean isVisibleNow(){
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();

        Date effectiveStart = getEffectiveStartDate();
        Date effectiveEnd = getEffectiveEndDate();

        boolean afterStart = (effectiveStart != null) ? now.after(effectiveStart) : false;
        boolean hasEnded = (effectiveEnd != null) ? now.after(effectiveEnd) : false;

        return (afterStart && !hasEnded);
    }

    /**
     * Uses the start_date tag parsed as midnight local time. When the tag is missing or malformed,
     * parse throws and launchTime is used instead.
     */
    public Date getEffectiveStartDate(){
        Date effectiveStart;
        try {
            effectiveStart = DateFormatter.parse(getStartDate());
            if (effectiveStart == null) {
                effectiveStart = launchTime;
            }
        } catch (Exception e) {
            effectiveStart = launchTime;
        }

        return effectiveStart;
    }

    /**
     * Same as the start: end_date tag if it parses, else takeDownTime.
     */
    public Date getEffectiveEndDate(){
        Date effectiveEnd;
        try {
            effectiveEnd = DateFormatter.parse(getEndDate());
            if (effectiveEnd == null) {
                effectiveEnd = takeDownTime;
            }
        } catch (Exception e) {
            effectiveEnd = takeDownTime;
        }

        return effectiveEnd;
    }

    /**
     * Non-numeric or missing chainProductId values make the Integer conversion throw; the error is
     * logged and 0 returned.
     */
    public int getChainProductId() {
        try {
            String chainProductId = getValueFromTagForKey("chainProductId");
            return new Integer(chainProductId);
        } catch (Exception exception) {
            Logger.logError(exception);
            return 0;
        }
    }

    /**
     * Returns the raw tag value, so several ids in one value come back as text.
     */
    public String getChainProductIds() {
        try {
            return getValueFromTagForKey("chainProductId");
        } catch (Exception exception) {
            Logger.logError(exception);
            return "";
        }
    }

    /**
     * Matches with contains, so any tag holding the key anywhere qualifies, and the last matching
     * tag wins. The value is the text between the first and second '=': "chainProductId=42" gives
     * "42". A matching tag with no '=' is skipped. tags must be non-null.
     */
    public String getValueFromTagForKey(String key) {
        String value = "";

        for (String tag : tags) {
            if (tag.contains(key)) {
                String[] splittag = tag.split("=");
                if (splittag.length > 1) {
                    value = splittag[1];
                }
            }
        }
        return value;
    }

    /**
     * Empty tags give an empty string, which the date parser then rejects, leading to the
     * launchTime fallback.
     */
    public String getStartDate() throws Exception{
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("start_date");
    }

    public String getEndDate() {
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("end_date");
    }

    private String getVisibilityStartTime() {
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("start_time");
    }

    private String getVisibilityEndTime() {
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("end_time");
    }

    /**
     * Reads the same start_time tag as the visibility window, so the two start times are always
     * equal.
     */
    private String getOrderStartTime() {
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("start_time");
    }

    /**
     * Reads the same end_time tag as getVisibilityEndTime.
     */
    private String getOrderEndTime() {
        if (tags == null || tags.isEmpty()){
            return "";
        }

        return getValueFromTagForKey("end_time");
    }

    /**
     * Today's date at the start_time tag's clock time, or launchTime if the tag is missing or
     * malformed.
     */
    public Date getVisibilityWindowStartTime() {
        String startTime = getVisibilityStartTime();
        return parseTimeOrReturnDefault(startTime, launchTime);
    }

    public Date getVisibilityWindowEndTime() {
        String endTime = getVisibilityEndTime();
        return parseTimeOrReturnDefault(endTime, takeDownTime);
    }

    public Date getOrderWindowStartTime() {
        String startTime = getOrderStartTime();
        return parseTimeOrReturnDefault(startTime, launchTime);
    }

    public Date getOrderWindowEndTime() {
        String endTime = getOrderEndTime();
        return parseTimeOrReturnDefault(endTime, takeDownTime);
    }

    /**
     * HH:mm parsing alone gives a date on the formatter's base day, so year, month and day are
     * overwritten with today's. "14:30" becomes today at 14:30:00. Any parse failure, including a
     * missing tag, returns defaultTime.
     */
    private Date parseTimeOrReturnDefault(String time, Date defaultTime) {
        try {
            Calendar tempTimeCal = Calendar.getInstance();
            tempTimeCal.setTime(TimeFormatter.parse(time));

            Calendar currentCal = Calendar.getInstance();
            tempTimeCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
            tempTimeCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
            tempTimeCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));

            Date orderStartTime = tempTimeCal.getTime();
            return (orderStartTime != null) ? orderStartTime : defaultTime;
        } catch (Exception e) {
            return defaultTime;
        }
    }

    /**
     * Equal when messageIds match; the other message's messageId must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if(o!=null && (o instanceof RichMessage)) {
            RichMessage receivedRichMessage = (RichMessage) o;
            return receivedRichMessage.messageId.equals(messageId);
        }
        return false;
    }

    /**
     * A null messageId hashes to 0, consistent with equals on the id.
     */
    @Override
    public int hashCode() {
        return messageId != null ? messageId.hashCode() : 0;
    }
}
