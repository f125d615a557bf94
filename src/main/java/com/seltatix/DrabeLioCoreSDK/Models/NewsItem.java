/*
 * Holds one news entry with private fields behind getters and setters, which the parcel reader
 * fills through the default constructor. Equality and hashing depend only on newsItemId.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class NewsItem {

    private Date createdAt;

    private String userSurveyId;

    private String kind;

    private String imageUrl;

    private int newsItemId;

    private String message;

    private Date readAt;

    private String title;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getUserSurveyId() {
        return userSurveyId;
    }

    public String getKind() {
        return kind;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNewsItemId() {
        return newsItemId;
    }

    public String getMessage() {
        return message;
    }

    public Date getReadAt() {
        return readAt;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        // Two items with the same newsItemId are equal even if title, message or dates differ, so
        // sets and maps treat them as one entry; instanceof also lets subclass instances compare
        // equal.
        return (o != null &&
                o instanceof NewsItem &&
                ((NewsItem) o).getNewsItemId() == newsItemId);
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which keeps hashCode consistent with equals: an item with id
        // 42 hashes to 42.
        return newsItemId;
    }
}
