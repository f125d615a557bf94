/*
 * Realm-stored notification with text and link fields, creation and update dates, and a position
 * that starts at 0 until set.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class NotificationRecord extends RealmObject {
    private String iconUrl;
    private String message;
    private String linkUrl;
    private String title;
    private String subtitle;
    private int position = 0;

    private Date createdAt;

    private Date updatedAt;

    public void setPosition(int position) {
        this.position = position;
    }
}
